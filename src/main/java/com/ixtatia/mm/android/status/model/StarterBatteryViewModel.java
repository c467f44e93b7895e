/*
 * Display state for the starter battery; unset primitive fields default to false and zero.
 */
package com.ixtatia.mm.android.status.model;

import lombok.Data;

@Data
public class StarterBatteryViewModel {
    private String subHeader;
    private boolean criticalStatus;
    private int drawableResId;
    private int descriptionIndex;
}
