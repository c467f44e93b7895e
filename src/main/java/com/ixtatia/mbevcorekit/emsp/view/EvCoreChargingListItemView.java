/*
 * A list row that shows a title and a description taken from an EvCoreChargingListItemPresenter.
 * Each constructor inflates ev_charging_detail_view into this layout and finds the two text views.
 * Callers set the presenter and then call updateEvChargingListItemData. The view reads the
 * presenter only at that call, so later changes to the presenter need another update call.
 */
package com.ixtatia.mbevcorekit.emsp.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.emsp.presenter.EvCoreChargingListItemPresenter;

public class EvCoreChargingListItemView extends LinearLayout {
    public static final String TAG = EvCoreChargingListItemView.class.getSimpleName();

    private EvCoreChargingListItemPresenter evCoreChargingListItemPresenter;
    private TextView chargingDetailTitle;
    private TextView chargingDetailDescription;

    public EvCoreChargingListItemView(Context context) {
        super(context);
        initView();
    }

    public EvCoreChargingListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EvCoreChargingListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View rootView = inflate(getContext(), R.layout.ev_charging_detail_view, this);
        chargingDetailTitle = (TextView) rootView.findViewById(R.id.ev_title);
        chargingDetailDescription = (TextView) rootView.findViewById(R.id.ev_description);
    }

    public void setEvCoreChargingListItemPresenter(EvCoreChargingListItemPresenter ev_coreChargingListItemPresenter) {
        evCoreChargingListItemPresenter = ev_coreChargingListItemPresenter;
    }

    /**
     * Does nothing until a presenter is set. A missing or empty description comes back as null,
     * which leaves the description text empty.
     */
    public void updateEvChargingListItemData() {
        if (null == evCoreChargingListItemPresenter) return;

        if (null != chargingDetailTitle )
            chargingDetailTitle.setText(evCoreChargingListItemPresenter.getEvChargingListItemTitle());

        if (null != chargingDetailDescription )
            chargingDetailDescription.setText(evCoreChargingListItemPresenter.getEvChargingListItemDescription());
    }

}
