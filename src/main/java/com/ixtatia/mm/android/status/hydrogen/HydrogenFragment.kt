/*
 * Drives the hydrogen level status screen. On resume the fragment asks the presenter to refresh,
 * and the presenter reports back through onHydrogenLevelLoaded or onError. A loaded
 * HydrogenViewModel is passed to the UI thread, and updateView applies it to five groups of views:
 * departure, status text, distance, current percent and overall range. The presenter is built with
 * the fragment as its listener and gets onDestroy on pause. inject() must supply
 * measurementProvider before any update formats a distance.
 */
package com.ixtatia.mm.android.status.hydrogen

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixtatia.mm.android.OscarApplication
import com.ixtatia.mm.android.R
import com.ixtatia.mm.android.dashboard.BaseOscarFragment
import com.ixtatia.mm.android.status.hydrogen.model.HydrogenViewModel
import com.ixtatia.mm.android.status.hydrogen.presenter.HydrogenLevelPresenter
import com.ixtatia.mm.android.status.hydrogen.presenter.IHydrogenLevelContract
import com.ixtatia.mm.android.status.units.MeasurementProvider
import com.ixtatia.mm.android.view.chart.DoughnutChart
import com.ixtatia.mm.android.view.imageview.OscarImageView
import com.ixtatia.mm.android.view.textviews.OscarTextView
import javax.inject.Inject
import org.pmw.tinylog.Logger

class HydrogenFragment : BaseOscarFragment(), IHydrogenLevelContract.IHydrogenLevelListener {

    /**
     * Read only by updateDistance and updateOverallRange; reading it before inject() has run
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var measurementProvider: MeasurementProvider

    /**
     * Created when the fragment is constructed and never reassigned here, so the same instance
     * serves every pause and resume cycle.
     */
    private var presenter: IHydrogenLevelContract.IHydrogenLevelPresenter? = HydrogenLevelPresenter(this)

    /**
     * If either argument is null, the existing text is left as it was rather than cleared.
     */
    private fun setTextIfNotNull(view: TextView?, value: String?) {
        if (view != null && value != null) {
            view.text = value
        }
    }

    private fun updateDepartureVisibility(hydrogenViewModel: HydrogenViewModel) {
        // When flagged visible the departure views are shown, otherwise they collapse.
        val visibility = if (hydrogenViewModel.isDepartureTimeVisible) View.VISIBLE else View.GONE
        view!!.findViewById<OscarTextView>(R.id.text_departure_title)!!.visibility = visibility
        view!!.findViewById<OscarTextView>(R.id.text_departure_time)!!.visibility = visibility
    }

    private fun updateHydrogenStatus(hydrogenViewModel: HydrogenViewModel) {
        // Only NORMAL shows the normal-level text in yellow; every other state falls back to the
        // no-data text in white.
        if (hydrogenViewModel.currentState == HydrogenLevelPresenter.CurrentState.NORMAL) {
            setTextIfNotNull(view!!.findViewById(R.id.text_hydrogen_status), getString(R.string.VehicleStatus_Hydrogen_Level_Normal))
            view!!.findViewById<OscarTextView>(R.id.text_hydrogen_status)!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.mainYellow))
        } else {
            setTextIfNotNull(view!!.findViewById(R.id.text_hydrogen_status), getString(R.string.Global_NoData))
            view!!.findViewById<OscarTextView>(R.id.text_hydrogen_status)!!.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        }
        // The label and icon are written on every update, whatever the state.
        view!!.findViewById<OscarTextView>(R.id.txt_current_status_label)!!.text = getString(R.string.VehicleStatus_Hydrogen_Level_Current_Status)
        view!!.findViewById<OscarImageView>(R.id.img_hydrogen)!!.setImageResource(R.drawable.icon_dash_fuel_leafpage)
    }

    private fun updateDistance(hydrogenViewModel: HydrogenViewModel) {
        // The else branch writes only the distance, so range_label keeps whatever text it last
        // held, including an earlier blank.
        if (hydrogenViewModel.isHydrogenRangeNotAvailable) {
            view!!.findViewById<OscarTextView>(R.id.text_status_distance)!!.text = ""
            view!!.findViewById<OscarTextView>(R.id.range_label)!!.text = ""
        } else {
            view!!.findViewById<OscarTextView>(R.id.text_status_distance)!!.text = measurementProvider.formatDistance(hydrogenViewModel.currentStatusDistance, false)
        }
    }

    private fun updatePercent(hydrogenViewModel: HydrogenViewModel) {
        // A null percent leaves the text and chart untouched; isAdded guards getString, which
        // needs an attached fragment.
        hydrogenViewModel.currentStatusPercent?.let { percentLeft ->
            if (isAdded) {
                var validatedPercent: Int = percentLeft
                // Negative values clamp to zero, so -5 shows as 0 on both the text and the chart;
                // values above 100 pass through unchanged.
                if (percentLeft < 0)
                    validatedPercent = 0
                view!!.findViewById<OscarTextView>(R.id.txt_current_status_percent)!!.text = getString(R.string.Symbol_Percentage_Android, validatedPercent)
                view!!.findViewById<DoughnutChart>(R.id.current_status_doughnutChart)!!.setValue(validatedPercent)
            }
        }
    }

    private fun updateOverallRange(hydrogenViewModel: HydrogenViewModel) {
        if (hydrogenViewModel.isOverallStatusVisible) {
            view!!.findViewById<RelativeLayout>(R.id.layout_overall)!!.visibility = View.VISIBLE
            view!!.findViewById<OscarTextView>(R.id.txt_overall_distance)!!.text = measurementProvider.formatDistance(hydrogenViewModel.overallRange, false)
            // The overall chart changes only when overallPercent is non-null, and unlike the
            // current percent it is not clamped.
            hydrogenViewModel.overallPercent?.let { view!!.findViewById<DoughnutChart>(R.id.doughnut_chart_overall)!!.setValue(it) }
        } else {
            view!!.findViewById<RelativeLayout>(R.id.layout_overall)!!.visibility = View.GONE
        }
    }

    override fun inject() {
        OscarApplication.getInstance().oscarComponent.inject(this)
    }

    /**
     * isAdded is checked when the callback arrives, not when the posted update runs, so the
     * fragment could detach in between.
     */
    override fun onHydrogenLevelLoaded(hydrogenViewModel: HydrogenViewModel) {
        if (isAdded) {
            activity?.runOnUiThread({ updateView(hydrogenViewModel) })
        }
    }

    /**
     * Logs the message and the throwable's message joined by ", ", then leaves the screen through
     * the activity's back handling.
     */
    override fun onError(throwable: Throwable, errorMessage: String) {
        Logger.error(errorMessage + ", " + throwable.message)
        activity?.onBackPressed()
    }

    /**
     * A null model is ignored. Otherwise every helper dereferences view!!, so calling this after
     * onDestroyView throws.
     */
    fun updateView(hydrogenViewModel: HydrogenViewModel?) {
        if (hydrogenViewModel == null) {
            return
        }
        updateDepartureVisibility(hydrogenViewModel)
        updateHydrogenStatus(hydrogenViewModel)
        updateDistance(hydrogenViewModel)
        updatePercent(hydrogenViewModel)
        updateOverallRange(hydrogenViewModel)
    }

    override fun getAnalyticsName(): String {
        return "H2 leaf page"
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fuelbattery_hydrogen_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Paired with refresh in onResume, so each return to the screen starts a new load on the same
     * presenter.
     */
    override fun onPause() {
        super.onPause()
        presenter?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        presenter?.refresh()
    }

    companion object {

    }
}
