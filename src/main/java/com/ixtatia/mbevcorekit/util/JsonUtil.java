/*
 * Builds response models from JSON files bundled in the app's assets. Each file is read whole as
 * UTF-8 text and then mapped with a Jackson ObjectMapper.
 */
package com.ixtatia.mbevcorekit.util;

import android.content.Context;

import com.ixtatia.mbevcorekit.mytransaction.model.AvailableMonthsResponse;
import com.ixtatia.mbevcorekit.mytransaction.model.TransactionHistoryResponse;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

public class JsonUtil {

    //Method to load the data bytes from json file

    public static AvailableMonthsResponse loadAvailableMonthsFromAsset(Context context) {

        String json = null;
        try {
            InputStream is = context.getAssets().open("availableMonths.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        ObjectMapper mapper = new ObjectMapper();

        AvailableMonthsResponse response = null;
        try {
            // Jackson maps JSON fields onto the model's properties; by default an unknown field
            // makes readValue throw, unless the model says otherwise.
            response = mapper.readValue(json, AvailableMonthsResponse.class);
            System.out.println("Employee Object\n" + response);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return response;

    }


    /**
     * Follows the same read-then-parse steps as the method above, mapping Cdr_response.json into
     * TransactionHistoryResponse, and returns null in the same way when the read or the parse
     * fails.
     */
    public static TransactionHistoryResponse loadEstimatedCostResponseFromAsset(Context context) {

        String json = null;
        try {
            InputStream is = context.getAssets().open("Cdr_response.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        ObjectMapper mapper = new ObjectMapper();

        TransactionHistoryResponse historyResponse = null;
        try {
            historyResponse = mapper.readValue(json, TransactionHistoryResponse.class);
            System.out.println("Employee Object\n" + historyResponse);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return historyResponse;

    }



}
