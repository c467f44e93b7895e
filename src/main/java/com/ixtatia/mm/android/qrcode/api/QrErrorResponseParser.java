/*
 * Turns the body of a failed QR request into a QrCodeErrorResponse and carries it as a Throwable,
 * so callers can pass it down an error path and read the status and message back. The constructor
 * injects the ObjectMapper first and then parses at once, so a response is set by the time
 * construction ends.
 */
package com.ixtatia.mm.android.qrcode.api;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.qrcode.model.QrCodeErrorResponse;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import retrofit.mime.TypedInput;

public class QrErrorResponseParser extends Throwable {

    private QrCodeErrorResponse response;

    @Inject
    ObjectMapper objectMapper;

    public QrErrorResponseParser(TypedInput body, String url, int resultCode) {
        OscarApplication.getInstance().getOscarComponent().inject(this);
        parseResponse(body, url, resultCode);
    }


    /**
     * If the body can't be read or mapped, the status code fills status and the url fills error,
     * in the all-args constructor's field order.
     */
    private void parseResponse(TypedInput body, String url, int resultCode) {
        try {
            this.response = objectMapper.readValue(body.in(), QrCodeErrorResponse.class);
        } catch (IOException e) {
            // Fall back to a response built from the status code when the body cannot be read
            response = new QrCodeErrorResponse(resultCode, url, "parsing error");
            Logger.debug("Cannot parse RetrofitError to QrCodeErrorResponse", e);
        }
    }

    public QrCodeErrorResponse getResponse() {
        return response;
    }

    @Override
    public String getMessage() {
        // Gives the parsed message, or "parsing error" after the fallback.
        return response.getMessage();
    }
}
