package com.ixtatia.companion.bluetooth.framework;

import android.os.Bundle;

import com.ixtatia.companion.bluetooth.models.MessageFrameModel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Frames of the link. Each frame is
 * <pre>
 *   SOF (2 ASCII bytes) | payload length (4 bytes, big endian) | payload | checksum (1) | NUL (1)
 * </pre>
 * so a frame is its payload plus 8 bytes. SOF_PRIMARY frames carry one XML message (UTF-8),
 * SOF_SECONDARY frames carry one chunk of a binary (image) transfer, whose payload is
 * <pre>
 *   image id (4) | number of chunks (2) | chunk number, 1-based (2) | chunk length (4) | chunk
 * </pre>
 * The checksum is the XOR of all payload bytes.
 */
public class BinaryPacketizer {

    public static final String SOF_PRIMARY = "MT";
    public static final String SOF_SECONDARY = "MB";
    public static final int HEADER_LENGTH = 6;
    public static final int FRAME_OVERHEAD = 8;

    public static final String KEY_SOF = "BinaryPacketizer.SOF";
    public static final String KEY_PAYLOAD = "BinaryPacketizer.PAYLOAD";
    public static final String KEY_MESSAGE = "BinaryPacketizer.MESSAGE";
    public static final String KEY_VALID = "BinaryPacketizer.VALID";
    public static final String KEY_IMAGE_ID = "BinaryPacketizer.IMAGE_ID";
    public static final String KEY_CHUNK_COUNT = "BinaryPacketizer.CHUNK_COUNT";
    public static final String KEY_CHUNK_NUMBER = "BinaryPacketizer.CHUNK_NUMBER";

    private static BinaryPacketizer instance;

    public static synchronized BinaryPacketizer getInstance() {
        if (instance == null) {
            instance = new BinaryPacketizer();
        }
        return instance;
    }

    /**
     * Reads the header at the front of bytes: null while fewer than the 6 header bytes are there.
     * The SOF is returned as read, valid or not, for the caller to check.
     */
    public static MessageFrameModel parseFrame(List<Byte> bytes) {
        if (bytes == null || bytes.size() < HEADER_LENGTH) {
            return null;
        }
        MessageFrameModel model = new MessageFrameModel();
        model.setIncomingStartOfFrame(new String(new byte[]{bytes.get(0), bytes.get(1)},
                StandardCharsets.US_ASCII));
        int length = ((bytes.get(2) & 0xff) << 24) | ((bytes.get(3) & 0xff) << 16)
                | ((bytes.get(4) & 0xff) << 8) | (bytes.get(5) & 0xff);
        model.setIncomingDatalen(length);
        return model;
    }

    /** One XML message as a primary frame. */
    public byte[] pack(byte[] message) {
        return frame(SOF_PRIMARY, message);
    }

    /** One chunk of a binary transfer as a secondary frame. */
    public byte[] packetize(byte[] imageId, int numberOfChunks, byte[] chunk, int chunkNumber, int chunkLength) {
        ByteBuffer payload = ByteBuffer.allocate(4 + 2 + 2 + 4 + chunkLength);
        byte[] id = new byte[4];
        System.arraycopy(imageId, 0, id, 0, Math.min(4, imageId.length));
        payload.put(id);
        payload.putShort((short) numberOfChunks);
        payload.putShort((short) chunkNumber);
        payload.putInt(chunkLength);
        payload.put(chunk, 0, chunkLength);
        return frame(SOF_SECONDARY, payload.array());
    }

    /**
     * A complete frame to a Bundle: the SOF, the payload, whether the checksum held and, for a
     * primary frame, the message text; for a secondary frame the image id and chunk numbers.
     */
    public Bundle unpack(byte[] frame) {
        Bundle bundle = new Bundle();
        if (frame == null || frame.length < FRAME_OVERHEAD) {
            bundle.putBoolean(KEY_VALID, false);
            return bundle;
        }
        String sof = new String(frame, 0, 2, StandardCharsets.US_ASCII);
        int length = ByteBuffer.wrap(frame, 2, 4).getInt();
        if (length < 0 || length + FRAME_OVERHEAD > frame.length) {
            bundle.putString(KEY_SOF, sof);
            bundle.putBoolean(KEY_VALID, false);
            return bundle;
        }
        byte[] payload = new byte[length];
        System.arraycopy(frame, HEADER_LENGTH, payload, 0, length);
        boolean valid = checksum(payload) == frame[HEADER_LENGTH + length];
        bundle.putString(KEY_SOF, sof);
        bundle.putByteArray(KEY_PAYLOAD, payload);
        bundle.putBoolean(KEY_VALID, valid);
        if (SOF_PRIMARY.equals(sof)) {
            bundle.putString(KEY_MESSAGE, new String(payload, StandardCharsets.UTF_8).trim());
        } else if (SOF_SECONDARY.equals(sof) && length >= 12) {
            ByteBuffer buffer = ByteBuffer.wrap(payload);
            byte[] id = new byte[4];
            buffer.get(id);
            bundle.putString(KEY_IMAGE_ID, LibUtils.convertByteArrayToStringOfHexChars(id));
            bundle.putInt(KEY_CHUNK_COUNT, buffer.getShort());
            bundle.putInt(KEY_CHUNK_NUMBER, buffer.getShort());
        }
        return bundle;
    }

    private static byte[] frame(String sof, byte[] payload) {
        ByteBuffer frame = ByteBuffer.allocate(payload.length + FRAME_OVERHEAD);
        frame.put(sof.getBytes(StandardCharsets.US_ASCII), 0, 2);
        frame.putInt(payload.length);
        frame.put(payload);
        frame.put(checksum(payload));
        frame.put((byte) ConnectionService.MESSAGE_SEPARATOR);
        return frame.array();
    }

    static byte checksum(byte[] payload) {
        byte sum = 0;
        for (byte b : payload) {
            sum ^= b;
        }
        return sum;
    }
}
