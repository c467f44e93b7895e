package com.ixtatia.mm.android.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.maintenance.MaintenanceRepository;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

import java.io.Serializable;
import java.text.Collator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Activity for selecting a country and language. This forms part of the onboarding process.
 *
 * The selection starts with the user picking the country followed by the user selecting the
 * language that should be used for the country. One of the predefined countries is an "Other" option.
 * This option is not a country at all; when it is chosen, the country of the default locale is
 * stored instead.
 *
 * The selected country and language are stored.
 */
public class CountrySelectionActivity extends BaseOscarActivity {
    @BindView(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_title)
    OscarTextView pageTitle;
    @BindView(com.ixtatia.mmchina.android.R.id.toolbar_leafpage_confirm_button)
    ImageView confirmButton;
    @BindView(com.ixtatia.mmchina.android.R.id.cancel_button)
    ImageView cancelButton;
    @BindView(R.id.fragment_container)
    LinearLayout fragmentContainer;

    @Inject OscarToast oscarToast;
    @Inject LanguageHelper languageHelper;
    @Inject MaintenanceRepository maintenanceRepository;

    private String selectedCountry;
    private String selectedLanguage;

    public enum MODE {
        COUNTRY,
        LANGUAGE
    }

    @Override
    protected void inject() {
        OscarApplication.getInstance()
                .getAppComponent()
                .inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Do not track";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.country_selection_activity);
        ButterKnife.bind(this);

        // This must run before the previous selection is restored, because it resets the selection
        // to null and would overwrite the pre-selection.
        setupClickListeners();

        // Read the previous selection, if any
        final Bundle extras = getIntent().getExtras();
        // With no extras, or with a pair that is not supported, the screen starts with nothing
        // selected and the confirm button disabled.
        if (extras != null) {
            String previouslySelectedCountry = extras.getString("SELECTED_COUNTRY");
            String previouslySelectedLanguage = extras.getString("SELECTED_LANGUAGE");

            // When extras are present, both keys must be set, because the Locale constructor
            // rejects a null language or country.
            if (languageHelper.isLocaleSupported(new Locale(previouslySelectedLanguage, previouslySelectedCountry))) {
                // Pre-select the previous selection
                setSelection(previouslySelectedCountry, previouslySelectedLanguage);
            }
        }

        // Build the list of supported countries and languages and show.
        List<CountryItem> countryItems = buildCountryItems();
        showCountryList(countryItems);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so maintenance mode changes only reach the
        // views while the activity is in the foreground.
        maintenanceRepository.unregisterListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The maintenance mode is no display mode of this screen (country or language), which
        // stays as the user left it; registering keeps the maintenance check running.
        maintenanceRepository.registerListener((maintenanceMode, isFromNetwork) -> { });
    }

    /**
     * @return Returns the name of the country that is currently selected.
     * This will return null if a selection has hot been made.
     */
    public String getSelectedCountry() {
        return this.selectedCountry;
    }

    /**
     * Switch between the different view modes for this activity.
     *
     * @param displayMode The mode that the view should be displayed in.
     */
    public void setMode(MODE displayMode) {
        if (displayMode == MODE.COUNTRY) {
            pageTitle.setText(R.string.Onboarding_SelectCountry_Label);
            // The cancel button shows its cancel image on the country page and its back image on
            // the language page.
            cancelButton.setImageState(CANCEL_STATE_SET, true);
        }
        else if (displayMode == MODE.LANGUAGE) {
            pageTitle.setText(R.string.Onboarding_SelectLanguage_Label);
            cancelButton.setImageState(BACK_STATE_SET, true);
        }
    }

    /**
     * Set both the country and language for this activity.
     *
     * @param country The country part of the selection.
     * @param language The language part of the selection.
     */
    public void setSelection(String country, String language) {
        selectedCountry = country;
        selectedLanguage = language;
        // The icon and enabled state follow hasSelection, so confirming is only possible once both
        // the country and the language are non-null.
        confirmButton.setImageResource(hasSelection() ? R.drawable.icon_confirm_yellow : R.drawable.icon_confirm_grey);
        confirmButton.setEnabled(hasSelection());
    }

    /**
     * @return The name of the language that is currently selected.
     * This will return null if a selection has hot been made.
     */
    public String getSelectedLanguage() {
        return this.selectedLanguage;
    }

