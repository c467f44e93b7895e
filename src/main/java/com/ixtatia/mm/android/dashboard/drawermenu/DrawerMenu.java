/*
 * A navigation drawer that shows the selected vehicle's image, title and license plate above
 * either five page entries or a vehicle list, and switches between the two with a toggle button.
 * Construction inflates the layout, binds the child views, injects the image service and attaches
 * a vehicle list adapter whose footer is an add-new-vehicle row. Page-entry clicks go to the hero
 * page listener. Vehicle picks come back from the adapter through onSelected, refresh the header
 * and are passed on to the vehicle listener.
 */
package com.ixtatia.mm.android.dashboard.drawermenu;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.Group;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.adapter.VehicleListViewAdapter;
import com.ixtatia.mm.android.dashboard.identifier.HeroPageType;
import com.ixtatia.mm.android.dashboard.listener.IHeroPageSelectionListener;
import com.ixtatia.mm.android.dashboard.listener.IVehicleSelectionListener;
import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.util.Strings;

import java.util.List;

import javax.inject.Inject;

public class DrawerMenu extends LinearLayout implements IVehicleSelectionListener {
    @BindView(R.id.selected_vehicle)
    ImageView selectedVehicle;
    @BindView(R.id.drawer_vehicle_title)
    TextView drawerVehicleTitle;
    @BindView(R.id.drawer_license)
    TextView drawerLicense;
    @BindView(R.id.menu_items)
    LinearLayout menuItems;
    @BindView(R.id.menu_item_dashboard)
    View dashboardMenuItem;
    @BindView(R.id.menu_item_discover)
    View newsFeedMenuItem;
    @BindView(R.id.menu_item_location)
    View locationMenuItem;
    @BindView(R.id.menu_item_products)
    View productsMenuItem;
    @BindView(R.id.menu_item_assistance)
    View assistanceMenuItem;
    @BindView(R.id.show_vehicle_list_toggle)
    ImageButton showVehicleListToggle;
    @BindView(R.id.vehicle_list_group)
    Group vehicleListGroup;
    @BindView(R.id.vehicle_list)
    ListView vehicleListView;
    /**
     * Set by the application component in initialize, after view binding, and null before that.
     */
    @Inject
    ImageService imageService;
    /**
     * These start null; page clicks and the add-vehicle callback check for null before using them.
     */
    private IHeroPageSelectionListener heroPageSelectionListener;
    private IVehicleSelectionListener vehicleSelectionListener;
    private VehicleListViewAdapter vehicleListAdapter;
    private OnClickListener addNewVehicleClickListener;
    /**
     * Kept so setAddNewVehicleTabVisibility can remove and re-add the same footer row.
     */
    private View addNewVehicleItem;
    private Activity activity;

