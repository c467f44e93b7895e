/*
 * Callback receiving an AuthState when authentication succeeds or fails; implementers handle both
 * outcomes.
 */
package com.ixtatia.companion.bluetooth.authentication;

import com.ixtatia.companion.bluetooth.constants.MbEnums;

public interface MbCallback
{
    void onSuccess(MbEnums.AuthState state);
    void onFail(MbEnums.AuthState state);
}
