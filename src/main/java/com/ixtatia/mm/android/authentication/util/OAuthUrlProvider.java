/*
 * Builds the relative authorize path for a PKCE login and recognizes callback URLs by their exact
 * path and status query value.
 */
package com.ixtatia.mm.android.authentication.util;

import android.net.Uri;

public class OAuthUrlProvider {

    /**
     * The challenge is concatenated as given and declared as S256, to be paired with the code
     * verifier sent later in the token request.
     */
    public static String buildAuthorizeUrl(String codeChallenge) {
        String buildAuthorizeURL = "/oidc10/auth/oauth/v2/authorize?response_type=code"
                + "&client_id=YOUR_CLIENT_ID"
                + "&code_challenge=" + codeChallenge
                + "&code_challenge_method=S256"
                + "&scope=mma:backend:all openid ciam-uid profile email"
                + "&redirect_uri=https://gateway.example/endpoint/api/v1/redirect";

        return buildAuthorizeURL;
    }

    /**
     * Matches only when both the path and the status parameter are exactly equal; a missing status
     * makes equals throw, which is caught and leaves false. For example, path /ciam-callback-auth
     * with status=3001 passes isAuthCallback3001 but not isAuthCallback3.
     */
    private boolean matchesCallback(String url, String path, String status) {
        Uri redirectUri = Uri.parse(url);
        boolean matches = false;

        if (redirectUri.getPath() != null) {
            try {
                matches = redirectUri.getPath().equals(path) && redirectUri.getQueryParameter("status").equals(status);
            } catch (Exception e) {
                // Stays false
            }
        }

        return matches;
    }

    public boolean isAuthCallback3001(String url) {
        return this.matchesCallback(url, "/ciam-callback-auth", "3001");
    }

    public boolean isCiamCallback1003(String url) {
        return this.matchesCallback(url, "/endpoint/api/v1/ciam-callback", "1003");
    }

    public boolean isCiamCallback2000(String url) {
        return this.matchesCallback(url, "/endpoint/api/v1/ciam-callback", "2000");
    }

    public boolean isAuthCallback3(String url) {
        return this.matchesCallback(url, "/ciam-callback-auth", "3");
    }

    public boolean isCiamCallback1002(String url) {
        return this.matchesCallback(url, "/endpoint/api/v1/ciam-callback", "1002");
    }

    public boolean isAuthCallback1(String url) {
        return this.matchesCallback(url, "/ciam-callback-auth", "1");
    }
}
