/*
 * Shows one real-time reading as an icon, a title and a value. A detail object is stored by
 * setRealTimeMonitoringDetail, and its data reaches the child views only when the parent calls
 * updateRealTimeMonitoringViews.
 */
package com.ixtatia.mbevcorekit.realtimemonitoring.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.realtimemonitoring.model.EvRealTimeMonitoringItemDetail;
import com.ixtatia.mbevcorekit.util.OscarTextView;
import com.ixtatia.mbevcorekit.util.StringsUtil;

public class RealTimeMonitoringItemView extends LinearLayout {

    private OscarTextView realTimeMonitoringTitle;
    private OscarTextView realTimeMonitoringValue;
    private ImageView realTimeItemImage;
    private EvRealTimeMonitoringItemDetail itemDetail;

    public RealTimeMonitoringItemView(final Context context) {
        super(context);
        initViews();
    }

    public RealTimeMonitoringItemView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RealTimeMonitoringItemView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Each constructor calls this, so the child views are in place before any detail is applied.
     */
    private void initViews() {
        View view = inflate(getContext(), R.layout.ev_real_time_monitoring_item_view, this);
        realTimeMonitoringTitle = view.findViewById(R.id.real_time_item_title);
        realTimeMonitoringValue = view.findViewById(R.id.real_time_item_value);
        realTimeItemImage = view.findViewById(R.id.real_time_item_image);
    }

    /**Set the detail shown by this item view*/
    public void setRealTimeMonitoringDetail(final EvRealTimeMonitoringItemDetail itemDetail) {
        // Storing the detail does not redraw the views; updateRealTimeMonitoringViews must be
        // called afterwards.
        this.itemDetail = itemDetail;
    }

    /*
    * This method will call to update the UI of the View
    */
    public void updateRealTimeMonitoringViews() {
        // Without a detail, the child views keep what the layout or an earlier update set.
        if (null == itemDetail) {
            return;
        }
        realTimeItemImage.setImageResource(itemDetail.getImageResourceId());
        realTimeMonitoringTitle.setText(itemDetail.getTitle());
        // A null value, or one whose string form is empty, leaves the previous value text in
        // place, while the icon and title are always replaced.
        if (null != itemDetail.getValue() && !StringsUtil.isNullOrEmpty(itemDetail.getValue().toString())) {
            realTimeMonitoringValue.setText(itemDetail.getValue());
        }
    }
}
