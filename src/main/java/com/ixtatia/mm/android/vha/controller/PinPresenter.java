/*
 * Drives PIN verification, enabling, disabling and changing. Each call checks its input, runs a
 * service or repository observable on the io scheduler, delivers on the main scheduler and turns
 * the result or error into a listener callback. Failures from every path meet in handlePinError,
 * which maps error codes and network errors to view messages. Changing a PIN takes two steps:
 * requestPinReset must first verify the old PIN, which stores it in pendingPin, and only then can
 * changePin send the new one.
 */
package com.ixtatia.mm.android.vha.controller;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.features.json.FeatureStatus;
import com.ixtatia.mm.android.features.json.UserGroup;
import com.ixtatia.mm.android.features.json.UserState;
import com.ixtatia.mm.android.user.UserServiceRepository;
import com.ixtatia.mm.android.user.json.UserData;
import com.ixtatia.mm.android.user.model.BaseErrorResponse;
import com.ixtatia.mm.android.user.model.PinWrapper;
import com.ixtatia.mm.android.util.BasePresenter;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.vha.command.SecureVehicleCommandService;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import retrofit.RetrofitError;

import rx.Observable;

public class PinPresenter
        extends BasePresenter<IPinContract.IPinListener>
        implements IPinContract.IPinPresenter {

    @Inject
    protected UserServiceRepository userServiceRepository;

    @Inject
    protected SecureVehicleCommandService secureCommandService;

    @Inject
    protected UserServiceRepository userDataRepository;

    /**
     * Old PIN stored after requestPinReset verifies it; changePin sends it along with the new PIN
     * and refuses to run while it is empty.
     */
    private String pendingPin;

    public PinPresenter(IPinContract.IPinListener view) {
        // No context is passed to the base presenter.
        super(null, view);
    }

    @Override
    protected void onInitialize() {
        // Injected fields stay null until this runs.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    public void verifyPin(String pin) {
        if (!validatePin(pin)) {
            return;
        }

        // The PIN travels on the shared secure command; the subscription to its merged responses
        // and errors is added before send(), and first() ends it after one item from either
        // stream.
        secureCommandService.getCommand().setPin(pin);
        addSubscription(
                Observable.merge(
                        secureCommandService.getResponses(),
                        secureCommandService.getErrors())
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .first()
                        .subscribe(result -> handlePinResult(pin, result), this::handlePinError)
        );

        secureCommandService.send();
    }

    @Override
    public void enablePin(String pin) {
        if (Strings.isNullOrEmpty(pin)) {
            // Empty input goes through handlePinError, where a plain Throwable matches no known
            // error and ends in onUnknownError.
            handlePinError(new Throwable("Pin can't be empty or null."));
            return;
        }

        addSubscription(
                userServiceRepository
                        .setPin(pin, true)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .first()
                        .subscribe(result -> onPinEnabled(pin, result), this::handlePinError)
        );
    }

    @Override
    public void disablePin(String pin) {
        if (Strings.isNullOrEmpty(pin)) {
            handlePinError(new Throwable("Pin can't be empty or null."));
            return;
        }

        addSubscription(
                userServiceRepository
                        .setPin(pin, false)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .first()
                        .subscribe(result -> onPinReset(pin, result), this::handlePinError)
        );
    }

    @Override
    public void changePin(String newPin) {
        // Both the pending old PIN and the new one are required, so calling this before a
        // successful requestPinReset reports an unknown error.
        if (Strings.isNullOrEmpty(pendingPin) || Strings.isNullOrEmpty(newPin)) {
            handlePinError(new Throwable("Pin can't be empty or null."));
            return;
        }

        addSubscription(
                userServiceRepository
                        .updatePin(pendingPin, new PinWrapper(newPin))
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(this::onPinAccepted, this::handlePinError)
        );
    }

    @Override
    public void requestPinReset(String oldPin) {
        if (Strings.isNullOrEmpty(oldPin)) {
            handlePinError(new Throwable("Pin can't be empty or null."));
            return;
        }

        // verifyPin signals success only by completing, at which point the old PIN is stored for
        // changePin.
        addSubscription(
                userServiceRepository
                        .verifyPin(oldPin)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(
                                () -> storePendingPin(oldPin),
                                this::handlePinError
                        )
        );
    }

    private void handlePinError(Throwable result) {
        // Errors with no view to show them, or a null error, are dropped.
        if (view == null || result == null) {
            return;
        }
        if (result instanceof BaseErrorResponse) {
            BaseErrorResponse error = (BaseErrorResponse) result;
            // Codes not handled below fall through to the Retrofit and unknown-error checks.
            switch (error.getCode()) {
                // PIN_NOT_SET and PIN_ALREADY_EXSISTS also set the cached user data's hasPin flag,
                // to false and true respectively.
                case PIN_NOT_SET:
                    refreshUserData(false);
                    view.onPinNotSet();
                    return;
                case PIN_INVALID:
                    view.onPinTooManyAttempts();
                    return;
                case PIN_ALREADY_EXSISTS:
                    refreshUserData(true);
                    view.onPinPrompt();
                    return;
                case PIN_TOO_MANY_INVALID_ATTEMPTS:
                    view.showRemainingAttempts(
                            error.getLockedForSeconds(),
                            error.isAlreadyBlocked()
                    );
                    return;
                case IDTOKEN_MISSING:
                case IDTOKEN_REVOKED:
                    view.onSessionExpired();
                    return;
                case IDTOKEN_EXPIRED:
                    view.onSessionExpired();
                    return;
            }
        }

        // Only a Retrofit error of kind NETWORK is reported as a network error; every other error
        // ends in onUnknownError.
        if (result instanceof RetrofitError) {
            if (((RetrofitError) result).getKind() == RetrofitError.Kind.NETWORK) {
                view.onNetworkError();
                return;
            }
        }
        view.onUnknownError();
    }

    private void refreshUserData(boolean hasPin) {
        // Takes the first refreshed user data and sets its hasPin flag on it; errors are only
        // logged.
        addSubscription(
                userDataRepository
                        .refreshUserData(false)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .first()
                        .subscribe(data -> setHasPin(hasPin, data), Logger::error)
        );
    }

    private static void setHasPin(boolean hasPin, UserData data) {
        data.setHasPin(hasPin);
    }

    private void handlePinResult(String pin, Object o) {
        // The merged stream can carry an error as an item, so a Throwable item takes the error
        // path.
        if (o instanceof Throwable) {
            handlePinError((Throwable) o);
            return;
        }

        if (view != null) {
            view.onPinDisabled(pin);
        }
    }

    private void onPinEnabled(String pin, Object result) {
        if (view != null) {
            view.showPinError(pin);
        }
        Logger.debug("Re-login / Pin set successful");
    }

    private void onPinAccepted() {
        if (view != null) {
            view.onPinAccepted();
        }
    }

    private void onPinReset(String pin, Object result) {
        if (view != null) {
            view.onPinEnabled(pin);
        }
        Logger.debug("Re-login / Pin reset successful");
    }

    /**
     * Empty input is reported as an error, a missing view fails silently, and a missing secure
     * command is shown as a network error.
     */
    private boolean validatePin(String pin) {
        if (Strings.isNullOrEmpty(pin)) {
            handlePinError(new Throwable("Pin can't be empty or null."));
            return false;
        }

        if (view == null) {
            return false;
        }

        if (secureCommandService.getCommand() == null) {
            view.onNetworkError();
            return false;
        }
        return true;
    }

    /**
     * UserState.valueOf throws IllegalArgumentException for an unknown name and
     * NullPointerException for null; otherwise this is true only when the state's group is
     * STATE_4.
     */
    public static boolean isSpecialUserState(String userState) {
        UserGroup userGroup = FeatureStatus.getUserGroupForUserState(UserState.valueOf(userState));
        return userGroup == UserGroup.STATE_4;
    }

    private void storePendingPin(String previousPin) {
        pendingPin = previousPin;
        if (view != null) {
            view.onPinLoading();
        }
    }
}
