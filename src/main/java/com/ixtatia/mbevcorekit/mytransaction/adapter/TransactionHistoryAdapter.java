/*
 * Displays a flat list of DataItem rows in a RecyclerView, where each row is either a date header
 * or a single charging transaction. The constructor copies the given items into the adapter's own
 * list, and every later lookup reads that list. onCreateViewHolder inflates one layout that holds
 * both a header title and a detail block. onBindViewHolder hands each row to
 * setTransactionDetails, which shows one of the two and fills it through the date, time, address,
 * energy and price helpers. clearAdapterData empties the list and makes the RecyclerView redraw
 * with no rows.
 */
package com.ixtatia.mbevcorekit.mytransaction.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.mytransaction.model.DataItem;
import com.ixtatia.mbevcorekit.mytransaction.model.Location;
import com.ixtatia.mbevcorekit.util.DateUtil;
import com.ixtatia.mbevcorekit.util.LocaleUtils;
import com.ixtatia.mbevcorekit.util.StringsUtil;
import com.ixtatia.mbevcorekit.view.OscarTextView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.TransactionViewHolder> {

    /**
     * The adapter's own list. addAll copies element references, so adding or removing items in the
     * caller's list later does not change what is shown, but the DataItem objects themselves are
     * shared. A null list passed to the constructor makes addAll throw NullPointerException.
     */
    private final List<DataItem> transactionList = new ArrayList<>();
    private final Context context;

    public TransactionHistoryAdapter(Context mContext, List<DataItem> dataItems) {
        context = mContext;
        transactionList.clear();
        transactionList.addAll(dataItems);
    }

    @Override
    public int getItemCount() {
        return transactionList.size();
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder transactionViewHolder, int position) {
        setTransactionDetails(transactionViewHolder, position);
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The second argument is really the view type, not a position. getItemViewType is not
        // overridden, so it is always 0 and one layout serves header and transaction rows alike.
        final View view = LayoutInflater.from(context).inflate(R.layout.ev_core_transection_history_item, viewGroup, false);
        return new TransactionViewHolder(view);

    }

    /**
     * notifyDataSetChanged is needed after the clear. Without it the RecyclerView keeps its old
     * row count and would bind positions that no longer exist.
     */
    public void clearAdapterData() {
        transactionList.clear();
        notifyDataSetChanged();
    }

    /**
     * Caches the views of one inflated row. Both the header title and the detail container exist
     * in every row, and setTransactionDetails decides which one is visible.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        OscarTextView headerTitle;
        RelativeLayout transactionDetailView;
        OscarTextView transactionAddress;
        OscarTextView transactionTime;
        OscarTextView transactionEnergy;
        OscarTextView transactionPrice;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.header_title_tv);
            transactionDetailView = itemView.findViewById(R.id.transaction_detail_view);
            transactionAddress = itemView.findViewById(R.id.transaction_address_tv);
            transactionTime = itemView.findViewById(R.id.transaction_time_tv);
            transactionEnergy = itemView.findViewById(R.id.transaction_energey_tv);
            transactionPrice = itemView.findViewById(R.id.transaction_price_tv);
        }
    }

    /**
     * Expects a "yyyy-MM-dd" string and needs at least three dash-separated numeric parts. Fewer
     * parts throw ArrayIndexOutOfBoundsException, and non-numeric parts throw
     * NumberFormatException. For example, "2019-03-05" becomes "05.03.2019" when the device
     * language is German. Otherwise it becomes the locale's SHORT date pattern.
     */
    private String getDateBasedOnDeviceSettingsForCdr(String cdrDate) {
        String cdrDateFormatedBasedOnDeviceSettings = "";
        String[] cdrDateArray = cdrDate.split("-");
        if (cdrDateArray.length > 0) {
            int cdrYearToBeDislayed = Integer.parseInt(cdrDateArray[0]);
            int cdrMonthToBeDislayed = Integer.parseInt(cdrDateArray[1]);
            int cdrDateDayToBeDislayed = Integer.parseInt(cdrDateArray[2]);
            // German locale: dd.MM.yyyy with zero-padded day and month
            if (Locale.getDefault().getDisplayLanguage().equalsIgnoreCase(Locale.GERMAN.getDisplayLanguage())) {
                // Pads single digits by hand: day 5 gives "05", while day 12 stays "12".
                cdrDateFormatedBasedOnDeviceSettings = ((cdrDateDayToBeDislayed > 9) ? cdrDateDayToBeDislayed : "0" + cdrDateDayToBeDislayed)
                        + "."
                        + ((cdrMonthToBeDislayed > 9)
                        ? cdrMonthToBeDislayed : ("0" + cdrMonthToBeDislayed))
                        + "."
                        + cdrYearToBeDislayed;
            } else {
                Calendar cal = Calendar.getInstance(Locale.getDefault());
                // Calendar months are zero-based, so March (3) is set as 2. The time of day is
                // left at the current time, but only the date part is formatted.
                cal.set(cdrYearToBeDislayed, cdrMonthToBeDislayed - 1, cdrDateDayToBeDislayed);
                Date dateFormated = cal.getTime();
                cdrDateFormatedBasedOnDeviceSettings = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(dateFormated);
            }

        } else {
            cdrDateFormatedBasedOnDeviceSettings = cdrDate.replace("-", ".");
        }

        return cdrDateFormatedBasedOnDeviceSettings;
    }

    private boolean isStartEndDateSame(String startDateTimeUTC, String stopDateTimeUTC) {
        // Compares only the part before the last 'T', ignoring case. "2019-03-05T23:10" and
        // "2019-03-06T01:15" differ, so the row would add the stop date.
        return getDateFromDateTimeString(startDateTimeUTC).equalsIgnoreCase(getDateFromDateTimeString(stopDateTimeUTC)) ? true : false;
    }

    private String getDateFromDateTimeString(String dateTime) {
        // A string with no 'T' makes lastIndexOf return -1, and substring then throws
        // StringIndexOutOfBoundsException.
        return dateTime.substring(0, dateTime.lastIndexOf("T"));
    }

    private void setTransactionDetails(TransactionViewHolder transactionViewHolder, int position) {
        if(transactionViewHolder == null){
            return;
        }
        // Leaves the row untouched when position is past the end of the list, for example after
        // clearAdapterData, or when the item is null.
        if (transactionList != null && !transactionList.isEmpty() && transactionList.size() > position && transactionList.get(position) != null) {
            // Header rows show only the title: the day-of-week text from DateUtil, then ", " and
            // the formatted date. An empty date leaves the title text empty.
            if (transactionList.get(position).isHeader()) {
                transactionViewHolder.headerTitle.setVisibility(View.VISIBLE);
                // Holders are recycled, so the title is reset first. Otherwise an empty date would
                // keep the text of a previously bound row.
                transactionViewHolder.headerTitle.setText("");
                if (!StringsUtil.isNullOrEmpty(transactionList.get(position).getDate())) {
                    StringBuilder weekName = new StringBuilder(DateUtil.getDayOfWeek(transactionList.get(position).getDate()));
                    weekName.append(", ").append(getDateBasedOnDeviceSettingsForCdr(transactionList.get(position).getDate()));
                    transactionViewHolder.headerTitle.setText(weekName.toString());
                }
                transactionViewHolder.transactionDetailView.setVisibility(View.GONE);
            } else {
                transactionViewHolder.headerTitle.setVisibility(View.GONE);
                transactionViewHolder.transactionDetailView.setVisibility(View.VISIBLE);
                DataItem dataItem = transactionList.get(position);
                if (dataItem != null) {
                    Location location = transactionList.get(position).getLocation();
                    // Reset for the same recycling reason, so a row whose location is null shows
                    // no stale address.
                    transactionViewHolder.transactionAddress.setText("");
                    if (location != null) {
                        // Joins "address, " + postal code + " " + city, with missing parts turned
                        // into empty text. Address "Main St 1", no postal code and city "Berlin"
                        // give "Main St 1,  Berlin", with two spaces.
                        StringBuilder address = new StringBuilder(!StringsUtil.isNullOrEmpty(location.getAddress()) ? location.getAddress() + ", " : "");
                        address.append(!StringsUtil.isNullOrEmpty(location.getPostalCode()) ? location.getPostalCode() : "").append(" ").append(!StringsUtil.isNullOrEmpty(location.getCity()) ? location.getCity() : "");
                        transactionViewHolder.transactionAddress.setText(address.toString());
                    }

                    transactionViewHolder.transactionEnergy.setText(getEnergyString(dataItem.getTotalEnergy()));
                    String price;
                    // The gross price is shown unless it is exactly 0.0; in that case totalCost is
                    // shown. Both are formatted with the item's currency.
                    if (dataItem.getGrossPrice() == 0) {
                        price = LocaleUtils.displayCurrencyInfoForLocale(context, dataItem.getCurrency(), dataItem.getTotalCost());
                    } else {
                        price = LocaleUtils.displayCurrencyInfoForLocale(context,dataItem.getCurrency(),dataItem.getGrossPrice());
                    }
                    transactionViewHolder.transactionPrice.setText(price);

                    // The time format follows the device's 12/24-hour setting. If either start or
                    // stop formats to empty text, the time text is left empty.
                    transactionViewHolder.transactionTime.setText("");
                    // This is the 12-hour branch. The text is "start - stop" when both fall on the
                    // same date. Otherwise " (stop date)" is appended, formatted through
                    // getDateBasedOnDeviceSettingsForCdr. The 24-hour branch below builds the same
                    // shape.
                    if (!android.text.format.DateFormat.is24HourFormat(context)) {
                        if (!StringsUtil.isNullOrEmpty(DateUtil.getTimeInTwelveHourFormat(dataItem.getStartDateTime())) && !StringsUtil.isNullOrEmpty(DateUtil.getTimeInTwelveHourFormat(dataItem.getStopDateTime()))) {
                            String time = "";
                            if (isStartEndDateSame(dataItem.getStartDateTime(), dataItem.getStopDateTime())) {
                                time = new StringBuilder().append(DateUtil.getTimeInTwelveHourFormat(dataItem.getStartDateTime())).append(" - ").append(DateUtil.getTimeInTwelveHourFormat(dataItem.getStopDateTime())).append("").append("").toString();
                            } else {
                                time = new StringBuilder().append(DateUtil.getTimeInTwelveHourFormat(dataItem.getStartDateTime())).append(" - ").append(DateUtil.getTimeInTwelveHourFormat(dataItem.getStopDateTime())).append(" ").append("(").append(getDateBasedOnDeviceSettingsForCdr(getDateFromDateTimeString(dataItem.getStopDateTime()))).append(")").append("").toString();
                            }
                            transactionViewHolder.transactionTime.setText(time);
                        }
                    } else {
                        if (!StringsUtil.isNullOrEmpty(DateUtil.getTimeInTwentyFourHourFormat(dataItem.getStartDateTime())) && !StringsUtil.isNullOrEmpty(DateUtil.getTimeInTwentyFourHourFormat(dataItem.getStopDateTime()))) {
                            String time = "";
                            if (isStartEndDateSame(dataItem.getStartDateTime(), dataItem.getStopDateTime())) {
                                time = new StringBuilder().append(DateUtil.getTimeInTwentyFourHourFormat(dataItem.getStartDateTime())).append(" - ").append(DateUtil.getTimeInTwentyFourHourFormat(dataItem.getStopDateTime())).append("").append("").toString();
                            } else {
                                time = new StringBuilder().append(DateUtil.getTimeInTwentyFourHourFormat(dataItem.getStartDateTime())).append(" - ").append(DateUtil.getTimeInTwentyFourHourFormat(dataItem.getStopDateTime())).append(" ").append("(").append(getDateBasedOnDeviceSettingsForCdr(getDateFromDateTimeString(dataItem.getStopDateTime()))).append(")").append("").toString();
                            }
                            transactionViewHolder.transactionTime.setText(time);
                        }
                    }

                }
            }
        }
    }

    /**
     * Formats energy as the number, a space and the kWh unit string from resources. Zero is
     * special-cased to print "0" instead of "0.0", while any other value prints as Java's double
     * text, so 12.0 gives "12.0".
     */
    private String getEnergyString(double energy) {
        if(0.0 == energy) {
            return "0 " + context.getString(R.string.Ev_Emsp_Power_Unit_kWh);
        }
        return energy + " " + context.getString(R.string.Ev_Emsp_Power_Unit_kWh);
    }
}
