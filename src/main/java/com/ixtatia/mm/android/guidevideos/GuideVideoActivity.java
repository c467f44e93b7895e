/*
 * Shows a scrolling list of how-to videos handed over in the launching intent, each row holding a
 * title, an optional description, a provider link and a player page in its own WebView. onCreate
 * reads the GuideVideoResponse extra. Every onResume sorts its video list and rebuilds all rows
 * through loadVideoArticles and addVideoArticle. buildPlayerHtml writes a Youku script player on
 * China builds and a YouTube iframe otherwise, turning the stored URL into an embed address. The
 * webViews and webClients lists carry the players across the lifecycle: onPause calls
 * onHideCustomView on each client and drops them, and onStop destroys the WebViews.
 */
package com.ixtatia.mm.android.guidevideos;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.guidevideos.json.GuideVideoVideos;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.profile.ProfileActivity;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.DeviceHelper;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.NetworkFailureToastHandler;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.UiResizingHelper;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mm.android.view.CircleBadgeView;
import com.ixtatia.mm.android.view.FullscreenVideoWebClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

public class GuideVideoActivity extends BaseAuthenticatedActivity {

    @Inject
    ImageService imageService;
    @Inject
    AppPreferences appPreferences;
    @BindView(R.id.back_button)
    ImageView backButton;
    @Inject
    NetworkFailureToastHandler networkFailureToastHandler;
    @Inject
    UiResizingHelper uiResizingHelper;
    @Inject
    DeviceHelper deviceHelper;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.circle_badge)
    CircleBadgeView txtProfileIconCircleBadge;

    @BindView(R.id.video_articles_container)
    LinearLayout videoArticlesContainer;

    @BindView(R.id.guide_article_root_view)
    LinearLayout videoArticlesRootView;

    /**
     * Holds every WebView made by addVideoArticle until onStop destroys them. A reload on resume
     * removes rows from the container but leaves their WebViews here until then.
     */
    private ArrayList<WebView> webViews = new ArrayList<>();
    /**
     * Chrome clients for the players, emptied on each onPause after onHideCustomView has been
     * called on them.
     */
    private ArrayList<FullscreenVideoWebClient> webClients = new ArrayList<>();
    /**
     * Set only in onCreate from the intent extra; a null value makes loadVideoArticles finish the
     * activity.
     */
    private GuideVideoResponse videoResponse;

    /**
     * The extra key written here must match the one onCreate reads. For putExtra to accept it,
     * GuideVideoResponse must be Serializable or Parcelable.
     */
    public static Intent createIntent(Context context, GuideVideoResponse videoArticle) {
        Intent intent = new Intent(context, GuideVideoActivity.class);
        intent.putExtra("GuideVideoRepsonse", videoArticle);
        return intent;
    }

    /**
     * Wraps linkText in a SpannableString with one clickable span over [startIndex, endIndex). The
     * span only reacts to taps once the TextView has a LinkMovementMethod, which addVideoArticle
     * sets.
     */
    @NonNull
    private SpannableString createClickableLink(String linkText, int startIndex, int endIndex, final Uri appUrl,
                                                final String defaultPackageName) {
        SpannableString mySpannableString = new SpannableString(linkText);
        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Hands deviceHelper the package name, the app URL and a plain view intent for a
                // fixed web address to build a chooser. A null result starts nothing, and a
                // missing handler is logged instead of crashing.
                try {
                    Uri uri = Uri.parse("http://www.google.com");
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                    Intent intent = deviceHelper.createChooserIntent(defaultPackageName, appUrl, webIntent, GuideVideoActivity.this);
                    if (intent != null) {
                        startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    Logger.info("No activity available to load youtube.com", e);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link styling from super and then overrides only the colour.
                ds.setColor(getResources().getColor(R.color.secondaryGray50));
            }
        };

        // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
        mySpannableString.setSpan(myClickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return mySpannableString;
    }

    // Builds the embedding page: a Youku player on China builds, a YouTube iframe otherwise.
    private String buildPlayerHtml(String videoId) {
        if (BuildConfiguration.isChinaBuild()) {
            String youkuVideoId = lastPathSegment(videoId);
            return "<!DOCTYPE html>\n" +
                    "<html style=\"width:100%;height:100%;border:0;margin:0;padding:0;\">" +
                    "<body style=\"width:100%;height:100%;border:0;margin:0;padding:0;\"><div id=\"youkuplayer\" style=\"width:100%;height:100%\"></div>\n" +
                    "<script type=\"text/javascript\" src=\"http://player.youku.com/jsapi\"></script>\n" +
                    "<script type=\"text/javascript\">\n" +
                    "var player = new YKU.Player('youkuplayer',\n" +
                    "{ styleid: '0', client_id: 'YOUKU_CLIENT_ID', vid: '" + escapeJsString(youkuVideoId) + "', autoplay: false}\n" +
                    ");\n" +
                    "</script></body></html>\n";
        } else {
            // The viewport meta sets the page to device width and turns off user scaling.
            String meta = "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />";
            String embedUrl = videoId;
            if (!videoId.contains("embed") || !isHttpUrl(videoId)) {
                embedUrl = "https://www.youtube.com/embed/" + extractVideoId(videoId);
            }
            return "<!DOCTYPE html>\n" +
                    "<html style=\"width:100%;height:100%;border:0;margin:0;padding:0;\">" +
                    "<head>" + meta + "</head>" +
                    "<body style=\"width:100%;height:100%;border:0;margin:0;padding:0;\">" +
                    "<iframe style=\"display:block;max-width:100%;max-height:100%;width:100%;height:315px;\" id=\"ytplayer\" type=\"text/html\" "
                    + "src=\"" + TextUtils.htmlEncode(embedUrl) +
                    "?rel=0&amp;controls=1\" frameborder=\"0\" allow=\"accelerometer; magnetometer; gyroscope\" webkitallowfullscreen "
                    + "allowfullscreen></iframe>" +
                    "</body>" +
                    "</html>\n";
        }
    }

    /**
     * Compares the parsed scheme case-insensitively. A string with no scheme yields null, so it
     * returns false.
     */
    private static boolean isHttpUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private static String escapeJsString(String value) {
        StringBuilder builder = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if (c < 128 && Character.isLetterOrDigit(c)) {
                builder.append(c);
            } else {
                builder.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return builder.toString();
    }

    private void loadVideoArticles() {
        // Clearing first matters because this runs on every onResume; without it, each resume
        // would append another copy of every row.
        videoArticlesContainer.removeAllViews();

        if (videoResponse == null || videoResponse.getVideos() == null) {
            // With no response or no list there is nothing to show, so the activity closes itself.
            finish();
        } else {
            // Reorders, in place, the list held by videoResponse, using the natural order of
            // GuideVideoVideos.
            Collections.sort(videoResponse.getVideos());
            for (GuideVideoVideos video : videoResponse.getVideos()) {
                addVideoArticle(video);
            }
        }
    }

    private void addVideoArticle(GuideVideoVideos video) {
        LinearLayout childContainer = new LinearLayout(this);
        // Inflating with a root attaches the row layout to childContainer and returns that root,
        // so the lookups below search only the new row.
        LinearLayout guideLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.guide_video_article, childContainer);

        WebView webView = guideLayout.findViewById(R.id.webview_single_video);
        TextView txtDescription = guideLayout.findViewById(R.id.content);
        TextView txtTitle = guideLayout.findViewById(R.id.title);
        TextView videoProvider = guideLayout.findViewById(R.id.video_provider);

        videoProvider.setText(buildProviderLabel());
        videoProvider.setMovementMethod(LinkMovementMethod.getInstance());

        txtDescription.setText(video.getDescription());
        // A null or empty description is set to GONE, so it takes no space in the row.
        if (Strings.isNullOrEmpty(video.getDescription())) {
            txtDescription.setVisibility(View.GONE);
        }
        txtTitle.setText(video.getTitle());

        webView.setVisibility(View.VISIBLE);
        // Both player pages run scripts, the Youku API script and the YouTube iframe player, so
        // JavaScript must be enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient makes this WebView load navigations itself instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        // The client is given the activity's root view and is also kept in webClients, so that
        // onPause can reach it.
        final FullscreenVideoWebClient fullscreenVideoWebClient = new FullscreenVideoWebClient(this, videoArticlesRootView, true);
        webView.setWebChromeClient(fullscreenVideoWebClient);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only a bottom margin is set, which spaces the rows apart.
        layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.margin_xxl));
        childContainer.setLayoutParams(layoutParams);
        videoArticlesContainer.addView(childContainer);

        // A null base URL loads the generated page as about:blank. The player script and the embed
        // address are absolute URLs, so they do not depend on it.
        webView.loadDataWithBaseURL(null, buildPlayerHtml(video.getUrl()), "text/html", "UTF-8", null);
        webViews.add(webView);

        uiResizingHelper.resizeToAspectRatio(this, webView, 0);
        webClients.add(fullscreenVideoWebClient);
    }

    private String extractVideoId(String youtubeUrl) {
        Pattern pattern = Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F|embed%\u200c\u200b2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*");
        Matcher matcher = pattern.matcher(youtubeUrl);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    private void releaseWebClients() {
        if (webClients == null) {
            return;
        }
        for (FullscreenVideoWebClient webClient : webClients) {
            // Each client gets onHideCustomView before the whole list is dropped.
            webClient.onHideCustomView();
        }
        webClients.clear();
    }

    private CharSequence buildProviderLabel() {
        String providerUrl = "http://www.youtube.com";
        String providerPackageName = "youtube";
        // YouTube is the default provider; China builds swap in the Youku URL, name and package.
        String providerName = getText(R.string.HowToVideos_Provider_Youtube).toString();
        if (BuildConfiguration.isChinaBuild()) {
            providerUrl = "https://www.youku.com/";
            providerName = getText(R.string.HowToVideos_Provider_YouKu).toString();
            providerPackageName = "youku";
        }
        String videoProviderUnderlinedWithCompanyId = AppResources
                .getFormattedString(R.string.HowToVideos_ProviderIdentifier_Android, providerName);
        String baseUrl = videoProviderUnderlinedWithCompanyId;
        // The provider name at the end of the label becomes the link
        int startIndex = baseUrl.length() - providerName.length();
        // For example, a 17-character label ending in a 7-character provider name gets a link span
        // over indices 10 to 17.
        int endIndex = baseUrl.length();
        Uri uri = Uri.parse(providerUrl);
        return createClickableLink(baseUrl, startIndex, endIndex, uri, providerPackageName);
    }

    /**
     * Splits on slashes and returns the last piece. split drops trailing empty pieces, so a URL
     * ending in /abc/ gives abc, and a string without slashes is returned whole.
     */
    private String lastPathSegment(String youkuUrl) {
        String[] youkuUrls = youkuUrl.split("/");
        return youkuUrls[youkuUrls.length - 1];
    }

    @Override
    @NonNull
    public String getAnalyticsName() {
        return "GuideVideo Activity";
    }

    @OnClick(R.id.back_button)
    public void onBackButtonClick(View v) {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is set only when extras arrived; without extras the activity finishes at once.
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The cast throws ClassCastException if the extra under this key holds another type.
            videoResponse = (GuideVideoResponse) getIntent().getExtras().get("GuideVideoRepsonse");
            toolbarTitle.setText(R.string.How_to_videos_title);
        } else {
            finish();
        }
    }

    @OnClick(R.id.toolbar_info)
    public void onInfoButtonClick(View v) {
        LegalActivity.start(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseWebClients();
    }

    @OnClick(R.id.toolbar_profile)
    public void onProfileButtonClick(View v) {
        ProfileActivity.start(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The toolbar is reattached on every resume, and the up and home affordances are turned
        // off in favour of the bound back button.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }

        backButton.setVisibility(View.VISIBLE);
        // Rows are rebuilt on every resume, which restores the players after onStop has destroyed
        // the previous WebViews.
        loadVideoArticles();
        loadBadgeCounts(txtProfileIconCircleBadge);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Destroys every WebView, including those whose rows a later reload already removed. The
        // list then stays empty until the next onResume.
        for (WebView webView : webViews) {
            webView.destroy();
        }
        webViews.clear();
    }

    @Override
    protected void setUpContent() {
        // Injection runs before setContentView and ButterKnife.bind, so both the injected fields
        // and the bound views are set once this returns.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        setContentView(R.layout.guide_video_activity);
        ButterKnife.bind(this);
    }
}
