package com.ixtatia.mbparkingkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.ixtatia.mbparkingkit.api.RetrofitClientFactory;
import com.ixtatia.mbparkingkit.api.current.CurrentParkingDataProvider;
import com.ixtatia.mbparkingkit.api.offstreet.OffstreetApiRepository;
import com.ixtatia.mbparkingkit.listeners.ICurrentParkingListener;
import com.ixtatia.mbparkingkit.offstreet.model.CheckBookingPrerequisites;
import com.ixtatia.mbparkingkit.offstreet.ui.OffstreetViewPassActivity;
import com.ixtatia.mbparkingkit.transactions.ParkingTransaction;
import com.ixtatia.mbparkingkit.transactions.ParkingTransactionActivity;
import com.ixtatia.stubs.ParkingEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Job 4: the parking transactions, a pass, and the billing check a booking rests on. */
@RunWith(RobolectricTestRunner.class)
public class ParkingPassesTest {

    @Before
    public void setUp() {
        ParkingTestSupport.backend(RuntimeEnvironment.getApplication());
    }

    /** The billing stand-in's users with a payment method on file, which only tests fill. */
    @SuppressWarnings("unchecked")
    private static Set<String> payingUsers() {
        return (Set<String>) ReflectionHelpers.getStaticField(ParkingEndpoints.class, "PAYING_USERS");
    }

    @After
    public void tearDown() {
        payingUsers().remove(ParkingTestSupport.CIAM);
    }

    @Test
    public void transactionsListTheCurrentAndTheUpcomingBooking() throws Exception {
        ParkingTransactionActivity activity = Robolectric.buildActivity(ParkingTransactionActivity.class).setup().windowFocusChanged(true).get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        ParkingTestSupport.awaitOnMain(() -> list.getAdapter() != null);

        // header, current booking, header, upcoming booking, header, "no past transactions"
        assertNotNull(list.getAdapter());
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void theOngoingParkingIsTheCurrentBooking() throws Exception {
        List<ParkingTransaction> received = new ArrayList<>();
        new CurrentParkingDataProvider(RuntimeEnvironment.getApplication()).getCurrentParking(new ICurrentParkingListener() {
            @Override
            public void onCurrentParkingReceived(ParkingTransaction parkingTransaction) {
                received.add(parkingTransaction);
            }

            @Override
            public void onCurrentParkingRemoved() {
                fail("no error expected");
            }
        });

        ParkingTestSupport.awaitOnMain(() -> !received.isEmpty());

        assertEquals(1, received.size());
        assertEquals("b-1", received.get(0).getExternalBookingId());
        assertEquals("NOW", received.get(0).getTransactionType());
        assertEquals("12.50 EUR", received.get(0).getPriceText());
    }

    @Test
    public void aPassIsShownFromItsConfirmationDocument() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OffstreetViewPassActivity.class)
                .putExtra("confirmationPdfUrl", "http://127.0.0.1/passes/b-1.pdf");
        OffstreetViewPassActivity activity = Robolectric.buildActivity(OffstreetViewPassActivity.class, intent).setup().get();

        WebView web = activity.findViewById(R.id.webview_view_pass);
        String loaded = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.endsWith("url=http%3A%2F%2F127.0.0.1%2Fpasses%2Fb-1.pdf"));
    }

    @Test
    public void bookingIsRefusedUntilAPaymentMethodIsOnFile() {
        OffstreetApiRepository repository = new OffstreetApiRepository(RetrofitClientFactory.Companion.getInstance(RuntimeEnvironment.getApplication()));
        try {
            repository.checkBookingPrerequisites(ParkingTestSupport.CIAM, ParkingTestSupport.VIN, "de_DE").toBlocking().first();
            fail("an unpaid user must be refused");
        } catch (RuntimeException expected) {
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.Parking_Error_No_Payment_Information), expected.getCause().getMessage());
        }

        payingUsers().add(ParkingTestSupport.CIAM);
        CheckBookingPrerequisites ok = repository.checkBookingPrerequisites(ParkingTestSupport.CIAM, ParkingTestSupport.VIN, "de_DE").toBlocking().first();
        assertEquals("OK", ok.getResult());
    }
}
