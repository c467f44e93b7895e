/*
 * Decides when to ask the user for a rating and runs the dialog chain that follows.
 * scheduleRatingPrompt posts a delayed check on a Handler. If the app has started at least five
 * times and was installed at least 21 days ago, a like dialog opens. A yes answer leads to the
 * store dialog and a no answer to the feedback email dialog. Opening the store or the email marks
 * the rating as performed, while "not now" or cancelling saves the postpone time, which
 * shouldShowPrompt reads for the next 21 days. cancelScheduledPrompt drops any pending check.
 */
package com.ixtatia.mm.android.user

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.support.v7.app.AlertDialog
import android.view.ContextThemeWrapper
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.analytics.OmnitureAnalytics
import com.ixtatia.mm.android.settings.AppPreferences
import com.ixtatia.mm.android.util.BuildConfiguration
import com.ixtatia.mm.android.util.CurrentTimeProvider
import com.ixtatia.mm.android.util.easteregg.EasterEggHelper
import javax.inject.Inject
import org.joda.time.DateTime

class UserRatingHelper {

    @Inject lateinit var currentTimeProvider: CurrentTimeProvider
    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var easterEggHelper: EasterEggHelper
    @Inject lateinit var baseAnalytics: OmnitureAnalytics
    private var context : Context? = null
    /**
     * Handler() binds to the looper of the thread that constructs this helper, so the delayed
     * check runs on that thread.
     */
    private val handler: Handler = Handler()

    init {
        // Injection runs at construction, so the lateinit fields can be used as soon as the
        // constructor returns.
        val app : OscarApplication = OscarApplication.getInstance()
        app.oscarComponent.inject(this)
    }

    fun scheduleRatingPrompt(context: Context, delay: Long) {
        this.context = context
        // Each call posts another check, and checks still pending from earlier calls stay queued.
        // The lambda uses the context passed to its own call.
        handler.postDelayed({
            if (hasEnoughAppLaunches() && isRatingDue()) {
                showLikeDialog(context)
            }}, delay)
        // This runs right away, not after the delay.
        easterEggHelper.restoreSettings(appPreferences)
    }

    fun cancelScheduledPrompt() {
        // Passing null removes every pending callback and message on this handler, not only the
        // rating check.
        handler.removeCallbacksAndMessages(null)
    }

    private fun createDialog(listenerYes: DialogInterface.OnClickListener, listenerNo: DialogInterface.OnClickListener?, title: String?, message: String, yes: String, no: String?, context: Context, cancelable: Boolean) : AlertDialog {
        // The wrapper applies the rating dialog theme without changing the caller's context.
        var embeddedContext : Context = ContextThemeWrapper(context, R.style.user_rating_dialog_theme)
        val builder = AlertDialog.Builder(embeddedContext)

        if (title != null) {
            builder.setTitle(title)
        }
        builder.setMessage(message)
        builder.setPositiveButton(yes, listenerYes)
        // The negative button is added only when both its label and its listener are given.
        // Otherwise the dialog has only the positive button.
        if (no != null && listenerNo != null) {
            builder.setNegativeButton(no, listenerNo)
        }
        // Cancelling counts as postponing only when cancelable is true, and every caller here
        // passes true.
        if (cancelable) {
            builder.setOnCancelListener(createCancelListener())
        }

        return builder.create()
    }

    //Ask user if he/she likes this app
    private fun showLikeDialog(context: Context) {
        baseAnalytics.trackSimpleAction("User Rating Dialog shown")
        val listenerYes = DialogInterface.OnClickListener { dialog, which ->
            showStoreDialog(context)
        }
        val listenerNo = DialogInterface.OnClickListener { dialog, which ->
            showFeedbackDialog(context)
        }
        val dialog = createDialog(listenerYes, listenerNo, context.getString(R.string.UserRating_likeMma_title), context.getString(R.string.UserRating_likeMma_info), context.getString(R.string.Yes), context.getString(R.string.Location_DontAllowButton_Android), context, true)
        dialog.show()
    }

