/*
 * Retrofit interface for the user-service endpoints. Methods that return Observable are combined
 * into Rx chains, while void methods with a ResponseCallback run asynchronously and report through
 * that callback. Both getUserData variants call the same path, but only one sets the authorization
 * header explicitly. PIN calls send the PIN in the x-pin header.
 */
package com.ixtatia.mm.android.user;

import com.ixtatia.mm.android.productiontracker.model.OrderIdentifier;
import com.ixtatia.mm.android.qrcode.model.QrCodeContent;
import com.ixtatia.mm.android.user.json.UserData;
import com.ixtatia.mm.android.user.model.PinWrapper;

import retrofit.ResponseCallback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Query;

import rx.Observable;

public interface UserServiceRetrofitClient {

    @GET("/api/v2/user")
    Observable<UserData> getUserData(@Header("authorization") String accessToken);

    @GET("/api/v2/user")
    Observable<UserData> getUserData();

    @GET("/api/v2/user/pin/verify")
    Observable<Void> verifyPin(@Header("x-pin") String pin);

    @PUT("/api/v2/user/pin")
    Observable<Void> updatePin(@Header("x-pin") String pin, @Body PinWrapper pinWrapper);

    @POST("/api/v2/qrcode-confirmation")
    void qrCodeConfirmation(@Body QrCodeContent qrCodeContent, ResponseCallback callback);

    @POST("/api/v2/user/pin/reset")
    void setPin(@Query("denyIfAlreadySet") boolean denyIfAlreadySet, @Body PinWrapper pinWrapper,
                ResponseCallback responseCallback);

    @POST("/api/v2/user/orders")
    void connectOrder(@Body OrderIdentifier orderIdentifier, ResponseCallback connectOrderCallback);

}
