/*
 * Drives eMSP charging sessions for the charging detail screen: it starts and stops sessions,
 * loads tariff, estimated-cost and residual-volume data, and answers the charging kit's
 * send-to-car, info and lifecycle callbacks. Requests go through EvEmspChargingRepository on the
 * io scheduler, and their results come back on the Android main thread. There they update the
 * charging detail presenter, the loading spinner and the info banner. Every subscription goes into
 * one CompositeSubscription, so clearSubscriptions drops all pending results at once. Only the
 * three constructor dependencies are injected; the context, presenter, map view, banner, spinner
 * and dialog factory come later through setters, and some methods null-check them while others
 * assume they are set.
 */
package com.ixtatia.mm.android.location.evemsp;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.ixtatia.mbevcorekit.controller.EvCoreChargingDetailPresenter;
import com.ixtatia.mbevcorekit.controller.IEvCoreActivityLifecycleListener;
import com.ixtatia.mbevcorekit.controller.IEvCoreSendToCarEventListener;
import com.ixtatia.mbevcorekit.emsp.exception.EvCoreRuntimeException;
import com.ixtatia.mbevcorekit.emsp.network.Constants;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.EmspStartCharge;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.PersonalTariff;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.StopCharging;
import com.ixtatia.mbevcorekit.emsp.network.model.response.ChargingStatus;
import com.ixtatia.mbevcorekit.emsp.network.model.response.EvCoreErrorResponse;
import com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff.PersonalTariffData;
import com.ixtatia.mbevcorekit.emsp.view.IEvEmspInfoClickedListener;
import com.ixtatia.mbevcorekit.emsp.view.ISendConnectorInformation;
import com.ixtatia.mbevcorekit.estimatedcost.model.request.EstimatedCost;
import com.ixtatia.mbevcorekit.estimatedcost.model.response.EstimatedCostResponse;
import com.ixtatia.mbevcorekit.model.EvCoreSendToCarLocationDetail;
import com.ixtatia.mbevcorekit.model.EvCoreStreetAddress;
import com.ixtatia.mbevcorekit.model.LocationsItem;
import com.ixtatia.mbevcorekit.model.StationsItem;
import com.ixtatia.mbevcorekit.residualvolume.model.ResidualVolumeResponse;
import com.ixtatia.mbevcorekit.residualvolume.model.request.ResidualVolume;
import com.ixtatia.mbevcorekit.util.ProviderUtils;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.legal.LegalActivity;
import com.ixtatia.mm.android.location.SendToCarLocation;
import com.ixtatia.mm.android.location.StreetAddress;
import com.ixtatia.mm.android.location.evcorecharging.EvCoreChargingItem;
import com.ixtatia.mm.android.location.locationmap.LocationMapView;
import com.ixtatia.mm.android.location.locationmap.presenter.LocationMapPresenter;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.ActivitiesTracker;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.view.LoadingSpinnerView;
import com.ixtatia.mm.android.view.dialog.InfoBanner;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import retrofit.RetrofitError;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements the charging kit's listener interfaces, so the kit's screens call back into this
 * object for lifecycle, send-to-car, info-click and connector events.
 */
