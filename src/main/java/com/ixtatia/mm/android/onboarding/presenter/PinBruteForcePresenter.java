/*
 * Counts down a number of seconds for a view and also passes the view a PIN-enabled flag. start
 * stores the view and the total, then builds a one-second interval bounded by isWithinLimit. It
 * runs startCountdown and only then calls setPinEnabled. The base presenter holds the subscription
 * through addSubscription, and stream errors are only logged.
 */
package com.ixtatia.mm.android.onboarding.presenter;

import com.ixtatia.mm.android.util.BasePresenter;

import java.util.concurrent.TimeUnit;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class PinBruteForcePresenter extends BasePresenter<IPinBruteForceContract.IPinBruteForceListener> implements IPinBruteForceContract.IPinBruteForcePresenter {
    /**
     * Rebuilt on each call to start, using the total given there.
     */
    protected Observable<Long> countdown;
    private int totalSeconds;

    @Override
    protected void onInitialize() {

    }

    @Override
    public void start(IPinBruteForceContract.IPinBruteForceListener view,
                      int totalSeconds,
                      boolean isPinEnabled) {
        super.setView(view);
        this.totalSeconds = totalSeconds;
        // interval emits 0, 1, 2 … one second apart; takeWhile ends the stream once elapsed + 1
        // reaches totalSeconds.
        countdown = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).takeWhile(seconds -> isWithinLimit(totalSeconds, seconds));
        this.startCountdown();
        // Because this comes last, a total of zero or less reaches the view as finished before
        // setPinEnabled.
        this.view.setPinEnabled(isPinEnabled);
    }

    public void startCountdown() {
        // With no time left the countdown is finished at once and is not subscribed.
        if (totalSeconds <= 0) {
            view.onCountdownFinished();
            return;
        }

        // With totalSeconds 3 the view gets 3 now, then 2, 1 one second apart, and finished at
        // 3 s.
        view.onCountdownTick(totalSeconds);

        addSubscription(
            countdown
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(
                    this::onTick,
                    PinBruteForcePresenter::logError,
                    this::onCountdownComplete
                ));
    }

    private void onCountdownComplete() {
        view.onCountdownFinished();
    }

    private void onTick(Long elapsedSeconds) {
        // The interval's first value, 0, comes one second in, hence the minus one: a total of 3
        // gives 3 minus 0 minus 1, which is 2.
        view.onCountdownTick(totalSeconds - elapsedSeconds - 1);
    }

    private static Boolean isWithinLimit(int totalSeconds, Long elapsedSeconds) {
        return elapsedSeconds + 1 < totalSeconds;
    }

    private static void logError(Throwable throwable) {
        // The view is not told, so after an error it never receives onCountdownFinished.
        Logger.error("Error: " + throwable.toString());
    }
}
