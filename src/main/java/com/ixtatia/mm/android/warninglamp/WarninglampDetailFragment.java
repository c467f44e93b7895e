/*
 * Shows one warning lamp in detail. newInstance stores the lamp and the response in the fragment
 * arguments. onCreateView reads them back, works out whether the lamp is on and whether its
 * reading is valid, and fills in the icon, title, coloured state text and description. The
 * fragment must be created through newInstance, because onCreateView reads both arguments without
 * a null check.
 */
package com.ixtatia.mm.android.warninglamp;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.warninglamp.model.WarninglampResponse;

import javax.inject.Inject;

/**
 * One warning lamp: its icon, title, state and what the driver should do about it.
 */
public class WarninglampDetailFragment extends BaseOscarFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreateView.
     */
    private static final String ARG_LAMP = "lamp";
    private static final String ARG_RESPONSE = "response";

    @Inject
    ImageService imageService;
    @Inject
    AppPreferences appPreferences;

    /**
     * Passing the data through arguments rather than fields keeps it across fragment recreation.
     * Lamp is an enum, so it is serializable.
     */
    static WarninglampDetailFragment newInstance(WarninglampOverviewFragment.Lamp lamp, WarninglampResponse response) {
        WarninglampDetailFragment fragment = new WarninglampDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LAMP, lamp);
        args.putSerializable(ARG_RESPONSE, response);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inject() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Warninglamp Detail";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.warninglamp_detail_fragment, container, false);
        // getArguments() is null for a fragment not made by newInstance, and this line would then
        // throw.
        WarninglampOverviewFragment.Lamp lamp = (WarninglampOverviewFragment.Lamp) getArguments().getSerializable(ARG_LAMP);
        WarninglampResponse response = (WarninglampResponse) getArguments().getSerializable(ARG_RESPONSE);
        // on needs a valid attribute with value true. Example: valid and true gives on true and
        // valid true, so the warning icon and red Low text show. An invalid reading gives both
        // false, so the regular icon and white no-data text show.
        boolean on = lamp.isOn(response);
        boolean valid = lamp.attributeOf(response).isValidAndNotNull();

        ((ImageView) view.findViewById(R.id.warninglamp_detail_icon)).setImageResource(on ? lamp.warningIconRes : lamp.iconRes);
        ((TextView) view.findViewById(R.id.warninglamp_detail_title)).setText(lamp.titleRes);
        TextView state = view.findViewById(R.id.warninglamp_detail_state);
        state.setText(lamp.stateRes(response));
        // Red only for a lamp that is on. OK and no-data states both show white.
        state.setTextColor(AppResources.getColor(on ? R.color.mainRed : R.color.white));

        // The same text as the lamp's leaf page: the state sentence (only for a valid reading),
        // then the pointer to the owner's manual.
        StringBuilder description = new StringBuilder();
        // Example: valid with value false appends the NoWarning sentence and a space, then the
        // general sentence. An invalid reading gets only the general sentence.
        if (valid) {
            description.append(AppResources.getString(on ? R.string.VehicleStatus_WarningLamp_Description_Warning
                    : R.string.VehicleStatus_WarningLamp_Description_NoWarning)).append(' ');
        }
        // The general sentence takes the owner's-manual string as its format argument.
        description.append(AppResources.getFormattedString(R.string.VehicleStatus_WarningLamp_Description_General_Android,
                AppResources.getString(R.string.VehicleStatus_WarningLamp_Description_OwnersManual)));
        ((TextView) view.findViewById(R.id.warninglamp_detail_description)).setText(description.toString());
        return view;
    }
}
