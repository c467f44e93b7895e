package com.ixtatia.mm.android.location.util;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Told the state the sliding-up panel settled in after a transition.
 */
public interface ISlidingUpPanelTransitionListener {
    void onPanelStateChanged(SlidingUpPanelLayout.PanelState newState);
}
