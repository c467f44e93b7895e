/*
 * Reports failing HTTP calls to analytics and re-buffers error bodies from the API host so callers
 * can still read them. On each call, intercept runs the chain and logs the status code for 5xx,
 * 401 and 403 replies. Unsuccessful API replies go through rewriteErrorBody, which reads the body
 * once, logs any OAuth error description and then builds a new body from the same text. Exceptions
 * from the chain are logged by class name and rethrown. Every logging path needs analytics to be
 * set.
 */
package com.ixtatia.mm.android.analytics

import com.ixtatia.mm.android.authentication.model.OAuthErrorResponse
import com.ixtatia.mm.android.util.Strings
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.net.HttpURLConnection
import java.util.regex.Pattern

class OmnitureAnalyticRequestInterceptor(
        private var analytics: OmnitureAnalytics? = null,
        private var objectMapper: ObjectMapper? = null
) : Interceptor {

    companion object {
        /**
         * Group 1 keeps everything up to and including the segment after a one-digit version;
         * "api/v1/vehicles/123" gives "api/v1/vehicles".
         */
        val REGEX_ENDS_WITH_API_PATTERN = Pattern.compile("((.*?)\\/[vV][0-9]\\/.*?)(\\/.*|\\?.*)*$")
    }

    /**
     * Strips the known host suffixes and cuts the path after the segment following the version
     * @param url is the request url
     * @return the cleaned host with the path up to the segment after the version, or the cleaned host alone
     */
    private fun extractBaseUrl(url: HttpUrl): String {
        // The longer suffix is removed first, because stripping the shorter one first would leave
        // ".secure" on the host.
        val hostCleanUp = url.host()
        .replace(".secure.carmaker.example", "")
        .replace(".carmaker.example", "")
        val matcher = REGEX_ENDS_WITH_API_PATTERN.matcher(hostCleanUp + url.encodedPath())
        // Without a version segment, only the cleaned host is reported, such as "api".
        return if (matcher.find()) matcher.group(1) else hostCleanUp
    }

    private fun logException(url: HttpUrl?, e: Exception) {
        // canonicalName is null for anonymous classes, so logFailure skips those.
        logFailure(url, e.javaClass.canonicalName)
    }

    private fun logFailure(url: HttpUrl?, error: String?) {
        // Nothing is logged when the host or the error text is empty; a null analytics throws
        // here.
        if (url != null && !Strings.isNullOrEmpty(url.host()) && !Strings.isNullOrEmpty(error)) {
            analytics!!.trackPipedAction("Failing request", error!!, extractBaseUrl(url))

        }
    }

    private fun isErrorResponse(response: Response?): Boolean {
        // Only 5xx codes and 401 and 403 count; other 4xx codes are not logged.
        return response != null && (response.code() >= 500 || response.code() == HttpURLConnection.HTTP_UNAUTHORIZED || response.code() == HttpURLConnection.HTTP_FORBIDDEN)
    }

    private fun isApiResponse(response: Response?): Boolean {
        if (response == null) return false
        val url = response.request().url()
        val host = url.toString()
        // The check is a substring match on the full URL, so the https scheme must be present.
        return !Strings.isNullOrEmpty(host) && host.contains("https://api.secure.carmaker.example") && response.body() != null
    }

    private fun rewriteErrorBody(response: Response): Response {
        // string() consumes the one-shot body, so every return path must attach a new body.
        val body = response.body()!!.string()
        if (Strings.isNullOrEmpty(body)) return response.newBuilder().body(ResponseBody.create(response.body()!!.contentType(), body)).build()
        try {
            val errorResponse = objectMapper?.readValue(body, OAuthErrorResponse::class.java)
            if (errorResponse != null) {
                if (!Strings.isNullOrEmpty(errorResponse.error) && !Strings.isNullOrEmpty(errorResponse.errorDescription)) {
                    logFailure(response.request().url(), errorResponse.errorDescription)
                }
            }
        } catch (e: Throwable) {
            /* nothing to do, the body just could not be parsed */
        }

        val contentType = response.body()!!.contentType()
        val responseBody = ResponseBody.create(contentType, body)

        return response.newBuilder()
                .body(responseBody)
                .code(response.code())
                .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response = chain.proceed(chain.request())
            if (isErrorResponse(response)) {
                logFailure(response.request().url(), response.code().toString())
            }
            return if (!response.isSuccessful && isApiResponse(response)) {
                rewriteErrorBody(response)
            } else {
                response
            }
        } catch (e: Exception) {
            logException(chain.request().url(), e)
            // The exception is rethrown so callers still see the failure after it is logged.
            throw e
        }
    }
}
