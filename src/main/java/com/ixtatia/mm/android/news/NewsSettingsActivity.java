/*
 * Shows a screen where the user chooses which news feed topics to subscribe to, grouped under
 * category headers, and saves that choice. Each onResume fetches the settings through
 * NewsFeedSettingsRepository. It keeps the category list and a flattened list of header and topic
 * rows, and hands those rows to the inner list adapter. Tapping a topic row flips that one topic,
 * tapping a header selects or deselects every topic of its category, and either tap enables the
 * save button. Saving collects the subscribed ids from the rows, sends them, and closes the screen
 * only when the update succeeds. The save button and each header's select-all label keep their
 * state in view tags set to 1 or 0.
 */
package com.ixtatia.mm.android.news;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.news.api.NewsFeedRepository;
import com.ixtatia.mm.android.news.api.NewsFeedSettingsRepository;
import com.ixtatia.mm.android.news.model.IfNewsfeedSettingsListItem;
import com.ixtatia.mm.android.news.model.NewsfeedCategory;
import com.ixtatia.mm.android.news.model.NewsfeedSettings;
import com.ixtatia.mm.android.news.model.NewsfeedTopic;
import com.ixtatia.mm.android.news.model.NewsfeedTopicIds;
import com.ixtatia.mm.android.news.services.NewsFeedSettingsHelper;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mmchina.android.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewsSettingsActivity extends BaseAuthenticatedActivity {

    @Inject
    NewsFeedRepository newsFeedRepository;

    @Inject
    NewsFeedSettingsRepository newsFeedSettingsRepository;

    @Inject
    NetworkFailureToastHandler networkFailureToastHandler;

    @BindView(com.ixtatia.mm.android.R.id.news_settings_list)
    ListView lstvNewsSettings;

    @BindView(com.ixtatia.mm.android.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_leafpage_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_leafpage_confirm_button)
    ImageView imgViewSave;

    /**
     * Created in onCreate and used to flatten categories, to collect subscribed ids, and to decide
     * each header's label.
     */
    private NewsFeedSettingsHelper settingsHelper;

    /**
     * Categories from the latest fetch. This is null until applySettings first runs, and
     * setCategorySubscribed edits it in place when a header is tapped.
     */
    private List<NewsfeedCategory> categories;
    private SettingsListViewAdapter listAdapter;
    /**
     * Header and topic rows built from the same fetch; onSaveButtonClick reads them to collect
     * subscribed ids.
     */
    private List<IfNewsfeedSettingsListItem> settingsItems;


    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Interests";
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every options item closes the screen, and then the base class still gets to handle it.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Each configuration change delivered here clears the settings repository's cache.
        newsFeedSettingsRepository.clearCache();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsHelper = new NewsFeedSettingsHelper();

        setContentView(com.ixtatia.mm.android.R.layout.news_settings_activity);
        // Binding has to follow setContentView because the bound views are looked up in that
        // layout, and the toolbar is used on the very next line.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The adapter starts empty; rows arrive only when the fetch started in onResume completes.
        listAdapter = new SettingsListViewAdapter();
        lstvNewsSettings.setAdapter(listAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbarTitle.setText(getString(com.ixtatia.mm.android.R.string.Newsfeed_Interests));
        // Every resume starts with save disabled and fetches the settings again, so unsaved
        // toggles are replaced by the fetched state once it arrives.
        setSaveButtonState(false);

        addSubscription(newsFeedSettingsRepository
                .getSettings()
                .subscribe(this::applySettings,
                        this::showFetchError));
    }

    @OnClick(R.id.toolbar_leafpage_confirm_button)
    public void onSaveButtonClick(View view) {
        // Ignores taps before any change has been made; setSaveButtonState(false) also makes the
        // button unclickable.
        if (isSaveEnabled()) {
            List<String> subscribedSubscribKeys = settingsHelper.getSubscribedIds(settingsItems);
            saveSubscribedTopics(subscribedSubscribKeys);
        }
    }

    private void applySettings(NewsfeedSettings settings) {
        categories = settings.getCategories();
        settingsItems = settingsHelper.flattenCategories(settings.getCategories());
        showSettingsOnUi(settingsItems);
    }

    /**
     * Sets every topic under the first category whose label equals categoryLabel, and does nothing
     * if no label matches. It requires categories to have been loaded by applySettings.
     */
    private void setCategorySubscribed(String categoryLabel, boolean subscribe) {
        for (NewsfeedCategory item : categories) {
            if (item.getLabel().equals(categoryLabel)) {
                for (NewsfeedTopic topic : item.getTopics()) {
                    topic.setSubscribed(subscribe);
                }

                return;
            }
        }
    }

    private void showFetchError(Throwable error) {
        Logger.error("Newsfeed settings could not be fetched", error);
        networkFailureToastHandler.showConnectionError();
    }

    private void saveSubscribedTopics(List<String> subscribKeys) {
        // Both calls run before the update request is sent, whatever its outcome.
        newsFeedRepository.setHasError(true);
        newsFeedSettingsRepository.clearCache();

        newsFeedSettingsRepository.updateSettings(new NewsfeedTopicIds(subscribKeys), new ResponseCallback() {
            @Override
            public void success(Response response) {
                // The screen closes only after the update succeeds. On failure it stays open with
                // the edits kept, so the user can tap save again.
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                Logger.error("Newsfeed preferences could not be updated.", error);
                networkFailureToastHandler.showConnectionError();
            }
        });
    }

    private void setSaveButtonState(boolean enabled) {
        // Tint, tag and clickability change together; isSaveEnabled reads the tag back.
        imgViewSave.setColorFilter(enabled ? getResources().getColor(com.ixtatia.mm.android.R.color.mainYellow) : getResources().getColor(com.ixtatia.mm.android.R.color.secondaryGray50));
        imgViewSave.setTag(enabled ? 1 : 0);
        imgViewSave.setClickable(enabled);
    }

    // The save button's tag is 1 while there are changes to save
    private boolean isSaveEnabled() {
        // setTag stores an Integer, so toString yields "1" or "0". The tag must already be set,
        // which onResume does before any click can arrive.
        String tag = imgViewSave.getTag().toString();
        return tag.equals("1");
    }

    private void showSettingsOnUi(final List<IfNewsfeedSettingsListItem> settingsItems) {
        // runOnUiThread runs the update at once when already on the main thread and posts it
        // otherwise, because the adapter must be changed on that thread.
        runOnUiThread(() -> updateAdapter(settingsItems));
    }

    private void updateAdapter(List settings) {
        listAdapter.setItems(settings);
    }

    @OnClick(R.id.toolbar_leafpage_close_button)
    public void close() {
        finish();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, NewsSettingsActivity.class);
    }

    /**
     * A non-static inner class, so it reads the activity's categories and settingsHelper and calls
     * back into setSaveButtonState and setCategorySubscribed.
     */
    class SettingsListViewAdapter extends BaseAdapter implements ListAdapter {

        private List<IfNewsfeedSettingsListItem> items = new ArrayList<>();

        /**
         * Multiplies dp by the display density and truncates to int; at density 2.0, 35dp gives 70
         * px.
         */
        private int dpToPx(float dip) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                    getResources().getDisplayMetrics());
        }

        public IfNewsfeedSettingsListItem getItemAt(int i) {
            return items.get(i);
        }

        /**
         * Copies the given rows into the adapter's own list, so later changes to the caller's list
         * don't alter it. The row objects are shared, so toggling a row changes the same object
         * that settingsItems holds.
         */
        public void setItems(List<IfNewsfeedSettingsListItem> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return getItemAt(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids stay stable only until setItems replaces the
            // rows.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row may be passed in, so every branch below sets visibility, text, colors
            // and the click listener again.
            if (view == null) {
                LayoutInflater inflater = getLayoutInflater();
                view = inflater.inflate(com.ixtatia.mm.android.R.layout.news_settings_list_item, viewGroup, false);
            }

            final IfNewsfeedSettingsListItem item = items.get(i);
            RelativeLayout rlCategory = (RelativeLayout) view.findViewById(com.ixtatia.mm.android.R.id.news_settings_rl_category);
            RelativeLayout rlTopic = (RelativeLayout) view.findViewById(com.ixtatia.mm.android.R.id.news_settings_rl_topic);
            TextView txtvCateogry = (TextView) view.findViewById(com.ixtatia.mm.android.R.id.news_settings_categoriy);
            TextView txtvTopic = (TextView) view.findViewById(com.ixtatia.mm.android.R.id.news_settings_topic);
            ImageView imgvItemSave = (ImageView) view.findViewById(com.ixtatia.mm.android.R.id.news_settings_item_save);
            TextView txtvSelectAll = (TextView) view.findViewById(com.ixtatia.mm.android.R.id.news_settings_select_all);
            txtvCateogry.setEnabled(false);
            if (item.isHeader()) {
                rlCategory.setVisibility(View.VISIBLE);
                rlTopic.setVisibility(View.GONE);
                txtvCateogry.setText(Strings.isNullOrEmpty(item.getLabel()) ? "" : item.getLabel());
                // The label is recomputed from categories on each bind, so notifyDataSetChanged
                // after a header tap flips it between Select All and Deselect All.
                boolean isSubscribed = settingsHelper.isCategorySubscribed(item.getCategory(), categories);
                updateSelectAllLabel(isSubscribed, txtvSelectAll);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlCategory.getLayoutParams();
                // Headers after the first get a 35dp gap above them; the first row gets none, so
                // the list starts flush at the top.
                params.setMargins(0, (i > 0 ? dpToPx(35) : 0), 0, 0);
                rlCategory.setLayoutParams(params);
                rlCategory.setOnClickListener(v -> onHeaderClick(item, txtvSelectAll, v));
            } else {
                rlCategory.setVisibility(View.GONE);
                rlTopic.setVisibility(View.VISIBLE);
                txtvTopic.setText(Strings.isNullOrEmpty(item.getLabel()) ? "" : item.getLabel());
                // Subscribed topics show white text and a yellow icon; others show gray text and a
                // gray icon.
                txtvTopic.setTextColor(item.isSubscribed() ?
                        view.getResources().getColor(com.ixtatia.mm.android.R.color.white) : view.getResources().getColor(com.ixtatia.mm.android.R.color.secondaryGray50));
                imgvItemSave.setColorFilter(item.isSubscribed() ?
                        view.getResources().getColor(com.ixtatia.mm.android.R.color.mainYellow) : view.getResources().getColor(com.ixtatia.mm.android.R.color.secondaryGray50));
                rlTopic.setOnClickListener(v -> toggleItem(item, v));
            }
            return view;
        }

        private void toggleItem(IfNewsfeedSettingsListItem item, View v) {
            NewsSettingsActivity.this.setSaveButtonState(true);
            // Flips this row's own subscription, then rebinds so the colors update. Save stays
            // enabled even if a second tap restores the original state.
            item.setSubscribed(!item.isSubscribed());
            notifyDataSetChanged();
        }

        private void onHeaderClick(IfNewsfeedSettingsListItem item, TextView txtvSelectAll, View v) {
            NewsSettingsActivity.this.setSaveButtonState(true);
            // Tag 1 means the label currently offers Deselect All, so the tap unsubscribes every
            // topic in the category; tag 0 subscribes every topic.
            boolean selectAll = !(txtvSelectAll.getTag().toString().equals("1"));
            NewsSettingsActivity.this.setCategorySubscribed(item.getLabel(), selectAll);
            notifyDataSetChanged();
        }

        // The tag is 1 when the label offers to deselect all topics of the category
        private void updateSelectAllLabel(boolean deselect, TextView txtvSelectall) {
            boolean newTagState;
            if (deselect) {
                txtvSelectall.setText(com.ixtatia.mm.android.R.string.Newsfeed_DeselectAll);
                newTagState = true;
            } else {
                txtvSelectall.setText(com.ixtatia.mm.android.R.string.Newsfeed_SelectAll);
                newTagState = false;
            }

            // Stored as Integer 1 or 0; onHeaderClick compares its toString with "1".
            txtvSelectall.setTag(newTagState ? 1 : 0);
        }
    }
}
