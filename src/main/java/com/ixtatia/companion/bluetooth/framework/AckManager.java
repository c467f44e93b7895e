/*
 * Carries one socket's traffic in both directions. Outgoing XML is framed by BinaryPacketizer and
 * goes through a queue under that queue's lock, so a frame whose write fails stays at the head and
 * is written before anything later; binary chunks skip the queue but drain it first. Incoming
 * frames are checked and stripped of their XML declaration, then dispatched on the name of their
 * first element. The parsed results go to MbConnectionManager, to AppContextProvider's waiting
 * transactions, to the VehicleStore and out as broadcasts. GPX replies do not say what they
 * answer, so a preceding poi-response or position/destination event sets pendingGpx, and the next
 * GPX message consumes it.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.authentication.MbCallback;
import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.AuthRequest;
import com.ixtatia.companion.bluetooth.models.AuthResponse;
import com.ixtatia.companion.bluetooth.models.CallResponse;
import com.ixtatia.companion.bluetooth.models.EtaResponse;
import com.ixtatia.companion.bluetooth.models.EventUpdateIgnitionAck;
import com.ixtatia.companion.bluetooth.models.EventUpdateNavigation;
import com.ixtatia.companion.bluetooth.models.EventUpdateVehicleData;
import com.ixtatia.companion.bluetooth.models.GenericPopUpResponse;
import com.ixtatia.companion.bluetooth.models.ImageTransferAck;
import com.ixtatia.companion.bluetooth.models.POIAck;
import com.ixtatia.companion.bluetooth.models.POIResponse;
import com.ixtatia.companion.bluetooth.models.Poi;
import com.ixtatia.companion.bluetooth.models.VehicleDataResponse;
import com.ixtatia.companion.bluetooth.models.VehicleModel;
import com.ixtatia.companion.bluetooth.parser.CallResponseParser;
import com.ixtatia.companion.bluetooth.parser.EventUpdateNavigationParser;
import com.ixtatia.companion.bluetooth.parser.EventUpdateVehicleDataParser;
import com.ixtatia.companion.bluetooth.parser.ImageTransferAckParser;
import com.ixtatia.companion.bluetooth.parser.LocationMessageParser;
import com.ixtatia.companion.bluetooth.parser.NavigationStateResponseParser;
import com.ixtatia.companion.bluetooth.parser.POIAckParser;
import com.ixtatia.companion.bluetooth.parser.POIResponseParser;
import com.ixtatia.companion.bluetooth.parser.ParserConstants;
import com.ixtatia.companion.bluetooth.parser.ResponseGenericPopUpParser;
import com.ixtatia.companion.bluetooth.parser.VehicleDataResponseParser;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Both directions of one socket. Outgoing XML messages are framed and written in order (a message
 * sent "first in queue" goes ahead of those still waiting); binary chunks are written as they
 * come. Incoming frames are told apart by their root element and handed to the parsers; the
 * results go to MbConnectionManager's listeners, to the waiting transactions, to the vehicle
 * store and out as broadcasts, and the messages that the head unit expects an answer to
 * (authentication, vehicle data, ignition) are answered here.
 */
public class AckManager {

    private static final String TAG = "AckManager";
    /**
     * Broadcast action and extra under which onPoiAck publishes the POI-ack result as its enum
     * name, or null when the ack has no result.
     */
    public static final String INTENT_ACTION_POI_ACK = "mb_bluetooth_INTENT_ACTION_POI_ACK";
    public static final String INTENT_EXTRA_POI_ACK_RESULT = "mb_bluetooth_INTENT_EXTRA_POI_ACK_RESULT";

    /**
     * Captures the element name after the first '<' that is followed by a letter, prefix included:
     * for "<gpx:gpx xmlns:gpx=...>" group 1 is "gpx:gpx". Because the name must start with a
     * letter, "<?" and "<!" themselves never match.
     */
    private static final Pattern ROOT = Pattern.compile("<([A-Za-z][\\w:.-]*)");
    /**
     * Finds a double-quoted state attribute anywhere in the message, with spaces allowed around
     * '='; group 1 is the raw value. The word boundary keeps an attribute such as substate="..."
     * from matching.
     */
    private static final Pattern STATE = Pattern.compile("\\bstate\\s*=\\s*\"([^\"]*)\"");

