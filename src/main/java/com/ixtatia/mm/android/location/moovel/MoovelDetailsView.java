/*
 * Shows a two-tab details panel whose car tab holds either car location content or a route
 * overview, chosen from the presenter's map view model, and whose second tab loads trip results
 * for that model's trip origin and destination. Tab selection flows through SelectionListener into
 * showCarContent, showRouteOverview or showMoovelContent. Each of these sets the moovelVisible and
 * routeOverviewVisible flags, swaps the visible pane, resets the buttons and emits the active Tab
 * on tabSubject. The presenter holds the map view model and trips link and calls back into
 * updateSendToCar, whose button clicks are published on sendToCarSubject. The constructor must
 * create the presenter before setupView inflates, binds and injects, because building the tabs
 * immediately selects the first one.
 */
package com.ixtatia.mm.android.location.moovel;

import android.content.Context;
import android.location.Address;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mbrangeassistkit.routeoverview.view.RouteOverviewDetailsView;
import com.ixtatia.mbrangeassistkit.sendtocar.IEvRangeAssistSendToCar;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.location.LocationMapViewModel;
import com.ixtatia.mm.android.location.SendToCarLocation;
import com.ixtatia.mm.android.location.moovel.presenter.IMoovelDetailsListener;
import com.ixtatia.mm.android.location.moovel.presenter.MoovelDetailsPresenter;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.util.DeviceHelper;
import com.ixtatia.mm.android.util.PreventDoubleClickListener;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.util.Strings;

import java.util.EnumMap;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

public class MoovelDetailsView extends LinearLayout implements IMoovelDetailsListener {

    @BindView(R.id.moovel_details_wrapper)
    LinearLayout moovelDetailsWrapper;

    @BindView(R.id.moovel_details_tab_bar)
    TabLayout tabBar;

    @BindView(R.id.moovel_details_tab_bar_separator)
    View tabBarSeparator;

    @BindView(R.id.moovel_details_button_car)
    Button buttonCar;

    @BindView(R.id.moovel_details_button_car_inactive)
    Button buttonCarInactive;

    @BindView(R.id.moovel_details_button_moovel)
    Button buttonMoovel;

    @BindView(R.id.moovel_details_scroller)
    ScrollView scrollView;

    @BindView(R.id.spacer_bar_gray)
    View spacerBar;

    @BindView(R.id.moovel_appstore_information)
    TextView moovelAppstoreInformation;

    /**
     * showCarContent, showRouteOverview and showMoovelContent each leave exactly one of these
     * three content panes visible.
     */
    @BindView(R.id.moovel_details_content_car)
    CarContentView carContentView;

    @BindView(R.id.moovel_details_content_rangeassist)
    RouteOverviewDetailsView routeOverviewDetailsView;

    @BindView(R.id.moovel_details_content_moovel)
    MoovelContentView moovelContentView;

    /**
     * Injected fields stay null until setupView runs the component injection, so nothing that
     * reads them may run before that.
     */
    @Inject
    OmnitureAnalytics analytics;

    @Inject
    ServiceDialogFactory serviceDialogFactory;

    @Inject
    DeviceHelper deviceHelper;

    /**
     * Both flags false means the car pane is active; updateCarButton does nothing unless both are
     * false, showMoovelAvailable acts only when moovelVisible is true, and setVisibility reads
     * routeOverviewVisible.
     */
    private boolean moovelVisible = false;
    private boolean routeOverviewVisible = false;

