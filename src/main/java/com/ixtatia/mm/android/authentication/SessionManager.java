/*
 * Logs the user out by clearing state held by several collaborators: OAuth tokens, the stored
 * user, preference keys, repositories, the current routing request and WebView cookies. Every
 * collaborator comes in through the constructor, and logout adds no error handling of its own.
 */
package com.ixtatia.mm.android.authentication;

import android.webkit.CookieManager;

import com.ixtatia.mm.android.RepositoryManager;
import com.ixtatia.mm.android.location.CurrentRoutingRequest;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.CompositeDataStore;

/**
 * This is a utility class for clearing session data.
 */
public class SessionManager {

    private AppPreferences appPreferences;
    private CompositeDataStore compositeDataStore;
    private RepositoryManager repositoryManager;
    private CurrentRoutingRequest currentRoutingRequest;
    private OAuthService oAuthService;

    public SessionManager(CompositeDataStore compositeDataStore, AppPreferences appPreferences, RepositoryManager repositoryManager, CurrentRoutingRequest currentRoutingRequest,
                          OAuthService oAuthService) {
        this.appPreferences = appPreferences;
        this.compositeDataStore = compositeDataStore;
        this.repositoryManager = repositoryManager;
        this.currentRoutingRequest = currentRoutingRequest;
        this.oAuthService = oAuthService;
    }

    public void logout() {
        // Tokens go first, so isAuthenticated is already false while the rest is cleared.
        oAuthService.clearTokens();
        compositeDataStore.clearUser();
        appPreferences.clearStoredKeys();
        repositoryManager.clearAll();
        currentRoutingRequest.clear();


        appPreferences.setCpdLegalCountryCode(null);
        appPreferences.setCpdLegalLanguageCode(null);
        appPreferences.setUserAddressCountryHasChanged(false);
        // removeAllCookies runs asynchronously; the null callback means no notice when it
        // finishes.
        CookieManager.getInstance().removeAllCookies(null);
    }
}
