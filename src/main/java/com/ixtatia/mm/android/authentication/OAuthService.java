/*
 * Keeps the OAuth token pair for the app and hands out an access token that still has more than
 * five minutes left before its valid time. Token data lives in one in-memory OAuthTokenData
 * guarded by the instance lock, and only the refresh token is also written to AppPreferences so it
 * survives a restart. ensureValidToken and getAccessToken either answer at once from memory or
 * start a refresh through OAuthRepository. That refresh retries network failures and clears
 * everything when the grant is rejected. The injected fields are filled by the constructor before
 * any other call.
 */
package com.ixtatia.mm.android.authentication;

import android.support.annotation.VisibleForTesting;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.authentication.model.CiamInvalidGrantException;
import com.ixtatia.mm.android.authentication.repository.OAuthRepository;
import com.ixtatia.mm.android.fobberauthentication.model.OAuthTokenData;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.Strings;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Service which takes care of getting a valid access token.
 * In this service we take care of:
 * -> storing / restoring token data
 * -> refreshing access tokens when needed
 * -> cleanup of invalid token data
 */
public class OAuthService {

    /**
     * Margin of 5 minutes (300000 ms): a token counts as expired once no more than this is left
     * before its valid time.
     */
    @VisibleForTesting
    static final long ACCESS_TOKEN_VALIDITY_MARGIN = TimeUnit.MINUTES.toMillis(5);
    @Inject
    AppPreferences appPreferences;
    @Inject
    OAuthRepository repository;
    private OAuthTokenData tokenData;

    /**
     * Fills appPreferences and repository from the application's component; both stay null until
     * this runs.
     */
    public OAuthService() {
        OscarApplication.getInstance().getOscarComponent()
                .inject(this);
    }

    /**
     * Returns the code query value from a URL with the expected redirect prefix, e.g.
     * "...redirect?code=abc&state=x" gives "abc". Null, empty or non-matching URLs, and URLs
     * without code=, give an empty string.
     */
    public String extractAuthCode(String url) {
        if (!Strings.isNullOrEmpty(url) && url.startsWith("https://gateway.example/endpoint/api/v1/redirect")) {
            String[] ciamCode = url.split("code=");
            // Takes what follows the first code= and cuts it at the next &, so a code with no &
            // after it is kept whole.
            return ciamCode.length > 1 ? ciamCode[1].split("&")[0] : "";
        } else {
            return "";
        }
    }

    /**
     * Data missing an access or refresh token returns false and leaves the current state
     * untouched. Otherwise it replaces the in-memory data, has it compute its access token valid
     * time, and persists only the refresh token, so the access token is held in memory alone.
     */
    @VisibleForTesting
    public synchronized boolean updateTokenData(OAuthTokenData tokenData) {
        if (!isTokenDataValid(tokenData)) {
            return false;
        }
        this.tokenData = tokenData;
        this.tokenData.calculateAccessTokenValidTime();

        appPreferences.setOauthRefreshToken(this.tokenData.getRefreshToken());
        return true;
    }

    /**
     * Prefers the in-memory refresh token and falls back to the persisted one, so a refresh can
     * start after a restart before any token data is loaded; never returns null.
     */
    public synchronized String getRefreshToken() {
        if (tokenData != null && !Strings.isNullOrEmpty(tokenData.getRefreshToken())) {
            return tokenData.getRefreshToken();
        }
        String storedToken = appPreferences.getOauthRefreshToken();
        return storedToken == null ? "" : storedToken;
    }

    /**
     * Only checks that both tokens are present; expiry is not considered here.
     */
    public boolean isTokenDataValid(OAuthTokenData tokenData) {
        if (tokenData == null
                || Strings.isNullOrEmpty(tokenData.getAccessToken())
                || Strings.isNullOrEmpty(tokenData.getRefreshToken())
                ) {
            return false;
        }
        return true;
    }


    /**
     * After this, isAuthenticated is false and ensureValidToken fails until new token data is set.
     */
    public synchronized void clearTokens() {
        tokenData = null;
        appPreferences.setOauthRefreshToken("");
    }

    /**
     * Will request a new OAuth access token if the current one is not set or is expired.
     */
    public synchronized Observable ensureValidToken() {
        // Fast path: one emission and no network call when the access token is outside the margin
        // and a refresh token exists.
        if (isAuthenticated()) {
            return Observable.just(new Object());
        }
        // With no refresh token in memory or storage no refresh can be tried, so the caller gets
        // an immediate error.
        if (Strings.isNullOrEmpty(getRefreshToken())) {
            Logger.error(OAuthService.class.getSimpleName() + ": Error due to refresh token being not valid anymore!");
            return Observable.error(new Throwable("Refresh token is not valid!"));
        }

        // Fed by the refresh chain below: one emission then completion on success, otherwise an
        // error after at most three attempts.
        PublishSubject<Object> subject = PublishSubject.create();
        refreshAccessToken(3, subject);
        return subject;
    }


    /**
     * Emits the current access token once a valid one is ensured (refreshing it if needed).
     */
    public Observable<String> getAccessToken() {
        // The token is read only after ensureValidToken emits, so it reflects data stored by a
        // refresh that just finished.
        return ensureValidToken().map(ignored -> getTokenData().getAccessToken());
    }

    public synchronized OAuthTokenData getTokenData() {
        return tokenData;
    }

