/*
 * Presents one charging location and its selected station on a detail screen, and drives the start
 * and stop of a charging session there. updateData and setSelectedStationItem fill the shared
 * locationsItem and selectedStationItem fields. Many getters read those fields to build display
 * text, connector groupings, opening hours, addresses and region checks; while the QR-scan flag is
 * set, several of them use the scanned provider name instead. startStopChargingSession routes by
 * content provider to one of three paths: a remote start with polling, an unpaid-bills check
 * against the server, or the start-charge screen. Results reach the UI through the details
 * listener and ISendConnectorInformation, and a Handler-driven PollingTask repeats active-session
 * requests until the session is active or a timeout passes.
 */
package com.ixtatia.mbevcorekit.controller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.widget.Button;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.availableprognosis.model.AvailablePrognosisDetails;
import com.ixtatia.mbevcorekit.availableprognosis.util.DaysOfWeek;
import com.ixtatia.mbevcorekit.emsp.network.Constants;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.EmspStartCharge;
import com.ixtatia.mbevcorekit.emsp.network.model.requests.StartCharging;
import com.ixtatia.mbevcorekit.emsp.network.model.response.ActiveSession;
import com.ixtatia.mbevcorekit.emsp.network.model.response.ChargingStatus;
import com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff.PersonalTariffData;
import com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff.PersonalTariffDatum;
import com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff.PricingModel;
import com.ixtatia.mbevcorekit.emsp.network.model.response.personaltariff.TariffData;
import com.ixtatia.mbevcorekit.emsp.view.EmspStartChargePresenter;
import com.ixtatia.mbevcorekit.emsp.view.IEvEmspInfoClickedListener;
import com.ixtatia.mbevcorekit.emsp.view.ISendConnectorInformation;
import com.ixtatia.mbevcorekit.emsp.view.model.ChargingPoint;
import com.ixtatia.mbevcorekit.emsp.view.model.ConnectorType;
import com.ixtatia.mbevcorekit.emsp.view.model.EmspConnectorDetail;
import com.ixtatia.mbevcorekit.emsp.view.model.LocalizedDescription;
import com.ixtatia.mbevcorekit.estimatedcost.model.response.EstimatedCostResponse;
import com.ixtatia.mbevcorekit.model.Address;
import com.ixtatia.mbevcorekit.model.AddressGeoLocationsItem;
import com.ixtatia.mbevcorekit.model.Availability;
import com.ixtatia.mbevcorekit.model.ConnectorDetail;
import com.ixtatia.mbevcorekit.model.ConnectorResourceMapper;
import com.ixtatia.mbevcorekit.model.ConnectorsItem;
import com.ixtatia.mbevcorekit.model.Contact;
import com.ixtatia.mbevcorekit.model.EVSEsItem;
import com.ixtatia.mbevcorekit.model.EvCoreSendToCarLocationDetail;
import com.ixtatia.mbevcorekit.model.EvCoreStreetAddress;
import com.ixtatia.mbevcorekit.model.LanguageItem;
import com.ixtatia.mbevcorekit.model.LocationsItem;
import com.ixtatia.mbevcorekit.model.StationsItem;
import com.ixtatia.mbevcorekit.network.EvEmspRequestInterceptor;
import com.ixtatia.mbevcorekit.network.EvEmspRetrofitFactory;
import com.ixtatia.mbevcorekit.openinghours.model.ExceptionalClosing;
import com.ixtatia.mbevcorekit.openinghours.model.ExceptionalOpening;
import com.ixtatia.mbevcorekit.openinghours.model.RegularOpening;
import com.ixtatia.mbevcorekit.residualvolume.model.ResidualVolumeData;
import com.ixtatia.mbevcorekit.spa.interactor.EvCoreWebViewInteractor;
import com.ixtatia.mbevcorekit.spa.notifiers.IEvWebViewPaymentListener;
import com.ixtatia.mbevcorekit.spa.presenter.EvCoreWebViewPresenter;
import com.ixtatia.mbevcorekit.spa.util.SpaRequestTypes;
import com.ixtatia.mbevcorekit.stationphotos.model.EvChargeStationPhotoDetails;
import com.ixtatia.mbevcorekit.unpaidbills.model.UnpaidBills;
import com.ixtatia.mbevcorekit.unpaidbills.presenter.EvUnpaidBillsPresenter;
import com.ixtatia.mbevcorekit.util.AddressUtil;
import com.ixtatia.mbevcorekit.util.AppResources;
import com.ixtatia.mbevcorekit.util.EvEmspOAuthProvider;
import com.ixtatia.mbevcorekit.util.EvEmspPreferences;
import com.ixtatia.mbevcorekit.util.LocaleUtils;
import com.ixtatia.mbevcorekit.util.PoiUtils;
import com.ixtatia.mbevcorekit.util.ProviderUtils;
import com.ixtatia.mbevcorekit.util.StartChargeFlowType;
import com.ixtatia.mbevcorekit.util.StringsUtil;
import com.ixtatia.mbevcorekit.util.ValidatorUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit.RetrofitError;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static com.ixtatia.mbevcorekit.util.Constants.CONNECTORPAIRSIZE;

public class EvCoreChargingDetailPresenter implements IEvWebViewPaymentListener{

    /**
     * Time zone ids that work alongside the country code in isRegionChina, isRegionJapan and
     * isRegionKorea. A location counts as being in a region when either its country code or its
     * time zone matches, compared ignoring case.
     */
    private static final String CHINA_TIME_ZONE = "Asia/Shanghai";
    private static final String JAPAN_TIME_ZONE = "Asia/Tokyo";
    private static final String KOREA_TIME_ZONE = "Asia/Seoul";
    /**
     * Used for string resources, preferences and dialogs. The dialog methods build AlertDialogs
     * from it, so it must be able to host a window.
     */
    private Context context;
    /**
     * Set only by updateData, and null until then. Many getters return a fallback such as an empty
     * list, an empty string or the unknown label while it is null.
     */
    private LocationsItem locationsItem;
    private IEvCoreChargingDetailsListener
            evCspChargingDetailsListener;
    /**
     * While true, the station-based getters return empty or fallback values and
     * providerNameForQrScanning supplies the provider. updateData resets it to false.
     */
    private boolean isQrScanningFlow = false;
    private String providerNameForQrScanning;
    /**
     * Set directly by updateData when the location has exactly one station; otherwise it is set
     * only through setSelectedStationItem. Several getters dereference it without a null check.
     */
    private StationsItem selectedStationItem;
    /**
     * isChargingStarted decides whether startStopChargingSession starts or stops a session, and it
     * changes only inside updateChargingSessionStatus. The two feature flags are fixed by the
     * four-argument constructor.
     */
    private boolean isChargingStarted,isEmspEnabled = false, isSend2CarEnabled = false;
    private String sessionId = "";
    private IEvCoreSendToCarEventListener evCoreSendToCarEventListener;
    private IEvCoreActivityLifecycleListener evCoreActivityLifecycleListener;
    /**
     * The runnable currently posted on handler. Later removeCallbacks calls target this exact
     * instance, so it is replaced only when a new READY response starts polling.
     */
    private PollingTask pollingTask;
    /**
     * Wall-clock time of the READY response. Each poll compares the time elapsed since then
     * against Constants.POLLING_TIMEOUT.
     */
    private long startChargetime = 0L;
    /**
     * Holds the last polling response, or null after a failed request. onNext writes it and the
     * following onCompleted reads it to decide whether to poll again.
     */
    private ChargingStatus chargingStatusSession;
    private IEvEmspInfoClickedListener evEmspInfoClickedListener;
    private boolean isPollingStarted;
    private ISendConnectorInformation sendConnectorInformation;
    private EvEmspPreferences appPreferences;
    /**
     * Created in the constructing thread, so posted polling tasks run on that thread's looper.
     * Only the four-argument constructor creates it, together with emspOAuthProvider,
     * unpaidBillsPresenter and appPreferences.
     */
    private Handler handler;
    private EvEmspOAuthProvider emspOAuthProvider;
    private EvUnpaidBillsPresenter unpaidBillsPresenter;
    /**
     * Built lazily the first time unpaid bills are found, then reused for every later prompt.
     */
    private AlertDialog unpaidBillAlertDialog;

    /**
     * Receives the server's unpaid-bills precheck, and every callback hides the spinner first. An
     * error, or a response lacking either the precheck status or the session id, falls through to
     * the normal start path, so a failed check does not stop charging. A complete response is
     * stored on unpaidBillsPresenter and then judged by checkUnpaidStatusAndLaunchChargeActivity.
     */
    private Observer<UnpaidBills> unpaidBillsObserver = new Observer<UnpaidBills>() {
        @Override
        public void onCompleted() {
            if(sendConnectorInformation!=null) {
                sendConnectorInformation.hideLoadingSpinnerView();
            }
        }

        @Override
        public void onError(Throwable e) {
            if(sendConnectorInformation!=null) {
                sendConnectorInformation.hideLoadingSpinnerView();
            }
            checkForSingleEvseIdOrLaunchChargeActivity();
        }

        @Override
        public void onNext(UnpaidBills unpaidBills) {
            if(sendConnectorInformation!=null) {
                sendConnectorInformation.hideLoadingSpinnerView();
            }
            // Both fields are needed: the status decides whether the dialog is shown, and the
            // session id is saved to preferences.
            if(unpaidBills == null || unpaidBills.getData() == null
                    || StringsUtil.isNullOrEmpty(unpaidBills.getData().getPrecheckStatus())
                    || StringsUtil.isNullOrEmpty(unpaidBills.getData().getSessionId())) {
                checkForSingleEvseIdOrLaunchChargeActivity();
                return;
            }
            // With no presenter there is nowhere to hold the bills, so the flow ends here without
            // launching anything.
            if(unpaidBillsPresenter == null) {
                return;
            }
            unpaidBillsPresenter.setCurrentUnPaidBills(unpaidBills);
            // The bills are stored before the check so that isUnpaidBillsPresent can read them
            // from the presenter.
            saveUnPaidBillsSessionIdInPreference(unpaidBills.getData().getSessionId());
            checkUnpaidStatusAndLaunchChargeActivity();
        }
    };

    /**
     * Sets the context.
     *
     * @param context Current running context.
     */
    public EvCoreChargingDetailPresenter(Context context) {
        // Only the context is set here. The listener, handler, preferences and unpaid-bills
        // presenter stay null, so the start, polling and tariff methods that dereference them need
        // the other constructor.
        this.context = context;

    }

    /**
     * Initializes presenter with context and IEvCoreChargingDetailsListener.
     *
     * @param context
     * @param evCspChargingDetailsListener To callback.
     */
    public EvCoreChargingDetailPresenter(Context context,
                                         IEvCoreChargingDetailsListener evCspChargingDetailsListener,
                                         boolean isEmsp,
                                         boolean isSend2CarEnabled) {
        // Creates what the start flow uses: a Handler bound to the calling thread for PollingTask,
        // the unpaid-bills presenter, and the shared preferences used by the remote start.
        this.context = context;
        this.evCspChargingDetailsListener = evCspChargingDetailsListener;
        this.isEmspEnabled = isEmsp;
        this.isSend2CarEnabled = isSend2CarEnabled;
        this.emspOAuthProvider = new EvEmspOAuthProvider(context);
        this.handler = new Handler();
        this.unpaidBillsPresenter = new EvUnpaidBillsPresenter();
        this.appPreferences = EvEmspPreferences.getInstance(context);
    }

