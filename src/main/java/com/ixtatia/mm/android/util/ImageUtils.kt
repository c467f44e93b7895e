/*
 * Loads remote images into ImageViews through Picasso and keeps its own PNG copies on disk,
 * mapping each url to a file path in the metadata map held by AppPreferences. loadImageWithCache
 * first lets refreshCacheIfExpired wipe the copies once the stored timestamp is seven days old and
 * a network is up. It then shows the saved file when the map points to an existing path, and
 * otherwise calls loadImageFromNetwork. Network loads run as ImageDownloadExecutor tasks and end
 * in a Target that shows the bitmap, writes it and records its path.
 */
package com.ixtatia.mm.android.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.RetrofitClientFactory
import com.ixtatia.mm.android.settings.AppPreferences
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import org.pmw.tinylog.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import javax.inject.Inject

/**
 * A class to do stuff for remote images and their caching mechanism
 */
class ImageUtils(val context: Context?) {

    @Inject
    lateinit var retrofitClientFactory: RetrofitClientFactory
    @Inject
    lateinit var appPreferences: AppPreferences
    @Inject
    lateinit var fileUtils: FileUtils
    @Inject
    lateinit var networkUtils: NetworkUtils

    private val cacheDirName = ".cache_dir"
    private val imageFilePrefix = ".car_image_"
    private val cacheDurationMillis: Long = 604800000 // 7 days in millis

    // Picasso keeps only weak references to targets, so pending ones are held here until they finish.
    private val pendingTargets: MutableSet<Target> = java.util.Collections.synchronizedSet(HashSet<Target>())

