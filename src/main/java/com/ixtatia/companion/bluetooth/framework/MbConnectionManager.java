/*
 * Keeps one shared manager that finds a paired head unit through the Bluetooth headset profile,
 * binds ConnectionService to open a socket to it, and then sends XML requests and binary image
 * data over that service. startHeadUnitConnection runs ConnectionOperation on a one-thread pool.
 * That task waits for the headset profile and asks for a proxy, and the proxy's listener picks a
 * device whose name matches a supported head unit. ConnectionThread then either binds the service
 * or retries the socket. A request that expects one reply stores a listener field, which the
 * matching deliver method calls once and then clears. Image transfers set isSendingBinary and
 * register an ack listener under a hex transaction id, and POIs sent during a transfer wait in a
 * queue until onImageTransferAck runs, while authentication, transactions, pending POIs and
 * vehicle records live in AppContextProvider.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.authentication.MbCallback;
import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.CallRequest;
import com.ixtatia.companion.bluetooth.models.CallStatusRequest;
import com.ixtatia.companion.bluetooth.models.CallStatusResponse;
import com.ixtatia.companion.bluetooth.models.EtaRequest;
import com.ixtatia.companion.bluetooth.models.GPXDMessage;
import com.ixtatia.companion.bluetooth.models.ImageTransfer;
import com.ixtatia.companion.bluetooth.models.NavigationStateRequest;
import com.ixtatia.companion.bluetooth.models.NavigationStateResponse;
import com.ixtatia.companion.bluetooth.models.POIRequest;
import com.ixtatia.companion.bluetooth.models.Poi;
import com.ixtatia.companion.bluetooth.models.Popup;
import com.ixtatia.companion.bluetooth.models.RequestGenericPopUp;
import com.ixtatia.companion.bluetooth.models.VehicleDataRequest;
import com.ixtatia.companion.bluetooth.models.VehicleModel;
import com.ixtatia.companion.bluetooth.parser.CallStatusResponseParser;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Used as a singleton through getInstance; the constructor is protected and marked for tests, so
 * tests can build separate instances.
 */
public class MbConnectionManager
{
    private static final String TAG = MbConnectionManager.class.getSimpleName();

    /**
     * Milliseconds that ConnectionOperation sleeps once before it reads the headset profile state
     * again, so a slow profile gets a single 6 second grace period and is not polled.
     */
    public static final int BLUETOOTH_CONNECTION_TIMEOUT = 6000;

    /**
     * These action and extra strings are the keys that broadcast receivers match on, so changing a
     * value breaks any receiver registered with the old one; this class itself sends only the
     * socket status and toast log broadcasts.
     */
    public static final String IGN_CLOSE_SOCKET = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.IGN_CLOSE_SOCKET";
    public static final String INTENT_ACTION_ON_CONNECTION_SERVICE_CLOSE = "mb_bluetooth_intent_on_connection_service_close";
    public static final String INTENT_ACTION_SOCKET_CONNECTION_STATUS = "mb_bluetooth_INTENT_ACTION_SOCKET_CONNECTED";
    public static final String INTENT_EXTRA_SOCKET_CONNECTION_STATUS = "mb_bluetooth_INTENT_EXTRA_SOCKET_CONNECTED";
    public static final String INTENT_ACTION_AUTH_STATE = "mb_bluetooth_INTENT_ACTION_AUTH_STATE";
    public static final String INTENT_EXTRA_AUTH_STATE = "mb_bluetooth_INTENT_EXTRA_AUTH_STATE";
    public static final String INTENT_ACTION_TOAST_LOG = "mb_bluetooth_TOAST_LOG";
    public static final String INTENT_EXTRA_TOAST_LOG_MESSAGE = "mb_bluetooth_TOAST_LOG_MESSAGE";
    public static final String INTENT_EXTRA_DESTINATION_INFO = "mb_bluetooth_INTENT_EXTRA_DESTINATION_INFO";
    public static final String INTENT_EXTRA_DESTINATION_POSITION = "mb_bluetooth_INTENT_EXTRA_DESTINATION_POSITION";
    public static final String INTENT_EXTRA_UPDATE_VEHICLE_POSITION = "mb_bluetooth_INTENT_EXTRA_UPDATE_VEHICLE_POSITION";

    public static final String INTENT_ACTION_EVENT_UPDATE_NAVIGATION = "mb_bluetooth_INTENT_ACTION_EVENT_UPDATE_NAVIGATION";

    public static final String INTENT_EXTRA_EVENT_UPDATE_NAVIGATION = "mb_bluetooth_INTENT_EXTRA_EVENT_UPDATE_NAVIGATION";
    public static final String INTENT_EXTRA_UPDATE_VEHICLE_DATA = "mb_bluetooth_INTENT_EXTRA_EVENT_UPDATE_VEHICLE_DATA";

    public static final String NEW_VEHICLE_AUTHORIZED_STATUS = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEW_VEHICLE_AUTHORIZED_STATUS";
    public static final String NEW_VEHICLE_DATA = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEWLY_AUTHORIZED_VEHICLE";

    public static final String INTENT_ACTION_TIRE_PRESSURE_INFO = "mb_bluetooth_INTENT_ACTION_TIRE_PRESSURE_INFO";
    public static final String INTENT_EXTRA_KEY_TIRE_PRESURE_INFO = "mb_bluetooth_INTENT_EXTRA_KEY_TIRE_PRESURE_INFO";
    public static final String INTENT_ACTION_FUEL_INFO = "mb_bluetooth_INTENT_ACTION_FUEL_INFO";
    public static final String INTENT_EXTRA_KEY_FUEL_INFO = "mb_bluetooth_INTENT_EXTRA_KEY_FUEL_INFO";
    public static final String INTENT_ACTION_HYBRID_INFO = "mb_bluetooth_INTENT_ACTION_HYBRID_INFO";
    public static final String INTENT_EXTRA_KEY_HYBRID_INFO = "mb_bluetooth_INTENT_EXTRA_KEY_HYBRID_INFO";

    public static final String VEHICLE_CONNECTION_STATUS_ACTION = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_CONNECTION_STATUS_ACTION";
    public static final String VEHICLE_CONNECTION_IDENTIFIER_EXTRA = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_CONNECTION_IDENTIFIER_EXTRA";
    public static final String NEW_VEHICLE_INTENT_ACTION = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEW_VEHICLE_INTENT_ACTION";
    public static final String NEW_VEHICLE_FIRST_AUTHENTICATION = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.NEW_VEHICLE_FIRST_AUTHENTICATION";
    public static final String REQUEST_VEHICLE_DATA_BROADCAST = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.REQUEST_VEHICLE_DATA_BROADCAST";
    public static final String REQUEST_VEHICLE_DATA_RESPONSE = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.REQUEST_VEHICLE_DATA_RESPONSE";
    public static final String VEHICLE_IGN_ON = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_ON";
    public static final String VEHICLE_IGN_OFF = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_OFF";
    public static final String VEHICLE_IGN_LOCK = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_LOCK";
    public static final String VEHICLE_IGN_ACC = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_ACC";
    public static final String VEHICLE_IGN_UNKNOWN = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.VEHICLE_IGN_UNKNOWN";
    public static final String INTENT_ACTION_CAR_IGN_STATUS = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_ACTION_CAR_IGN_STATUS";
    public static final String INTENT_EXTRA_CAR_IGN_STATUS = "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_EXTRA_CAR_IGN_STATUS";

    /**
     * Preference key read by isEscapeSpecialCharactersEnabled, which treats an unset value as
     * true, and written by setEscapeSpecialCharactersEnabled.
     */
    public static final String KEY_HOTFIX_ESCAPE_SPECIAL_CHARACTERS = "HOTFIX_ESCAPE_SPECIAL_CHARACTERS";