    /**
     * Final step of the start flow. A QR scan always opens the start-charge screen. Otherwise a
     * station with exactly one EVSE is started directly with no chooser, several EVSEs open the
     * chooser screen, and a null or empty list does nothing. Example: EVSEs [A] calls
     * singleEvseStartCharge(A), while [A, B] calls launchStartChargeActivity.
     */
    private void checkForSingleEvseIdOrLaunchChargeActivity() {
        // Both launch paths register this listener with the start presenter, so nothing proceeds
        // without it.
        if(sendConnectorInformation == null) {
            return;
        }
        if(isQrScanningFlow){
            launchStartChargeActivity();
            return;
        }
        List<EVSEsItem> evseiItems = getEVSEItemList();
        if (evseiItems != null && !evseiItems.isEmpty()) {
            if (evseiItems.size() == 1) {
                singleEvseStartCharge(evseiItems.get(0));
            } else {
                launchStartChargeActivity();
            }
        }
    }

    /**
     * Shows the spinner and asks the server for unpaid bills. The answer arrives at
     * unpaidBillsObserver, which decides whether charging continues.
     */
    private void checkForUnpaidBillsFromServer() {
        if(unpaidBillsPresenter == null || sendConnectorInformation == null) {
            return;
        }
        sendConnectorInformation.showLoadingSpinnerView();
        // This fresh lookup shadows the appPreferences field within this method.
        EvEmspPreferences appPreferences = EvEmspPreferences.getInstance(context);
        unpaidBillsPresenter.checkForUnpaidBillsFromServer(appPreferences,unpaidBillsObserver);
    }

    /**
     * Called after new bills are stored. An UNPAID precheck shows the blocking dialog; any other
     * status continues to the EVSE choice.
     */
    private void checkUnpaidStatusAndLaunchChargeActivity() {
        if (isUnpaidBillsPresent()) {
            showAlertDialogForUnPaidBills();
        } else {
            checkForSingleEvseIdOrLaunchChargeActivity();
        }
    }

    /**
     * Returns null rather than an empty list when there are no photos, so callers must check for
     * null.
     */
    public List<EvChargeStationPhotoDetails> getChargeStationPhotoList() {
        if (locationsItem != null && locationsItem.getChargeStationPhotoDetailList() != null && !locationsItem.getChargeStationPhotoDetailList().isEmpty()) {
            return locationsItem.getChargeStationPhotoDetailList();
        }
        return null;
    }

    public List<AvailablePrognosisDetails> getAvailablePrognosisData() {
        if (isAvailablePrognosisPresent()) {
            return locationsItem.getAvailableStatisticsList();
        }
        return null;
    }

    /**
     * True when some day's history holds a value above zero. Days are visited in DaysOfWeek order,
     * and for each day only the first matching entry is examined (the inner break), so later
     * duplicates of that day are ignored. Example: a MONDAY history of [0, 0, 1.5] returns true at
     * 1.5, while all-zero histories return false.
     */
    public boolean isPrognosisContainValidData() {
        if(!isAvailablePrognosisPresent()) {
            return false;
        }
        List<AvailablePrognosisDetails> availablePrognosisData = getAvailablePrognosisData();
        if (availablePrognosisData != null && !availablePrognosisData.isEmpty()) {
            for (DaysOfWeek daysOfWeek: DaysOfWeek.values()) {
                for (AvailablePrognosisDetails statItem: availablePrognosisData) {
                    if (!statItem.getDayOfWeek().equalsIgnoreCase(daysOfWeek.toString())) {
                        continue;
                    }
                    ArrayList<Float> availableHistoryList = statItem.getAvailableHistoryList();
                    for (int i=0; i<availableHistoryList.size(); i++) {
                        float availableCount = availableHistoryList.get(i);
                        if (availableCount > 0) {
                            return true;
                        }
                    }
                    break;
                }
            }
        }
        return false;
    }

    private boolean isAvailablePrognosisPresent() {
        return (locationsItem != null && locationsItem.getAvailableStatisticsList() != null &&
                !locationsItem.getAvailableStatisticsList().isEmpty());
    }

    /**
     * Builds the bulleted list of ways to unlock the station. When the location does not accept
     * CONTRACT payment, or the station has none of RFID, REMOTE or REMOTE_START_CAPABLE, a single
     * contact-the-provider text replaces the list. Each later bullet starts with a newline only if
     * the builder already has text. Both locationsItem and selectedStationItem must be set.
     */
    public SpannableStringBuilder getChargingPointUnlockMessage() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        List<String> capabilities = selectedStationItem.getCapabilities();
        List<String> paymentMethods = locationsItem.getPaymentMethods();
        if (paymentMethods == null || !paymentMethods.contains("CONTRACT") || capabilities == null ||
                !(capabilities.contains("RFID") || capabilities.contains("REMOTE") || capabilities.contains("REMOTE_START_CAPABLE"))) {
            return new SpannableStringBuilder(context.getString(R.string.Ev_Emsp_Contact_Station_Provider));
        }

