/*
 * Runs the terms-of-use acceptance screen and the async chain that follows acceptance. onCreate
 * skips to login or coaching when terms are accepted and neither a country change nor a EULA
 * reconfirmation is pending; otherwise it shows the country and language from the intent extras
 * and a checkbox mirrored into a stored preference. Continue records acceptance, fetches
 * certificate pins, checks market availability and ensures a valid token, then navigates and
 * finishes. In overlay mode, set by start, back does nothing and no next screen is opened.
 */
package com.ixtatia.mm.android.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.authentication.view.LoginActivity;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.legal.LegalLeafActivity;
import com.ixtatia.mm.android.legal.LegalPage;
import com.ixtatia.mm.android.maintenance.MaintenanceRepository;
import com.ixtatia.mm.android.onboarding.appstart.AppStartActivity;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.sundown.SundownPhaseTwoActivity;
import com.ixtatia.mm.android.sundown.SundownRepository;
import com.ixtatia.mm.android.sundown.SundownResponse;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.CertificatePinningService;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.TermsOfUseUtil;
import com.ixtatia.mm.android.util.activity.BaseOscarActivity;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserAgreementActivity extends BaseOscarActivity {

  @BindView(R.id.accept_tos_checkbox)
  CheckBox acceptTOSBox;

  @BindView(R.id.continue_button)
  Button continueButton;

  @BindView(R.id.accept_tos_text)
  TextView acceptTOSText;

  @BindView(R.id.terms_updated_message)
  TextView termsUpdatedMessage;

  @BindView(R.id.countryselection_clickablefield)
  LinearLayout countrySelectionField;

  @BindView(R.id.countryselection_text)
  OscarTextView countrySelectionTextField;

  @Inject
  protected TermsOfUseUtil termsOfUseUtil;

  @Inject
  protected LanguageHelper languageHelper;

  @Inject protected BuildConfiguration buildConfiguration;

  @Inject
  protected CertificatePinningService certificatePinningService;

  @Inject
  protected RetrofitClientFactory retrofitClientFactory;

  @Inject
  protected MaintenanceRepository maintenanceRepository;

  @Inject
  protected SundownRepository sundownRepository;

  /**
   * Opens the screen as an overlay with the stored legal country and language as extras; the
   * new-task flag lets a context that is not an activity start it.
   */
  public static void start(Context context, AppPreferences appPreferences) {
    Intent intent = new Intent(context, UserAgreementActivity.class);
    intent.putExtra("SELECTED_COUNTRY", appPreferences.getSelectedLegalCountry());
    intent.putExtra("SELECTED_LANGUAGE", appPreferences.getSelectedLegalLanguage());
    intent.putExtra("OVERLAY_MODE", true);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  protected void injectComponent() {
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  @NonNull
  @Override
  public String getAnalyticsName() {
    return "Accept Terms of Service";
  }

  private void onContinueClicked(View view) {
    acceptTermsAndContinue();
  }

  /**
   * Keeps the stored acceptance flag equal to the box on every toggle; the Continue button's
   * enabled state is handled by the click listener instead.
   */
  private void onTosCheckedChanged(CompoundButton compoundButton, boolean checked) {
    appPreferences.setTermsOfServicesAccepted(checked);
  }

  /**
   * Second step of the Continue chain: stores the received pins, initialises Picasso with the
   * application context, then moves on to the market check.
   */
  private void onTermsListLoaded(List termResponses) {
    certificatePinningService.storePins(termResponses);
    retrofitClientFactory.initPicasso(OscarApplication.getInstance().getBaseContext());
    loadMarketEnablement();
  }

  /**
   * A failed market check does not block the user; the flow goes on to the token check as if the
   * market were active.
   */
  private void onMarketError(Throwable throwable) {
    checkAccessState();
    Logger.error("Throwable fetching market enablement " + throwable);
  }

  /**
   * If the pins cannot be loaded, this screen is dropped and the app-start flow runs again.
   */
  private void onAppStartFallback(Throwable throwable) {
    AppStartActivity.start(OscarApplication.getInstance().getBaseContext());
    finish();
  }

  /**
   * A missing active flag counts as active. Only an explicit false records the sundown state and
   * store URL and opens the sundown screen, and this activity is not finished in that branch.
   */
  private void onSundownResponse(SundownResponse sundownResponse) {
    if (sundownResponse.getActive() == null || sundownResponse.getActive()) {
      checkAccessState();
    } else {
      appPreferences.setMarketDisabledSundown(true);
      appPreferences.setAppFamilyStoreUrl(sundownResponse.getStoreUrl());
      SundownPhaseTwoActivity.start(this);
    }
  }

  /**
   * The token check's two callbacks both lead here, so its outcome never changes the navigation.
   */
  private void onErrorCheck(Object o) {
    proceedAfterAcceptance();
  }

  private void onSuccessCheck(Object o) {
    proceedAfterAcceptance();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // All three must hold to skip the screen; a pending country change or EULA reconfirmation
    // shows it again even after earlier acceptance.
    if (termsOfUseUtil.hasAcceptedTerms()
      && !appPreferences.isUserAddressCountryHasChanged()
      && !appPreferences.isEulaReconfirmNeeded()) {
      if (isSkipCoaching()) {
        LoginActivity.startFreshLogin(false);
      } else {
        CoachingActivity.start(this);
      }
      finish();
    } else {
      setContentView(R.layout.user_agreement_activity);
      ButterKnife.bind(this);

      Bundle bundle = getIntent().getExtras();
      if (bundle != null) {
        String countryCode = bundle.getString("SELECTED_COUNTRY");
        String languageCode = bundle.getString("SELECTED_LANGUAGE");
        final String readableCountry = languageHelper.getCountryName(countryCode, this);
        final String readableLanguage;
        // Only the pair country "TW" with language "zh" is looked up as "zh_TW", ignoring case;
        // "zh" with any other country is looked up as "zh".
        if ("TW".equalsIgnoreCase(countryCode) && "zh".equalsIgnoreCase(languageCode)) {
          readableLanguage = languageHelper.getLanguageName(languageCode + "_" + countryCode, this);
        }
        else {
          readableLanguage = languageHelper.getLanguageName(languageCode, this);
        }

        // The "Other" entry reads "country (language)"; every other country reads "country,
        // language".
        if (bundle.getString("SELECTED_COUNTRY").equals("Other")) {
          countrySelectionTextField.setText(readableCountry + " (" + readableLanguage + ")");
        } else {
          countrySelectionTextField.setText(readableCountry + ", " + readableLanguage);
        }

        // With auto-accepted terms the box starts checked and the chosen country and language are
        // saved to the legal and TOC preferences at once.
        if (buildConfiguration.isTermsAutoAccepted()) {
          acceptTOSBox.setChecked(true);
          appPreferences.setSelectedLegalCountry(countryCode);
          appPreferences.setSelectedLegalLanguage(languageCode);
          appPreferences.setSelectedTocCountry(countryCode);
        } else {
          // A new choice (SELECTION_CHANGED true) clears earlier acceptance; otherwise the box
          // restores the stored flag.
          acceptTOSBox.setChecked(!bundle.getBoolean("SELECTION_CHANGED") &&
                  appPreferences.isTermsOfServicesAccepted());
        }
      }

      // Needed because the checked-change listener is attached only in onResume, so setChecked
      // above never reaches onTosCheckedChanged; this writes the initial state, unchecked when
      // there are no extras.
      appPreferences.setTermsOfServicesAccepted(acceptTOSBox.isChecked());

      countrySelectionField.setOnClickListener(this::onCountryClicked);
    }
  }

  @Override
  public void onBackPressed() {
    if (!isOverlayMode()) {
      super.onBackPressed();
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    maintenanceRepository.unregisterListener();
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Paired with unregisterListener in onPause, so maintenance callbacks arrive only while the
    // screen is in front. The maintenance mode is no answer to the terms, which wait for the
    // user's Continue; registering keeps the maintenance check running.
    maintenanceRepository.registerListener((maintenanceMode, isFromNetwork) -> { });

    String endUserLicenseAgreement =
      AppResources.getString(R.string.Onboarding_EndUserLicenseAgreement);
    String dataProtectionProvisions =
      AppResources.getString(R.string.Onboarding_DataProtectionProvisions);

    SpannableStringBuilder spannable = new SpannableStringBuilder();
    final String text =
      AppResources.getFormattedString(
        R.string.Onboarding_Agree_Android,
        endUserLicenseAgreement,
        dataProtectionProvisions
      );
    spannable.append(text);
    linkSpan(text, endUserLicenseAgreement, spannable, LegalPage.TERMS_OF_USE);
    linkSpan(text, dataProtectionProvisions, spannable, LegalPage.DATA_PROTECTION);
    acceptTOSText.setText(spannable, TextView.BufferType.SPANNABLE);
    // Without LinkMovementMethod, taps on the text would not reach the ClickableSpans.
    acceptTOSText.setMovementMethod(LinkMovementMethod.getInstance());

    acceptTOSBox.setOnCheckedChangeListener((buttonView, isChecked) -> onTosCheckedChanged(buttonView, isChecked));
    acceptTOSBox.setOnClickListener(this::onTosBoxClicked);
    // Derived from the box on each resume, since the box may have been checked in onCreate without
    // a click.
    continueButton.setEnabled(acceptTOSBox.isChecked());
    continueButton.setOnClickListener(this::onContinueClicked);

    // Message priority: a changed address country, then a EULA reconfirmation, then an app
    // upgrade; the first two also hide the country selector so the market cannot be changed here.
    if (appPreferences.isUserAddressCountryHasChanged()) {
      countrySelectionField.setVisibility(View.GONE);
      termsUpdatedMessage.setText(R.string.Onboarding_CountryHasBeenUpdated);
      termsUpdatedMessage.setVisibility(View.VISIBLE);
    } else {
      if (appPreferences.isEulaReconfirmNeeded()) {
        countrySelectionField.setVisibility(View.GONE);
        termsUpdatedMessage.setText(R.string.Onboarding_Accept_MarketSpecificEula);
        termsUpdatedMessage.setVisibility(View.VISIBLE);
      } else {
        termsUpdatedMessage.setVisibility(appPreferences.getTosAcceptance() == AppPreferences.TosAcceptance.UPGRADED_APP_VERSION ? View.VISIBLE : View.GONE);
      }
    }
  }

  private void onTosBoxClicked(View view) {
    continueButton.setEnabled(acceptTOSBox.isChecked());
  }

  private void linkSpan(final String mainText, String link, SpannableStringBuilder spannable, LegalPage page) {
    int spanStart = mainText.indexOf(link);
    final ClickableSpanNoUnderline clickableSpan = new ClickableSpanNoUnderline() {
      @Override
      public void onClick(View widget) {
        LegalLeafActivity.start(UserAgreementActivity.this, page, false);
      }
    };
    spannable.setSpan(clickableSpan, spanStart, spanStart + link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainYellow)), spanStart, spanStart + link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  private boolean isOverlayMode() {
    return getIntent().getExtras().getBoolean("OVERLAY_MODE", false);
  }

  /**
   * Forwards every current extra, so the country screen gets the same country, language, overlay
   * and coaching flags.
   */
  private void openCountrySelection() {
    Intent intent = new Intent(this, CountrySelectionActivity.class);
    intent.putExtras(getIntent().getExtras());
    startActivity(intent);
  }

  private void onCountryClicked(View view) {
    openCountrySelection();
  }

  /**
   * Takes only the first emission of the pins, fetched on the IO scheduler and handled on the main
   * thread.
   */
  private void loadTermsList() {
    retrofitClientFactory.getConfigurationRepository()
      .getCertificatePins()
      .first()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::onTermsListLoaded, this::onAppStartFallback);
  }

  /**
   * The first non-empty source wins: the CPD legal country, then the selected TOC country, then
   * the device locale's country.
   */
  private void loadMarketEnablement() {
    final String selectedMarket;
    if (!Strings.isNullOrEmpty(appPreferences.getCpdLegalCountryCode())) {
      selectedMarket = appPreferences.getCpdLegalCountryCode();
    } else if (!Strings.isNullOrEmpty(appPreferences.getSelectedTocCountry())) {
      selectedMarket = appPreferences.getSelectedTocCountry();
    } else {
      selectedMarket = Locale.getDefault().getCountry();
    }
    sundownRepository.checkAvailability(selectedMarket)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .first()
      .subscribe(this::onSundownResponse, this::onMarketError);
  }

  private void checkAccessState() {
    oAuthService.ensureValidToken()
      .first()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(this::onErrorCheck, this::onSuccessCheck);
  }

  /**
   * First step after Continue. Each pending flag (country change, EULA reconfirm) is cleared and
   * the CIAM id with CPD country saved only when both are non-null; otherwise the flag stays set
   * and onCreate will not skip the screen next time.
   */
  private void acceptTermsAndContinue() {
    appPreferences.saveTosAcceptance();
    if (appPreferences.isUserAddressCountryHasChanged()) {
      if (appPreferences.getCpdLegalCountryCode() != null && appPreferences.getCiamId() != null) {
        appPreferences.setUserAddressCountryHasChanged(false);
        appPreferences.saveEulaCiamCountries(
          appPreferences.getCiamId(),
          appPreferences.getCpdLegalCountryCode()
        );
      }
    }
    if (appPreferences.isEulaReconfirmNeeded()) {
      if (appPreferences.getCpdLegalCountryCode() != null && appPreferences.getCiamId() != null) {
        appPreferences.setEulaReconfirmNeeded(false);
        appPreferences.saveEulaCiamCountries(
          appPreferences.getCiamId(),
          appPreferences.getCpdLegalCountryCode()
        );
      }
    }
    termsOfUseUtil.acceptCurrentTerms();
    loadTermsList();
  }

  private boolean isSkipCoaching() {
    return getIntent().getBooleanExtra("SKIP_COACHING", false);
  }

  /**
   * Outside overlay mode it opens the drawer for a signed-in user, login when coaching is skipped,
   * or coaching; in overlay mode it only finishes. Analytics gets the extras as
   * "country(language)", e.g. "DE(de)".
   */
  private void proceedAfterAcceptance() {
    if (!isOverlayMode()) {
      if (oAuthService.isAuthenticated()) {
        DrawerActivity.start(this, new DrawerViewModel(null, true, null, true, null, null));
      } else if (isSkipCoaching()) {
        LoginActivity.startLogin(this, true);
      } else {
        CoachingActivity.start(this);
      }
    }

    Bundle bundle = getIntent().getExtras();
    final String analyticsString =
      bundle.getString("SELECTED_COUNTRY") + "(" + bundle.getString("SELECTED_LANGUAGE") + ")";
    omnitureAnalytics.trackActionWithSuffix(
      "User agreement accepted for country: ",
      analyticsString
    );

    finish();
  }
}
