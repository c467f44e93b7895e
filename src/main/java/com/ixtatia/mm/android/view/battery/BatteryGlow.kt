/*
 * Composite view that inflates a battery layout and drives its progress bar child and a glow image
 * behind it. Child views are looked up once by id and cached in a map. Setting batteryStatus or
 * progress pushes the value straight to the progress bar. startGlowAnimation and stopGlowAnimation
 * share the animationActive flag, so repeated starts are ignored until a stop resets it.
 */
package com.ixtatia.mm.android.view.battery

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.custom.view.BatteryStatus
import com.ixtatia.mm.android.custom.view.HorizontalBatteryProgressBar
import java.util.HashMap

class BatteryGlow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Cache of child views by id; a null lookup result is stored too, and it is looked up again on
     * the next call.
     */
    private var cachedViews: HashMap<Int, View?> = hashMapOf()

    init {
        initView(context)
    }

    var animationActive: Boolean = false
    var batteryStatus: BatteryStatus = BatteryStatus.CHARGE_CABLE_UNPLUGGED
        set(value){
            field = value
            // Needs the inflated layout to contain img_battery, or the non-null assertion throws.
            findCachedView<HorizontalBatteryProgressBar>(R.id.img_battery)!!.state = value
        }

    var progress: Int = 0
        set(value){
            field = value
            // Sets the bar directly; setBatteryLevel instead animates the bar and leaves this
            // field unchanged.
            findCachedView<HorizontalBatteryProgressBar>(R.id.img_battery)!!.progress = value
        }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.glow_battery, this)
    }

    fun startGlowAnimation() {
        findCachedView<ImageView>(R.id.battery_glow_bg)?.run {
            // Without this guard, each call would replace the running animation with a new one.
            if (animationActive) return@run
            val bgImageView = findViewById<ImageView>(R.id.battery_glow_bg)!!
            bgImageView.visibility = View.VISIBLE
            // Fades from fully opaque to transparent over 1000 ms, then reverses, so one full
            // pulse takes 2 s and repeats until cleared.
            val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
            alphaAnimation.duration = 1000L
            alphaAnimation.repeatMode = Animation.REVERSE
            alphaAnimation.repeatCount = Animation.INFINITE
            alphaAnimation.interpolator = LinearInterpolator()
            this.startAnimation(alphaAnimation)
            animationActive = true
        }
    }

    fun setBatteryLevel(percentValue: Int){
        findCachedView<HorizontalBatteryProgressBar>(R.id.img_battery)!!.animateProgress(percentValue)
    }

    fun setProgressDrawable(drawable: Drawable, animate : Boolean){
        findCachedView<HorizontalBatteryProgressBar>(R.id.img_battery)!!.replaceProgressDrawable(drawable, animate)
    }

    fun <T : View?> findCachedView(id: Int): T? {
        var view: T? = cachedViews[id] as? T
        // A miss or a cached null falls back to findViewById, whose result is then cached.
        if (view == null) {
            view = findViewById<T>(id)
            cachedViews[id] = view
        }
        return view
    }

    /**
     * Clears the animation, hides the glow and resets the flag so that a later start runs again.
     */
    fun stopGlowAnimation() {
        findCachedView<ImageView>(R.id.battery_glow_bg)!!.clearAnimation()
        findCachedView<ImageView>(R.id.battery_glow_bg)!!.visibility = View.GONE
        animationActive = false
    }
}