    //Redirect user to store if he likes this app.
    private fun showStoreDialog(context: Context) {
        baseAnalytics.trackSimpleAction("User Rating Dialog like yes clicked")
        val listenerYes = DialogInterface.OnClickListener { dialog, which ->
            baseAnalytics.trackSimpleAction("User Rating Dialog open store clicked")
            //Redirect to store
            val intent = Intent(Intent.ACTION_VIEW)

            // Some build configurations use a fixed id from getAppId instead of this build's
            // package name.
            val appId : String = if (BuildConfiguration.usesFixedStoreAppId()) getAppId() else context.packageName

            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + appId)
            context.startActivity(intent)
            // This is reached only after startActivity returns. From then on, shouldShowPrompt
            // returns false.
            appPreferences.setUserRatingPerformed(true)
        }
        val listenerNo = DialogInterface.OnClickListener { dialog, which -> postponeRating() }
        val dialog = createDialog(listenerYes, listenerNo,
                context.getString(R.string.UserRating_continuePlaystore_title),
                context.getString(R.string.UserRating_continuePlaystore_info),
                context.getString(R.string.UserRating_continuePlaystore_ok),
                context.getString(R.string.Onboarding_NotNow), context, true)
        dialog.show()
    }

    private fun getAppId(): String {
        return when {
            BuildConfiguration.isAmapVariant() -> "com.example.app.map"
            BuildConfiguration.isUsaVariant() -> "com.example.app.us"
            else -> "com.example.app"
        }
    }

    //Redirect user to email app if likes not this app
    private fun showFeedbackDialog(context: Context) {
        baseAnalytics.trackSimpleAction("User Rating Dialog like no clicked")
        val listenerYes = DialogInterface.OnClickListener { dialog, which ->
            baseAnalytics.trackSimpleAction("User Rating Dialog email feedback triggered")
            //Mail
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("app_feedback@support.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.UserRating_feedback_email_subject))
            intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.UserRating_feedback_email_info))
            // The message/rfc822 type asks for apps that handle email messages.
            intent.type = "message/rfc822"
            context.startActivity(intent)
            appPreferences.setUserRatingPerformed(true)
        }

        val listenerNo = DialogInterface.OnClickListener { dialog, which -> postponeRating() }
        val dialog = createDialog(listenerYes, listenerNo,
                context.getString(R.string.UserRating_giveFeedback_title),
                context.getString(R.string.UserRating_giveFeedback_info),
                context.getString(R.string.UserRating_giveFeedback_ok),
                context.getString(R.string.Onboarding_NotNow), context, true)
        dialog.show()
    }

    private fun createCancelListener() : DialogInterface.OnCancelListener {
        return DialogInterface.OnCancelListener { postponeRating() }
    }

    private fun postponeRating() {
        baseAnalytics.trackSimpleAction("User Rating Dialog not now clicked")
        // The time is saved in milliseconds. isPostponedRecently treats a stored 0 as never
        // postponed, so any real time counts.
        val userRatingPostponed: DateTime = currentTimeProvider.getCurrentTime()
        appPreferences.saveUserRatingPostponed(userRatingPostponed.millis)
    }

    fun shouldShowPrompt() : Boolean {
        // Returns true only if the user has not postponed within the last 21 days and has not yet
        // opened the store or sent feedback.
        return !isPostponedRecently() &&
                !appPreferences.isUserRatingPerformed()
    }

    fun isRatingDue() : Boolean {
        val appInstallationDate = appPreferences.getAppInstallationDate()
        val threeWeeksAgo = currentTimeProvider.getCurrentTime().minusDays(21).millis
        // The check is due once installation is at least 21 days old. For example, with the
        // install on day 5 and today on day 30, the cutoff is day 9, and 9 >= 5 gives true. With
        // the install on day 15, the result is false.
        return threeWeeksAgo >= appInstallationDate
    }

    private fun isPostponedRecently(): Boolean {
        var result = false
        // A stored 0 means no postpone has been saved, so the result stays false.
        if (appPreferences.getUserRatingPostponed() != 0L) {
            val userRatingPossibleToShowAfter = currentTimeProvider.getCurrentTime().minusDays(21).millis
            // For example, with a postpone on day 20 and today on day 35, the cutoff is day 14.
            // Since 14 <= 20, the postpone is recent. On day 42 the cutoff is day 21, which is
            // later than day 20, so the postpone is no longer recent.
            result = userRatingPossibleToShowAfter <= appPreferences.getUserRatingPostponed()
        }
        return result
    }

    fun hasEnoughAppLaunches() : Boolean {
        // The fifth start is the first to qualify. After four starts, the delayed check shows
        // nothing.
        return appPreferences.getAppStartCount() >= 5
    }
}
