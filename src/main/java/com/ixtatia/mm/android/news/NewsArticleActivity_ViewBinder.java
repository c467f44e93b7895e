/*
 * bind goes through createUnbinder, which builds an InnerUnbinder. Its constructor assigns fifteen
 * view fields of the activity in a fixed order. A failed lookup stops the bind at that field,
 * leaving the fields before it set and the ones after it untouched. unbind sets the same fields
 * back to null.
 */
package com.ixtatia.mm.android.news;

import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.onboarding.ViewPagerIndicator;
import com.ixtatia.mm.android.view.CircleBadgeView;

/**
 * Assigns NewsArticleActivity's bound view fields by id. Every view is required, so a missing id
 * or wrong type fails the bind with a message naming the field.
 */
public class NewsArticleActivity_ViewBinder<T extends NewsArticleActivity> implements ViewBinder<T> {

    /**
     * Holds the target until unbind. A second unbind throws instead of running silently.
     */
    protected static class InnerUnbinder<T extends NewsArticleActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind. Null afterwards means the bindings are cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The string only names the field in the failure message. The id and class decide the
            // lookup, and the cast matches the requested class.
            target.image = (ImageView) finder.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
            target.title = (TextView) finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            target.content = (TextView) finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
            target.linkBox = (LinearLayout) finder.findRequiredViewAsType(source, R.id.link_box, "field 'linkBox'", LinearLayout.class);
            // The pager and its indicator are looked up through com.ixtatia.mmchina.android.R, not
            // the app's own R.
            target.pager = (ViewPager) finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.view_pager, "field 'pager'", ViewPager.class);
            target.pagerIndicator = (ViewPagerIndicator) finder.findRequiredViewAsType(source, com.ixtatia.mmchina.android.R.id.view_pager_indicator, "field 'pagerIndicator'", ViewPagerIndicator.class);
            // From here on the ids come from the app's own R again.
            target.viewPagerWrapper = (FrameLayout) finder.findRequiredViewAsType(source, R.id.view_pager_wrapper, "field 'viewPagerWrapper'", FrameLayout.class);
            target.newsArticleRootView = (ScrollView) finder.findRequiredViewAsType(source, R.id.news_article_root_view, "field 'newsArticleRootView'", ScrollView.class);
            // The field name and the id name differ, so renaming the field leaves the lookup
            // unchanged.
            target.webView = (WebView) finder.findRequiredViewAsType(source, R.id.webview_single_video, "field 'webView'", WebView.class);
            target.webViewSubtitle = (TextView) finder.findRequiredViewAsType(source, R.id.video_subtitle, "field 'webViewSubtitle'", TextView.class);
            target.toolbarTitleView = (TextView) finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitleView'", TextView.class);
            target.toolbarBackButton = (ImageView) finder.findRequiredViewAsType(source, R.id.back_button, "field 'toolbarBackButton'", ImageView.class);
            target.toolbarProfileButton = (ImageView) finder.findRequiredViewAsType(source, R.id.toolbar_profile, "field 'toolbarProfileButton'", ImageView.class);
            target.toolbarInfoButton = (ImageView) finder.findRequiredViewAsType(source, R.id.toolbar_info, "field 'toolbarInfoButton'", ImageView.class);
            target.txtProfileIconCircleBadge = (CircleBadgeView) finder.findRequiredViewAsType(source, R.id.circle_badge, "field 'txtProfileIconCircleBadge'", CircleBadgeView.class);
        }

        /**
         * Nulls every bound field so the activity no longer holds its views. The target is cleared
         * last, which makes a repeated call throw.
         */
        @Override
        public void unbind() {
            // Read once into a local, so the check and the clearing both use the same reference.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared in the order they were bound. A field added to the constructor
            // needs a matching line here, or the activity keeps that view after unbind.
            target.image = null;
            target.title = null;
            target.content = null;
            target.linkBox = null;
            target.pager = null;
            target.pagerIndicator = null;
            target.viewPagerWrapper = null;
            target.newsArticleRootView = null;
            target.webView = null;
            target.webViewSubtitle = null;
            target.toolbarTitleView = null;
            target.toolbarBackButton = null;
            target.toolbarProfileButton = null;
            target.toolbarInfoButton = null;
            target.txtProfileIconCircleBadge = null;
            this.target = null;
        }
    }

    /**
     * bind only delegates here, so overriding this changes what bind returns.
     */
    public Unbinder createUnbinder(Finder finder, T target, Object source) {
        // The constructor takes its arguments as target, finder, source, a different order from
        // this method's, and it is built as a raw type.
        return new InnerUnbinder(target, finder, source);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Adds nothing of its own, so subclasses change binding only through createUnbinder.
        return createUnbinder(finder, target, source);
    }
}
