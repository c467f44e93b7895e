/*
 * Tests the link's lowest layer without a socket: byte lists go straight to
 * ConnectionService.getCompleteMessageFromList, and authentication messages go straight to
 * AckManager.handleMessage. setUp clears the library's statics with HeadUnitLinkTest.resetLibrary,
 * then places in the static ConnectionService.ackManager an AckManager that writes to an in-memory
 * stream and records the message of each frame it is handed. handled therefore shows which frames
 * were rebuilt, and written shows what the phone would have sent back.
 */
package com.ixtatia.companion.bluetooth.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.ixtatia.companion.bluetooth.authentication.MbCallback;
import com.ixtatia.companion.bluetooth.constants.MbEnums;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The rules the link rests on: frames rebuilt from the byte stream, and the answers to the head
 * unit's authentication phases.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkRulesTest {

    /**
     * Message text of each frame that reaches handleIncoming, in arrival order.
     */
    private final List<String> handled = new ArrayList<>();
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private ConnectionService service;

    @Before
    public void setUp() throws Exception {
        HeadUnitLinkTest.resetLibrary();
        Application app = RuntimeEnvironment.getApplication();
        LibFramework.initBluetoothConnectionLib(app, MbEnums.SupportedMarket.GLOBAL);
        service = Robolectric.buildService(ConnectionService.class).create().get();
        // ackManager is a static field, so the service built above hands its frames to this
        // instance.
        ConnectionService.ackManager = new AckManager(written, null) {
            @Override
            public void handleIncoming(Bundle frame) {
                handled.add(frame.getString(BinaryPacketizer.KEY_MESSAGE));
                // The normal handling still runs, so authentication state changes as it would on a
                // real link.
                super.handleIncoming(frame);
            }
        };
    }

    /**
     * Flattens the arrays, in order, into the List<Byte> form that getCompleteMessageFromList
     * takes.
     */
    private static List<Byte> bytes(byte[]... parts) {
        List<Byte> out = new ArrayList<>();
        for (byte[] part : parts) for (byte b : part) out.add(b);
        return out;
    }

    /**
     * Packs the UTF-8 bytes of one XML message with the packetizer the link uses, giving one whole
     * frame.
     */
    private static byte[] frame(String xml) {
        return BinaryPacketizer.getInstance().pack(xml.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void aFrameSplitOverReadsIsHandledOnceCompleteAndTwoInOneReadBothAre() {
        byte[] first = frame("<eta-response result=\"NO_ROUTE_ACTIVE\"/>");
        byte[] second = frame("<navigation-state-response state=\"IDLE\"/>");

        // Only the first 10 bytes of a frame: nothing may be handled, and all 10 bytes must stay
        // in the list to be joined with the next read.
        List<Byte> buffer = new ArrayList<>(bytes(java.util.Arrays.copyOf(first, 10)));
        service.getCompleteMessageFromList(buffer);
        assertTrue(handled.isEmpty());
        assertEquals(10, buffer.size());

        // The rest of the first frame and the whole second frame arrive together; both are handled
        // in order, and the list is consumed in place until it is empty.
        buffer.addAll(bytes(java.util.Arrays.copyOfRange(first, 10, first.length), second));
        service.getCompleteMessageFromList(buffer);
        assertEquals(2, handled.size());
        assertTrue(handled.get(1).startsWith("<navigation-state-response"));
        assertTrue(buffer.isEmpty());
    }

    @Test
    public void theStartOfAFrameReadWithTheOneBeforeIsKeptForTheNextRead() {
        byte[] first = frame("<eta-response result=\"NO_ROUTE_ACTIVE\"/>");
        byte[] second = frame("<navigation-state-response state=\"IDLE\"/>");

        // One whole frame followed by the first 10 bytes of the next: the first is handled at
        // once, and the partial one must stay in the list until the rest of it arrives.
        List<Byte> buffer = new ArrayList<>(bytes(first, java.util.Arrays.copyOf(second, 10)));
        service.getCompleteMessageFromList(buffer);
        buffer.addAll(bytes(java.util.Arrays.copyOfRange(second, 10, second.length)));
        service.getCompleteMessageFromList(buffer);

        assertEquals(2, handled.size());
        assertTrue(handled.get(1).startsWith("<navigation-state-response"));
    }

    @Test
    public void bytesWithoutAStartOfFrameAreDropped() {
        // Bytes with no frame start are all removed, so they cannot hold up later frames, and
        // nothing is handled.
        List<Byte> buffer = bytes("garbage bytes".getBytes(StandardCharsets.US_ASCII));
        service.getCompleteMessageFromList(buffer);
        assertTrue(handled.isEmpty());
        assertTrue(buffer.isEmpty());
    }

    @Test
    public void aFrameWithABadChecksumIsIgnored() {
        byte[] bad = frame("<auth-request phase=\"NEGOTIATE_PARAMS\" rca-id=\"1\"/>");
        // XOR with 0x55 changes the byte just before the last one, so the frame no longer passes
        // its check. The auth request inside is then never acted on: the state stays
        // unauthenticated and nothing is written back.
        bad[bad.length - 2] ^= 0x55;
        service.getCompleteMessageFromList(bytes(bad));
        assertEquals(MbEnums.AuthState.AUTH_NOT_AUTHENTICATED, AppState.getInstance().getAuthState());
        assertEquals(0, written.size());
    }

    @Test
    public void theChallengeIsAnsweredAndARefusalFailsAuthentication() {
        List<MbEnums.AuthState> failed = new ArrayList<>();
        // Collects each failure state the library reports through its callback.
        AppContextProvider.getInstance().setCallback(new MbCallback() {
            @Override
            public void onSuccess(MbEnums.AuthState state) {
            }

            @Override
            public void onFail(MbEnums.AuthState state) {
                failed.add(state);
            }
        });
        AckManager ack = ConnectionService.ackManager;

        // Handled directly, without framing: the VERIFY_KEY phase must be answered on the stream
        // with challengeResponse computed from the challenge and the rca-id.
        ack.handleMessage("<auth-request phase=\"VERIFY_KEY\" rca-id=\"17\" challenge=\"0A1B\"/>");
        String reply = new String(written.toByteArray(), StandardCharsets.UTF_8);
        assertTrue(reply.contains("response=\"" + AckManager.challengeResponse("0A1B", "17") + "\""));
        // A challenge that differs only in its last character gives a different response, so the
        // answer depends on the challenge.
        assertFalse(AckManager.challengeResponse("0A1B", "17").equals(AckManager.challengeResponse("0A1C", "17")));
        assertEquals(MbEnums.AuthState.AUTH_VERIFY_KEY, AppState.getInstance().getAuthState());

        // A phase the library does not know ends authentication as failed: exactly one onFail
        // call, and the manager does not count as authenticated.
        ack.handleMessage("<auth-request phase=\"UNKNOWN\" rca-id=\"17\"/>");
        assertEquals(MbEnums.AuthState.AUTH_VERIFY_FAILED, AppState.getInstance().getAuthState());
        assertEquals(1, failed.size());
        assertFalse(MbConnectionManager.getInstance().isAuthenticationSucceeded());
    }
}
