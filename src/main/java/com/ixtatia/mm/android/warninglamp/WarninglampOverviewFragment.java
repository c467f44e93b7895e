package com.ixtatia.mm.android.warninglamp;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.warninglamp.model.WarninglampResponse;

import javax.inject.Inject;

/**
 * The list of the vehicle's warning lamps, one row per lamp with its state. The lamps come from the
 * "WarninglampResponse" extra of the activity's intent (AssistanceFragment and the warning lamp leaf
 * pages put it there). A row opens the lamp's detail page.
 */
public class WarninglampOverviewFragment extends BaseOscarFragment {

    static final String EXTRA_RESPONSE = "WarninglampResponse";

    @Inject
    ImageService imageService;
    @Inject
    AppPreferences appPreferences;
    @Inject
    NetworkFailureToastHandler networkFailureToastHandler;

    private LinearLayout list;

    /**
     * The lamps in display order, each with its title, icons and the attribute it reads.
     */
    enum Lamp {
        BRAKE_FLUID(R.string.VehicleStatus_BrakeFluid, R.drawable.ic_brake_fluid_regular_leafpage, R.drawable.ic_brake_fluid_warning_leafpage),
        BRAKE_LININGS(R.string.VehicleStatus_BrakeLining, R.drawable.ic_brake_linings_regular_leafpage, R.drawable.ic_brake_linings_warning_leafpage),
        COOLANT(R.string.VehicleStatus_Coolant, R.drawable.ic_coolant_regular_leafpage, R.drawable.ic_coolant_warning_leafpage),
        WASH_WATER(R.string.VehicleStatus_WashFluid, R.drawable.ic_washwater_regular_leafpage, R.drawable.ic_washwater_warning_leafpage);

        @StringRes final int titleRes;
        @DrawableRes final int iconRes;
        @DrawableRes final int warningIconRes;

        Lamp(int titleRes, int iconRes, int warningIconRes) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.warningIconRes = warningIconRes;
        }

        VehicleAttribute<Boolean> attributeOf(WarninglampResponse response) {
            switch (this) {
                case BRAKE_FLUID:
                    return response.getWarningBrakeFluid();
                case BRAKE_LININGS:
                    return response.getWarningBrakeLineWear();
                case COOLANT:
                    return response.getWarningCoolantLevelLow();
                default:
                    return response.getWarningWashWater();
            }
        }

        /** True only for a valid attribute whose value is true. */
        boolean isOn(WarninglampResponse response) {
            VehicleAttribute<Boolean> attribute = attributeOf(response);
            return attribute.isValidAndNotNull() && attribute.getValue();
        }

        /** Low for a lamp that is on, OK for one that is off, no data for an invalid reading. */
        @StringRes
        int stateRes(WarninglampResponse response) {
            VehicleAttribute<Boolean> attribute = attributeOf(response);
            if (!attribute.isValidAndNotNull()) {
                return R.string.Global_NoData;
            }
            return attribute.getValue() ? R.string.VehicleStatus_WarningLamp_Low : R.string.VehicleStatus_WarningLamp_Ok;
        }
    }

    public static WarninglampOverviewFragment newInstance() {
        return new WarninglampOverviewFragment();
    }

    @Override
    protected void inject() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Warninglamps Overview";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.warninglamp_overview_fragment, container, false);
        list = view.findViewById(R.id.warninglamp_overview_list);
        WarninglampResponse response = getActivity() == null ? null
                : (WarninglampResponse) getActivity().getIntent().getSerializableExtra(EXTRA_RESPONSE);
        if (response == null) {
            // Started without lamps: every row shows no data, and the user is told the data
            // could not be fetched.
            networkFailureToastHandler.showConnectionError();
            response = new WarninglampResponse();
        }
        showLamps(response);
        return view;
    }

    void showLamps(WarninglampResponse response) {
        if (list == null) {
            return;
        }
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        for (Lamp lamp : Lamp.values()) {
            View row = inflater.inflate(R.layout.warninglamp_overview_item, list, false);
            boolean on = lamp.isOn(response);
            ((ImageView) row.findViewById(R.id.warninglamp_item_icon)).setImageResource(on ? lamp.warningIconRes : lamp.iconRes);
            ((TextView) row.findViewById(R.id.warninglamp_item_title)).setText(lamp.titleRes);
            TextView state = row.findViewById(R.id.warninglamp_item_state);
            state.setText(lamp.stateRes(response));
            state.setTextColor(AppResources.getColor(on ? R.color.mainRed : R.color.white));
            row.setOnClickListener(v -> openDetail(lamp, response));
            list.addView(row);
        }
    }

    private void openDetail(Lamp lamp, WarninglampResponse response) {
        if (getFragmentManager() == null) {
            return;
        }
        // Added to the back stack, so the activity's back button returns to this list.
        getFragmentManager().beginTransaction()
                .replace(R.id.warning_lamps_content_frame, WarninglampDetailFragment.newInstance(lamp, response))
                .addToBackStack(null)
                .commit();
    }
}
