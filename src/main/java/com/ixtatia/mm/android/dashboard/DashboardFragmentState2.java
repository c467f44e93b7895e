/*
 * Runs a dashboard home screen that shows a sliding greeting, a swipeable pager of top news
 * articles (or a fallback image when there are none) and shortcut buttons whose visibility the
 * presenter decides. The presenter is created in onViewCreated. Each onResume asks it to load app
 * sections and news, and it answers through the IState2Listener callbacks below. onPause clears
 * its subscriptions, so onViewCreated must run before either lifecycle method touches the
 * presenter. Taps on the products and mobility buttons go to the optional hero page listener, and
 * taps on a news page open that article.
 */
package com.ixtatia.mm.android.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.identifier.HeroPageType;
import com.ixtatia.mm.android.dashboard.listener.IHeroPageSelectionListener;
import com.ixtatia.mm.android.dashboard.presenter.IState2Listener;
import com.ixtatia.mm.android.dashboard.presenter.State2Presenter;
import com.ixtatia.mm.android.news.NewsArticleActivity;
import com.ixtatia.mm.android.news.model.NewsArticle;
import com.ixtatia.mm.android.onboarding.ViewPagerIndicator;
import com.ixtatia.mm.android.productiontracker.AddNewOrOrderedVehicleActivity;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.BuildConfiguration;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.easteregg.EasterEggHelper;
import com.ixtatia.mm.android.view.blurview.RealtimeBlurView;

import java.util.List;

import javax.inject.Inject;

/**
 * Each presenter callback either changes the visibility or content of a bound view or forwards a
 * flag to the hosting DrawerActivity.
 */
public class DashboardFragmentState2 extends BaseOscarFragment implements IState2Listener {

    @BindView(R.id.fl_dash2_view_pager_wrapper)
    FrameLayout viewPagerWrapper;

    /**
     * Made visible only for the greeting animation; the end of the slide-up animation sets it back
     * to GONE.
     */
    @BindView(R.id.vpi_dash2_welcome_view)
    LinearLayout welcomeView;

    /**
     * The pager, its indicator and fallbackImage are toggled together by updateTopNews, so either
     * the pager pair or the fallback image is visible, never both.
     */
    @BindView(R.id.vp_dash2_view_pager)
    ViewPager pager;

    @BindView(R.id.vpi_dash2_view_pager_indicator)
    ViewPagerIndicator pagerIndicator;

    @BindView(R.id.fallback_image)
    ImageView fallbackImage;

    @BindView(R.id.tv_dash2_hello)
    TextView tvSalutation;

    @BindView(R.id.ll_add_vehicle)
    LinearLayout addVehicleButton;

    @BindView(R.id.ll_from_to)
    LinearLayout fromToButton;

    @BindView(R.id.ll_products)
    LinearLayout productsButton;

    @Inject
    ImageService imageService;

    @Inject
    EasterEggHelper easterEggHelper;

    /**
     * May be null; both hero-page click handlers check it before calling, so a click with no
     * listener set does nothing.
     */
    private IHeroPageSelectionListener heroPageSelectionListener;

    /**
     * Null until onViewCreated, and replaced on every view re-creation; onPause, onResume and the
     * long-click handlers all dereference it without a check.
     */
    private State2Presenter presenter;

    /**
     * Asks the presenter for the ciam id; the value comes back later through showIdentifierValues.
     * Returning true consumes the long press, so no click follows it.
     */
    private boolean onFallbackImageLongClick(View view) {
        presenter.loadCiamId();
        return true;
    }

    private boolean onViewLongClick(View view){
        presenter.loadCiamId();
        return true;
    }

    /**
     * Only in-house builds get these handlers. Called once per news page, so fallbackImage's
     * listener is set again on each call with the same effect.
     */
    private void setupLongClickListeners(View view) {
        if (BuildConfiguration.isInhouseBuild()) {
            view.setOnLongClickListener(v -> onViewLongClick(v));
            fallbackImage.setOnLongClickListener(v -> onFallbackImageLongClick(v));
        }
    }

