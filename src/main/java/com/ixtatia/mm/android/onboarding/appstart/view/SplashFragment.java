/*
 * Plays an intro on a splash screen and then tells a listener the splash is done. After the
 * activity is created, the curtain fades to transparent over the platform's short animation time,
 * and after that same delay a frame animation plays on the image view. When the animation reports
 * completion, the loading spinner is scheduled and the listener is notified. If setting up the
 * intro throws, the listener is notified at once. onCreate injects analytics and the handler, and
 * onCreateView binds the three views that the intro uses.
 */
package com.ixtatia.mm.android.onboarding.appstart.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.AnalyticsTrackableView;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.onboarding.FrameAnimationDrawable;
import com.ixtatia.mm.android.view.LoadingSpinner;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashFragment extends Fragment implements AnalyticsTrackableView {

    @Inject
    protected OmnitureAnalytics analytics;
    /**
     * Used only to delay the spinner; when it is null the spinner is shown at once.
     */
    @Inject
    protected Handler handler;

    @BindView(R.id.video)
    ImageView imageView;

    @BindView(R.id.curtain)
    View curtain;

    @BindView(R.id.splash_load_spinner)
    LoadingSpinner loadSpinner;

    /**
     * Set by newInstance, or else by onAttach, which tries the parent fragment first and the host
     * context second.
     */
    private ISplashScreenListener listener;

    public static SplashFragment newInstance(ISplashScreenListener listener) {
        SplashFragment fragment = new SplashFragment();
        fragment.listener = listener;
        return fragment;
    }

    private void startIntro() {
        // This catches only what is thrown while scheduling; the posted video step runs later and
        // outside this try.
        try {
            runIntroAnimation();
        }
        catch (Exception ex) {
            listener.onSplashFinished();
        }
    }

    private void animateVideo(Runnable animationCompletionListener) {
        FrameAnimationDrawable.animateAsset(imageView, animationCompletionListener);
    }

    private void runIntroAnimation() {
        // This platform value is in milliseconds and serves as both the fade duration and the
        // delay before the video, so the video starts as the curtain finishes fading.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // A ViewPropertyAnimator starts by itself on the next frame, so no start call is needed.
        ViewPropertyAnimator animator = curtain.animate().alpha(0);
        animator.setDuration(shortAnimTime);

        Runnable onAnimationFinished = () -> onIntroFinished();

        // This is a fresh Handler on the current thread's looper, not the injected handler, so the
        // video step runs even when injection supplied no handler.
        new Handler().postDelayed(
            () -> { animateVideo(onAnimationFinished); },
            shortAnimTime);
    }

    private void showSpinnerDelayed() {
        if (handler == null) {
            showSpinner();
        }
        else {
            // One second is 1000 ms, counted from the moment the intro finishes.
            handler.postDelayed(
                () -> { showSpinner(); },
                TimeUnit.SECONDS.toMillis(1));
        }
    }

    private void showSpinner() {
        loadSpinner.show();
        loadSpinner.setVisibility(View.VISIBLE);
    }

    private void onIntroFinished() {
        // The spinner is scheduled before the listener is notified.
        showSpinnerDelayed();
        listener.onSplashFinished();
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Splash Screen";
    }

    /*
    * Fragment lifecycle methods
    * */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null) {
            // A nested splash reports to its parent fragment in preference to the activity.
            if (getParentFragment() instanceof ISplashScreenListener) {
                listener = (ISplashScreenListener) getParentFragment();
            }
            else if (context instanceof ISplashScreenListener) {
                listener = (ISplashScreenListener) context;
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, and again each time this callback fires.
        startIntro();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before trackView, since analytics is null until injected.
        OscarApplication.getInstance().getOscarComponent().inject(this);

        analytics.trackView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.splash, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * onSplashFinished is called once the intro completes, or at once if setting it up throws.
     */
    public interface ISplashScreenListener {
        void onSplashFinished();
    }
}
