/*
 * Drives the library's connection manager end to end against HeadUnitStub, which reads what the
 * phone writes to a Robolectric Bluetooth socket and answers through the same socket. setUp clears
 * the library's static state, fakes an enabled adapter with one connected headset device, builds
 * ConnectionService and plants it in the manager as already bound, and records every vehicle the
 * manager reports as connected. Every test but one calls connect() first, which starts the
 * connection, attaches the HeadUnitStub to the socket once it is open and waits for
 * authentication; the remaining test sends a destination before connecting. Every wait goes
 * through await, which idles the main looper between polls, and tearDown stops the HeadUnitStub
 * and cancels the service.
 */
package com.ixtatia.companion.bluetooth.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.ixtatia.companion.bluetooth.LatLng;
import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.CallStatusResponse;
import com.ixtatia.companion.bluetooth.models.Poi;
import com.ixtatia.companion.bluetooth.models.Popup;
import com.ixtatia.companion.bluetooth.models.PopupText;
import com.ixtatia.companion.bluetooth.models.VehicleModel;
import com.ixtatia.companion.bluetooth.models.WptExtension;
import com.ixtatia.stubs.HeadUnitStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The companion link against the head-unit stand-in (stubs/HeadUnitStub) at the far end of a
 * Robolectric Bluetooth socket: the library finds the head unit among the headset devices, opens
 * the socket through its bound ConnectionService and does its real work over it.
 * Runs with a plain Application until the app shell's OscarApplication is in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeadUnitLinkTest {

    /**
     * Head-unit identifier the tests expect the manager to report for the connected car; it also
     * keys the vehicle store and the vehicle data, and it is the target passed to sendPoi.
     */
    private static final String CRC = "4F2A91C3";

    private Application app;
    private ConnectionService service;
    private MbConnectionManager manager;
    private HeadUnitStub headUnit;
    /**
     * Vehicles reported through onHuConnected, in order; a copy-on-write list lets the listener
     * add while the test thread reads the list inside await.
     */
    private final List<VehicleModel> connected = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Must come first: the library keeps singletons and static fields that would otherwise
        // carry state from an earlier test into this one.
        resetLibrary();
        app = RuntimeEnvironment.getApplication();
        LibFramework.initBluetoothConnectionLib(app, MbEnums.SupportedMarket.GLOBAL);

        // From here to the headset proxy, the Robolectric shadows build the Bluetooth setting the
        // library searches: an enabled adapter and one device that shows up as connected through
        // the HEADSET profile.
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        // Named as an MBUX head unit: the MBUX Bluetooth name, then a space and four more
        // characters.
        shadowOf(device).setName(MbEnums.SupportedHu.MBUX.getBluetoothName() + " 4F2A");
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(headset).addConnectedDevice(device);
        // Both the profile's connection state and its proxy are set: the state says a headset is
        // connected, and the proxy hands out the headset that holds this one device.
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);

        // the library's ConnectionService, as bound by the app
        service = Robolectric.buildService(ConnectionService.class).create().get();
        // mService and serviceBound are set directly instead of binding, so the manager works with
        // this service object and the test can read the socket from it.
        manager = MbConnectionManager.getInstance();
        manager.mService = service;
        manager.serviceBound = true;
        // Only connections are recorded; these tests ignore disconnects and data changes.
        manager.setHuStatusChangeListener(new IHuStatusChangeListener() {
            @Override
            public void onHuConnected(VehicleModel vehicle, boolean newVehicle, boolean inProcess) {
                connected.add(vehicle);
            }

            @Override
            public void onHuDisconnected() {
            }

            @Override
            public void onHuDataChanged(String crc) {
            }
        });
    }

    @After
    public void tearDown() {
        // The null checks cover a test that never reached connect(), or a setUp that failed before
        // the service was built.
        if (headUnit != null) headUnit.stop();
        if (service != null) service.cancel();
    }

    /**
     * Shared with LinkRulesTest. Each static listed here goes back to its starting value, so a
     * test meets the library as a new process would. The manager singleton is cleared through
     * reflection on its declared field "instance", with a null target because the field is static.
     */
    static void resetLibrary() throws Exception {
        Field instance = MbConnectionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        MbConnectionManager.isSendingBinary = false;
        ConnectionService.ackManager = null;
        AppState.reset();
        AppContextProvider.reset();
        VehicleStore.reset();
        PreferenceStore.reset();
        VehicleDataManager.database = null;
        DestinationHolder.reset();
    }

    /** Connects as the app does (startHeadUnitConnection) and lets the head unit authenticate the phone. */
    private void connect() throws Exception {
        // Starts the connection as the app does; the socket only appears on the service later, so
        // it is awaited rather than read at once.
        manager.startHeadUnitConnection();
        BluetoothSocket socket = await(() -> service.bluetoothSocket != null && service.bluetoothSocket.isConnected()
                ? service.bluetoothSocket : null);
        // The output sink receives what the phone writes, and the input feeder delivers what the
        // HeadUnitStub writes, which puts the HeadUnitStub at the head unit's end of the socket.
        headUnit = HeadUnitStub.withDataFile(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        headUnit.start();
        // Boolean.TRUE because await treats null as "not yet"; connect() returns once the head
        // unit has accepted the phone.
        await(() -> manager.isAuthenticationSucceeded() ? Boolean.TRUE : null);
    }

    /**
     * Polls condition until it returns non-null, then returns that value, for at most 20000 ms (20
     * s); with a 20 ms sleep per round that is at most about 1000 rounds. An exception thrown by
     * condition ends the wait at once, and a timeout throws AssertionError, so a stuck link fails
     * the test instead of hanging it.
     */
    static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // Robolectric runs work posted to the main looper only when a test idles it, so
            // callbacks the library posts to the main thread run here, before each check.
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null) return value;
            // The sleep gives work on other threads time to progress between checks.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void connectsToTheHeadUnitAndAuthenticates() throws Exception {
        connect();

        assertTrue(headUnit.isPhoneAuthenticated());
        assertEquals(MbEnums.AuthState.AUTH_SUCC_FINISHED, manager.getAuthState());
        // The connected callback can arrive after authentication has already succeeded, so it is
        // awaited rather than checked at once.
        await(() -> connected.isEmpty() ? null : Boolean.TRUE);
        assertEquals(1, connected.size());
        // The car is reported under the head-unit identifier, and the vehicle store keeps it under
        // the same key with the NTG6H telematics code name.
        assertEquals(CRC, connected.get(0).getHuIdentifier());
        VehicleStore store = AppContextProvider.getInstance().getVehicleStore();
        assertTrue(store.containsVehicle(CRC));
        assertEquals(MbEnums.Telematics.NTG6H.getCodeName(), store.getTelematics(CRC));
        // During connection the HeadUnitStub got exactly two messages from the phone, both
        // authentication responses, and nothing else.
        assertEquals(Arrays.asList("auth-response", "auth-response"), headUnit.received());
    }

    @Test
    public void theConnectedCarKeepsItsScreenSizeBesideAnotherCarWithTheSameTelematics() throws Exception {
        connect();
        // await returns the first vehicle itself, because the list entry is non-null once a
        // vehicle has been reported.
        VehicleModel car = await(() -> connected.isEmpty() ? null : connected.get(0));
        assertEquals(MbEnums.ScreenSize.SS1025, car.getScreenSize());
        // The store keeps the screen size of SS1025 as the string "10".
        assertEquals("10", AppContextProvider.getInstance().getVehicleStore().getScreenSize(CRC));

        // another car with the same head unit (NTG6H) and a 12.3 inch screen
        VehicleModel other = new VehicleModel("7D1E06B2", "2.1", "BR167", "NTG6H", 12, "V1", "SUV");

        // Building a second car with the same telematics and the screen value 12 gives it SS123
        // and must leave the first car at SS1025, so the screen size belongs to each vehicle, not
        // to anything shared through its telematics.
        assertEquals(MbEnums.ScreenSize.SS123, other.getScreenSize());
        assertEquals(MbEnums.ScreenSize.SS1025, car.getScreenSize());
    }

    @Test
    public void sendsADestinationAndReadsTheEtaBack() throws Exception {
        connect();
        // 0.1 degrees north of the car: 11.1 km, at the car's 40 km/h 17 minutes
        LatLng target = new LatLng(40.0087, 116.3975);
        // The waypoint takes latitude and longitude as strings and the LatLng takes them as
        // numbers; both describe the same point.
        GpxWpt wpt = new GpxWpt("40.0087", "116.3975", "Olympic Park", "Phone");
        manager.sendPoi(new Poi(target, wpt), CRC);

        // headUnit.destination() stays null until the HeadUnitStub has received a destination,
        // which is what await waits for.
        HeadUnitStub.Destination destination = await(headUnit::destination);
        assertEquals("Olympic Park", destination.name);
        assertEquals(40.0087, destination.lat, 1e-9);

        AtomicReference<String[]> eta = new AtomicReference<>();
        // result.name() turns the result enum into text such as "TRUE"; the minutes arrive as text
        // too.
        manager.requestETA((result, minutes, time) -> eta.set(new String[]{result.name(), minutes}));
        String[] answer = await(eta::get);
        assertEquals("TRUE", answer[0]);
        assertEquals("17", answer[1]);
    }

    /**
     * An ampersand has to be escaped in the link's XML messages, so it must be escaped on the way
     * out and unescaped on the way back; the name read back must still be whole.
     */
    @Test
    public void aDestinationNameWithAnAmpersandIsReadBackWhole() throws Exception {
        connect();
        manager.sendPoi(new Poi(new LatLng(40.0087, 116.3975), new GpxWpt("40.0087", "116.3975", "Park & Ride", "Phone")), CRC);
        await(headUnit::destination);

        AtomicReference<String> name = new AtomicReference<>();
        // The callback gives the car's location and the destination name; only the name is
        // checked.
        manager.requestCurrentNavigationDestination((location, destination) -> name.set(destination));
        assertEquals("Park & Ride", await(name::get));
    }

    /**
     * The extension carries only a phone number and no activity; the send must not stop on the
     * missing activity, so the destination still reaches the head unit.
     */
    @Test
    public void aDestinationWhoseExtensionHasNoActivityIsSent() throws Exception {
        connect();
        GpxWpt wpt = new GpxWpt("40.0087", "116.3975", "Olympic Park", "Phone");
        WptExtension extension = new WptExtension();
        extension.setPhone("+861065529988");
        wpt.setWptExtension(extension);
        manager.sendPoi(new Poi(new LatLng(40.0087, 116.3975), wpt), CRC);

        assertEquals("Olympic Park", await(headUnit::destination).name);
    }

    /**
     * Sent before connect(), while nothing is connected or authenticated.
     */
    @Test
    public void aDestinationChosenBeforeAuthenticationIsSentOnceAuthenticated() throws Exception {
        manager.sendPoi(new Poi(new LatLng(40.0, 116.4), new GpxWpt("40.0", "116.4", "Later", "Phone")), CRC);
        // At this point the POI is not recorded as the last destination, yet it must still reach
        // the head unit once connect() has authenticated.
        assertEquals(null, DestinationHolder.lastDestination);

        connect();

        assertEquals("Later", await(headUnit::destination).name);
    }

    @Test
    public void vehicleDataAndPositionFromTheCarReachTheApp() throws Exception {
        connect();
        // The HeadUnitStub pushes one vehicle data event. The fuel level is read without waiting
        // because it comes in the same event as the odometer.
        headUnit.sendVehicleDataEvent();

        // Vehicle data is looked up by head-unit identifier.
        VehicleDataManager data = VehicleDataManager.withHuId(CRC);
        assertEquals("12873", await(data::getVehicleOdometer));
        assertEquals("62", data.getVehicleFuelLevel());
        // Robolectric keeps every broadcast the app has sent; the one with the vehicle data action
        // must carry the update as a serializable extra.
        Intent broadcast = await(() -> shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> MbConnectionManager.REQUEST_VEHICLE_DATA_BROADCAST.equals(i.getAction())).findFirst().orElse(null));
        assertNotNull(broadcast.getSerializableExtra(MbConnectionManager.INTENT_EXTRA_UPDATE_VEHICLE_DATA));

        AtomicReference<LatLng> position = new AtomicReference<>();
        manager.requestVehicleCurrentLocation((location, name) -> position.set(location));
        // 39.9087 is the car's position in the vehicle data, and 0.1 degrees north of it is the
        // 40.0087 target of the ETA test. The manager must also keep this position as the car's
        // last known location.
        assertEquals(new LatLng(39.9087, 116.3975), await(position::get));
        assertEquals(position.get(), manager.getCarLastKnownLocation());

        AtomicReference<String> speed = new AtomicReference<>();
        manager.requestVehicleTempSpeed(speed::set);
        assertEquals("40", await(speed::get));
    }

    @Test
    public void callsPopUpsAndImagesGoBetweenPhoneAndHeadUnit() throws Exception {
        connect();

        AtomicReference<String> call = new AtomicReference<>();
        // requestCall reports the outcome as a status name: a well-formed number connects, while
        // "10-AB", which has letters in it, is refused as ILLEGAL_NUMBER.
        manager.requestCall("+861065529988", call::set);
        assertEquals("CONNECTED", await(call::get));
        AtomicReference<String> illegal = new AtomicReference<>();
        manager.requestCall("10-AB", illegal::set);
        assertEquals("ILLEGAL_NUMBER", await(illegal::get));

        AtomicReference<CallStatusResponse> status = new AtomicReference<>();
        manager.requestCallStatus(status::set);
        // After the call, the HeadUnitStub reports it as ACTIVE.
        assertEquals(MbEnums.CallStatus.ACTIVE, await(status::get).callStatus);

        // A 64 x 48 image filled with one colour, so the pop-up carries image data that must cross
        // the link.
        Bitmap image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        PopupText body = new PopupText();
        body.setText("Fuel low");
        body.setAlignment(MbEnums.Align.LEFT);
        body.setFormat(MbEnums.TextFormat.NOT_SET.name());
        // The buttons go in a mutable list; the answer the callback receives is the text of one of
        // them.
        Popup popup = new Popup(new ArrayList<>(Arrays.asList("Navigate", "Dismiss")), null, body, null,
                image, 90, Bitmap.CompressFormat.PNG, 10);
        AtomicReference<String> answer = new AtomicReference<>();
        manager.sendGenericPopUp(popup, answer::set);

        assertEquals("Navigate", await(answer::get));
        // The image travels as its own image-transfer message, beside the pop-up request itself.
        assertTrue(headUnit.received().contains("image-transfer"));
        assertTrue(headUnit.received().contains("request-generic-pop-up"));
    }

    /**
     * The text has neither a format nor an alignment, and there is no image; the pop-up must still
     * be sent and answered.
     */
    @Test
    public void aPopUpWhoseTextHasNoFormatIsShown() throws Exception {
        connect();
        PopupText body = new PopupText();
        body.setText("Fuel low");
        Popup popup = new Popup(new ArrayList<>(Arrays.asList("OK")), null, body, null, null, 100, Bitmap.CompressFormat.PNG, 10);
        AtomicReference<String> answer = new AtomicReference<>();
        manager.sendGenericPopUp(popup, answer::set);

        assertEquals("OK", await(answer::get));
    }
}
