/*
 * Adds a User-Agent header to every request, and a bearer access token to those that need one,
 * refreshing tokens through OAuthService. For authorized calls, a 401 or 403 leads to one retry
 * with a forcibly refreshed token, unless the JSON body marks a special case or the URL is
 * whitelisted. A 426 response opens the mandatory update dialog and aborts with
 * ForceAppUpdateException. When no usable token can be had, the login screen is started at most
 * once per instance, tracked by loginShown.
 */
package com.ixtatia.mm.android.authentication.http.interceptor;

import android.os.Build;

import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.authentication.view.LoginActivity;
import com.ixtatia.mm.android.onboarding.UpdateApplicationActivity;
import com.ixtatia.mm.android.util.ForceAppUpdateException;
import com.ixtatia.mm.android.util.Strings;

import java.io.IOException;

import lombok.SneakyThrows;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.pmw.tinylog.Logger;

public class OauthRequestInterceptor implements Interceptor {

    private OAuthService oAuthService;
    /**
     * Set to true once login has been started and never reset in this class, so later failures on
     * the same instance neither log nor start login again.
     */
    private boolean loginShown;

    public OauthRequestInterceptor(OAuthService oAuthService) {
        this.oAuthService = oAuthService;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Combines the fixed app version and build number with the device release, manufacturer,
        // product and incremental build. The result is placed after the fixed prefix in the header
        // below.
        String userAgent = "2.15.4+783 (Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.PRODUCT + " Build/" + Build.VERSION.INCREMENTAL + ")";
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder()
                    .addHeader("User-Agent", String.format("CarCompanion/%s", userAgent));

            if (needsOauthHeader(original)) {
                addAuthHeader(requestBuilder, isPinResetRequest(original));
                Response response = chain.proceed(requestBuilder.build());
                final int actualHttpStatus = response.code();

                // string() consumes the body, so a new body is built from the same text and media
                // type to keep the response readable for callers.
                if (response.header("content-type") != null && response.header("content-type").contains("application/json") && response.body() != null) {
                    // Checking response body for special conditions when we dont want to refresh the token
                    String bodyToCheck = response.body().string();
                    final MediaType mediaType = response.body().contentType();
                    ResponseBody body = ResponseBody.create(mediaType, bodyToCheck);
                    response = response.newBuilder().body(body).code(actualHttpStatus).build();

                    // A JSON body containing "code" with status 403 or 409 is returned as is, with
                    // no token refresh or retry.
                    if (bodyToCheck.contains("code") && (actualHttpStatus == 403 || actualHttpStatus == 409)) {
                        return response;
                    }
                }

                // A 401 or 403 without that marker goes to handleUnauthorized. The response it
                // returns skips checkForceUpdate.
                if (actualHttpStatus == 401 || actualHttpStatus == 403) {
                    return handleUnauthorized(response, chain, requestBuilder);
                }

                checkForceUpdate(response);

                return response;
            }

