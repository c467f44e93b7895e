/*
 * A WebView DownloadListener that passes every download on through the single load callback. A PDF
 * blob URL from the web portal is first turned into a javascript: URL. That script fetches the
 * blob inside the page, reads it as a data URL and hands the text to the native bridge's
 * decodeBase64Data. Any other download is passed on as its plain URL.
 */
package com.ixtatia.mm.android.sso.helper

import android.webkit.DownloadListener

class PdfBlobDownloadListener(private val onPdfBlobDownloadListener: OnPdfBlobDownloadListener) : DownloadListener {

    /**
     * Receives either the original URL or the generated script, ready to be loaded into the
     * WebView.
     */
    interface OnPdfBlobDownloadListener {
        fun load(url: String)
    }

    private fun buildDownloadScript(url: String): String {
        // keep the url inside the quoted JavaScript string literal
        val escapedUrl = url.replace("\\", "\\\\").replace("'", "\\'")
        return  "javascript: " +
                "var xhr = new XMLHttpRequest();" +
                "xhr.open('GET', '$escapedUrl', true);" +
                "xhr.setRequestHeader('Content-type', 'application/pdf');" +
                "xhr.responseType = 'blob';" +
                "xhr.onload = function(e) {" +
                "    if (this.status == 200) {" +
                "        var blobData = this.response;" +
                "        var reader = new FileReader();" +
                "        reader.readAsDataURL(blobData);" +
                "        reader.onloadend = function() {" +
                "            base64data = reader.result;" +
                "            MmaSsoWebView.decodeBase64Data(base64data);" +
                "        }" +
                "    }" +
                "};" +
                "xhr.send();"
    }

    private fun isPdfBlobUrl(url: String, mimetype: String): Boolean{
        return mimetype.toLowerCase() == "application/pdf" && url.startsWith("blob:https://") &&
                (url.contains(".webportal.example/"))
    }

    override fun onDownloadStart(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimetype: String,
            contentLength: Long
    ) {


        val urlToLoad = if(isPdfBlobUrl(url, mimetype)) { buildDownloadScript(url) } else { url }

        onPdfBlobDownloadListener.load(urlToLoad)
    }

}
