/*
 * Tries to open a fixed app-store application as a new task, and logs instead of throwing when it
 * cannot be launched.
 */
package com.ixtatia.mm.android.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import org.pmw.tinylog.Logger

class AppStoreHelper {

    private lateinit var packageManager: PackageManager
    private lateinit var intent: Intent

    fun openAppStore(packageName: String, context: Context): String {

        val marketProtocol = "com.baidu.appsearch"

        try {
            packageManager = context.packageManager
            // The non-null assertion throws when that package has no launch intent, and the catch
            // below turns this into a log entry.
            intent = packageManager.getLaunchIntentForPackage(marketProtocol)!!

            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.action = Intent.ACTION_VIEW

            context.startActivity(intent)
        } catch (anfe: Exception) {
            Logger.error("$packageName PlayStore not found")
        }

        // The store package name is returned whether or not the launch succeeded.
        return marketProtocol
    }
}
