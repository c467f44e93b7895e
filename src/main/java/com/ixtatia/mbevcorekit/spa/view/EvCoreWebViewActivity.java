/*
 * Shows the URL passed in the launching intent in a WebView, under a toolbar whose title follows
 * the page title and which has close and reload buttons. The WebViewClient steers navigation.
 * Links prefixed alipay or weixin go to an external app. Other links are loaded in place with a
 * fixed Referer header. A page starting on a URL containing "/spa/goback" notifies the interactor
 * and closes the activity. Uploads form a chain: onShowFileChooser stores the page's callback and
 * asks for camera permission if needed, launchIntentForCaptureImage opens a gallery-or-camera
 * chooser, and onActivityResult or a refused permission answers the stored callback. Web
 * permission requests are granted only when their origin matches the loaded URL.
 */
package com.ixtatia.mbevcorekit.spa.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.spa.interactor.EvCoreWebViewInteractor;
import com.ixtatia.mbevcorekit.util.EvEmspPreferences;
import com.ixtatia.mbevcorekit.util.StringsUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class EvCoreWebViewActivity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Callers put the page URL under this key; when it is missing or empty, onCreate loads
     * nothing.
     */
    public static final String BUNDLE_KEY_WEB_VIEW_URL = "web_view_url";
    /**
     * Fallback FileProvider authority, used when the preference gives none; it must match a
     * provider the app declares, or getUriForFile cannot resolve the photo file.
     */
    public static final String AUTHORITY = "com.ixtatia.evcore.fileprovider";
    /**
     * Sent as the Referer header on every navigation that shouldOverrideUrlLoading reloads itself.
     */
    private static final String BASE_URL_FOR_REFERER = "https://ev-charging.example";
    private static final String REFERER = "Referer";
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1;
    /**
     * Tags the chooser started by launchIntentForCaptureImage; the permission code above is the
     * one matched in onRequestPermissionsResult.
     */
    private static final int CAMERA_IMAGE_REQUEST_CODE = 2;
    /**
     * Set before each chooser launch; onActivityResult falls back to it when the result carries no
     * data string, so it must survive until the result arrives.
     */
    public Uri capturedImageURI = null;
    /**
     * The page's pending upload callback from onShowFileChooser; it is answered from
     * onActivityResult or a refused permission, so it must be set before either runs.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private WebView webView;
    private TextView webViewTitle;
    /**
     * Stays null when the intent has no URL, and then both the reload button and origin checks
     * treat the page as not loaded.
     */
    private String url;

    /**
     * Only names the file ("img_<millis>.jpg" in the app's private files dir) without creating it;
     * the camera app writes it through the URI handed to it.
     */
    private File createImageFileForSavingCapturedPhoto()
    {
        String fileName = "img_" + System.currentTimeMillis() + ".jpg";
        return new File(getFilesDir(), fileName);
    }

    /**
     * resolveActivity finds whether any installed app handles ACTION_VIEW for this URL; without
     * that check startActivity would throw when none does, so a toast is shown instead.
     */
    private void CheckAndLaunchThirdPartyApp(String url)
    {
        //check if url present and launch third party app
        Intent anotherApplicationIntent = new Intent(Intent.ACTION_VIEW);
        anotherApplicationIntent.setData(Uri.parse(url));
        if (anotherApplicationIntent.resolveActivity(getPackageManager()) != null)
        {
            startActivity(anotherApplicationIntent);
        }
        else
        {
            Toast.makeText(this, "Application Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    private Intent getImageSelectionIntent()
    {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream, and the type
        // limits it to images.
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        return i;
    }

    /**
     * Must run after setContentView so the views exist; the activity is the click listener for
     * both toolbar images, and onClick tells them apart by id.
     */
    private void initWebView()
    {
        webView = (WebView) findViewById(R.id.web_view);
        webViewTitle = (TextView) findViewById(R.id.ev_core_my_transaction_toolbar_title);
        ImageView imgViewRefresh = (ImageView) findViewById(R.id.my_transaction_toolbar_info);
        ImageView imgViewBack = (ImageView) findViewById(R.id.ev_core_back_button);
        imgViewRefresh.setImageResource(R.drawable.icon_reload);
        imgViewBack.setImageResource(R.drawable.icon_close_white);
        imgViewRefresh.setOnClickListener(this);
        imgViewBack.setOnClickListener(this);
        webViewTitle.setText("");
        // Pinch zoom stays on while the on-screen zoom buttons are hidden, and wide viewport with
        // overview mode fits the page to the screen width.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setDisplayZoomControls(false);

        // setMixedContentMode exists from LOLLIPOP on; NEVER_ALLOW blocks plain-http resources
        // inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                if (StringsUtil.isNullOrEmpty(url))
                {
                    return;
                }

                if (url.toLowerCase().contains("/spa/goback"))
                {
                    notifyWebViewBackClicked();
                    finish();
                }

                if (isUrlContainsWeChatLink(url))
                {
                    CheckAndLaunchThirdPartyApp(url);
                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                webViewTitle.setText(view.getTitle());
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {

                // Returning true keeps the WebView from loading the URL itself; payment-app
                // schemes are handed off instead.
                if (isUrlContainsAliPayLink(url) || isUrlContainsWeChatLink(url))
                {
                    CheckAndLaunchThirdPartyApp(url);
                    return true;
                }
                else
                {
                    // Other URLs are reloaded by hand only so the Referer header can be added;
                    // both branches return true.
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put(REFERER, BASE_URL_FOR_REFERER);
                    view.loadUrl(url, extraHeaders);
                }

                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public void onPermissionRequest(final PermissionRequest request)
            {
                // PermissionRequest's origin and grant calls need LOLLIPOP; on older devices the
                // request is neither granted nor denied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (isOriginOfLoadedUrl(request.getOrigin()))
                    {
                        // Grants every resource asked for, such as camera and microphone, once the
                        // origin matches.
                        request.grant(request.getResources());
                    }
                    else
                    {
                        request.deny();
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title)
            {
                super.onReceivedTitle(view, title);

                // Empty titles are skipped so the last non-empty title stays shown.
                if (StringsUtil.isNullOrEmpty(title))
                {
                    return;
                }

                webViewTitle.setText(title);
            }

            @Override
            public boolean onShowFileChooser(final WebView mWebView, final ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams)
            {

                // Kept for a later answer from onActivityResult or onRequestPermissionsResult;
                // returning true tells the WebView that answer will come.
                mFilePathCallback = filePathCallback;
                // When permission is missing, the flow pauses here and resumes in
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(EvCoreWebViewActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_DENIED)
                {
                    ActivityCompat.requestPermissions(EvCoreWebViewActivity.this, new String[]{Manifest.permission
                            .CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
                }
                else
                {
                    launchIntentForCaptureImage();
                }


                return true;
            }
        });
    }

    private boolean isOriginOfLoadedUrl(Uri origin)
    {
        if (origin == null || StringsUtil.isNullOrEmpty(url))
        {
            return false;
        }
        Uri loaded = Uri.parse(url);
        return origin.getScheme() != null && origin.getScheme().equalsIgnoreCase(loaded.getScheme())
                && origin.getHost() != null && origin.getHost().equalsIgnoreCase(loaded.getHost())
                && origin.getPort() == loaded.getPort();
    }

    private void notifyWebViewBackClicked()
    {
        // Forwards to the interactor singleton so its listener learns that the page asked to go
        // back.
        EvCoreWebViewInteractor.getInstance().notifyWebViewBackClicked();

    }

    public boolean isUrlContainsAliPayLink(String url)
    {
        if (StringsUtil.isNullOrEmpty(url))
        {
            return false;
        }

        return url.startsWith("alipay") || url.startsWith("alipays");
    }

    public boolean isUrlContainsWeChatLink(String url)
    {
        if (StringsUtil.isNullOrEmpty(url))
        {
            return false;
        }

        return url.startsWith("weixin") || url.startsWith("weixin://wap/pay?");
    }

    public void launchIntentForCaptureImage()
    {

        File imageFile = createImageFileForSavingCapturedPhoto();

        // A non-empty authority from preferences overrides the built-in AUTHORITY.
        String authority = StringsUtil.isNullOrEmpty(EvEmspPreferences.getInstance(this).getFileProviderAuthority()) ?
                AUTHORITY : EvEmspPreferences.getInstance(this).getFileProviderAuthority();
        // From LOLLIPOP on the camera gets a content URI from FileProvider; older devices get a
        // plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            capturedImageURI = FileProvider.getUriForFile(this,
                    authority, imageFile);
        }
        else
        {
            capturedImageURI = Uri.fromFile(imageFile);
        }

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageURI);

        Intent i = getImageSelectionIntent();

        // Create file chooser intent
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        // Gallery picker as the main chooser target
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        // Offer camera capture as an additional option
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});

        // The chosen image, or the cancellation, comes back through onActivityResult.
        startActivityForResult(chooserIntent, CAMERA_IMAGE_REQUEST_CODE);

    }

    /**
     * Builds the answer for the page. RESULT_OK with a data string gives the picked item.
     * RESULT_OK without one gives the captured photo's URI. Any other result gives null, meaning
     * nothing chosen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Uri[] filePathCallbackResult = null;
        if (resultCode == RESULT_OK)
        {
            // A gallery pick returns its content URI as the data string; a camera capture written
            // to EXTRA_OUTPUT usually returns none, which leads to the fallback below.
            String dataString = "";
            if (data != null)
            {
                if ((dataString = data.getDataString()) != null)
                {

                    filePathCallbackResult = new Uri[] {Uri.parse(dataString) };
                }
            }

            // No picked content, so the result is the captured photo
            if (filePathCallbackResult == null)
            {
                filePathCallbackResult = new Uri[] {capturedImageURI};
            }

        }

        // The callback is answered on every path, with null when cancelled, so the page's file
        // input is not left waiting.
        if (filePathCallbackResult != null)
        {
            mFilePathCallback.onReceiveValue(filePathCallbackResult);
        }
        else
        {
            mFilePathCallback.onReceiveValue(null);
        }

    }

    @Override
    public void onClick(View view)
    {
        // The close button finishes without notifying the interactor, unlike the "/spa/goback"
        // path.
        if (view.getId() == R.id.ev_core_back_button)
        {
            finish();
        }
        else if (view.getId() == R.id.my_transaction_toolbar_info)
        {
            // Reload is skipped when no URL was passed, as nothing was loaded.
            if (StringsUtil.isNullOrEmpty(url))
            {
                return;
            }
            if (webView != null)
            {
                webView.reload();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ev_core_webview);
        // Views and WebView settings are prepared before the URL is read and loaded, so the first
        // load already uses the clients set there.
        initWebView();
        url = null;
        if (getIntent() != null && getIntent().getExtras() != null)
        {
            url = getIntent().getExtras().getString(BUNDLE_KEY_WEB_VIEW_URL);
        }

        if (!StringsUtil.isNullOrEmpty(url))
        {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event)
    {
        // The back key walks the WebView history first; on the first page it falls through to the
        // default, which closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack())
        {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case CAMERA_PERMISSION_REQUEST_CODE:
                // An interrupted request delivers empty result arrays, which counts as refused
                // here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    launchIntentForCaptureImage();
                }
                else
                {
                    // The page's chooser waits for an answer: a denied camera sends no file
                    mFilePathCallback.onReceiveValue(null);
                }
                break;
        }
    }
}
