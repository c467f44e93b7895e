package com.ixtatia.mm.android.companion;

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
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.framework.ConnectionService;
import com.ixtatia.companion.bluetooth.framework.LibFramework;
import com.ixtatia.companion.bluetooth.framework.MbConnectionManager;
import com.ixtatia.companion.bluetooth.framework.VehicleDataManager;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.SignedInUser;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.settings.SettingsManager;
import com.ixtatia.stubs.BackendStub;
import com.ixtatia.stubs.HeadUnitStub;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

/**
 * The head-unit link started by the app: a head unit's Bluetooth connection reaches the app's
 * CompanionBluetoothReceiver, which (with the head-unit features on) has CompanionManager start the
 * companion library; the library binds its ConnectionService and authenticates against the
 * head-unit stand-in (stubs/HeadUnitStub) at the far end of the Robolectric socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CompanionJobsTest.PhoneBluetoothAdapter.class)
public class CompanionJobsTest {

    /**
     * The adapter as on a phone: the headset proxy reaches the listener later, on the main thread
     * (Robolectric's adapter calls it at once on the asking thread, so the library's bind of its
     * ConnectionService could come back before the profile task's onPostExecute), and closing a
     * proxy does not keep the next request from getting the headset.
     */
    @Implements(BluetoothAdapter.class)
    public static class PhoneBluetoothAdapter extends ShadowBluetoothAdapter {
        @Implementation
        @Override
        protected boolean getProfileProxy(Context context, BluetoothProfile.ServiceListener listener, int profile) {
            new Handler(Looper.getMainLooper()).post(() -> super.getProfileProxy(context, listener, profile));
            return true;
        }

        @Implementation
        @Override
        protected void closeProfileProxy(int profile, BluetoothProfile proxy) {
        }
    }

    private static final String CRC = "4F2A91C3";

    private Application app;
    private BluetoothDevice headUnitDevice;
    private BluetoothAdapter adapter;
    private BluetoothHeadset headset;
    private ConnectionService service;
    private HeadUnitStub headUnit;

    @BeforeClass
    public static void pointAtStandIn() {
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    @Before
    public void setUp() throws Exception {
        resetLibrary();
        // background tasks run in the order they were started, their results queued on the main looper
        ShadowPausedAsyncTask.overrideExecutor(task -> new Handler(Looper.getMainLooper()).post(task));
        app = RuntimeEnvironment.getApplication();
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        headUnitDevice = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(headUnitDevice).setName(MbEnums.SupportedHu.MBUX.getBluetoothName() + " 4F2A");
        headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(headset).addConnectedDevice(headUnitDevice);
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);

        // the platform hands the library's bind of its ConnectionService the service's own binder
        service = Robolectric.buildService(ConnectionService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ConnectionService.class),
                service.onBind(new Intent(app, ConnectionService.class)));
    }

    @After
    public void tearDown() {
        if (headUnit != null) headUnit.stop();
        if (service != null) service.cancel();
    }

    /** The library keeps its state in statics; each test starts from a fresh library. */
    private static void resetLibrary() throws Exception {
        ReflectionHelpers.setStaticField(MbConnectionManager.class, "instance", null);
        ReflectionHelpers.setStaticField(LibFramework.class, "appContext", null);
        MbConnectionManager.isSendingBinary = false;
        ReflectionHelpers.setStaticField(ConnectionService.class, "ackManager", null);
        for (String name : new String[]{"AppState", "AppContextProvider", "VehicleStore", "PreferenceStore", "DestinationHolder"}) {
            Class<?> type = Class.forName("com.ixtatia.companion.bluetooth.framework." + name);
            ReflectionHelpers.callStaticMethod(type, "reset");
        }
        ReflectionHelpers.setStaticField(VehicleDataManager.class, "database", null);
    }

    private static SettingsManager settings() {
        return new SettingsManager(ReflectionHelpers.getField(OscarApplication.getInstance(), "appPreferences"));
    }

    /** Signed in, the drawer keeps the feature service's head-unit toggle. */
    private static void signedInDrawer() throws Exception {
        SignedInUser.signIn();
        Robolectric.buildActivity(DrawerActivity.class).setup();
        await(() -> settings().areBluetoothFeaturesEnabledByFts() ? Boolean.TRUE : null);
    }

    private void headUnitConnects() {
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, headUnitDevice));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers as the head unit once the library's socket is open, until the phone is authenticated. */
    private void headUnitAnswers() throws Exception {
        BluetoothSocket socket = await(() -> {
            BluetoothSocket open = ReflectionHelpers.getField(service, "bluetoothSocket");
            return open != null && open.isConnected() ? open : null;
        });
        headUnit = HeadUnitStub.withDataFile(shadowOf(socket).getOutputStreamSink(), shadowOf(socket).getInputStreamFeeder());
        headUnit.start();
        await(() -> MbConnectionManager.getInstance().isAuthenticationSucceeded() ? Boolean.TRUE : null);
    }

    static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 40000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    // the app's receiver starts the link and the head unit authenticates the phone
    @Test
    public void headUnitConnectionStartsTheLinkThroughTheAppsReceiver() throws Exception {
        signedInDrawer();

        headUnitConnects();
        headUnitAnswers();

        assertTrue(headUnit.isPhoneAuthenticated());
        CompanionManager companion = new CompanionManager();
        assertTrue(await(() -> companion.isHuConnected() ? Boolean.TRUE : null));
    }

    // the car's vehicle data reaches the app over the link the app started
    @Test
    public void vehicleDataFromTheCarReachesTheApp() throws Exception {
        signedInDrawer();
        headUnitConnects();
        headUnitAnswers();

        headUnit.sendVehicleDataEvent();

        assertEquals("12873", await(VehicleDataManager.withHuId(CRC)::getVehicleOdometer));
        Intent broadcast = await(() -> shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> MbConnectionManager.REQUEST_VEHICLE_DATA_BROADCAST.equals(i.getAction())).findFirst().orElse(null));
        assertNotNull(broadcast.getSerializableExtra(MbConnectionManager.INTENT_EXTRA_UPDATE_VEHICLE_DATA));
    }

    // rules: the feature service's toggle and the user's switch both gate the link; other devices are no head units
    @Test
    public void noLinkWithoutTheHeadUnitFeaturesOrForOtherDevices() throws Exception {
        headUnitConnects(); // feature service toggle not (yet) reported on
        signedInDrawer();
        settings().setBluetoothFeaturesEnabledByUser(false);
        headUnitConnects();
        settings().setBluetoothFeaturesEnabledByUser(true);
        BluetoothDevice headphones = app.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(headphones).setName("Headphones");
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headphones));
        shadowOf(Looper.getMainLooper()).idle();

        // none of the three started the library: it bound no connection service
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
