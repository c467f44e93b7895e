/*
 * Turns a push payload Bundle into a PushType and a CarPushModel, reading only string keys.
 * resolvePushType picks the type from newsFeedId first, then category, then type. buildPushModel
 * copies the optional fields onto a new model. applyReferenceId can then overwrite the model's id
 * with a type-specific key. The helpers hold no state; when applyReferenceId runs after
 * buildPushModel, its key replaces the generic id.
 */
package com.ixtatia.mm.android.pushnotifications;

import android.os.Bundle;

import com.ixtatia.mm.android.pushnotifications.model.CarPushModel;
import com.ixtatia.mm.android.pushnotifications.model.PushModel;

public class PushParsingHelper {

    public static PushType resolvePushType(Bundle bundle) {
        // A newsFeedId key wins over everything else, so a bundle carrying both newsFeedId and
        // category "speed_alert" still resolves to HOT_NEWS.
        if (bundle.containsKey("newsFeedId"))
            return PushType.HOT_NEWS;
        else if (bundle.containsKey("category")) {
            String category = bundle.getString("category");
            // Only this category is matched case-insensitively; fromWireName is exact, so
            // "Starter_Battery_Critical" gives STARTER_BATTERY while "Speed_Alert" falls through
            // to UNKNOWN.
            if (category.equalsIgnoreCase("starter_battery_critical"))
                return PushType.STARTER_BATTERY;
            return PushType.fromWireName(category);
        }
        // With neither key present, a missing type yields null, which fromWireName maps to
        // UNKNOWN.
        return PushType.fromWireName(bundle.getString("type"));
    }

    public static PushModel applyReferenceId(Bundle bundle, PushModel model) {
        // Mutates and returns the same model instance; if the chosen key is absent, the existing
        // id is kept.
        switch (model.getType()) {
            case SPEED_FENCING:
                if (bundle.containsKey("violationId"))
                    model.setId(bundle.getString("violationId"));
                break;
            case HOT_NEWS:
                if (bundle.containsKey("newsFeedId"))
                    model.setId(bundle.getString("newsFeedId"));
                break;
            case ELIGIBILITY_CHECK:
                if (bundle.containsKey("correlationId"))
                    model.setId(bundle.getString("correlationId"));
                break;
            // Every other type, including UNKNOWN, reads newsFeedId just as HOT_NEWS does.
            default:
                if (bundle.containsKey("newsFeedId"))
                    model.setId(bundle.getString("newsFeedId"));
        }
        return model;
    }

    public static PushModel buildPushModel(PushType type, Bundle bundle) {
        // Each field is set only when its key exists, so absent keys leave the model's defaults;
        // coordinates stay strings as received.
        CarPushModel notification = new CarPushModel();
        notification.setType(type);
        if (bundle.containsKey("id")) {
            notification.setId(bundle.getString("id"));
        }
        if (bundle.containsKey("title")) {
            notification.setTitle(bundle.getString("title"));
        }
        if (bundle.containsKey("message")) {
            notification.setMessage(bundle.getString("message"));
        }
        if (bundle.containsKey("vin")) {
            notification.setVin(bundle.getString("vin"));
        }
        if (bundle.containsKey("reason")) {
            notification.setReason(bundle.getString("reason"));
        }
        if (bundle.containsKey("latitude")) {
            notification.setLatitude(bundle.getString("latitude"));
        }
        if (bundle.containsKey("longitude")) {
            notification.setLongitude(bundle.getString("longitude"));
        }
        return notification;
    }

}