    /**
     * Shared instance, created on the first getInstance call and kept for the life of the process.
     */
    private static MbConnectionManager instance;

    /**
     * Set when serviceConnection binds and kept after an unbind; most senders check serviceBound
     * before they use it, but sendGenericPopUp checks only this field and setPoiDestination checks
     * neither.
     */
    @VisibleForTesting
    protected ConnectionService mService;
    /**
     * True from the moment a ConnectionOperation is queued until its onPostExecute,
     * resetInProcessToConnectToHu, or a rejected submit clears it; while it is true both
     * startHeadUnitConnection forms skip starting another profile lookup.
     */
    @VisibleForTesting
    protected boolean isInProcessToConnectToHeadsetProfile;
    /**
     * Set by each new ConnectionThread and cleared only when a socket connects or the attempt
     * limit is reached.
     */
    @VisibleForTesting
    protected boolean isInProcessToConnectToCompanion;
    /**
     * Counts automatic retries of the profile lookup; onPostExecute allows one retry after a
     * failure, and disconnect puts it back to 0.
     */
    @VisibleForTesting
    protected int bluetoothConnectionTrialCount;
    private ExecutorService connectionExecutor;
    /**
     * One-thread executor that runs ConnectionOperation; each startHeadUnitConnection call shuts
     * down the previous one before creating a new one, and disconnect shuts it down and nulls it.
     */
    @VisibleForTesting
    protected ExecutorService threadPool;
    /**
     * Piece size for the writeBinary calls: each packetized image chunk is split with
     * divideBinaryArray into pieces of this size before it is written.
     */
    private int binaryChunkSize = 4992;
    // image transfer
    @VisibleForTesting
    protected ArrayList<ImageTransferObject> imageTransferObjectList;
    /**
     * Null rather than empty when nothing waits; sendPoi creates and fills it while
     * isSendingBinary is true, and onImageTransferAck sends and removes the first entry, setting
     * the field back to null when the last one leaves.
     */
    @VisibleForTesting
    protected ArrayList<Poi> poiQueue = null;
    /**
     * Static, so it is shared by every instance; it is set right after an ImageTransfer header is
     * written and cleared by whichever ack arrives next.
     */
    public static boolean isSendingBinary = false;
    /**
     * Name of the local Bluetooth adapter, stored by ConnectionOperation; it stays null until that
     * task has run once.
     */
    @VisibleForTesting
    protected String deviceName;
    /**
     * Optional; each sendHu method returns without doing anything while this is null.
     */
    private IHuStatusChangeListener huStatusListener;
    // current destination
    @VisibleForTesting
    protected LocationRequestResponseListener currentDestinationListener;
    /**
     * Each listener field here holds one pending callback: the request method stores it before any
     * check, and the matching deliver method calls it at most once and then clears it. A second
     * request made before the reply replaces the first listener, and a request made while unbound
     * or unauthenticated still leaves its listener set for a later reply.
     */
    @VisibleForTesting
    protected LocationRequestResponseListener locationRequestResponseListener;
    @VisibleForTesting
    protected NavigationStateResponseListener navigationStateResponseListener;
    @VisibleForTesting
    protected VehicleSpeedListener tempSpeedListener;

    /**
     * Creates connectionExecutor at once; everything else starts null, false or 0 until a
     * connection is started.
     */
    @VisibleForTesting
    protected MbConnectionManager() {
        connectionExecutor = Executors.newSingleThreadExecutor();
    }

    /**
     * The first call also turns on MbLog output; later calls return the same object.
     */
    public static MbConnectionManager getInstance() {
        if (instance == null) {
            instance = new MbConnectionManager();
            MbLog.setLoggable(true);
        }
        return instance;
    }

    /**
     * Looks for a connected head unit among the devices of the headset profile
     */
    BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
        // Each connected headset device whose name matches a supported head unit marks the app as
        // connected to a head unit and starts a companion connection. An exception for one device
        // is logged and the loop moves on to the next device. The proxy is then closed whether or
        // not a match was found, so every scan needs a new getProfileProxy call from
        // ConnectionOperation.
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            List<BluetoothDevice> devices = proxy.getConnectedDevices();
            for (BluetoothDevice device : devices) {
                try {
                    // Other headset devices, such as plain earpieces, are skipped without any
                    // effect.
                    if (!checkIfDeviceIsHU(device)) {
                        continue;
                    }

                    MbLog.d(TAG, "serviceListener onServiceConnected");

                    AppContextProvider.getInstance().setDeviceConnectedToHeadUnit(true);
                    connectToCompanionDevice(device);
                } catch (Exception e) {
                    MbLog.e(TAG, "BluetoothProfile.ServiceListener error:" + e.getMessage());
                }
            }

