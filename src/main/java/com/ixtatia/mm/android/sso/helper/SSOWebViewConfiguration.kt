/*
 * Immutable settings for opening a page in the SSO WebView; @JvmOverloads gives Java callers
 * constructors that leave out the trailing defaults: authenticated, third-party cookies off and no
 * request code.
 */
package com.ixtatia.mm.android.sso.helper

class SSOWebViewConfiguration @JvmOverloads constructor(val url: String,
                                                        val urlTitleResId: Int,
                                                        val controlType: Int,
                                                        val analyticsTag: String,
                                                        val isAuthenticated: Boolean = true,
                                                        val isThirdPartyCookiesAllowed: Boolean = false,
                                                        val requestCode: Int? = null)
