package com.ixtatia.mbrangeassistkit.repository;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixtatia.mbrangeassistkit.util.StringUtils;
import com.ixtatia.mm.android.util.BackendHost;
import com.jakewharton.retrofit.Ok3Client;

import okhttp3.OkHttpClient;
import retrofit.RestAdapter;
import retrofit.converter.JacksonConverter;

/**
 * Makes the range assist kit's Retrofit clients. The notification center's address is
 * StringUtils.SEND_TO_CAR_URL, moved by the host setting (util/BackendHost) as the app's other
 * fixed hosts are.
 */
public class EvRangeAssistRetrofitFactory {

    public SendToCarRetrofitClient getNotificationCenter() {
        ObjectMapper objectMapper = new ObjectMapper()
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return new RestAdapter.Builder()
                .setEndpoint(BackendHost.resolve(StringUtils.SEND_TO_CAR_URL))
                .setClient(new Ok3Client(new OkHttpClient()))
                .setConverter(new JacksonConverter(objectMapper))
                .build()
                .create(SendToCarRetrofitClient.class);
    }
}