            // Close the profile connection
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            mBluetoothAdapter.closeProfileProxy(profile, proxy);
        }

        // Left empty; disconnection is tracked through serviceConnection and disconnect instead.
        public void onServiceDisconnected(int profile) {

        }
    };
    
    /**
     * Counts runs of ConnectionThread while the service is bound; it goes back to 0 after a socket
     * connects or after the limit is reached.
     */
    private int socketAttempts = 0;

    /**
     * True between serviceConnection.onServiceConnected and either disconnect or
     * onServiceDisconnected; the request methods check it before they write to mService.
     */
    boolean serviceBound = false;

    /**
     * Matches the device name by prefix against every supported head unit's Bluetooth name; for
     * example, if one supported name were "ABC", a device named "ABC 1234" would match but "XABC"
     * would not. A null device or an empty name gives false.
     */
    public boolean checkIfDeviceIsHU(BluetoothDevice device) {

        if (null == device) return false;

        String deviceName = device.getName();

        if (TextUtils.isEmpty(deviceName))
            return false;

        MbEnums.SupportedHu[] supportedHusArray = MbEnums.SupportedHu.values();

        for (MbEnums.SupportedHu supportedHu : supportedHusArray) {
            if (deviceName.startsWith(supportedHu.getBluetoothName()))
                return true;
        }

        return false;
    }

    /**
     * Synchronized, and it does nothing once authentication has succeeded, so a later profile scan
     * cannot start a second connection to a unit that is already authenticated. Otherwise it
     * starts a connection thread and records the head unit's address.
     */
    synchronized void connectToCompanionDevice(BluetoothDevice device) {
        if (AppContextProvider.getInstance().isAuthenticated()) {
            return;
        }

        new ConnectionThread(device).start();
        AppContextProvider.getInstance().setHeadUnitAddress(device.getAddress());
    }

    /**
     * Runs one connection step for a device: it either binds ConnectionService or, once the
     * service is bound, tries the socket after a delay.
     */
    class ConnectionThread extends Thread {
        private BluetoothDevice device;

        public ConnectionThread(BluetoothDevice remote) {
            device = remote;
            isInProcessToConnectToCompanion = true;
        }

        public void run() {
            // When the service is not bound yet, binding it makes serviceConnection call
            // startHeadUnitConnection, and that lookup leads back here with serviceBound true.
            if (serviceBound) {
                // Incremented before the delayed check, so the first five runs try the socket and
                // the sixth gives up: counts 1 to 5 pass the test of less than 6, and count 6
                // resets to 0 and broadcasts status 0.
                socketAttempts++;
                if (null != mService) {
                    mService.resetRunning();
                }

                // A new one-thread scheduler for each attempt, which the scheduled task shuts down
                // itself after it runs once.
                final ScheduledThreadPoolExecutor threadPool = new ScheduledThreadPoolExecutor(1);
                threadPool.schedule(new Runnable() {
                    @Override
                    public void run() {
                        if (socketAttempts < 6) {
                            // A failed socket restarts the whole profile lookup through
                            // startHeadUnitConnection rather than retrying the socket directly;
                            // that call returns at once if authentication has already succeeded.
                            if (mService.connectToSocket(device)) {
                                socketAttempts = 0;
                                isInProcessToConnectToCompanion = false;
                            } else {
                                startHeadUnitConnection();
                            }
                        } else {
                            socketAttempts = 0;
                            isInProcessToConnectToCompanion = false;
                            // Negative broadcast
                            sendUpdateAboutSocketConnection(0);
                        }
                        threadPool.shutdown();
                    }
                }, 3000L, TimeUnit.MILLISECONDS);
            } else {
                MbLog.d(TAG, "Binding service now");
                Intent intent = new Intent(AppContextProvider.getInstance().getContext(),
                        ConnectionService.class);
                // Gives the device to ConnectionService as an intent extra under this key.
                intent.putExtra("ConnectionService.BLUETOOTH_DEVICE", device);

                // BIND_AUTO_CREATE creates the service if it is not running; the binder arrives
                // later in serviceConnection.onServiceConnected.
                AppContextProvider.getInstance().getContext().bindService(intent,
                        serviceConnection, Context.BIND_AUTO_CREATE);
            }
        }
    }

    /**
     * Does nothing when there is no vehicle store or the crc is unknown. Otherwise it re-enables
     * the vehicle's connection status and overwrites its head unit id with the fixed placeholder
     * id that isVehicleDeleted checks for, so the record stays stored but reads as deleted.
     */
    public void deleteVehicle(String crc) {
        VehicleStore vehicleStore = AppContextProvider.getInstance().getVehicleStore();

        if (null == vehicleStore) return;

        if (!vehicleStore.containsVehicle(crc)) return;

        enableVehicleConnectionStatus(crc);
        vehicleStore.setHuDeviceId(crc, "0000000000000000000000000000000000000000");
    }

    ServiceConnection serviceConnection = new ServiceConnection() {

        // Stores the service, marks it bound and starts the head unit connection again; this
        // second pass reaches ConnectionThread with serviceBound true and attempts the socket.
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            ConnectionService.BluetoothBinder binder = (ConnectionService.BluetoothBinder) service;
            mService = binder.getService();
            serviceBound = true;
            MbLog.d(TAG, "As BT Android Service is currently bound, trying to connect the Socket");
            startHeadUnitConnection();
        }

        // Clears only serviceBound; mService keeps its last value.
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            MbLog.d(TAG, "MB Bluetooth lib service disconnected");
            serviceBound = false;
        }

    };

    /**
     * Returns 4 random bytes; callers convert them to hex strings that serve as image and POI
     * transaction ids.
     */
    public byte[] createImageIdentifier() {

        return LibUtils.generateRandomBytesArray(4);
    }

    /**
     * Looks up the vehicle that AppContextProvider last tried; when there is none,
     * getVehicleEnabledStatus returns false.
     */
    public boolean getLastTriedVehicleEnabledStatus() {
        return getVehicleEnabledStatus(AppContextProvider.getInstance().getLastTriedVehicle());
    }

    /**
     * Gives false when the store or crc is missing. A stored vehicle with no enabled status counts
     * as enabled, and otherwise only the exact EnableStatus.TRUE string does, so "FALSE",
     * "DECLINED" or any other value gives false.
     */
    public boolean getVehicleEnabledStatus(String crcNumber) {
        VehicleStore vehicleStore = AppContextProvider.getInstance().getVehicleStore();

        if (null == vehicleStore) return false;
        if (null == crcNumber) return false;

        String enabledStatus = vehicleStore.getEnabledStatus(crcNumber);

        if (enabledStatus == null) return true;
        if (enabledStatus.equals(EnableStatus.TRUE)) return true;

        return false;
    }

    /**
     * Only a vehicle already in the store can count as deleted; it does when its head unit id is
     * null or equals the placeholder id written by deleteVehicle.
     */
    public boolean isVehicleDeleted(String crcNumber) {
        if (null == crcNumber) return false;

        VehicleStore store = AppContextProvider.getInstance().getVehicleStore();

        if (null == store) return false;
        if (!store.containsVehicle(crcNumber)) return false;

        String returnedHuId = store.getHuDeviceId(crcNumber);

        if (null == returnedHuId) return true;
        if (returnedHuId.equals("0000000000000000000000000000000000000000")) return true;

        return false;
    }

    /**
     * A missing enabled status counts as declined here, while getVehicleEnabledStatus counts the
     * same case as enabled; the "DECLINED" value is compared as a literal because EnableStatus has
     * no constant for it.
     */
    public boolean isVehicleDeclined(String crcNumber) {

        VehicleStore store = AppContextProvider.getInstance().getVehicleStore();

        if (null == store) return false;

        String returnedString = store.getEnabledStatus(crcNumber);

        if (null == returnedString) return true;
        if (returnedString.equals("DECLINED")) return true;

        return false;
    }

    /**
     * String values for a vehicle's stored enabled status, compared with equals in
     * getVehicleEnabledStatus.
     */
    public class EnableStatus {
        public static final String TRUE = "TRUE";
        public static final String FALSE = "FALSE";
    }

    /**
     * Forwards to AppContextProvider; deleteVehicle uses the enabling counterpart below.
     */
    public void disableVehicleConnectionStatus(String crc) {
        AppContextProvider.getInstance().disableVehicleConnectionStatus(crc);
    }

    public void enableVehicleConnectionStatus(String crc) {
        AppContextProvider.getInstance().enableVehicleConnectionStatus(crc);
    }

    /**
     * A null speed is logged rather than passed on, and the listener is cleared in both cases, so
     * one reply of any kind uses up the request.
     */
    void deliverTempSpeed(String tempSpeed) {
        if (null != tempSpeedListener) {
            if (null != tempSpeed)
                tempSpeedListener.onResponse(tempSpeed);
            else {
                MbLog.e(TAG,
                        "Current speed is null");
            }

            tempSpeedListener = null;

        } else {
            MbLog.e(
                    TAG,
                    "tempSpeedListener is null");
        }
    }

    /**
     * Same pattern as deliverTempSpeed: it calls the listener only for a non-null location and
     * always clears it afterwards.
     */
    void deliverLocation(LatLng location, String destinationId) {
        if (null != locationRequestResponseListener) {
            if (null != location)
                locationRequestResponseListener.onResponse(location, destinationId);
            else {
                MbLog.e(TAG,
                        "Current location is null");
            }

            locationRequestResponseListener = null;

        } else {
            MbLog.e(
                    TAG,
                    "LocationRequestResponseListener is null");
        }
    }

    /**
     * Clears the navigation state listener after one reply, whether or not the state was null.
     */
    void deliverNavigationState(NavigationStateResponse navigationState) {
        if (null != navigationStateResponseListener) {
            if (null != navigationState)
                navigationStateResponseListener.onResponse(navigationState);
            else {
                MbLog.e(TAG,
                        "Current location is null");
            }

            navigationStateResponseListener = null;

        } else {
            MbLog.e(
                    TAG,
                    "NavigationStateResponseListener is null");
        }
    }

    /**
     * Unlike the other deliver methods, it logs nothing when no ETA listener is waiting; a null
     * result type is logged as a connection error and still clears the listener.
     */
    void deliverEta(MbEnums.EtaResultType etaResultType, String remainingMinutes, String remainingDistance) {
        if (null != responseListener) {
            if (null != etaResultType)
                responseListener.onResponse(etaResultType, remainingMinutes, remainingDistance);
            else {
                MbLog.e(TAG, "No ETA response, connection error");
            }

            responseListener = null;
        }
    }

    /**
     * Clears the binary flag, then calls and removes the ack listener whose id matches the
     * transaction id, ignoring case. It then sends one queued POI: because isSendingBinary is now
     * false, sendPoi sends it at once or starts its own image transfer. For example, with A and B
     * queued, an ack sends A; if A carries an image, B waits for A's ack, and if A has no image, B
     * waits for the next ack that arrives.
     */
    void onImageTransferAck(String transactionId, boolean success) {
        isSendingBinary = false;

        if (null != imageTransferObjectList) {
            for (int i = 0; i < imageTransferObjectList.size(); i++) {
                ImageTransferObject imageTransferObject = imageTransferObjectList.get(i);
                if (imageTransferObject.getId().equalsIgnoreCase(transactionId)) {
                    MbLog.d(TAG, "<VH> Found image ack listener " + transactionId);
                    imageTransferObject.getListener().onImageTransferAckReceived(success);
                    imageTransferObjectList.remove(imageTransferObject);
                }
            }
        }

        // Send the next POI that was queued while the binary transfer was running
        if (null != poiQueue) {
            MbLog.d(TAG, "Found queued up POI to send, still sending binary? " + isSendingBinary);
            // poiQueue is never left as an empty list, so a non-null queue always has an entry at
            // index 0.
            Poi poi = poiQueue.get(0);
            // Queued POIs go to the vehicle last tried, not to the crc passed when they were first
            // queued.
            sendPoi(poi, AppContextProvider.getInstance().getLastTriedVehicle());
            poiQueue.remove(poi);
            if (poiQueue.size() == 0) {
                poiQueue = null;
            }
        }
    }

    /**
     * Write-only request: it sends the position request only when the service is bound and
     * authentication has succeeded, and any reply reaches deliverLocation, which needs a listener
     * set by the overload below.
     */
    public void requestVehicleCurrentLocation() {
        if (serviceBound) {
            if (AppContextProvider.getInstance().isAuthenticated()) {
                POIRequest poiRequest = new POIRequest(
                        MbEnums.RequestType.GET_CURRENT_POSITION);
                mService.write(poiRequest.writeXml().getBytes());
            } else {
                MbLog.d(
                        TAG,
                        "No authentication to request vehicle CurrentLocation");
            }
        } else {
            MbLog.e(TAG, "Service not connected : CurrentLocation");
        }
    }

    /**
     * The listener is stored before the checks, so even when nothing is sent it stays pending and
     * gets the next location reply that arrives.
     */
    public void requestVehicleCurrentLocation(LocationRequestResponseListener response) {
        this.locationRequestResponseListener = response;
        if (serviceBound) {
            if (AppContextProvider.getInstance().isAuthenticated()) {
                POIRequest poiRequest = new POIRequest(
                        MbEnums.RequestType.GET_CURRENT_POSITION);
                mService.write(poiRequest.writeXml().getBytes());
            } else {
                MbLog.d(
                        TAG,
                        "No authentication to request vehicle CurrentLocation for Listener");
            }
        } else {
            MbLog.e(TAG, "Service not connected");
        }
    }

    /**
     * Sends one vehicle data request for the given type; replies come back through the service,
     * not through this method.
     */
    public void requestVehicleData(MbEnums.VehicleDataType dataType) {
        if (serviceBound) {
            if (AppContextProvider.getInstance().isAuthenticated()) {
                VehicleDataRequest vehicleDataRequest = new VehicleDataRequest(
                        dataType);
                mService.write(vehicleDataRequest.writeXml().getBytes());
            } else {
                MbLog.d(
                        TAG,
                        "No authentication to request vehicle data type : "
                                + dataType);
            }
        } else {
            MbLog.e(TAG, "Service not connected for VehicleData type : "
                    + dataType);
        }
    }

    /**
     * Same bound and authenticated checks as the other request methods; no listener is kept for
     * the waypoint reply.
     */
    public void requestVehicleWayPoints() {
        if (serviceBound) {
            if (AppContextProvider.getInstance().isAuthenticated()) {
                POIRequest poiRequest = new POIRequest(
                        MbEnums.RequestType.GET_WAYPOINTS);
                mService.write(poiRequest.writeXml().getBytes());
            } else {
                MbLog.d(TAG, "No authentication to request vehicle data : "
                        + "WayPoints");
            }
        } else {
            MbLog.e(TAG, "Service not connected : WayPoints");
        }
    }

    /**
     * Sends the destination request without storing a listener, so a reply reaches a listener only
     * if one was left by the overload below.
     */
    public void requestCurrentNavigationDestination() {
        if (serviceBound) {
            if (AppContextProvider.getInstance().isAuthenticated()) {
                POIRequest poiRequest = new POIRequest(
                        MbEnums.RequestType.GET_CURRENT_DESTINATION);
                mService.write(poiRequest.writeXml().getBytes());
            } else {
                MbLog.d(
                        TAG,
                        "No authentication to request vehicle data : "
                                + "CurrentNavigationDestination");
            }
        } else {
            MbLog.e(TAG, "Service not connected : CurrentNavigationDestination");
        }
    }

    /**
     * Stores the listener first, so deliverCurrentDestination can call it even if the request
     * itself is skipped now.
     */
    public void requestCurrentNavigationDestination(LocationRequestResponseListener response) {
        this.currentDestinationListener = response;
        if (serviceBound) {
            if (AppContextProvider.getInstance().isAuthenticated()) {
                POIRequest poiRequest = new POIRequest(
                        MbEnums.RequestType.GET_CURRENT_DESTINATION);
                mService.write(poiRequest.writeXml().getBytes());
            } else {
                MbLog.e(TAG, "App not authenticated, request current navigation destination incomplete");
            }
        } else {
            MbLog.e(TAG, "MB Service not connected");
        }
    }

    /**
     * Order matters: pending requests are dropped first, the service is cancelled before
     * unbinding, and an IllegalArgumentException from unbindService is caught so that the
     * connected flag, the thread pool and the retry count are still reset. Authentication state is
     * not changed here.
     */
    public void disconnect() {
        MbLog.d(TAG, "Disconnecting framework connection");
        AppContextProvider.getInstance().clearPendingRequests();
        try {
            // Guarded by serviceBound, so calling disconnect twice unbinds only once.
            if (serviceBound) {
                if (null != mService) {
                    MbLog.d(TAG, "Cancel connection service");
                    mService.cancel();
                }
                serviceBound = false;
                MbLog.d(TAG, "Unbind bluetooth ServiceConnection");
                AppContextProvider.getInstance().getContext().unbindService(serviceConnection);
            }
        } catch (IllegalArgumentException e) {
            MbLog.e(TAG, "Error in disconnecting HU: " + e.toString());
        }
        AppContextProvider.getInstance().setDeviceConnectedToHeadUnit(false);

        if (null != threadPool) {
            threadPool.shutdown();
            threadPool = null;
        }
        bluetoothConnectionTrialCount = 0;
    }

    /**
     * The following getters only read state held by AppContextProvider.
     */
    public boolean isDeviceConnectedToHeadUnit() {
        return AppContextProvider.getInstance().isDeviceConnectedToHeadUnit();
    }

    public boolean isAuthenticationSucceeded() {
        return AppContextProvider.getInstance().isAuthenticated();
    }

    public MbEnums.AuthState getAuthState() {
        return AppContextProvider.getInstance().getAuthState();
    }

    public LatLng getCarLastKnownLocation() {
        return AppContextProvider.getInstance().getCarLastKnownLocation();
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Stores the listener before the checks; deliverEta calls it once with the reply and clears
     * it.
     */
    public void requestETA(
            EtaResponseListener response) {
        this.responseListener = response;
        if (serviceBound) {
            if (AppContextProvider.getInstance().isAuthenticated()) {
                EtaRequest etaRequest = new EtaRequest();
                mService.write(etaRequest.writeXml().getBytes());
            } else {
                MbLog.e(TAG, "App is not authenticated : requestETA");
            }
        } else {
            MbLog.e(TAG, "MB Service not connected : requestETA");
        }
    }

    /**
     * Public one-shot ETA callback, read and cleared by deliverEta.
     */
    public EtaResponseListener responseListener;

    public interface EtaResponseListener {
        void onResponse(MbEnums.EtaResultType etaResultType, String remainingMinutes, String remainingDistance);
    }

    /**
     * Stores the listener, then asks for TEMP_SPEED_INFO through requestVehicleData, which checks
     * the service and authentication again; deliverTempSpeed answers it.
     */
    public void requestVehicleTempSpeed(
            VehicleSpeedListener response) {
        this.tempSpeedListener = response;
        if (serviceBound) {
            if (AppContextProvider.getInstance().isAuthenticated()) {
                requestVehicleData(MbEnums.VehicleDataType.TEMP_SPEED_INFO);
            } else {
                MbLog.e(TAG, "App not authenticated, request temp speed incomplete");
            }
        } else {
            MbLog.e(TAG, "MB Service not connected");
        }
    }

    /**
     * The three sendHu methods forward events to the registered status listener and do nothing
     * when none is set.
     */
    public void sendHuDataChanged(String crc) {
        if (null == this.huStatusListener) return;
        this.huStatusListener.onHuDataChanged(crc);
    }

    public void sendHuDisconnected() {
        if (null == this.huStatusListener) return;
        this.huStatusListener.onHuDisconnected();
    }

    public void sendHuConnected(VehicleModel vehicle, boolean newHuConnected, boolean inProcess) {
        if (null == this.huStatusListener) return;
        this.huStatusListener.onHuConnected(vehicle, newHuConnected, inProcess);
    }

    /**
     * Only one listener is kept; setting a new one replaces the old one, and null turns the events
     * off.
     */
    public void setHuStatusChangeListener(IHuStatusChangeListener huStatusListener) {
        this.huStatusListener = huStatusListener;
    }

    /**
     * Called with the head unit's result for one image transfer; onImageTransferAck finds the
     * listener by the transfer's hex id.
     */
    protected interface ImageTransferAckListener {
        void onImageTransferAckReceived(boolean success);
    }

    /**
     * Pairs a transaction id with the listener for its response; AppContextProvider stores these
     * and looks them up by id.
     */
    @VisibleForTesting
    protected static class TransactionResponseObject {
        private String transactionId;
        private TransactionResponseListener listener;

        protected TransactionResponseObject(String transactionId, TransactionResponseListener listener) {
            this.transactionId = transactionId;
            this.listener = listener;
        }

        protected String getId() {
            return this.transactionId;
        }

        protected TransactionResponseListener getListener() {
            return this.listener;
        }
    }

    /**
     * Pairs an image transaction id with its ack listener in imageTransferObjectList.
     */
    public static class ImageTransferObject {
        private String transactionId;
        private ImageTransferAckListener listener;

        protected ImageTransferObject(String transactionId, ImageTransferAckListener listener) {
            this.transactionId = transactionId;
            this.listener = listener;
        }

        protected String getId() {
            return this.transactionId;
        }

        protected ImageTransferAckListener getListener() {
            return this.listener;
        }
    }

    public interface LocationRequestResponseListener {
        public void onResponse(LatLng location, String destinationInfo);
    }

    public interface VehicleSpeedListener {
        public void onResponse(String tempSpeed);
    }

    public interface NavigationStateResponseListener {
        public void onResponse(NavigationStateResponse navigationState);
    }

    public interface TransactionResponseListener {
        public void onTransactionResponse(String response);
    }

    public interface CallStatusListener {
        public void onCallStatusResponse(CallStatusResponse response);
    }

    /**
     * With an image, this works in two steps: the bitmap is sent under its own id with an ack
     * listener and a transaction, and only when that transaction answers "TRUE" is the popup's own
     * transaction registered and the popup XML written pointing at the image id. Without an image,
     * the popup is registered and written at once with no image reference. The whole method does
     * nothing when mService is null, and it checks neither serviceBound nor authentication.
     */
    public void sendGenericPopUp(Popup popup, TransactionResponseListener listener) {
        if (null != mService) {
            // Random 4-byte id in hex, used as the popup's transaction key, so the caller's
            // listener is found by this id when the response comes back.
            byte[] transIdBytesArray = LibUtils.generateRandomBytesArray(4);
            final String transIdHexString = LibUtils.convertByteArrayToStringOfHexChars(transIdBytesArray);

            final Bitmap image = popup.getImage();

            if (image != null) {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Compressed with the popup's own format and quality; the checksum and length sent
                // to the head unit describe these compressed bytes.
                image.compress(popup.getImageFormat(), popup.getQuality(), outputStream);
                final byte[] imageBytes = outputStream.toByteArray();
                String checksum = ImageEncoder.getInstance().getChecksum(imageBytes);
                final String imageTransIdHexString = LibUtils.convertByteArrayToStringOfHexChars(getInstance().createImageIdentifier());
                final long beforeSendTime = System.currentTimeMillis();
                // Needs imageTransferObjectList, which startHeadUnitConnection creates, so a
                // connection must have been started before an image is sent.
                sendImageToHeadUnit(popup.getImageFormat(), image, imageBytes, checksum, imageTransIdHexString);
                // After an ack, the transfer time is logged only on success, and delayed service
                // messages are released either way.
                ImageTransferObject imageTransferObject = new ImageTransferObject(imageTransIdHexString, new ImageTransferAckListener() {
                    @Override
                    public void onImageTransferAckReceived(boolean status) {
                        isSendingBinary = false;

                        if (status) {
                            logImageTransferTime(imageBytes, beforeSendTime);
                        }

                        mService.sendDelayedMessages();
                    }
                });

                imageTransferObjectList.add(imageTransferObject);

                // A null status is ignored; any value other than "TRUE" counts as a failed image,
                // and then the caller's listener is never registered or called.
                AppContextProvider.getInstance().addTransaction(new TransactionResponseObject(imageTransIdHexString, new TransactionResponseListener() {
                    @Override
                    public void onTransactionResponse(String status) {
                        if (status == null) {
                            return;
                        }

                        if (status.equals("TRUE")) {
                            MbLog.d(TAG, "Successfully sending image");

                            AppContextProvider.getInstance().addTransaction(new TransactionResponseObject(transIdHexString, listener));

                            RequestGenericPopUp popUpRequest = new RequestGenericPopUp(transIdHexString, popup.getNumberOfButtons(), popup.getButtons(), imageTransIdHexString, popup.getTimeout());

                            // Header, body and footer are each added only when the part and its
                            // text are both non-null.
                            if (popup.getHeader() != null && popup.getHeader().getText() != null) {
                                popUpRequest.setHeader(popup.getHeader().getText(), popup.getHeader().getAlignment(), popup.getHeader().getFormat());
                            }

                            if (popup.getBody() != null && popup.getBody().getText() != null) {
                                popUpRequest.setBody(popup.getBody().getText(), popup.getBody().getAlignment(), popup.getBody().getFormat());
                            }

                            if (popup.getFooter() != null && popup.getFooter().getText() != null) {
                                popUpRequest.setFooter(popup.getFooter().getText(), popup.getFooter().getAlignment(), popup.getFooter().getFormat());
                            }

                            mService.write(popUpRequest.writeXml()
                                    .getBytes());
                        } else {
                            MbLog.e(TAG, "Failed sending popup image");
                        }
                    }
                }));

            } else {
                // Without an image, the popup goes out with a null image reference and the same
                // header, body and footer rules.
                AppContextProvider.getInstance().addTransaction(new TransactionResponseObject(transIdHexString, listener));
                RequestGenericPopUp popUpRequest = new RequestGenericPopUp(transIdHexString, popup.getNumberOfButtons(), popup.getButtons(), null, popup.getTimeout());

                if (popup.getHeader() != null && popup.getHeader().getText() != null) {
                    popUpRequest.setHeader(popup.getHeader().getText(), popup.getHeader().getAlignment(), popup.getHeader().getFormat());
                }

                if (popup.getBody() != null && popup.getBody().getText() != null) {
                    popUpRequest.setBody(popup.getBody().getText(), popup.getBody().getAlignment(), popup.getBody().getFormat());
                }

                if (popup.getFooter() != null && popup.getFooter().getText() != null) {
                    popUpRequest.setFooter(popup.getFooter().getText(), popup.getFooter().getAlignment(), popup.getFooter().getFormat());
                }

                mService.write(popUpRequest.writeXml().getBytes());
            }
        }

    }

    /**
     * Same one-shot pattern: it calls the listener only for a non-null location and always clears
     * it.
     */
    void deliverCurrentDestination(LatLng location, String destinationId) {
        if (null != currentDestinationListener) {
            if (null != location)
                currentDestinationListener.onResponse(location, destinationId);
            else {
                MbLog.e(TAG,
                        "Current destination is null");
            }

            currentDestinationListener = null;

        } else {
            MbLog.e(
                    TAG,
                    "currentDestinationListener is null");
        }
    }

    /**
     * The transaction is keyed by the phone number itself rather than by a random id, so two calls
     * to the same number share one key.
     */
    public void requestCall(String phoneNumber, TransactionResponseListener listener) {
        if (this.serviceBound) {
            if (AppContextProvider.getInstance().isAuthenticated()) {
                CallRequest callRequest = new CallRequest(phoneNumber);
                AppContextProvider.getInstance().addTransaction(new TransactionResponseObject(phoneNumber, listener));
                mService.write(callRequest.writeXml().getBytes());
                MbLog.d(TAG, "Request phone call : " + phoneNumber + " " + callRequest.writeXml());
            } else {
                MbLog.e(TAG, "No authentication to request phone call : " + phoneNumber);
            }
        } else {
            MbLog.e(TAG, "Service not connected for call request : " + phoneNumber);
        }
    }

    /**
     * Drops all pending requests first, then sends a request only when no call status reply is
     * awaited, so a call made while waiting does nothing more than log. The id is 4 random bytes
     * turned into a string with bytesToStringUTF, not hex, and the raw reply is parsed into a
     * CallStatusResponse before it reaches the listener.
     */
    public void requestCallStatus(final CallStatusListener listener) {
        if (this.serviceBound) {
            if (AppContextProvider.getInstance().isAuthenticated()) {
                AppContextProvider.getInstance().clearPendingRequests();

                if (!AppContextProvider.getInstance().isWaitingForCallStatus()) {
                    byte[] transactionIdBytes = LibUtils.generateRandomBytesArray(4);

                    String stringRepresentation = LibUtils.bytesToStringUTF(transactionIdBytes);

                    AppContextProvider.getInstance().addCallStatusTransaction(stringRepresentation, new TransactionResponseObject(stringRepresentation, new TransactionResponseListener() {
                        @Override
                        public void onTransactionResponse(String rawResponse) {
                            CallStatusResponseParser parser = new CallStatusResponseParser(rawResponse);
                            CallStatusResponse response = parser.getCallStatusResponse();

                            listener.onCallStatusResponse(response);
                        }
                    }));

                    CallStatusRequest callStatusRequest = new CallStatusRequest();
                    mService.write(callStatusRequest.writeXml().getBytes());
                } else {
                    MbLog.e(TAG, "The framework is waiting on call status update");
                }
            } else {
                MbLog.e(TAG, "No authentication to request phone call status");
            }
        } else {
            MbLog.e(TAG, "Service not connected for request call status");
        }
    }

    /**
     * Runs on threadPool: doInBackground gets the adapter, gives the headset profile one grace
     * period, and asks for a profile proxy; onPostExecute records the result and retries once.
     */
    class ConnectionOperation extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            BluetoothAdapter mBluetoothAdapter;

            MbLog.d(
                    TAG,
                    "ConnectionOperation started...");
            // BluetoothManager is used from API 18 on, and the static default adapter on older
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                BluetoothManager bluetoothManager = (BluetoothManager) AppContextProvider.getInstance()
                        .getContext()
                        .getSystemService(Context.BLUETOOTH_SERVICE);
                mBluetoothAdapter = bluetoothManager.getAdapter();
            } else {
                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            }

            deviceName = mBluetoothAdapter.getName();

            try {

                // If the headset profile is not connected, it sleeps once for
                // BLUETOOTH_CONNECTION_TIMEOUT and reads the state a single time more.
                int btState = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                if (btState != BluetoothProfile.STATE_CONNECTED) {
                    Thread.sleep(MbConnectionManager.BLUETOOTH_CONNECTION_TIMEOUT);
                    btState = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                }

                if (btState == BluetoothProfile.STATE_CONNECTED) {
                    // getProfileProxy returns true only when the request was started; the head
                    // unit match itself happens later in profileListener, so true here does not
                    // mean a head unit was found.
                    return mBluetoothAdapter
                            .getProfileProxy(
                                    AppContextProvider.getInstance().getContext(), profileListener,
                                    BluetoothProfile.HEADSET);
                } else {
                    // Gives up this attempt: it clears the in-process flag and the in-process
                    // vehicle, and then false is returned below.
                    resetInProcessToConnectToHu();
                }

            } catch (Exception e) {
                MbLog.e(TAG, "ConnectionOperation failed: " + e.getMessage());
                return false;
            }

            return false;

        }

        /**
         * Runs on the main thread and sets the connected flag from the proxy result, even before
         * any device has matched.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            isInProcessToConnectToHeadsetProfile = false;
            AppContextProvider.getInstance().setDeviceConnectedToHeadUnit(result);
            MbLog.d(TAG,
                    "Profile proxy " + (result ? "connected"
                            : "not connected trial count " + bluetoothConnectionTrialCount));

            // With count 0, a failure raises the count to 1 and starts one retry; a second failure
            // finds the count at 1 and broadcasts socket status 0 instead of retrying.
            if (!result && bluetoothConnectionTrialCount < 1) {
                bluetoothConnectionTrialCount++;
                startHeadUnitConnection();
            } else if (bluetoothConnectionTrialCount == 1) {
                sendUpdateAboutSocketConnection(0);
            }
        }

    }

    /**
     * Returns at once after authentication has succeeded. Otherwise it replaces the thread pool,
     * creates a fresh image ack list, drops pending requests, and starts ConnectionOperation
     * unless a profile lookup is already in progress; ConnectionThread calls this again after a
     * failed socket attempt.
     */
    public synchronized void startHeadUnitConnection() {
        if (this.isAuthenticationSucceeded()) {
            return;
        }

        // Shuts down the previous pool before a new one is made, so only the newest lookup task
        // can be running.
        if (null != threadPool) {
            MbLog.d(TAG, "Shutting down thread pool");
            threadPool.shutdown();
            threadPool = null;
        }

        // The only place, together with the callback overload, where imageTransferObjectList is
        // created; each start discards any ack listeners still waiting.
        imageTransferObjectList = new ArrayList<ImageTransferObject>();

        AppContextProvider.getInstance().clearPendingRequests();

        if (!isInProcessToConnectToHeadsetProfile) {
            try {
                isInProcessToConnectToHeadsetProfile = true;
                MbLog.d(TAG, "Start Head Unit Connection");
                // The auth state is set back to not authenticated before the new lookup starts.
                AppContextProvider.getInstance().setAuthState(MbEnums.AuthState.AUTH_NOT_AUTHENTICATED);

                /* Try to connect to BT adapter (and try again if failed) */
                threadPool = Executors.newFixedThreadPool(1);
                // Runs the task on threadPool rather than on the default AsyncTask executor, so
                // disconnect and the next start can shut it down.
                new ConnectionOperation().executeOnExecutor(threadPool, new Void[]{null});
            } catch (RejectedExecutionException e) {
                isInProcessToConnectToHeadsetProfile = false;
                MbLog.e(TAG, "Couldn't start HeadUnit connection: " + e.getMessage());
            }
        }
    }

    /**
     * Stores the callback and throws for null. Unlike the no-argument form, it skips the
     * authentication check, does not shut down an earlier pool and does not clear pending
     * requests.
     */
    public synchronized void startHeadUnitConnection(final MbCallback onPairedDevice) {
        if (null == onPairedDevice)
            throw new NullPointerException("Callback must not be null");

        imageTransferObjectList = new ArrayList<ImageTransferObject>();
        AppContextProvider.getInstance().setCallback(onPairedDevice);

        if (!isInProcessToConnectToHeadsetProfile) {
            isInProcessToConnectToHeadsetProfile = true;
            AppContextProvider.getInstance().setAuthState(MbEnums.AuthState.AUTH_NOT_AUTHENTICATED);

            /* Try to connect to BT adapter (and try again if failed) */
            threadPool = Executors.newFixedThreadPool(1);
            new ConnectionOperation().executeOnExecutor(threadPool, new Void[]{null});
        }
    }

    /**
     * Reads a stored flag that defaults to false when it was never set.
     */
    public boolean isItSimulatorHU() {
        PreferenceStore store = PreferenceStore.getInstance();
        return store.getBoolean("PREFERENCE_IS_IT_SIMULATOR_HU", false);
    }

    /**
     * Sends the destination with no image reference.
     */
    @VisibleForTesting
    protected void setPoiDestination(LatLng destLatLng, GpxWpt destination) {
        setPoiDestination(destLatLng, destination, null);
    }

    /**
     * Writes the SET_DESTINATION request and then the GPXD message describing the waypoint, in
     * that order. With a null waypoint nothing is written, but the last destination in
     * AppContextProvider is still updated. Neither serviceBound nor authentication is checked, so
     * mService must already be set.
     */
    @VisibleForTesting
    protected void setPoiDestination(LatLng destLatLng, GpxWpt destination, String imageRefId) {

        POIRequest poiRequest = new POIRequest(MbEnums.RequestType.SET_DESTINATION, MbEnums.ActionType.ACTIVATE, imageRefId);

        if (destination != null) {
            MbLog.d(TAG, "<VH> Adding POIRequest to first in queue");
            mService.write(poiRequest.writeXml().getBytes());
            MbLog.d(TAG, "<VH> Adding GPXDMessage to first in queue");
            GPXDMessage gpxd = new GPXDMessage(destination);
            mService.write(gpxd.writeXml().getBytes());
            // Also stores the destination in DestinationHolder, but only when the messages were
            // actually written.
            DestinationHolder.lastDestination = destLatLng;
        } else {
            MbLog.e(TAG, "GpxWpt destination is null");
        }

        AppContextProvider.getInstance().setLastDestination(destLatLng);
    }

    /**
     * Unset means enabled, because the default is true.
     */
    public boolean isEscapeSpecialCharactersEnabled() {
        PreferenceStore store = PreferenceStore.getInstance();
        return store.getBoolean(KEY_HOTFIX_ESCAPE_SPECIAL_CHARACTERS, true);
    }

    public void setEscapeSpecialCharactersEnabled(boolean enable) {
        PreferenceStore store = PreferenceStore.getInstance();
        store.putBoolean(KEY_HOTFIX_ESCAPE_SPECIAL_CHARACTERS, enable);
    }

    /**
     * Stores the listener first; deliverNavigationState calls it once with the reply and clears
     * it.
     */
    public void requestNavigationState(NavigationStateResponseListener listener) {
        this.navigationStateResponseListener = listener;
        if (this.serviceBound) {
            if (AppContextProvider.getInstance().isAuthenticated()) {
                NavigationStateRequest navigationStateRequest = new NavigationStateRequest();
                mService.write(navigationStateRequest.writeXml().getBytes());
            } else {
                MbLog.d(TAG, "No authentication : NavigationState");
            }
        } else {
            MbLog.e(TAG, "MB Service not connected : NavigationState");
        }
    }

    /**
     * Registers the ack listener for an image sent by sendPoi. On success it sends the destination
     * referencing the image. On failure it stops when the telematics code is NTG5_1 and otherwise
     * sends the destination under normalPoiRef. Delayed service messages are released in every
     * case, and telematics must not be null on the failure path because equalsIgnoreCase is called
     * on it.
     */
    @VisibleForTesting
    protected void startImageTransferListener(final byte[] bytes, final long beforeSendTime, final String imageRefId, final LatLng realDestination, final GpxWpt poiDestination, final String normalPoiRef, final String telematics) {

        MbLog.d(TAG, "<VH> Start Image Transfer Listener " + imageRefId);
        ImageTransferObject imageTransferObject = new ImageTransferObject(imageRefId, new ImageTransferAckListener() {
            @Override
            public void onImageTransferAckReceived(boolean status) {

                long afterSendTime = System.currentTimeMillis();
                long diffMs = afterSendTime - beforeSendTime;
                MbLog.d(TAG, "<VH> BINARY IMAGE TRANSFER TIME: " + diffMs + " ms");
                isSendingBinary = false;

                if (status) {

                    logImageTransferTime(bytes, beforeSendTime);
                    MbLog.d(TAG, "<VH> Image transfer is successful " + imageRefId);

                    setPoiDestination(realDestination, poiDestination, imageRefId);
                } else {

                    if (telematics.equalsIgnoreCase(MbEnums.Telematics.NTG5_1.getCodeName())) {

                        MbLog.d(TAG, "<VH> Image transfer failed, stop sending ");

                    } else {
                        MbLog.d(TAG, "<VH> Image transfer failed, sending normal POI ");

                        setPoiDestination(realDestination, poiDestination, normalPoiRef);
                    }
                }

                mService.sendDelayedMessages();
            }
        });

        imageTransferObjectList.add(imageTransferObject);
    }

    /**
     * The rate is whole bytes per millisecond, which equals kB per second; for example, 130000
     * bytes sent in 260 ms is logged as 130 kB with a rate of 500. The text is both broadcast as a
     * toast log and written to MbLog.
     */
    void logImageTransferTime(final byte[] bytes, final long beforeSendTime) {
        long afterSendTime = System.currentTimeMillis();
        long diffMs = afterSendTime - beforeSendTime;

        final int imageLength = bytes.length;
        final long imageTransferRate = imageLength / diffMs;
        final String imageLog = "Image (" + (imageLength / 1000) + " kB) sent in " + diffMs + " ms with " + imageTransferRate + " kB/s";

        Intent toastLogIntent = new Intent(MbConnectionManager.INTENT_ACTION_TOAST_LOG);
        toastLogIntent.putExtra(MbConnectionManager.INTENT_EXTRA_TOAST_LOG_MESSAGE, imageLog);
        LibFramework.getAppContext().sendBroadcast(toastLogIntent);
        MbLog.d(TAG, imageLog);
    }

    /**
     * Splits the image into pieces of at most 65000 bytes and writes one ImageTransfer header with
     * the format name, total length, piece count, checksum and id, then sets isSendingBinary. Each
     * piece is packetized with the id, the count, its 1-based number and its length, and the
     * packet goes out in binaryChunkSize writes; a 150000-byte image, for example, gives pieces 1
     * to 3 of 65000, 65000 and 20000 bytes.
     */
    @VisibleForTesting
    protected synchronized void sendImageToHeadUnit(Bitmap.CompressFormat compressFormat, Bitmap scaledMapBitmap, final byte[] bytes, String checksum, final String imageRefId, final LatLng realDestination, final GpxWpt poiDestination) {

        if (scaledMapBitmap != null) {

            // The hex id is turned into bytes, which go into every packet, and turned back into
            // hex for the header.
            byte[] poiIdInBytes = LibUtils.convertStringOfHexCharsToByteArray(imageRefId);

            List<byte[]> binaryChunks = LibUtils.divideBinaryArray(bytes, 65000);

            int noOfChunks = binaryChunks.size();

            ImageTransfer imageMessage = new ImageTransfer(compressFormat.name(), bytes.length, noOfChunks, checksum, LibUtils.convertByteArrayToStringOfHexChars(poiIdInBytes));
            mService.write(imageMessage.writeXml().getBytes());
            isSendingBinary = true;

            for (int i = 0; i < binaryChunks.size(); i++) {

                byte[] binaryChunk = binaryChunks.get(i);
                int chunkNumber = i + 1;
                byte[] packetizedChunk = BinaryPacketizer.getInstance().packetize(poiIdInBytes, noOfChunks, binaryChunk, chunkNumber, binaryChunk.length);

                List<byte[]> sentBinaryDataList = LibUtils.divideBinaryArray(packetizedChunk, binaryChunkSize);

                int binaryMessagePackets = sentBinaryDataList.size();

                for (int j = 0; j < binaryMessagePackets; j++) {
                    byte[] chunk = sentBinaryDataList.get(j);
                    mService.writeBinary(chunk);
                }
            }
        } else {

            MbLog.e(TAG, "No image to send");
            // With no bitmap, it sends the destination at once with imageRefId as its image
            // reference.
            this.setPoiDestination(realDestination, poiDestination, imageRefId);
        }
    }

    /**
     * Same transfer as the overload above, but a null bitmap sends nothing at all.
     */
    @VisibleForTesting
    protected synchronized void sendImageToHeadUnit(Bitmap.CompressFormat compressFormat, Bitmap scaledMapBitmap, final byte[] bytes, String checksum, final String imageRefId) {

        if (scaledMapBitmap != null) {

            byte[] poiIdInBytes = LibUtils.convertStringOfHexCharsToByteArray(imageRefId);

            List<byte[]> binaryChunks = LibUtils.divideBinaryArray(bytes, 65000);

            int noOfChunks = binaryChunks.size();

            ImageTransfer imageMessage = new ImageTransfer(compressFormat.name(), bytes.length, noOfChunks, checksum, LibUtils.convertByteArrayToStringOfHexChars(poiIdInBytes));
            mService.write(imageMessage.writeXml().getBytes());
            isSendingBinary = true;

            for (int i = 0; i < binaryChunks.size(); i++) {

                byte[] binaryChunk = binaryChunks.get(i);
                int chunkNumber = i + 1;
                byte[] packetizedChunk = BinaryPacketizer.getInstance().packetize(poiIdInBytes, noOfChunks, binaryChunk, chunkNumber, binaryChunk.length);

                List<byte[]> sentBinaryDataList = LibUtils.divideBinaryArray(packetizedChunk, binaryChunkSize);

                int binaryMessagePackets = sentBinaryDataList.size();

                for (int j = 0; j < binaryMessagePackets; j++) {
                    byte[] chunk = sentBinaryDataList.get(j);
                    mService.writeBinary(chunk);
                }
            }
        }
    }

    /**
     * Reads the vehicle's telematics code first, opening and then closing VehicleDataManager.
     * Before authentication the POI is saved as pending for this crc. During a binary transfer it
     * is queued. With an image, the image is sent and the destination waits for its ack; without
     * one, the destination is sent at once.
     */
    public void sendPoi(Poi poi, String crc) {

        VehicleDataManager dataManager = VehicleDataManager.withHuId(crc);
        String telematics = dataManager.getVehicleTelematics();
        VehicleDataManager.close();

        // A fresh random hex id for each call, used as the image transfer id when the POI carries
        // an image.
        final String normalPoiRef = LibUtils.convertByteArrayToStringOfHexChars(getInstance().createImageIdentifier());

        if (AppContextProvider.getInstance().isAuthenticated()) {

            // The POI waits in poiQueue until onImageTransferAck sends it, so POIs leave one per
            // ack while transfers continue.
            if (isSendingBinary) {
                MbLog.d(TAG, "Queueing up POIs to send");
                if (poiQueue == null) {
                    poiQueue = new ArrayList<Poi>();

                }
                poiQueue.add(poi);
            } else {
                if (poi.getImage() != null) {

                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // The POI's own compress format and quality decide the bytes that are
                    // checksummed and sent.
                    poi.getImage().compress(poi.getCompressFormat(), poi.getImageQuality(), outputStream);
                    final byte[] bytes = outputStream.toByteArray();

                    String checksum = ImageEncoder.getInstance().getChecksum(bytes);

                    final long beforeSendTime = System.currentTimeMillis();
                    sendImageToHeadUnit(poi.getCompressFormat(), poi.getImage(), bytes, checksum, normalPoiRef, poi.getDestination(), poi.getDestinationDetails());

                    // setPoiDestination is called from the image transfer ack listener
                    startImageTransferListener(bytes, beforeSendTime, normalPoiRef, poi.getDestination(), poi.getDestinationDetails(), crc, telematics);

                } else {
                    // Without an image, no ack is awaited, so isSendingBinary stays false.
                    setPoiDestination(poi.getDestination(), poi.getDestinationDetails());
                }

            }

        } else {
            MbLog.e(TAG, "App not authenticated, save image and POI to send once connected");
            AppContextProvider.getInstance().savePendingPoi(crc, poi);
        }
    }

    /**
     * Broadcasts an integer socket status; within this class only 0 is sent, after the socket
     * attempt limit or a second failed profile lookup.
     */
    @VisibleForTesting
    protected void sendUpdateAboutSocketConnection(int socketStatus) {
        Intent postIntent = new Intent(
                MbConnectionManager.INTENT_ACTION_SOCKET_CONNECTION_STATUS);
        postIntent.putExtra(
                MbConnectionManager.INTENT_EXTRA_SOCKET_CONNECTION_STATUS,
                socketStatus);
        LibFramework.getAppContext().sendBroadcast(postIntent);
    }

    /**
     * Gives -1 when the stored code is null or not an integer; for example, "12" gives 12 and "en"
     * gives -1.
     */
    public int getHuLangInfo(String huIdentifer) {
        VehicleDataManager dataManager = VehicleDataManager.withHuId(huIdentifer);
        String languageCode = dataManager.getVehicleHuLangInfo();
        VehicleDataManager.close();

        try {
            return Integer.parseInt(languageCode);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Clears the in-process flag and the in-process vehicle, so a new head unit connection can
     * start.
     */
    public void resetInProcessToConnectToHu() {
        isInProcessToConnectToHeadsetProfile = false;
        AppContextProvider.getInstance().setInProcessVehicle(null);
    }

    /**
     * Reports the headset profile flag, not the companion socket flag read by the method below.
     */
    public boolean isInProcessToConnectToHU() {
        return isInProcessToConnectToHeadsetProfile;
    }

    public boolean isInProcessToConnectToCompanion() {
        return isInProcessToConnectToCompanion;
    }

    /**
     * Passes through the debug text built by AppContextProvider.
     */
    public String getDebugString() {
        AppContextProvider appContextProvider = AppContextProvider.getInstance();
        return appContextProvider.getDebugString();
    }

}
