/*
 * Turns the owning RemoteCommandActivity's pages into ViewPager pages. The page count and each
 * page view come from that activity. The page object is the View itself: it is added to the
 * container on creation and removed on destruction. As a RevealListener it forwards reveals to the
 * activity and ignores collapses.
 */
package com.ixtatia.mm.android.vha;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class RemoteCommandPagerAdapter extends PagerAdapter implements RevealListener {

    RemoteCommandActivity activity;

    public RemoteCommandPagerAdapter(RemoteCommandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View)object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        // The page count is whatever getPagerPageCount() returns each time the pager asks.
        return activity.getPagerPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = activity.createPageView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }


    @Override
    public void onReveal(View view) {
        // Each reveal triggers onPageRevealed on the owning activity.
        activity.onPageRevealed();
    }

    @Override
    public void onCollapse(View view) {

    }

}
