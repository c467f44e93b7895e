/*
 * Android service that holds one RFCOMM Bluetooth connection to a head unit, reads framed binary
 * messages from it and hands outgoing data to an AckManager. connectToSocket tries each server
 * UUID for the current market, and once a socket is connected, createRFCOMMSocket turns down the
 * later UUIDs. It then opens buffered streams, creates the AckManager and starts a reader thread.
 * That thread appends bytes to incomingChunkBytes, and getCompleteMessageFromList cuts complete
 * frames off the front and passes their unpacked bundles to ackManager.handleIncoming. The write
 * methods do nothing until the AckManager exists, and cancel closes the streams and socket.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.VisibleForTesting;

import com.ixtatia.companion.bluetooth.constants.MbEnums;
import com.ixtatia.companion.bluetooth.models.MessageFrameModel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ConnectionService extends Service {
    public static final String BLUETOOTH_DEVICE = "ConnectionService.BLUETOOTH_DEVICE";
    private static final String logTag = "ConnectionService";
    public static boolean rfcommEstablished = false;
    public static final int MESSAGE_SEPARATOR = 0; // ascii NULL

    /**
     * Static, so every instance of the service shares it; each successful connectToSocket replaces
     * it.
     */
    @VisibleForTesting
    protected static AckManager ackManager = null;

    @VisibleForTesting
    protected final BluetoothBinder mBinder = new BluetoothBinder();
    @VisibleForTesting
    protected BufferedInputStream mInputStream;
    @VisibleForTesting
    protected BufferedOutputStream mOutputStream;
    @VisibleForTesting
    protected BluetoothSocket bluetoothSocket;

    /**
     * Holds text messages that write deferred while MbConnectionManager.isSendingBinary was set;
     * sendDelayedMessages drains it.
     */
    ArrayList<String> delayedMessages = new ArrayList<>();

    private boolean waitingForData = true;
    /**
     * Loop flag for the reader thread; cancel and read failures clear it.
     */
    @VisibleForTesting
    protected boolean isHUCommunicationRunning = true;

    /**
     * Bytes received but not yet consumed as a frame. The reader appends to the end, and
     * getCompleteMessageFromList removes complete frames from the front.
     */
    @VisibleForTesting
    protected volatile ArrayList<Byte> incomingChunkBytes = new ArrayList<>();

    /**
     * Clearing the flag first makes the reader loop exit on its next check instead of finding a
     * closed socket and reconnecting. Input, output and socket are then closed in that order, and
     * each failure is logged without stopping the rest. With no socket it returns early and leaves
     * ackManager running.
     */
    public void cancel() {
        isHUCommunicationRunning = false;
        MbConnectionManager.getInstance().resetInProcessToConnectToHu();
        if (null == bluetoothSocket)
            return;
        if (mInputStream != null) {
            try {
                mInputStream.close();
                mInputStream = null;
            } catch (Exception e) {
                MbLog.e(ConnectionService.logTag, e.toString());
            }
        }

        if (mOutputStream != null) {
            try {
                mOutputStream.close();
                mOutputStream = null;
            } catch (Exception e) {
                MbLog.e(ConnectionService.logTag, e.toString());
            }
        }

        if (bluetoothSocket != null) {
            try {
                bluetoothSocket.close();
                bluetoothSocket = null;
            } catch (Exception e) {
                MbLog.e(ConnectionService.logTag, e.toString());
            }
        }

        if (ackManager != null)
            ackManager.stop();
    }

    /**
     * Returns true if at least one UUID produced a connected socket. For example, market MMA_USA
     * has one UUID; if createRFCOMMSocket fails for it, the loop only logs and the method returns
     * false.
     */
    public boolean connectToSocket(BluetoothDevice device) {
        boolean commStarts = false;
        String[] serverUUIDs = getSupportedHeadUnitServerUUID();
        String stringUUID = "";
        for (String serverUUID : serverUUIDs) {
            stringUUID = serverUUID;
            if (createRFCOMMSocket(device, stringUUID)) {
                try {
                    // createRFCOMMSocket already calls connect, so this call only runs when the
                    // socket still reports it is not connected.
                    if ((bluetoothSocket != null) && !bluetoothSocket.isConnected())
                        bluetoothSocket.connect();
                    if (!bluetoothSocket.isConnected()) {
                        AppState.getInstance().setSocketConnected(false);
                        continue; // skip if didn't successed to connect
                    }
                    commStarts = true;
                    AppState.getInstance().setSocketConnected(true);
                    // The link counts as connected but not yet authenticated until the message
                    // exchange that follows.
                    AppState.getInstance().setAuthState(MbEnums.AuthState.AUTH_NOT_AUTHENTICATED);
                    try {
                        mInputStream = new BufferedInputStream(
                                bluetoothSocket.getInputStream());
                        mOutputStream = new BufferedOutputStream(
                                bluetoothSocket.getOutputStream());
                    } catch (IOException e) {
                        MbLog.d(ConnectionService.logTag, e.toString());
                    }
                    // The AckManager gets the buffered output stream and the socket; write,
                    // writeBinary and writeFirstInQueue all go through it.
                    ackManager = new AckManager(mOutputStream, bluetoothSocket);

                    // Each pass reads up to 2048 bytes, appends them to incomingChunkBytes and
                    // tries to extract frames. A read error ends the loop and, if a head unit was
                    // connected, broadcasts closure and disconnects. If the socket is found not
                    // connected while the flag is still set, the thread calls connectToSocket
                    // again itself and exits, leaving that call to start a new reader.
                    Thread reader = new Thread(new Runnable() {
                        public void run() {
                            while (isHUCommunicationRunning) {
                                if ((bluetoothSocket != null) && bluetoothSocket.isConnected()) {
                                    byte[] buffer = new byte[2048];
                                    try {
                                        synchronized (this) {
                                            DestinationHolder.readerActive = true;
                                            // Blocks until data arrives or the stream fails; only
                                            // a positive count is processed.
                                            int bytesRead = mInputStream.read(buffer);
                                            if (bytesRead > 0) {
                                                waitingForData = false;
                                                for (int i = 0; i < bytesRead; i++) {
                                                    incomingChunkBytes.add(buffer[i]);
                                                }
                                                getCompleteMessageFromList(incomingChunkBytes);
                                            }
                                        }
                                    } catch (IOException e) {
                                        MbLog.e(logTag, e.toString());
                                        isHUCommunicationRunning = false;
                                        if (AppState.getInstance().isHuConnected()) {
                                            MbLog.d(logTag, "On closure");
                                            Intent finishMB = new Intent("mb_bluetooth_intent_on_connection_service_close");
                                            sendBroadcast(finishMB);
                                            MbConnectionManager.getInstance().sendHuDisconnected();
                                            MbConnectionManager.getInstance().disconnect();
                                        }
                                        AppState.getInstance().setSocketConnected(false);
                                        //restore flags
                                        if (DestinationHolder.readerActive) {
                                            Intent restoreFlags = new Intent();
                                            restoreFlags.setAction("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_ACTION_CAR_IGN_STATUS");
                                            restoreFlags.putExtra("com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.INTENT_EXTRA_CAR_IGN_STATUS",
                                                    "com.mbrdna.mercedes_benz.mb_bluetoothlib.framework.MbConnectionManager.IGN_CLOSE_SOCKET");
                                            restoreFlags.putExtra("mb_bluetooth_INTENT_EXTRA_UPDATE_VEHICLE_POSITION", AppState.getInstance().getVehiclePosition());
                                            restoreFlags.putExtra("mb_bluetooth_INTENT_EXTRA_EVENT_UPDATE_VEHICLE_DATA", DestinationHolder.vehicleData);
                                            restoreFlags.putExtra("mb_bluetooth_INTENT_EXTRA_DESTINATION_POSITION", DestinationHolder.destinationPosition);
                                            restoreFlags.putExtra("mb_bluetooth_INTENT_EXTRA_DESTINATION_INFO", DestinationHolder.destinationInfo);
                                            sendBroadcast(restoreFlags);
                                        }
                                        DestinationHolder.readerActive = false;
                                        DestinationHolder.reset();
                                    }
                                } else {
                                    isHUCommunicationRunning = true;
                                    connectToSocket(device);
                                    break;
                                }
                            }
                        }
                    });
                    reader.start();
                } catch (IOException e) {
                    // Reached when connect fails. The manager is disconnected and the socket
                    // closed, and closure is broadcast only if authentication had succeeded and a
                    // head unit is connected.
                    MbLog.e(logTag, DestinationHolder.readerActive + " " + e.toString());

                    MbConnectionManager.getInstance().disconnect();

                    // Close the socket
                    try {
                        e.printStackTrace();
                        if (bluetoothSocket != null) {
                            bluetoothSocket.close();
                            bluetoothSocket = null;
                        }
                    } catch (IOException e2) {
                        MbLog.e(ConnectionService.logTag, "Error closing " + e2.toString());
                    }
                    if (MbConnectionManager.getInstance()
                            .isAuthenticationSucceeded() && AppState.getInstance().isHuConnected()) {
                        Intent finMB = new Intent(
                                "mb_bluetooth_intent_on_connection_service_close");
                        sendBroadcast(finMB);
                        MbConnectionManager.getInstance().sendHuDisconnected();
                    }
                    AppState.getInstance().setSocketConnected(false);
                } catch (NullPointerException npe) {
                    MbLog.e(logTag, npe.toString());
                }
            } else
                MbLog.e(logTag, "Failed to connect to server with UUID: " + stringUUID);
        }
        return commStarts;
    }

    /**
     * Turns a 32-hex-digit string into a UUID: dashes are removed, the first 16 digits become the
     * most significant 64 bits and the rest the least significant. BigInteger is needed because 16
     * hex digits can exceed Long.MAX_VALUE; longValue keeps the low 64 bits, so "ffffffffffffffff"
     * yields -1. Parsing sits outside the try, so input with fewer than 16 digits throws rather
     * than returning false.
     */
    @VisibleForTesting
    protected boolean createRFCOMMSocket(BluetoothDevice device, String stringUUID) {
        // create the UUID with the strings
        String sanitizedUUID = stringUUID.replace("-", "");
        MbLog.d(ConnectionService.logTag, "Trying to connect with UID: " + stringUUID);
        UUID serverSupportedUUID = new UUID(new BigInteger(sanitizedUUID.substring(0, 16), 16).longValue(), new BigInteger(sanitizedUUID.substring(16), 16).longValue());

        try {
            // An already connected socket makes this return false. An unconnected one is closed
            // before a new socket replaces it, and any exception while creating or connecting also
            // returns false.
            if (bluetoothSocket != null) {
                if (bluetoothSocket.isConnected()) {
                    MbLog.d(ConnectionService.logTag, "Bluetooth socket is already connected");
                    return false;
                }
                bluetoothSocket.close();
            }

            bluetoothSocket = device.createRfcommSocketToServiceRecord(serverSupportedUUID);
            bluetoothSocket.connect();

        } catch (Exception e) {
            MbLog.e(ConnectionService.logTag, "Failed while trying to connect with UID " + stringUUID + "\n" + e.toString());
            return false;
        }
        return true;
    }

    /**
     * Takes the first frame off the front of chunk. With a known start-of-frame marker, the frame
     * length is data length plus FRAME_OVERHEAD, so a data length of 20 needs 20 plus
     * FRAME_OVERHEAD bytes. With fewer bytes it only logs and leaves chunk intact for the next
     * read to extend. Otherwise the frame is unpacked, any remainder is handled recursively, and
     * the consumed prefix is cleared through a subList view, which shrinks the backing list.
     */
    @VisibleForTesting
    protected synchronized void getCompleteMessageFromList(List<Byte> chunk) {
        MessageFrameModel messageFrame = BinaryPacketizer.parseFrame(chunk);
        if (messageFrame != null) {
            if (messageFrame.getIncomingStartOfFrame().equals(BinaryPacketizer.SOF_PRIMARY) || messageFrame.getIncomingStartOfFrame().equals(BinaryPacketizer.SOF_SECONDARY)) {
                // frame overhead of 8 bytes on top of the payload
                int sizeToComplete = messageFrame.getIncomingDatalen() + BinaryPacketizer.FRAME_OVERHEAD;
                if (chunk.size() >= sizeToComplete) {
                    byte[] finalBuffer = new byte[sizeToComplete];
                    for (int index = 0; index < sizeToComplete; index++) {
                        finalBuffer[index] = chunk.get(index);
                    }

                    if (finalBuffer.length == sizeToComplete) {
                        //handle incoming packets
                        if (ackManager != null) {
                            Bundle msg = BinaryPacketizer.getInstance().unpack(finalBuffer);
                            ackManager.handleIncoming(msg);
                        }
                    }
                    if (chunk.size() > sizeToComplete) {
                        List<Byte> newChunkToEvaluate = chunk.subList(sizeToComplete, chunk.size());
                        getCompleteMessageFromList(newChunkToEvaluate);
                    }
                    chunk.subList(0, sizeToComplete).clear();
                } else {
                    MbLog.e(logTag, "Insufficient chunk size: " + chunk.size() + " - " + messageFrame.getIncomingDatalen());
                }
            } else {
                MbLog.e(logTag, "Invalid SOF");
                eraseByteUntilSOF(chunk);
            }
        } else {
            MbLog.e(logTag, "Invalid SOF");
            eraseByteUntilSOF(chunk);
        }
    }

    /**
     * Clears the entire list, so any bytes after the bad data, including a later frame start, are
     * dropped as well.
     */
    @VisibleForTesting
    protected void eraseByteUntilSOF(List<Byte> bytesList) {
        bytesList.clear();
    }

    /**
     * Returns the UUID strings to try, in order, for the market stored in AppState; GLOBAL tries
     * the strings of both other markets. UNKNOWN gives an empty array, so connectToSocket tries
     * nothing and returns false.
     */
    @VisibleForTesting
    protected String[] getSupportedHeadUnitServerUUID() {
        String[] serverUUIDs = null;
        MbEnums.SupportedMarket currentMarket = AppState.getInstance().getSupportedMarket();
        switch (currentMarket) {
            case COMPANION_USA:
                serverUUIDs = new String[]{"1234567890ABCDEF1234567890ABCDEF", "737f2e437615c07c198649fcc5697429"};
                break;
            case MMA_USA:
                serverUUIDs = new String[]{"8d1ffeb9db6d545053bd16c5430cd74b"};
                break;
            case GLOBAL:
                serverUUIDs = new String[]{"1234567890ABCDEF1234567890ABCDEF", "737f2e437615c07c198649fcc5697429", "8d1ffeb9db6d545053bd16c5430cd74b"};
                break;
            case UNKNOWN:
                serverUUIDs = new String[]{};
                break;
        }
        return serverUUIDs;
    }

    /**
     * Only stores the device from the BLUETOOTH_DEVICE extra on the binder; the connection itself
     * starts when connectToSocket is called.
     */
    @Override
    public IBinder onBind(Intent intent) {
        MbLog.d(logTag, "Bluetooth connection service is bound");
        BluetoothDevice device = intent.getParcelableExtra(BLUETOOTH_DEVICE);
        mBinder.setBTDevice(device);
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MbLog.d(logTag, "Bluetooth connection service is created");
    }

    @Override
    public void onDestroy() {
        // Listeners are notified and the manager disconnected only if authentication succeeded and
        // a head unit is connected. The socket flag and AckManager are reset in every case.
        if (MbConnectionManager.getInstance().isAuthenticationSucceeded() && AppState.getInstance().isHuConnected()) {
            Intent finMB = new Intent("mb_bluetooth_intent_on_connection_service_close");
            sendBroadcast(finMB);
            MbConnectionManager.getInstance().sendHuDisconnected();
            MbConnectionManager.getInstance().disconnect();
        }
        AppState.getInstance().setSocketConnected(false);
        if (ackManager != null)
            ackManager.stop();
        super.onDestroy();
    }

    /**
     * Re-arms the reader loop flag, then stops the service.
     */
    public void resetRunning() {
        isHUCommunicationRunning = true;
        stopSelf();
    }


    /**
     * Iterates over a copy so removing each sent message does not disturb the loop. If
     * isSendingBinary is still set, write queues the message again and remove takes out the
     * earlier copy, so the list keeps its content.
     */
    public void sendDelayedMessages() {
        try {
            if (delayedMessages.size() > 0) {
                for (String delayedMessage : new ArrayList<>(delayedMessages)) {
                    MbLog.d(logTag, "<VH> Write DELAYED transaction " + delayedMessage);
                    write(delayedMessage.getBytes());
                    delayedMessages.remove(delayedMessage);
                }
            }
        } catch (RuntimeException re) {
            MbLog.e(ConnectionService.logTag, re.toString());
        }
    }

    /**
     * Text goes to the AckManager unless MbConnectionManager.isSendingBinary is set, in which case
     * it is stored as a string for sendDelayedMessages. Nothing happens before connectToSocket has
     * created the AckManager.
     */
    public void write(byte[] message) {
        if (null == ackManager)
            return;
        if (!MbConnectionManager.isSendingBinary) {
            MbLog.d(ConnectionService.logTag, "<VH> Write new transaction " + new String(message));
            ackManager.sendMessage(message, false);
        } else {
            String messageInString = new String(message);
            MbLog.d(ConnectionService.logTag, "<VH> Is sending binary. Add to delayed list " + messageInString);
            delayedMessages.add(messageInString);
        }


    }

    /**
     * Binary data skips the delay list and ignores isSendingBinary.
     */
    public void writeBinary(byte[] message) {
        if (null == ackManager)
            return;
        ackManager.sendBinary(message);
    }

    /**
     * Like write, but passes true so the message goes ahead of queued ones, and it does not check
     * isSendingBinary.
     */
    protected void writeFirstInQueue (byte[] message){
        if (null == ackManager)
            return;
        MbLog.d(ConnectionService.logTag, "Write new transaction on top of queue" + new String(message));
        ackManager.sendMessage(message, true);
    }

    /**
     * Binder handed to bound clients. It carries the device from the bind intent and gives
     * same-package code the service through getService.
     */
    public class BluetoothBinder extends Binder {
        private BluetoothDevice btDevice;

        ConnectionService getService() {
            return ConnectionService.this;
        }

        public BluetoothDevice getBTDevice() {
            return btDevice;
        }

        public void setBTDevice(BluetoothDevice btDevice) {
            this.btDevice = btDevice;
        }
    }

}
