/*
 * Singleton that passes OAuth token results to registered observers and caches the last successful
 * token, so observers added later get it at once.
 */
package com.ixtatia.mm.android.fobberauthentication

import com.ixtatia.mm.android.fobberauthentication.model.OAuthTokenData

object OAuthTokenShipper {

    private var observers = mutableListOf<IOauthTokenObserver>()
    private var latestTokenData: OAuthTokenData? = null

    // Only instances of the OAuth repository may publish token updates
    private var oAuthRepoClassSuffix: String = ".android.authentication.repository.OAuthRepository"

    fun addObserver(observer: IOauthTokenObserver?) {
        if (null == observer) return

        // The list keeps duplicates, so adding one observer twice notifies it twice, and each
        // removal drops one copy.
        observers.add(observer)
        // Only successes are cached, so a new observer never gets a replay of an earlier error.
        latestTokenData?.let { observer.onOAuthTokenUpdate(it) }
    }

    fun removeObserver(observer: IOauthTokenObserver?) {
        if (null == observer) return

        observers.remove(observer)
    }

    fun publishTokenUpdate(tokenData: OAuthTokenData?, oAuthRepo: Any) {
        // Nothing happens, caching included, unless the caller's runtime class name contains the
        // suffix and the token data is non-null.
        if (oAuthRepo.javaClass.name.contains(oAuthRepoClassSuffix) && tokenData != null) {
            latestTokenData = tokenData
            observers.map { it.onOAuthTokenUpdate(tokenData) }
        }
    }

    fun publishTokenError(throwable: Throwable?, oAuthRepo: Any) {
        if (oAuthRepo.javaClass.name.contains(oAuthRepoClassSuffix) && throwable != null) observers.map { it.onOAuthTokenUpdateError(throwable) }
    }
}
