/*
 * Starts a network check for unpaid bills using the vehicle and user ids stored in the
 * preferences, and delivers the first response to the caller's observer on the Android main
 * thread. Each request is added to one CompositeSubscription, so clearAllSubscriptions cancels any
 * still running. The presenter also holds the last UnpaidBills a caller stores, which it never
 * fills itself.
 */
package com.ixtatia.mbevcorekit.unpaidbills.presenter;

import com.ixtatia.mbevcorekit.network.EvEmspRequestInterceptor;
import com.ixtatia.mbevcorekit.network.EvEmspRetrofitFactory;
import com.ixtatia.mbevcorekit.unpaidbills.model.UnpaidBills;
import com.ixtatia.mbevcorekit.util.EvEmspPreferences;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class EvUnpaidBillsPresenter {

    private static final String TAG = EvUnpaidBillsPresenter.class.getSimpleName();

    private CompositeSubscription subscription = new CompositeSubscription();

    private UnpaidBills currentUnPaidBills;

    /**
     * Exposed for callers; this class does not compare against either value itself.
     */
    public static final String ENUM_UNPAID_BILL = "UNPAID";
    public static final String ENUM_PAYMENT_COMPLETED = "PAID";


    public void checkForUnpaidBillsFromServer(EvEmspPreferences evEmspPreferences, Observer<UnpaidBills> unpaidBillsObserver) {

        // A null preferences object or observer makes the call a silent no-op: no request starts
        // and the observer is never notified.
        if (evEmspPreferences != null && unpaidBillsObserver != null) {

            EvEmspRetrofitFactory retrofitFactory = new EvEmspRetrofitFactory(evEmspPreferences);

            Observable<UnpaidBills> userRatingObservable = retrofitFactory.getEvRetrofitClient(new EvEmspRequestInterceptor(evEmspPreferences))
                    .checkForUnpaidBills(evEmspPreferences.getCurrentVin(), evEmspPreferences.getCiamID());
            // first() passes on only the first emission and then completes, and an empty stream
            // reaches onError; the request runs on the io scheduler and results come back on the
            // main thread, so the observer may touch views.
            subscription.add(userRatingObservable.first().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(unpaidBillsObserver));
        }
    }

    public void clearAllSubscriptions() {

        // clear() unsubscribes the held requests but leaves the composite usable, so later checks
        // can still be added, which unsubscribe() would not allow.
        if (subscription != null && subscription.hasSubscriptions()) {
            subscription.clear();
        }
    }

    public UnpaidBills getCurrentUnPaidBills() {
        return currentUnPaidBills;
    }

    public void setCurrentUnPaidBills(UnpaidBills currentUnPaidBills) {
        this.currentUnPaidBills = currentUnPaidBills;
    }
}
