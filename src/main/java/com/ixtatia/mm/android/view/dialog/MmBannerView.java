/*
 * Inserts a notification strip into a view group: show checks the activity and text, chooses the
 * given parent or the activity's content view, builds the view, styles it by BannerType, adds it
 * and slides it in. When the slide-down ends, a Handler posts animateOut 3000 ms later, and when
 * the slide-up ends the inner root is set to GONE. The view itself stays in its parent until
 * removeFromParent is called. Butterknife binds the fields in the constructor after inflation, so
 * styling can only happen after construction.
 */
package com.ixtatia.mm.android.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.R;

import org.pmw.tinylog.Logger;

public class MmBannerView extends LinearLayout {
    @BindView(R.id.view_group_maintenance_banner)
    ViewGroup rootView;

    @BindView(R.id.iv_maintenance_banner)
    ImageView iconImageView;

    @BindView(R.id.tv_maintenance_banner)
    TextView contentTextView;

    /**
     * Field initializers run after super(context), so getContext already returns the context here.
     */
    protected final Animation slideDownAnimation =
            AnimationUtils.loadAnimation(getContext(), R.anim.ios_toast_down);

    protected final Animation slideUpAnimation =
            AnimationUtils.loadAnimation(getContext(), R.anim.ios_toast_up);

    /**
     * The group chosen in show; removeFromParent detaches from it.
     */
    private ViewGroup parentView;

    /**
     * Please use MmBannerView.show to instantiate this view
     */
    protected MmBannerView(Context context, ViewGroup parentView) {
        super(context);
        this.parentView = parentView;
        LayoutInflater.from(context).inflate(R.layout.mm_banner_view, this);
        ButterKnife.bind(this);
        setupAnimationListeners();
    }



    private void setupAnimationListeners() {
        slideDownAnimation.setAnimationListener( new AnimationEndListener() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                // The Handler is created on the thread that runs the animation callback, and
                // animateOut is posted 3_000 ms after the slide-down finishes.
                new Handler().postDelayed(()-> scheduleAnimateOut(), 3_000);
            }

            private void scheduleAnimateOut() {
                animateOut();
            }



        });
        slideUpAnimation.setAnimationListener( new AnimationEndListener() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                // Hides the inner root only; the MmBannerView stays attached to its parent.
                rootView.setVisibility(GONE);
            }
        });
    }

    private void setImageResourceId(Integer imageResId) {
        // A null id hides the icon instead of clearing it.
        if (imageResId == null) {
            iconImageView.setVisibility(GONE);
        } else {
            iconImageView.setVisibility(VISIBLE);
            iconImageView.setImageResource(imageResId);
        }
    }

    private void setTextResourceId(Integer textResId) {
        if (textResId == null) {
            contentTextView.setVisibility(GONE);
        } else {
            contentTextView.setVisibility(VISIBLE);
            contentTextView.setText(textResId);
        }
    }

    /**
     * Empty start and repeat callbacks, so each listener only has to override onAnimationEnd.
     */
    abstract class AnimationEndListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }



    /**
     * Shows the banner. Animates itself into view. Animates itself out 3 seconds later.
     * @param parentView When this parameter is null the view will add itself to the content view
     */
    public static MmBannerView show(Activity activity, ViewGroup parentView, BannerType bannerType, Integer textResourceId, Integer imageResId) {

        // A null activity logs an error and returns null without creating a view.
        if (activity == null)  {
            Logger.error("For creating an MmBannerView the activity must not be null");
            return null;
        }
        ViewGroup targetViewGroup;
        if (parentView == null) {
            targetViewGroup = activity.findViewById(android.R.id.content);
        } else {
            targetViewGroup = parentView;
        }
        // The text id is checked after the target group is resolved; null also returns null, and
        // nothing is added.
        if (textResourceId == null) {
            Logger.error("For creating an MmBannerView the textResourceId must be set");
            return null;
        }
        final MmBannerView mmBannerView = new MmBannerView(activity, targetViewGroup);
        mmBannerView.setToastType(bannerType);
        // Runs after setToastType, so the passed imageResId replaces the icon picked for SUCCESS
        // or FAIL, and null hides it.
        mmBannerView.setImageResourceId(imageResId);
        mmBannerView.setTextResourceId(textResourceId);
        targetViewGroup.addView(mmBannerView);
        mmBannerView.animateIn();
        return mmBannerView;
    }


    /**
     * Shows the banner within the activity's content view. Animates itself into view. Animates itself out 3 seconds later.
     */
    public static MmBannerView showInContent(Activity activity, BannerType bannerType, Integer textResourceId, Integer imageResId) {
        return show(activity, null, bannerType, textResourceId, imageResId);
    }

    protected void animateIn() {
        rootView.setVisibility(View.VISIBLE);
        startAnimation(slideDownAnimation);
    }

    protected void animateOut() {
        startAnimation(slideUpAnimation);
    }



    /**
     * Removes the view from the group recorded at construction, then hides it.
     */
    public void removeFromParent() {
        parentView.removeView(this);
        setVisibility(GONE);
    }

    protected void setToastType(BannerType toastType) {
        // White text is the default; only NEUTRAL switches to black.
        contentTextView.setTextColor(getResources().getColor(R.color.white));
        if (toastType == null) {
            // A null type is styled as NEUTRAL.
            toastType = BannerType.NEUTRAL;
        }
        switch (toastType) {
            case SUCCESS:
                rootView.setBackgroundColor(getResources().getColor(R.color.mint));
                setImageResourceId(R.drawable.icon_confirm);
                break;
            case FAIL:
                rootView.setBackgroundColor(getResources().getColor(R.color.cherry));
                setImageResourceId(R.drawable.icon_form_failure);
                break;
            // MAINTENANCE and OFFLINE change only the background and leave the icon to the
            // caller's imageResId.
            case MAINTENANCE:
                rootView.setBackgroundColor(getResources().getColor(R.color.gray_maintenance));
                break;
            case OFFLINE:
                rootView.setBackgroundColor(getResources().getColor(R.color.gray_maintenance));
                break;
            case NEUTRAL:
            default:
                contentTextView.setTextColor(getResources().getColor(R.color.black));
                rootView.setBackgroundColor(getResources().getColor(R.color.white));
                setImageResourceId(null);
                break;
        }
    }

    public enum BannerType {NEUTRAL, SUCCESS, FAIL, MAINTENANCE, OFFLINE}

}
