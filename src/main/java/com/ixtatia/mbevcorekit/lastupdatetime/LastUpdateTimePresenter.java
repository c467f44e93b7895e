/*
 * Finds the newest availability timestamp among a list of charging points and passes it to the
 * listener as text, or tells the listener to hide the field. fetchLastUpdateTime parses each
 * item's stamp into epoch milliseconds and stores it as a map key. getMaxTimeStampIntoDate then
 * takes the largest key and formats it in the configured time zone with a pattern chosen by
 * isJapanKoreaChina. Items with no stamp, or one that fails to parse, go under key 0, which never
 * counts as a usable time.
 */
package com.ixtatia.mbevcorekit.lastupdatetime;

import android.content.Context;
import android.util.Log;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.model.Availability;
import com.ixtatia.mbevcorekit.model.EVSEsItem;
import com.ixtatia.mbevcorekit.util.StringsUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class LastUpdateTimePresenter {

    private static final String TAG = "LastUpdateTimePresenter";
    private final Context context;
    private final IEvCoreLastUpdateTimeListener iEvCoreLastUpdateTimeListener;
    private String timeZone;
    /**
     * When true, the year-first pattern is used with no suffix; otherwise the day/month-name
     * pattern is used and a unit string resource is appended.
     */
    private boolean isJapanKoreaChina;

    public LastUpdateTimePresenter(Context context, IEvCoreLastUpdateTimeListener iEvCoreLastUpdateTimeListener, String timeZone, boolean isJapanKoreaChina) {
        this.context = context;
        this.isJapanKoreaChina = isJapanKoreaChina;
        this.timeZone = timeZone;
        this.iEvCoreLastUpdateTimeListener = iEvCoreLastUpdateTimeListener;
    }

    private String getDateFormat() {
        if (isJapanKoreaChina) {
            return "yyyy/MM/dd, HH:mm";
        } else {
            return "dd MMMM yyyy, HH:mm";
        }
    }

    /**
     * A null listener makes the call a no-op. A null or empty list goes straight to
     * hideLastUpdateTime.
     */
    public void fetchLastUpdateTime(List<EVSEsItem> evseEsItems) {
        if (iEvCoreLastUpdateTimeListener == null) {
            return;
        }
        if (evseEsItems != null && !evseEsItems.isEmpty()) {
            Iterator<EVSEsItem> evseEsItemsIterator = evseEsItems.iterator();
            // Keyed by epoch milliseconds, so items with the same instant overwrite each other,
            // and every missing or bad stamp shares key 0. Only the key set is read later, so the
            // overwritten items do not change the result.
            Map<Long, EVSEsItem> dateItemMap = new HashMap<>();

            while (evseEsItemsIterator.hasNext()) {
                EVSEsItem evseEsItem = evseEsItemsIterator.next();
                if (evseEsItem.getAvailability() != null && !StringsUtil.isNullOrEmpty(evseEsItem.getAvailability().getLastUpdateTimeStamp())) {
                    Availability availability = evseEsItem.getAvailability();
                    try {
                        // The pattern needs a fractional-seconds part, which is why the stamp
                        // first goes through preProcessLastUpdateTimeStamp.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault());
                        String preProcessedLastupdatedTimeStamp = preProcessLastUpdateTimeStamp(availability.getLastUpdateTimeStamp());
                        Date date = simpleDateFormat.parse(preProcessedLastupdatedTimeStamp);
                        long longDate = date.getTime();
                        dateItemMap.put(longDate, evseEsItem);
                    } catch (ParseException exception) {
                        Log.d(TAG, exception.getMessage());
                        //put zero for evse which get not getting right timestamp
                        dateItemMap.put(0L, evseEsItem);
                    }
                } else {
                    //put zero for evse which haven't timestamp
                    dateItemMap.put(0L, evseEsItem);
                }
            }

            // Collections.max needs a non-empty set. Here the map always has at least one key,
            // because the list is non-empty and every item adds an entry.
            String timeSpan = getMaxTimeStampIntoDate(dateItemMap);
            // An empty string means the largest key was 0, so no item had a usable stamp; control
            // then falls through to hide the view.
            if (!StringsUtil.isNullOrEmpty(timeSpan)) {
                iEvCoreLastUpdateTimeListener.updateLastUpdateTime(timeSpan);
                return;
            }
        }
        iEvCoreLastUpdateTimeListener.hideLastUpdateTime();
    }

    /**
     * Returns an empty string unless the largest key is positive. For example, with keys {0, 1000}
     * the maximum is 1000, so it is formatted; with only {0} the result is empty.
     */
    protected String getMaxTimeStampIntoDate(Map<Long, EVSEsItem> dateItemMap) {
        String timeSpan = "";
        Long maxLongDate = Collections.max(dateItemMap.keySet());
        if (maxLongDate > 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(getDateFormat(), Locale.getDefault());
            // The instant is stored in UTC milliseconds, so the displayed clock time depends only
            // on this zone id and not on the device zone.
            dateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
            if (isJapanKoreaChina) {
                timeSpan = dateFormat.format(new Date(maxLongDate));
            } else {
                timeSpan = dateFormat.format(new Date(maxLongDate)) + context.getString(R.string.Ev_Emsp_Last_Update_Time_Unit);
            }
        }
        return timeSpan;
    }

    /**
     * A stamp without a dot loses its last character and gains ".000Z", so "…T10:15:30Z" becomes
     * "…T10:15:30.000Z". A stamp that already contains a dot is returned unchanged. The caller
     * only passes non-empty text.
     */
    protected String preProcessLastUpdateTimeStamp(String lastUpdateTimeStamp) {
        if (!lastUpdateTimeStamp.contains(".")) {
            lastUpdateTimeStamp = lastUpdateTimeStamp.substring(0, lastUpdateTimeStamp.length() - 1) + ".000Z";
        }
        return lastUpdateTimeStamp;
    }
}
