/*
 * Listens for OAuth token updates from the shared OAuthTokenShipper and registers itself in the
 * constructor. Each update is first republished with this class's name as sender, and then its
 * access token is stored in EvEmspPreferences for the held Context. Error notifications are
 * ignored.
 */
package com.ixtatia.mbevcorekit.util;

import android.content.Context;

import com.ixtatia.mm.android.fobberauthentication.IOauthTokenObserver;
import com.ixtatia.mm.android.fobberauthentication.OAuthTokenShipper;
import com.ixtatia.mm.android.fobberauthentication.model.OAuthTokenData;

public class EvEmspOAuthProvider implements IOauthTokenObserver {

    private final Context context;

    public EvEmspOAuthProvider(Context context) {
        this.context = context;
        OAuthTokenShipper.INSTANCE.addObserver(this);
    }

    @Override
    public void onOAuthTokenUpdate(OAuthTokenData oAuthTokenData) {
        OAuthTokenShipper.INSTANCE.publishTokenUpdate(oAuthTokenData, EvEmspOAuthProvider.class.getName());
        EvEmspPreferences.getInstance(context).setOAuthToken(oAuthTokenData.getAccessToken());
    }

    @Override
    public void onOAuthTokenUpdateError(Throwable throwable) {

    }
}
