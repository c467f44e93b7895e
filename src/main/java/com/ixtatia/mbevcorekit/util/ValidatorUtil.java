package com.ixtatia.mbevcorekit.util;

import com.ixtatia.mbevcorekit.emsp.network.model.response.ChargingStatus;

public class ValidatorUtil {

    private static final String TAG = "ValidatorUtil";

    /**
     * True when the status, its first session, that session's status or id, or the message is null
     * or empty. Only the first session is checked.
     */
    public static boolean isActiveSessionNull( ChargingStatus chargingStatus){
        if(chargingStatus == null || chargingStatus.getActiveSession()  == null || chargingStatus.getActiveSession().isEmpty() ||
                chargingStatus.getActiveSession().get(0) == null || StringsUtil.isNullOrEmpty(chargingStatus.getActiveSession().get(0).getStatus()) ||
                StringsUtil.isNullOrEmpty(chargingStatus.getActiveSession().get(0).getSessionId()) ||
                StringsUtil.isNullOrEmpty(chargingStatus.getMessage())){

            return true;

        }
        return false;
    }
}