    /** What the next GPX message answers (the poi-request header or event that announced it). */
    enum PendingGpx { NONE, CURRENT_POSITION, CURRENT_DESTINATION, WAYPOINTS, POSITION_EVENT, DESTINATION_EVENT }

    private final OutputStream outputStream;
    private final BluetoothSocket socket;
    /**
     * Frames not yet written, touched only while holding this deque's own lock; flush leaves it
     * empty unless a write failed.
     */
    private final Deque<byte[]> queue = new ArrayDeque<>();
    /**
     * Volatile so that stop() on one thread is seen by senders on other threads without taking the
     * lock.
     */
    private volatile boolean stopped;
    /**
     * Set by a poi-response or a position/destination event and consumed by the next GPX message;
     * it has no lock, and handleMessage updates it in the order messages arrive.
     */
    private PendingGpx pendingGpx = PendingGpx.NONE;

    public AckManager(OutputStream outputStream, BluetoothSocket socket) {
        this.outputStream = outputStream;
        this.socket = socket;
    }

    // ------------------------------------------------------------------ outgoing

    /** Frames one XML message and writes it, after those already waiting unless first is set. */
    public void sendMessage(byte[] message, boolean first) {
        // A stopped manager drops the message before framing it; framing itself happens outside
        // the lock.
        if (stopped || message == null) return;
        byte[] frame = BinaryPacketizer.getInstance().pack(message);
        synchronized (queue) {
            // flush empties the queue whenever writes succeed, so first only changes the order
            // when frames are left over from a failed write: this frame then goes out ahead of
            // them.
            if (first) {
                queue.addFirst(frame);
            } else {
                queue.addLast(frame);
            }
            // Flushing inside the lock means frames from concurrent senders are written whole and
            // in queue order.
            flush();
        }
    }

    /** Writes bytes of an already packetized binary transfer as they are. */
    public void sendBinary(byte[] chunk) {
        if (stopped || chunk == null) return;
        synchronized (queue) {
            // Queued XML goes out before the chunk, which keeps order with messages sent earlier;
            // the chunk itself is written once and never queued, so a failed write of it is not
            // retried.
            flush();
            write(chunk);
        }
    }

    /**
     * Writes from the head and removes a frame only after its write succeeded; at the first
     * failure it stops, leaving that frame and every one behind it for the next send to retry.
     */
    private void flush() {
        while (!queue.isEmpty()) {
            if (!write(queue.peekFirst())) {
                return;
            }
            queue.pollFirst();
        }
    }

    /**
     * Returns false instead of throwing, both when there is no stream and on an IOException, which
     * is logged; flushing after each write pushes the frame out at once instead of leaving it
     * buffered.
     */
    private boolean write(byte[] bytes) {
        if (outputStream == null) return false;
        try {
            outputStream.write(bytes);
            outputStream.flush();
            return true;
        } catch (IOException e) {
            MbLog.e(TAG, "write failed: " + e);
            return false;
        }
    }

    /**
     * Answers to the head unit are UTF-8 encoded and go to the back of the queue like any other
     * message.
     */
    private void reply(String xml) {
        sendMessage(xml.getBytes(StandardCharsets.UTF_8), false);
    }

