/*
 * Lets the user pick at most one language for a single country, while the host
 * CountrySelectionActivity holds the selection. setArguments must run first to store the country
 * and its languages; onAttach keeps the activity only if it is a CountrySelectionActivity, and
 * onViewCreated switches it to language mode, reads the saved selection, sorts the languages by
 * display name and installs the adapter. Each row is a SingleItemView: a tap toggles that row,
 * clears the others and reports the new country and language pair to the activity, or two nulls
 * when the row is deselected.
 */
package com.ixtatia.mm.android.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LanguageSelectionFragment extends BaseOscarFragment {

  @Inject LanguageHelper languageHelper;

  @BindView(R.id.country_header) OscarTextView countryHeader;
  @BindView(R.id.language_list_view) ListView languageListView;

  private CountrySelectionActivity countrySelectionActivity;
  private List<String> languages;
  private String savedCountry;
  private String savedLanguage;
  private String country;

  /**
   * Orders two language codes by their looked-up display names rather than by the codes; with
   * "de"→"Deutsch" and "en"→"English", "de" sorts first. Both codes must be in the map, because a
   * missing key yields null and the cast compareTo throws.
   */
  private static int compareByValue(final Map map, final String language, final String otherLanguage) {
    return ((String)map.get(language)).compareTo((String)map.get(otherLanguage));
  }

  @Override protected void inject() {
    OscarApplication.getInstance().getAppComponent().inject(this);
  }

  /**
   * Any other context leaves the field unchanged, so the later calls into the activity need it to
   * be a CountrySelectionActivity.
   */
  public void setCountryActivity(Context context){
    if(context instanceof CountrySelectionActivity)
      this.countrySelectionActivity = (CountrySelectionActivity)context;
  }

  //Passes the current selection to the activity, null values clear it
  private void selectLanguage(String country, String language) {
    countrySelectionActivity.setSelection(country, language);
  }

  @NonNull @Override public String getAnalyticsName() {
    return "Select Language";
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setCountryActivity(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.language_selection_fragment, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDetach() {
    countrySelectionActivity = null;
    super.onDetach();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Needs both the attached activity and the arguments, because country and languages are only
    // set in setArguments.
    countrySelectionActivity.setMode(CountrySelectionActivity.MODE.LANGUAGE);
    countryHeader.setText(languageHelper.getCountryName(country, getContext()));
    // Read before the adapter is built, since its constructor compares each row against this saved
    // pair to preselect it.
    savedCountry = countrySelectionActivity.getSelectedCountry();
    savedLanguage = countrySelectionActivity.getSelectedLanguage();
    // Names are looked up once per language so the sort comparator only reads the map.
    Map<String, String> languageToName = new HashMap<>();
    for(String lang : languages){
      languageToName.put(lang, languageHelper.getLanguageName(lang, countrySelectionActivity));
    }
    // Replaces the field with a new sorted list; the fixed-size list from setArguments is not
    // modified.
    languages = Stream.of(languages).sorted(
        (language, otherLanguage) -> compareByValue(languageToName, language, otherLanguage)
    ).collect(Collectors.toList());
    languageListView.setAdapter(new LanguageItemAdapter(getContext(), country, languages));
  }

  @Override public void setArguments(Bundle args) {
    super.setArguments(args);
    // Expects the keys "COUNTRY" and "LANGUAGES"; a missing language array makes Arrays.asList
    // throw NullPointerException.
    country = args.getString("COUNTRY");
    languages = Arrays.asList(args.getStringArray("LANGUAGES"));
  }

  class LanguageItemAdapter extends ArrayAdapter<String> {
    //country key for the adapter
    private String country;
    //languages used to display list of lang
    private List<String> languages;
    //keeps track of the selected item
    private boolean[] selected;

    @Override
    public View getView(final int position, @Nullable View convertView,
        @NonNull final ViewGroup parent) {
      final String language = languages.get(position);
      // A recycled row is reused only if it is a SingleItemView, and it is rebound for this
      // position.
      final SingleItemView itemView = convertView instanceof SingleItemView ? (SingleItemView)convertView : new SingleItemView(countrySelectionActivity);
      itemView.bindLanguage(country, language);

      // The listener is set on every bind because a recycled view may have served another
      // position.
      itemView.setOnClickListener(v -> onItemClick(position, itemView, parent, v));
      // fromUser is false, so restoring a row's state while scrolling does not report a selection
      // to the activity.
      itemView.updateSelection(selected[position], false);
      return itemView;
    }

    private void onItemClick(final int position, SingleItemView itemView, @NonNull final ViewGroup parent, final View v) {
      selectItem(position, itemView, parent, true);
    }

    private void selectItem(final int position, SingleItemView itemView, ViewGroup parent, boolean fromUser) {
      // Only the rows currently attached to the list are repainted here; the selected array keeps
      // the state for rows off screen, which getView restores.
      for (int i = 0; i < parent.getChildCount(); i++) { //clear all selections
        ((SingleItemView)parent.getChildAt(i)).updateSelection(false, false);
      }
      // Toggle: with selected [F,T,F], tapping row 1 clears everything and reports nulls, while
      // tapping row 2 gives [F,F,T] and reports that pair.
      if(selected[position]){  //unselect the tapped item
        Arrays.fill(selected, false);
        itemView.updateSelection(false, fromUser);
      } else {  //only allow one language selected
        Arrays.fill(selected, false);
        selected[position] = true;
        itemView.updateSelection(true, fromUser);
      }
    }

    public LanguageItemAdapter(Context context, String country, List<String> languages) {
      super(context, 0, languages);
      this.country = country;
      this.languages = languages;
      selected = new boolean[languages.size()];
      Arrays.fill(selected, false);
      // A row starts selected only when this fragment's country matches the saved country and its
      // language matches the saved language.
      for(int i = 0; i < languages.size(); i++){
        if(country.equals(savedCountry) && languages.get(i).equals(savedLanguage)){
          selected[i] = true;
        }
      }
    }
  }
  class SingleItemView extends LinearLayout {
    @BindView(R.id.language_textview) OscarTextView languageTextView;
    @BindView(R.id.language_confirm) ImageView languageConfirmButton;
    private String country;
    private String language;

    public SingleItemView(Context context){
      super(context);
      ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.language_selection_list_item, this, true));
    }

    public void bindLanguage(String country, final String language){
      this.country = country;
      this.language = language;
      // Taiwan plus Chinese looks up a combined key with the original casing, e.g. country "tw"
      // and language "ZH" give "ZH_tw"; every other pair uses the language alone.
      String key = "TW".equalsIgnoreCase(country) && "zh".equalsIgnoreCase(language) ? language+"_"+country : language;
      languageTextView.setText(languageHelper.getLanguageName(key, getContext()));
      // Each bind resets to the unselected style, and getView then applies the real state through
      // updateSelection.
      languageTextView.setTextAppearance(countrySelectionActivity, R.style.label_s_gray_ruled);
    }

    public void updateSelection(boolean selected, boolean fromUser) {
      languageTextView.setTextAppearance(countrySelectionActivity, selected ? R.style.label_s_white_ruled : R.style.label_s_gray_ruled);
      languageConfirmButton.setVisibility(selected ? VISIBLE : GONE);
      // Only taps report to the activity; a deselected row sends null country and null language,
      // which clears the selection.
      if(fromUser){
        String l = selected ? language : null;
        String c = selected ? country : null;
        selectLanguage(c, l);
      }
    }
  }
}
