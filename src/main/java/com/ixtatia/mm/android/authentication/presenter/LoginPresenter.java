/*
 * Drives two token flows for a login view and reports each outcome through the listener callbacks.
 * A first login takes an auth code from a redirect URL, exchanges it for tokens and stores them. A
 * relogin first loads the current user, then exchanges the code, then fetches the profile with the
 * new access token, and accepts the tokens only if the user identity matches. Each async step
 * takes only the first emission, subscribes on the io scheduler, delivers results on the main
 * scheduler and is registered through addSubscription.
 */
package com.ixtatia.mm.android.authentication.presenter;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.authentication.repository.OAuthRepository;
import com.ixtatia.mm.android.fobberauthentication.model.OAuthTokenData;
import com.ixtatia.mm.android.pushnotifications.PushRegistration;
import com.ixtatia.mm.android.user.CompositeDataStore;
import com.ixtatia.mm.android.user.UserServiceRepository;
import com.ixtatia.mm.android.user.json.UserData;
import com.ixtatia.mm.android.util.BasePresenter;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Subscription;

public class LoginPresenter extends BasePresenter<ILoginContract.ILoginListener>
        implements ILoginContract.ILoginPresenter {

    @Inject protected CompositeDataStore dataStore;
    @Inject protected UserServiceRepository userServiceRepository;
    @Inject protected OAuthRepository oAuthRepository;
    @Inject protected OAuthService oAuthService;
    @Inject protected PushRegistration pushRegistration;

    public LoginPresenter(ILoginContract.ILoginListener view) {
        super(null, view);
    }

    /**
     * Hands the tokens to the OAuth service before reporting success, so a view reacting to
     * success runs after updateTokenData has returned.
     */
    private void storeTokens(OAuthTokenData tokenData) {
        oAuthService.updateTokenData(tokenData);
        view.onLoginSuccess();
    }

    private void fetchUserProfile(OAuthTokenData tokenData, UserData userData) {
        Subscription userSubscription = userServiceRepository.fetchUserData(tokenData.getAccessToken())
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .first()
                .subscribe(newUserData -> handleReloginResult(userData, tokenData, newUserData),
                        this::onLoginError);

        addSubscription(userSubscription);
    }

    private void continueLogin(UserData userData, OAuthTokenData tokenData) {
        fetchUserProfile(tokenData, userData);
    }

    /**
     * Accepts the relogin only when the profile fetched with the new access token has the same
     * ciamId as the user loaded before. For example, old "A" and new "A" stores the tokens, while
     * new "B" or a null profile reports onReloginFailed instead.
     */
    private void handleReloginResult(UserData userData, OAuthTokenData tokenData, UserData newUserData) {
        if (newUserData != null && newUserData.getCiamId().equals(userData.getCiamId())) {
            Logger.debug("Re-login successful");
            storeTokens(tokenData);
        } else {
            view.onReloginFailed();
        }
    }

    /**
     * A null userData from the refresh leaves nothing to compare against, so this reports a plain
     * login failure without requesting tokens.
     */
    private void reloginWithCode(String url, UserData userData) {
        if (userData != null) {
            String authCode = getAuthorizeUrl(url);
            Subscription tokenSubscription = oAuthRepository.fetchTokens(authCode)
                    .observeOn(mainScheduler)
                    .subscribeOn(ioScheduler)
                    .first()
                    .subscribe(newTokenData -> continueLogin(userData, newTokenData),
                            this::onReloginError);

            addSubscription(tokenSubscription);
        } else {
            view.onLoginFailed();
        }
    }

    private void onLoginError(Throwable error) {
        view.onLoginFailed();
    }

    private void onUserError(Throwable error) {
        view.onLoginFailed();
    }

    private void onReloginError(Throwable error) {
        view.onLoginFailed();
    }

    private boolean isErrorRedirect(String url) {
        return url.startsWith("https://gateway.example/endpoint/api/v1/redirect?error");
    }

    private String getAuthorizeUrl(String url) {
        return oAuthService.extractAuthCode(url);
    }

    private void onTokenError(Throwable error) {
        view.onLoginFailed();
    }

    @Override
    public void clearSession() {
        dataStore.clearUser();
    }

    @Override
    public void loginWithAuthCode(String url) {
        // The error-redirect check runs only when a view is attached; with no view the URL still
        // goes on to code extraction and the token request.
        if (view != null && isErrorRedirect(url)) {
            view.onLoginFailed();
            return;
        }

        String authCode = getAuthorizeUrl(url);
        Subscription tokenSubscription = oAuthRepository.fetchTokens(authCode)
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .first()
                .subscribe(this::storeTokens, this::onTokenError);

        addSubscription(tokenSubscription);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void relogin(String url) {
        if (view != null && isErrorRedirect(url)) {
            view.onLoginFailed();
            return;
        }

        // The user loaded here is the reference identity that the profile fetched with the new
        // tokens must match in handleReloginResult.
        Subscription userSubscription = userServiceRepository.refreshUserData(false)
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .first()
                .subscribe(userData -> reloginWithCode(url, userData), this::onUserError);

        addSubscription(userSubscription);
    }

    @Override
    protected void onInitialize() {
        // Fills the @Inject fields from the application component; until this runs, every
        // repository and service field is null.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }
}
