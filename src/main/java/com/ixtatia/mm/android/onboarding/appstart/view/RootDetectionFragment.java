/*
 * Shows a screen with two buttons: continuing hands control to a listener, and exiting ends the
 * process. In onCreate the application's injection component fills the analytics field, which then
 * records a view of this screen under a fixed name. onCreateView inflates the layout and binds
 * both buttons to their click handlers.
 */
package com.ixtatia.mm.android.onboarding.appstart.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.AnalyticsTrackableView;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;

import javax.inject.Inject;

public class RootDetectionFragment extends Fragment implements AnalyticsTrackableView {

    /**
     * Null until the inject call in onCreate fills it.
     */
    @Inject
    protected OmnitureAnalytics analytics;

    /**
     * Set by newInstance, or else by onAttach from the host context; onAttach never replaces a
     * listener that is already set.
     */
    private IRootDetectionScreenListener listener;

    /**
     * Create only through this factory: onContinueButtonClick calls the listener without a null
     * check. A fragment the system recreates takes its activity as the listener (onAttach).
     */
    public static RootDetectionFragment newInstance(IRootDetectionScreenListener listener) {
        RootDetectionFragment fragment = new RootDetectionFragment();
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        // The name under which trackView records this screen in onCreate.
        return "Root Detection Screen";
    }

    /*
    * Event handlers
    * */

    @OnClick(R.id.continue_button)
    public void onContinueButtonClick(View view) {
        // The fragment does nothing itself here; what follows a continue is left entirely to the
        // listener.
        listener.onContinue();
    }

    @OnClick(R.id.exit_app_button)
    public void onExitButtonClick(View view) {
        // Ends the whole app process with status 0, not just this screen or its activity.
        System.exit(0);
    }

    /*
    * Fragment lifecycle methods
    * */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null.
        if (listener == null && context instanceof IRootDetectionScreenListener) {
            listener = (IRootDetectionScreenListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before trackView, since analytics is null until injected.
        OscarApplication.getInstance().getOscarComponent().inject(this);

        analytics.trackView(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // With attachToRoot false the container only supplies layout parameters; the fragment
        // manager adds the view itself.
        View view = inflater.inflate(R.layout.root_detection_fragment, container, false);
        // This binding attaches both @OnClick handlers to the inflated buttons, so no click
        // reaches them before it runs.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Implemented by whoever creates the fragment or by its host; onContinue is its single
     * callback.
     */
    public interface IRootDetectionScreenListener {
        void onContinue();
    }
}
