/*
 * Looks at every response for a 404 whose JSON body carries the user-not-found message, and in
 * that case opens the add-vehicle screen. The response is returned to the caller either way.
 * intercept reads the body through a cloned buffer, and isUserNotFoundMessage parses that text
 * with the injected ObjectMapper.
 */
package com.ixtatia.mm.android.authentication.http.interceptor;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.onboarding.AddVehicleActivity;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public class NonexistentUserInterceptor implements Interceptor {
    private final ObjectMapper objectMapper;

    public NonexistentUserInterceptor(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        if (response.body() == null) {
            return response;
        }

        BufferedSource source = response.body().source();
        // Pulls the whole body into the source's buffer. Reading a clone of that buffer leaves the
        // original bytes in place, so later readers can still consume the body.
        source.request(Long.MAX_VALUE);

        Buffer buffer = source.buffer();
        String responseBody = buffer.clone().readString(Charset.forName("UTF-8"));

        boolean is404UserNotFoundError = response.code() == 404 && isUserNotFoundMessage(responseBody);

        if (is404UserNotFoundError) {
            AddVehicleActivity.start();
        }

        return response;
    }

    /**
     * True only when the "message" text equals the exact expected string. A null body, unparseable
     * JSON, a missing field or a non-text value all give false.
     */
    private boolean isUserNotFoundMessage(String body) {
        if (body == null) {
            return false;
        }

        try {
            JsonNode bodyJson = objectMapper.readTree(body);
            JsonNode messageField = bodyJson.get("message");
            if (messageField == null) {
                return false;
            }
            return "User not found in SGT".equals(messageField.textValue());
        } catch (IOException e) {
            return false;
        }
    }
}
