/*
 * Base push notification payload: type, id, title, message and reason, with Lombok-generated
 * accessors, equals and hashCode.
 */
package com.ixtatia.mm.android.pushnotifications.model;

import com.ixtatia.mm.android.pushnotifications.PushType;

import lombok.Data;

@Data
public class PushModel {

    protected PushType type;
    protected String id;
    protected String title;
    protected String message;
    protected String reason;

}
