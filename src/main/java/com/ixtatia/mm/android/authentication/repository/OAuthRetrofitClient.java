/*
 * Declares the two asynchronous token-endpoint POSTs used by the OAuth repository: one exchanges
 * an auth code together with its PKCE code verifier, the other exchanges a refresh token. Grant
 * type, redirect and client id are fixed in each path, and results arrive through the
 * ResponseCallback.
 */
package com.ixtatia.mm.android.authentication.repository;

import retrofit.ResponseCallback;
import retrofit.http.POST;
import retrofit.http.Query;

public interface OAuthRetrofitClient {

    @POST("/oidc10/auth/oauth/v2/token?grant_type=authorization_code&redirect_uri=https://gateway.example/endpoint/api/v1/redirect&client_id=YOUR_CLIENT_ID")
    void getTokens(
            @Query("code_verifier") String codeVerifier,
            @Query("code") String authCode,
            ResponseCallback responseCallback);

    @POST("/oidc10/auth/oauth/v2/token?grant_type=refresh_token&redirect_uri=https://gateway.example/endpoint/api/v1/redirect&client_id=YOUR_CLIENT_ID")
    void refreshTokens(
            @Query("refresh_token") String refreshToken,
            ResponseCallback responseCallback);

}