    public DrawerMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity, because the footer inflater and the adapter both use
        // it; any other context makes this cast throw ClassCastException.
        this.activity = (Activity) context;
        initialize();
    }

    private void initialize() {
        // Inflation must come first: ButterKnife.bind looks up child views in this layout, and the
        // footer and adapter steps below need vehicleListView to be bound.
        inflate(getContext(), R.layout.drawer, this);

        ButterKnife.bind(this);
        OscarApplication.getInstance().getOscarComponent().inject(this);

        addAddNewVehicleFooter();
        vehicleListAdapter = new VehicleListViewAdapter(activity);
        vehicleListAdapter.setSelectionListener(this);
        vehicleListView.setAdapter(vehicleListAdapter);
    }

    private void onAddNewVehicleItemClicked(View view) {
        if (addNewVehicleClickListener != null) {
            addNewVehicleClickListener.onClick(view);
        }
        // The footer sits inside the vehicle list, which is shown only while expanded, so after
        // the callback this toggle normally collapses the list back to the menu.
        toggleVehicleList();
    }

    private void addAddNewVehicleFooter() {
        addNewVehicleItem = activity.getLayoutInflater().inflate(R.layout.add_new_vehicle_list_item, null);
        vehicleListView.addFooterView(addNewVehicleItem);

        addNewVehicleItem.setOnClickListener(view -> this.onAddNewVehicleItemClicked(view));
    }

    private void toggleVehicleList() {
        // Any state other than VISIBLE, including the INVISIBLE used when collapsed, counts as
        // collapsed, so a click expands; VISIBLE collapses.
        setVehicleListExpanded(!(vehicleListGroup.getVisibility() == VISIBLE));
    }

    /**
     * At most one entry ends up selected; null or a page type other than these five leaves all
     * five unselected.
     */
    public void updateSelectedTab(HeroPageType activeHeroPage) {
        dashboardMenuItem.setSelected(activeHeroPage == HeroPageType.DASHBOARD);
        locationMenuItem.setSelected(activeHeroPage == HeroPageType.MOBILITY);
        newsFeedMenuItem.setSelected(activeHeroPage == HeroPageType.NEWS);
        assistanceMenuItem.setSelected(activeHeroPage == HeroPageType.ASSISTANCE);
        productsMenuItem.setSelected(activeHeroPage == HeroPageType.PRODUCTS);
    }

    public void updateSelectedVehicle(CompactVehicle vehicle) {
        // The default car drawable is passed as the fallback resource for the image service.
        imageService.loadImageOrResource(vehicle.getImageUrl(), selectedVehicle, R.drawable.img_default_car);
        // A null or empty title or plate hides its text view instead of leaving a blank line; a
        // later non-empty value shows it again.
        if (Strings.isNullOrEmpty(vehicle.getVehicleTitle())) {
            drawerVehicleTitle.setVisibility(View.GONE);
        } else {
            drawerVehicleTitle.setVisibility(View.VISIBLE);
            drawerVehicleTitle.setText(vehicle.getVehicleTitle());
        }
        if (Strings.isNullOrEmpty(vehicle.getLicensePlate())) {
            drawerLicense.setVisibility(View.GONE);
        } else {
            drawerLicense.setVisibility(View.VISIBLE);
            drawerLicense.setText(vehicle.getLicensePlate());
        }
    }

    public void setLicensePlateText(String licensePlate) {
        // Only the text changes: if updateSelectedVehicle hid the plate view for an empty plate,
        // it stays hidden.
        drawerLicense.setText(licensePlate);
    }

    public void setVehicles(List<CompactVehicle> vehicles, String selectedVin) {
        // The adapter gets the full list, and the loop finds the header vehicle by matching
        // selectedVin against each getFin. For example, with fins A, B, C and selectedVin B, only
        // B updates the header and the loop stops. With no match, the header keeps its previous
        // vehicle.
        vehicleListAdapter.setVehicles(vehicles, selectedVin);

        for (CompactVehicle vehicle : vehicles) {
            if (vehicle.getFin() != null && selectedVin.equals(vehicle.getFin())) {
                updateSelectedVehicle(vehicle);
                break;
            }
        }
    }

    public void setVehicleListExpanded(boolean expanded) {
        // When expanded, the menu entries are GONE and the list group is shown, and the arrow
        // points up. When collapsed, the group is INVISIBLE, which keeps its views' layout space.
        menuItems.setVisibility(expanded ? GONE : View.VISIBLE);
        vehicleListGroup.setVisibility(expanded ? VISIBLE : INVISIBLE);
        showVehicleListToggle.setImageResource(expanded ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down);
    }

    @OnClick(R.id.menu_item_assistance)
    public void onAssistanceMenuItemClicked() {
        if (heroPageSelectionListener != null) {
            heroPageSelectionListener.onSelected(HeroPageType.ASSISTANCE);
        }
    }

    @OnClick(R.id.menu_item_dashboard)
    public void onDashboardMenuItemClicked() {
        if (heroPageSelectionListener != null) {
            heroPageSelectionListener.onSelected(HeroPageType.DASHBOARD);
        }
    }

    @OnClick(R.id.menu_item_location)
    public void onLocationMenuItemClicked() {
        if (heroPageSelectionListener != null) {
            heroPageSelectionListener.onSelected(HeroPageType.MOBILITY);
        }
    }

    @OnClick(R.id.menu_item_discover)
    public void onNewsMenuItemClicked() {
        if (heroPageSelectionListener != null) {
            heroPageSelectionListener.onSelected(HeroPageType.NEWS);
        }
    }

    @OnClick(R.id.menu_item_products)
    public void onProductsMenuItemClicked() {
        if (heroPageSelectionListener != null) {
            heroPageSelectionListener.onSelected(HeroPageType.PRODUCTS);
        }
    }

    @Override
    public void onSelected(CompactVehicle vehicle) {
        // The header is refreshed first, then the same vehicle goes to the listener set through
        // setVehicleSelectionListener.
        updateSelectedVehicle(vehicle);
        vehicleSelectionListener.onSelected(vehicle);
    }

    @OnClick(R.id.show_vehicle_list_toggle)
    public void onShowVehicleListToggleClick() {
        toggleVehicleList();
    }

    public void setAddNewVehicleClickListener(OnClickListener addNewVehicleClickListener) {
        this.addNewVehicleClickListener = addNewVehicleClickListener;
    }

    public void setAddNewVehicleTabVisibility(boolean visible) {
        // The add-new row is assumed to be the only footer, so a count of 1 means it is attached.
        // Starting from the footer added in initialize, false removes it, a second false does
        // nothing, and true adds it back once.
        if (!visible && vehicleListView.getFooterViewsCount() == 1) {
            vehicleListView.removeFooterView(addNewVehicleItem);
        } else if (visible && vehicleListView.getFooterViewsCount() == 0) {
            vehicleListView.addFooterView(addNewVehicleItem);
        }
    }

    public void setMobilityTabVisibility(int visibility) {
        locationMenuItem.setVisibility(visibility);
    }

    public void setNewsTabVisibility(int visibility) {
        newsFeedMenuItem.setVisibility(visibility);
    }

    public void setProductsTabVisibility(int visibility) {
        productsMenuItem.setVisibility(visibility);
    }

    public void setTabSelectionListener(IHeroPageSelectionListener tabSelectionListener) {
        this.heroPageSelectionListener = tabSelectionListener;
    }

    public void setVehicleListToggleVisibility(int visibility) {
        showVehicleListToggle.setVisibility(visibility);
    }

    public void setVehicleSelectionListener(IVehicleSelectionListener vehicleSelectionListener) {
        this.vehicleSelectionListener = vehicleSelectionListener;
    }
}
