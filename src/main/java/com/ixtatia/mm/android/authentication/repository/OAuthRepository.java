/*
 * Exchanges an auth code or a refresh token for OAuth tokens and shares one in-flight request
 * among callers. fetchTokens and refreshTokens share one flag: the first caller creates a new
 * subject and sends the request, and any caller during that request gets the same subject back.
 * The callback then either emits the tokens, publishes them to the token shipper and saves a
 * bearer header, or sends the error to the subject and the shipper. setRetrofitClientFactory must
 * be called before either request method.
 */
package com.ixtatia.mm.android.authentication.repository;

import com.ixtatia.mbparkingkit.util.ParkingPreferences;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.authentication.model.CiamInvalidGrantException;
import com.ixtatia.mm.android.authentication.model.OAuthErrorResponse;
import com.ixtatia.mm.android.fobberauthentication.OAuthTokenShipper;
import com.ixtatia.mm.android.fobberauthentication.model.OAuthTokenData;
import com.ixtatia.mm.android.util.PKCEUtil;
import com.ixtatia.mm.android.util.Strings;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.pmw.tinylog.Logger;

import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * When using the PublishSubject it is possible to miss data that was published before we started to listen.
 */
public class OAuthRepository {
    private ObjectMapper objectMapper;
    private PublishSubject<OAuthTokenData> tokenSubject;
    /**
     * True from a successful compareAndSet in a request method until the callback reaches
     * onTokensReceived or onTokenFailure.
     */
    private AtomicBoolean requestInProgress = new AtomicBoolean(false);

    private RetrofitClientFactory retrofitClientFactory;

    public OAuthRepository(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    /**
     * Returns CiamInvalidGrantException, carrying the description, when the JSON error body has
     * error equal to invalid_grant. Any other error code, an unreadable body or a missing response
     * is logged and yields the original RetrofitError.
     */
    private Throwable toAuthError(RetrofitError error) {
        try {
            TypedInput body = error.getResponse().getBody();
            OAuthErrorResponse errorResponse = objectMapper.readValue(body.in(), OAuthErrorResponse.class);
            if (null != errorResponse && !Strings.isNullOrEmpty(errorResponse.getError()) && errorResponse.getError().equals("invalid_grant")) {
                return new CiamInvalidGrantException(errorResponse.getErrorDescription());
            }
        } catch (Exception ex) {
            Logger.error(OAuthRepository.class.getSimpleName() + " threw a " + ex.getClass().getSimpleName() + " with message " + ex.getMessage());
        }
        return error;
    }

    private ResponseCallback createTokenCallback() {
        return new ResponseCallback() {
            @Override
            public void success(Response response) {
                OAuthTokenData newTokens;
                try {
                    newTokens = objectMapper.readValue(response.getBody().in(), OAuthTokenData.class);
                    // A body that parses to null is treated as a failure, so subscribers are not
                    // sent a null token object.
                    if (newTokens == null) {
                        logFailure(new NullPointerException());
                    } else {
                        Logger.info(OAuthRepository.class.getSimpleName() + ": Successfully fetched new OAuthData Tokens " + newTokens);
                        onTokensReceived(newTokens);
                    }
                } catch (IOException e) {
                    logFailure(e);
                }
            }

            private void logFailure(Exception exception) {
                Logger.error("Failure when trying to fetched new OAuthData Tokens: ", exception);
                onTokenFailure(exception);
            }

            @Override
            public void failure(RetrofitError error) {
                onTokenFailure(toAuthError(error));
            }
        };
    }

    private void onTokensReceived(OAuthTokenData newTokens) {
        // The flag is cleared before emitting, so a subscriber that starts another request in
        // reaction gets a fresh subject instead of this one.
        requestInProgress.set(false);
        tokenSubject.onNext(newTokens);
        OAuthTokenShipper.INSTANCE.publishTokenUpdate(newTokens, OAuthRepository.this);
        if(newTokens != null){
            ParkingPreferences preferences = ParkingPreferences.Companion.getInstance(OscarApplication.getInstance().getApplicationContext());
            // For example, access token abc is stored as "Bearer abc".
            preferences.setAuthToken("Bearer "+newTokens.getAccessToken());
        }
    }

    private void onTokenFailure(Throwable exception) {
        requestInProgress.set(false);
        // onError ends this subject, so the next request needs a new one, which is created only
        // after the flag reset above.
        tokenSubject.onError(exception);
        OAuthTokenShipper.INSTANCE.publishTokenError(exception, OAuthRepository.this);
    }

    public Observable<OAuthTokenData> fetchTokens(String authCode) {
        // While a request runs, the current subject is returned without a new call, even when the
        // running request is a refresh and this one is a code exchange.
        if (requestInProgress.compareAndSet(false, true)) {
            tokenSubject = PublishSubject.create();

            retrofitClientFactory.getOAuthRetrofitClient().getTokens(PKCEUtil.getCodeVerifier(), authCode, createTokenCallback());
        }

        return tokenSubject;
    }

    public void setRetrofitClientFactory(RetrofitClientFactory retrofitClientFactory) {
        this.retrofitClientFactory = retrofitClientFactory;
    }

    public Observable<OAuthTokenData> refreshTokens(String refreshToken) {
        if (requestInProgress.compareAndSet(false, true)) {
            tokenSubject = PublishSubject.create();

            retrofitClientFactory.getOAuthRetrofitClient().refreshTokens(refreshToken, createTokenCallback());
        }

        return tokenSubject;
    }
}