public class EvEmspChargingSessionProvider
        implements
        IEvCoreActivityLifecycleListener,
        IEvCoreSendToCarEventListener,
        IEvEmspInfoClickedListener,
        ISendConnectorInformation {

    /**
     * Used by the create* request builders to look up the provider code, by the enablement dialog
     * and by startInfoActivity; it is set only through setContext.
     */
    private Context context;

    private EvCoreChargingDetailPresenter chargingDetailPresenter;
    private LocationMapPresenter locationMapPresenter;
    private ActivitiesTracker activitiesTracker;
    private ServiceDialogFactory serviceDialogFactory;
    private LoadingSpinnerView loadingSpinnerView;
    private InfoBanner infoBanner;
    private AppPreferences appPreferences;
    private Send2CarHelper send2CarHelper;
    private EvEmspChargingRepository chargingRepository;
    /**
     * Holds every in-flight request started here; clearSubscriptions clears it rather than
     * unsubscribing it, so it can still take new requests afterwards.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private LocationMapView locationMapView;
    /**
     * True only when Send2CarHelper resolves the map model's enablements to ACTIVE. It stays false
     * until a map view with a model is set, and while false a send-to-car click shows the
     * enablement message instead of sending.
     */
    private boolean sendToCarActive;


    @Inject
    public EvEmspChargingSessionProvider(AppPreferences appPreferences,
                                         Send2CarHelper send2CarHelper,
                                         EvEmspChargingRepository chargingRepository) {
        this.appPreferences = appPreferences;
        this.send2CarHelper = send2CarHelper;
        this.chargingRepository = chargingRepository;
    }

    /**
     * Sends the start request for the current vehicle's VIN. On success the session id is stored
     * and the session marked active; on failure it is marked inactive and the error is shown.
     * observeOn comes before subscribeOn here, but the request still runs on io and its result
     * still arrives on the main thread.
     */
    private void startCharging(EmspStartCharge emspStartCharge) {
        String vin = appPreferences.getCurrentVehicleVin();
        subscriptions.add(chargingRepository.startCharging(vin, emspStartCharge.getStartCharging())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleSuccessStatus,
                        error -> handleStartChargeError(emspStartCharge, error)));
    }


    /**
     * Decides from an existing-session lookup whether a new start is needed. A SUCCESS response
     * whose first active session has a status goes to handleActiveSession. A SUCCESS response
     * without one marks the session inactive and starts charging. A null or non-SUCCESS response
     * hides the spinner and shows the communication error. For example, status "success" with an
     * empty session list starts a new charge, because the match ignores case.
     */
    private void handleChargingStatus(EmspStartCharge emspStartCharge, ChargingStatus result) {
        if (result != null &&
                "SUCCESS".equalsIgnoreCase(result.getResponseStatus())) {
            if (!CollectionUtils.isEmpty(result.getActiveSession()) &&
                    result.getActiveSession().get(0) != null &&
                    result.getActiveSession().get(0).getStatus() != null) {
                handleActiveSession(result, emspStartCharge);
            } else {
                chargingDetailPresenter.updateChargingSessionStatus(false);
                startCharging(emspStartCharge);
            }
        } else {
            showCommunicationError();
        }
    }

    /**
     * Error path of the start request; the QR-code flag of the original request chooses the
     * message shown for error code 306.
     */
    private void handleStartChargeError(EmspStartCharge emspStartCharge, Throwable error) {
        chargingDetailPresenter.updateChargingSessionStatus(false);
        handleStartError(error, emspStartCharge.isQrCodeScan());
    }

    private void handleSuccessStatus(ChargingStatus status) {
        showSuccessMessage(status.getMessage());
        // This session id on the presenter is the one onStopCharging sends later.
        chargingDetailPresenter.setSessionId(status.getSessionId());
        chargingDetailPresenter.updateChargingSessionStatus(true);
    }

    private void handleActiveSession(ChargingStatus result,
                                     EmspStartCharge emspStartCharge) {
        // Only the first active session is checked. "active" or "charging complete", in any case,
        // means a session is already running, so the user is asked to stop it and its id is kept
        // for the stop request. Any other status starts a new charge.
        String activeSessionStatus = result.getActiveSession().get(0).getStatus();

        if ("active".equalsIgnoreCase(activeSessionStatus) || "charging complete".equalsIgnoreCase(activeSessionStatus)) {
            hideLoadingSpinnerView();
            chargingDetailPresenter.setSessionId(result.getActiveSession().get(0).getSessionId());
            chargingDetailPresenter.showAlertDialogForStopCurrentSession(result.getActiveSession().get(0));
        } else {
            startCharging(emspStartCharge);
        }
    }

    /**
     * A missing presenter or null or empty tariff data changes nothing.
     */
    private void showPersonalTariff(PersonalTariffData personalTariffData) {
        if (chargingDetailPresenter != null && personalTariffData != null
                && personalTariffData.getData() != null && !personalTariffData.getData().isEmpty()) {
            chargingDetailPresenter.updatePersonalTariff(personalTariffData);
        }
    }

    private void showEstimatedCost(EstimatedCostResponse estimatedCostResponse) {
        if (chargingDetailPresenter != null && estimatedCostResponse != null
                && estimatedCostResponse.getData() != null && !estimatedCostResponse.getData().isEmpty()) {
            chargingDetailPresenter.updateEstimatedCost(estimatedCostResponse);
        }
    }

    /**
     * Only the first entry of the residual-volume data reaches the presenter; an empty list is
     * ignored.
     */
    private void showResidualVolume(ResidualVolumeResponse residualVolumeResponse) {
        if (chargingDetailPresenter != null && residualVolumeResponse != null
                && residualVolumeResponse.getData() != null && !residualVolumeResponse.getData().isEmpty()) {
            chargingDetailPresenter.updateResidualVolume(residualVolumeResponse.getData().get(0));
        }
    }

    /**
     * A failed session lookup only marks the session inactive; the error is neither shown nor
     * logged.
     */
    private void handleStatusError(Throwable error) {
        chargingDetailPresenter.updateChargingSessionStatus(false);
    }

    /**
     * Hides the spinner first, then maps the error. A RetrofitError with status 422 goes through
     * handleError. Other HTTP statuses, a RetrofitError without a response and non-Retrofit
     * exceptions all show the communication-failed message.
     */
    private void handleStartError(Throwable error, boolean isQrCodeScan) {
        hideLoadingSpinnerView();
        if (error instanceof RetrofitError) {
            RetrofitError retrofitError = (RetrofitError) error;
            // 422 responses carry an error body with a specific error code
            if (retrofitError.getResponse() != null &&
                    retrofitError.getResponse().getStatus() == Constants.HTTP_UNPROCESSABLE_ENTITY) {
                handleError(retrofitError, isQrCodeScan);
            } else {
                showErrorMessage(AppResources.getString(R.string.Ev_Emsp_Communication_Failed));
            }
        } else {
            showErrorMessage(AppResources.getString(R.string.Ev_Emsp_Communication_Failed));
        }
    }

    private void updateSendToCarState(List<FeatureEnablement> list) {
        Send2CarHelper.SendToCarState sendToCarState = send2CarHelper.resolveState(list);
        // Any resolved state other than ACTIVE counts as inactive.
        this.sendToCarActive = sendToCarState == Send2CarHelper.SendToCarState.ACTIVE;
    }

    /**
     * If the existing-session lookup fails, the start request is still sent after the session is
     * marked inactive; the lookup error is dropped.
     */
    private void handleStartChargeRetry(EmspStartCharge emspStartCharge, Throwable throwable) {
        chargingDetailPresenter.updateChargingSessionStatus(false);
        startCharging(emspStartCharge);
    }

    private void setActiveSessionFromProvider(ChargingStatus chargingStatus) {
        chargingDetailPresenter.setActiveSessionBasedOnProvider(chargingStatus);
    }

    /**
     * A tariff failure is reported to the presenter as well as logged; estimated-cost and
     * residual-volume failures are only logged.
     */
    private void handlePersonalTariffError(Throwable e) {
        chargingDetailPresenter.notifyOnPersonalTariffError();
        Logger.error(e);
    }

    private void showCommunicationError() {
        hideLoadingSpinnerView();
        showErrorMessage(AppResources.getString(R.string.Ev_Emsp_Communication_Failed));
    }

    @NonNull
    public PersonalTariff createPersonalTariff(String vin, StationsItem stationsItem, String locationId, String timeZone) {
        PersonalTariff personalTariff = new PersonalTariff();
        personalTariff.setStations(Collections.singletonList(stationsItem));
        personalTariff.setLocationId(locationId);
        personalTariff.setProviderId(ProviderUtils.getProviderCode(context, vin));
        personalTariff.setCiamId(appPreferences.getCiamId());
        personalTariff.setTimeZone(timeZone);
        return personalTariff;
    }

    @NonNull
    public EstimatedCost createEstimatedCost(String vin, StationsItem stationsItem, String timezone, String locationId, int soc) {
        EstimatedCost estimatedCost = new EstimatedCost();
        estimatedCost.setStationsItemList(Collections.singletonList(stationsItem));
        estimatedCost.setProviderId(ProviderUtils.getProviderCode(context, vin));
        estimatedCost.setCiamId(appPreferences.getCiamId());
        estimatedCost.setTimeZone(timezone);
        estimatedCost.setLocationId(locationId);
        estimatedCost.setSoc(String.valueOf(soc));
        return estimatedCost;
    }

    /**
     * Copies the charging item into the kit's LocationsItem: the item id becomes the location id,
     * isEqRecommended feeds setMbRecommended and getImages feeds the photo detail list. Both the
     * single stationsItem and the stations list are copied.
     */
    public LocationsItem toLocationsItem(EvCoreChargingItem chargingItem) {
        LocationsItem locationsItem = new LocationsItem();
        locationsItem.setAddressGeoLocations(chargingItem.getAddressGeoLocationList());
        locationsItem.setAccessType(chargingItem.getAccessType());
        locationsItem.setContactList(chargingItem.getContactList());
        locationsItem.setContentProvider(chargingItem.getContentProvider());
        locationsItem.setPaymentMethods(chargingItem.getPaymentMethods());
        locationsItem.setTwentyfourseven(chargingItem.isTwentyFourSeven());
        locationsItem.setStationsItem(chargingItem.getStationsItem());
        locationsItem.setStations(chargingItem.getStationsItems());
        locationsItem.setLocationId(chargingItem.getId());
        locationsItem.setCpoName(chargingItem.getCpoName());
        locationsItem.setTimeZone(chargingItem.getTimeZone());
        locationsItem.setMbRecommended(chargingItem.isEqRecommended());
        locationsItem.setCustomerFeedBack(chargingItem.getCustomerFeedback());
        locationsItem.setSurroundings(chargingItem.getSurroundings());
        locationsItem.setChargeStationPhotoDetailList(chargingItem.getImages());
        locationsItem.setAvailableStatisticsList(chargingItem.getAvailabilityStatistics());
        locationsItem.setDescriptionList(chargingItem.getDescriptions());
        return locationsItem;
    }

    @NonNull
    public ResidualVolume createResidualVolume(String vin) {
        ResidualVolume residualVolume = new ResidualVolume();
        residualVolume.setCiamId(appPreferences.getCiamId());
        residualVolume.setProviderId(ProviderUtils.getProviderCode(context, vin));
        return residualVolume;
    }

    /**
     * Milliseconds, as Handler.postDelayed takes them, so a banner hides about 6 seconds after it
     * is shown. setInfoBanner passes the same value to the banner's animation timing.
     */
    protected static final int AUTO_HIDE_DELAY = 6000;

    /**
     * After a stop the session is marked inactive and the presenter's payment step is launched;
     * the success text comes from the server response.
     */
    private void handleStopSuccess(ChargingStatus status) {
        showSuccessMessage(status.getMessage());
        chargingDetailPresenter.updateChargingSessionStatus(false);
        chargingDetailPresenter.launchPaymentSpaForChinaFlavor();
    }

    /**
     * A failed stop leaves the session marked active. It reuses the start error mapping with the
     * QR flag false, so code 306 shows the charging-point message.
     */
    private void handleStopError(Throwable error) {
        chargingDetailPresenter.updateChargingSessionStatus(true);
        handleStartError(error, false);
    }

    private void scheduleBannerHide() {
        Handler handler = infoBanner.getHandler();
        // With no handler, no hide is scheduled and the banner stays up until it is shown or
        // hidden again.
        if (handler == null) {
            return;
        }
        handler.postDelayed(this::hideBanner, AUTO_HIDE_DELAY);
    }

    private void hideBanner() {
        // Checked again because the delayed call runs later, and setInfoBanner may have replaced
        // or cleared the banner by then.
        if (infoBanner != null) {
            infoBanner.hide();
        }
    }

    /**
     * Unsubscribes every pending request so none of their callbacks run afterwards; the composite
     * stays usable for later requests.
     */
    public void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setChargingDetailPresenter(EvCoreChargingDetailPresenter chargingDetailPresenter) {
        this.chargingDetailPresenter = chargingDetailPresenter;
    }

    public void setLocationMapView(LocationMapView locationMapView) {
        this.locationMapView = locationMapView;
        // Send-to-car state and the map presenter are refreshed only when the view has a model; a
        // null view or model keeps the earlier values.
        if (locationMapView != null && locationMapView.getModel() != null) {
            updateSendToCarState(locationMapView.getModel().getFeatureEnablements());
            this.locationMapPresenter = locationMapView.getPresenter();
        }
    }

    public void setActivitiesTracker(ActivitiesTracker activitiesTracker) {
        this.activitiesTracker = activitiesTracker;
    }

    public void setServiceDialogFactory(ServiceDialogFactory serviceDialogFactory) {
        this.serviceDialogFactory = serviceDialogFactory;
    }

    public void setLoadingSpinnerView(LoadingSpinnerView loadingSpinnerView) {
        this.loadingSpinnerView = loadingSpinnerView;
    }

    public void setInfoBanner(InfoBanner infoBanner) {
        this.infoBanner = infoBanner;
        if (infoBanner != null) {
            infoBanner.setAnimationTiming(AUTO_HIDE_DELAY, 0);
        }
    }

    /**
     * Adds the request to the shared composite and shows the result on the main thread.
     */
    public void fetchPersonalTariff(String vin, PersonalTariff personalTariff) {
        subscriptions.add(chargingRepository.findPersonalTariff(vin, personalTariff)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(personalTariffData -> showPersonalTariff(personalTariffData),
                        this::handlePersonalTariffError));
    }

    public void fetchEstimatedCost(final String vin, final EstimatedCost estimatedCost) {
        // Errors are only logged, and nothing on screen changes here.
        subscriptions.add(chargingRepository.findEstimatedCost(vin, estimatedCost)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(estimatedCostResponse -> showEstimatedCost(estimatedCostResponse),
                        Logger::error));
    }

    public void fetchResidualVolume(final String vin, final ResidualVolume residualVolume) {
        subscriptions.add(chargingRepository.findResidualVolume(vin, residualVolume)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(residualVolumeResponse -> showResidualVolume(residualVolumeResponse),
                        Logger::error));
    }

    public void fetchChargingSession(String vin, String ciamId) {
        // first() takes only the current session state from the repository stream. An empty stream
        // ends with NoSuchElementException, which, like any other error, just marks the session
        // inactive.
        subscriptions.add(chargingRepository.findChargingSession(vin, ciamId)
                .first()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setActiveSessionFromProvider,
                        error -> handleStatusError(error)));
    }

    @VisibleForTesting
    protected void handleErrorResponse(boolean isQrCodeScan, EvCoreErrorResponse errorResponse) {
        if (errorResponse == null) {
            showErrorMessage(AppResources.getString(R.string.Ev_Emsp_Communication_Failed));
            return;
        }
        if (errorResponse.getErrorCode().equals("328")) {
            chargingDetailPresenter.showAlertDialogForNoStopCapable(true);
        } else if (errorResponse.getErrorCode().equals("316")) {
            chargingDetailPresenter.showAlertDialogForNoRegistration();
        } else if (errorResponse.getErrorCode().equals("306")) {
            if (isQrCodeScan) {
                showErrorMessage(AppResources.getString(R.string.Ev_Emsp_Selected_QR_Code_Unrecognized));
            } else {
                showErrorMessage(AppResources.getString(R.string.Ev_Emsp_Selected_Charging_Point_Unrecognized));
            }
        } else if (errorResponse.getErrorCode().equals("307")) {
            // For code 307 the wording depends on the station's content provider: "NAVINFO" picks
            // the stop-success text, and any other value, null included, picks the
            // process-complete text.
            String chargingStationContentProvider = chargingDetailPresenter.getChargingStationContentProvider();
            int messageToBeDisplayed = "NAVINFO".equals(chargingStationContentProvider)
                    ? R.string.Ev_Emsp_Charging_Stop_Success
                    : R.string.Ev_Emsp_Charging_Process_Complete;
            showSuccessMessage(AppResources.getString(messageToBeDisplayed));
        } else {
            showErrorMessage(errorResponse.getErrorMessage());
        }
    }

    /**
     * Returns the repository stream without subscribing or setting schedulers, so the caller owns
     * threading and unsubscription. VIN and CIAM id are read when this is called, not when the
     * stream is subscribed.
     */
    public Observable<ChargingStatus> observeChargingSession() {
        return chargingRepository.findChargingSession(appPreferences.getCurrentVehicleVin(),
                appPreferences.getCiamId());
    }

    @Override
    public void handleError(RetrofitError retrofitError, boolean isQrCodeScan) {
        // Parses the 422 body as EvCoreErrorResponse; if getBodyAs throws EvCoreRuntimeException,
        // the communication-failed message is shown instead.
        try {
            EvCoreErrorResponse evCoreErrorResponse = (EvCoreErrorResponse) retrofitError.getBodyAs(EvCoreErrorResponse.class);
            handleErrorResponse(isQrCodeScan, evCoreErrorResponse);
        } catch (EvCoreRuntimeException e) {
            showErrorMessage(AppResources.getString(R.string.Ev_Emsp_Communication_Failed));
        }
    }

    @Override
    public void hideLoadingSpinnerView() {
        if (loadingSpinnerView != null) {
            loadingSpinnerView.hideSpinner();
        }
    }

    @Override
    public void onActivityStarted() {
        if (activitiesTracker != null) {
            activitiesTracker.onActivityStarted();
        }
    }

    @Override
    public void onActivityStopped() {
        if (activitiesTracker != null) {
            activitiesTracker.onActivityDestroyed();
        }
    }

    @Override
    public void onResultRecieved(EmspStartCharge emspStartCharge) {
        if (!"DCS".equalsIgnoreCase(emspStartCharge.getStartCharging().getProviderId())) {
            this.chargingDetailPresenter.startChargeWithPolling(emspStartCharge);
        } else {
            String ciamId = appPreferences.getCiamId();
            emspStartCharge.getStartCharging().setCiamId(ciamId);
            if (null != chargingDetailPresenter) {
                chargingDetailPresenter.updateAuthenticatingStatus(true);
                showLoadingSpinnerView();
                String vin = appPreferences.getCurrentVehicleVin();
                subscriptions.add(chargingRepository.findChargingSession(vin, ciamId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> handleChargingStatus(emspStartCharge, result),
                                error -> handleStartChargeRetry(emspStartCharge, error)));
            }
        }
    }

    @Override
    public void onSend2CarError(String message) {
        if (locationMapView != null) {
            locationMapView.hideRedFailureBanner();
        }
    }

    /**
     * When send-to-car is not active, the S2C_RIF enablement message is shown; this needs both the
     * dialog factory and a context. Before a map view with a model is set, the features are unknown
     * and the status counts as INVISIBLE, which shows nothing. Otherwise a detail with an address is
     * sent to the car.
     * Latitude and longitude must be numeric strings, or Double.parseDouble throws
     * NumberFormatException. A missing detail or address only hides the failure banner.
     */
    @Override
    public void onSendToCarClick(EvCoreSendToCarLocationDetail evCoreSendToCarLocationDetail) {
        if (!sendToCarActive && serviceDialogFactory != null && context != null) {
            Enablement enablement = FeatureStatusUtil.getEnablement(locationMapView != null && locationMapView.getModel() != null
                    ? locationMapView.getModel().getFeatureEnablements() : null, Feature.FeatureName.S2C_RIF.name());
            serviceDialogFactory.showEnablementMessage(enablement, this.context, true);
        } else if (null != evCoreSendToCarLocationDetail && evCoreSendToCarLocationDetail.getAddress() != null) {
            String name = evCoreSendToCarLocationDetail.getName();
            EvCoreStreetAddress evCoreStreetAddress = evCoreSendToCarLocationDetail.getAddress();
            String streetName = evCoreStreetAddress.getStreetName();
            String postalCode = evCoreStreetAddress.getPostalCode();
            String city = evCoreStreetAddress.getCity();
            String streetNumber = evCoreStreetAddress.getStreetNumber();

            // StreetAddress takes the street number before the city, an order unlike the getters
            // above.
            StreetAddress eqStreetAddress = new StreetAddress(streetName, streetNumber, city, postalCode);
            SendToCarLocation sendToCarLocation = new SendToCarLocation(
                    name,
                    Double.parseDouble(evCoreSendToCarLocationDetail.getLatitude()),
                    Double.parseDouble(evCoreSendToCarLocationDetail.getLongitude()),
                    eqStreetAddress
            );

            if (locationMapView != null) {
                this.locationMapPresenter.sendToCar(sendToCarLocation);
            }
        } else if (locationMapView != null) {
            this.locationMapView.hideRedFailureBanner();
        }
    }

    @Override
    public void onStopCharging() {
        String ciamId = appPreferences.getCiamId();
        StopCharging stopCharging = new StopCharging();
        stopCharging.setCiamId(ciamId);
        stopCharging.setSessionId(chargingDetailPresenter.getSessionId());
        stopCharging.setStatus("active");
        String vin = appPreferences.getCurrentVehicleVin();
        showLoadingSpinnerView();
        subscriptions.add(chargingRepository.stopCharging(vin, stopCharging)
                .first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleStopSuccess, this::handleStopError));
    }

    @Override
    public void showErrorMessage(String message) {
        if (infoBanner != null) {
            infoBanner.setRepresentationType(InfoBanner.Representation.WARNINGTOPVERTICAL);
            infoBanner.showText(message, false);
            scheduleBannerHide();
        }
    }

    @Override
    public void showLoadingSpinnerView() {
        if (loadingSpinnerView != null) {
            loadingSpinnerView.showSpinner();
        }
    }

    @Override
    public void showSuccessMessage(String message) {
        hideLoadingSpinnerView();
        if (infoBanner != null) {
            infoBanner.setRepresentationType(InfoBanner.Representation.INFOTOPVERTICAL);
            infoBanner.showText(message, false);
            scheduleBannerHide();
        }
    }

    @Override
    public void startInfoActivity() {
        Intent intent = new Intent(context, LegalActivity.class);
        context.startActivity(intent);
    }
}
