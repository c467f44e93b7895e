package com.ixtatia.mm.android.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatia.mm.android.R;

/**
 * One date row of the holiday mode settings: which date it is (start or end of the holiday) and
 * the date picked, shown as text.
 */
public class HolidayModeView extends LinearLayout {

    private final TextView typeView;
    private final TextView dateView;

    public HolidayModeView(Context context) {
        this(context, null);
    }

    public HolidayModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        typeView = new TextView(context);
        typeView.setId(R.id.holiday_mode_date_type);
        dateView = new TextView(context);
        dateView.setId(R.id.holiday_mode_date);
        addView(typeView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(dateView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHolidayDateType(String type) {
        typeView.setText(type);
    }

    public void setHolidayDate(String date) {
        dateView.setText(date);
    }

    /** The date text as shown (the "select" prompt while none is picked). */
    public String getHolidayDate() {
        return dateView.getText().toString();
    }
}
