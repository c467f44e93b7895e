package com.ixtatia.mm.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtatia.mm.android.analytics.BaseAnalytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Resolves redirects by loading a URL in an offscreen WebView and emitting the URL of the page
 * that finishes loading.
 */
public class UrlUtils {

    private Observable<String> loadWithTimeout(
            BehaviorSubject<String> resolved,
            WebView webView,
            String url,
            Handler handler,
            Runnable timeoutCall
    ) {
        // load url in WebView and update url on webView callback
        webView.getSettings().setJavaScriptEnabled(true);
        // a shared link's host is moved onto the back-end setting when present (BackendHost)
        webView.loadUrl(BackendHost.resolve(url));
        // runnable to time out webView request
        handler.postDelayed(timeoutCall, 25000);
        return resolved;
    }

    private static void finishWithEmpty(BehaviorSubject resolved, WebView webView){
        resolved.onNext("");
        resolved.onCompleted();
        webView.destroy();
    }

    private static void abortLoad(BehaviorSubject resolved, WebView webView){
        resolved.onNext("");
        resolved.onCompleted();
        webView.destroy();
    }

    /**
     * Parses trips url to extract base uri and apiKey
     *
     * @param url url for parsing
     * @return Pair(baseUri, apiKey)
     */
    public Pair<String,String> parseTripsUrl(String url) {
        if (url == null){
            return new Pair<>(null, null);
        }

        Uri uri = Uri.parse(url);

        String base = uri.getHost() + uri.getPath();
        String apiKey = uri.getQueryParameter("apikey");

        if (uri.getHost() != null && apiKey != null) {
            base = base.replace("/v1/trips", "");
            base = BackendHost.resolve("https://" + base);
            return new Pair<>(base,apiKey);
        } else {
            return new Pair<>(null,null);
        }
    }

    public Observable<String> fetchResolvedUrl(Activity activity, String url){

        // A BehaviorSubject replays the last value, so a subscriber arriving after the page
        // finished still receives the URL.
        final BehaviorSubject<String> resolved = BehaviorSubject.create();
        final WebView webView = new WebView(activity);
        webView.clearCache(true);
        // The Handler binds to the calling thread's Looper, so this must be called from a thread
        // that has one.
        final Handler handler = new Handler();
        Runnable timeoutCall = () -> finishWithEmpty(resolved, webView);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                resolved.onNext(url);
                resolved.onCompleted();
                handler.removeCallbacks(timeoutCall);
                webView.destroy();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                resolved.onNext("");
                resolved.onCompleted();
                handler.removeCallbacks(timeoutCall);
                webView.destroy();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeping navigation inside this WebView means onPageFinished reports the
                // redirected URL instead of a browser opening.
                view.loadUrl(url);
                return true;
            }
        });

        return loadWithTimeout(resolved,webView,url,handler,timeoutCall);
    }

    /**
     * this fetches the first non-shortUrl from a given url by following any shortUrls and the regex to filter for http(s)
     * @param activity current activity
     * @param url initial url to start from
     * @param secure if http or https is needed
     * @return emits the final non-shortUrl or empty in case of Failure
     */
    public Observable<String> fetchFinalUrl(Activity activity, String url, boolean secure) {
        BehaviorSubject<String> resolved = BehaviorSubject.create();
        WebView webView = new WebView(activity);
        webView.clearCache(true);
        Handler handler = new Handler();
        Runnable timeoutCall = () -> abortLoad(resolved,webView);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String page) {
                super.onPageFinished(view, page);
                // Each page containing "shorturl" is loaded again and re-arms the timer. There is
                // no hop limit, so a chain ends only on a non-short page, an error or the timeout.
                if (page.contains("shorturl")){
                    loadWithTimeout(resolved,webView,page,handler,timeoutCall);
                } else {
                    resolved.onNext(page);
                    resolved.onCompleted();
                    handler.removeCallbacks(timeoutCall);
                    webView.destroy();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                resolved.onNext("");
                resolved.onCompleted();
                handler.removeCallbacks(timeoutCall);
                webView.destroy();
            }
        });

        // Loads from the first scheme match to the end of the input, so any text before it is
        // dropped. With no match, "" is loaded.
        Pattern pattern = Pattern.compile(secure ? "https://.*$" : "https?://.*$");
        Matcher matcher = pattern.matcher(url);
        final String urlInput = matcher.find() ? matcher.group() : "";
        return loadWithTimeout(resolved,webView,urlInput,handler,timeoutCall);
    }

    /**
     * Attempts opening {@code uri} and tracking it to analytics.
     * @param originView The context used to start the activity
     * @param uri The URI to launch
     * @param traceSource Tracer object
     * @param traceAction The action passed to {@link BaseAnalytics#trackActionWithSuffix} or
     * {@link BaseAnalytics#trackActionWithDetail}
     * @param traceDetail If not null, {@link BaseAnalytics#trackActionWithDetail} will be
     * called instead of {@link BaseAnalytics#trackActionWithSuffix}
     */
    public void openUri(Context originView, Uri uri, BaseAnalytics traceSource, String traceAction, String traceDetail) {
        // If no installed app handles the URI, the tap is ignored and tracking is skipped.
        try {
            originView.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            return;
        }
        if (traceSource != null) {
            if(traceDetail != null) {
                traceSource.trackActionWithDetail(traceAction, uri.toString(), traceDetail);
            }
            else {
                traceSource.trackActionWithSuffix(traceAction, uri.toString());
            }
        }
    }

    /**
     * Parses locale url to extract base uri and locale
     *
     * @param url for parsing
     * @return Pair(baseUri, Locale)
     */
    public Pair<String, String> parseLocaleUrl(String url) {
        if (url == null) {
            return new Pair<>(null, null);
        }

        Uri uri = Uri.parse(url);

        String base = uri.getHost() + uri.getPath();
        String locale = uri.getQueryParameter("locale");

        if (base != null && locale != null) {
            // Always uses https, keeps the full path and drops any other query parameters.
            base = "https://" + base;
            return new Pair<>(base, locale);
        }

        return new Pair<>(null, null);
    }
}
