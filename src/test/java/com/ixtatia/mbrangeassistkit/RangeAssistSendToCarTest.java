package com.ixtatia.mbrangeassistkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.ixtatia.mbrangeassistkit.sendtocar.SendToCarRouteCreator;
import com.ixtatia.stubs.BackendStub;
import com.ixtatia.stubs.RangeAssistEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Job 3: the route is sent to the car through the notification center. */
@RunWith(RobolectricTestRunner.class)
public class RangeAssistSendToCarTest {

    @Test
    public void theRouteReachesTheCar() throws Exception {
        System.setProperty("oscar.backend.url", BackendStub.start().url());
        String gpx = "<gpx version=\"1.1\"><rte><rtept lat=\"48.4011\" lon=\"9.9876\"><name>Ulm Nord</name></rtept></rte></gpx>";
        AtomicInteger answered = new AtomicInteger();

        new SendToCarRouteCreator().sendToCar(RuntimeEnvironment.getApplication(), RangeAssistTestSupport.VIN, gpx,
                answered::incrementAndGet);

        for (int i = 0; i < 250 && answered.get() == 0; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, answered.get());
        List<String> delivered = RangeAssistEndpoints.routesDeliveredTo(RangeAssistTestSupport.VIN);
        assertEquals(1, delivered.size());
        assertTrue(delivered.get(0), delivered.get(0).contains("Ulm Nord"));
    }
}
