package com.ixtatia.mbevcorekit.availableprognosis.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.availableprognosis.presenter.EvCoreAvailablePrognosisPresenter;
import com.ixtatia.mbevcorekit.availableprognosis.presenter.EvCoreBarGraphPresenter;
import com.ixtatia.mbevcorekit.availableprognosis.util.DaysOfWeek;

/**
 *  This class holds all the UI views related to the available prognosis module.
 *  Also this class handles the radio button check changed events
 */
public class EvCoreAvailablePrognosisView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = EvCoreAvailablePrognosisView.class.getSimpleName();

    private EvCoreAvailablePrognosisPresenter availablePrognosisPresenter;
    private EvCoreBarGraphPresenter barGraphPresenter;
    private EvCoreBarGraphView evCoreBarGraphView;
    private RadioButton sundayButton;
    private RadioButton mondayButton;
    private RadioButton tuesdayButton;
    private RadioButton wednesdayButton;
    private RadioButton thursdayButton;
    private RadioButton fridayButton;
    private RadioButton saturdayButton;

    public EvCoreAvailablePrognosisView(Context context) {
        super(context);
        initViews();
    }

    public EvCoreAvailablePrognosisView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public EvCoreAvailablePrognosisView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * creates the view objects
     */
    private void initViews() {
        // getRootView returns at least this view, so existing children are always cleared before
        // inflating.
        if (getRootView() != null) {
            removeAllViewsInLayout();
        }

        // Inflating with this as parent attaches the layout here. The layout must contain the bar
        // graph and all seven buttons, or the listener calls below throw.
        View rootView = inflate(getContext(), R.layout.ev_available_prognosis_view, this);
        evCoreBarGraphView = rootView.findViewById(R.id.bar_graph);
        sundayButton = rootView.findViewById(R.id.button_sunday);
        sundayButton.setOnCheckedChangeListener(this);
        mondayButton = rootView.findViewById(R.id.button_monday);
        mondayButton.setOnCheckedChangeListener(this);
        tuesdayButton = rootView.findViewById(R.id.button_tuesday);
        tuesdayButton.setOnCheckedChangeListener(this);
        wednesdayButton = rootView.findViewById(R.id.button_wednesday);
        wednesdayButton.setOnCheckedChangeListener(this);
        thursdayButton = rootView.findViewById(R.id.button_thursday);
        thursdayButton.setOnCheckedChangeListener(this);
        fridayButton = rootView.findViewById(R.id.button_friday);
        fridayButton.setOnCheckedChangeListener(this);
        saturdayButton = rootView.findViewById(R.id.button_saturday);
        saturdayButton.setOnCheckedChangeListener(this);
    }

    /**
     * create and update bar graph presenter with the bar graph availability details along with
     * bar graph view
     * @param daysOfWeek
     */
    public void createOrUpdateBarGraphPresenter(DaysOfWeek daysOfWeek) {
        // Does nothing until setAvailablePrognosisPresenter has been called. The bar graph
        // presenter is created once and reused for every day change.
        if (availablePrognosisPresenter != null && evCoreBarGraphView != null && daysOfWeek != null) {
            if (barGraphPresenter == null) {
                barGraphPresenter = new EvCoreBarGraphPresenter(getContext());
            }
            // get Available prognosis values and update bar graph presenter
            barGraphPresenter.setGraphValues(availablePrognosisPresenter.getAvailabilityForSelectedDay(daysOfWeek));
            evCoreBarGraphView.setEvCoreBarGraphPresenter(barGraphPresenter);
            // Schedules onDraw so the new values are rendered.
            evCoreBarGraphView.invalidate();
        }
    }

    /**
     * this gets called every time there is a change in the checked state of week day radio buttons
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The button is already in the isChecked state, so the setChecked call inside does not
        // change it and does not fire this listener again.
        updateCheckedStateForRadioButtons(isChecked, buttonView.getId());
    }

    /**
     * sets the availability presenter
     * @param availablePrognosisPresenter
     */
    public void setAvailablePrognosisPresenter(EvCoreAvailablePrognosisPresenter availablePrognosisPresenter) {
        this.availablePrognosisPresenter = availablePrognosisPresenter;
    }

    /**
     * sets the default day of week to rendering available prognosis
     * @param daysOfWeek
     */
    public void setDefaultDaySelection(DaysOfWeek daysOfWeek) {
        if (daysOfWeek != null) {
            updateCheckedStateForRadioButtons(true, getViewIdBySelectedDayOfWeek(daysOfWeek));
        }
    }


    /**
     * this method updated checked state of week day radio button based on the selection
     * @param checkedStatus
     * @param checkedId
     */
    public void updateCheckedStateForRadioButtons(boolean checkedStatus, int checkedId) {
        // An unknown ID, such as -1, changes no button and leaves daysOfWeek null, so
        // createOrUpdateBarGraphPresenter does nothing.
        DaysOfWeek daysOfWeek = null;
        if (checkedId == R.id.button_sunday) {
            daysOfWeek = DaysOfWeek.SUN;
            sundayButton.setChecked(checkedStatus);
        } else if (checkedId == R.id.button_monday) {
            daysOfWeek = DaysOfWeek.MON;
            mondayButton.setChecked(checkedStatus);
        } else if (checkedId == R.id.button_tuesday) {
            daysOfWeek = DaysOfWeek.TUE;
            tuesdayButton.setChecked(checkedStatus);
        } else if (checkedId == R.id.button_wednesday) {
            daysOfWeek = DaysOfWeek.WED;
            wednesdayButton.setChecked(checkedStatus);
        } else if (checkedId == R.id.button_thursday) {
            daysOfWeek = DaysOfWeek.THU;
            thursdayButton.setChecked(checkedStatus);
        }  else if (checkedId == R.id.button_friday) {
            daysOfWeek = DaysOfWeek.FRI;
            fridayButton.setChecked(checkedStatus);
        } else if (checkedId == R.id.button_saturday) {
            daysOfWeek = DaysOfWeek.SAT;
            saturdayButton.setChecked(checkedStatus);
        }
        // Only a newly checked day redraws the graph. The uncheck of the previous day is ignored.
        if (checkedStatus) {
            createOrUpdateBarGraphPresenter(daysOfWeek);
        }
    }

    /**
     * this method takes day of week enum and returns ID of corresponding week day radio button
     * @param daysOfWeek
     * @return the radio button ID, or -1 if there is none
     */
    private int getViewIdBySelectedDayOfWeek(DaysOfWeek daysOfWeek) {
        if (daysOfWeek != null) {
            switch (daysOfWeek) {
                case MON:
                    return R.id.button_monday;
                case TUE:
                    return R.id.button_tuesday;
                case WED:
                    return R.id.button_wednesday;
                case THU:
                    return R.id.button_thursday;
                case FRI:
                    return R.id.button_friday;
                case SAT:
                    return R.id.button_saturday;
                case SUN:
                    return R.id.button_sunday;
            }
        }
        return -1;
    }
}
