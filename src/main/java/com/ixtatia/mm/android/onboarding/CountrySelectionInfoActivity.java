/*
 * Opens CountrySelectionActivity with the country and language of the current configuration locale
 * as the preselection. The launch happens on a tap of the clickable field, and also on each
 * maintenance repository notification. That listener is registered in onResume and removed in
 * onPause, so only a resumed screen reacts.
 */
package com.ixtatia.mm.android.onboarding;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.maintenance.MaintenanceRepository;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;

import java.util.Locale;

import javax.inject.Inject;

public class CountrySelectionInfoActivity extends BaseOscarActivity {

    @BindView(R.id.countryselection_clickablefield)
    LinearLayout clickableField;

    @Inject
    OscarToast toast;

    @Inject
    protected MaintenanceRepository maintenanceRepository;

    /**
     * From API 24 the primary locale is the first entry of the locale list; earlier versions only
     * expose the single locale field.
     */
    private void launchCountrySelection() {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }
        Bundle b = new Bundle();
        b.putString("SELECTED_COUNTRY", locale.getCountry());
        b.putString("SELECTED_LANGUAGE", locale.getLanguage());
        Intent intent = new Intent(this, CountrySelectionActivity.class);
        intent.putExtras(b);
        startActivity(intent);
    }

    private void onClickableFieldClick(View v) {
        launchCountrySelection();
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Gate to Country- and Language-Selection";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.countryselection_info_activity);
        ButterKnife.bind(this);

        clickableField.setOnClickListener((v) -> {
            onClickableFieldClick(v);
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        maintenanceRepository.unregisterListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener ignores both callback arguments and launches the selection on every
        // notification.
        maintenanceRepository.registerListener((maintenanceMode, isFromNetwork) -> launchCountrySelection());
    }
}
