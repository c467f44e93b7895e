/*
 * Declares the Dagger subcomponent for the location feature. Each inject method fills the @Inject
 * fields of the given activity, view, fragment, presenter or provider from LocationModule,
 * LocationRepositoryModule and the bindings inherited from its parent component. As a subcomponent
 * it is created through a parent component and is not built on its own. Bindings marked
 * @LocationScope exist once per instance of this component, so every object injected through the
 * same instance shares them.
 */
package com.ixtatia.mm.android.location.dagger;

import com.ixtatia.mm.android.location.AddressDisambiguationDialogFragment;
import com.ixtatia.mm.android.location.BaseSendToVehicleActivity;
import com.ixtatia.mm.android.location.CarLocationDetailsView;
import com.ixtatia.mm.android.location.CommuteAlertsActivity;
import com.ixtatia.mm.android.location.EditCustomFavoriteActivity;
import com.ixtatia.mm.android.location.EditFavoriteActivity;
import com.ixtatia.mm.android.location.EditHomeFavoriteActivity;
import com.ixtatia.mm.android.location.EditWorkFavoriteActivity;
import com.ixtatia.mm.android.location.OscarMapView;
import com.ixtatia.mm.android.location.SelectAddressActivity;
import com.ixtatia.mm.android.location.evcharging.controller.EvChargingDetailPresenter;
import com.ixtatia.mm.android.location.fragment.LocationFragment;
import com.ixtatia.mm.android.location.fragment.presenter.LocationFragmentPresenter;
import com.ixtatia.mm.android.location.locationmap.LocationMapSearchBox;
import com.ixtatia.mm.android.location.locationmap.LocationMapView;
import com.ixtatia.mm.android.location.locationmap.ToggleLayerLeft;
import com.ixtatia.mm.android.location.locationmap.ToggleLayerRight;
import com.ixtatia.mm.android.location.locationmap.presenter.LocationMapPresenter;
import com.ixtatia.mm.android.location.locationmap.presenter.PoiPresenter;
import com.ixtatia.mm.android.location.moovel.CarContentView;
import com.ixtatia.mm.android.location.moovel.MoovelContentView;
import com.ixtatia.mm.android.location.moovel.MoovelDetailsView;
import com.ixtatia.mm.android.location.moovel.presenter.MoovelContentPresenter;
import com.ixtatia.mm.android.location.moovel.presenter.MoovelDetailsPresenter;
import com.ixtatia.mm.android.location.mytaxi.MyTaxiDetailsView;
import com.ixtatia.mm.android.location.parking.ParkingDataProvider;
import com.ixtatia.mm.android.location.thirdparty.controller.evcharging.EVChargingDetailsV2Presenter;

import dagger.Subcomponent;

@LocationScope
@Subcomponent(modules = {LocationModule.class, LocationRepositoryModule.class})
public interface LocationComponent {
    // Dagger matches the parameter's static type, so a subclass passed here gets only the fields
    // declared on EditHomeFavoriteActivity and its supertypes.
    void inject(EditHomeFavoriteActivity editHomeFavoriteActivity);

    void inject(AddressDisambiguationDialogFragment addressDisambiguationDialogFragment);

    // A subclass passed in as BaseSendToVehicleActivity is filled only with the fields visible
    // from this base type.
    void inject(BaseSendToVehicleActivity baseSendToVehicleActivity);

    void inject(CarLocationDetailsView carLocationDetailsView);

    void inject(CommuteAlertsActivity commuteAlertsActivity);

    void inject(EditCustomFavoriteActivity editCustomFavoriteActivity);

    void inject(EditFavoriteActivity editFavoriteActivity);

    void inject(EditWorkFavoriteActivity editWorkFavoriteActivity);

    void inject(OscarMapView oscarMapView);

    void inject(SelectAddressActivity selectAddressActivity);

    void inject(LocationMapSearchBox locationMapSearchBox);

    void inject(LocationMapView locationMapView);

    void inject(LocationFragment locationFragment);

    // Presenters get field injection too, so whoever creates one must pass it here before its
    // injected fields are read.
    void inject(LocationFragmentPresenter locationFragmentPresenter);

    void inject(ToggleLayerLeft toggleLayerLeft);

    void inject(ToggleLayerRight toggleLayerRight);

    void inject(EvChargingDetailPresenter evChargingDetailPresenter);

    void inject(CarContentView carContentView);

    void inject(MoovelContentView moovelContentView);

    void inject(MoovelDetailsView moovelDetailsView);

    void inject(LocationMapPresenter locationMapPresenter);

    void inject(PoiPresenter poiPresenter);

    void inject(MoovelContentPresenter moovelContentPresenter);

    void inject(MoovelDetailsPresenter moovelDetailsPresenter);

    void inject(MyTaxiDetailsView myTaxiDetailsView);

    // ParkingDataProvider also receives its dependencies through field injection on this
    // component.
    void inject(ParkingDataProvider parkingDataProvider);

    // EvChargingDetailPresenter and EVChargingDetailsV2Presenter are separate types, and each
    // needs its own method because injection is matched per type.
    void inject(EVChargingDetailsV2Presenter evChargingDetailsV2Presenter);
}
