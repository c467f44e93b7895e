/*
 * Shows activity_market_disabled; start opens it with a slide-up animation, and back closes the
 * task instead of returning.
 */
package com.ixtatia.mm.android.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.ixtatia.mm.android.R

class MarketDisabledActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_market_disabled)
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity.applicationContext, MarketDisabledActivity::class.java)
            intent.flags = 0
            activity.startActivity(intent)
            // Comes after startActivity so the slide_up/stay pair applies to this launch.
            activity.overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }
    }

    override fun onBackPressed() {
        // Also removes the task, which includes the caller since flags are zero.
        finishAndRemoveTask()
        super.onBackPressed()
    }

}