    /**
     * Save the selected country and language to the preferences.
     * The selection is further stashed in an intent so that it can be
     * forwarded to the next activity in the on-boarding process.
     */
    protected void saveSelection() {
        // This is computed before the preferences are overwritten below; otherwise it would always
        // be false. It requires both fields to be non-null, which the disabled confirm button
        // ensures.
        boolean selectionHasChanged = !selectedCountry.equals(appPreferences.getSelectedLegalCountry()) || !selectedLanguage.equals(appPreferences.getSelectedLegalLanguage());

        // "Other" is stored unchanged as the legal country, while the terms country falls back to
        // the default locale's country and the flag records the substitution.
        if ("Other".equals(selectedCountry)) {
            appPreferences.setSelectedTocCountry(LanguageHelper.getDefaultLocale().getCountry());
            appPreferences.setOtherCountrySelected(true);
        }
        else {
            appPreferences.setSelectedTocCountry(selectedCountry);
            appPreferences.setOtherCountrySelected(false);
        }

        // Save the selected country and language.
        appPreferences.setSelectedLegalCountry(selectedCountry);
        appPreferences.setSelectedLegalLanguage(selectedLanguage);

        Bundle intentExtras = new Bundle();
        intentExtras.putString("SELECTED_COUNTRY", selectedCountry);
        intentExtras.putString("SELECTED_LANGUAGE", selectedLanguage);
        intentExtras.putBoolean("SELECTION_CHANGED", selectionHasChanged);

        // Continue to the user agreement page in a fresh task.
        Intent intent = new Intent(getApplicationContext(), UserAgreementActivity.class);
        // Clearing the task means Back from the agreement page leaves the app instead of returning
        // to this selection screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(intentExtras);

        startActivity(intent);
    }

    private void setupClickListeners() {
        cancelButton.setOnClickListener(v -> onCancelClicked(v));
        confirmButton.setOnClickListener(v -> onConfirmClicked(v));

        // Start without a selection
        setSelection(null,null);
    }

    /**
     * Handler for the cancel button. This just closes the activity.
     */
    private void onCancelClicked(View v) {
        onBackPressed();
    }

    /**
     * Handler for the check button. This saves the selection
     * and moves on to the user agreement page.
     */
    private void onConfirmClicked(View v) {
        saveSelection();
    }

    /**
     * Check if the view currently has the parameters necessary to move on to the next
     * step in the onboarding flow.
     *
     * This consist of the country and language fields being set.
     *
     * @return True if the next page in the onboarding flow can be accessed.
     */
    private boolean hasSelection() {
        // The selection counts only when both parts are set; a country alone is not enough.
        return (selectedCountry != null && selectedLanguage != null);
    }

    /**
     * Turns a string into a CountryItem using the language helper to get the supported languages for
     * a country.
     * @param country The name of the country.
     * @return The populated {@link CountryItem}.
     */
    private CountryItem createCountryItem(String country) {
        List<String> languages = languageHelper.getLanguagesForCountry(country);
        return new CountryItem(country, languages);
    }

    /**
     * @return A list of {@link CountryItem} objects populated with the supported countries (and languages).
     */
    private List<CountryItem> buildCountryItems() {
        List<String> countries = languageHelper.getSupportedCountries();

        // Map each country to its human-friendly country name
        Map<String, String> countryMap = new HashMap<>();
        // The display names are looked up once here, so the comparator only reads the map and does
        // not call getCountryName on every comparison.
        for (String country : countries) {
            countryMap.put(country, languageHelper.getCountryName(country, this));
        }

        // Sort the countries list by the country name (not the country code)
        List<CountryItem> countryItems = Stream.of(countries)
                .sorted((String country1, String country2) -> compareCountryNames(countryMap, country1, country2))
                .map(country -> this.createCountryItem(country))
                .collect(Collectors.toList());

        return countryItems;
    }

    /**
     * Compares countries using the country name. The country names are retrieved from the map while
     * the string comparison is handled using the default system {@link Collator}, which is retrieved
     * for the default {@link Locale}.
     *
     * @param countryMap The map of country names from which the name for a country key should
     *                   be retrieved.
     * @param country1 The key of the first country name.
     * @param country2 The key of the second country name.
     * @return A negative number, zero or a positive number as the country name of country1 sorts
     * before, equal to or after the one of country2.
     */
    private static int compareCountryNames(Map<String, String> countryMap, String country1, String country2) {
        String name1 = countryMap.get(country1);
        String name2 = countryMap.get(country2);

        // The Collator gives locale-aware ordering. For example, in a German locale "Österreich"
        // sorts among the O names, where String.compareTo would put it after "Z".
        return Collator.getInstance(Locale.getDefault()).compare(name1, name2);
    }

    /**
     * Switch to the page that displays the list of countries.
     * @param countryItems The countries to display.
     */
    private void showCountryList(List<CountryItem> countryItems) {
        // Create the fragment and pass in the items that need to be listed
        Bundle arguments = new Bundle();
        // The cast only succeeds if the collected list is itself Serializable at runtime;
        // otherwise it fails with ClassCastException.
        arguments.putSerializable("COUNTRY_ITEM_LIST", (Serializable) countryItems);

        Fragment countryListFragment = new CountrySelectionFragment();
        countryListFragment.setArguments(arguments);

        // Switch to the country selection screen
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment is added rather than replaced, and it is tagged "LOCALE_SELECTION" so it
            // can be found later.
            transaction.add(R.id.fragment_container, countryListFragment, "LOCALE_SELECTION");
            transaction.commit();
        }
        pageTitle.setText(R.string.Onboarding_SelectCountry_Label);
    }

    /**
     * A negative attribute means that state must be absent, so each set selects exactly one of the
     * cancel and back drawables.
     */
    private static final int[] CANCEL_STATE_SET = { R.attr.state_cancel, - R.attr.state_back };

    private static final int[] BACK_STATE_SET = { - R.attr.state_cancel, R.attr.state_back };
}
