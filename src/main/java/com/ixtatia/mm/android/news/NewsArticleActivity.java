/*
 * Shows one news article, either passed whole in the launching intent or fetched by id through
 * NewsArticlePresenter, which calls back onArticleLoaded or onArticleError. onResume reads the
 * intent extras each time it runs, then fills the image, title, summary, videos and links. A
 * single video plays in the layout's own WebView, and two or more go into a ViewPager whose
 * adapter builds one WebView per page. WebViews and fullscreen clients are tracked in fields so
 * onPause and onDestroy can hide fullscreen video and release the views. Back, the toolbar back
 * button and a load error all leave through closeScreen, which first opens the drawer on the news
 * page when the intent asked for it.
 */
package com.ixtatia.mm.android.news;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.authentication.view.LoginActivity;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.identifier.HeroPageType;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.news.model.NewsArticle;
import com.ixtatia.mm.android.news.model.NewsArticleMedia;
import com.ixtatia.mm.android.news.presenter.INewsArticleContract;
import com.ixtatia.mm.android.news.presenter.NewsArticlePresenter;
import com.ixtatia.mm.android.onboarding.ViewPagerIndicator;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.UiResizingHelper;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.view.CircleBadgeView;
import com.ixtatia.mm.android.view.FullscreenVideoWebClient;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class NewsArticleActivity extends BaseAuthenticatedActivity implements INewsArticleContract.INewsArticleListener {

    /**
     * Extra key for a whole NewsArticle; when it is present, onResume shows it directly and makes
     * no request.
     */
    public static final String SERIALIZED_ID = "ARTICLE";
    /**
     * Extra key for an article id, used only when the intent carries no SERIALIZED_ID article; the
     * article is then fetched through the presenter.
     */
    public static final String HOTNEWS_ID = "HOTNEWS_ID";
    /**
     * Extra key for whether leaving this screen should open the drawer on the news page; onResume
     * removes it after reading.
     */
    private static final String SHOW_NEWSFEED_FRAGMENT = "SHOW_NEWSFEED_FRAGMENT";

    /**
     * One client per page built by MultiVideoPagerAdapter, kept so stopVideos can hide their
     * fullscreen views; stopVideos also empties it.
     */
    private ArrayList<FullscreenVideoWebClient> fullscreenVideoClients = new ArrayList<>();
    /**
     * WebViews that onDestroy clears and destroys; destroyItem takes pager pages out of it as
     * their views are destroyed.
     */
    private ArrayList<WebView> webViews = new ArrayList<>();
    /**
     * Client of the single-video WebView; null until an article with exactly one video is shown.
     */
    private FullscreenVideoWebClient fullscreenVideoClient;

    @BindView(R.id.news_article_root_view)
    ScrollView newsArticleRootView;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.link_box)
    LinearLayout linkBox;
    @BindView(com.ixtatia.mmchina.android.R.id.view_pager)
    ViewPager pager;
    @BindView(com.ixtatia.mmchina.android.R.id.view_pager_indicator)
    ViewPagerIndicator pagerIndicator;
    @BindView(R.id.view_pager_wrapper)
    FrameLayout viewPagerWrapper;
    @BindView(R.id.webview_single_video)
    WebView webView;
    @BindView(R.id.video_subtitle)
    TextView webViewSubtitle;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitleView;
    @BindView(R.id.back_button)
    ImageView toolbarBackButton;
    @BindView(R.id.toolbar_profile)
    ImageView toolbarProfileButton;
    @BindView(R.id.toolbar_info)
    ImageView toolbarInfoButton;
    @BindView(R.id.circle_badge)
    CircleBadgeView txtProfileIconCircleBadge;

    @Inject
    ImageService imageService;
    @Inject
    UiResizingHelper uiResizingHelper;
    @Inject
    OscarToast toast;

    private INewsArticleContract.INewsArticlePresenter presenter;
    /**
     * Set from the intent in onResume and reset to false in closeScreen just before the drawer is
     * started, so the redirect happens once.
     */
    protected boolean showNewsfeedFragment = false;

    /**
     * The article travels as a Serializable extra and is read back with getSerializableExtra in
     * onResume.
     */
    public static Intent newIntent(Context context, NewsArticle article, boolean moveToNewsFragment) {
        Intent myIntent = new Intent(context, NewsArticleActivity.class);
        myIntent.putExtra(SERIALIZED_ID, article);
        myIntent.putExtra(SHOW_NEWSFEED_FRAGMENT, moveToNewsFragment);
        return myIntent;
    }

    public static Intent newHotnewsIntent(Context context, String hotnewsId, boolean moveToNewsFragment) {
        Intent myIntent = new Intent(context, NewsArticleActivity.class);
        myIntent.putExtra(HOTNEWS_ID, hotnewsId);
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a Context that is not an
        // Activity.
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.putExtra(SHOW_NEWSFEED_FRAGMENT, moveToNewsFragment);
        return myIntent;
    }

    @Override
    public void onLoginRequired() {
        LoginActivity.startLogin(this, false);
    }

    /**
     * Fills the views from the article and hides the progress shown in onCreate. When the article
     * came in the intent, this runs on every resume, so the videos and links are built again each
     * time.
     */
    @Override
    public void onArticleLoaded(NewsArticle article) {
        imageService.loadImage(article.getImageUrl(), image);
        title.setText(article.getTitle());
        content.setText(article.getShortdesc());
        showVideos(article.getVideos());
        showLinks(article.getLinks());
        hideProgress();
    }

    /**
     * Reached when the presenter cannot fetch the id; after the toast, closeScreen finishes the
     * activity, opening the news page first if the intent asked for it.
     */
    @Override
    public void onArticleError(String hotnewsId) {
        Logger.error("Could not fetch Hotnews with id " + hotnewsId);
        hideProgress();
        toast.showToastResource(R.string.Newsfeed_ArticleNotFoundMessage);
        closeScreen();
    }

    /**
     * Shows the back, info and profile buttons, wires each to its handler, hides the title text
     * and passes the profile badge to loadBadgeCounts.
     */
    protected void setupToolbar() {
        toolbarBackButton.setVisibility(View.VISIBLE);
        toolbarBackButton.setOnClickListener(this::onBackClicked);

        toolbarInfoButton.setVisibility(View.VISIBLE);
        toolbarInfoButton.setOnClickListener(this::openLegal);

        toolbarProfileButton.setVisibility(View.VISIBLE);
        toolbarProfileButton.setOnClickListener(this::openProfile);
        toolbarTitleView.setVisibility(View.GONE);
        loadBadgeCounts(txtProfileIconCircleBadge);
    }

    @Override
    protected void injectDependencies() {
        OscarApplication app = OscarApplication.getInstance();
        app.getOscarComponent().inject(this);
    }

    @Override
    @NonNull
    public String getAnalyticsName() {
        return "News Article";
    }

    /**
     * Routed through closeScreen so the newsfeed can be reopened. The toolbar back button also
     * goes through closeScreen.
     */
    @Override
    public void onBackPressed() {
        closeScreen();
    }

    /**
     * Views are bound before the presenter and toolbar are set up, because setupToolbar uses the
     * bound buttons. The article itself loads later in onResume, so the progress shown here stays
     * until onArticleLoaded or onArticleError hides it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_article_activity_rel);
        ButterKnife.bind(this);

        presenter = new NewsArticlePresenter(this, this);

        showProgress();

        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        // Each tracked WebView has its history and cache cleared before it is destroyed.
        for (WebView wv : webViews) {
            wv.clearHistory();
            wv.clearCache(true);
            wv.freeMemory();
            wv.destroy();
        }
        webViews.clear();
        // Runs after the WebViews are destroyed and hides any fullscreen video a client is still
        // showing.
        stopVideos();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any fullscreen video when the screen is left; this also empties the list of pager
        // clients.
        stopVideos();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is read once and then removed. Later resumes keep the value already read, so
        // the newsfeed redirect still applies after returning here.
        showNewsfeedFragment = showNewsfeedFragment || getIntent().getBooleanExtra(SHOW_NEWSFEED_FRAGMENT, false);
        getIntent().removeExtra(SHOW_NEWSFEED_FRAGMENT);
        // An article in the intent takes precedence: it is shown at once and the id is ignored.
        // With neither extra, nothing is loaded and the progress from onCreate stays visible.
        NewsArticle article = (NewsArticle) getIntent().getSerializableExtra(SERIALIZED_ID);
        String hotnewsId = getIntent().getStringExtra(HOTNEWS_ID);

        if (article != null) {
            onArticleLoaded(article);
            return;
        }

        if (!Strings.isNullOrEmpty(hotnewsId)) {
            presenter.requestArticle(hotnewsId);
        }
    }

    private void openProfile(View v){
        ProfileActivity.start(this);
    }

    private void onLinkClicked(NewsArticleMedia media, View v) {
        openUrl(media.getLink());
    }

    private void onBackClicked(View v) {
        closeScreen();
    }

    /**
     * Chooses a layout by video count. None hides the pager wrapper; one uses the fixed webView
     * and hides the pager; two or more fill the pager with one WebView per video.
     */
    private void showVideos(List<NewsArticleMedia> videos) {
        if (videos.isEmpty()) {
            viewPagerWrapper.setVisibility(View.GONE);
        }
        if (videos.size() == 1) {
            webView.setVisibility(View.VISIBLE);
            webViewSubtitle.setVisibility(View.VISIBLE);
            webViewSubtitle.setText(videos.get(0).getTitle());
            // JavaScript is enabled for the embedded player, and the client is kept in
            // fullscreenVideoClient so stopVideos can hide its fullscreen view.
            webView.getSettings().setJavaScriptEnabled(true);
            fullscreenVideoClient = new FullscreenVideoWebClient(this, newsArticleRootView, true);
            webView.setWebChromeClient(fullscreenVideoClient);
            // In the China build the link is loaded as a page; otherwise it is wrapped in iframe
            // HTML from buildEmbedHtml.
            if (BuildConfiguration.isChinaBuild()) {
                webView.loadUrl(videos.get(0).getLink());
            } else {
                String video_url = videos.get(0).getLink();

                // Convert share link to embed link
                if (video_url.contains("youtu.be")) {
                    video_url = video_url.replaceAll("youtu.be", "www.youtube.com/embed");
                }

                String mime = "text/html";
                String encoding = "UTF-8";
                String webViewData = buildEmbedHtml(video_url);
                webView.loadData(webViewData, mime, encoding);
            }
            pager.setVisibility(View.GONE);
            pagerIndicator.setVisibility(View.GONE);
            viewPagerWrapper.setVisibility(View.GONE);
            uiResizingHelper.resizeToAspectRatio(this, webView, 0);
            // Registered so onDestroy releases this view.
            webViews.add(webView);
        }
        if (videos.size() >= 2) {
            viewPagerWrapper.setVisibility(View.VISIBLE);
            pager.setVisibility(View.VISIBLE);
            pagerIndicator.setVisibility(View.VISIBLE);
            pager.setAdapter(new MultiVideoPagerAdapter(videos));
            // Keeps up to two pages on each side of the current one alive, so nearby players are
            // not rebuilt on every swipe.
            pager.setOffscreenPageLimit(2);
            pagerIndicator.setIndicatorStyleGray(true);
            pagerIndicator.setViewPager(pager);
        }
    }

    private void openLegal(View v){
        LegalActivity.start(this);
    }

    /**
     * The analytics event is tracked only after startActivity returns; when no app handles the
     * URL, the error is logged and nothing else happens.
     */
    private void openUrl(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            omnitureAnalytics.trackEvent("[MMA Linkout] Linkout clicked", url);
        } catch (ActivityNotFoundException exception) {
            Logger.error("Provided url {0} cannot be shown in browser!", url);
        }
    }

    /**
     * Rebuilds the link list from scratch: existing rows are removed first, so showing the article
     * again on resume does not duplicate them.
     */
    private void showLinks(List<NewsArticleMedia> links) {
        if (!links.isEmpty()) {
            linkBox.setVisibility(View.VISIBLE);
            LinearLayout linkDescriptionList = findViewById(R.id.link_descriptions);
            linkDescriptionList.removeAllViews();

            for (final NewsArticleMedia media : links) {
                LayoutInflater linkInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View linkDescriptionView = linkInflater.inflate(R.layout.news_article_activity_link_description, null);
                OscarTextView linkTitle = (OscarTextView) linkDescriptionView.findViewById(R.id.link_title);
                OscarTextView linkUrl = (OscarTextView) linkDescriptionView.findViewById(R.id.link_url);
                linkTitle.setText(media.getTitle());
                try {
                    // Only the host is displayed. A link that is not a valid URL still gets a row
                    // with its title, but no host text and no click handler.
                    URL url = new URL(media.getLink());
                    linkUrl.setText(url.getHost());
                    linkUrl.setOnClickListener(v -> onLinkClicked(media, v));
                } catch (MalformedURLException e) {
                    Logger.error("Wrong url format for {0}", media.getLink());
                }
                linkDescriptionList.addView(linkDescriptionView);
            }
        } else {
            linkBox.setVisibility(View.GONE);
        }
    }

    /**
     * Returns an HTML page holding a full-width iframe for the video. Input that is already iframe
     * markup is cut down to the text between the first src=" and the next quote, so markup with
     * src="X" yields X. The URL is HTML-encoded and given fixed player query parameters.
     */
    private String buildEmbedHtml(String videoUrl) {
        if (videoUrl.startsWith("<iframe")) {
            String[] parts = videoUrl.split("src=\"");
            String src = parts[1].substring(0, parts[1].indexOf('"'));
            videoUrl = src;
        }
        String html = "<!DOCTYPE html>\n" +
                "<html style=\"width:100%;height:100%;border:0;margin:0;padding:0;\">"
                + "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />"
                + "</head>"
                + "<body style=\"width:100%;height:100%;border:0;margin:0;padding:0;\">"
                + "<iframe style=\"display:block;max-width:100%;max-height:100%;width:100%;height:315px;\" "
                + "id=\"ytplayer\" "
                + "type=\"text/html\" "
                + "src=\"" + TextUtils.htmlEncode(videoUrl) + "?rel=0&amp;controls=1&amp;showinfo=0\" "
                + "frameborder=\"0\" "
                + "allow=\"accelerometer; magnetometer; gyroscope\" "
                + "webkitallowfullscreen "
                + "allowfullscreen"
                + "></iframe>"
                + "</body></html>\n";
        return html;
    }

    /**
     * Hides the fullscreen views of the single-video client and of every pager client, then drops
     * the pager clients; the single client stays set.
     */
    private void stopVideos() {
        if (fullscreenVideoClient != null) {
            fullscreenVideoClient.onHideCustomView();
        }
        if (fullscreenVideoClients != null) {
            for (FullscreenVideoWebClient videoFragmentWebClient : fullscreenVideoClients) {
                videoFragmentWebClient.onHideCustomView();
            }
            fullscreenVideoClients.clear();
        }
    }

    /**
     * Starts the drawer on the news page only when the flag is set, then finishes in every case.
     * Clearing the flag first stops a second call from starting the drawer again.
     */
    private void closeScreen() {
        if (showNewsfeedFragment) {
            showNewsfeedFragment = false;
            DrawerActivity.start(this, new DrawerViewModel(HeroPageType.NEWS, true, null, null, null, null));
        }
        finish();
    }

    /**
     * Pager adapter with one page per video. Each page inflates its own WebView and loads the
     * video the same way as the single-video path.
     */
    public class MultiVideoPagerAdapter extends PagerAdapter {

        private List<NewsArticleMedia> mediaList;

        /**
         * Keeps the caller's list, and getCount reads its size on each call.
         */
        public MultiVideoPagerAdapter(List<NewsArticleMedia> mediaList) {
            this.mediaList = mediaList;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.news_article_multi_video_fragment, container, false);
            container.addView(view);
            // Points the activity's webView and webViewSubtitle fields at this page's views, so
            // after paging they refer to the page built most recently.
            webView = view.findViewById(R.id.webview_video);
            webViewSubtitle = view.findViewById(R.id.video_subtitle);
            webViewSubtitle.setText(mediaList.get(position).getTitle());
            webView.getSettings().setJavaScriptEnabled(true);
            FullscreenVideoWebClient videoFragmentWebClient = new FullscreenVideoWebClient(NewsArticleActivity.this, newsArticleRootView, true);
            webView.setWebChromeClient(videoFragmentWebClient);
            if (BuildConfiguration.isChinaBuild()) {
                webView.loadUrl(mediaList.get(position).getLink());
            } else {
                String video_url = mediaList.get(position).getLink();

                // Convert share link to embed link
                if (video_url.contains("youtu.be")) {
                    video_url = video_url.replaceAll("youtu.be", "www.youtube.com/embed");
                }

                String webViewData = buildEmbedHtml(video_url);
                String mime = "text/html";
                String encoding = "UTF-8";
                webView.loadData(webViewData, mime, encoding);
            }
            uiResizingHelper.resizeToAspectRatio(NewsArticleActivity.this, webView, 0);
            // Both lists grow with every page created, including pages rebuilt after leaving the
            // offscreen limit. They are emptied in onDestroy and stopVideos, and destroyItem
            // removes a page's WebView.
            webViews.add(webView);
            fullscreenVideoClients.add(videoFragmentWebClient);
            return view;
        }

        @Override
        public int getCount() {
            return mediaList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaches the view and destroys its WebView.
            container.removeView((View) object);
            WebView pageWebView = ((View) object).findViewById(R.id.webview_video);
            // Taken out of webViews before destroy, so onDestroy does not reach this view again.
            webViews.remove(pageWebView);
            pageWebView.destroy();
        }
    }
}