    init {
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    private fun createLoadTarget(imgView: ImageView, url: String, placeHolderDrawable: Drawable?): Target {
        return object : Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
                pendingTargets.remove(this)
                // A null bitmap shows the placeholder and returns early, so nothing is cached and
                // the executor's cancel call at the end is not reached.
                if (bitmap == null) {
                    // this is an extra safeguard
                    imgView.setImageDrawable(placeHolderDrawable)
                    return
                }
                Logger.info("ImageUtils : Image Loaded from $from")
                imgView.setImageBitmap(bitmap)

                // The directory is requested with the bitmap's in-memory byte size; a null result
                // is treated as no room, and the image is then only shown.
                val cacheDir = fileUtils.getCacheDirectory(context, bitmap.allocationByteCount.toLong(), cacheDirName)
                if (cacheDir != null) {
                    val imagesHash = appPreferences.cachedImgMetadata
                    // When the url already maps to a file that still exists, the new bitmap is not
                    // written; an entry pointing at a missing file is dropped here and replaced
                    // below.
                    if (imagesHash.containsKey(url)) {
                        val existingEntry = imagesHash[url]
                        imagesHash.remove(url)
                        if (fileUtils.isExistingPath(existingEntry)) {
                            return
                        }
                    }

                    if (!cacheDir.exists()) {
                        cacheDir.mkdir()
                    }
                    // File names end in the current time in millis, so each save makes a new file,
                    // and the url-to-path map is the only way back to it.
                    val imageFile = File(cacheDir, imageFilePrefix + System.currentTimeMillis())
                    var fileOutputStream: FileOutputStream? = null
                    try {
                        if (!imageFile.exists()) {
                            imageFile.createNewFile()
                        }

                        fileOutputStream = FileOutputStream(imageFile)
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                        imagesHash[url] = imageFile.absolutePath
                        appPreferences.saveCachedImgMetadata(imagesHash)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        try {
                            fileOutputStream?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    Logger.info("No space available to store Image")
                }
                ImageDownloadExecutor.getInstance().cancel(url)
            }

            override fun onBitmapFailed(errorDrawable: Drawable?) {
                pendingTargets.remove(this)
                Logger.info("ImageUtils onBitmapFailed")
                ImageDownloadExecutor.getInstance().cancel(url)
            }
        }
    }

    fun loadImageFromFile(imageView: ImageView, place_holder: Drawable, myImageFile: File) {
        retrofitClientFactory.picasso
                .load(myImageFile)
                .placeholder(place_holder)
                .into(imageView)
    }

    fun loadImageOffline(imageView: ImageView, url: String, place_holder: Drawable) {
        // Try to load image without network access
        retrofitClientFactory.picasso
                .load(url)
                .networkPolicy(NetworkPolicy.OFFLINE)
                .placeholder(place_holder)
                .into(imageView)
    }

    /**
     * Online, the load is queued as a task keyed by url, and its Target is made only when the task
     * runs; offline, it falls back to loadImageOffline, which reads Picasso's cache only.
     */
    fun loadImageFromNetwork(imageView: ImageView, url: String, place_holder: Drawable) {
        // If not available in cache, we'll fetch from network and update value.
        if (networkUtils.isNetworkAvailable(context)) {
            ImageDownloadExecutor.getInstance().enqueue(
                    ExecutorTask(url, Runnable {
                        val target = createLoadTarget(imageView, url, place_holder)
                        pendingTargets.add(target)
                        // NO_CACHE and NO_STORE keep Picasso from reading or writing its disk
                        // cache, so the file written by the target is the only cached copy.
                        retrofitClientFactory.picasso
                                .load(url)
                                .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
                                .placeholder(place_holder)
                                .into(target)
                    })
            )
        } else {
            // Try to load image without network access
            loadImageOffline(imageView, url, place_holder)
        }

    }

    fun loadImageWithCache(imageView: ImageView, url: String, place_holder: Drawable) {
        if (refreshCacheIfExpired()) {
            loadImageFromNetwork(imageView, url, place_holder)
            return
        }

        val imagesHash = appPreferences.cachedImgMetadata
        val existingEntry = imagesHash[url]
        // if the image file exists, load it
        if (fileUtils.isExistingPath(existingEntry)) {
            loadImageFromFile(imageView, place_holder, File(existingEntry))
        } else {
            if (imagesHash.containsKey(url)) {
                imagesHash.remove(url)
                appPreferences.saveCachedImgMetadata(imagesHash)
            }
            loadImageFromNetwork(imageView, url, place_holder)
        }
    }

    /**
     * Maintains the cache expiry.
     * @return `true` if cache is expired and gets cleared.
     */
    fun refreshCacheIfExpired(): Boolean {
        val cacheLastUpdateTimeString = appPreferences.lastUpdatedCache
        // A missing, empty or "0" timestamp becomes 0, which counts as expired below; other text
        // is parsed as epoch millis and throws NumberFormatException if it is not numeric.
        val cacheLastUpdateTime = if (Strings.isNullOrEmpty(cacheLastUpdateTimeString) || cacheLastUpdateTimeString == "0") 0L else java.lang.Long.parseLong(cacheLastUpdateTimeString!!)
        val now = Calendar.getInstance().timeInMillis


        // Expiry needs a network, so offline the cache is kept however old it is; e.g. a last
        // update at 1000 and now at 604801000 differ by exactly 604800000, which clears it.
        if (networkUtils.isNetworkAvailable(context) && (cacheLastUpdateTime == 0L || (now - cacheLastUpdateTime) >= cacheDurationMillis)) {
            appPreferences.setLastUpdatedCache(now.toString())
            this.clearCache()
            return true
        }
        return false
    }

    /**
     * Empties the url map, then, when a context exists, deletes the cache folder under internal
     * files, external cache and external files; any exception is only printed.
     */
    fun clearCache() {
        try {
            appPreferences.clearCachedImgMetadata()
            context?.let {
                File(it.filesDir, cacheDirName).deleteRecursively()
                File(it.externalCacheDir, cacheDirName).deleteRecursively()
                File(it.getExternalFilesDir(null), cacheDirName).deleteRecursively()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
