/*
 * Assembles the SendToCarRequest body that delivers a GPXD route to a vehicle as a user
 * notification. getSendToCarBody fills the top-level fields and encodes the route XML as Base64
 * inside a JSON argument string. It then wraps that string in an action template, adds a message
 * and a large icon, and sets a one-day activation window starting now. The Context is used only to
 * read one localized string resource, which serves as the action name, the action text, the
 * primary text and the read-out.
 */
package com.ixtatia.mbrangeassistkit.sendtocar;

import android.content.Context;
import android.util.Base64;

import com.ixtatia.mbrangeassistkit.R;
import com.ixtatia.mbrangeassistkit.sendtocar.model.request.ActionTemplateItem;
import com.ixtatia.mbrangeassistkit.sendtocar.model.request.ArgumentsItem;
import com.ixtatia.mbrangeassistkit.sendtocar.model.request.MessageItem;
import com.ixtatia.mbrangeassistkit.sendtocar.model.request.MessageLargeIcon;
import com.ixtatia.mbrangeassistkit.sendtocar.model.request.Notification;
import com.ixtatia.mbrangeassistkit.sendtocar.model.request.SendToCarRequest;
import com.ixtatia.mbrangeassistkit.sendtocar.model.request.TextItem;
import com.ixtatia.mbrangeassistkit.sendtocar.model.request.TimeDefinition;
import com.ixtatia.mbrangeassistkit.sendtocar.model.request.argument.ArgumentString;
import com.ixtatia.mbrangeassistkit.util.TimeDistanceUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SendToCarRequestCreator implements ISendToCarRequestCreator {

    private static final String CATEGORY = "Poi";
    private static final String SOURCE_SERVICE_NAME = "Android";
    private static final String DEFAULT = "Default";
    private static final String TYPE = "UserNotification";
    private static final String GROUP = "Navigation";
    private static final String ICON_RESOURCE = "testIconAMGGTR";
    /**
     * Written as backslash-n in the source, so replaceAll reads it as the regex \n and removes
     * real newline characters.
     */
    private static final String LINE_BREAK = "\\n";
    private static final String LANGUAGE_CODE_DEFAULT = "default";
    private static final int NOTIFICATION_ID = 196610;

    /**
     * Android's Base64.DEFAULT inserts newlines into its output. getBytes uses the platform
     * default charset, and a null route XML throws NullPointerException here.
     */
    private String getGpxdBase64(String gpxdRouteXml) {
        return Base64.encodeToString(gpxdRouteXml.getBytes(), Base64.DEFAULT);
    }

    @Override
    public SendToCarRequest getSendToCarBody(Context context, String finOrVin, String gpxdRouteXml) {

        SendToCarRequest sendToCarRequest = new SendToCarRequest();
        sendToCarRequest.setCategory(CATEGORY);
        sendToCarRequest.setFinOrVin(finOrVin);
        // The current time in milliseconds serves as the UID, so two requests built in the same
        // millisecond get equal UIDs.
        sendToCarRequest.setNotificationUID(String.valueOf(System.currentTimeMillis()));
        sendToCarRequest.setSourceServiceName(SOURCE_SERVICE_NAME);
        sendToCarRequest.setPriority(DEFAULT);
        sendToCarRequest.setType(TYPE);

        Notification notification = new Notification();
        ArgumentsItem argumentsItem = new ArgumentsItem();
        ArgumentString argumentString = new ArgumentString();
        // Removes the encoder's line breaks so the Base64 text is one unbroken string inside the
        // JSON.
        argumentString.setGpxdRouteXmlBase64(getGpxdBase64(gpxdRouteXml).replaceAll(LINE_BREAK, ""));
        argumentString.setShowRoute(true);
        String argumentJsonString = "";

        try {
            // The argument object is turned into JSON text and stored as a plain string in
            // ArgumentsItem, so it sits as escaped JSON inside the outer request once that is
            // serialized. If serialization throws, the empty string set above is kept and the
            // method carries on.
            argumentJsonString = new ObjectMapper().writeValueAsString(argumentString);
        } catch (JsonProcessingException e) {
            e.getMessage();
        }

        argumentsItem.setArguments(argumentJsonString);
        argumentsItem.setLanguageCode(LANGUAGE_CODE_DEFAULT);

        List<ArgumentsItem> arguments = new ArrayList<>();
        arguments.add(argumentsItem);

        ActionTemplateItem actionTemplateItem = new ActionTemplateItem();
        actionTemplateItem.setGroup(GROUP);
        actionTemplateItem.setID(NOTIFICATION_ID);
        actionTemplateItem.setName(context.getString(R.string.Ev_Range_Assist_route_information));

        actionTemplateItem.setArguments(arguments);

        TextItem textItem = new TextItem();
        textItem.setLanguageCode(LANGUAGE_CODE_DEFAULT);
        textItem.setText(context.getString(R.string.Ev_Range_Assist_route_information));

        List<TextItem> text = new ArrayList<>();
        text.add(textItem);

        actionTemplateItem.setText(text);
        actionTemplateItem.setArguments(arguments);

        List<ActionTemplateItem> actionTemplates = new ArrayList<>();
        actionTemplates.add(actionTemplateItem);

        MessageLargeIcon messageLargeIcon = new MessageLargeIcon();
        messageLargeIcon.setIconResourceUID(ICON_RESOURCE);
        notification.setMessageLargeIcon(messageLargeIcon);

        MessageItem messageItem = new MessageItem();
        messageItem.setLanguageCode(LANGUAGE_CODE_DEFAULT);
        messageItem.setPrimaryText(context.getString(R.string.Ev_Range_Assist_route_information));
        messageItem.setReadOut(context.getString(R.string.Ev_Range_Assist_route_information));
        messageItem.setSecondaryText("");

        List<MessageItem> messages = new ArrayList<>();
        messages.add(messageItem);

        notification.setMessage(messages);
        notification.setActionTemplate(actionTemplates);
        sendToCarRequest.setNotification(notification);

        TimeDefinition timeDefinition = new TimeDefinition();

        // Create ActivationStartTime based on current date/time
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the default time zone and locale. The start must be formatted
        // before add runs, because add changes this same Calendar instance.
        timeDefinition.setActivationStartTime(TimeDistanceUtils.getFormattedDateForSendToCar(calendar.getTime()));

        // Calculate ActivationEndTime
        calendar.add(Calendar.DATE, 1);
        // Adds one calendar day: a start of 10:00 on the 31st gives an end of 10:00 on the 1st of
        // the next month, since Calendar rolls the date over.
        timeDefinition.setActivationEndTime(TimeDistanceUtils.getFormattedDateForSendToCar(calendar.getTime()));

        sendToCarRequest.setTimeDefinition(timeDefinition);
        return sendToCarRequest;
    }

}
