package com.ixtatia.mbrangeassistkit.repository;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixtatia.mbrangeassistkit.util.StringUtils;
import com.jakewharton.retrofit.Ok3Client;

import okhttp3.OkHttpClient;
import retrofit.RestAdapter;
import retrofit.converter.JacksonConverter;

/**
 * Makes the range assist kit's Retrofit clients. The notification center's address is
 * StringUtils.SEND_TO_CAR_URL unless the app points the kit elsewhere with setNotificationCenterUrl.
 */
public class EvRangeAssistRetrofitFactory {

    private static volatile String notificationCenterUrl = StringUtils.SEND_TO_CAR_URL;

    public static void setNotificationCenterUrl(String url) {
        notificationCenterUrl = url;
    }

    public SendToCarRetrofitClient getNotificationCenter() {
        ObjectMapper objectMapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return new RestAdapter.Builder()
                .setEndpoint(notificationCenterUrl)
                .setClient(new Ok3Client(new OkHttpClient()))
                .setConverter(new JacksonConverter(objectMapper))
                .build()
                .create(SendToCarRetrofitClient.class);
    }
}
