package com.ixtatia.mm.android.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.productiontracker.AddOrderedVehicleActivity;
import com.ixtatia.mm.android.pushnotifications.OscarNotificationChannel;
import com.ixtatia.mm.android.pushnotifications.PushReceiverActivity;
import com.ixtatia.mm.android.qrcode.AddNewVehicleViaQrActivity;
import com.ixtatia.stubs.BackendStub;
import com.ixtatia.stubs.QrCameraStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The dashboard part's jobs from the app's own Application against the back-end stand-in. Waits
 * in src/test/join/java until OscarApplication and DaggerOscarComponent join the build.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {

    @BeforeClass
    public static void pointAtStandIn() {
        System.setProperty("oscar.backend.url", BackendStub.start().url());
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    // job 2: a received push shown as a notification on its type's channel, opening PushReceiverActivity
    @Test
    public void receivedPushIsShownOnItsChannelAndOpensTheReceiverScreen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        PushManager.startWork(app, 0, "stand-in-key");
        PushManager.deliverMessage(app, "{\"category\":\"car_alarm\",\"id\":\"p1\",\"title\":\"Car alarm\","
                + "\"message\":\"Your car alarm went off\",\"vin\":\"WDD2050001A000001\"}", null);
        await(() -> shadowOf(manager).getAllNotifications().size() == 1);

        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(OscarNotificationChannel.CONNECT_SERVICES.name(), notification.getChannelId());
        assertEquals("Car alarm", shadowOf(notification).getContentTitle().toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PushReceiverActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("car_alarm", opened.getStringExtra("type"));
        assertEquals("WDD2050001A000001", opened.getStringExtra("vin"));
    }

    // job 3: an ordered vehicle connected through the order management stand-in
    @Test
    public void orderedVehicleIsConnectedOrRefusedByItsOrderData() throws Exception {
        ActivityController<AddOrderedVehicleActivity> controller = Robolectric.buildActivity(AddOrderedVehicleActivity.class).setup();
        AddOrderedVehicleActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.order_number_input)).setText("100200300");
        ((EditText) screen.findViewById(R.id.date_of_order_input)).setText("2019-01-01");
        ((EditText) screen.findViewById(R.id.vehicle_name_input)).setText("Saloon");
        screen.findViewById(R.id.button_connect_order).performClick();
        TextView error = screen.findViewById(R.id.order_connection_error_text);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(screen.getString(R.string.AddOrderedVehicle_Error_InvalidOrder), error.getText().toString());

        ((EditText) screen.findViewById(R.id.date_of_order_input)).setText("2019-03-01");
        screen.findViewById(R.id.button_connect_order).performClick();
        await(screen::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
    }

    // job 5: a vehicle added by QR code; the camera stand-in hands the reader the decoded text
    @Test
    public void scannedQrCodeAddsTheVehicleAndReturnsItsVin() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        AddNewVehicleViaQrActivity screen = Robolectric.buildActivity(AddNewVehicleViaQrActivity.class).setup().get();

        QrCameraStub.scan((QRCodeReaderView) screen.findViewById(R.id.qr_frame), "QR-1234-5678");
        await(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(200, shadowOf(screen).getResultIntent().getIntExtra("statusCode", 0));
        assertEquals("WDD2050001A000001", shadowOf(screen).getResultIntent().getStringExtra("result"));
    }
}
