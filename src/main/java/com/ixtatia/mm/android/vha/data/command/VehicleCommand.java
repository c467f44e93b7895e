/*
 * Contract for one vehicle command: what it targets, its PIN and optional request body, the
 * feature state to poll, and the optional titles, messages, intents and analytics tags shown on
 * error or timeout.
 */
package com.ixtatia.mm.android.vha.data.command;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.ixtatia.mm.android.vehicle.CompositeVehicle;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public interface VehicleCommand {

    String getCommand();

    String getFeature();

    String getModel();

    String getLicense();

    String getVin();

    String getPin();

    /**
     * The PIN is the only value with a setter here, so it can be filled in after the command is
     * built.
     */
    void setPin(String pin);

    @Nullable
    Object getPostBody();

    CompositeVehicle.FeatureState getFeaturePollingState();

    @Nullable
    Integer getErrorTitleId();

    @Nullable
    Integer getErrorMessageId(Integer oScarDataStoreStatus);

    @Nullable
    Intent getErrorLeafIntent(Context context, Integer oScarDataStoreStatus);

    @Nullable
    Integer getTimeOutTitleId();

    @Nullable
    Integer getTimeOutMessageId();

    @Nullable
    Intent getTimeoutLeafIntent(Context context);

    boolean isSpaCommand();

    @Nullable
    String getAnalyticsRequestTag();

    @Nullable
    String getAnalyticsSuccessTag();

    @Nullable
    String getAnalyticsFailureTag();
}
