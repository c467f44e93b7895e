/*
 * Measures free space on the internal data partition and on external storage, and uses those
 * checks to pick a cache directory. getCacheDirectory prefers app-private internal storage. It
 * falls back to external storage only when that is mounted, writable and has enough room, and
 * returns null otherwise. Free space is computed as block size times available blocks, read from
 * StatFs.
 */
package com.ixtatia.mm.android.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.ixtatia.mm.android.util.permissions.PermissionsUtil
import java.io.File

class FileUtils {
    val externalAvailableBytes: Long
        get() = if (isExternalStorageMounted) {
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            getAvailableBytes(stat)
        } else {
            0L
        }

    @SuppressLint("NewApi")
    fun getAvailableBytes(stat: StatFs): Long {
        val availableBlocks = stat.availableBlocksLong
        val blockSize = stat.blockSizeLong
        // Example: 4096-byte blocks with 1000 available give 4,096,000 bytes.
        return blockSize * availableBlocks
    }

    fun getCacheDirectory(context: Context?, minimumBytes: Long, diskCachePath: String): File? {
        if (context != null) {
            return if (hasDataSpaceAvailable(minimumBytes)) {
                File(context.filesDir, diskCachePath)
            } else if (hasEnoughExternalSpace(minimumBytes)) {
                // With write permission the directory goes under the app's external files dir,
                // otherwise under its external cache dir.
                if (PermissionsUtil.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    File(context.getExternalFilesDir(null), diskCachePath)
                } else {
                    File(context.externalCacheDir, diskCachePath)
                }
            } else {
                null
            }
        }
        // A null context, or too little space on both storages, yields null.
        return null
    }

    fun hasDataSpaceAvailable(minimumBytes: Long): Boolean {
        val dataDirectory = Environment.getDataDirectory()
        val fileStats = StatFs(dataDirectory.path)
        val availableDataSpace = getAvailableBytes(fileStats)
        // The comparison is strictly greater, so exactly minimumBytes free counts as not enough.
        return availableDataSpace > minimumBytes
    }

    fun fileExists(filePath: String) = File(filePath).exists()

    val isExternalStorageReadOnly: Boolean
        get() = Environment.MEDIA_MOUNTED_READ_ONLY == Environment.getExternalStorageState()

    @SuppressLint("NewApi")
    fun hasEnoughExternalSpace(minimumBytes: Long): Boolean {
        return (isExternalStorageMounted
                && !isExternalStorageReadOnly
                && externalAvailableBytes > minimumBytes)
    }

    fun isExistingPath(filePath: String?): Boolean {
        // Null or empty paths return false without touching the file system, and the short-circuit
        // keeps the !! from running on null.
        return !Strings.isNullOrEmpty(filePath) && fileExists(filePath!!)
    }

    val isExternalStorageMounted: Boolean
        get() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

}
