/*
 * Keeps a desired state for a sliding-up panel and pushes it to the layout, while forwarding the
 * layout's own state changes to an optional listener. The constructor registers the slide
 * listener, so callbacks can arrive as soon as the object exists. Each transitionTo, whether from
 * a caller or from a callback, also asks the map view to subscribe to POI data.
 */
package com.ixtatia.mm.android.location.util;

import android.view.View;

import com.ixtatia.mm.android.location.locationmap.LocationMapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import static com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.DRAGGING;

public class SlidingUpPanelTransitionStateMachine
{
    private ISlidingUpPanelTransitionListener listener;
    private SlidingUpPanelLayout.PanelState   panelState;
    private SlidingUpPanelLayout              panelLayout;
    private final LocationMapView mapView;

    public SlidingUpPanelTransitionStateMachine(SlidingUpPanelLayout panelLayout,
                                                LocationMapView mapView,
                                                ISlidingUpPanelTransitionListener listener)
    {
        this.panelLayout = panelLayout;
        this.mapView = mapView;
        this.listener = listener;
        registerPanelListener(panelLayout);
    }

    private void registerPanelListener(SlidingUpPanelLayout panelLayout)
    {
        panelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener()
        {
            @Override
            public void onPanelSlide(View view, float offset)
            {
                //After swipe down details panel hide poi loading text
                if (offset < 0.2) {
                    transitionTo(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    if (null != mapView) {
                        mapView.hidePoiLoading();
                    }
                }
            }

            @Override
            public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState oldState, SlidingUpPanelLayout.PanelState newState)
            {
                if (null != listener) {
                    listener.onPanelStateChanged(newState);
                }
                // if next state is not dragging and not the current state, will go to next state
                if (newState != DRAGGING && newState != panelState && panelState != null) {
                    transitionTo(newState);
                }
            }
        });
    }

    public void transitionTo(SlidingUpPanelLayout.PanelState state)
    {
        panelState = state;
        // if panel current state not dragging and also panel next state not dragging then
        // will go to next state
        if (panelLayout.getPanelState() != DRAGGING && state != null && state != DRAGGING) {
            panelLayout.setPanelState(state);

        }

        if (mapView != null) {
            mapView.subscribeToPoiData();
        }
    }
}