    /** Drops what is still queued; later sends are ignored. */
    public void stop() {
        // The flag is set before the queue is cleared, so a send that checks it afterwards returns
        // at once; the stream and socket are left open.
        stopped = true;
        synchronized (queue) {
            queue.clear();
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    BluetoothSocket getSocket() {
        return socket;
    }

    // ------------------------------------------------------------------ incoming

    /** One complete frame, as BinaryPacketizer.unpack returned it. */
    public void handleIncoming(Bundle frame) {
        if (frame == null) return;
        // A missing validity flag counts as invalid, so only frames that BinaryPacketizer marked
        // valid get through.
        if (!frame.getBoolean(BinaryPacketizer.KEY_VALID, false)) {
            MbLog.e(TAG, "Dropped a frame with a bad checksum or length");
            return;
        }
        String message = frame.getString(BinaryPacketizer.KEY_MESSAGE);
        // A frame without a text message is binary; binary data from the head unit is not
        // processed.
        if (message == null) {
            MbLog.d(TAG, "Binary frame from head unit ignored");
            return;
        }
        handleMessage(message);
    }

    /**
     * Parsers receive the text with its declaration stripped, not the raw message; the raw message
     * is only used in the log line.
     */
    void handleMessage(String message) {
        String xml = stripDeclaration(message);
        Matcher m = ROOT.matcher(xml);
        if (!m.find()) {
            MbLog.e(TAG, "No element in message: " + message);
            return;
        }
        String root = m.group(1);
        MbLog.d(TAG, "<HU> " + root);
        try {
            // Names are compared exactly, case included, so each accepted spelling of the GPX root
            // has its own case.
            switch (root) {
                case "auth-request":
                    onAuthRequest(new AuthRequestParser(xml).getAuthRequest());
                    break;
                case ParserConstants.VEHICLE_DATA_RESPONSE_XMLTAG:
                    onVehicleData(xml);
                    break;
                case ParserConstants.EVENT_UPDATE_VEHICLE_DATA_XMLTAG:
                    onEventVehicleData(new EventUpdateVehicleDataParser(xml).getEventUpdateVehicleData());
                    break;
                case ParserConstants.EVENT_UPDATE_VEHICLE_POSITION_XMLTAG:
                    // The event itself is not parsed; it only marks the next GPX message as its
                    // payload.
                    pendingGpx = PendingGpx.POSITION_EVENT;
                    break;
                case ParserConstants.EVENT_UPDATE_VEHICLE_DESTINATION_XMLTAG:
                    pendingGpx = PendingGpx.DESTINATION_EVENT;
                    break;
                // A poi-response also sets pendingGpx, from the request it answers; see
                // onPoiResponse.
                case ParserConstants.POI_RESPONSE_XMLTAG:
                    onPoiResponse(new POIResponseParser(xml).getResponse());
                    break;
                case "gpx:gpx":
                case "Gpx:gpx":
                case "gpx":
                    onGpx(xml);
                    break;
                case ParserConstants.POI_ACK_XMLTAG:
                    onPoiAck(new POIAckParser(xml).getPOIAck());
                    break;
                case ParserConstants.IMAGE_TRANSFER_ACK_XMLTAG:
                    onImageTransferAck(new ImageTransferAckParser(xml).getImageTransferAck());
                    break;
                case ParserConstants.ETA_RESPONSE_XMLTAG:
                    onEta(new EtaResponseParser(xml).getEtaResponse());
                    break;
                case ParserConstants.NAVIGATION_STATE_RESPONSE_XMLTAG:
                    MbConnectionManager.getInstance().deliverNavigationState(
                            new NavigationStateResponseParser(xml).getResponse());
                    break;
                case ParserConstants.EVENT_UPDATE_NAVIGATION_XMLTAG:
                    onEventNavigation(new EventUpdateNavigationParser(xml).getEventUpdateNavigation());
                    break;
                case "event-update-ignition":
                    onIgnition(xml);
                    break;
                case ParserConstants.CALL_RESPONSE_XMLTAG:
                    onCallResponse(new CallResponseParser(xml).getCallResponse());
                    break;
                case ParserConstants.CALL_STATUS_RESPONSE_XMLTAG:
                    onCallStatus(xml);
                    break;
                case ParserConstants.GENERIC_POP_UP_RESPONSE_XMLTAG:
                case ParserConstants.RETURN_GENERIC_POP_UP_XMLTAG:
                    onPopUpResponse(new ResponseGenericPopUpParser(xml).getResponse());
                    break;
                default:
                    MbLog.e(TAG, "Unhandled message: " + root);
            }
        } catch (RuntimeException e) {
            // A message that names an unknown enum value and the like: log it, keep the link.
            MbLog.e(TAG, "Error handling " + root + ": " + e);
        }
    }

    /**
     * Trims the text and removes one leading "<?...?>" instruction: "<?xml version="1.0"?>
     * <auth-request/>" becomes "<auth-request/>". When "?>" is missing, the text is left as it is.
     */
    private static String stripDeclaration(String message) {
        String xml = message.trim();
        if (xml.startsWith("<?")) {
            int end = xml.indexOf("?>");
            if (end > 0) xml = xml.substring(end + 2).trim();
        }
        return xml;
    }

    // -- authentication

    private void onAuthRequest(AuthRequest request) {
        // A request without a phase is ignored: no state change and no reply.
        if (request == null || request.getPhase() == null) return;
        AppContextProvider provider = AppContextProvider.getInstance();
        MbEnums.AuthPhaseType phase = request.getPhase();
        switch (phase) {
            case NEGOTIATE_PARAMS:
                setAuthState(MbEnums.AuthState.AUTH_NEG_PARAMS);
                // onAuthenticated compares the head-unit identifier against this value to compute
                // the inProcess flag it passes to sendHuConnected.
                provider.setInProcessVehicle(AppState.getInstance().getHuIdentifier());
                reply(new AuthResponse(phase, request.getRcaId(), LibUtils.getDeviceName(),
                        LibUtils.getAppFeatureName(), "").writeXml().toString());
                break;
            case VERIFY_KEY:
                // The reply carries the answer computed from the request's challenge and rca-id;
                // the new state is stored and broadcast before the reply is queued.
                setAuthState(MbEnums.AuthState.AUTH_VERIFY_KEY);
                reply(new AuthResponse(phase, request.getRcaId(),
                        challengeResponse(request.getChallenge(), request.getRcaId()),
                        LibUtils.getAppFeatureName(), LibUtils.getAppFeatureName(),
                        LibUtils.getAppDisplayName()).writeXml().toString());
                break;
            // The PIN phases only record and broadcast the state; no reply is sent for them.
            case DISPLAY_PIN:
                setAuthState(MbEnums.AuthState.AUTH_DISPLAY_PIN);
                break;
            case ENTER_PIN:
                setAuthState(MbEnums.AuthState.AUTH_ENTER_PIN);
                break;
            case VERIFY_PIN:
                setAuthState(MbEnums.AuthState.AUTH_VERIFY_PIN);
                break;
            case FINISHED_SUCCESSFULLY:
                onAuthenticated();
                break;
            default:
                // Any other phase counts as a failed verification, reported as a state broadcast
                // and through the callback if one is registered.
                setAuthState(MbEnums.AuthState.AUTH_VERIFY_FAILED);
                MbCallback callback = provider.getCallback();
                if (callback != null) callback.onFail(MbEnums.AuthState.AUTH_VERIFY_FAILED);
                break;
        }
    }

    /**
     * The answer to the head unit's challenge: the SHA-256 of challenge and rca-id, in upper-case
     * hex. The head unit computes the same to accept the phone.
     */
    static String challengeResponse(String challenge, String rcaId) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The hashed text is challenge + ":" + rcaId in UTF-8, with null parts taken as empty
            // strings; for challenge "ab12" and rca-id "7" it is "ab12:7".
            byte[] hash = digest.digest(((challenge == null ? "" : challenge) + ":" + (rcaId == null ? "" : rcaId))
                    .getBytes(StandardCharsets.UTF_8));
            return LibUtils.convertByteArrayToStringOfHexChars(hash);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide SHA-256. The exception is rethrown
            // unchecked, so handleMessage's RuntimeException catch would log it.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs on FINISHED_SUCCESSFULLY in this order: the state is set and broadcast, the vehicle is
     * built and saved, the callback and sendHuConnected hear of success, the connection broadcast
     * goes out, and only then are saved destinations sent.
     */
    private void onAuthenticated() {
        AppState state = AppState.getInstance();
        AppContextProvider provider = AppContextProvider.getInstance();
        String crc = state.getHuIdentifier();
        setAuthState(MbEnums.AuthState.AUTH_SUCC_FINISHED);
        state.setHuConnected(true);
        provider.setLastTriedVehicle(crc);

        VehicleModel vehicle = new VehicleModel();
        vehicle.setHuIdentifier(crc);
        vehicle.setCarline(state.getCarLine());
        vehicle.setVersion(state.getVersion());
        // Telematics is optional; without it the vehicle gets no telematics name and no screen
        // size.
        if (state.getTelematics() != null) {
            vehicle.setTelematics(state.getTelematics().getCodeName());
            vehicle.setScreenSize(String.valueOf(state.getTelematics().getScreenSize().getDiagonalSize()));
        }
        vehicle.setVline(state.getVLine());
        vehicle.setBstyle(state.getBstyle());

        boolean newVehicle = false;
        VehicleStore store = provider.getVehicleStore();
        // saveVehicle's result decides whether the vehicle counts as new; without a store or an
        // identifier nothing is saved and newVehicle stays false.
        if (store != null && crc != null) {
            newVehicle = store.saveVehicle(vehicle);
            if (newVehicle) {
                Intent intent = new Intent(MbConnectionManager.NEW_VEHICLE_INTENT_ACTION);
                intent.putExtra(MbConnectionManager.NEW_VEHICLE_DATA, vehicle);
                broadcast(intent);
            }
        }
        // True only when the same identifier was marked in process during NEGOTIATE_PARAMS; a null
        // identifier is never in process.
        boolean inProcess = crc != null && crc.equals(provider.getInProcessVehicle());

        MbCallback callback = provider.getCallback();
        if (callback != null) callback.onSuccess(MbEnums.AuthState.AUTH_SUCC_FINISHED);
        MbConnectionManager.getInstance().sendHuConnected(vehicle, newVehicle, inProcess);

        Intent connected = new Intent(MbConnectionManager.VEHICLE_CONNECTION_STATUS_ACTION);
        connected.putExtra(MbConnectionManager.VEHICLE_CONNECTION_IDENTIFIER_EXTRA, crc);
        broadcast(connected);

        // Destinations chosen while the link was down go out now.
        List<Poi> pending = provider.takePendingPois(crc);
        // takePendingPois removes the list, so each saved destination is sent once here.
        for (Poi poi : pending) {
            MbConnectionManager.getInstance().sendPoi(poi, crc);
        }
    }

    /**
     * Stores the state in AppState through AppContextProvider before broadcasting its enum name,
     * so the state is already readable when receivers handle the intent.
     */
    private void setAuthState(MbEnums.AuthState authState) {
        AppContextProvider.getInstance().setAuthState(authState);
        Intent intent = new Intent(MbConnectionManager.INTENT_ACTION_AUTH_STATE);
        intent.putExtra(MbConnectionManager.INTENT_EXTRA_AUTH_STATE, authState.name());
        broadcast(intent);
    }

    // -- vehicle data and position

    private void onVehicleData(String xml) {
        VehicleDataResponseParser parser = new VehicleDataResponseParser(xml);
        VehicleDataResponse response = parser.getVehicleDataResponse();
        // A response the parser cannot build ends here: nothing is stored, acked or delivered.
        if (response == null) return;
        String crc = AppState.getInstance().getHuIdentifier();
        VehicleStore store = AppContextProvider.getInstance().getVehicleStore();
        if (store != null && crc != null) {
            store.setVehicleData(crc, response.getType(), response.getResponse());
        }
        // The data is stored before the ack is queued, and the ack is queued before listeners are
        // told.
        reply(parser.getVehicleDataAck().writeXml());

        // Only these four types get their own delivery; every type, delivered or not, ends with
        // sendHuDataChanged, even when the identifier is null.
        switch (response.getType()) {
            case TEMP_SPEED_INFO:
                MbConnectionManager.getInstance().deliverTempSpeed(response.getResponse());
                break;
            case FUEL_TANK_INFO:
                broadcast(new Intent(MbConnectionManager.INTENT_ACTION_FUEL_INFO)
                        .putExtra(MbConnectionManager.INTENT_EXTRA_KEY_FUEL_INFO, response.getResponse()));
                break;
            case TIRE_PRESSURE_INFO:
                broadcast(new Intent(MbConnectionManager.INTENT_ACTION_TIRE_PRESSURE_INFO)
                        .putExtra(MbConnectionManager.INTENT_EXTRA_KEY_TIRE_PRESURE_INFO, response.getResponse()));
                break;
            case HYBRID_INFO:
                broadcast(new Intent(MbConnectionManager.INTENT_ACTION_HYBRID_INFO)
                        .putExtra(MbConnectionManager.INTENT_EXTRA_KEY_HYBRID_INFO, response.getResponse()));
                break;
            default:
                break;
        }
        MbConnectionManager.getInstance().sendHuDataChanged(crc);
    }

    private void onEventVehicleData(EventUpdateVehicleData data) {
        if (data == null) return;
        String crc = AppState.getInstance().getHuIdentifier();
        VehicleStore store = AppContextProvider.getInstance().getVehicleStore();
        // Each part of the event is stored under its own type, with the trip computer stored
        // separately; the DestinationHolder copy and the broadcast happen even when no store or
        // identifier is known.
        if (store != null && crc != null) {
            store.setVehicleData(crc, MbEnums.VehicleDataType.FUEL_TANK_INFO, data.getFuelTankInfo());
            store.setVehicleData(crc, MbEnums.VehicleDataType.TIRE_PRESSURE_INFO, data.getTirePressureInfo());
            store.setVehicleData(crc, MbEnums.VehicleDataType.RANGE_INFO, data.getRangeInfo());
            store.setVehicleData(crc, MbEnums.VehicleDataType.ODOMETER_INFO, data.getOdometerInfo());
            store.setVehicleData(crc, MbEnums.VehicleDataType.VIN_INFO, data.getVinInfo());
            store.setVehicleData(crc, MbEnums.VehicleDataType.MAINTENANCE_INFO, data.getMaintenanceInfo());
            store.setVehicleData(crc, MbEnums.VehicleDataType.TEMP_SPEED_INFO, data.getTempSpeedInfo());
            store.setVehicleData(crc, MbEnums.VehicleDataType.HU_LANG_INFO, data.getHuLangInfo());
            store.setVehicleData(crc, MbEnums.VehicleDataType.COUNTRY_INFO, data.getCountryInfo());
            store.setVehicleData(crc, MbEnums.VehicleDataType.HYBRID_INFO, data.getHybridInfo());
            store.setTripCompInfo(crc, data.getTripCompInfo());
        }
        DestinationHolder.vehicleData = data;
        Intent intent = new Intent(MbConnectionManager.REQUEST_VEHICLE_DATA_BROADCAST);
        intent.putExtra(MbConnectionManager.INTENT_EXTRA_UPDATE_VEHICLE_DATA, data);
        broadcast(intent);
        MbConnectionManager.getInstance().sendHuDataChanged(crc);
    }

    private void onPoiResponse(POIResponse response) {
        if (response == null || response.getRequest() == null) return;
        // A response only counts as carrying data when its format is GPXD and its count is not
        // zero. For example, GET_CURRENT_POSITION with count 0 delivers a null location at once
        // and clears pendingGpx instead of waiting for a GPX message; with count 1, pendingGpx
        // waits for the GPX.
        boolean empty = response.getFormat() != MbEnums.FormatType.GPXD || response.getCount() == 0;
        switch (response.getRequest()) {
            case GET_CURRENT_POSITION:
                pendingGpx = PendingGpx.CURRENT_POSITION;
                if (empty) {
                    pendingGpx = PendingGpx.NONE;
                    MbConnectionManager.getInstance().deliverLocation(null, null);
                }
                break;
            case GET_CURRENT_DESTINATION:
                pendingGpx = PendingGpx.CURRENT_DESTINATION;
                if (empty) {
                    pendingGpx = PendingGpx.NONE;
                    MbConnectionManager.getInstance().deliverCurrentDestination(null, null);
                }
                break;
            case GET_WAYPOINTS:
                // Waypoints are never delivered empty; an empty answer only clears the pending
                // state.
                pendingGpx = empty ? PendingGpx.NONE : PendingGpx.WAYPOINTS;
                break;
            default:
                // Other request types clear pendingGpx so a later GPX message is not taken as
                // their answer.
                pendingGpx = PendingGpx.NONE;
        }
    }

    private void onGpx(String xml) {
        LocationMessageParser parser = new LocationMessageParser(xml);
        LatLng location = parser.getLocationLatLng();
        String name = parser.getLocationName();
        // pendingGpx is cleared before dispatch, so one GPX message answers one request or event;
        // a second one falls through to the default branch and is only logged.
        PendingGpx pending = pendingGpx;
        pendingGpx = PendingGpx.NONE;
        switch (pending) {
            case CURRENT_POSITION:
                // The position is only remembered when parsing gave a location, but listeners and
                // broadcasts still receive a null.
                rememberVehiclePosition(location);
                MbConnectionManager.getInstance().deliverLocation(location, name);
                break;
            case CURRENT_DESTINATION:
                MbConnectionManager.getInstance().deliverCurrentDestination(location, name);
                break;
            case POSITION_EVENT: {
                rememberVehiclePosition(location);
                Intent intent = new Intent(MbConnectionManager.REQUEST_VEHICLE_DATA_BROADCAST);
                intent.putExtra(MbConnectionManager.INTENT_EXTRA_UPDATE_VEHICLE_POSITION, location);
                broadcast(intent);
                break;
            }
            case DESTINATION_EVENT: {
                // DestinationHolder keeps the latest destination and its name, including nulls,
                // for readers outside this broadcast.
                DestinationHolder.destinationPosition = location;
                DestinationHolder.destinationInfo = name;
                Intent intent = new Intent(MbConnectionManager.REQUEST_VEHICLE_DATA_BROADCAST);
                intent.putExtra(MbConnectionManager.INTENT_EXTRA_DESTINATION_POSITION, location);
                intent.putExtra(MbConnectionManager.INTENT_EXTRA_DESTINATION_INFO, name);
                broadcast(intent);
                break;
            }
            default:
                MbLog.d(TAG, "GPX message without a request: " + name);
        }
    }

    /**
     * Keeps the last non-null vehicle position in both AppState and AppContextProvider; a null
     * never overwrites it.
     */
    private void rememberVehiclePosition(LatLng location) {
        if (location == null) return;
        AppState.getInstance().setVehiclePosition(location);
        AppContextProvider.getInstance().setCarLastKnownLocation(location);
    }

    private void onPoiAck(POIAck ack) {
        if (ack == null) return;
        Intent intent = new Intent(INTENT_ACTION_POI_ACK);
        // A missing result becomes a null extra instead of an enum name.
        intent.putExtra(INTENT_EXTRA_POI_ACK_RESULT, ack.getResult() == null ? null : ack.getResult().name());
        broadcast(intent);
    }

    private void onImageTransferAck(ImageTransferAck ack) {
        if (ack == null) return;
        // MbConnectionManager is told first; then the transaction waiting under the image id, if
        // any, is removed and answered with the text "TRUE" or "FALSE".
        MbConnectionManager.getInstance().onImageTransferAck(ack.getImgId(), ack.isSuccessful());
        MbConnectionManager.TransactionResponseObject transaction =
                AppContextProvider.getInstance().takeTransaction(ack.getImgId());
        if (transaction != null && transaction.getListener() != null) {
            transaction.getListener().onTransactionResponse(ack.isSuccessful() ? "TRUE" : "FALSE");
        }
    }

    private void onEta(EtaResponse eta) {
        // A null parse still reaches listeners, as three nulls.
        if (eta == null) {
            MbConnectionManager.getInstance().deliverEta(null, null, null);
        } else {
            MbConnectionManager.getInstance().deliverEta(eta.getResult(), eta.getEtaDuration(), eta.getEtaTime());
        }
    }

    private void onEventNavigation(EventUpdateNavigation navigation) {
        if (navigation == null) return;
        Intent intent = new Intent(MbConnectionManager.INTENT_ACTION_EVENT_UPDATE_NAVIGATION);
        intent.putExtra(MbConnectionManager.INTENT_EXTRA_EVENT_UPDATE_NAVIGATION,
                navigation.getEventUpdateState() == null ? null : navigation.getEventUpdateState().name());
        broadcast(intent);
    }

    private void onIgnition(String xml) {
        Matcher m = STATE.matcher(xml);
        MbEnums.EventIgnitionState state = null;
        if (m.find()) {
            try {
                // The value is trimmed and upper-cased with Locale.ROOT, so the lookup does not
                // depend on the device language: state=" ign_on " gives IGN_ON and then
                // VEHICLE_IGN_ON.
                state = MbEnums.EventIgnitionState.valueOf(m.group(1).trim().toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                MbLog.e(TAG, "Unknown ignition state: " + m.group(1));
            }
        }
        // The ack is sent even when the state is unknown or missing, carrying a null state, and
        // the broadcast then reports VEHICLE_IGN_UNKNOWN.
        reply(new EventUpdateIgnitionAck(state).writeXml());
        String status;
        if (state == null) {
            status = MbConnectionManager.VEHICLE_IGN_UNKNOWN;
        } else {
            switch (state) {
                case IGN_ON: status = MbConnectionManager.VEHICLE_IGN_ON; break;
                case IGN_ACC: status = MbConnectionManager.VEHICLE_IGN_ACC; break;
                case IGN_LOCK: status = MbConnectionManager.VEHICLE_IGN_LOCK; break;
                // IGN_OFF and OFF both report VEHICLE_IGN_OFF.
                case IGN_OFF:
                case OFF: status = MbConnectionManager.VEHICLE_IGN_OFF; break;
                default: status = MbConnectionManager.VEHICLE_IGN_UNKNOWN;
            }
        }
        Intent intent = new Intent(MbConnectionManager.INTENT_ACTION_CAR_IGN_STATUS);
        intent.putExtra(MbConnectionManager.INTENT_EXTRA_CAR_IGN_STATUS, status);
        broadcast(intent);
    }

    // -- calls and pop-ups

    /** A call transaction is keyed by the dialled number; the answer names it without "+". */
    private void onCallResponse(CallResponse response) {
        if (response == null) return;
        String number = response.request;
        MbConnectionManager.TransactionResponseObject transaction = AppContextProvider.getInstance().takeTransaction(number);
        // Example: a transaction added under "+4930123" whose answer names "4930123" misses on the
        // first lookup and is found with "+" prepended; both lookups ignore case.
        if (transaction == null) {
            transaction = AppContextProvider.getInstance().takeTransaction("+" + number);
        }
        if (transaction != null && transaction.getListener() != null) {
            transaction.getListener().onTransactionResponse(response.status == null ? null : response.status.name());
        }
    }

    private void onCallStatus(String xml) {
        // Only one call-status request waits at a time, so the answer goes to it without matching
        // an id, and the listener receives the raw XML unparsed.
        MbConnectionManager.TransactionResponseObject transaction =
                AppContextProvider.getInstance().takeCallStatusTransaction();
        if (transaction != null && transaction.getListener() != null) {
            transaction.getListener().onTransactionResponse(xml);
        }
    }

    private void onPopUpResponse(GenericPopUpResponse response) {
        if (response == null) return;
        // Matched by the pop-up id, case-insensitively; the listener receives the result string as
        // parsed.
        MbConnectionManager.TransactionResponseObject transaction =
                AppContextProvider.getInstance().takeTransaction(response.getId());
        if (transaction != null && transaction.getListener() != null) {
            transaction.getListener().onTransactionResponse(response.getResult());
        }
    }

    private static void broadcast(Intent intent) {
        // Without an app context from LibFramework, the intent is silently dropped.
        Context context = LibFramework.getAppContext();
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }
}
