/*
 * Runs the user-service calls through a DynamicRetrofitClientExecutor, which supplies the
 * UserServiceRetrofitClient for each request. Cached user data comes from the base class through
 * createObservable, and each fetched UserData updates AppPreferences, including the default VIN.
 * PIN verify and update return Completables whose errors are wrapped by ErrorResponseValidator,
 * while QR confirmation and setPin turn Retrofit callbacks into a PublishSubject. With a null
 * clientExecutor every public call fails at once, and most failure paths call clearCache.
 */
package com.ixtatia.mm.android.user;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.CacheableObservableRepository;
import com.ixtatia.mm.android.qrcode.api.QrErrorResponseParser;
import com.ixtatia.mm.android.qrcode.model.QrCodeContent;
import com.ixtatia.mm.android.qrcode.model.QrCodeSuccessResponse;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.user.json.UserData;
import com.ixtatia.mm.android.user.model.ErrorResponseValidator;
import com.ixtatia.mm.android.user.model.PinWrapper;
import com.ixtatia.mm.android.util.DynamicRetrofitClientExecutor;
import com.ixtatia.mm.android.util.HashMapUtil;
import com.ixtatia.mm.android.util.Strings;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Completable;
import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class UserServiceRepository extends CacheableObservableRepository<UserData> {
    /**
     * May be null; each public method checks it before making a request.
     */
    private DynamicRetrofitClientExecutor<UserServiceRetrofitClient> clientExecutor;
    private AppPreferences appPreferences;

    private CompositeSubscription subscriptions = new CompositeSubscription();

    public UserServiceRepository(DynamicRetrofitClientExecutor<UserServiceRetrofitClient> clientExecutor, AppPreferences appPreferences) {
        this.appPreferences = appPreferences;
        this.clientExecutor = clientExecutor;
    }

    private static Observable<UserData> requestUserData(String accessToken, UserServiceRetrofitClient client) {
        return client.getUserData(accessToken);
    }

    /**
     * Backs the base class's cached observable. Each fetched item updates the preferences, and any
     * error calls clearCache.
     */
    @Override
    protected Observable<UserData> createObservable() {
        if (clientExecutor == null) {
            clearCache();
            return Observable.error(new Throwable("Error getting user data"));
        }

        // Uses the getUserData variant without an explicit authorization header.
        return clientExecutor.execute(UserServiceRetrofitClient::getUserData)
                .doOnNext(this::applyUserData)
                .doOnError(this::onFetchError);
    }

    /**
     * Turns a token such as abc into the header value Bearer abc. The result skips applyUserData,
     * so the preferences are not changed.
     */
    public Observable<UserData> fetchUserData(String accessToken) {
        String authHeaderValue = "Bearer " + accessToken;
        if (null == clientExecutor) {
            clearCache();
            return Observable.error(new Throwable("Error getting user data"));
        }

        return clientExecutor.execute((client) -> requestUserData(authHeaderValue, client))
                             .doOnError(this::onDataLoadError);
    }

    /**
     * Returns a raw Observable so it can be combined with the raw onErrorResumeNext function cast
     * below.
     */
    private static Observable requestPinVerification(@NonNull String pin, UserServiceRetrofitClient client) {
        return client.verifyPin(pin);
    }

    public Completable verifyPin(@NonNull String pin) {
        if (clientExecutor == null) {
            return Completable.error(new Throwable("Error verifying pin"));
        }
        // first() ends the verify stream after its first item. The Completable completes on
        // success and errors otherwise, with the failure mapped as setPin maps it (the PIN codes).
        return Completable.fromObservable(
                clientExecutor.execute((client) -> requestPinVerification(pin, client)).first()
                        .onErrorResumeNext((Func1<Throwable, Observable>) UserServiceRepository::wrapPinError));
    }


    /**
     * first() ends the update stream after its first item, just as verifyPin does.
     */
    private static Observable requestPinUpdate(@NonNull String pin,
                                               PinWrapper pinWrapper,
                                               UserServiceRetrofitClient userServiceRetrofitClient) {
        return userServiceRetrofitClient.updatePin(pin, pinWrapper)
                .first();
    }

    /**
     * Turns any failure into the exception built by ErrorResponseValidator, so callers see a
     * single error form for PIN calls.
     */
    private static Observable wrapPinError(Throwable error) {
        return Observable.error(ErrorResponseValidator.wrapRetrofitError(error));
    }

    public Completable updatePin(@NonNull String pin, PinWrapper pinWrapper) {
        if (clientExecutor == null) {
            return Completable.error(new Throwable("Error updating pin"));
        }

        return Completable.fromObservable(
                clientExecutor.execute((client) ->
                        requestPinUpdate(pin, pinWrapper, client))
                        .onErrorResumeNext((Func1<Throwable, Observable>) UserServiceRepository::wrapPinError));

    }

    /**
     * PublishSubject does not replay, so a caller has to subscribe before the callback fires to
     * see the result.
     */
    public Observable<QrCodeSuccessResponse> confirmQrCode(QrCodeContent qrCodeContent) {
        final PublishSubject<QrCodeSuccessResponse> subject = PublishSubject.create();

        final ResponseCallback callback = new ResponseCallback() {
            @Override
            public void success(final Response response) {
                final ObjectMapper objectMapper = new ObjectMapper();
                QrCodeSuccessResponse qrCodeSuccessResponse;

                // A body that cannot be parsed still counts as success, with a
                // QrCodeSuccessResponse that carries the message parsing error.
                try {
                    qrCodeSuccessResponse =
                            objectMapper.readValue(response.getBody().in(), QrCodeSuccessResponse.class);
                } catch (IOException e) {
                    qrCodeSuccessResponse = new QrCodeSuccessResponse("parsing error");
                }
                subject.onNext(qrCodeSuccessResponse);
                subject.onCompleted();
            }

            @Override
            public void failure(RetrofitError error) {
                // With no HTTP response, as on a network failure, the raw error is passed on;
                // otherwise a QrErrorResponseParser carrying the body, message and status becomes
                // the error.
                if (error == null || error.getResponse() == null) {
                    subject.onError(error);
                } else {
                    final QrErrorResponseParser parser = new QrErrorResponseParser(error.getResponse().getBody(),
                            error.getMessage(), error.getResponse().getStatus());
                    subject.onError(parser);
                }
                clearCache();
                subject.onCompleted();
            }
        };

        if (clientExecutor == null) {
            clearCache();
            subject.onError(new Throwable("Error confirming qr code"));
            subject.onCompleted();
            return subject;
        }

        // Errors from the executor itself, such as failing to obtain a client, go straight to the
        // subject.
        clientExecutor.subscribe((client) ->
                        sendQrCodeConfirmation(qrCodeContent, callback, subject, client),
                subject::onError);

        return subject;
    }


    private void sendQrCodeConfirmation(QrCodeContent qrCodeContent, ResponseCallback callback,
                                        PublishSubject<QrCodeSuccessResponse> subject,
                                        UserServiceRetrofitClient client) {
        if (client != null) {
            client.qrCodeConfirmation(qrCodeContent, callback);
        } else {
            clearCache();
            subject.onError(new Throwable("Error confirming qr code"));
            subject.onCompleted();
        }
    }

    /**
     * denyIfAlreadySet is sent as a query parameter, and the PIN goes in the request body inside a
     * PinWrapper.
     */
    public Observable<Object> setPin(@NonNull String pin, Boolean denyIfAlreadySet) {
        final PinWrapper pinWrapper = new PinWrapper(pin);

        final PublishSubject<Object> subject = PublishSubject.create();

        final ResponseCallback callback = new ResponseCallback() {
            @Override
            public void success(final Response response) {
                // Success carries no data, so a placeholder object marks it before completion.
                subject.onNext(new Object());
                clearCache();
                subject.onCompleted();
                clearCache();
            }

            @Override
            public void failure(RetrofitError error) {
                subject.onError(ErrorResponseValidator.wrapRetrofitError(error));
                subject.onCompleted();
            }
        };

        if (clientExecutor == null) {
            subject.onError(new Throwable("Error setting pin"));
            subject.onCompleted();
            return subject;
        }

        clientExecutor.subscribe((client) ->
                        sendPinUpdate(denyIfAlreadySet, pinWrapper, callback, subject, client),
                subject::onError);

        return subject;
    }

    private static void sendPinUpdate(Boolean denyIfAlreadySet, PinWrapper pinWrapper,
                                      ResponseCallback callback, PublishSubject<Object> subject,
                                      UserServiceRetrofitClient userServiceRetrofitClient) {
        if (userServiceRetrofitClient != null) {
            userServiceRetrofitClient.setPin(denyIfAlreadySet, pinWrapper, callback);
        } else {
            subject.onError(new Throwable("Error setting pin"));
            subject.onCompleted();
        }
    }

    /**
     * Passes isProvisionCall on to the base class's cached getObservable.
     */
    public Observable<UserData> refreshUserData(boolean isProvisionCall) {
        return super.getObservable(isProvisionCall);
    }

    private void onFetchError(Throwable t) {
        clearCache();
    }

    private void onDataLoadError(Throwable error) {
        clearCache();
    }

    /**
     * Example: stored legal country DE, account country FR, and no FR entry for this user's id in
     * the EULA map sets the address-changed flag. The same test against the selected terms country
     * sets the EULA reconfirm flag.
     */
    private void applyUserData(UserData userData) {
        if (appPreferences.getCpdLegalCountryCode() != null
                && !appPreferences.getCpdLegalCountryCode().equals(userData.getAccountCountryCode())
                && !HashMapUtil.containsEntry(appPreferences.getEulaCiamCountries(), userData.getCiamId(), userData.getAccountCountryCode())) {
            appPreferences.setUserAddressCountryHasChanged(true);
        }

        if (appPreferences.getSelectedTocCountry() != null
                && !appPreferences.getSelectedTocCountry().equals(userData.getAccountCountryCode())
                && !HashMapUtil.containsEntry(appPreferences.getEulaCiamCountries(), userData.getCiamId(), userData.getAccountCountryCode())) {
            appPreferences.setEulaReconfirmNeeded(true);
        }

        appPreferences.setCiamId(userData.getCiamId());
        appPreferences.setCpdLegalCountryCode(userData.getAccountCountryCode());
        appPreferences.setCpdLegalLanguageCode(userData.getPreferredLanguageCode());

        // A VIN is chosen only when none is selected, taking the first connected vehicle before
        // the first ordered one.
        if (Strings.isNullOrEmpty(appPreferences.getCurrentVehicleVin())) {
            if (userData.doesUserHaveConnectVehicles()) {
                appPreferences.setCurrentVehicleVin(userData.getVinOfFirstConnectedVehicle());
            }
            else if (userData.doesUserHaveOrderedVehicles()) {
                appPreferences.setCurrentVehicleVin(userData.getVinOfFirstOrderedVehicle());
            }
        }
    }
}
