/*
 * Turns a target Intent plus title and text into a posted notification. sendNotificationOnChannel
 * adds the VIN and id as extras and wraps the intent with its parent stack. It then creates a
 * PendingIntent whose request code mixes the id with the VIN hash. postNotification builds the
 * notification and posts it under the VIN as tag. A notification shown on the phone gets a
 * matching wearable action that fires the same PendingIntent.
 */
package com.ixtatia.mm.android.pushnotifications;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.Strings;

public class NotificationSender {
    /**
     * Example: a VIN hashing to 1000 with id 748 gives 1748, and a null VIN gives 748. The int sum
     * wraps on overflow. Different request codes keep the PendingIntents of different vehicles
     * from overwriting each other's extras.
     */
    private int combineId(String vin, int notificationId) {
        return  vin != null ? notificationId + vin.hashCode() : notificationId;
    }

    @NonNull
    private NotificationCompat.Builder buildNotification(Context context,
                                      String errorMessage,
                                      String errorTitle,
                                      PendingIntent resultPendingIntent,
                                      Uri sound,
                                      OscarNotificationChannel notificationChannel) {
        // A null or empty title becomes the app name, using the USA name in that build variant.
        if (Strings.isNullOrEmpty(errorTitle)) {
            errorTitle = AppResources.getString(BuildConfiguration.isUsaVariant() ? R.string.USA_App_Name : R.string.App_Name);
        }

        NotificationCompat.WearableExtender wearableExtender = createWearableExtender(resultPendingIntent);

        // The channel id is the enum name, so it has to match what createChannels registered.
        // BigTextStyle lets long messages expand.
        return new NotificationCompat.Builder(context, notificationChannel.name())
                .setSmallIcon(R.drawable.notification_small)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.notification_large))
                .setContentTitle(errorTitle)
                .setContentText(errorMessage)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(errorMessage))
                .setAutoCancel(true)
                .setSound(sound)
                .setContentIntent(resultPendingIntent)
                .extend(wearableExtender);
    }

    private NotificationCompat.WearableExtender createWearableExtender(PendingIntent resultPendingIntent) {
        NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender();
        // Hints that the action is shown inline and that it opens an activity.
        NotificationCompat.Action.WearableExtender extender = new NotificationCompat.Action.WearableExtender()
                .setHintDisplayActionInline(true)
                .setHintLaunchesActivity(true);
        wearableExtender.addAction(new NotificationCompat.Action.Builder(R.drawable.icon_back_arrow, AppResources.getString(R.string.Watch_OpenAppAction_Android), resultPendingIntent)
                .extend(extender)
                .build());

        return wearableExtender;
    }

    private void postNotification(String vin, int notificationId, Context context, PendingIntent resultPendingIntent, String errorMessage, String errorTitle,
                                  OscarNotificationChannel notificationChannel) {
        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mNotifyBuilder = buildNotification(context, errorMessage, errorTitle, resultPendingIntent, defaultSound, notificationChannel);

        NotificationManagerCompat mNotifyMgr = NotificationManagerCompat.from(context);
        // Notifications are keyed by (tag, id): the same VIN and id replace each other. A null VIN
        // posts without a tag.
        mNotifyMgr.notify(vin, notificationId, mNotifyBuilder.build());
    }

    /**
     * This method takes title before message, while sendNotificationOnChannel takes message first;
     * it swaps them when delegating. It always posts on OTHERS.
     */
    public void sendNotification(String vin, int notificationId, Context context, Intent resultIntent, String errorTitle, String errorMessage) {
        sendNotificationOnChannel(vin, notificationId, context, resultIntent, errorMessage, errorTitle, OscarNotificationChannel.OTHERS);
    }

    public void sendNotificationOnChannel(String vin, int notificationId, Context context, Intent resultIntent, String errorMessage, String errorTitle,
                                          OscarNotificationChannel notificationChannel) {
        // The tag and id under which the notification is posted travel to the opened activity in
        // these extras.
        resultIntent.putExtra("NTAG", vin);
        resultIntent.putExtra("NID", notificationId);

        TaskStackBuilder taskBuilder = TaskStackBuilder.create(context);
        // Adding the parent stack makes Back lead through the activity's declared parents, not out
        // of the app.
        taskBuilder.addNextIntentWithParentStack(resultIntent);
        PendingIntent resultPendingIntent =
                taskBuilder.getPendingIntent(
                        combineId(vin, notificationId),
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        postNotification(vin, notificationId, context, resultPendingIntent, errorMessage, errorTitle, notificationChannel);
    }
}
