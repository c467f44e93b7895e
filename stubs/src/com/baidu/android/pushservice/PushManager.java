/*
 * Stand-in for the Baidu push SDK's PushManager (the push service is not served here; not the
 * real SDK). startWork "binds" at once with a channel id made from the app's package and hands
 * the bind to the app's own PushMessageReceiver; deliverMessage hands it a pass-through message
 * as the push service would. Both go as broadcasts to the app's package, so only a receiver
 * declared in the app's manifest gets them.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

public final class PushManager {

    private static boolean started;

    private PushManager() {
    }

    public static void startWork(Context context, int loginType, String apiKey) {
        if (context == null) {
            return;
        }
        started = true;
        Intent bind = new Intent(PushMessageReceiver.ACTION_RECEIVE);
        bind.setPackage(context.getPackageName());
        bind.putExtra(PushMessageReceiver.EXTRA_METHOD, PushMessageReceiver.METHOD_BIND);
        bind.putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0);
        bind.putExtra(PushMessageReceiver.EXTRA_APP_ID, apiKey);
        bind.putExtra(PushMessageReceiver.EXTRA_USER_ID, "stub-user");
        bind.putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, "stub-channel-" + Integer.toHexString(context.getPackageName().hashCode()));
        bind.putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, "stub-request");
        context.sendBroadcast(bind);
    }

    public static void stopWork(Context context) {
        started = false;
    }

    public static boolean isPushEnabled(Context context) {
        return started;
    }

    /**
     * Hands a pass-through message (the push's JSON text) to the app's receiver, as the push
     * service does when one arrives. Messages arrive only while the work is started.
     */
    public static void deliverMessage(Context context, String message, String customContent) {
        if (!started) {
            return;
        }
        Intent intent = new Intent(PushMessageReceiver.ACTION_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        intent.putExtra(PushMessageReceiver.EXTRA_CUSTOM_CONTENT, customContent);
        context.sendBroadcast(intent);
    }
}
