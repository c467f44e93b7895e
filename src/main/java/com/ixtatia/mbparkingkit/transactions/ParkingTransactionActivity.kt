/*
 * Shows the user's parking transactions as one list split into now, upcoming and past sections,
 * and opens a detail dialog when a row is tapped. getData asks OffstreetDataProvider for bookings
 * whenever the window gains focus or the user pulls to refresh. The activity passes itself to
 * getBookings, and its IParkingTransactions callbacks either feed setData or close the screen.
 * setData rebuilds the shared flat list parkingTransactionsHeaderItem through addHeaderOrItems and
 * gives it to a new ParkingTransactionAdapter. Row clicks come back as a position into that same
 * list. onCreate must run first, because every view field is bound there and later used with !!.
 */
package com.ixtatia.mbparkingkit.transactions

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.support.annotation.VisibleForTesting
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.api.offstreet.OffstreetDataProvider
import com.ixtatia.mbparkingkit.listeners.ILegalProfileActivityListener
import com.ixtatia.mbparkingkit.listeners.IMMCPLinkOutListener
import com.ixtatia.mbparkingkit.offstreet.listeners.IOffstreetCheckBookingPermissionListener
import com.ixtatia.mbparkingkit.offstreet.model.CheckBookingPrerequisites
import com.ixtatia.mbparkingkit.offstreet.model.OffstreetBookingData
import com.ixtatia.mbparkingkit.offstreet.ui.OffstreetCreateBookingDialog
import com.ixtatia.mbparkingkit.onstreet.listeners.IOnstreetCheckPaymentPermissionListener
import com.ixtatia.mbparkingkit.onstreet.model.OnStreetPermission
import com.ixtatia.mbparkingkit.onstreet.model.OnstreetPaymentData
import com.ixtatia.mbparkingkit.onstreet.ui.OnstreetStartParkingDialog
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.ParkingPreferences

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * The activity is the listener for its toolbar views, the adapter's row clicks and the dialogs it
 * opens. Both onClick overloads therefore live here: the one with a position handles list rows,
 * and the one with a nullable view handles the toolbar.
 */
