/*
 * Feeds callback addresses on a local host to OAuthUrlProvider's checks and asserts which of them
 * accept each.
 */
package com.ixtatia.mm.android.authentication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.ixtatia.mm.android.authentication.util.OAuthUrlProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sign-in web page's callbacks that the login web view acts on: a callback matches only its
 * path and its status.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInCallbackTest {

    private final OAuthUrlProvider provider = new OAuthUrlProvider();

    @Test
    public void callbackMatchesPathAndStatus() {
        String agreement = "http://127.0.0.1:9/endpoint/api/v1/ciam-callback?status=2000";

        assertTrue(provider.isCiamCallback2000(agreement));
        assertFalse(provider.isCiamCallback1003(agreement));
        // Status 3001 alone is not enough: the auth check refuses it on the ciam-callback path and
        // accepts it on the ciam-callback-auth path.
        assertFalse(provider.isAuthCallback3001("http://127.0.0.1:9/endpoint/api/v1/ciam-callback?status=3001"));
        assertTrue(provider.isAuthCallback3001("http://127.0.0.1:9/ciam-callback-auth?status=3001"));
    }

    @Test
    public void callbackWithoutStatusMatchesNothing() {
        // The right paths with no status query are refused by both the ciam and the auth checks.
        assertFalse(provider.isCiamCallback2000("http://127.0.0.1:9/endpoint/api/v1/ciam-callback"));
        assertFalse(provider.isAuthCallback1("http://127.0.0.1:9/ciam-callback-auth"));
    }
}
