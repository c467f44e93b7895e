/*
 * Groups a notification's content: a list of per-language MessageItem texts, a large icon and a
 * list of ActionTemplateItem actions, each bound to its JSON key by annotation. SendToCarRequest
 * nests this object under "Notification".
 */
package com.ixtatia.mbrangeassistkit.sendtocar.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@SuppressWarnings("unused")
public class Notification {

    @JsonProperty("Message")
    private List<MessageItem> message;

    @JsonProperty("MessageLargeIcon")
    private MessageLargeIcon messageLargeIcon;

    @JsonProperty("ActionTemplate")
    private List<ActionTemplateItem> actionTemplate;

    public List<ActionTemplateItem> getActionTemplate() {
        return actionTemplate;
    }

    public List<MessageItem> getMessage() {
        return message;
    }

    public MessageLargeIcon getMessageLargeIcon() {
        return messageLargeIcon;
    }

    public void setActionTemplate(List<ActionTemplateItem> actionTemplate) {
        this.actionTemplate = actionTemplate;
    }

    public void setMessage(List<MessageItem> message) {
        this.message = message;
    }

    public void setMessageLargeIcon(MessageLargeIcon messageLargeIcon) {
        this.messageLargeIcon = messageLargeIcon;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, so printing one notification prints
        // every message, icon and action template it holds; missing members show as null.
        return
                "Notification{" +
                        "message = '" + message + '\'' +
                        ",messageLargeIcon = '" + messageLargeIcon + '\'' +
                        ",actionTemplate = '" + actionTemplate + '\'' +
                        "}";
    }
}