class ParkingTransactionActivity : AppCompatActivity(), View.OnClickListener, ILegalProfileActivityListener, IMMCPLinkOutListener, IOffstreetCheckBookingPermissionListener,
        IOnstreetCheckPaymentPermissionListener, IParkingTransactions, com.ixtatia.mbparkingkit.transactions.OnItemClickListener {

    /**
     * Flat backing list for the adapter. Each section adds a HEADER entry followed by either its
     * ITEM entries or one NO_ITEM entry. Positions given to onClick index into this list, so it
     * must match the list the current adapter was built from.
     */
    private val parkingTransactionsHeaderItem = ArrayList<ParkingTransactionHeaderItemModel>()

    private var offstreetCreateBookingDialog: OffstreetCreateBookingDialog? = null
    private var onstreetStartParkingDialog: OnstreetStartParkingDialog? = null
    private var offstreetDataProvider: OffstreetDataProvider? = null
    private var txtProfileIconCircleBadge: com.ixtatia.mbparkingkit.ui.CircleBadgeView? = null

    /**
     * Section keys that are passed to addHeaderOrItems as the header and copied into each
     * transaction's transactionType.
     */
    companion object {
        val NOW = "NOW"
        val UPCOMING = "UPCOMING"
        val PAST = "PAST"
    }

    /**
     * The row kind stored in each model's viewType.
     */
    enum class ViewType {
        HEADER, ITEM, NO_ITEM
    }


    private var appPreference : ParkingPreferences? = null
    private var imageViewClose: ImageView? = null
    private var imageViewInfo: ImageView? = null
    private var imgProfile: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var tvNoTransactions: TextView? = null
    @VisibleForTesting
    var tvTitle: TextView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parking_transaction)
        AppResources.iniAppResources(this)
        appPreference = ParkingPreferences.getInstance(this)
        tvTitle = findViewById(R.id.toolbar_leafpage_title) as TextView
        imageViewClose = findViewById(R.id.toolbar_leafpage_close_button) as ImageView
        imageViewInfo = findViewById(R.id.toolbar_leafpage_info_button) as ImageView
        swipeRefreshLayout = findViewById(R.id.simpleSwipeRefreshLayout) as SwipeRefreshLayout
        recyclerView = findViewById(R.id.recyclerView) as RecyclerView
        tvNoTransactions = findViewById(R.id.text_no_transactions) as TextView
        imgProfile = findViewById(R.id.toolbar_profile) as ImageView
        txtProfileIconCircleBadge = findViewById(R.id.circle_badge) as com.ixtatia.mbparkingkit.ui.CircleBadgeView
        // The badge count is read from preferences once, at creation; nothing in this class
        // updates it later.
        txtProfileIconCircleBadge!!.setCounter(appPreference!!.profileMessageCount)

        tvTitle!!.setTypeface(null, Typeface.BOLD)
        tvTitle!!.text = AppResources.getString(R.string.parking_transactions)

        tvNoTransactions!!.setTypeface(null, Typeface.BOLD)

        imageViewClose!!.setOnClickListener(this)

        imageViewInfo!!.setOnClickListener(this)

        imgProfile!!.setOnClickListener(this)

        val layoutManager = LinearLayoutManager(applicationContext)
        recyclerView!!.setLayoutManager(layoutManager)

        // Pull-to-refresh runs the same fetch as regaining window focus.
        swipeRefreshLayout!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getData()
            }
        })

        // getData uses the provider with !!, so it must not run before onCreate has reached this
        // line.
        offstreetDataProvider = OffstreetDataProvider(this)

    }


    /**
     * Formats the current instant in UTC with a literal Z suffix. For example, a local 14:05:09 at
     * UTC+2 is written with the time 12:05:09Z. Any exception yields an empty string instead.
     */
    private fun getCurrentUTCTime(): String {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(Date())
        } catch (error: Exception) {
            return ""
        }

    }


    private fun isLayoutRefreshing(isRefreshing: Boolean) {
        swipeRefreshLayout!!.isRefreshing = isRefreshing
    }

    @VisibleForTesting
    fun getData() {
        // The spinner stays on until setData turns it off. On the error path the activity finishes
        // instead.
        isLayoutRefreshing(true)
        // Each filter argument is one comma-joined string in a single-element array. The last
        // argument is the timestamp from getCurrentUTCTime.
        offstreetDataProvider!!.getBookings(this, arrayOf("OFFSTREET,ONSTREET"), arrayOf("BOOKED,ONGOING,ENDED"), arrayOf("PAST,CURRENT,UPCOMING"), 0, 50, "", "", getCurrentUTCTime())
    }

    private fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // Any load error shows a short toast and then closes the screen.
        finish()
    }

    @VisibleForTesting
    fun addHeaderOrItems(parkingTransactionArray: ArrayList<ParkingTransaction>?, header: String) {
        // The header row is added unconditionally, so all three sections appear even when a
        // section is empty.
        val model = ParkingTransactionHeaderItemModel()
        model.header = header
        model.transactionItem = null
        model.viewType = ViewType.HEADER
        parkingTransactionsHeaderItem.add(model)

        if (parkingTransactionArray != null && !parkingTransactionArray.isEmpty()) {
            for (i in 0..(parkingTransactionArray.size - 1)) {
                // Stamps each transaction with its section key, which mutates the caller's objects
                // in place.
                if (header == NOW) {
                    parkingTransactionArray[i].transactionType = NOW
                    val strAppname = parkingTransactionArray[i].applicationName
                    // In the NOW section, an entry whose applicationName is non-empty and not
                    // "Offstreet" gets endTime set to "now". For example, "Onstreet" becomes
                    // "now", while "Offstreet" or an empty name keeps its end time.
                    if (strAppname.length > 0 && strAppname != "Offstreet") {
                        parkingTransactionArray[i].endTime = "now"
                    }
                }
                if (header == UPCOMING) {
                    parkingTransactionArray[i].transactionType = UPCOMING
                }
                if (header == PAST) {
                    parkingTransactionArray[i].transactionType = PAST
                }
                val modelItem = ParkingTransactionHeaderItemModel()
                modelItem.header = "Item"
                modelItem.transactionItem = parkingTransactionArray[i]
                modelItem.viewType = ViewType.ITEM
                parkingTransactionsHeaderItem.add(modelItem)
            }

        } else {//no transactions
            // A null or empty section gets a single NO_ITEM placeholder directly after its header.
            val modelItem = ParkingTransactionHeaderItemModel()
            modelItem.header = "NoItem"
            modelItem.transactionItem = null
            modelItem.viewType = ViewType.NO_ITEM
            parkingTransactionsHeaderItem.add(modelItem)

        }


    }

    @VisibleForTesting
    fun setData(currentParkingTransactionArray: ArrayList<ParkingTransaction>?, upcomingParkingTransactionArray: ArrayList<ParkingTransaction>?,
                          pastParkingTransactionArray: ArrayList<ParkingTransaction>?) {
        // The list is shown only if at least one of the three lists has entries. Example: current
        // empty, upcoming null, past with 2 entries gives 7 rows: NOW header and NoItem, UPCOMING
        // header and NoItem, PAST header and 2 items.
        if ((currentParkingTransactionArray != null && !currentParkingTransactionArray.isEmpty()) || (upcomingParkingTransactionArray != null && !upcomingParkingTransactionArray.isEmpty()) || (pastParkingTransactionArray != null && !pastParkingTransactionArray.isEmpty())) {
            swipeRefreshLayout!!.visibility = View.VISIBLE
            tvNoTransactions!!.visibility = View.GONE

            // Clearing before rebuilding keeps repeated refreshes from appending duplicate rows.
            parkingTransactionsHeaderItem.clear()
            addHeaderOrItems(currentParkingTransactionArray, NOW)
            addHeaderOrItems(upcomingParkingTransactionArray, UPCOMING)
            addHeaderOrItems(pastParkingTransactionArray, PAST)

            // A new adapter is created on every load rather than updating the existing one.
            val parkingTransactionAdapter = ParkingTransactionAdapter(parkingTransactionsHeaderItem, this)
            recyclerView!!.setAdapter(parkingTransactionAdapter)
            parkingTransactionAdapter.setItemClickListener(this)
        } else {
            swipeRefreshLayout!!.visibility = View.GONE
            tvNoTransactions!!.visibility = View.VISIBLE
        }
        // Stops the spinner in both branches.
        isLayoutRefreshing(false)
    }

    //ILegalProfileActivityListener
    override fun launchLegalActivity() {
        // Sends a broadcast with only an action instead of starting an activity. The toolbar info
        // button sends the same action.
        val intent = Intent("start_legal")
        sendBroadcast(intent)
    }

    override fun launchProfileActivity() {
        val intent = Intent("open_profile")
        sendBroadcast(intent)
    }


    //IMMCPLinkOutListener
    override fun onClickLinkOut(url: String?) {}

    //IOffstreetCheckBookingPermissionListener
    override fun onCheckBookingPermissionError(message: String) {}

    /**
     * Required by the booking-permission listener interface; it does nothing here.
     */
    override fun onCheckBookingPrerequisitesSuccess(offstreetBookingData: OffstreetBookingData, checkBookingPrerequisites: CheckBookingPrerequisites) {

    }

    //IOnstreetCheckPaymentPermissionListener
    override fun onPaymentPermissionResult(permission: OnStreetPermission, onstreetPaymentData: OnstreetPaymentData) {}

    override fun onPaymentPermissionError(message: String) {}

    //IParkingTransactions
    override fun onTransactionsLoaded(parkingTransactions: ParkingTransactions) {
        // Hands the three groups to setData in NOW, UPCOMING, PAST order, which fixes the section
        // order on screen.
        setData(parkingTransactions.currentTransactions, parkingTransactions.upcomingTransactions, parkingTransactions.pastTransactions)
    }

    override fun onError(message: String) {
        showErrorMessage(message)
    }

    //OnItemClickListener
    override fun onClick(view: View, position: Int) {
        // The position indexes parkingTransactionsHeaderItem, so it relies on the adapter having
        // been built from the current contents.
        val model = parkingTransactionsHeaderItem[position]
        val dataStr = model.transactionItem
        val appName = dataStr!!.applicationName
        // Only an applicationName of exactly "Offstreet" opens the booking dialog; every other
        // name goes to the onstreet dialog.
        if (appName == "Offstreet") {

            // Copies address, times, price and status fields from the transaction. The leading
            // "normal", the "1" and the blank or zero trailing arguments are fixed values.
            val payData = OffstreetBookingData("normal", dataStr!!.parkingSpace.parkingSpaceName, dataStr!!.parkingSpace.parkingSpaceAddress.street, dataStr!!.parkingSpace.parkingSpaceAddress.city,
                dataStr!!.parkingSpace.parkingSpaceAddress.zipCode, dataStr!!.parkingSpace.parkingSpaceAddress.country,
                dataStr!!.startTime, dataStr!!.endTime, dataStr!!.duration, dataStr!!.priceText, dataStr!!.parkingSpace!!.garageId,
                "1", dataStr!!.cancelByUTCTime, dataStr!!.externalBookingId, dataStr!!.transactionStatus, dataStr!!.transactionType,
                dataStr!!.confirmationPDFURL, "", "", 0, ""
            )

            // The dialog is kept in a field so that onBookingCompleted can dismiss it later.
            offstreetCreateBookingDialog = OffstreetCreateBookingDialog(this, payData, this, OffstreetCreateBookingDialog.ClassType.TRANSACTION_LIST_VIEW, this)
            offstreetCreateBookingDialog!!.show()


        }
        else {
                // Builds onstreet payment data from the same transaction fields, with fixed blank
                // strings in the slots that have no source here.
                val paymentData = OnstreetPaymentData(dataStr!!.parkingSpace.parkingSpaceAddress.street, dataStr!!.parkingSpace.parkingSpaceAddress.city,
                    dataStr!!.parkingSpace.parkingSpaceAddress.zipCode, dataStr!!.parkingSpace.parkingSpaceAddress.country,
                    "", dataStr!!.priceText, "", dataStr!!.duration, dataStr!!.parkingSpace!!.garageId,
                    dataStr!!.transactionType, dataStr!!.startTime, dataStr!!.endTime
                )

                // The activity is passed three times, once for each listener role the dialog
                // takes.
                onstreetStartParkingDialog =
                        OnstreetStartParkingDialog(this, paymentData, OnstreetStartParkingDialog.ClassType.TRANSACTION_LIST_VIEW, this, this, this)
                onstreetStartParkingDialog!!.show()

        }

    }


    /**
     * Dismisses only if a booking dialog has been opened and is still showing; otherwise it does
     * nothing.
     */
    override fun onBookingCompleted() {
        if (null != offstreetCreateBookingDialog) {
            if (offstreetCreateBookingDialog!!.isShowing) {
                offstreetCreateBookingDialog!!.dismiss()
            }
        }

    }

    /**
     * Same rule as onBookingCompleted, applied to the onstreet dialog.
     */
    override fun onPaymentCompleted() {
        if(null != onstreetStartParkingDialog) {
            if (onstreetStartParkingDialog!!.isShowing) {
                onstreetStartParkingDialog!!.dismiss()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Reports resume and pause as broadcasts so receivers can track whether this screen is in
        // the foreground.
        sendBroadcast(Intent("parking_transaction_activity_onResume"))
    }

    override fun onPause() {
        super.onPause()
        sendBroadcast(Intent("parking_transaction_activity_onPause"))
    }


    override fun onClick(view: View?) {
       // The ids are those of the three toolbar views registered in onCreate; clicks on any other
       // view do nothing.
       val id = view!!.id
        if (id == R.id.toolbar_leafpage_close_button) {
            finish()
        }
        else if (id == R.id.toolbar_leafpage_info_button) {
                val intent = Intent( "start_legal")
                sendBroadcast(intent)
        }
        else if (id == R.id.toolbar_profile) {
                val intent =Intent( "open_profile")
                sendBroadcast(intent)
         }
    }

    /**
     * Reloads each time the window regains focus. That includes the first display and the moment a
     * dialog on top is dismissed, so closing a detail dialog also refreshes the list.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if(hasFocus){
            getData()
        }
    }

}
