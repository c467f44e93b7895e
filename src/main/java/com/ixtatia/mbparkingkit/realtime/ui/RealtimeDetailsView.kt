/*
 * Shows realtime parking details from a presenter: parking name, address, time, extra detail rows
 * and a send-to-car button. Every constructor stores the context and runs init, which inflates the
 * layout, binds the child views and initializes AppResources. setPresenter must be called before
 * onDataUpdated, or updates are ignored. Each update first resets the views to placeholders and
 * clears the detail rows, then fills them from the presenter.
 */
package com.ixtatia.mbparkingkit.realtime.ui

import android.content.Context
import android.graphics.Typeface
import android.support.annotation.VisibleForTesting
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.listeners.IParkingDetailsListener
import com.ixtatia.mbparkingkit.realtime.presenter.RealtimeDetailsPresenter
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.Strings

open class RealtimeDetailsView : LinearLayout, IParkingDetailsListener {
  internal lateinit var tvParkingName: TextView
  internal lateinit var headerDivider: View
  internal lateinit var addressView: TextView
  internal lateinit var timeView: TextView
  internal lateinit var detailsContainer: LinearLayout
  internal lateinit var sendAddressButton: Button
  internal lateinit var realtimeParkingDetailsScrollView: ScrollView
  internal lateinit var mContext: Context
  internal lateinit var realtimeDetailsPresenter: RealtimeDetailsPresenter

  /**
   * This is the divider's top offset within its parent, so it is zero until the view has been laid
   * out.
   */
  val headerHeight: Int
    get() = headerDivider.top

  constructor(context: Context) : super(context) {
    this.mContext = context

    init()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    this.mContext = context

    init()
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context,
      attrs,
      defStyle) {
    this.mContext = context

    init()
  }

  /**
   * Nothing is added when the entries are null or empty. The title is parsed as HTML, so markup in
   * it renders, while the entries are set as plain text. The hint row becomes visible only when a
   * hint is given.
   */
  private fun addDetails(detailTitle: String, detailEntries: String, hint: String? = null) {
    if (Strings.isNullOrEmpty(detailEntries)) return

    val inflater = LayoutInflater.from(mContext)

    // The row is inflated against the container for its layout params but not attached, because
    // addView at the end attaches it.
    val detailsView = inflater.inflate(R.layout.realtime_details_item, detailsContainer, false)
    val detailsTitle = detailsView.findViewById<View>(R.id.realtime_parking_details_title) as TextView
    detailsTitle.text = Html.fromHtml(detailTitle)

    val detailsEntry = detailsView.findViewById<View>(R.id.realtime_parking_details_entries) as TextView
    detailsEntry.text = detailEntries

    if (hint != null) {
      val detailsHint = detailsView.findViewById<View>(R.id.realtime_parking_details_hint) as TextView
      detailsHint.text = hint
      detailsHint.visibility = View.VISIBLE
    }

    detailsContainer.addView(detailsView)
  }

  private fun init() {
    val view = View.inflate(mContext, R.layout.realtime_details_view, this)

    tvParkingName = view.findViewById<View>(R.id.tv_parking_name) as TextView
    headerDivider = view.findViewById<View>(R.id.realtime_parking_details_divider)
    addressView = view.findViewById<View>(R.id.realtime_parking_details_address) as TextView
    timeView = view.findViewById<View>(R.id.realtime_parking_details_time) as TextView
    detailsContainer = view.findViewById<View>(R.id.realtime_parking_details_container) as LinearLayout
    sendAddressButton = view.findViewById<View>(R.id.send_address_button_realtime_parking) as Button
    realtimeParkingDetailsScrollView = view.findViewById<View>(R.id.realtime_parking_details_scroller) as ScrollView
    // AppResources is initialized here, and later calls to getString and getColor depend on it.
    AppResources.iniAppResources(mContext)
  }

