/*
 * Contract for a seconds countdown: start takes the listener, a total in seconds and a flag for
 * setPinEnabled; the listener gets remaining seconds, then a finish call.
 */
package com.ixtatia.mm.android.onboarding.presenter;

public interface IPinBruteForceContract {

    public interface IPinBruteForcePresenter {
        public void start(IPinBruteForceContract.IPinBruteForceListener view,
                                   int initTimeout,
                                   boolean isPinEnabled);
        public void cancel();
    }

    public interface IPinBruteForceListener {
        public void onCountdownTick(long delta);
        public void onCountdownFinished();
        public void setPinEnabled(boolean isPinEnabled);
    }
}
