/*
 * Displays parking transactions in a RecyclerView using three row kinds: section headers,
 * transaction rows and a no-transactions placeholder. getItemViewType maps each model's viewType
 * to 0, 1 or 2, onCreateViewHolder inflates the layout for that number, and onBindViewHolder fills
 * it, so all three must stay in step. A transaction row shows an address from getAddress, a
 * start-end text from formatTime (which turns UTC timestamps into device-local text), a price and
 * an icon chosen by application name. Taps on transaction rows go to the listener set through
 * setItemClickListener, along with the row's adapter position.
 */
package com.ixtatia.mbparkingkit.transactions

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixtatia.mbparkingkit.R
import com.ixtatia.mbparkingkit.util.AppResources
import com.ixtatia.mbparkingkit.util.DateUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Rows are read from the given list by position; the adapter keeps that same list, so changes to
 * it need a notify call before rows update.
 */
class ParkingTransactionAdapter(private val items: ArrayList<ParkingTransactionHeaderItemModel>, val context: Context)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setItemClickListener is called, and taps before that are ignored.
     */
    private var clickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null or unknown viewType falls to 2, the placeholder row, and onCreateViewHolder relies on
     * exactly these numbers.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item.viewType) {
            ParkingTransactionActivity.ViewType.HEADER -> 0
            ParkingTransactionActivity.ViewType.ITEM -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowItem = items[position]

        if (rowItem.viewType == ParkingTransactionActivity.ViewType.HEADER) {
            val myHeaderViewHolder = holder as MyHeaderViewHolder
            // Header names are matched case-sensitively against the activity's constants and shown
            // as localized text.
            if (rowItem.header.equals(ParkingTransactionActivity.NOW, false)) {
                myHeaderViewHolder.header.text = AppResources.getString(R.string.parking_transaction_now)
            }

            if (rowItem.header.equals(ParkingTransactionActivity.UPCOMING, false)) {
                myHeaderViewHolder.header.text = AppResources.getString(R.string.parking_transaction_upcoming)
            }

            if (rowItem.header.equals(ParkingTransactionActivity.PAST, false)) {
                myHeaderViewHolder.header.text = AppResources.getString(R.string.parking_transaction_past)
            }
        } else if (rowItem.viewType == ParkingTransactionActivity.ViewType.ITEM) {
            val transactionItem = rowItem.transactionItem
            val myItemViewHolder = holder as MyItemViewHolder

            // An ITEM row must carry a transactionItem, or the !! throws a NullPointerException.
            myItemViewHolder.address.text = getAddress(transactionItem!!)

            // Rows whose type is "NOW", in any case, get full white text, and all others get the
            // dimmer white_50.
            if (transactionItem.transactionType.equals("NOW", true)) {
                myItemViewHolder.address.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                myItemViewHolder.address.setTextColor(ContextCompat.getColor(context, R.color.white_50))
            }

            // This is read on every bind, so a change to the device clock setting shows on rows
            // bound afterwards.
            val is24Device = DateUtil.isDevice24HourFormat(context)
            //time and date set
            val startTime = formatTime(transactionItem.startTime, is24Device)
            val endTime = formatTime(transactionItem.endTime, is24Device)

            if (startTime.isNotEmpty() || endTime.isNotEmpty()) {
                // Both times give "start - end", a single time is shown alone without a hyphen,
                // and no times fall through to the no-data text below.
                val hyphen = if (startTime.isNotEmpty() && endTime.isNotEmpty()) " - " else ""
                myItemViewHolder.duration.text = StringBuilder(startTime)
                        .append(hyphen)
                        .append(endTime)
                        .toString()
            } else {
                myItemViewHolder.duration.text = AppResources.getString(R.string.Global_NoData)
            }

            //Price
            val price = transactionItem.priceText
            if (!price.isNullOrEmpty()) {
                myItemViewHolder.price.text = price
            } else {
                myItemViewHolder.price.text = AppResources.getString(R.string.Global_NoData)
            }

            when {
                // Other application names show no image.
                transactionItem.applicationName.equals("Offstreet", true) ->
                    myItemViewHolder.image.setImageResource(R.drawable.address_space)
                // Views are recycled, so the else branch must clear the icon; otherwise a row
                // would keep the previous row's image.
                transactionItem.applicationName.equals("Onstreet", true) ->
                    myItemViewHolder.image.setImageResource(R.drawable.address_onstreet)
                else -> myItemViewHolder.image.setImageDrawable(null)
            }
        } else {
            // Any row that is neither HEADER nor ITEM, including one with a null viewType, binds
            // as the placeholder, matching type 2.
            val noTransactionViewHolder = holder as MyNoTransactionsViewHolder
            noTransactionViewHolder.noItem.text = AppResources.getString(R.string.Parking_No_Transactions)
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent!!.context).inflate(R.layout.parking_transaction_header, parent, false)
            return MyHeaderViewHolder(view)
        } else if(viewType == 1) {
            val view = LayoutInflater.from(parent!!.context).inflate(R.layout.parking_transaction_item, parent, false)
            return MyItemViewHolder(view)
        } else{
            val view = LayoutInflater.from(parent!!.context).inflate(R.layout.parking_transaction_no_item, parent, false)
            return MyNoTransactionsViewHolder(view)
        }
    }

    inner class MyHeaderViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView) {
        var header: TextView = headerView.findViewById(R.id.text_header) as TextView
    }

    inner class MyNoTransactionsViewHolder(headerView: View) : RecyclerView.ViewHolder(headerView) {
        var noItem: TextView = headerView.findViewById(R.id.text_no_item) as TextView
    }

    fun setItemClickListener(itemClickListener: OnItemClickListener) {
        this.clickListener = itemClickListener
    }

    /**
     * Only transaction rows register a click handler, so headers and the placeholder do not react
     * to taps.
     */
    inner class MyItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var address: TextView = itemView.findViewById(R.id.parking_address) as TextView
        var duration: TextView = itemView.findViewById(R.id.parking_duration) as TextView
        var price: TextView = itemView.findViewById(R.id.parking_price) as TextView
        var image: ImageView = itemView.findViewById(R.id.image_parking_transaction) as ImageView

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            if (clickListener != null)
                // adapterPosition can be RecyclerView.NO_POSITION (-1) while the list is changing,
                // and the listener then receives -1.
                clickListener!!.onClick(view!!, adapterPosition)
        }
    }

    //Getting hour format in 24 Hour format and AM/PM both

    private fun formatTime(utcDateString: String?, is24Device: Boolean): String {
        // A null or empty input gives "", which the duration text treats as a missing time.
        if (utcDateString.isNullOrEmpty()) return ""
        // This line is never reached with null after the check above; it lets the compiler treat
        // the value as non-null below.
        utcDateString ?: return ""
        // Only the exact lowercase "now" skips parsing and shows the localized now text.
        if (utcDateString == "now") return AppResources.getString(R.string.parking_transaction_now)
        // The input must match yyyy-MM-ddTHH:mm:ssZ in UTC, and any ParseException yields "", so a
        // malformed time looks the same as an absent one.
        return try {
            //Parsing UTC date
            val utcDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.parse(utcDateString)

            //Converting UTC to local date & time
            val localTime = SimpleDateFormat(if (is24Device) "MMM dd, HH:mm" else "MMM dd, hh:mm a").apply {
                timeZone = TimeZone.getDefault()
            }.format(utcDate)
            // The local text is parsed back into a Date so that the time-only format uses local
            // wall-clock fields. The pattern has no year, so the year falls back to 1970 and is
            // never read.
            val localDateTime = SimpleDateFormat(if (is24Device) "MMM dd, HH:mm" else "MMM dd, hh:mm a").parse(localTime)

            //Creating local today's date only
            val localDate = Date()
            // For example, 23:30 UTC counts as the following day on a UTC+1 device, because both
            // values are formatted in the default zone.
            val todayDateFormat = SimpleDateFormat("yyyy MM dd")
            // Compares year, month and day in the device zone.
            val isSameDate = todayDateFormat.format(localDate) == todayDateFormat.format(utcDate)

            // Same-day times print as the localized today text plus the time, such as "<today>,
            // 14:30" on a 24-hour device, and other days keep the month, day and time text built
            // above.
            if (isSameDate) {
                val onlyTimeFormat = if (is24Device) "HH:mm" else "hh:mm a"
                context.getString(R.string.parking_today) + ", " + SimpleDateFormat(onlyTimeFormat).format(localDateTime)
            } else {
                localTime
            }
        } catch (ex: ParseException) {
            ""
        }
    }

    /**
     * Joins street, zip code and city in that order, skipping null or empty parts and putting ", "
     * only between parts that are present. For example, street "A" with no zip and city "C" gives
     * "A, C", and all parts empty give "".
     */
    private fun getAddress(transactionItem: ParkingTransaction?): String {
        transactionItem ?: return ""
        val stringBuilder = StringBuilder("")
        val street = transactionItem.parkingSpace.parkingSpaceAddress.street
        if (!street.isNullOrEmpty()) {
            stringBuilder.append(street)
        }
        val zipCode = transactionItem.parkingSpace.parkingSpaceAddress.zipCode
        if (!zipCode.isNullOrEmpty()) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(", ")
            }
            stringBuilder.append(zipCode)
        }
        val city = transactionItem.parkingSpace.parkingSpaceAddress.city
        if (!city.isNullOrEmpty()) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(", ")
            }
            stringBuilder.append(city)
        }
        return stringBuilder.toString()
    }
}
