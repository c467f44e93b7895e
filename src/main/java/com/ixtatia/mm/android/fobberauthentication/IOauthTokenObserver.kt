package com.ixtatia.mm.android.fobberauthentication

import com.ixtatia.mm.android.fobberauthentication.model.OAuthTokenData

/**
 * Reduced observer interface for observing only the results, not the triggering of requests to
 * update the oauth token
 */
interface IOauthTokenObserver {
    /**
     * Called for each update attempt of the OAuth repository that results in a success.
     */
    fun onOAuthTokenUpdate(newTokenData: OAuthTokenData)

    /**
     * Called for each update attempt of the OAuth repository that results in an error.
     */
    fun onOAuthTokenUpdateError(throwable: Throwable)
}
