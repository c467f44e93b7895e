/*
 * Forms the top-level body of a send-to-car request: routing and classification strings, a vehicle
 * identifier, a TimeDefinition activation window and the Notification content, each bound by
 * annotation to its capitalised JSON key. The nested Notification in turn holds the message, icon
 * and action template lists, so the whole tree is mapped from this one root. Values are set only
 * through plain setters and nothing is validated, so any key never set stays null.
 */
package com.ixtatia.mbrangeassistkit.sendtocar.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("unused")
public class SendToCarRequest {

    @JsonProperty("SourceServiceName")
    private String sourceServiceName;

    @JsonProperty("NotificationUID")
    private String notificationUID;

    /**
     * Type, category and priority are free strings, and nothing in this class limits them to a
     * fixed set of values.
     */
    @JsonProperty("Type")
    private String type;

    @JsonProperty("Category")
    private String category;

    @JsonProperty("Priority")
    private String priority;

    /**
     * One field serves both identifier forms named by the key, and no format or length is checked.
     */
    @JsonProperty("FinOrVin")
    private String finOrVin;

    @JsonProperty("TimeDefinition")
    private TimeDefinition timeDefinition;

    @JsonProperty("Notification")
    private Notification notification;

    public String getCategory() {
        return category;
    }

    public String getFinOrVin() {
        return finOrVin;
    }

    public Notification getNotification() {
        return notification;
    }

    public String getNotificationUID() {
        return notificationUID;
    }

    public String getPriority() {
        return priority;
    }

    public String getSourceServiceName() {
        return sourceServiceName;
    }

    public TimeDefinition getTimeDefinition() {
        return timeDefinition;
    }

    public String getType() {
        return type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFinOrVin(String finOrVin) {
        this.finOrVin = finOrVin;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    public void setNotificationUID(String notificationUID) {
        this.notificationUID = notificationUID;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setSourceServiceName(String sourceServiceName) {
        this.sourceServiceName = sourceServiceName;
    }

    public void setTimeDefinition(TimeDefinition timeDefinition) {
        this.timeDefinition = timeDefinition;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints every field, nested objects included, so the output contains the vehicle
        // identifier and the full notification text.
        return
                "SendToCarRequest{" +
                        "sourceServiceName = '" + sourceServiceName + '\'' +
                        ",notificationUID = '" + notificationUID + '\'' +
                        ",type = '" + type + '\'' +
                        ",category = '" + category + '\'' +
                        ",priority = '" + priority + '\'' +
                        ",finOrVin = '" + finOrVin + '\'' +
                        ",timeDefinition = '" + timeDefinition + '\'' +
                        ",notification = '" + notification + '\'' +
                        "}";
    }
}
