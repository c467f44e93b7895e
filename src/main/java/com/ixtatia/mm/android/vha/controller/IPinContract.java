/*
 * Contract between the PIN screen and PinPresenter: the presenter takes a PIN string for each
 * operation and answers through listener callbacks, one per outcome such as invalid, not set,
 * network or session errors.
 */
package com.ixtatia.mm.android.vha.controller;

public interface IPinContract {

    interface IPinPresenter {

        void verifyPin(String pin);

        void enablePin(String pin);

        void disablePin(String pin);

        void changePin(String pin);

        void requestPinReset(String pin);

    }

    interface IPinListener {
        void onPinInvalid();

        void onPinTooManyAttempts();

        /**
         * PinPresenter fills both arguments from the lock data of a BaseErrorResponse.
         */
        void showRemainingAttempts(int lockedForSeconds, boolean alreadyBlocked);

        void onPinLoading();

        void onPinPrompt();

        void onPinNotSet();

        void onNetworkError();

        void onSessionExpired();

        void onUnknownError();

        void onPinAccepted();

        void onPinEnabled(String pin);

        void onPinDisabled(String pin);

        void showPinError(String pin);
    }
}