    @Override
    protected void inject() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    public void setHeroPageSelectionListener(final IHeroPageSelectionListener heroPageSelectionListener) {
        this.heroPageSelectionListener = heroPageSelectionListener;
    }

    /**
     * visible is unboxed, so it must not be null.
     */
    @Override
    public void showAddVehicleButton(Boolean visible) {
        addVehicleButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showIdentifierValues(String ciamId, String deviceToken) {
        easterEggHelper.showIdentifierValues(getContext(), ciamId, deviceToken);
    }

    @Override
    public void showNewsArticles(List<NewsArticle> newsArticles) {
        updateTopNews(newsArticles);
    }

    /**
     * The host must be a DrawerActivity or the cast throws. The activity update is skipped while
     * detached or finishing, but the button visibility below is still applied.
     */
    @Override
    public void setMobilityEnabled(Boolean visible) {
        DrawerActivity activity = (DrawerActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.setMobilityEnabled(visible);
        }
        fromToButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * When detached, neither the text nor the animation is touched.
     */
    @Override
    public void showSalutation(String salutation) {
        if (getActivity() == null) {
            return;
        }
        tvSalutation.setText(salutation);
        showWelcomeAnimation();
    }

    /**
     * Plays slide-down, then 3000 ms after it ends plays slide-up, then hides the view. One
     * listener serves both animations and tells them apart by comparing with the slide-down
     * instance.
     */
    private void showWelcomeAnimation() {
        welcomeView.setVisibility(View.VISIBLE);
        Animation slideDownAnimation =  AnimationUtils.loadAnimation(getContext(), R.anim.ios_toast_down);
        Animation slideUpAnimation =  AnimationUtils.loadAnimation(getContext(), R.anim.ios_toast_up);
        Animation.AnimationListener listener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animation.equals(slideDownAnimation)) {
                    // The Handler binds to the looper of the thread that delivers the animation
                    // callback.
                    new Handler().postDelayed(() -> startAnimation(slideUpAnimation), 3000);
                } else {
                    welcomeView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            private void startAnimation(Animation slideUpAnimation) {
                welcomeView.startAnimation(slideUpAnimation);
            }
        };
        slideDownAnimation.setAnimationListener(listener);
        slideUpAnimation.setAnimationListener(listener);
        welcomeView.startAnimation(slideDownAnimation);
    }

    @Override
    public void setProductsEnabled(Boolean visible) {
        productsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNewsEnabled(Boolean show) {
        DrawerActivity activity = (DrawerActivity) getActivity();
        // Same guard as for mobility: news is toggled only on a live, non-finishing activity.
        if (activity != null && !activity.isFinishing()) {
            activity.setNewsEnabled(show);
        }
    }

    @Override
    protected void updateTitle() {
        if(getActivity()!= null) {
            getActivity().setTitle(AppResources.getString(R.string.DrawerNavigation_Home_Android));
        }
    }

    /**
     * Same analytics name as the state-3 dashboard, so both screens report under one name.
     */
    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Dashboard";
    }

    /**
     * Wired to the button by the view binder, which drops rapid repeat taps.
     */
    @OnClick(R.id.btn_dash2_explore_products)
    public void onBtnExploreClicked() {
        if (heroPageSelectionListener != null) {
            heroPageSelectionListener.onSelected(HeroPageType.PRODUCTS);
        }
    }

    @OnClick(R.id.btn_dash2_from_to)
    public void onBtnFromToClicked() {
        if (heroPageSelectionListener != null) {
            heroPageSelectionListener.onSelected(HeroPageType.MOBILITY);
        }
    }

    /**
     * The intent is built even when detached; it is only started when an activity is present.
     */
    @OnClick(R.id.btn_dash2_add_vehicle)
    public void onButtonAddVehicleClicked() {
        Intent startIntent = new Intent(getActivity(), AddNewOrOrderedVehicleActivity.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (getActivity() != null) {
            getActivity().startActivity(startIntent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. The @BindView fields and @OnClick handlers
        // are only usable after ButterKnife.bind.
        View view = inflater.inflate(R.layout.dashboard_fragment_state2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Subscriptions are cleared before the base pause runs, so presenter results should no longer
     * reach the paused fragment.
     */
    @Override public void onPause() {
        presenter.clearSubscriptions();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The news and sections are reloaded on every resume, and the results arrive
        // asynchronously via showNewsArticles and the enable callbacks.
        dismissLoadingDialog();
        presenter.loadAppSections();
        presenter.loadNews();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter = new State2Presenter(getContext(), this);
    }

    /**
     * A null or empty list shows the fallback image; otherwise a new adapter replaces any previous
     * one, so a repeated load rebuilds all pages.
     */
    private void updateTopNews(final List<NewsArticle> newsArticles) {
        if (newsArticles != null && !newsArticles.isEmpty()) {
            // Keeps up to 3 pages on each side of the current one alive; with 5 articles, every
            // page stays instantiated once it has been visited.
            pager.setOffscreenPageLimit(3);
            pager.setAdapter(new State2TopNewsPagerAdapter(newsArticles));
            pager.setVisibility(View.VISIBLE);
            pagerIndicator.setViewPager(pager);
            pagerIndicator.setVisibility(View.VISIBLE);
            fallbackImage.setVisibility(View.GONE);
        } else {
            pager.setVisibility(View.GONE);
            pagerIndicator.setVisibility(View.GONE);
            fallbackImage.setVisibility(View.VISIBLE);
            // The fallback drawable is centred inside the view, and the view's bounds adjust to
            // its aspect ratio.
            fallbackImage.setImageDrawable(getResources().getDrawable(R.drawable.fallback_hero_image));
            fallbackImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            fallbackImage.setAdjustViewBounds(true);
        }
    }

    /**
     * The tap is recorded in analytics before the activity check, so it is counted even when the
     * article cannot be opened.
     */
    private void openNewsArticle(final NewsArticle newsArticle) {
        omnitureAnalytics.trackAction("Topnews in State2 Homescreen clicked, title", newsArticle.getTitle());

        if (getActivity() == null) {
            return;
        }
        getActivity().startActivity(NewsArticleActivity.newIntent(getActivity(), newsArticle, false));
    }

    /**
     * Each page is one inflated view per article, and that view itself is the page key returned
     * from instantiateItem.
     */
    private class State2TopNewsPagerAdapter extends PagerAdapter {

        private List<NewsArticle> newsArticles;

        State2TopNewsPagerAdapter(final List<NewsArticle> newsArticles) {
            this.newsArticles = newsArticles;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return newsArticles == null ? 0 : newsArticles.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, Object o) {
            // This works because instantiateItem returns itemView as the key object.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            final View itemView = inflater.inflate(R.layout.dashboard_state2_news_fragment, container, false);
            final ImageView newsImageView = itemView.findViewById(R.id.iv_dash2_news_image);
            final TextView title = itemView.findViewById(R.id.tv_dash2_title_top_news);

            if (newsArticles == null || newsArticles.isEmpty()) {
                container.addView(itemView);
                return itemView;
            }

            title.setText(newsArticles.get(position).getTitle());

            // The title height is only known after layout. The listener removes itself on its
            // first call, so the blur resize runs once per page.
            title.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    title.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Match the blur overlay's height to the laid-out title
                    RealtimeBlurView blurView = itemView.findViewById(R.id.tv_dash2_blurview);
                    ViewGroup.LayoutParams params = blurView.getLayoutParams();
                    params.height = title.getHeight();
                    blurView.setLayoutParams(params);
                    blurView.requestLayout();
                }
            });

            // img_car_dark is passed as the resource argument alongside the article's image URL.
            imageService.loadImageOrResource(newsArticles.get(position).getImageUrl(), newsImageView, R.drawable.img_car_dark);

            // The position is captured per page, so each page opens its own article.
            itemView.setOnClickListener(view -> onTopNewsClicked(position, view));
            setupLongClickListeners(itemView);

            container.addView(itemView);
            return itemView;
        }

        private void onTopNewsClicked(int position, View view) {
            openNewsArticle(newsArticles.get(position));
        }

        /**
         * Undoes the addView from instantiateItem using the view that served as the page key.
         */
        @Override
        public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
            container.removeView((View) object);
        }
    }

}