    /**
     * PublishSubject only replays to current subscribers, so the emissions from the initial tab
     * selection during construction reach nobody.
     */
    private PublishSubject<SendToCarLocation> sendToCarSubject = PublishSubject.create();
    /**
     * Receives false whenever the car or route overview pane is shown and true when
     * showMoovelAvailable reveals the app button.
     */
    private PublishSubject<Boolean> sendingStateSubject = PublishSubject.create();
    private PublishSubject<Tab> tabSubject = PublishSubject.create();
    /**
     * Pair.first is the unselected icon and Pair.second the selected one; ROUTEOVERVIEW has no
     * entry and is never used as a tab tag.
     */
    private EnumMap<Tab, Pair<Integer, Integer>> tabIcons = new EnumMap<>(Tab.class);
    /**
     * Returned by onScrollTouch, so true makes the scroll view's touch listener consume every
     * event and the view cannot be scrolled by touch.
     */
    private boolean scrollBlocked = false;

    private MoovelDetailsPresenter presenter;

    public MoovelDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created before setupView because the first tab selection in setupView calls
        // showCarContent, which reads the presenter's map view model.
        presenter = new MoovelDetailsPresenter(this);
        setupView();
    }

    private void openAppstore(View v) {
        analytics.trackSimpleAction("Moovel Linkout to appstore clicked");
        deviceHelper.trackLinkoutClick("com.ixtatia.moovel.android", getContext());
    }

    /**
     * Three outcomes: send-to-car not visible hides both buttons; visible but inactive shows only
     * the inactive button, which opens the enablement dialog; active shows the live button,
     * enabled only when a destination exists.
     */
    private void updateCarButton(SendToCarLocation destination, Enablement enablement) {
        if (moovelVisible || routeOverviewVisible) {
            return;
        }
        if (presenter != null) {
            if (!presenter.isSendToCarVisible()) {
                buttonCar.setVisibility(GONE);
                buttonCarInactive.setVisibility(GONE);
            } else {
                if (!presenter.isSendToCarActive()) {
                    buttonCarInactive.setVisibility(VISIBLE);
                    buttonCar.setVisibility(GONE);
                    buttonCarInactive.setOnClickListener((View v) -> showServiceDialog(enablement, v));
                } else {
                    buttonCar.setAlpha(1.0f);
                    buttonCar.setVisibility(VISIBLE);
                    buttonCarInactive.setVisibility(GONE);

                    // With a null destination the active button stays visible but disabled, with
                    // its click listener removed.
                    if (destination != null) {
                        // The click publishes the captured destination rather than sending it
                        // directly; subscribers to getSendToCarSubject perform the send.
                        buttonCar.setOnClickListener(
                            new PreventDoubleClickListener() {
                                @Override
                                public void onDebouncedClick(View v) {
                                    sendToCarSubject.onNext(destination);
                                }
                            }
                        );
                        buttonCar.setEnabled(true);
                    } else {
                        buttonCar.setOnClickListener(null);
                        buttonCar.setEnabled(false);
                    }

                }
            }
        }
    }

    private void showServiceDialog(Enablement enablement, View v) {
        serviceDialogFactory.showEnablementMessage(enablement, getContext(), true);
    }

    private boolean onScrollTouch(View v, MotionEvent event) {
        return scrollBlocked;
    }

    private void onMoovelLinkClicked(View v) {
        openMoovelApp();
    }

    private void setupTabs() {

        tabIcons.put(Tab.CAR_LOCATION, new Pair<>(R.drawable.icon_car_tab, R.drawable.icon_car_tab_selected));
        tabIcons.put(Tab.MOOVEL, new Pair<>(R.drawable.icon_moovel_tab, R.drawable.icon_moovel_tab_selected));

        // Each tab carries its Tab enum as tag, which SelectionListener uses both to pick the icon
        // pair and to decide which pane to show.
        TabLayout.Tab tabCar = tabBar.newTab().setIcon(tabIcons.get(Tab.CAR_LOCATION).first).setTag(Tab.CAR_LOCATION);
        TabLayout.Tab tabMoovel = tabBar.newTab().setIcon(tabIcons.get(Tab.MOOVEL).first).setTag(Tab.MOOVEL);

        // The car tab is added first, so the tab strip indices 0 and 1 used below refer to the car
        // tab and the second tab respectively.
        tabBar.addTab(tabCar);
        tabBar.addTab(tabMoovel);

        // Tab image
        ViewGroup.LayoutParams layoutParams = ((ViewGroup) tabBar.getChildAt(0)).getChildAt(0).getLayoutParams();
        ((LinearLayout)((ViewGroup) tabBar.getChildAt(0)).getChildAt(0)).getChildAt(0).setLayoutParams(layoutParams);

        // Moovel image
        layoutParams = ((ViewGroup) tabBar.getChildAt(0)).getChildAt(1).getLayoutParams();
        ((LinearLayout)((ViewGroup) tabBar.getChildAt(0)).getChildAt(1)).getChildAt(0).setLayoutParams(layoutParams);

        tabBar.setOnTabSelectedListener(new SelectionListener());

        // Selecting after the listener is attached ensures the selection (or reselection) reaches
        // SelectionListener and the initial pane is actually shown.
        selectFirstTab();

    }

    private void selectFirstTab() {
        TabLayout.Tab tabCar = tabBar.getTabAt(0);
        if (tabCar == null) {
            return;
        }
        tabCar.select();
    }

    /**
     * Resets only the action buttons and the appstore hint; callers then re-show whatever their
     * pane needs.
     */
    private void hideAllButtons() {
        buttonCar.setVisibility(GONE);
        buttonCarInactive.setVisibility(GONE);
        buttonMoovel.setVisibility(GONE);
        spacerBar.setVisibility(GONE);
        moovelAppstoreInformation.setVisibility(GONE);
    }

    public PublishSubject<Tab> getTabSubject() {
        return tabSubject;
    }

    public void scrollToTop(int x, int y) {
        scrollView.smoothScrollTo(0, 0);
    }

    public void setLocationViewModel(LocationMapViewModel mapViewModel) {
        presenter.updateMapViewModel(mapViewModel);
    }

    /**
     * The shown address falls back to addressToCar when there is no location, e.g. a null location
     * with "Main St" displays "Main St".
     */
    @Override
    public void updateSendToCar(SendToCarLocation location, Enablement enablement, String addressToCar) {
        updateCarButton(location, enablement);
        setDestinationAddress(location != null ? location.getName() : addressToCar);
    }

    public void setCarAddress(String carAddress, Address carCoordinates) {
        routeOverviewDetailsView.setCarAddress(carAddress, carCoordinates, presenter.isSendToCarVisible());
    }

    /**
     * The appstore hint appears only when the external app is missing, the second tab's pane is
     * active and data is available; the button either launches the installed app or opens the
     * store listing.
     */
    public void updateMoovelButton(boolean isDataAvailable) {
        boolean isMoovelInstalled = deviceHelper.isPackageAvailable("com.ixtatia.moovel.android", getContext());
        moovelAppstoreInformation.setVisibility(!isMoovelInstalled && moovelVisible && isDataAvailable ? VISIBLE : GONE);
        if (isMoovelInstalled) {
            buttonMoovel.setText(R.string.Moovel_continue_with_moovel_App_Alert_Title);
            buttonMoovel.setOnClickListener(view -> onMoovelLinkClicked(view));
        } else {
            buttonMoovel.setText(R.string.Moovel_go_to_appstore_Android);
            buttonMoovel.setOnClickListener(view -> openAppstore(view));
        }
    }

    public PublishSubject<SendToCarLocation> getSendToCarSubject() {
        return sendToCarSubject;
    }

    public PublishSubject<Boolean> getSendingStateSubject() {
        return sendingStateSubject;
    }

    public void setupView() {
        inflate(getContext(), R.layout.moovel_details_view, this);
        ButterKnife.bind(this);

        OscarApplication.getInstance().getLocationComponent().inject(this);

        // Runs while moovelVisible is still false, so the appstore hint starts hidden and only the
        // button label and click target are set.
        updateMoovelButton(true);

        moovelContentView.setParent(this);

        // The listener's return value decides whether the scroll view sees the touch; see
        // scrollBlocked.
        scrollView.setOnTouchListener((View v, MotionEvent event) -> onScrollTouch(v, event));
        setupTabs();
    }

    public void hideTabBar() {
        tabBar.setVisibility(GONE);
        tabBarSeparator.setVisibility(GONE);
    }

    /**
     * Showing the bar again reselects the car tab and clears the car details, so stale details do
     * not survive the switch.
     */
    public void showTabBar() {
        tabBar.setVisibility(VISIBLE);
        tabBarSeparator.setVisibility(VISIBLE);
        selectFirstTab();
        carContentView.setDetails(null, null);
    }

    /**
     * Resets both flags so updateCarButton becomes active again for the car pane.
     */
    public void showCarContent() {
        moovelVisible = false;
        routeOverviewVisible = false;
        carContentView.setVisibility(VISIBLE);
        moovelContentView.setVisibility(GONE);
        routeOverviewDetailsView.setVisibility(GONE);
        hideAllButtons();
        // The live car button is restored only when a model exists and it asks for the button;
        // otherwise all buttons stay hidden.
        if (presenter.getMapViewModel() != null && presenter.getMapViewModel().shouldShowCarButton()) {
            buttonCar.setVisibility(VISIBLE);
        }
        tabSubject.onNext(Tab.CAR_LOCATION);
        sendingStateSubject.onNext(false);
    }

    public int getRouteOverviewDetailsViewVisibility() {
        return routeOverviewDetailsView.getVisibility();
    }

    /**
     * The header is taller with the tab bar visible, so the route overview view reports a separate
     * height when the bar is gone.
     */
    public int getRouteOverviewHeaderHeight() {
        if (tabBar.getVisibility() == VISIBLE) {
            return routeOverviewDetailsView.getHeaderHeight();
        }

        return routeOverviewDetailsView.getHeaderHeightWithoutMoovel();
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    /**
     * Setting routeOverviewVisible blocks updateCarButton, and the route overview gets its own
     * send-to-car visibility flag.
     */
    public void showRouteOverview() {
        moovelVisible = false;
        routeOverviewVisible = true;
        buttonCar.setVisibility(GONE);
        routeOverviewDetailsView.setVisibility(VISIBLE);
        carContentView.setVisibility(GONE);
        moovelContentView.setVisibility(GONE);
        hideAllButtons();
        // Without a model or route overview the view is given null data and send-to-car is turned
        // off.
        if (presenter.getMapViewModel() != null && presenter.getMapViewModel().getRouteOverview() != null) {
            routeOverviewDetailsView.updateRouteOverviewData(
                presenter.getMapViewModel().getRouteOverview().getRouteOverviewDetails(),
                presenter.isSendToCarVisible()
            );
        } else {
            routeOverviewDetailsView.updateRouteOverviewData(null, false);
        }
        tabSubject.onNext(Tab.ROUTEOVERVIEW);
        sendingStateSubject.onNext(false);
    }

    /**
     * Unlike the other two panes this one does not emit on sendingStateSubject; true is emitted
     * later by showMoovelAvailable.
     */
    public void showMoovelContent() {
        moovelVisible = true;
        routeOverviewVisible = false;
        carContentView.setVisibility(GONE);
        moovelContentView.setVisibility(VISIBLE);
        routeOverviewDetailsView.setVisibility(GONE);
        hideAllButtons();
        tabSubject.onNext(Tab.MOOVEL);
        analytics.trackSimpleAction("Show Moovel results clicked");
        // With no map view model, trips are still requested, with null origin and destination.
        if (presenter.getMapViewModel() == null) {
            moovelContentView.loadTrips(null, null);
        } else {
            moovelContentView.loadTrips(presenter.getMapViewModel().getTripOrigin(), presenter.getMapViewModel().getTripDestination());
        }

    }

    /**
     * Ignored unless the second tab's pane is active, so a late result cannot put the app button
     * over the car or route overview pane.
     */
    public void showMoovelAvailable() {
        if (moovelVisible) {
            buttonCar.setVisibility(GONE);
            buttonCarInactive.setVisibility(GONE);
            buttonMoovel.setVisibility(VISIBLE);
            spacerBar.setVisibility(VISIBLE);
            getSendingStateSubject().onNext(true);
        }
    }

    /**
     * The presenter title holds the trips link from setTripsLink; when it is null or empty a plain
     * app launch dialog is shown instead of opening the link.
     */
    public void openMoovelApp() {
        if (Strings.isNullOrEmpty(presenter.getTitle())) {
            deviceHelper.showLaunchDialog(
                "com.ixtatia.moovel.android",
                getContext(),
                R.string.Moovel_continue_with_moovel_App_Alert_Title,
                R.string.Moovel_continue_with_moovel_App_Alert_Message
            );
        } else {
            deviceHelper.showOpenUriDialog(
                presenter.getTitle(),
                getContext(),
                R.string.Moovel_continue_with_moovel_App_Alert_Title,
                R.string.Moovel_continue_with_moovel_App_Alert_Message
            );
        }
        analytics.trackSimpleAction("Moovel Linkout to app clicked");
    }

    public void setDestinationAddress(String address) {
        carContentView.setAddress(address);
    }

    public void setDistanceTime(String distanceTime) {
        carContentView.setTime(distanceTime);
    }

    public void setEvRangeAssistS2CListener(IEvRangeAssistSendToCar s2cListener) {
        routeOverviewDetailsView.setSendToCarListener(s2cListener);
    }

    /**
     * Scrolls to the top before blocking, so a blocked view is frozen at its top rather than
     * wherever it was.
     */
    public void setIsBlockedScrollView(boolean isBlockedScrollView) {
        if (isBlockedScrollView) {
            scrollToTop(0, 0);
        }
        scrollBlocked = isBlockedScrollView;
    }

    /**
     * Stored as the presenter title, which openMoovelApp later opens as a link.
     */
    public void setTripsLink(String tripsLink) {
        presenter.setTitle(tripsLink);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The route overview pane follows this view's visibility while it is the active pane.
        // Each time the view is shown, carContentView is made unfocusable and the scroll position
        // is reset.
        routeOverviewDetailsView.setVisibility(visibility == VISIBLE && !routeOverviewVisible ? GONE : visibility);
        if (visibility == VISIBLE) {
            carContentView.setFocusable(false);
            scrollToTop(0, 0);
        }
    }

    /**
     * ROUTEOVERVIEW is only emitted on tabSubject; the car tab shows that pane when the model has
     * an active route overview.
     */
    public enum Tab {
        CAR_LOCATION,
        MOOVEL,
        ROUTEOVERVIEW
    }

    /**
     * Selection and reselection both swap in the selected icon and rerun selectTab, so tapping the
     * current tab refreshes its pane.
     */
    class SelectionListener implements TabLayout.OnTabSelectedListener {
        private void selectTab(TabLayout.Tab tab) {
            // The car tab shows the route overview only when the model exists, reports the
            // overview as active and actually holds one; any missing part falls back to car
            // content.
            if (tab.getTag() == Tab.CAR_LOCATION) {
                if (presenter.getMapViewModel() != null && presenter.getMapViewModel().isRouteOverviewActive()
                    && presenter.getMapViewModel().getRouteOverview() != null) {
                    showRouteOverview();
                } else {
                    showCarContent();
                }
            } else if (tab.getTag() == Tab.MOOVEL) {
                showMoovelContent();
            }
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Tab tag = (Tab) tab.getTag();
            tab.setIcon(tabIcons.get(tag).second);
            selectTab(tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Tab tag = (Tab) tab.getTag();
            tab.setIcon(tabIcons.get(tag).first);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            Tab tag = (Tab) tab.getTag();
            tab.setIcon(tabIcons.get(tag).second);
            selectTab(tab);
        }
    }
}
