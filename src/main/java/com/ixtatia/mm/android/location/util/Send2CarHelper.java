/*
 * Resolves one send-to-car state from two feature flags, with the S2C_RIF flag taking precedence
 * over S2C_MBA.
 */
package com.ixtatia.mm.android.location.util;

import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.util.FeatureStatusUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class Send2CarHelper
{
    @Retention(RetentionPolicy.SOURCE)
    public @interface s2cState {}

    @s2cState
    public SendToCarState resolveState(List<FeatureEnablement> featureEnablements)
    {
        final Enablement s2cRifStatus = FeatureStatusUtil.getEnablement(featureEnablements, "S2C_RIF");
        final Enablement s2cMbaStatus = FeatureStatusUtil.getEnablement(featureEnablements, "S2C_MBA");

        if (s2cRifStatus == Enablement.ACTIVATED) {
            return SendToCarState.ACTIVE;

        } else if (s2cRifStatus != Enablement.INVISIBLE) {
            // Any RIF status other than ACTIVATED or INVISIBLE, including a null result, gives
            // DEACTIVATED without looking at MBA.
            return SendToCarState.DEACTIVATED;

        } else {

            // MBA counts only when RIF is INVISIBLE. Example: RIF INVISIBLE and MBA DEACTIVATED
            // gives INVISIBLE, not DEACTIVATED.
            if (s2cMbaStatus == Enablement.ACTIVATED) {
                return SendToCarState.ACTIVE;

            } else {
                return SendToCarState.INVISIBLE;
            }
        }
    }

    public enum SendToCarState
    {
        ACTIVE,
        DEACTIVATED,
        INVISIBLE
    }
}
