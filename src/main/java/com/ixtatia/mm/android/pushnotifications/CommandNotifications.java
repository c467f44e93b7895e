/*
 * Turns failed or timed-out vehicle commands into tappable notifications and hands them to
 * NotificationSender on its default OTHERS channel. The title comes from the command's resource
 * id, or stays null so the sender falls back to the app name. The message resource falls back to a
 * generic string and is prefixed with model and license by CommandNotificationHelper. The tap
 * intent falls back to DrawerActivity. createChannels is static and registers every channel; on
 * Android O and later, notifications on a channel that was never created are not shown.
 */
package com.ixtatia.mm.android.pushnotifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.vha.data.command.VehicleCommand;

/**
 * Formats and sends notifications for vehicle commands that failed or timed out.
 */
public class CommandNotifications {

    /**
     * Timeouts always post under this id, tagged with the VIN. A new timeout for the same vehicle
     * therefore replaces the previous one.
     */
    private static final int NOTIFICATION_ID = 748;

    /**
     * Used both as the notification context and as the context for the fallback intent.
     */
    private final OscarApplication application;
    private final NotificationSender sender;
    private final CommandNotificationHelper helper;

    public CommandNotifications() {
        this.application = OscarApplication.getInstance();
        this.sender = new NotificationSender();
        this.helper = new CommandNotificationHelper();
    }

    public static void createChannels(@Nullable Context context) {
        // A null context or a missing NotificationManager returns silently. Below API 26 nothing
        // is done, because channels do not exist there.
        if (context == null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (notificationManager == null) return;

            for (OscarNotificationChannel notificationChannel : OscarNotificationChannel.values()) {
                // The channel id is the enum name, the same string NotificationSender passes to
                // its builder.
                NotificationChannel channel = new NotificationChannel(notificationChannel.name(),
                        context.getString(notificationChannel.getNameResId()),
                        NotificationManager.IMPORTANCE_DEFAULT);

                Integer descriptionResId = notificationChannel.getDescriptionResId();
                // OTHERS has no description resource, so its description is set to null.
                channel.setDescription(descriptionResId != null ? context.getString(descriptionResId) : null);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    public void notifyCommandTimeout(VehicleCommand command) {
        if (command == null) return;

        // Null when the command defines no timeout title.
        String title = command.getTimeOutTitleId() != null ? AppResources.getString(command.getTimeOutTitleId()) : null;
        Integer messageId = command.getTimeOutMessageId();
        // A resource id of 0 is treated like null, as "no message".
        if (messageId == null || messageId == 0) {
            messageId = R.string.Notification_FailureCommand;
        }

        String message = formatMessage(messageId, command.getLicense(), command.getModel());

        Intent timeoutIntent = command.getTimeoutLeafIntent(application);
        if (timeoutIntent == null) {
            timeoutIntent = createDrawerIntent();
        }

        sender.sendNotification(command.getVin(), NOTIFICATION_ID, application, timeoutIntent, title, message);
    }

    public void notifyCommandError(VehicleCommand command, Integer errorCode) {

        String title = command.getErrorTitleId() == null ? null : AppResources.getString(command.getErrorTitleId());

        // The error code picks both the message resource and the leaf intent.
        Integer messageId = command.getErrorMessageId(errorCode);
        if (messageId == null || messageId == 0) {
            messageId = R.string.Actionable_RequestFailedNotification_Android;
        }
        String message = formatMessage(messageId, command.getLicense(), command.getModel());

        Intent errorIntent = command.getErrorLeafIntent(OscarApplication.getInstance(), errorCode);
        if (errorIntent == null) {
            errorIntent = createDrawerIntent();
        }

        // Errors use id 0, so each VIN shows at most one error notification, and a new error
        // replaces the previous one.
        sender.sendNotification(command.getVin(), 0, application, errorIntent, title, message);
    }

    /**
     * intent to request a leaf in the error/timeout command case, if not specified otherwise in the command.
     */
    @NonNull
    private Intent createDrawerIntent() {
        Intent drawerIntent = new Intent(application, DrawerActivity.class);
        // If DrawerActivity is already in the task, the activities above it are closed and it
        // comes to the front.
        drawerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return drawerIntent;
    }

    private String formatMessage(Integer messageId, String license, String model) {
        // Example: model "SLR", license "M Klasse" and a message "Failed" give "SLR (M Klasse):
        // Failed".
        String message = AppResources.getString(messageId);
        return helper.buildMessage(message, license, model);
    }
}