    public synchronized boolean isAuthenticated() {
        // Both are needed: a valid access token without a refresh token still counts as
        // unauthenticated.
        return isAccessTokenValid()
                && hasRefreshToken();
    }

    /**
     * A missing valid time counts as invalid, which also keeps a null from reaching the long
     * parameter below.
     */
    private boolean isAccessTokenValid() {
        if (tokenData == null
                || Strings.isNullOrEmpty(tokenData.getAccessToken())
                || tokenData.getAccessTokenValidTime() == null) {
            return false;
        }
        return !isAccessTokenExpired(tokenData.getAccessTokenValidTime());
    }

    /**
     * access token needs to be refreshed if it has no more than {@link #ACCESS_TOKEN_VALIDITY_MARGIN} msecs left until expiry
     *
     * @return true if the token is expired (if no more than the accepted margin time is left).
     */
    private boolean isAccessTokenExpired(long accessTokenValidForTimestamp) {
        // Example: a valid time 4 minutes ahead gives 240000 <= 300000, so expired; 6 minutes
        // ahead gives 360000, not expired. Both sides are UTC epoch milliseconds.
        return accessTokenValidForTimestamp - DateTime.now(DateTimeZone.UTC).getMillis() <= ACCESS_TOKEN_VALIDITY_MARGIN;
    }

    private boolean hasRefreshToken() {
        return tokenData != null && !Strings.isNullOrEmpty(tokenData.getRefreshToken());
    }


    /**
     * Each call is one attempt and retryCount counts the attempts left: starting at 3, three
     * network failures go 3, 2, 1, and the call with 0 emits the final error. The refresh token is
     * re-read on every attempt, so one cleared in the meantime stops the retries.
     */
    private void refreshAccessToken(int retryCount, PublishSubject<Object> subject) {
        if (retryCount != 0 && !Strings.isNullOrEmpty(getRefreshToken())) {
            repository.refreshTokens(getRefreshToken()).subscribe(tokenData -> onTokenDataLoaded(subject, tokenData), throwable -> handleRefreshError(subject, retryCount, throwable));
            return;
        }
        Logger.error(OAuthService.class.getSimpleName() + ": Failure can not load new access token with refreshToken");
        subject.onError(new Throwable("Failure can not load new access token with refreshToken"));
        subject.onCompleted();
    }

    /**
     * An invalid grant means the refresh token was rejected, so tokens are cleared and the error
     * passed on without retry; any other error is retried with one fewer attempt.
     */
    private void handleRefreshError(PublishSubject<Object> subject, int retryCount, Throwable throwable) {
        if (throwable instanceof CiamInvalidGrantException) {
            Logger.error(OAuthService.class.getSimpleName() + ": Failure session was expired bevause of invalid refresh token");
            clearTokens();
            subject.onError(throwable);
            subject.onCompleted();
        } else {
            Logger.error(OAuthService.class.getSimpleName() + ": Network Error while fetching tokens " + throwable.getMessage() + " retry again: " + retryCount);
            refreshAccessToken(retryCount - 1, subject);
        }
    }

    /**
     * Valid data is stored before the emission, so getAccessToken's map reads the new token; data
     * missing a token fails the subject and the previous state is kept.
     */
    private void onTokenDataLoaded(PublishSubject<Object> subject, OAuthTokenData tokenData) {
        if (updateTokenData(tokenData)) {
            Logger.debug(OAuthService.class.getSimpleName() + ": Successfully update token");
            subject.onNext(new Object());
        } else {
            Logger.error(OAuthService.class.getSimpleName() + ": Token data are invalid");
            subject.onError(new Throwable("Token data are invalid"));
        }
        subject.onCompleted();
    }

    /**
     * Blanks only the in-memory access token, so the next ensureValidToken refreshes; the refresh
     * token is untouched. Does nothing before any token data exists.
     */
    public void invalidateAccessToken() {
        if (tokenData == null) {
            return;
        }
        tokenData.setAccessToken("");
    }

    /**
     * Sets the valid time to now, leaving 0 ms, which is within the margin, so the token counts as
     * expired and the next ensureValidToken refreshes.
     */
    public void resetAccessTokenValidTime() {
        if (tokenData == null) {
            return;
        }
        tokenData.setAccessTokenValidTime(DateTime.now(DateTimeZone.UTC).getMillis());
    }

    /**
     * Blanks the refresh token in memory and in preferences, so isAuthenticated turns false;
     * unlike clearTokens, the access token stays in tokenData.
     */
    public void invalidateRefreshToken() {
        if (tokenData == null || appPreferences == null) {
            return;
        }
        tokenData.setRefreshToken("");
        appPreferences.setOauthRefreshToken("");
    }

    /**
     * Replaces the first character of the stored refresh token with the next character code, e.g.
     * "abc" becomes "bbc", and writes the result to memory and preferences. Does nothing without
     * token data or a stored token.
     */
    public void shiftRefreshToken() {
        if (tokenData == null || appPreferences == null) return;
        String token = appPreferences.getOauthRefreshToken();
        if (Strings.isNullOrEmpty(token)) return;

        char first = token.charAt(0);
        first = (char) (first + 1);

        String newToken = first + token.substring(1);
        tokenData.setRefreshToken(newToken);
        appPreferences.setOauthRefreshToken(newToken);

    }

    /** The same as isAuthenticated (the names some screens ask by). */
    public boolean isLoggedIn() {
        return isAuthenticated();
    }

    public boolean hasValidToken() {
        return isAuthenticated();
    }
}
