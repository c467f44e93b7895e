/*
 * Push notification payload about a car, adding its VIN and a latitude and longitude, all held as
 * strings.
 */
package com.ixtatia.mm.android.pushnotifications.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class CarPushModel extends PushModel{

    protected String vin;
    protected String latitude;
    protected String longitude;
}
