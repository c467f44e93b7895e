/*
 * A paged vehicle status screen. onCreate reads the start page, an optional VIN and a
 * dashboard-on-close flag from the intent. onResume loads the user once to find the selected
 * vehicle, then setupPager loads feature enablements for the stored VIN and builds
 * FuelBatteryCustomAdapter from both. currentPage carries the requested page into setupPager and
 * is refreshed from the pager in onPause. Back either slides the screen down or, for intents from
 * createIntent, opens the dashboard instead.
 */
package com.ixtatia.mm.android.status

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.dashboard.DrawerActivity
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel
import com.ixtatia.mm.android.onboarding.ViewPagerIndicator
import com.ixtatia.mm.android.settings.AppPreferences
import com.ixtatia.mm.android.status.fuel.FuelFragment
import com.ixtatia.mm.android.status.hydrogen.HydrogenFragment
import com.ixtatia.mm.android.status.units.UnitProvider
import com.ixtatia.mm.android.util.AppResources
import com.ixtatia.mm.android.util.NetworkFailureToastHandler
import com.ixtatia.mm.android.util.Strings
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity
import com.ixtatia.mm.android.vehicle.CompositeVehicle
import javax.inject.Inject
import org.pmw.tinylog.Logger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.Subscription

class FuelBatteryActivity : BaseAuthenticatedActivity() {

    @Inject
    lateinit var networkFailureToastHandler: NetworkFailureToastHandler
    @Inject
    lateinit var unitProvider: UnitProvider
    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Set by the first successful user load; once it is non-null, loadVehicleData returns early,
     * so later resumes do not rebuild the pager.
     */
    private var selectedVehicle: CompositeVehicle? = null
    private var currentPage = 0
    private var openDashboardOnClose: Boolean = false
    /**
     * Kept so onDestroy can cancel a feature load that is still pending.
     */
    private var featureSubscription: Subscription? = null

