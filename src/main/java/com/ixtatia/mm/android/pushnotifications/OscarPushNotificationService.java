package com.ixtatia.mm.android.pushnotifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.pushnotifications.model.CarPushModel;
import com.ixtatia.mm.android.pushnotifications.model.PushModel;

import java.util.Iterator;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;
import org.pmw.tinylog.Logger;

/**
 * The app's receiver of the push service: the registration's channel id becomes the device id
 * sent to the back end, and each pass-through message (a flat JSON object of the push's fields)
 * is shown as a notification on its type's channel, opening PushReceiverActivity with the
 * message's fields as extras.
 */
public class OscarPushNotificationService extends PushMessageReceiver {

    @Inject OmnitureAnalytics omnitureAnalytics;
    @Inject OscarPushHandler oscarPushHandler;
    @Inject PushRegistration pushRegistration;

    private final NotificationSender notificationSender = new NotificationSender();

    private void inject() {
        if (pushRegistration == null) {
            OscarApplication.getInstance().getOscarComponent().inject(this);
        }
    }

    @Override
    public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
        if (errorCode != 0) {
            Logger.error("Push registration failed with code " + errorCode);
            return;
        }
        inject();
        pushRegistration.registerDevice(channelId);
    }

    @Override
    public void onMessage(Context context, String message, String customContentString) {
        Bundle bundle = toBundle(message);
        if (bundle == null) {
            return;
        }
        inject();
        PushType type = PushParsingHelper.resolvePushType(bundle);
        PushModel model = PushParsingHelper.applyReferenceId(bundle, PushParsingHelper.buildPushModel(type, bundle));
        omnitureAnalytics.trackAction("Notification Received: ", type.getWireName());
        showNotification(context, type, model, bundle);
    }

    private void showNotification(Context context, PushType type, PushModel model, Bundle bundle) {
        String vin = model instanceof CarPushModel ? ((CarPushModel) model).getVin() : null;
        Intent intent = new Intent(context, PushReceiverActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("type", type.getWireName());
        int notificationId = model.getId() != null ? model.getId().hashCode() : type.ordinal();
        notificationSender.sendNotificationOnChannel(vin, notificationId, context, intent,
                model.getMessage(), model.getTitle(), type.getChannel());
    }

    /**
     * Each top-level field of the message becomes a string extra; a message that is no JSON
     * object gives null and is dropped.
     */
    static Bundle toBundle(String message) {
        if (message == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(message);
            Bundle bundle = new Bundle();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                bundle.putString(key, json.isNull(key) ? null : json.get(key).toString());
            }
            return bundle;
        } catch (JSONException e) {
            Logger.error(e, "Push message is not a JSON object");
            return null;
        }
    }
}
