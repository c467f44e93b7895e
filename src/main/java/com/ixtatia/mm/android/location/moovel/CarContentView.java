/*
 * Compound view that inflates its layout into itself, binds the address and time text views, and
 * receives its injections from the application's location component. Its setters show a no-data
 * string instead of text when given null.
 */
package com.ixtatia.mm.android.location.moovel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class CarContentView extends LinearLayout {

    @BindView(R.id.moovel_details_address)
    OscarTextView moovelDetailsAddress;

    @BindView(R.id.moovel_details_time)
    OscarTextView moovelDetailsTime;

    public CarContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        // Inflating has to come first because bind looks up the annotated views in the inflated
        // layout.
        inflate(getContext(), R.layout.car_content_view, this);
        ButterKnife.bind(this);
        OscarApplication.getInstance().getLocationComponent().inject(this);
    }

    public void setAddress(String address) {
        if (address != null) {
            moovelDetailsAddress.setText(address);
        } else {
            moovelDetailsAddress.setText(R.string.Global_NoData);
        }
    }

    /**
     * Sets both texts in one call, and each text falls back to the no-data string on its own.
     */
    public void setDetails(String address, String time) {
        setAddress(address);
        setTime(time);
    }

    public void setTime(String time) {
        if (time != null) {
            moovelDetailsTime.setText(time);
        } else {
            moovelDetailsTime.setText(R.string.Global_NoData);
        }
    }
}
