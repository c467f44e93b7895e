/*
 * Stand-in for the phone's camera in front of the QR code reader (no camera is served here; not
 * the real device): it hands the reader view's listener a decoded text, as QRCodeReaderView does
 * once a camera frame held a QR code. The app's own code then parses and uses the text.
 */
package com.ixtatia.stubs;

import android.graphics.PointF;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import java.lang.reflect.Field;

public final class QrCameraStub {

    private QrCameraStub() {
    }

    /**
     * Delivers the decoded text to the listener set on the reader (nothing happens without one,
     * as with a camera that sees no code).
     */
    public static void scan(QRCodeReaderView reader, String decodedText) {
        QRCodeReaderView.OnQRCodeReadListener listener;
        try {
            Field field = QRCodeReaderView.class.getDeclaredField("mOnQRCodeReadListener");
            field.setAccessible(true);
            listener = (QRCodeReaderView.OnQRCodeReadListener) field.get(reader);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("QR reader has no listener field", e);
        }
        if (listener != null) {
            listener.onQRCodeRead(decodedText, new PointF[0]);
        }
    }
}
