/*
 * Shows a list of news articles and opens the tapped one in NewsArticleActivity. A
 * NewsFeedPresenter loads the feed and reports back through onFeedLoaded or onFeedFailed. Each
 * onResume hides the banner, shows the spinner and asks for a fresh load, and each onPause saves
 * the scroll position and stops the presenter. The adapter and presenter are only created in
 * onCreateView, so the lifecycle and presenter callbacks need the view to exist first. A position
 * saved on pause is applied once, after the next successful load.
 */
package com.ixtatia.mm.android.news;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.BaseOscarFragment;
import com.ixtatia.mm.android.news.model.NewsFeed;
import com.ixtatia.mm.android.news.presenter.INewsFeedListener;
import com.ixtatia.mm.android.news.presenter.NewsFeedListAdapter;
import com.ixtatia.mm.android.news.presenter.NewsFeedPresenter;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mm.android.view.dialog.InfoBanner;

import javax.inject.Inject;

public class NewsFeedFragment extends BaseOscarFragment implements AdapterView.OnItemClickListener, INewsFeedListener {
    // Static so the scroll position survives the fragment being recreated.
    private static int savedListPosition = -1;
    /**
     * Pixel offset of the first visible row's top edge from the list's top. It is negative when
     * that row is partly scrolled off.
     */
    private static int savedListTop;

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.newsfeed_message)
    InfoBanner messageView;
    @BindView(com.ixtatia.mmchina.android.R.id.spinner_container)
    LoadingSpinnerView spinner;
    @Inject
    ImageService imageService;

    private NewsFeedListAdapter adapter;
    private NewsFeedPresenter presenter;

    /**
     * Runs only from onFeedLoaded, after adapter.setFeed, so the rows exist to scroll to. The
     * position is reset to -1 once used, so a later load does not jump back again.
     */
    private void restoreScrollPosition() {
        if (listView != null && savedListPosition >= 0) {
            listView.setSelectionFromTop(savedListPosition, savedListTop);
            savedListPosition = -1;
        }
    }

    /**
     * Example: row 12 with its top 40px above the list gives position 12 and top -40, and
     * restoring puts row 12 back 40px above the top. When no child is laid out, the top is taken
     * as 0.
     */
    private void saveScrollPosition() {
        if (listView != null) {
            savedListPosition = listView.getFirstVisiblePosition();
            View currentFirstChild = listView.getChildAt(0);
            savedListTop = currentFirstChild != null ? currentFirstChild.getTop() : 0;
        }
    }

    /**
     * Retry path for the spinner's no-connection state. It runs the same steps as onResume.
     */
    private void resetContent() {
        messageView.hide();
        spinner.showSpinner();
        presenter.loadFeed();
    }

    @Override
    protected void inject() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    public void onFeedLoaded(NewsFeed feed) {
        // The empty-feed notice takes precedence. The preferences warning appears only for a
        // non-empty feed when both presenter checks hold. Otherwise the banner stays hidden from
        // the last reset.
        if (presenter.isFeedEmpty(feed)) {
            messageView.setRepresentationType(InfoBanner.Representation.INFOTOPVERTICAL);
            messageView.showText(getString(R.string.Newsfeed_Empty_With_Selected_Preferences), true);
        } else if (presenter.isPreferencesFailed() && presenter.shouldShowHeadlines()) {
            messageView.setRepresentationType(InfoBanner.Representation.WARNINGTOPVERTICAL);
            messageView.showText(getString(R.string.Newsfeed_Fail_Loading_Preferences), true);
        }

        // The feed is handed to the adapter even when empty or when a banner is shown.
        adapter.setFeed(feed);
        restoreScrollPosition();
        spinner.hideSpinner();
    }

    @Override
    protected int getTitleResId() {
        return R.string.DrawerNavigation_Discover_Android;
    }

    @Override
    public void onFeedFailed() {
        // The spinner is not hidden here. Its retry listener, set in onCreateView, reloads through
        // resetContent.
        spinner.showNoConnection(omnitureAnalytics);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Discover";
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        presenter.updateSubscriptions();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.discover_fragment, container, false);
        ButterKnife.bind(this, root);
        // Both are rebuilt on every view creation, with this fragment as the presenter's listener.
        adapter = new NewsFeedListAdapter(getActivity(), imageService);
        presenter = new NewsFeedPresenter(getContext(), this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        spinner.setRetryListener(this::resetContent);

        return root;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (getActivity() != null) {
            // getActivity() is null while detached, which skips navigation. The click is still
            // tracked below.
            getActivity().startActivity(NewsArticleActivity.newIntent(getContext(), adapter.getArticle(position), false));
        }
        omnitureAnalytics.trackPairedAction("Newsfeed item clicked, Title", adapter.getArticle(position).getTitle());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved before stopping the presenter, while the list still holds the current rows.
        saveScrollPosition();
        presenter.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        messageView.hide();
        spinner.showSpinner();
        // Reloads on every resume, including after returning from an article.
        presenter.loadFeed();
    }
}
