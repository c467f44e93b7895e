/*
 * Full-screen activity that shows one or more leaf pages in a ViewPager. launch stores the page
 * ids as an intent extra and starts it with a slide-up transition. onCreate rebuilds the pages
 * from those ids through MmLeafScreenFactory and adds them one by one. addFragment keeps the
 * shared fragments list, the adapter and the page indicator in step. onTouchEvent lets the user
 * drag the root view down. A release past half its height closes the activity, and a shorter drag
 * animates it back to the top.
 */
package com.ixtatia.mm.android.view.leafpagetemplate.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.onboarding.ViewPagerIndicator;
import com.ixtatia.mm.android.view.leafpagetemplate.util.MmLeafScreenFactory;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@SuppressWarnings({"PMD.TooManyMethods", "PMD.BeanMembersShouldSerialize"})
public class MmLeafScreenActivity extends FragmentActivity {

    // Time for a full-height move. animateRootTo scales it by the share of the height actually
    // travelled.
    private static final long ANIMATION_DURATION_MS_PER_SCREEN = 250;

    // -1 marks that no gesture is in progress. ACTION_UP and ACTION_CANCEL reset it, and
    // ACTION_MOVE then takes the next position as the new start.
    private float touchStartY = -1;

    protected ViewPagerIndicator viewPagerIndicator;
    protected ViewPager viewPager;
    private RelativeLayout rootView; //for moving upon drag
    private PagerAdapter pagerAdapter;

    @SuppressWarnings("PMD.LinguisticNaming")
    protected ArrayList<MmRootLeafPageFragment> fragments;

    // The activity is started here, so the returned Intent is only for the caller's reference. It
    // returns null and starts nothing when activity is null.
    public static Intent launch(final Activity activity, final List<Integer> fragmentIds) {
        if (activity == null) {
            return null;
        }
        Intent intent = new Intent(activity, MmLeafScreenActivity.class);
        // The list is cast, so it must be an ArrayList at runtime or the cast throws
        // ClassCastException.
        intent.putIntegerArrayListExtra("fragmentIds", (ArrayList) fragmentIds);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
        return intent;
    }

    // Unlike the drag-to-close path, this plays the slide_down exit animation.
    private void close() {
        finish();
        overridePendingTransition(0, R.anim.slide_down);
    }

    private void animateRootTo(final float yOffset) {
        // Duration is proportional to the distance. With a height of 2000, getY() of 0 and a
        // yOffset of 1000, the percentage is 0.5 and the duration is 125 ms. toY is relative to
        // the current Y because TranslateAnimation works in offsets from the view's position.
        float distance = Math.abs(yOffset - rootView.getY());
        float percentage = distance / rootView.getHeight();
        long duration = (long) (ANIMATION_DURATION_MS_PER_SCREEN * percentage);
        float fromX = 0;
        float fromY = 0;
        float toX = 0;
        float toY = yOffset - rootView.getY();
        TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
        translateAnimation.setDuration(duration);
        translateAnimation.setFillAfter(true); //"remember" position of view after animation ends
        rootView.startAnimation(translateAnimation);
    }

    private void onCloseClicked(final View view) {
        onBackPressed();
    }

    // A null fragment clears every page instead of being added. After any change the adapter is
    // told to refresh so the ViewPager's count follows the list.
    private void addFragment(final MmRootLeafPageFragment fragment) {
        if (fragment == null) {
            fragments.clear();
        } else {
            fragments.add(fragment);
        }

        pagerAdapter.notifyDataSetChanged();

        // The indicator is recomputed after every add, so it shows only once a second page has
        // arrived.
        if (fragments.size() > 1) {
            //more than one fragment => show PageIndicator
            viewPagerIndicator.setVisibility(View.VISIBLE);
            viewPagerIndicator.setViewPager(viewPager);
        } else {
            viewPagerIndicator.setVisibility(View.GONE);
        }

    }

    @Override
    protected void attachBaseContext(final Context newBase) {
        // The Calligraphy wrapper is applied only when the running application's class is exactly
        // OscarApplication. A subclass instance gets the plain base context.
        if (!OscarApplication.getInstance().getClass().toString().equals(OscarApplication.class.toString())) {
            super.attachBaseContext(newBase);
            return;
        }

        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        close();
        // close() has already called finish() and set the exit transition, so the default back
        // handling runs on an activity that is already finishing.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // Saved fragments are not restored; the pages are rebuilt from the intent extras below.
        super.onCreate(null);

        setContentView(R.layout.leaf_page_activity);

        rootView = findViewById(R.id.leaf_page_root_view);
        viewPager = findViewById(R.id.leaf_view_pager);
        viewPagerIndicator = findViewById(com.ixtatia.mmchina.android.R.id.view_pager_indicator);

        ImageView closeButton = findViewById(com.ixtatia.mmchina.android.R.id.close_button);
        closeButton.setOnClickListener(view -> onCloseClicked(view));

        fragments = new ArrayList<>();

        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(final int position) {
                return fragments.get(position);
            }

            @Override
            public void restoreState(final Parcelable state, final ClassLoader loader) {
                // Pages come from the factory, not from saved fragment state.
            }
        };
        viewPager.setAdapter(pagerAdapter);

        viewPagerIndicator.setVisibility(View.GONE);

        if (getIntent().hasExtra("fragmentIds")) {
            ArrayList<Integer> fragmentIds = getIntent().getIntegerArrayListExtra("fragmentIds");

            // This local list shadows the field. Each entry is passed to addFragment, which
            // appends it to the field that the adapter reads.
            List<MmRootLeafPageFragment> fragments = new MmLeafScreenFactory().createFragments(this, fragmentIds);
            for (MmRootLeafPageFragment fragment : fragments) {
                addFragment(fragment);
            }
        }

    }

    /**
     * Enables a drag gesture on the leaf page
     */
    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // Cancels any snap-back animation still running, so a new touch starts from the view's
        // real position.
        rootView.clearAnimation();
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                //set new initial touch event when finger touches screen
                touchStartY = ev.getY();
                rootView.setY(0); //if we move the root view, it does not start at 0, so reset it
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moveHeight = ev.getY() - touchStartY;
                int activityHeight = rootView.getHeight();
                // activityHeight / 2 is integer division. With a height of 1801 the threshold is
                // 900, so a drag of 901 pixels closes the page and 900 does not.
                if (moveHeight > activityHeight / 2) {
                    //hide if more than 50% are crossed
                    animateRootTo(activityHeight);
                    // finish() runs right after the slide animation is started, and
                    // overridePendingTransition(0, 0) suppresses the system exit animation.
                    finish();
                    overridePendingTransition(0, 0);
                } else {
                    //show if not 50% are crossed
                    animateRootTo(0);
                }
                touchStartY = -1;
                return true;

            case MotionEvent.ACTION_MOVE:
                //only set touchStartY here if it still has its default value,
                //e.g. after a finished or cancelled gesture
                if (touchStartY < 0) {
                    touchStartY = ev.getY();
                }
                moveHeight = ev.getY() - touchStartY;
                // Only downward drags move the view. Dragging above the start point leaves it
                // where it is.
                if (moveHeight >= 0) {
                    rootView.setTranslationY(moveHeight);
                }
                return true;

            case MotionEvent.ACTION_OUTSIDE:
                //don't do anything
                return true;

            default:
                return super.onTouchEvent(ev);
        }

    }

}
