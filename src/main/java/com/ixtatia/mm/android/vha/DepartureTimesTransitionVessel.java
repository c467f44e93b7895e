/*
 * A Lombok @Data holder pairing a new index with an old index.
 */
package com.ixtatia.mm.android.vha;

import lombok.Data;

@Data
public class DepartureTimesTransitionVessel {
    private int indexNew;
    private int indexOld;
}
