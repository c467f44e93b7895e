/*
 * Covers the ongoing parking delivered through CurrentParkingDataProvider and the Jackson mapping
 * of a booking's local times. setUp configures the kit against the local backend using the
 * application context, since neither test needs an activity. The first test collects listener
 * callbacks into a list and drains the main looper until one arrives. The second test only parses
 * an inline JSON string.
 */
package com.ixtatia.mbparkingkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static com.fasterxml.jackson.module.kotlin.ExtensionsKt.jacksonObjectMapper;

import com.ixtatia.mbparkingkit.api.current.CurrentParkingDataProvider;
import com.ixtatia.mbparkingkit.listeners.ICurrentParkingListener;
import com.ixtatia.mbparkingkit.offstreet.model.GetBookings;
import com.ixtatia.mbparkingkit.transactions.ParkingTransaction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The ongoing parking and a booking's times (the transactions, a booking and its pass run through the app: ParkingMapJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class ParkingPassesTest {

    @Before
    public void setUp() {
        ParkingTestSupport.backend(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theOngoingParkingIsTheCurrentBooking() throws Exception {
        List<ParkingTransaction> received = new ArrayList<>();
        // Any call to the removal callback fails the test. Only the received callback may fire.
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

        // Results reach the listener on the main looper, so the looper is drained until the list
        // is non-empty. If that never happens, the size assertion below reports the failure.
        ParkingTestSupport.awaitOnMain(() -> !received.isEmpty());

        assertEquals(1, received.size());
        assertEquals("b-1", received.get(0).getExternalBookingId());
        assertEquals("NOW", received.get(0).getTransactionType());
        // The price text combines the amount, with two decimals, and the currency code.
        assertEquals("12.50 EUR", received.get(0).getPriceText());
    }

    @Test
    public void aBookingReadsItsLocalStartAndStopTimes() throws Exception {
        // The Kotlin Jackson mapper binds the snake_case JSON keys to the properties behind
        // getStart_time_local and getStop_time_local. The strings are kept exactly as sent.
        GetBookings bookings = jacksonObjectMapper().readValue("{\"result\": [{\"id\": 1, \"garage_id\": 7,"
                + " \"start_time_local\": \"2026-12-01T09:00:00\", \"stop_time_local\": \"2026-12-01T11:00:00\"}]}", GetBookings.class);

        assertEquals("2026-12-01T09:00:00", bookings.getResult().get(0).getStart_time_local());
        assertEquals("2026-12-01T11:00:00", bookings.getResult().get(0).getStop_time_local());
    }
}
