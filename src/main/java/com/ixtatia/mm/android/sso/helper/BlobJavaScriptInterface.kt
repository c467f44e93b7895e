/*
 * A WebView JavaScript bridge that receives a PDF as base64 text from page script, decodes it into
 * a file in the public Downloads folder and posts a notification whose intent opens a chooser for
 * viewing it. Control runs from decodeBase64Data to downloadPdf, which either calls savePdf at
 * once or leaves it to a permission callback. savePdf writes the file and calls openPdf while the
 * output stream is still open.
 */
package com.ixtatia.mm.android.sso.helper

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.support.v4.content.FileProvider
import android.util.Base64
import android.webkit.JavascriptInterface
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.errorhandling.ui.UiOscarErrorActionBuilder
import com.ixtatia.mm.android.errorhandling.ui.model.UiErrorType
import com.ixtatia.mm.android.pushnotifications.NotificationSender
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.util.permissions.IPermissionsCallback
import com.ixtatia.mm.android.util.permissions.PermissionsHelper
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class BlobJavaScriptInterface(private val context: Context, private val permissionsHelper: PermissionsHelper) {

    @Inject
    lateinit var uiOscarErrorActionBuilder: UiOscarErrorActionBuilder
    @Inject
    lateinit var notificationSender: NotificationSender

    init {
        // Injection runs during construction, so the lateinit fields are set before any bridge
        // call; reading them before this point would throw UninitializedPropertyAccessException.
        OscarApplication.getInstance().getOscarComponent().inject(this)
    }

    private fun openPdf(pdfFile: File) {
        // The authority must match a FileProvider declared as packageName plus ".fileprovider"; a
        // file outside that provider's configured paths makes getUriForFile throw
        // IllegalArgumentException.
        var fileUri = FileProvider.getUriForFile(context,
                context.applicationContext.packageName + ".fileprovider", pdfFile)

        var intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(fileUri, "application/pdf")
        // The read grant lets the chosen viewer open the content URI without storage permission of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent = Intent.createChooser(intent, AppResources.getString(R.string.Intent_Chooser_Title_Android))
        // The chooser is a new Intent and is the one handed to the notification, so it gets
        // NEW_TASK set on it as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)


        notificationSender.sendNotification("PDF_DOWNLOAD", 0, context,
                intent, AppResources.getString(R.string.Pdf_Download_Notification_Title),
                AppResources.getString(R.string.Pdf_Download_Notification_Content))

    }

    private fun savePdf(base64Data: String){
        // The name holds only the month name, day, year and minute in the default locale, so two
        // saves within the same minute share a path, and the second overwrites the first because
        // the stream opens with append false.
        val simpleDateFormat = SimpleDateFormat("MMMM_d_yyyy_h:mm_a")
        val now = Calendar.getInstance()
        val timestamp = simpleDateFormat.format(now.time)
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/MMAInbox_" + timestamp + ".pdf"
        val pdfFile = File(path)

        // Only a leading data-URL prefix, as FileReader.readAsDataURL produces, is removed.
        // Malformed input throws IllegalArgumentException.
        val pureBase64Data = base64Data.replaceFirst("^data:application/pdf;base64,".toRegex(), "")
        val pdfAsBytes = Base64.decode(pureBase64Data, Base64.DEFAULT)

        // use closes the stream even if write or openPdf throws; openPdf runs after flush, so the
        // bytes are written before the notification is built.
        FileOutputStream(pdfFile, false).use {
            it.write(pdfAsBytes)
            it.flush()
            openPdf(pdfFile)
        }
    }

    private fun downloadPdf(base64Data: String) {

        // When no rationale is due, the permission is requested: the first callback saves on grant
        // and the second reports the denial. When a rationale is due, the PDF is saved without a
        // request.
        if (!permissionsHelper.shouldShowRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            permissionsHelper.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", object : IPermissionsCallback {
                override fun onPermissionsChecked() {
                    savePdf(base64Data)
                }
            }, object : IPermissionsCallback {
                override fun onPermissionsChecked() {
                    // A denial is reported as LOAD_USERDATA_ERROR with the permission error text
                    // as the log message.
                    uiOscarErrorActionBuilder
                            .withErrorType(UiErrorType.LOAD_USERDATA_ERROR)
                            .withLogMessage(AppResources.getString(R.string.Write_Storage_Permission_Error))
                            .build().handle(Throwable("User declined WRITE_EXTERNAL_STORAGE permissions"))
                }
            })
        } else {
            savePdf(base64Data)
        }
    }

    /**
     * This is the method that the script built by PdfBlobDownloadListener calls. WebView runs
     * bridge methods on its own background thread, not the main thread.
     */
    @JavascriptInterface
    fun decodeBase64Data(base64Data: String) {
        downloadPdf(base64Data)
    }
}