        if (capabilities.contains("RFID")) {
            // Japan uses a different label for the authentication card than other regions.
            String authenticationCard = "";
            if (isRegionJapan()) {
                authenticationCard = context.getString(R.string.Ev_Emsp_Charge_Card);
            } else {
                authenticationCard = context.getString(R.string.Ev_Emsp_RFID);
            }
            builder.append(" - ")
                    .append(" ")
                    .append(authenticationCard);
        }
        if (isChargeStationContainsRemote()) {
            builder.append(builder.length() > 0 ? "\n" : "")
                    .append(" - ")
                    .append(" ")
                    .append(context.getString(R.string.Ev_Emsp_Mercedes_Me_App));
        }
        // The in-car entry is added for remote stations of every content provider except the one
        // matched exactly here.
        if (isChargeStationContainsRemote() && !"NAVINFO".equals(getContentProvider())) {
            builder.append(builder.length() > 0 ? "\n" : "")
                    .append(" - ")
                    .append(" ")
                    .append(context.getString(R.string.Ev_Emsp_Mbux));
        }
        // A station that can start remotely but lacks REMOTE cannot stop remotely, so a note is
        // added after a blank line. Example: capabilities [REMOTE_START_CAPABLE] with CONTRACT
        // payment give the app bullet, the in-car bullet for other providers, then an empty line
        // and the note.
        if (capabilities.contains("REMOTE_START_CAPABLE") && !capabilities.contains("REMOTE")) {
            builder.append(builder.length() > 0 ? "\n" : "")
                    .append("\n")
                    .append(context.getString(R.string.Ev_Emsp_Remote_Stop_Not_Supported));
        }
        return builder;
    }

    /**
     * Either remote flag counts. Unlike isChargeStationHasNoRemoteAccess, this reads the station
     * directly and ignores the QR flow.
     */
    private boolean isChargeStationContainsRemote() {
        List<String> capabilities = selectedStationItem.getCapabilities();
        return capabilities != null && !capabilities.isEmpty()
                && (capabilities.contains("REMOTE") || capabilities.contains("REMOTE_START_CAPABLE"));
    }

    /**
     * Builds one ChargingPoint per EVSE for the start-charge screen, and returns an empty list in
     * the QR flow or when there is no EVSE data. Power stays in the raw connector units
     * (getConnectorDetails divides by 1000 instead). Any format other than ATTACHED becomes
     * NOTATTACHED, and an EVSE with no connectors still yields a point with an empty connector
     * list.
     */
    public ArrayList<ChargingPoint> getChargingPointsDetails() {
        ArrayList<ChargingPoint> chargingPoints = new ArrayList<>();
        if (isQrScanningFlow || locationsItem == null || selectedStationItem == null || selectedStationItem.getEVSEs() == null || selectedStationItem.getEVSEs().isEmpty()) {
            return chargingPoints;
        }
        Integer power;
        String connectorFormat;
        for (EVSEsItem chargingPointItem : selectedStationItem.getEVSEs()) {
            ArrayList<ConnectorType> connectorTypes = new ArrayList<>();
            Availability availability = chargingPointItem.getAvailability();
            List<ConnectorsItem> connectors = chargingPointItem.getConnectors();
            if (connectors != null && !connectors.isEmpty()) {
                for (ConnectorsItem connectorsItem : connectors) {
                    // Reset for each connector, so a missing level gives 0 instead of the previous
                    // connector's value.
                    power = 0;
                    if (connectorsItem.getMaxConnectorPowerLevel() != null) {
                        power = connectorsItem.getMaxConnectorPowerLevel();
                    }
                    connectorFormat = connectorsItem.getConnectorFormat();
                    if (StringsUtil.isNullOrEmpty(connectorFormat) || !connectorFormat.equalsIgnoreCase(ConnectorResourceMapper.ConnectorFormat.ATTACHED.toString())) {
                        connectorFormat = ConnectorResourceMapper.ConnectorFormat.NOTATTACHED.toString();
                    }
                    connectorTypes.add(new ConnectorType(-1, connectorsItem.getConnectorType(), power, connectorFormat, connectorsItem.isMatchesVehicleSocket()));
                }
            }
            chargingPoints.add(new ChargingPoint(chargingPointItem.getCpoEvseId(), connectorTypes, true, availability, chargingPointItem.getCpoEvseId()));
        }
        return chargingPoints;
    }

    /**
     * Outside the QR flow, returns the station's own capability list. In the QR flow it returns a
     * new list holding only REMOTE, so stopChargingSession, isChargeStationHasNoRemoteAccess and
     * updateChargingSessionStatus treat a scanned station as remote-capable. Otherwise it returns
     * an empty list, and it never returns null.
     */
    public List getChargingStationCapabilityEnum() {
        List<String> capabilityEnums = new ArrayList<>();
        if (!isQrScanningFlow && locationsItem != null && selectedStationItem !=null && selectedStationItem.getCapabilities() != null && !selectedStationItem.getCapabilities().isEmpty()) {
            capabilityEnums = selectedStationItem.getCapabilities();
        } else if (isQrScanningFlow) {
            capabilityEnums = getAndAddRemoteCapabilityForQrFlow(capabilityEnums);
        }
        return capabilityEnums;
    }

    /**
     * The only caller here passes a freshly created list, so the null branch does not apply to it.
     */
    private List<String> getAndAddRemoteCapabilityForQrFlow(List<String> capabilityEnums) {
        if (capabilityEnums == null) {
            return null;
        }
        capabilityEnums.add("REMOTE");
        return capabilityEnums;
    }

    /**
     * Joins the display labels with ", " and then cuts the final two characters to drop the
     * trailing separator. An empty label is appended without a separator. Example: [RFID, REMOTE]
     * becomes "<rfid>, <remote>, " and then "<rfid>, <remote>". This getter does not check the QR
     * flag.
     */
    public String getChargingStationCapabilityFormattedString() {
        String formattedString = "";
        if (locationsItem != null && selectedStationItem != null
                && selectedStationItem.getCapabilities() != null
                && !selectedStationItem.getCapabilities().isEmpty()) {
            StringBuilder capabilities = new StringBuilder();
            for (String capability : selectedStationItem.getCapabilities()) {
                String capabilityDisplayName = getCapabilitiesToDisplay(capability);
                capabilities.append(capabilityDisplayName)
                        .append(StringsUtil.isNullOrEmpty(capabilityDisplayName) ?
                                "" :
                                ", ");
            }
            formattedString = capabilities.toString();
            formattedString = formattedString.substring(0, formattedString.length() - 2);
        }
        return formattedString;
    }

    /**
     * Maps a capability code to a localized label. Codes not in the switch get the unknown label,
     * while null or empty input gives an empty string, which the caller treats as no entry.
     */
    private String getCapabilitiesToDisplay(String capability) {
        if (StringsUtil.isNullOrEmpty(capability)) {
            return "";
        }
        int resId = R.string.Ev_Emsp_Unknown;
        switch (capability) {
            case "RESERVABLE":
                resId = R.string.Ev_Emsp_Reservable;
                break;
            case "RFID":
                resId = R.string.Ev_Emsp_RFID;
                break;
            case "PARKNCHARGE":
                resId = R.string.Ev_Emsp_Parking_Charges;
                break;
            case "REMOTE":
                resId = R.string.Ev_Emsp_Remote;
                break;
            case "UNLOCK_CAPABLE":
                resId = R.string.Ev_Emsp_Unlock_Capable;
                break;
            case "CREDIT_CARD":
                resId = R.string.Ev_Emsp_Credit_Card;
                break;
            case "UNMAPPED":
                resId = R.string.Ev_Emsp_Unmapped;
                break;
            case "NOAUTHENTICATION":
                resId = R.string.Ev_Emsp_No_Authentication;
                break;
            case "DIRECT":
                resId = R.string.Ev_Emsp_Direct;
                break;
            case "ISO_15118":
                resId = R.string.Ev_Emsp_ISO_15118;
                break;
            case "REMOTE_START_CAPABLE":
                resId = R.string.Ev_Emsp_Remote_Start_Capable;
                break;
        }
        return context.getString(resId);
    }

    /**
     * Raw provider name used for routing decisions, with the literal UNKNOWN as fallback. Unlike
     * getContentProvider, an empty provider on the location is returned as it is rather than
     * replaced.
     */
    public String getChargingStationContentProvider() {
        if (isQrScanningFlow) {
            return StringsUtil.isNullOrEmpty(providerNameForQrScanning) ? "UNKNOWN" : providerNameForQrScanning;
        } else if (locationsItem != null && locationsItem.getContentProvider() != null) {
            return locationsItem.getContentProvider();
        }
        return "UNKNOWN";
    }

    /**
     * @return Gets the Payment methods of the charging station to be displayed.
     */
    public String getChargingStationPaymentMethod() {
        // A missing location gives the unknown label, but a location with no payment methods gives
        // an empty string.
        if (locationsItem == null) {
            return context.getString(R.string.Ev_Emsp_Unknown);
        }
        String paymentMethod = "";
        List<String> paymentMethods = locationsItem.getPaymentMethods();
        if (paymentMethods != null && !paymentMethods.isEmpty()) {
            StringBuilder methods = new StringBuilder();
            // Every method appends a label and a separator, so removing the last two characters
            // strips exactly the final ", ".
            for (String method : paymentMethods) {
                methods.append(getPaymentMethodToDisplay(method)).append(", ");
            }
            paymentMethod = methods.toString();
            paymentMethod = paymentMethod.substring(0, paymentMethod.length() - 2);
        }
        return paymentMethod;
    }

    /**
     * Codes not in the switch get the unknown label. The method must not be null, because a switch
     * on a null String throws NullPointerException.
     */
    private String getPaymentMethodToDisplay(String method) {
        int resId = R.string.Ev_Emsp_Unknown;
        switch (method) {
            case "CONTRACT":
                resId = R.string.Ev_Emsp_Contract;
                break;
            case "MOBILE":
                resId = R.string.Ev_Emsp_Mobile;
                break;
            case "NOPAYMENT":
                resId = R.string.Ev_Emsp_No_Payment;
                break;
            case "DIRECT":
                resId = R.string.Ev_Emsp_Direct;
                break;
            case "UNMAPPED":
                resId = R.string.Ev_Emsp_Unmapped;
                break;
        }
        return context.getString(resId);
    }

    /**
     * @return Returns the accessType of the charging station.
     * If not null else returns "UNKNOWN".
     */
    public String getChargingStationsAccessType() {
        return !(locationsItem == null || locationsItem.getAccessType() == null) ? locationsItem.getAccessType() : "UNKNOWN";
    }

    /**
     * @return Returns the address of the selected charging station, if present,
     * else returns the address of the location.
     */
    public String getChargingStationsDetailsAddress() {
        // The station's own address is used only when at least one of street, zip code, city or
        // country code is set. An address with all four null falls back to the location-level
        // address.
        if (locationsItem != null && selectedStationItem != null && selectedStationItem.getAddressGeoLocation() != null
                && selectedStationItem.getAddressGeoLocation().getAddress() != null) {
            Address address = selectedStationItem.getAddressGeoLocation().getAddress();
            if (address.getStreet() == null && address.getZipCode() == null && address.getCity() == null && address.getCountryCode() == null) {
                return getLocationAddress();
            }
            return AddressUtil.buildLocationAddress(context, address);
        }
        return getLocationAddress();
    }

    /**
     * Reads through getChargingStationCapabilityEnum, so the QR flow always counts as
     * remote-capable and a station with missing capability data counts as having no remote access.
     */
    public boolean isChargeStationHasNoRemoteAccess() {
        List<String> capabilities = getChargingStationCapabilityEnum();
        return !capabilities.contains("REMOTE") && !capabilities.contains("REMOTE_START_CAPABLE");
    }

    /**
     * Method to group the sorted connectors into pairs.
     *
     * @param emspConnectors contain available list of connectors
     * @return ArrayList containing list of connector details.
     */
    public ArrayList<ConnectorDetail> getConnectorDetails(HashMap<String, com.ixtatia.mbevcorekit.model.EmspConnectorDetail> emspConnectors) {

        // Sorts the grouped connectors and splits them into ConnectorDetail rows of
        // CONNECTORPAIRSIZE each, with the last row possibly shorter. Example: with a row size of
        // 2, five connectors give rows of 2, 2 and 1.
        ArrayList<ConnectorDetail> connectorDetails = new ArrayList<>();
        List<com.ixtatia.mbevcorekit.model.EmspConnectorDetail> connectorList = ConnectorResourceMapper.getSortedEmspConnectorDetail(emspConnectors);
        if (connectorList.isEmpty()) {
            return connectorDetails;
        }

        ConnectorDetail connectorDetail = null;
        ArrayList<com.ixtatia.mbevcorekit.model.EmspConnectorDetail> emspConnectorDetail = null;
        int validConnectorNum = 0;
        for (com.ixtatia.mbevcorekit.model.EmspConnectorDetail connector : connectorList) {
            if (validConnectorNum < CONNECTORPAIRSIZE) {
                // A zero counter marks the start of a row, so a new ConnectorDetail and its
                // backing list are created and added before filling begins.
                if (validConnectorNum == 0) {
                    connectorDetail = new ConnectorDetail();
                    connectorDetails.add(connectorDetail);
                    emspConnectorDetail = new ArrayList<>();
                    connectorDetail.setEmspConnectorDetails(emspConnectorDetail);
                }
                validConnectorNum++;
                emspConnectorDetail.add(connector);
                // Reset after a full row so that the next connector opens a new one.
                if (validConnectorNum == CONNECTORPAIRSIZE) {
                    validConnectorNum = 0;
                }
            } else {
                return connectorDetails;
            }
        }
        return connectorDetails;
    }

    /**
     * Method to return HashMap containing connector type as key and
     * required data for display.
     *
     * @return HashMap of connector type as key.
     */
    public HashMap<String, com.ixtatia.mbevcorekit.model.EmspConnectorDetail> getConnectorDetails() {
        // Groups the connectors of all EVSEs by mapped type, built from the connector type joined
        // by "_" to the attached or not-attached format, so identical plugs on different EVSEs
        // share one entry whose counts grow per connector. Power becomes the raw level divided by
        // 1000, so 22000 gives 22.0. For a repeated type, power and availability are overwritten
        // by the latest EVSE rather than combined. Null EVSEs, null connectors and connectors with
        // no type are skipped.
        HashMap<String, com.ixtatia.mbevcorekit.model.EmspConnectorDetail> emspConnectors = new HashMap<>();
        if (locationsItem != null && selectedStationItem != null && selectedStationItem.getEVSEs() != null && !selectedStationItem.getEVSEs().isEmpty()) {
            for (EVSEsItem chargingPointItem : selectedStationItem.getEVSEs()) {
                if (chargingPointItem == null || chargingPointItem.getConnectors() == null || chargingPointItem.getConnectors().isEmpty()) {
                    continue;
                }
                for (ConnectorsItem connectorsItem : chargingPointItem.getConnectors()) {
                    if (connectorsItem == null || StringsUtil.isNullOrEmpty(connectorsItem.getConnectorType())) {
                        continue;
                    }
                    String connectorFormat = connectorsItem.getConnectorFormat();
                    if (StringsUtil.isNullOrEmpty(connectorFormat) || !connectorFormat.equalsIgnoreCase(ConnectorResourceMapper.ConnectorFormat.ATTACHED.toString())) {
                        connectorFormat = ConnectorResourceMapper.ConnectorFormat.NOTATTACHED.toString();
                    }
                    // The map key is ConnectorResourceMapper's result for the joined type and
                    // format, not the raw string itself.
                    String mappedConnectorType = getConnectorType(connectorsItem.getConnectorType() + "_" + connectorFormat);
                    Double power = 0.0;
                    if (connectorsItem.getMaxConnectorPowerLevel() != null) {
                        power = connectorsItem.getMaxConnectorPowerLevel() / 1000.0;
                    }
                    com.ixtatia.mbevcorekit.model.EmspConnectorDetail emspConnectorDetail;
                    if (!emspConnectors.containsKey(mappedConnectorType)) {
                        // The first time a type is seen, a new detail is built and passed through
                        // getEmspConnectorDetail, which counts it once.
                        emspConnectorDetail = getEmspConnectorDetail(new com.ixtatia.mbevcorekit.model.EmspConnectorDetail(connectorFormat, connectorsItem.getConnectorType(), chargingPointItem.getCpoEvseId(), chargingPointItem.getEmspEvseId(), power, chargingPointItem.getAvailability(), connectorsItem.isMatchesVehicleSocket()), chargingPointItem);
                    } else {
                        // Later occurrences reuse the same object, so the put below writes the
                        // same instance back under the same key.
                        emspConnectorDetail = emspConnectors.get(mappedConnectorType);
                        emspConnectorDetail.setMaxPower(power);
                        emspConnectorDetail.setAvailability(chargingPointItem.getAvailability());
                        emspConnectorDetail = getEmspConnectorDetail(emspConnectorDetail, chargingPointItem);
                    }
                    emspConnectors.put(mappedConnectorType, emspConnectorDetail);
                }
            }
        }
        return emspConnectors;
    }

    /**
     * Display version of the provider name: a localized unknown name replaces a missing or empty
     * value. The remote-start request and the unlock message also derive from it.
     */
    public String getContentProvider() {
        String providerName;

        if (isQrScanningFlow) {
            providerName = StringsUtil.isNullOrEmpty(providerNameForQrScanning) ? context.getString(R.string.Ev_Emsp_Unknown_Name) : providerNameForQrScanning;
        } else {
            providerName = (locationsItem == null || StringsUtil.isNullOrEmpty(locationsItem.getContentProvider())) ? context.getString(R.string.Ev_Emsp_Unknown_Name) : locationsItem.getContentProvider();
        }
        return providerName;
    }

    public String getLocationId() {
        String locationId;
        // A missing id returns the localized unknown name, so callers may receive display text
        // instead of an id.
        locationId = (locationsItem == null || StringsUtil.isNullOrEmpty(locationsItem.getLocationId())) ? context.getString(R.string.Ev_Emsp_Unknown_Name) : locationsItem.getLocationId();
        return locationId;
    }

    public List<EVSEsItem> getEVSEItemList() {
        // Null when no station is selected; otherwise whatever list the station holds, which may
        // also be null or empty.
        return selectedStationItem == null ? null : selectedStationItem.getEVSEs();
    }


    public String getCpoName() {
        return locationsItem == null || StringsUtil.isNullOrEmpty(locationsItem.getCpoName()) ? "" : locationsItem.getCpoName();
    }

    /**
     * Returns opening time details.
     *
     * @return Returns regular opening details of the selected station, if its opening time
     * is not null, else returns an empty list.
     */
    public List<RegularOpening> getRegularOpeningHrs() {
        // Requires selectedStationItem to be set. Only a missing opening-time block becomes an
        // empty list; the inner list is returned exactly as the station provides it.
        if (selectedStationItem.getOpeningTime() == null) {
            return new ArrayList<>();
        } else {
            return selectedStationItem.getOpeningTime().getRegularOpening();
        }
    }

    /**
     * @return Returns opening time details.
     * @link ExceptionalOpening
     */
    public List<ExceptionalOpening> getExceptionalOpeningHrs() {
        // Same rule as getRegularOpeningHrs: the station must be set, and only a missing
        // opening-time block gives an empty list.
        if (selectedStationItem.getOpeningTime() == null) {
            return new ArrayList<>();
        } else {
            return selectedStationItem.getOpeningTime().getExceptionalOpening();
        }
    }

    /**
     * @return Returns opening time details.
     * @link ExceptionalClosing
     */
    public List<ExceptionalClosing> getExceptionalClosingHrs() {
        // Same rule as getRegularOpeningHrs, applied to exceptional closings.
        if (selectedStationItem.getOpeningTime() == null) {
            return new ArrayList<>();
        } else {
            return selectedStationItem.getOpeningTime().getExceptionalClosing();
        }
    }

    public List<Contact> getProviderContactDetails() {
        // Station contacts take precedence. An absent or empty station list falls back to the
        // location's contacts, which may be null, and both items must be set.
        if(selectedStationItem.getContactList() != null && !selectedStationItem.getContactList().isEmpty()){
            return selectedStationItem.getContactList();
        }
        return locationsItem.getContactList();
    }

    public List<String> getSurroundingInfoList() {
        // Returns null, not an empty list, when there is nothing to show.
        if (locationsItem != null && locationsItem.getSurroundingInfoList() != null &&
                !locationsItem.getSurroundingInfoList().isEmpty()) {
            return locationsItem.getSurroundingInfoList();
        }
        return null;
    }

    /**
     * Builds an EvCoreSendToCarLocationDetail and hands it to the send-to-car listener. The
     * station's own address and coordinates are used when present; otherwise the location's
     * POI-type or first address is used. Any exception while building is reported through
     * onSend2CarError, as is the case with no address at all. The method returns silently when the
     * listener, the location or the station is missing.
     */
    public void sendAddressToCar() {
        if(evCoreSendToCarEventListener == null || locationsItem == null || selectedStationItem == null) {
            return;
        }


        if (selectedStationItem.getAddressGeoLocation() != null && selectedStationItem.getAddressGeoLocation().getAddress() != null) {

            try {
                // The display line comes from getAddressDetailAddress, which may choose a
                // different source than the structured fields below, such as the location address
                // when the station address formats to empty text.
                String addressDetailAddress = getAddressDetailAddress();
                Address address = selectedStationItem.getAddressGeoLocation().getAddress();
                // Null parts become empty strings, so the structured address carries no nulls.
                String street = (address.getStreet() == null)? "" : address.getStreet();
                String zipcode = (address.getZipCode() == null)? "" : address.getZipCode();
                String city = (address.getCity() == null)? "" : address.getCity();
                String housenumber = (address.getHouseNumber() == null)? "" : address.getHouseNumber();
                EvCoreStreetAddress addressFormatted = new EvCoreStreetAddress(street,
                        housenumber, city, zipcode);
                EvCoreSendToCarLocationDetail locationDetail = new EvCoreSendToCarLocationDetail(addressDetailAddress,
                        selectedStationItem.getAddressGeoLocation().getGeoLocation().getLatitude(),
                        selectedStationItem.getAddressGeoLocation().getGeoLocation().getLongitude(),
                        addressFormatted);
                evCoreSendToCarEventListener.onSendToCarClick(locationDetail);
            } catch (Exception e) {
                if(evCoreSendToCarEventListener == null) {
                    return;
                }
                evCoreSendToCarEventListener.onSend2CarError(AppResources
                        .getString(R.string.SendToCar_Failure_Title_Android));
            }

        } else if (locationsItem.getAddressGeoLocations() != null && !locationsItem.getAddressGeoLocations().isEmpty() && locationsItem.getAddressGeoLocations().get(0) != null) {

            // Falls back to the location. The check requires a non-null first entry, but the data
            // is then read from the entry chosen by getPoiTypeAddressGeoLocationItem, which picks
            // a POI-type entry before defaulting to the first one.
            try {
                String addressDetailAddress = getAddressDetailAddress();
                AddressGeoLocationsItem poiAddressGeoLocation = getPoiTypeAddressGeoLocationItem();
                Address address = poiAddressGeoLocation.getAddress();
                String street = (address.getStreet() == null) ? "" : address.getStreet();
                String zipcode = (address.getZipCode() == null) ? "" : address.getZipCode();
                String city = (address.getCity() == null) ? "" : address.getCity();
                String houseNumber = (address.getHouseNumber() == null) ? "" : address.getHouseNumber();
                EvCoreStreetAddress addressFormatted = new EvCoreStreetAddress(street,
                        houseNumber, city, zipcode);
                EvCoreSendToCarLocationDetail locationDetail = new EvCoreSendToCarLocationDetail(addressDetailAddress,
                        poiAddressGeoLocation.getGeoLocation().getLatitude(),
                        poiAddressGeoLocation.getGeoLocation().getLongitude(),
                        addressFormatted);
                evCoreSendToCarEventListener.onSendToCarClick(locationDetail);
            } catch (Exception e) {
                if(evCoreSendToCarEventListener == null) {
                    return;
                }
                evCoreSendToCarEventListener.onSend2CarError(AppResources
                        .getString(R.string.SendToCar_Failure_Title_Android));
            }
        }else{
            // Neither the station nor the location has an address to send, so failure is reported.
            if(evCoreSendToCarEventListener == null) {
                return;
            }
            evCoreSendToCarEventListener.onSend2CarError(AppResources
                    .getString(R.string.SendToCar_Failure_Title_Android));
        }
    }

    /**
     * Used only on the unpaid-bills start path. It writes battery power 0 and -1 for both state of
     * charge and electric range to the stored vehicle readings before the start.
     */
    private void resetRealTimeDataInPreference() {
        if(context == null) {
            return;
        }
        EvEmspPreferences appPreferences = EvEmspPreferences.getInstance(context);
        appPreferences.setCompositeVehicleBatteryPower(0.0f);
        appPreferences.setCompositeVehicleCurrentSoc(-1);
        appPreferences.setCompositeVehicleElectricRange(-1L);
    }

    /**
     * Persists the station id so that code reading EvEmspPreferences sees the current station. A
     * null station leaves the stored id unchanged.
     */
    private void saveStationIdInPreference(StationsItem selectedStationItem) {
        if(selectedStationItem == null || context == null) {
            return;
        }
        EvEmspPreferences.getInstance(context).setStationId(selectedStationItem.getStationId());
    }

    /**
     * Mirrors sessionId into preferences. Unlike the unpaid-bills id, null or empty values are
     * written too.
     */
    private void saveSessionIdInPreference(String sessionId) {
        if(context == null) {
            return;
        }
        EvEmspPreferences.getInstance(context).setSessionId(sessionId);
    }

    /**
     * A null or empty id is not stored, so any earlier value stays in place.
     */
    private void saveUnPaidBillsSessionIdInPreference(String sessionId) {
        if(StringsUtil.isNullOrEmpty(sessionId)) {
            return;
        }
        EvEmspPreferences.getInstance(context).setUnPaidBillsSessionId(sessionId);
    }

    /**
     * Divides by 1000 and formats with at most one decimal place, using DecimalFormat's default
     * HALF_EVEN rounding and the default locale's decimal separator. Example: 1234.0 gives "1.2",
     * and exactly 0 gives the no-data text. A null argument fails when it is unboxed.
     */
    public String getDistance(Double distance) {
        DecimalFormat format = new DecimalFormat("#.#");
        if (distance == 0) {
            return context.getString(R.string.Global_NoData);
        } else {
            distance /= 1000;
            return format.format(distance);
        }
    }

    public List<StationsItem> getListOfStations() {
        // Requires locationsItem to be set.
        return locationsItem.getStations();
    }

    public boolean getIsAvailable(Availability availability) {
        boolean returnStatus = false;
        // Case-insensitive match on the status; the availability argument must not be null.
        if ("AVAILABLE".equalsIgnoreCase(availability.getStatus())) {
            returnStatus = true;
        }
        return returnStatus;
    }

    public boolean getIsInvalid(Availability availability) {
        boolean returnStatus = false;
        // Same rule as getIsAvailable, checking for INVALID.
        if ("INVALID".equalsIgnoreCase(availability.getStatus())) {
            returnStatus = true;
        }
        return returnStatus;
    }

    /**
     * Every call adds one to the total count, even when availability or status is missing. A
     * status that is not exactly the name of an AvailabilityEnum constant is read as UNKNOWN.
     */
    public com.ixtatia.mbevcorekit.model.EmspConnectorDetail getEmspConnectorDetail(com.ixtatia.mbevcorekit.model.EmspConnectorDetail emspConnectorDetail, EVSEsItem chargingPointItem) {
        // The total is counted first, so an EVSE with a missing or empty status still raises it
        // without adding to any bucket.
        emspConnectorDetail.increaseTotalCountByOne();
        if(chargingPointItem != null && chargingPointItem.getAvailability() != null){
            if (StringsUtil.isNullOrEmpty(chargingPointItem.getAvailability().getStatus())){
                return emspConnectorDetail;
            }
            // AVAILABLE raises the available count. OFFLINE, STATIC and UNKNOWN mark the whole
            // entry invalid without counting, and the other listed states count as occupied.
            // Example: three EVSEs with AVAILABLE, CHARGING and OFFLINE give a total of 3,
            // available 1, occupied 1, and the invalid flag set.
            switch (PoiUtils.parseAvailability(chargingPointItem.getAvailability().getStatus())) {
                case AVAILABLE:
                    emspConnectorDetail.increaseAvailableCountByOne();
                    break;
                case OFFLINE:
                case STATIC:
                case UNKNOWN:
                    emspConnectorDetail.setIsInvalid(true);
                    break;
                case BLOCKED:
                case CHARGING:
                case INVALID:
                case OUTOFORDER:
                case PLANNED:
                case REMOVED:
                case RESERVED:
                case UNMAPPED:
                    emspConnectorDetail.increaseOccupiedCountByOne();
                    break;
            }
        }
        return emspConnectorDetail;
    }

    public String getStationId() {
        String stationId;
        // The remote start sends this value as the EVSE id, so a missing station id sends the
        // localized unknown name.
        stationId = (selectedStationItem == null || StringsUtil.isNullOrEmpty(selectedStationItem.getStationId())) ?
                context.getString(R.string.Ev_Emsp_Unknown_Name) : selectedStationItem.getStationId();
        return stationId;
    }

    /**
     * Prefers the station's name in the device language, or its first name, and then the
     * location's POI name. Only the branch where the station has an empty language list replaces
     * an empty location name with the localized unknown name; the other branches may return an
     * empty string.
     */
    public String getStationName() {
        String stationName = "";
        if (selectedStationItem != null && selectedStationItem.getAddressGeoLocation() != null &&
                selectedStationItem.getAddressGeoLocation().getLanguageItemList() != null) {
            List<LanguageItem> languageItemList = selectedStationItem.getAddressGeoLocation().getLanguageItemList();
            if(!languageItemList.isEmpty()){
                stationName = getNameFromLanguageList(languageItemList);
                return StringsUtil.isNullOrEmpty(stationName) ? getLocationLevelName() : stationName;
            }
            stationName = getLocationLevelName();
            return StringsUtil.isNullOrEmpty(stationName) ? context.getString(R.string.Ev_Emsp_Unknown_Name) : stationName;
        }
        return getLocationLevelName();
    }



    public String getTimezone() {
        // Empty without a location; otherwise the location's value as it is. The region checks
        // compare it with the time zone constants.
        if (locationsItem == null) {
            return "";
        }
        return locationsItem.getTimeZone();
    }

    public boolean getisOpenTwentyFourSeven() {
        if (selectedStationItem == null) {
            return false;
        }
        return selectedStationItem.isTwentyfourseven();
    }

    /**
     * Initialize with provider name for the QR Scanning flow.
     */
    public void initializeForQrScanning(String providerNameForQrScanning) {
        // Does not set isQrScanningFlow. setIsQrScanningFlow must also be called before the
        // getters use this name.
        this.providerNameForQrScanning = providerNameForQrScanning;
    }

    public boolean isChargingStarted() {
        return isChargingStarted;
    }

    public boolean isEmspEnabled() {
        return isEmspEnabled;
    }

    public boolean isRestrictedAccess() {
        // Exact, case-sensitive comparison, unlike the status checks elsewhere in this class.
        return "RESTRICTED".equals(getChargingStationsAccessType());
    }

    public boolean isSend2CarEnabled() {
        return isSend2CarEnabled;
    }

    /**
     *
     * @param activeSession The current running session details from the response received from
     *                      get ActiveSession API call.
     */
    public void setActiveSessionBasedOnProvider(ChargingStatus activeSession) {
        // A null or non-SUCCESS response is ignored and the current button state is kept. A
        // SUCCESS response whose first session lacks an id, a provider or a status resets the
        // state to not charging.
        if(activeSession == null || !"SUCCESS".equalsIgnoreCase(activeSession.getResponseStatus())) {
            return;
        }
        if(activeSession.getActiveSession() == null || activeSession.getActiveSession().isEmpty()
            || activeSession.getActiveSession().get(0) == null ||  activeSession.getActiveSession().get(0).getSessionId() == null
            || activeSession.getActiveSession().get(0).getProviderId() == null
                || activeSession.getActiveSession().get(0).getStatus() == null) {
            updateChargingSessionStatus(false);
            return;
        }
        setChargingStatus(activeSession);
    }

    private void setChargingStatus(ChargingStatus activeSession) {
        // Only the first active session is considered. "active" and "charging complete" both count
        // as running and store that session's id. "ready" only shows the authenticating state and
        // leaves isChargingStarted as it is, and any other status counts as stopped.
        String sessionStatus = activeSession.getActiveSession().get(0).getStatus();
        if ("active".equalsIgnoreCase(sessionStatus) || "charging complete".equalsIgnoreCase(sessionStatus)) {
            setSessionId(activeSession.getActiveSession().get(0).getSessionId());
            updateChargingSessionStatus(true);
        } else if ("ready".equalsIgnoreCase(sessionStatus)) {
            updateAuthenticatingStatus(true);
        } else {
            updateChargingSessionStatus(false);
        }
    }

    /**
     * Method to set IEvCoreSendToCarEventListener to VM.
     *
     * @param evCoreSendToCarEventListener IEvCoreSendToCarEventListener instance from app.
     */
    public void setIEvCoreSendToCarEventListener(IEvCoreSendToCarEventListener evCoreSendToCarEventListener) {
        this.evCoreSendToCarEventListener = evCoreSendToCarEventListener;
    }

    public void setIEvCoreActivityLifecycleListener(IEvCoreActivityLifecycleListener evCoreActivityLifecycleListener){
        this.evCoreActivityLifecycleListener = evCoreActivityLifecycleListener;
    }

    public void updateAuthenticatingStatus(boolean isAuthenticating){
        if (evCspChargingDetailsListener != null ){
            evCspChargingDetailsListener.onChargingSessionAuthenticating(isAuthenticating);
        }
    }

    /**
     * Method to set EvEmspInfoClickedListener to VM.
     *
     * @param evEmspInfoClickedListener EvEmspInfoClickedListener instance from app.
     */
    public void setEvEmspInfoClickedListener(IEvEmspInfoClickedListener evEmspInfoClickedListener) {
        this.evEmspInfoClickedListener = evEmspInfoClickedListener;
    }

    /**
     * Sets StationsItem based on station selected.
     *
     * @param selectedStationItem station details.
     */
    public void setSelectedStationItem(StationsItem selectedStationItem) {
        // Also persists the station id. A null station clears the field but is not written to
        // preferences.
        this.selectedStationItem = selectedStationItem;
        saveStationIdInPreference(selectedStationItem);
    }

    /**
     * @return the id of the running charge session, as last set.
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Sets session id for running charge session.
     *
     * @param sessionId session id.
     */
    public void setSessionId(String sessionId) {
        // Each change is mirrored into preferences through saveSessionIdInPreference.
        this.sessionId = sessionId;
        saveSessionIdInPreference(sessionId);
    }

    public void setIsQrScanningFlow(boolean isQrScanningFlow) {
        // updateData resets this to false, so for a QR flow it must be called after any
        // updateData.
        this.isQrScanningFlow = isQrScanningFlow;
    }

    public void setISendConnectorInformation(ISendConnectorInformation connectorInformation) {
        // Several start and stop steps return early or skip their work while this is null.
        this.sendConnectorInformation = connectorInformation;
    }

    /**
     * Sets LocationsItem, Updates the charging station list if there are multiple Stations.
     * Sets the selected StationItem to be displayed.
     *
     * @param locationsItem Based on the data received, single station data is displayed or
     *                      multiple list of Stations.
     */
    public void updateData(LocationsItem locationsItem) {
        // A null location, or one without stations, is ignored and the previous data is kept. With
        // several stations the listener receives the list to choose from; a single station becomes
        // the selection at once and is persisted. In both cases pending unpaid-bills subscriptions
        // are cleared at the end.
        if (locationsItem == null || locationsItem.getStations() == null || locationsItem.getStations().isEmpty()) {
            return;
        }
        this.locationsItem = locationsItem;
        // Loading a location always leaves QR mode.
        this.isQrScanningFlow = false;
        if (locationsItem.getStations().size() > 1) {
            if (evCspChargingDetailsListener != null) {
                evCspChargingDetailsListener.onUpdateStationList(locationsItem.getStations());
            }
        } else {
            this.selectedStationItem = locationsItem.getStations().get(0);
            saveStationIdInPreference(selectedStationItem);
            if (evCspChargingDetailsListener != null) {
                evCspChargingDetailsListener.onDataUpdated();
            }
        }
        if(unpaidBillsPresenter != null) {
            unpaidBillsPresenter.clearAllSubscriptions();
        }
    }

    public void updateDistance(String distance) {
        if(evCspChargingDetailsListener != null) {
            evCspChargingDetailsListener.onDistanceUpdate(distance);
        }
    }

    public void updateTime(String time) {
        // A null time is dropped before it reaches the listener.
        if (time == null) return;
        if(evCspChargingDetailsListener != null) {
            evCspChargingDetailsListener.onTimeUpdate(time);
        }
    }

    public void updateResidualVolume(ResidualVolumeData residualVolume){
        // Unlike the guarded update methods, this one requires the details listener to be set.
        evCspChargingDetailsListener.onResidualVolumeUpdated(residualVolume);
    }

    public void updateEstimatedCost(EstimatedCostResponse estimatedCost){
        // Requires the details listener to be set.
        evCspChargingDetailsListener.onEstimatedCostUpdated(estimatedCost);
    }

    public void updatePersonalTariff(PersonalTariffData tariff){
        // Only the first tariff datum is used. Each pricing model whose category matches GENERAL,
        // ENERGY, PARKING or SERVICE, ignoring case, is forwarded with its tariff list and the
        // datum's currency; incomplete or unrecognized models are skipped.
        // onPersonalTariffDataUpdated fires after the loop even if no model was forwarded, while a
        // missing datum or empty model list fires the error callback instead.
        if (tariff == null || tariff.getData() == null || tariff.getData().isEmpty()) {
            notifyOnPersonalTariffError();
            return;
        }
        PersonalTariffDatum personalTariffDatum = tariff.getData().get(0);
        if(personalTariffDatum == null || personalTariffDatum.getPricingModel() == null
                || personalTariffDatum.getPricingModel().isEmpty()){
            notifyOnPersonalTariffError();
            return;
        }
        PricingModel pricingModel;
        String currency = personalTariffDatum.getCurrency();
        Iterator<PricingModel> iterator = personalTariffDatum.getPricingModel().iterator();
        while (iterator.hasNext()) {
            // Reset on every pass so that a skipped model cannot reuse the previous category.
            PersonalTariffData.PricingModelEnum pricingEnum = null;
            pricingModel = iterator.next();
            if(pricingModel == null || StringsUtil.isNullOrEmpty(pricingModel.getPriceTariffCategory())
                    || pricingModel.getTariffDataList() == null || pricingModel.getTariffDataList().isEmpty()) {
                continue;
            }
            if(PersonalTariffData.PricingModelEnum.GENERAL.getValue().equalsIgnoreCase(pricingModel.getPriceTariffCategory())){
                pricingEnum = PersonalTariffData.PricingModelEnum.GENERAL;
            }else if(PersonalTariffData.PricingModelEnum.ENERGY.getValue().equalsIgnoreCase(pricingModel.getPriceTariffCategory())){
                pricingEnum = PersonalTariffData.PricingModelEnum.ENERGY;
            }else if(PersonalTariffData.PricingModelEnum.PARKING.getValue().equalsIgnoreCase(pricingModel.getPriceTariffCategory())){
                pricingEnum = PersonalTariffData.PricingModelEnum.PARKING;
            }else if(PersonalTariffData.PricingModelEnum.SERVICE.getValue().equalsIgnoreCase(pricingModel.getPriceTariffCategory())){
                pricingEnum = PersonalTariffData.PricingModelEnum.SERVICE;
            }else{
                continue;
            }
            updatePersonalTariff(pricingEnum,pricingModel.getTariffDataList(),currency);
        }
        if (evCspChargingDetailsListener != null){
            evCspChargingDetailsListener.onPersonalTariffDataUpdated();
        }
    }

    public void notifyOnPersonalTariffError() {
        if (evCspChargingDetailsListener == null) {
            return;
        }
        evCspChargingDetailsListener.onPersonalTariffError();
    }


    private void updatePersonalTariff(PersonalTariffData.PricingModelEnum pmEnum, List<TariffData> tariffDataList, String currency) {
        // Sends one category to its listener callback. The caller passes only the four matched
        // values, and the listener must be set.
        switch (pmEnum){
            case GENERAL:
                evCspChargingDetailsListener.onGeneralCostUpdated(tariffDataList,currency);
                break;
            case ENERGY:
                evCspChargingDetailsListener.onEnergyCostUpdated(tariffDataList,currency);
                break;
            case PARKING:
                evCspChargingDetailsListener.onParkingCostUpdated(tariffDataList,currency);
                break;
            case SERVICE:
                evCspChargingDetailsListener.onServicePriceUpdate(tariffDataList,currency);
                break;
        }
    }

    /**
     * Starts charging depending on the content provider of the charging station.
     */
    private void handleStartChargingAction() {
        // Three paths. For the first provider checked, a station whose authentication type is not
        // CPO_EVSE_ID starts remotely and polls. The second provider clears the stored vehicle
        // readings and checks for unpaid bills first. Every other case, including the first
        // provider with CPO_EVSE_ID authentication, goes straight to the EVSE choice. Routing uses
        // getChargingStationContentProvider, so a QR flow follows the scanned provider name.
        if ("ChargePoint".equalsIgnoreCase(getChargingStationContentProvider()) && !"CPO_EVSE_ID".equalsIgnoreCase(selectedStationItem.getAuthenticationType())) {
            //ChargePoint Integration
            if (sendConnectorInformation != null) {
                startChargeObjectCreationWithPolling();
            }
        }
        else if ("NAVINFO".equals(getChargingStationContentProvider())) {
            resetRealTimeDataInPreference();
            checkForUnpaidBillsFromServer();
        } else {
            checkForSingleEvseIdOrLaunchChargeActivity();
        }
    }

    public void stopChargingSession(){
        if(sendConnectorInformation == null) {
            return;
        }
        // A station listed as REMOTE_START_CAPABLE shows the cannot-stop-remotely notice instead
        // of stopping; other stations ask the connector listener to stop. The QR flow's list holds
        // only REMOTE, so it always stops directly.
        List<String> chargingStationCapabilityList = getChargingStationCapabilityEnum();
        if(chargingStationCapabilityList.contains("REMOTE_START_CAPABLE")) {
            showAlertDialogForNoStopCapable(true);
        } else {
            sendConnectorInformation.onStopCharging();
        }
    }

    public void startStopChargingSession(){
       // The single start/stop action reads isChargingStarted, which only
       // updateChargingSessionStatus changes.
       if(!isChargingStarted){
           handleStartChargingAction();
       } else {
           stopChargingSession();
       }

    }

    /**
     * Returns whether polling for the charging session is running.
     */
    public boolean getPollingStatus(){
        return isPollingStarted;
    }

    /**
     * Starts the charging session. Once the station is ready, the active session is polled
     * every two seconds until it is active or two and a half minutes have passed.
     *
     * @param emspStartCharge object with request parameters which is required to initiate the charge session.
     */
    public void startChargeWithPolling(final EmspStartCharge emspStartCharge) {
        // Requires sendConnectorInformation, appPreferences and handler, meaning the four-argument
        // constructor plus a registered connector listener. Only the first emitted response is
        // used.
        sendConnectorInformation.showLoadingSpinnerView();
        new EvEmspRetrofitFactory(appPreferences).getEvRetrofitClient(new EvEmspRequestInterceptor(appPreferences))
                .startChargingSession(appPreferences.getCurrentVin(), emspStartCharge.getStartCharging()).first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ChargingStatus>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        updateChargingSessionStatus(false);
                        sendConnectorInformation.hideLoadingSpinnerView();
                        // An unprocessable-entity HTTP status is passed to handleError together
                        // with the request's QR flag; any other failure shows a generic
                        // communication error.
                        if(e instanceof RetrofitError && ((RetrofitError) e).getResponse() != null
                                && ((RetrofitError) e).getResponse().getStatus() == Constants.HTTP_UNPROCESSABLE_ENTITY){
                            sendConnectorInformation.handleError(((RetrofitError) e), emspStartCharge.isQrCodeScan());
                        } else {
                            sendConnectorInformation.showErrorMessage(AppResources.getString(R.string.Ev_Emsp_Communication_Failed));
                        }
                    }

                    @Override
                    public void onNext(ChargingStatus chargingStatus) {
                        // READY means the station accepted the request but the session is not
                        // active yet. The authenticating state is shown, and PollingTask is posted
                        // to run at once. The startChargetime set here anchors the polling
                        // timeout.
                        if(chargingStatus != null && "READY".equalsIgnoreCase(chargingStatus.getStatus())) {
                            isPollingStarted = true;
                            startChargetime = System.currentTimeMillis();
                            sendConnectorInformation.hideLoadingSpinnerView();
                            sendConnectorInformation.showSuccessMessage(context.getString(R.string.Ev_Emsp_CPI_Station_Notification, String.valueOf(2)));
                            updateAuthenticatingStatus(true);
                            pollingTask = new PollingTask();
                            handler.post(pollingTask);
                        } else {
                            updateChargingSessionStatus(false);
                            sendConnectorInformation.hideLoadingSpinnerView();
                            sendConnectorInformation.showErrorMessage(AppResources.getString(R.string.Ev_Emsp_Communication_Failed));
                        }
                    }
                });
    }

    public void startChargeObjectCreationWithPolling() {
        // Builds the remote-start request from the first location address's country code, the
        // provider code derived from getContentProvider, the station id as the EVSE id and the
        // stored CIAM id, and marks it as not coming from a QR scan.
        EmspStartCharge emspStartCharge = new EmspStartCharge();
        StartCharging startCharging = new StartCharging();
        startCharging.setCountryCode(getCountryCodeFromLocation());
        startCharging.setProviderId(ProviderUtils.getProviderCode(context, getContentProvider()));
        startCharging.setEvseId(getStationId());
        startCharging.setCiamId(appPreferences.getCiamID());
        emspStartCharge.setQrCodeScan(false);
        emspStartCharge.setStartCharging(startCharging);
        startChargeWithPolling(emspStartCharge);
    }

    public String getProviderCode(String contentProvider) {
        // Maps two provider names, ignoring case, to short codes and everything else to "NA".
        // contentProvider must not be null. The start flows here use ProviderUtils.getProviderCode
        // instead.
        if (contentProvider.equalsIgnoreCase("ChargePoint")) {
            return "CPI";
        } else if (contentProvider.equalsIgnoreCase("Digital Charging Solutions")) {
            return "DCS";
        } else {
            return "NA";
        }
    }

    private String getCountryCodeFromLocation() {
        // Reads only the first location address, unlike getCountryCode, which prefers the station.
        // The result may be null when that address has no code.
        String code = "";
        if (locationsItem == null || locationsItem.getAddressGeoLocations() == null || locationsItem.getAddressGeoLocations().isEmpty() ||
                locationsItem.getAddressGeoLocations().get(0) == null || locationsItem.getAddressGeoLocations().get(0).getAddress() == null) {
            return code;
        }
        code = locationsItem.getAddressGeoLocations().get(0).getAddress().getCountryCode();
        return code;
    }

    /**
     * Method to update start/Stop Charge session status.
     */
    public void updateChargingSessionStatus(boolean isStarted) {
        // State changes only for eMSP-enabled, non-Japan locations whose capabilities include a
        // remote flag. A DISABLE marker status blocks switching to stopped but not switching to
        // started. Example: with a DISABLE marker, isStarted false changes nothing, while
        // isStarted true is stored and reported.
        if(isEmspEnabled() && !isRegionJapan()) {
            PoiUtils.Status status = PoiUtils.getMarkerStatusFromLocationItem(getLocationItem());
            if (evCspChargingDetailsListener != null && (getChargingStationCapabilityEnum().contains("REMOTE") || getChargingStationCapabilityEnum().contains("REMOTE_START_CAPABLE"))
                    && (!status.equals(PoiUtils.Status.DISABLE) || isStarted)) {
                isChargingStarted = isStarted;
                evCspChargingDetailsListener.onChargingSessionStarted(isChargingStarted);
            }
        }
    }

    public LocationsItem getLocationItem() {
        // Hides the location in the QR flow, so the marker status is computed without it.
        return isQrScanningFlow ? null : locationsItem;
    }

    /**
     * Non-cancellable notice whose OK button goes on to sendAddressToCar, so acknowledging
     * restricted access still sends the destination. The button colour is set after show because
     * getButton returns null until the dialog is shown.
     */
    public void showAlertDialogForRestrictedAccess() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(context.getString(R.string.Ev_Emsp_Restricted_Access_Title));
        alertDialogBuilder.setMessage(context.getString(R.string.Ev_Emsp_Restricted_Access_Body));
        alertDialogBuilder.setPositiveButton(context.getString(R.string.Ev_Emsp_OK),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendAddressToCar();
                        dialog.dismiss();
                    }
                });
        alertDialogBuilder.create();

        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.show();
        Button okButtonAlertDialog = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        int accentColor;
        accentColor = Color.parseColor("#16A085");
        okButtonAlertDialog.setTextColor(accentColor);
    }

    public void showAlertDialogForNoRegistration() {
        // Non-cancellable notice with a single OK button that only dismisses it. The colour is
        // applied after show, for the same reason as the other dialogs.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(context.getString(R.string.Ev_Emsp_No_Contract_Found));
        alertDialogBuilder.setMessage(context.getString(R.string.Ev_Emsp_Error_Contract_Found_Message));
        alertDialogBuilder.setPositiveButton(context.getString(R.string.Ev_Emsp_OK),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialogBuilder.create();

        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.show();
        Button okButtonAlertDialog = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        int accentColor;
        accentColor = Color.parseColor("#16A085");
        okButtonAlertDialog.setTextColor(accentColor);
    }

    /**
     * With isStopEnabled true this is a plain notice. With false, OK continues through
     * handleStartChargingAction and Cancel only dismisses. The dialog cannot be cancelled from
     * outside, so one of the buttons must be pressed.
     */
    public void showAlertDialogForNoStopCapable(boolean isStopEnabled) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(context.getString(R.string.Ev_Emsp_Remote_Stop_Not_Supported));
        alertDialogBuilder.setMessage(context.getString(R.string.Ev_Emsp_Remote_Stop_Not_Supported_Message));
        if (isStopEnabled) {
            alertDialogBuilder.setPositiveButton(context.getString(R.string.Ev_Emsp_OK),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        } else {
            alertDialogBuilder.setPositiveButton(context.getString(R.string.Ev_Emsp_OK),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handleStartChargingAction();
                            dialog.dismiss();
                        }
                    });
            alertDialogBuilder.setNegativeButton(context.getString(R.string.Ev_Emsp_Cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        alertDialogBuilder.create();
        alertDialogBuilder.setCancelable(false);
        AlertDialog alertDialog = alertDialogBuilder.show();
        Button okButtonAlertDialog = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        int accentColor = Color.parseColor("#16A085");
        okButtonAlertDialog.setTextColor(accentColor);
        Button cancelButtonAlertDialog = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        cancelButtonAlertDialog.setTextColor(accentColor);
    }

    /**
     * Method to show Alert Dialog for stopping the current active session in the app when activeSessionId
     * for other provider is in use.
     **/

    public void showAlertDialogForStopCurrentSession(final ActiveSession session){
        // The message lists the active connector id and the full provider name resolved from the
        // session's provider id. Stop Charge asks the connector listener to stop, while Cancel
        // reports the session as not started here.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(context.getString(R.string.Ev_Emsp_Charging_Active)+"\n"+ context.getString(R.string.Ev_Emsp_Stop_Current_Active_Session)+ "\n"+ context.getString(R.string.Ev_Emsp_Connector_ID,session.getEvseId())+"\n"+context.getString(R.string.Ev_Emsp_Provided_By)+" : "+ ProviderUtils.getFullProviderCode(context,session.getProviderId()));
        alertDialogBuilder.setPositiveButton(context.getString(R.string.Ev_Emsp_Stop_Charge),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                     sendConnectorInformation.onStopCharging();
                        dialog.dismiss();
                    }
                });
        alertDialogBuilder.setNegativeButton(context.getString(R.string.Cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateChargingSessionStatus(false);
                        dialog.dismiss();
                    }
                });
        alertDialogBuilder.create();
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.show();
    }

    private void launchStartChargeActivity() {
        // Opens the start-charge screen with all charging points (an empty list in the QR flow),
        // the provider, country code, flow type and location id. The three listeners are then
        // registered through static addListener calls.
        EmspStartChargePresenter emspStartChargePresenter = new EmspStartChargePresenter();
        EmspConnectorDetail emspConnectorDetail = new EmspConnectorDetail(getChargingPointsDetails(),
                getChargingStationContentProvider(), getCountryCode(),
                isQrScanningFlow ? StartChargeFlowType.QR_SCAN : StartChargeFlowType.DEFAULT,
                getLocationId());
        emspStartChargePresenter.launchStartChargeActivity(context, emspConnectorDetail);
        EmspStartChargePresenter.addListener(sendConnectorInformation);
        EmspStartChargePresenter.addListener(evCoreActivityLifecycleListener);
        EmspStartChargePresenter.addListener(evEmspInfoClickedListener);
    }

    private void singleEvseStartCharge(EVSEsItem chargingPointItem) {
        // Starts charging on the only EVSE without showing a chooser. It builds a StartCharging
        // from the CIAM id, country code, location id, the EVSE's CPO id and the provider code,
        // replaces missing ids with empty strings, and sends it through the presenter.
        // locationsItem must be set.
        EmspStartChargePresenter emspStartChargePresenter = new EmspStartChargePresenter();
        EmspStartChargePresenter.addListener(sendConnectorInformation);
        EmspStartChargePresenter.addListener(evCoreActivityLifecycleListener);
        EmspStartChargePresenter.addListener(evEmspInfoClickedListener);
        EmspStartCharge emspStartCharge = new EmspStartCharge();
        StartCharging startCharging = new StartCharging();
        EvEmspPreferences appPreferences = EvEmspPreferences.getInstance(context);
        startCharging.setCiamId(appPreferences.getCiamID());
        startCharging.setCountryCode(getCountryCode());
        startCharging.setLocationId((!StringsUtil.isNullOrEmpty(locationsItem.getLocationId())) ? locationsItem.getLocationId() : "");
        startCharging.setEvseId((!StringsUtil.isNullOrEmpty(chargingPointItem.getCpoEvseId())) ? chargingPointItem.getCpoEvseId() : "");
        startCharging.setProviderId(ProviderUtils.getProviderCode(context, getChargingStationContentProvider()));
        emspStartCharge.setLocationId((!StringsUtil.isNullOrEmpty(locationsItem.getLocationId())) ? locationsItem.getLocationId() : "");
        emspStartCharge.setStartCharging(startCharging);
        emspStartChargePresenter.sendData(emspStartCharge);
    }

    /**
     * @return Returns the name of the POI type address of the location corresponding to the
     * device language, else the first name, else an empty string.
     */
    private String getLocationLevelName() {
        if (locationsItem == null ||
                locationsItem.getAddressGeoLocations() == null ||
                locationsItem.getAddressGeoLocations().isEmpty() ||
                getPoiTypeAddressGeoLocationItem() == null) {
            return "";
        } else {
            List<LanguageItem> languageItems = getPoiTypeAddressGeoLocationItem().getLanguageItemList();
            return getNameFromLanguageList(languageItems);
        }
    }

    private AddressGeoLocationsItem getPoiTypeAddressGeoLocationItem() {
        // Returns the first entry whose location type matches POI, and otherwise the first entry,
        // which may itself be null. Callers must first check that the list is non-null and
        // non-empty, because get(0) is used without a guard.
        AddressGeoLocationsItem poiTypeAddressGeoLocationItem = null;
        for (AddressGeoLocationsItem item : locationsItem.getAddressGeoLocations()) {
            if (isAddressTypePoi(item)) {
                poiTypeAddressGeoLocationItem = item;
                break;
            }
        }
        if(poiTypeAddressGeoLocationItem == null) {
            poiTypeAddressGeoLocationItem = locationsItem.getAddressGeoLocations().get(0);
        }
        return poiTypeAddressGeoLocationItem;
    }

    private String getNameFromLanguageList(List<LanguageItem> languageItems) {
        // Returns the name whose language code matches the device language, keeping the first
        // entry's name as a fallback until a match is found. Example: for device language "de",
        // [en:A, de:B] gives B and [en:A, fr:C] gives A. A null or empty list gives an empty
        // string.
        String locationName = "";
        if (languageItems == null || languageItems.isEmpty()) {
            return locationName;
        }
        String deviceLanguage = LocaleUtils.getDeviceLanguage();
        for (LanguageItem languageItem : languageItems) {
            if (deviceLanguage.equalsIgnoreCase(languageItem.getLanguageCode())) {
                locationName = languageItem.getName();
                break;
            } else {
                locationName = languageItems.get(0).getName();
            }
        }
        return locationName;
    }

    private boolean isAddressTypePoi(AddressGeoLocationsItem item) {
        // Compares the entry's location type, ignoring case, with the string form of
        // PoiUtils.Type.POI.
        return item != null && !StringsUtil.isNullOrEmpty(item.getLocationType()) && item.getLocationType()
                .equalsIgnoreCase(String.valueOf(PoiUtils.Type.POI));
    }

    /**
     * @return Returns the description corresponding to the device language from the station,
     * if present, else from the location, else the first description.
     */
    public LocalizedDescription getChargingDescriptionOfSelectedStation() {
        LocalizedDescription localizedDescription = null;
        // Uses the context-based device language, while getNameFromLanguageList uses the overload
        // without a context.
        String languageCode = LocaleUtils.getDeviceLanguage(context);
        List<LocalizedDescription> descList = null;
        if ((isDescriptionPresentInStationItem() || isDescriptionPresentInLocationItem())
                && !StringsUtil.isNullOrEmpty(languageCode)) {
            if (isDescriptionPresentInStationItem()) {
                descList = selectedStationItem.getDescriptionList();
            } else {
                descList = locationsItem.getDescriptionList();
            }
            for (LocalizedDescription localizedDesc : descList) {
                if (languageCode.equalsIgnoreCase(localizedDesc.getLanguageCode())) {
                    localizedDescription = localizedDesc;
                    break;
                }
            }
        }
        if (localizedDescription != null) {
            return localizedDescription;
        }
        // With no language match, the first entry of the chosen list is returned. When the device
        // language is empty, descList is never filled, so null is returned even if descriptions
        // exist.
        return descList != null ? descList.get(0) : null;
    }

    private boolean isDescriptionPresentInStationItem() {
        return selectedStationItem != null && selectedStationItem.getDescriptionList() != null &&
                !selectedStationItem.getDescriptionList().isEmpty();
    }

    private boolean isDescriptionPresentInLocationItem() {
        return locationsItem != null && locationsItem.getDescriptionList() != null &&
                !locationsItem.getDescriptionList().isEmpty();
    }

    public boolean isRegionChina() {
        // The country code (station first, then location) or the location's time zone decides the
        // region, both compared ignoring case. Example: a country of "cn" or a zone of
        // "asia/shanghai" gives true.
        String countryCode = getCountryCode();
        return "CN".equalsIgnoreCase(countryCode) ||
                CHINA_TIME_ZONE.equalsIgnoreCase(getTimezone());
    }

    public boolean isRegionJapan() {
        String countryCode = getCountryCode();
        return "JP".equalsIgnoreCase(countryCode) ||
                JAPAN_TIME_ZONE.equalsIgnoreCase(getTimezone());
    }

    public boolean isRegionKorea() {
        String countryCode = getCountryCode();
        return "KR".equalsIgnoreCase(countryCode) ||
                KOREA_TIME_ZONE.equalsIgnoreCase(getTimezone());
    }

    public boolean isRegionChinaJapanOrKorea() {
        // True if any one of the three region checks matches.
        return isRegionChina() || isRegionKorea() || isRegionJapan();
    }

    private String getCountryCode() {
        // Both the location and the station must be set, even to use the location fallback. The
        // station's country code wins, then the first location address, and otherwise the result
        // is an empty string.
        String countryCode = "";
        if (locationsItem == null ||
                selectedStationItem == null) {
            return countryCode;
        }
        if (selectedStationItem.getAddressGeoLocation() != null &&
                selectedStationItem.getAddressGeoLocation().getAddress() != null &&
                selectedStationItem.getAddressGeoLocation().getAddress().getCountryCode() != null) {
            return selectedStationItem.getAddressGeoLocation().getAddress().getCountryCode();
        } else if (locationsItem.getAddressGeoLocations() != null &&
                !locationsItem.getAddressGeoLocations().isEmpty() &&
                locationsItem.getAddressGeoLocations().get(0) != null &&
                locationsItem.getAddressGeoLocations().get(0).getAddress() != null &&
                locationsItem.getAddressGeoLocations().get(0).getAddress().getCountryCode() != null) {
            return locationsItem.getAddressGeoLocations().get(0).getAddress()
                    .getCountryCode();
        } else {
            return countryCode;
        }
    }

    private String getAddressDetailAddress() {
        // Returns the station's formatted address when it formats to non-empty text, and otherwise
        // getLocationAddress. Without a location or station it returns the no-data text.
        if (locationsItem == null || selectedStationItem == null) {
            return context.getString(R.string.Global_NoData);
        }
        if (selectedStationItem.getAddressGeoLocation() != null &&
                selectedStationItem.getAddressGeoLocation().getAddress() != null &&
                !StringsUtil.isNullOrEmpty(AddressUtil.buildLocationAddress(context, selectedStationItem.getAddressGeoLocation().getAddress()))) {
            return AddressUtil.buildLocationAddress(context, selectedStationItem.getAddressGeoLocation().getAddress());
        } else {
            return getLocationAddress();
        }
    }

    private String getLocationAddress() {
        // Formats the POI-type or first address. If that text is empty, it returns the first
        // entry's coordinates as "lat, lon", for example "48.1, 11.5", which requires that entry's
        // geolocation. With no entries it returns the no-data text.
        if (locationsItem != null &&
                locationsItem.getAddressGeoLocations() != null &&
                !locationsItem.getAddressGeoLocations().isEmpty()) {
            AddressGeoLocationsItem poiAddressGeoLocation = getPoiTypeAddressGeoLocationItem();
            if (poiAddressGeoLocation != null && poiAddressGeoLocation.getAddress() != null &&
                    !StringsUtil.isNullOrEmpty(AddressUtil.buildLocationAddress(context, poiAddressGeoLocation.getAddress()))) {
                return AddressUtil.buildLocationAddress(context, poiAddressGeoLocation.getAddress());
            } else {
                AddressGeoLocationsItem addressGeoLocationsItem = locationsItem.getAddressGeoLocations().get(0);
                return addressGeoLocationsItem.getGeoLocation().getLatitude() + ", " + addressGeoLocationsItem.getGeoLocation().getLongitude();
            }
        } else {
            return context.getString(R.string.Global_NoData);
        }
    }

    private String getConnectorType(String connectorName) {
        // Converts the joined type and format into the key used by getConnectorDetails through
        // ConnectorResourceMapper.
        return ConnectorResourceMapper.getConnectorType(connectorName).toString();
    }

    public void launchPaymentSpaForChinaFlavor() {
        // Runs only for the one provider matched here. The remove-then-add pair re-registers this
        // presenter for web view callbacks such as onWebViewBackButtonClicked around opening the
        // payment page.
        if (!"NAVINFO".equals(getChargingStationContentProvider())) {
            return;
        }
        EvCoreWebViewInteractor evCoreWebViewInteractor = EvCoreWebViewInteractor.getInstance();
        evCoreWebViewInteractor.removePaymentNotifier(this);
        EvCoreWebViewPresenter evCoreWebViewPresenter = new EvCoreWebViewPresenter(context);
        Bundle bundle = new Bundle();
        bundle.putString("web_view_url", evCoreWebViewPresenter.getSpaWebViewUrl(SpaRequestTypes.PAYMENT));
        EvCoreWebViewPresenter.startSpaWebViewActivity(context,bundle);
        evCoreWebViewInteractor.addWebViewPaymentNotifier(this);
    }

    private void launchSpaForUnpaidBills() {
        // Opens the unpaid-bills page, using the same remove-then-add registration as the payment
        // page so that the back-button callback reaches this presenter.
        EvCoreWebViewInteractor evCoreWebViewInteractor = EvCoreWebViewInteractor.getInstance();
        evCoreWebViewInteractor.removePaymentNotifier(this);
        EvCoreWebViewPresenter evCoreWebViewPresenter = new EvCoreWebViewPresenter(context);
        Bundle bundle = new Bundle();
        bundle.putString("web_view_url", evCoreWebViewPresenter.getSpaWebViewUrl(SpaRequestTypes.UNPAID_BILLS));
        EvCoreWebViewPresenter.startSpaWebViewActivity(context,bundle);
        evCoreWebViewInteractor.addWebViewPaymentNotifier(this);
    }

    /**
     * Removes the payment notifier and clears the unpaid bills data.
     */
    @Override
    public void onWebViewBackButtonClicked() {
        EvCoreWebViewInteractor evCoreWebViewInteractor = EvCoreWebViewInteractor.getInstance();
        evCoreWebViewInteractor.removePaymentNotifier(this);
        // With the bills cleared, isUnpaidBillsPresent reports false until the next server answer
        // is stored.
        clearUnpaidBillsData();
    }

    private void clearUnpaidBillsData() {
        if(unpaidBillsPresenter == null) {
            return;
        }
        unpaidBillsPresenter.setCurrentUnPaidBills(null);
    }

    private boolean isUnpaidBillsPresent() {
        // Only a precheck status of UNPAID, in any case, counts; missing data counts as no unpaid
        // bills.
        if (unpaidBillsPresenter == null || unpaidBillsPresenter.getCurrentUnPaidBills() == null
                || unpaidBillsPresenter.getCurrentUnPaidBills().getData() == null
                || StringsUtil.isNullOrEmpty(unpaidBillsPresenter.getCurrentUnPaidBills().getData().getPrecheckStatus())) {
            return false;
        }
        return "UNPAID".equalsIgnoreCase(unpaidBillsPresenter.getCurrentUnPaidBills().getData().getPrecheckStatus());
    }

    private void showAlertDialogForUnPaidBills() {
        // Reuses the lazily built dialog. The button colour is set after show because getButton
        // returns null before then.
        if (unpaidBillAlertDialog == null) {
            unpaidBillAlertDialog = getUnpaidBillAlertDialog();
        }
        unpaidBillAlertDialog.show();
        Button okButtonAlertDialog = unpaidBillAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okButtonAlertDialog.setTextColor(ContextCompat.getColor(context, R.color.ev_core_mint));
    }

    private AlertDialog getUnpaidBillAlertDialog() {
        // OK dismisses the dialog and opens the unpaid-bills web page. The dialog cannot be
        // cancelled, so OK is the only way to close it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(context.getResources().getString(R.string.Ev_Emsp_Unpaid_Bills_Message));
        alertDialogBuilder.setPositiveButton(context.getResources().getString(R.string.Ev_Emsp_OK),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        launchSpaForUnpaidBills();
                    }
                });
        alertDialogBuilder.setCancelable(false);
        return alertDialogBuilder.create();
    }

    /**
     * Polls the active charging session until it is active or the timeout is reached.
     */
    class PollingTask implements Runnable {

        @Override
        public void run() {
            // Each run sends one active-session request, and that request's onCompleted decides
            // whether to post the task again after Constants.TIMER_INTERVAL. Preferences are read
            // on every run, so a changed VIN or CIAM id applies from the next poll.
            EvEmspPreferences appPreferences = EvEmspPreferences.getInstance(context);
            fetchRemoteActiveSessions(appPreferences.getCurrentVin(), appPreferences.getCiamID(), appPreferences);
        }

        private void fetchRemoteActiveSessions( String vin, final String ciamId, final EvEmspPreferences appPreferences) {
            new EvEmspRetrofitFactory(appPreferences).getEvRetrofitClient(new EvEmspRequestInterceptor(appPreferences))
                    .getChargingSession(vin, ciamId).first()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ChargingStatus>() {

                        @Override
                        public void onCompleted() {
                            // Polling stops with the timeout message when more than
                            // POLLING_TIMEOUT has passed since the READY response, or when the
                            // server reports that no active sessions were found. Otherwise a
                            // missing or non-active first session posts the next poll, and an
                            // active one ends polling with a success message and stores its
                            // session id.
                            if(System.currentTimeMillis() - startChargetime > Constants.POLLING_TIMEOUT
                                    || (chargingStatusSession != null && !StringsUtil.isNullOrEmpty(chargingStatusSession.getMessage()) && "No active sessions found.".equalsIgnoreCase(chargingStatusSession.getMessage()))) {
                                handler.removeCallbacks(pollingTask);
                                sendConnectorInformation.showErrorMessage(context.getString(R.string.Ev_Emsp_CPI_Station_Notification_Timeout));
                                isPollingStarted = false;
                                updateChargingSessionStatus(false);
                            } else {
                                if (ValidatorUtil.isActiveSessionNull(chargingStatusSession) || !("active".equalsIgnoreCase(chargingStatusSession.getActiveSession().get(0).getStatus()))) {
                                    handler.postDelayed(pollingTask, Constants.TIMER_INTERVAL);
                                    isPollingStarted = true;
                                    // Keeps the authenticating indicator on between polls.
                                    evCspChargingDetailsListener.onChargingSessionAuthenticating(true);
                                } else {
                                    handler.removeCallbacks(pollingTask);
                                    sendConnectorInformation.showSuccessMessage(context.getString(R.string.Ev_Emsp_Charging_Session_Successful_Started));
                                    // Only an "active" first session ends polling with success
                                    // here.
                                    setSessionId(chargingStatusSession.getActiveSession().get(0).getSessionId());
                                    isPollingStarted = false;
                                    updateChargingSessionStatus(true);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            // Clears the previous response so that an earlier poll's data is not
                            // reused, then applies the same decision as a completed request.
                            chargingStatusSession = null;
                            onCompleted();
                        }

                        @Override
                        public void onNext(ChargingStatus chargingStatus) {
                            // Stored for the onCompleted call that follows it in the same request.
                            chargingStatusSession = chargingStatus;
                            // On a SUCCESS response, an empty session keeps the authenticating
                            // state, an "active" or "charging complete" session updates the button
                            // state, and the pending callback is removed. onCompleted may then
                            // post a new one.
                            if (chargingStatus != null && !StringsUtil.isNullOrEmpty(chargingStatus.getResponseStatus()) && "SUCCESS".equalsIgnoreCase(chargingStatus.getResponseStatus())) {
                                if (ValidatorUtil.isActiveSessionNull(chargingStatus)) {
                                    evCspChargingDetailsListener.onChargingSessionAuthenticating(true);
                                } else if ("active".equalsIgnoreCase(chargingStatus.getActiveSession().get(0).getStatus()) || "charging complete".equalsIgnoreCase(chargingStatus.getActiveSession().get(0).getStatus())) {
                                    updateChargingSessionStatus(true);
                                }
                                handler.removeCallbacks(pollingTask);
                            }
                        }
                    });
        }
    }

}