            // Requests that need no token are sent with only the User-Agent added, but they are
            // still checked for 426.
            Response response = chain.proceed(requestBuilder.build());
            checkForceUpdate(response);
            return response;
    }

    @SneakyThrows
    private void checkForceUpdate(Response response) {
        if (response.code() == 426) {
            UpdateApplicationActivity.start(UpdateApplicationActivity.DialogFlavor.MANDATORY);

            response.close();
            throw new ForceAppUpdateException("This version of the app is obsolete");
        }
    }

    /**
     * Refreshes tokens first, then adds the bearer header. If the token data or the access token
     * is missing, login is shown and the request continues with no authorization header. The ID
     * token header is added only when asked for, as on PIN reset paths, and only when one exists.
     */
    private void addAuthHeader(Request.Builder request, boolean addIDToken) {
        logStep("Step 1: add OAuth header");
        refreshTokensIfNeeded();

        if (oAuthService.getTokenData() == null || Strings.isNullOrEmpty(oAuthService.getTokenData().getAccessToken())) {
            showLogin("Show Login because of getting Invalid Grant Error from CIAM during refreshing of AccessToken");
            return;
        }

        request.addHeader("authorization", "Bearer " + oAuthService.getTokenData().getAccessToken());
        if (addIDToken && oAuthService.getTokenData().getIdToken() != null) {
            request.addHeader("X-ID_Token", oAuthService.getTokenData().getIdToken());
        }
    }

    /**
     * Synchronized so that concurrent requests through this instance run the validity check and
     * refresh one at a time. ensureValidToken is blocked on until its first item. A null or empty
     * result is only logged, and addAuthHeader then checks the token data itself.
     */
    private synchronized void refreshTokensIfNeeded() {
        logStep("Step 2: check token validity");
        if (!oAuthService.isAuthenticated()) {
            logStep("Step 3: try to refresh tokens");

            if (Strings.isNullOrEmpty(oAuthService.getRefreshToken())) {
                showLogin("Show Login because of no refresh Token was found");
                return;
            }

            if (oAuthService.ensureValidToken().toBlocking().firstOrDefault(null) == null) {
                logStep("Step 4: Error while refresh tokens");
            }
        }
    }

    private void showLogin(String reason) {
        if (loginShown) {
            return;
        }

        Logger.error(reason);
        loginShown = true;
        LoginActivity.startFreshLogin(true);
    }


    /**
     * Whitelisted URLs get the original 401 or 403 back. Otherwise the access token is
     * invalidated, the header is rebuilt, the old response is closed and the request is sent once
     * more. A missing refresh token shows login but still goes on to that retry. The retried
     * response is returned without another status check, so each call is retried at most once.
     */
    private Response handleUnauthorized(Response response, Chain chain, Request.Builder requestBuilder) throws IOException {
        boolean isWhitelistedUrl = isWhitelistedUrl(response.request().url().toString());

        if (isWhitelistedUrl) {
            return response;
        }

        if (Strings.isNullOrEmpty(oAuthService.getRefreshToken())) {
            showLogin("Showing login page due to unauthorized while requesting" + response.request().url().toString() + "and invalid RefreshToken");
        }

        Logger.error("{} while fetching {}. AccessToken will be force refreshed.", response.code(), response.request().url().toString());
        oAuthService.invalidateAccessToken();

        requestBuilder.removeHeader("authorization");
        addAuthHeader(requestBuilder, isPinResetRequest(response.request()));

        response.close();
        return chain.proceed(requestBuilder.build());
    }

    /**
     * Substring checks on the full URL string, so a match anywhere in it, including the query,
     * counts as whitelisted.
     */
    private boolean isWhitelistedUrl(String url) {
        boolean isProductionSuiteCall = url.contains("production-suite");
        boolean isNewsfeedRequest = url.contains("api/v2/newsfeed");
        boolean isNewsletterCategory = url.contains("mmp-newsletter-rest/v1/news-categories");
        boolean isNewsletterCount = url.contains("mmp-inbox-rest/v2/messages/users/current/count");
        boolean isChargeSpaceRequest = url.contains("oaa/v1/spaces");
        boolean isFreeSpaceRequest = url.contains("search/mb/v1/free-spots");
        return isProductionSuiteCall || isNewsfeedRequest || isNewsletterCategory || isNewsletterCount || isChargeSpaceRequest || isFreeSpaceRequest;
    }

    private boolean isPinResetRequest(Request request) {
        return request.url().encodedPath().contains("/user/pin/reset");
    }

    private void logStep(String step) {
        Logger.info( "OAuthRequest: Thread " + Thread.currentThread().getId() , " - " + step);
    }

    /**
     * No token is added for newsfeed, orders-user and "/endpoint/" paths, for the token endpoint
     * itself, or when an authorization header is already present. For example,
     * "/api/v1/orders/user/42" is sent without a bearer token.
     */
    boolean needsOauthHeader(Request original) {
        boolean isNewsfeedRequest = original.url().encodedPath().contains("/newsfeed");
        boolean isOrdersUserRequest = original.url().encodedPath().contains("/orders/user/");
        boolean isEndpointRequest = original.url().encodedPath().startsWith("/endpoint/");
        boolean isServiceTokenRequest = original.url().encodedPath().contains("/oidc10/auth/oauth/v2/token");
        boolean isExistingAuthorizationHeaderFound = null != original.header("authorization");

        return !isNewsfeedRequest && !isOrdersUserRequest && !isEndpointRequest && !isServiceTokenRequest && !isExistingAuthorizationHeaderFound;
    }

}