  private fun setParkingName(parkingName: String?) {
    if (!Strings.isNullOrEmpty(parkingName)) {
      tvParkingName.setTypeface(null, Typeface.BOLD)
      tvParkingName.text = parkingName
      tvParkingName.visibility = View.VISIBLE
    } else {
      // An empty name hides the name view.
      tvParkingName.visibility = View.GONE
    }
  }

  /**
   * The row is appended to detailsContainer and never replaced. Without the clearing in
   * updateInitViews, each update would stack another last-update row.
   */
  @VisibleForTesting
  fun addLastUpdatedTime() {
    val lastUpdatedText = realtimeDetailsPresenter.getLastUpdatedTime()

    if (!Strings.isNullOrEmpty(lastUpdatedText)) {
      val title = AppResources.getString(R.string.Parking_Details_Title_LastUpdate)
      addDetails(title, lastUpdatedText)
    }
  }

  override fun onDataUpdated() {
    // The presenter may not have been set yet
    if (!::realtimeDetailsPresenter.isInitialized) return
    // Resetting must come first. The setters below leave the placeholders in place for empty
    // values, and the detail rows are cleared before new ones are added.
    updateInitViews()

    setParkingName(realtimeDetailsPresenter.getParkingName())

    setParkingAddressText(realtimeDetailsPresenter.getParkingAddress())

    val isSend2CarVisible = realtimeDetailsPresenter.isSend2CarVisible()
    setSendToCarButton(isSend2CarVisible, realtimeDetailsPresenter.isSend2CarEnabled())

    addLastUpdatedTime()

  }

  /**
   * Only the text color changes: mainBlue when enabled and secondaryGray30 otherwise.
   */
  fun setButtonStyleEnabled(isEnabled: Boolean) {
    if (isEnabled) {
      sendAddressButton.setTextColor(
          AppResources.getColor(R.color.mainBlue))
    } else {
      sendAddressButton.setTextColor(
          AppResources.getColor(R.color.secondaryGray30))
    }
  }

  @VisibleForTesting
  fun setParkingAddressText(text: String) {
    // An empty or null address keeps the current text, which after updateInitViews is the "address
    // not available" placeholder.
    if (!Strings.isNullOrEmpty(text)) addressView.setText(text)
  }

  /**
   * Like the address, an empty time keeps the current text, which is the no-data placeholder after
   * a reset.
   */
  fun setParkingDetailsTime(parkingTime: String) {
    if (!Strings.isNullOrEmpty(parkingTime)) timeView.setText(parkingTime)
  }

  fun setPresenter(presenter: RealtimeDetailsPresenter) {
    this.realtimeDetailsPresenter = presenter
  }

  /**
   * When the button is hidden, it is also made non-clickable and the method returns early. When it
   * is visible, the enabled flag sets only its color, and a new click listener that calls
   * sendAddressToCar replaces any earlier one.
   */
  fun setSendToCarButton(isSend2CarVisible: Boolean, isSend2CarEnabled: Boolean) {
    if (!isSend2CarVisible) {
      sendAddressButton.visibility = View.GONE
      sendAddressButton.isClickable = false
      return
    }
    sendAddressButton.visibility = View.VISIBLE

    setButtonStyleEnabled(isSend2CarEnabled)

    sendAddressButton.setOnClickListener { realtimeDetailsPresenter.sendAddressToCar() }
  }

  fun setSmoothScrollTo(x: Int, y: Int) {
    realtimeParkingDetailsScrollView.smoothScrollTo(x, y)
  }

  /**
   * Removes all detail rows and sets the address and time to their placeholder strings, so stale
   * values from a previous update never stay on screen.
   */
  @VisibleForTesting
  fun updateInitViews() {
    val noDataString = AppResources.getString(R.string.Global_NoData)
    detailsContainer.removeAllViews()
    addressView.setText(AppResources.getString(R.string.Parking_Details_AddressNotAvailable))
    timeView.setText(noDataString)
  }
}
