package com.ixtatia.mm.android.sso;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ixtatia.mm.android.util.permissions.PermissionsHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A {@link WebChromeClient} for the {@link SSOWebViewActivity}, handling file choosing and
 * geolocation requests of the web view.
 */

public class SSOWebChromeClient extends WebChromeClient {
    private final PermissionsHelper permissionsHelper;
    private final SSOWebViewActivity activity;

    /**
     * Callback object used when user selects a file to upload through our
     * WebView.
     */
    private ValueCallback<Uri[]> filePathCallback = null;

    public SSOWebChromeClient(@NonNull final SSOWebViewActivity activity, @NonNull PermissionsHelper permissionsHelper) {
        this.activity = activity;
        this.permissionsHelper = permissionsHelper;
    }

    /**
     * Opens an image chooser that also offers the camera, asking for the camera permission
     * where needed.
     *
     * @param view   The WebView which is generating this callback.
     * @param filePathCallback The callback that receives the chosen files.
     * @param fileChooserParams The parameters of the file chooser.
     * @return Always true, as the file chooser is handled here
     */
    @Override
    public boolean onShowFileChooser(final WebView view,
                                     final ValueCallback<Uri[]> filePathCallback,
                                     final FileChooserParams fileChooserParams) {
        // The callback is kept so launchCameraChooser can hand it to the activity, which completes
        // the upload.
        this.filePathCallback = filePathCallback;

        // With the camera permission held, the chooser opens directly. Otherwise the permission is
        // requested: grant shows the activity's dialog, and denial cancels the upload.
        if (permissionsHelper.shouldShowRationale(Manifest.permission.CAMERA)) {
            launchCameraChooser();
        } else {
            permissionsHelper.requestPermission(Manifest.permission.CAMERA,
                    activity::showGrantPermissionDialog, () -> onCameraPermissionDenied(filePathCallback));
        }
        // Returning true makes the WebView wait on filePathCallback, so every path must eventually
        // deliver a value or null.
        return true;
    }

    @SuppressWarnings("unchecked")
    private void onCameraPermissionDenied(final ValueCallback callback) {
        cancelFileChooser(callback);
    }

    private void cancelFileChooser(ValueCallback<Uri[]> callback) {
        activity.reportCameraPermissionDenied();
        // Passing null tells the WebView the chooser was cancelled, which lets later file inputs
        // open a chooser again.
        callback.onReceiveValue(null);
    }

    /**
     * The permission dialog went away without the camera being granted: the waiting file input
     * gets no file, so it can open a chooser again.
     */
    public void onPermissionDialogDismissed() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    public void launchCameraChooser() {
        activity.setFilePathCallback(filePathCallback);

        final File photoFile = createImageFile();

        // From Lollipop on, the camera app gets a content URI from the FileProvider. The authority must
        // match the provider declared in the manifest. Older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.cameraImageUri = FileProvider.getUriForFile(activity,
                    "com.ixtatia.mmchina.android.fileprovider", photoFile);
        } else {
            activity.cameraImageUri = Uri.fromFile(photoFile);
        }

        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraImageUri);

        final Intent contentIntent = createContentPickerIntent();

        final Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        // The camera capture is offered as an extra entry next to the image content picker.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});

        // The result comes back to the activity's onActivityResult with request code 1.
        activity.startActivityForResult(chooserIntent, 1);
    }

    private Intent createContentPickerIntent() {
        final Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT);
        imageIntent.addCategory(Intent.CATEGORY_OPENABLE);
        imageIntent.setType("image/*");
        return imageIntent;
    }

    private File createImageFile() {
        // Names have one-second resolution, so two captures within the same second map to the same
        // file name.
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp;

        // The file lives in app-private storage and is not created here. Only the path is built.
        return new File(activity.getFilesDir(), imageFileName + ".jpg");
    }

    /**
     * Answers JavaScript requests for geolocation, requesting the location permission
     * where needed.
     *
     * @param origin The origin that is requesting geolocation
     * @param callback The callback that receives the answer
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin,
                                                   final GeolocationPermissions.Callback callback) {
        // With the location permission held, geolocation is granted at once without a request. The third
        // argument false means the grant is not retained.
        if (permissionsHelper.shouldShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
            callback.invoke(origin, true, false);
        } else {
            permissionsHelper.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                    () -> allowGeolocation(callback, origin), () -> denyGeolocation(callback, origin));
        }
    }

    private static void denyGeolocation(GeolocationPermissions.Callback callback, String origin) {
        callback.invoke(origin, false, false);
    }

    private static void allowGeolocation(GeolocationPermissions.Callback callback, String origin) {
        callback.invoke(origin, true, false);
    }
}