    override fun injectDependencies() {
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    override fun getAnalyticsName(): String {
        return ""
    }

    override fun onBackPressed() {
        // Only intents from createIntent set this flag; the dashboard opens with its back stack
        // collapsed and this screen finishes without the slide-down animation.
        if (openDashboardOnClose) {
            DrawerActivity.start(this, DrawerViewModel().withCollapseBackStack(true))
            finish()
            return
        }
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if(extras != null) {
            // getInt returns 0 when the key is absent, and isValidPosition drops anything outside
            // 0 to 2, so page 0 is the fallback.
            val startPosition = extras.getInt("startPosition")
            val vehicleVin = intent.getStringExtra(PARAM_VEHICLE_VIN)
            if(!Strings.isBlankOrNullLiteral(vehicleVin)) {
                // Stored before setupPager reads appPreferences.currentVehicleVin, so the pager uses this
                // vehicle.
                appPreferences.currentVehicleVin = vehicleVin
            }
            if(isValidPosition(startPosition)) { this.currentPage = startPosition }
        }
        openDashboardOnClose = intent.getBooleanExtra(PARAM_OPEN_DASHBOARD_ON_CLOSE, false)

        setContentView(R.layout.activity_fuel_battery)

        // The close button goes through onBackPressed, so the dashboard rule applies to it too.
        findViewById<ImageView>(R.id.close_button)!!.setOnClickListener({ _ -> onBackPressed() })
    }

    override fun onPause() {
        super.onPause()
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        // Records the page the user is on; the pager must exist by now, which setContentView in
        // onCreate ensures.
        this.currentPage = viewPager!!.currentItem
    }

    override fun onResume() {
        super.onResume()
        loadVehicleData()
    }

    override fun onDestroy() {
        featureSubscription?.unsubscribe()
        super.onDestroy()
    }

    fun setDimBackground(visible: Boolean) {
        if(visible) {
            findViewById<FrameLayout>(R.id.dim_layout)!!.setBackgroundColor(AppResources.getColor(R.color.black_35))
        } else {
            findViewById<FrameLayout>(R.id.dim_layout)!!.setBackgroundColor(AppResources.getColor(R.color.transparent_0))
        }

    }

    // Maps the requested start page to the adapter's page order
    private fun adjustPagePosition(adapter: FuelBatteryCustomAdapter, position: Int): Int {
        // Requested positions 1 and 2 move down one slot when the adapter starts with those
        // fragments: with FuelFragment at index 0, position 1 maps to 0; with HydrogenFragment at
        // index 1, position 2 maps to 1. Any other position is used as is.
        return  if(position == 1 && adapter.getItem(0) is FuelFragment) {
            0
        } else if(position == 2 && adapter.getItem(1) is HydrogenFragment) {
            1
        } else {
            position
        }
    }

    private fun isValidPosition(position: Int): Boolean {
        return position == 0 || position == 1 || position == 2
    }

    private fun loadVehicleData() {
        // The same log line covers the case where a vehicle is already selected, in which the
        // method also returns without loading.
        if (compositeDataStore == null || compositeDataStore.observeCompositeUser() == null || selectedVehicle != null) {
            Logger.error("compositeDataStore or getMostRecentUserIfNotNull() is null!")
            return
        }

        // first() takes a single user, and results move to the main thread because setupPager
        // touches views.
        addSubscription(compositeDataStore
                .observeCompositeUser()
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ user ->
                    selectedVehicle = user.selectedVehicle
                    setupPager()
                }, { error -> Logger.error(error)}))
    }

    private fun setupPager() {
        val vin = appPreferences.currentVehicleVin
        // Work runs on the io scheduler and results come back on the main thread; first() ends the
        // subscription after one feature status, and errors go to the network failure toast
        // handler.
        featureSubscription = gatewayRepository.loadFeatureEnablements(vin)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .first()
                .subscribe(
                        { featureStatus ->
                            val adapter = FuelBatteryCustomAdapter(
                                    supportFragmentManager,
                                    selectedVehicle,
                                    featureStatus)
                            findViewById<ViewPager>(R.id.view_pager)!!.adapter = adapter
                            findViewById<ViewPager>(R.id.view_pager)!!.currentItem = adjustPagePosition(adapter, currentPage)

                            // single and more than a page need different object setup
                            if(adapter.count > 1) {
                                findViewById<ViewPagerIndicator>(R.id.view_pager_indicator)!!.visibility = View.VISIBLE
                                findViewById<ViewPagerIndicator>(R.id.view_pager_indicator)!!.setViewPager(findViewById<ViewPager>(R.id.view_pager))
                            } else {
                                findViewById<ViewPagerIndicator>(R.id.view_pager_indicator)!!.visibility = View.GONE
                            }
                        },
                        { networkFailureToastHandler.call(it) }
                )
    }

    companion object {

        private const val PARAM_START_POSITION = "startPosition"
        private const val PARAM_VEHICLE_VIN =
                "VEHICLE_VIN"
        private const val PARAM_OPEN_DASHBOARD_ON_CLOSE =
                "openDashboardOnCloseEvent"
        private const val PARAM_VEHICLE_ID = "vehicle-id"


        fun start(fromActivity: Activity, vehicleId: String, startPosition: Int) {
            val intent = Intent(OscarApplication.getInstance(), FuelBatteryActivity::class.java)
            intent.putExtra(PARAM_START_POSITION, startPosition)
            intent.putExtra(PARAM_VEHICLE_ID, vehicleId)
            fromActivity.startActivity(intent)
            // The slide-up entry pairs with the slide_down exit in onBackPressed.
            fromActivity.overridePendingTransition(R.anim.slide_up, R.anim.stay)
        }

        fun createIntent(context: Context, affectedVin: String, startPosition: Int): Intent {
            val intent = Intent(context, FuelBatteryActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A negative start position is left out, so onCreate falls back to page 0. An empty
            // VIN is left out, so the stored current VIN is kept. The dashboard flag is always
            // set, so closing this screen opens the dashboard.
            if(startPosition >= 0) { intent.putExtra(PARAM_START_POSITION, startPosition) }
            if (!Strings.isNullOrEmpty(affectedVin)) {
                intent.putExtra(PARAM_VEHICLE_VIN, affectedVin)
            }
            intent.putExtra(PARAM_OPEN_DASHBOARD_ON_CLOSE, true)
            return intent
        }
    }
}
