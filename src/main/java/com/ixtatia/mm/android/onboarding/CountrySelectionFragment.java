/*
 * Shows the onboarding country list and turns the user's pick into either a country and language
 * choice or a move to a language list. The items arrive through setArguments. onViewCreated puts
 * an "Other" entry at the front for the device's default language and hands the list to
 * CountryItemAdapter. The adapter keeps one checked position, preselects the row matching the host
 * activity's current country and language, and scrolls to it after layout. Confirming a
 * one-language row reports the choice to the host activity. Confirming a multi-language row swaps
 * in a language selection fragment on the back stack.
 */
package com.ixtatia.mm.android.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment;
import com.ixtatia.mm.android.util.LanguageHelper;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CountrySelectionFragment extends BaseOscarFragment {

    /**
     * Bound in onCreateView. Its height sets the offset used by scrollToIndex.
     */
    @BindView(R.id.scroll_container)
    ScrollView sv;

    @BindView(R.id.country_list_view)
    ListView countryListView;

    /**
     * Set through attachActivity in onViewCreated and cleared in onDetach. The rows and the
     * adapter read it, so they need the fragment to be attached.
     */
    private CountrySelectionActivity activity;
    private FragmentManager fragmentManager;
    /**
     * A copy of the argument list, so onViewCreated can insert the "Other" entry without changing
     * the list held in the Bundle. It lives as long as the fragment instance, so it outlasts each
     * view.
     */
    private List<CountryItem> countryItems;
    /**
     * Read from the activity in onViewCreated before the adapter is built, because the adapter
     * constructor uses both values to pick the first checked row.
     */
    private String selectedCountry;
    private String selectedLanguage;

    @Inject
    LanguageHelper languageHelper;

    /**
     * Posts to the scroll view's queue so the scroll runs after pending layout, when heights and
     * list children exist. The adapter constructor calls this before any row has been drawn.
     */
    private void scheduleScroll(int index) {
        sv.post(() -> {
            scrollToIndex(index);
        });
    }


    private void selectCountry(String country, String language) {
        activity.setSelection(country, language);
    }

    /**
     * Puts the row's top this many pixels below the list top, near the bottom of the visible area.
     * Example: scroll height 800 and first row 60 give an offset of 739. With no children yet, the
     * row height stays 0 and the offset is 799.
     */
    private void scrollToIndex(int index) {
        int scrollHeight = sv.getHeight();

        int firstItemHeight = 0;
        if(countryListView.getChildCount() >= 1) {
            firstItemHeight = countryListView.getChildAt(0).getHeight();
        }

        countryListView.setSelectionFromTop(index, scrollHeight - firstItemHeight - 1);
    }

    @Override
    protected void inject() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    /**
     * Only a CountrySelectionActivity is kept; any other context leaves the field unchanged.
     */
    public void attachActivity(Context context) {
        if (context instanceof CountrySelectionActivity) {
            activity = (CountrySelectionActivity) context;
        }
    }

    /**
     * The languages go in as a string array, a type Bundle stores directly. Adding the transaction
     * to the back stack makes Back return to this list. The four animations cover enter, exit, pop
     * enter and pop exit.
     */
    protected void showLanguageSelection(String country, List<String> languages) {

        String[] langArray = new String[languages.size()];
        langArray = languages.toArray(langArray);

        Bundle args = new Bundle();
        args.putString("COUNTRY", country);
        args.putStringArray("LANGUAGES", langArray);

        LanguageSelectionFragment languageSelectionFragment = new LanguageSelectionFragment();
        languageSelectionFragment.setArguments(args);

        FragmentTransaction localeSelectionTransaction = fragmentManager.beginTransaction();
        localeSelectionTransaction.setCustomAnimations(
                R.anim.slide_in_left, R.anim.fade_out,
                R.anim.slide_in_right, R.anim.fade_out);
        localeSelectionTransaction.replace(R.id.fragment_container, languageSelectionFragment, "LOCALE_SELECTION");
        localeSelectionTransaction.addToBackStack(null);
        localeSelectionTransaction.commit();
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Select Country";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to its container
        // itself.
        View layout = inflater.inflate(R.layout.country_selection_fragment, container, false);
        ButterKnife.bind(this, layout);

        return layout;
    }

    @Override
    public void onDetach() {
        // Dropping the reference stops the fragment from holding its old activity after detach.
        this.activity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before setMode, which dereferences the activity field.
        attachActivity(getActivity());

        activity.setMode(CountrySelectionActivity.MODE.COUNTRY);

        fragmentManager = activity.getSupportFragmentManager();
        selectedCountry = activity.getSelectedCountry();
        selectedLanguage = activity.getSelectedLanguage();

        // The "Other" item has the default language as its only language, so it renders as a
        // single row. The contains check depends on CountryItem equality. It keeps a second copy
        // from being added when the view is rebuilt, for example after popping back from the
        // language list.
        String defLang = LanguageHelper.getDefaultLocale().getLanguage();
        if (!countryItems.contains(new CountryItem("Other", Arrays.asList(defLang)))) {
            countryItems.add(0, new CountryItem("Other", Arrays.asList(defLang)));
        }

        countryListView.setAdapter(new CountryItemAdapter(getContext(), countryItems));
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);

        // The arguments must hold the item list under "COUNTRY_ITEM_LIST" before the view is
        // created, since onViewCreated reads countryItems.
        List<CountryItem> countryItemList = (List<CountryItem>) args.getSerializable("COUNTRY_ITEM_LIST");
        countryItems = new ArrayList<>(countryItemList);
    }

    /**
     * Shared row layout with a label, a confirm icon and a linkout arrow. Subclasses decide what
     * selecting and confirming do. countryCode and languages are filled when a row is bound.
     */
    abstract class ItemView extends LinearLayout {
        @BindView(R.id.country_textview)
        OscarTextView countryTextView;

        @BindView(R.id.country_confirm)
        ImageView countryConfirmButton;

        @BindView(R.id.language_linkout_arrow)
        ImageView languageLinkoutArrow;


        protected String countryCode;
        protected List<String> languages;

        public ItemView(Context context) {
            super(context);

            // attachToRoot is true, so the inflated layout becomes a child of this row and binding
            // resolves the views within it.
            ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.country_selection_list_item, this, true));
        }

        public abstract void setSelectedState(boolean selected, boolean confirmed);
    }

    class LinkoutItemView extends ItemView {

        public LinkoutItemView(Context context) {
            super(context);
        }

        public void bindCountryItem(CountryItem countryItem) {
            countryCode = countryItem.getCountry();
            languages = countryItem.getLanguages();
            countryTextView.setText(languageHelper.getCountryName(countryItem.getCountry(), getContext()));
            countryTextView.setTextAppearance(activity, R.style.label_s_gray_ruled);
            languageLinkoutArrow.setVisibility(View.VISIBLE);
        }

        /**
         * A confirmed linkout row opens the language list and leaves its style as it is. Otherwise
         * only the label style switches between white (selected) and gray.
         */
        @Override
        public void setSelectedState(boolean selected, boolean confirmed) {
            if (confirmed) {
                showLanguageSelection(countryCode, languages);
            } else {
                countryTextView.setTextAppearance(activity, selected ? R.style.label_s_white_ruled : R.style.label_s_gray_ruled);
            }
        }
    }

    class SingleItemView extends ItemView {

        public SingleItemView(Context context) {
            super(context);
        }

        /**
         * For the "Other" item, the label is the country name followed by its first language's
         * name in parentheses. Every other item shows just the country name.
         */
        public void bindCountryItem(CountryItem countryItem) {
            countryCode = countryItem.getCountry();
            languages = countryItem.getLanguages();
            String countryName = languageHelper.getCountryName(countryItem.getCountry(), getContext());
            String country = countryItem.getCountry().equals("Other")
                    ? countryName + " (" + languageHelper.getLanguageName(countryItem.getLanguages().get(0), getContext()) + ")"
                    : countryName;
            countryTextView.setText(country);
            countryTextView.setTextAppearance(activity, R.style.label_s_gray_ruled);
            languageLinkoutArrow.setVisibility(View.GONE);
        }

        /**
         * Selection shows white text and the confirm icon. On confirm, a selected row reports its
         * country and first language. Deselecting a confirmed row reports null for both.
         */
        @Override
        public void setSelectedState(boolean selected, boolean confirmed) {
            countryTextView.setTextAppearance(activity, selected ? R.style.label_s_white_ruled : R.style.label_s_gray_ruled);
            countryConfirmButton.setVisibility(selected ? View.VISIBLE : View.GONE);

            if (confirmed) {
                selectCountry(selected ? countryCode : null,
                        selected ? this.languages.get(0) : null);
            }
        }
    }


    public class CountryItemAdapter extends ArrayAdapter<CountryItem> {

        /**
         * One flag per adapter position, with at most one set. getView uses it to restore state on
         * recycled rows.
         */
        private boolean[] checkedStates;

        public CountryItemAdapter(@NonNull Context context, List<CountryItem> objects) {
            super(context, 0, objects);

            checkedStates = new boolean[objects.size()];

            Arrays.fill(checkedStates, false);

            // Only the first item matching both country and language is checked and scrolled to.
            // If none match, no row starts checked.
            for (int i = 0; i < objects.size(); i++) {
                if (objects.get(i).getCountry().equals(selectedCountry)
                        && objects.get(i).getLanguages().contains(selectedLanguage)) {
                    checkedStates[i] = true;
                    scheduleScroll(i);
                    break;
                }
            }
        }

        /**
         * A click is always a confirming selection.
         */
        private void onItemClick(int pos, ItemView itemView, @NonNull ViewGroup parent, View linkoutArrowView) {
            handleSelection(pos, itemView, parent, true);
        }


        /**
         * A confirmed multi-language row goes straight to the language list and leaves
         * checkedStates untouched. Otherwise every visible child is reset, which assumes all
         * children are ItemViews. Off-screen rows get their state back from checkedStates in
         * getView. Then the clicked position toggles. Example: with 3 checked, tapping 3 clears
         * every flag and reports nulls. Tapping 5 instead leaves only 5 set.
         */
        private void handleSelection(int position, ItemView itemView, ViewGroup parent, boolean clickConfirm) {

            if (clickConfirm && itemView instanceof LinkoutItemView) {
                itemView.setSelectedState(true, true);
            } else {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    ItemView child = (ItemView) parent.getChildAt(i);
                    child.setSelectedState(false, false);
                }
                if (checkedStates[position]) {
                    Arrays.fill(checkedStates, false);
                    itemView.setSelectedState(false, clickConfirm);

                } else {
                    Arrays.fill(checkedStates, false);
                    checkedStates[position] = true;
                    itemView.setSelectedState(true, clickConfirm);
                }
            }
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // More than one language gives a linkout row; otherwise it is a single row. A recycled
            // view is reused only if it is the same subclass, or a new row is built on the
            // activity.
            CountryItem countryItem = getItem(position);

            ItemView view;
            if (countryItem.getLanguages().size() > 1) {
                if (convertView != null && convertView instanceof LinkoutItemView) {
                    view = (LinkoutItemView) convertView;
                } else {
                    view = new LinkoutItemView(activity);
                }
                ((LinkoutItemView) view).bindCountryItem(countryItem);
            } else {
                if (convertView != null && convertView instanceof SingleItemView) {
                    view = (SingleItemView) convertView;
                } else {
                    view = new SingleItemView(activity);
                }
                ((SingleItemView) view).bindCountryItem(countryItem);
            }

            // The listener is replaced on every bind, so a recycled view captures its current
            // position.
            final ItemView finalView = view;
            view.setOnClickListener((v) -> {
                onItemClick(position, finalView, parent, v);
            });

            // Restores the stored state with confirmed false, so rebinding never reports a
            // selection or navigates.
            view.setSelectedState(checkedStates[position], false);
            return view;
        }
    }

}
