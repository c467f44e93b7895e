package com.ixtatia.mbevcorekit.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.media.ExifInterface;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.stationphotos.model.EvChargeStationPhotoDetails;
import com.ixtatia.mbevcorekit.stationphotos.util.EvStationImageLoadListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.UnknownHostException;

/**
 * Downloads station photos off the main thread and caches decoded bitmaps by URL in a process-wide
 * LruCache. Each ImageView is tied to its latest download through a placeholder drawable.
 */
@SuppressWarnings({"NullableProblems", "unused", "WeakerAccess"})
public class ImageUtils {

    // Required edge length in pixels, used for both width and height. It is assigned only in
    // getInstance, when the cache is first built.
    private static int IMAGE_REQUIRED_WIDTH_HEIGHT;

    private static ImageUtils imageUtils;

    private static LruCache<String, Bitmap> photosLruCache;

    // Bound to the main looper so listener failure callbacks run on the UI thread.
    private static Handler handler = new Handler(Looper.getMainLooper());

    /***
     * Method to calculate the sample size needed to scale the original width and height down
     * to the required size*/
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                             int reqHeight) {

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Doubles the sample size while both halved sides stay at or above the target. Example:
        // 1600x1200 with a target of 200 gives 800x600, then 2 → 400x300, then 4 → 200x150. 150 <
        // 200 stops the loop, so the result is 4 and the decode is 400x300.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }


    /**
     * Method to download and load the charge station image
     *
     * @param url        ->  URL of the image
     * @param imageView  ->  In which this downloaded image to be placed
     * @param loadListener ->  Listener to inform whether the image downloaded success or not
     * @param details    ->  Contains details of the current image
     */
    private static void downloadChargeStationImage(final String url,
                                                   final ImageView imageView,
                                                   EvStationImageLoadListener loadListener,
                                                   final EvChargeStationPhotoDetails details,
                                                   ProgressBar progressBar) {
        // A view already downloading this same URL gets no second task.
        if (!isAlreadyDownloadPresent(url, imageView)) {
            final BitmapDownloaderTask task = new BitmapDownloaderTask(
                    imageView, url, loadListener, details, progressBar);

            // The placeholder must be on the view before the task starts, because onPostExecute
            // only applies a result when the view's drawable still points to this task.
            DownloadedDrawable downloadedDrawable = new DownloadedDrawable(task);
            imageView.setImageDrawable(downloadedDrawable);
            // THREAD_POOL_EXECUTOR lets several photos download in parallel instead of one after
            // another on the default serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        }

    }

    /**
     * Convert Exif orientation to degrees
     *
     * @param exifOrientation -> orientation
     * @return -> degrees
     */
    private static int exifToDegrees(int exifOrientation) {
        // Flip and transpose orientations fall through to 0, so they get no rotation.
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }

        return 0;
    }

    /**
     * @param imageView -> Image view which has to contain this image
     * @return -> Task relevant to downloading an image
     */
    private static BitmapDownloaderTask getBitmapDownloaderTask(ImageView imageView) {
        if (imageView != null) {

            Drawable drawable = imageView.getDrawable();

            // Only a view still showing the placeholder has a task. Null is returned once a bitmap
            // has been set or the task has been collected.
            if (drawable instanceof DownloadedDrawable) {

                DownloadedDrawable downloadedDrawable = (DownloadedDrawable) drawable;

                return downloadedDrawable.getBitmapDownloaderTask();

            }
        }
        return null;
    }

    /**
     * Method to return the instance of ImageUtils
     *
     * @param context -> Context of caller
     */
    public static ImageUtils getInstance(Context context) {

        // A null Context yields null, so callers must check the result.
        if (context == null) {
            return null;
        }

        if (imageUtils == null) {
            imageUtils = new ImageUtils();
        }

        // Once the cache exists, the dimension and cache size stay as they were at the first
        // successful call.
        if (null != photosLruCache) {
            return imageUtils;
        }

        IMAGE_REQUIRED_WIDTH_HEIGHT = (int) context.getResources().getDimension(
                R.dimen.charge_station_photo_height);

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Without an ActivityManager the cache stays null and loadChargeStationImage does nothing.
        // A later getInstance call tries again.
        if (null == activityManager) {
            return imageUtils;
        }

        final int memoryClass = activityManager.getMemoryClass();

        // One eighth of the app's memory class, in bytes. A 64 MB class gives 1024*1024*64/8 =
        // 8,388,608 bytes.
        final int cacheSize = 1024 * 1024 * memoryClass / 8;

        // Cache size is in bytes, so entries are measured by their bitmap size
        photosLruCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Measured in bytes to match cacheSize. Without this override, every entry would
                // count as 1.
                return bitmap.getByteCount();
            }
        };

        return imageUtils;
    }

    private static boolean isAlreadyDownloadPresent(String url, ImageView imageView) {

        final BitmapDownloaderTask bitmapDownloaderTask = getBitmapDownloaderTask(imageView);
        if (bitmapDownloaderTask != null) {

            if (!StringsUtil.isNullOrEmpty(bitmapDownloaderTask.url)) {

                return null != bitmapDownloaderTask.url && bitmapDownloaderTask.url.equals(url);
            }
        }
        return false;
    }

    /**
     * Method to notify the given listener about the details of an unsuccessful image download
     * @param loadListener -> Listener to notify
     * @param details -> Details of the image for which we need to update the listener
     */
    private static void notifyImageDownloadError(final EvStationImageLoadListener loadListener,
                                                 final EvChargeStationPhotoDetails details) {

        if(null == handler || null == loadListener) {
            return;
        }

        // Posted so the listener runs on the main thread, whichever thread reported the failure.
        handler.post(new Runnable() {
            @Override
            public void run() {

                if(null != loadListener) {
                    loadListener.onImageLoadFailed(details);
                }

            }
        });
    }

    /**
     * Method to rotate image with required degrees
     *
     * @param bitmap -> bitmap
     * @param degree -> degree of rotation
     * @return -> Rotated bitmap according to the given degree
     */
    private static Bitmap rotateImage(Bitmap bitmap, int degree) {

        // Returns the same instance when no rotation is needed. Otherwise a new bitmap is created
        // and the original is left as is.
        if (degree == 0 || bitmap == null)
            return bitmap;

        Matrix matrix = new Matrix();
        matrix.postRotate(degree);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);

    }

    /**
     * Method to cancel the ongoing download task because the given image view needs to contain
     * other image
     *
     * @param url      ->  URL of old image view
     * @param imageView->  Old image view
     */
    public void cancelPotentialDownload(String url, ImageView imageView) {

        final BitmapDownloaderTask bitmapDownloaderTask = getBitmapDownloaderTask(imageView);

        if (bitmapDownloaderTask != null) {

            if (!StringsUtil.isNullOrEmpty(bitmapDownloaderTask.url)) {

                if (bitmapDownloaderTask.url.equals(url)) {

                    // Cancels only a task for the same URL. A task for a different URL keeps
                    // running. cancel(true) may interrupt the worker thread.
                    bitmapDownloaderTask.cancel(true);
                }
            }
        }
    }

    /**
     * Method to load the charge station image
     *
     * @param url          ->  URL of the image
     * @param imageView    ->  In which this downloaded image to be placed
     * @param loadListener ->  Listener to inform whether the image downloaded success or not
     * @param details      ->  Contains details of the current image
     */
    public void loadChargeStationImage(String url, ImageView imageView,ProgressBar progressBar,
                                       EvStationImageLoadListener loadListener,
                                       EvChargeStationPhotoDetails details) {

        if(StringsUtil.isNullOrEmpty(url) || null == imageView) {
            //Check the image load argument validity
            return;
        }

        // Null when getInstance could not build the cache. The image is then neither shown nor
        // downloaded.
        if (null == photosLruCache) {
            //Check lru validity
            return;
        }

        final Bitmap bitmap = photosLruCache.get(url);

        if (bitmap != null) {
            // A cache hit is applied synchronously and does not call the listener.
            imageView.setImageBitmap(bitmap);
            if(null != progressBar) {
                progressBar.setVisibility(View.GONE);
            }
        } else {

            downloadChargeStationImage(url, imageView, loadListener,
                    details, progressBar);

        }
    }

    /**
     * Placeholder drawable set on the ImageView while downloading, keeping a weak reference to
     * the task that downloads its image
     */
    static class DownloadedDrawable extends ColorDrawable {

        /**
         * Weak, so the placeholder does not keep a finished task alive.
         */
        private final WeakReference<BitmapDownloaderTask> bitmapDownloaderTaskReference;

        DownloadedDrawable(BitmapDownloaderTask bitDownloaderTask) {

            super(Color.TRANSPARENT);

            bitmapDownloaderTaskReference = new WeakReference<>(bitDownloaderTask);


        }

        BitmapDownloaderTask getBitmapDownloaderTask() {
            return bitmapDownloaderTaskReference.get();
        }

    }

    public static class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Weak references let a destroyed view or progress bar be collected while the download
         * runs.
         */
        private final WeakReference<ImageView> imageViewReference;

        private EvChargeStationPhotoDetails details;

        private EvStationImageLoadListener loadListener;

        private String url;

        private WeakReference<ProgressBar> progressBarWeakReference;

        BitmapDownloaderTask(ImageView imageView, String url,
                             EvStationImageLoadListener evStationImageLoadListener,
                             EvChargeStationPhotoDetails details, ProgressBar progressBar) {
            imageViewReference = new WeakReference<>(imageView);
            this.progressBarWeakReference = new WeakReference<>(progressBar);
            loadListener = evStationImageLoadListener;
            this.url = url;
            this.details = details;
        }

        @Override
        protected Bitmap doInBackground(String... params) {

            Bitmap bitmap = null;
            int degrees = 0;
            try {

                if (StringsUtil.isNullOrEmpty(params[0])) {
                    return null;
                }

                URL url = new URL(params[0]);
                if (isCancelled()) {
                    return null;
                }

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                // First pass reads only the dimensions. Each openConnection fetches the image
                // again, so one load can download it up to three times.
                InputStream boundsStream = url.openConnection().getInputStream();
                try {
                    BitmapFactory.decodeStream(boundsStream, null, options);
                } finally {
                    boundsStream.close();
                }

                //Evaluating approximate sample size
                options.inSampleSize = calculateInSampleSize(options,
                        IMAGE_REQUIRED_WIDTH_HEIGHT, IMAGE_REQUIRED_WIDTH_HEIGHT);
                // Must be reset, or the second decode returns only bounds and no bitmap.
                options.inJustDecodeBounds = false;

                //Now we got the sample size, we can load the required bitmap from the URL
                InputStream bitmapStream = url.openConnection().getInputStream();
                try {
                    bitmap = BitmapFactory.decodeStream(bitmapStream, null, options);
                } finally {
                    bitmapStream.close();
                }

                if (isCancelled()) {
                    return null;
                }

                ExifInterface exifInterface;

                InputStream exifStream = url.openConnection().getInputStream();
                try {
                    exifInterface = new ExifInterface(exifStream);
                } finally {
                    exifStream.close();
                }

                // A missing tag defaults to 1, the normal orientation, which maps to 0 degrees.
                int exifRotation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                degrees = exifToDegrees(exifRotation);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                notifyImageDownloadError(loadListener, details);

            } catch (UnknownHostException e) {
                e.printStackTrace();
                notifyImageDownloadError(loadListener, details);

            } catch (IOException e) {
                // FileNotFoundException and UnknownHostException are IOExceptions, so they must be
                // caught before this clause. Other I/O failures notify the listener only when no
                // bitmap was decoded. If the EXIF read fails after a successful decode, the bitmap
                // is still returned, unrotated.
                e.printStackTrace();
                if (null == bitmap) {
                    notifyImageDownloadError(loadListener, details);
                }

            } catch (Exception e) {
                e.printStackTrace();
                notifyImageDownloadError(loadListener, details);
            }

            // Rotation runs here on the background thread, not in onPostExecute.
            return rotateImage(bitmap, degrees);

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            // A cancelled task still clears the placeholder, because null is set on the view
            // below.
            if (isCancelled()) {
                bitmap = null;
            }

            if (null != imageViewReference) {
                if (imageViewReference.get() != null) {

                    ImageView imageView = imageViewReference.get();

                    BitmapDownloaderTask bitmapDownloaderTask = getBitmapDownloaderTask(
                            imageView);

                    // Stale results are dropped when the view has since been given a newer task.
                    if (this == bitmapDownloaderTask) {
                        imageView.setImageBitmap(bitmap);
                        if(null != photosLruCache) {
                            if(!StringsUtil.isNullOrEmpty(bitmapDownloaderTask.url)) {
                                if(null != bitmap) {
                                    // Only bitmaps that were actually shown and are non-null enter
                                    // the cache.
                                    photosLruCache.put(bitmapDownloaderTask.url, bitmap);
                                }
                            }
                        }
                        if(null != progressBarWeakReference) {
                            if(null != progressBarWeakReference.get()) {
                                progressBarWeakReference.get().setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

        }
    }
}
