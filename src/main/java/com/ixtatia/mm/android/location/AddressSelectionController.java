/*
 * Runs a geocoder lookup, either reverse from coordinates or a text search within map bounds, and
 * delivers the chosen address as a single SendToCarLocation on an observable. Each public call
 * returns a new PublishSubject right away. The geocoder result arrives on the main thread and goes
 * to showResults. showResults then does one of three things: it emits a single address directly,
 * it shows AddressDisambiguationDialogFragment embedded in a container or as a dialog and wires
 * its listener to the subject, or it fails the subject when there are no results. Only one
 * geocoder request is held at a time, and a new call unsubscribes the previous one. A cancel, a
 * pause, no results or a lookup failure all reach the subscriber as onError, so callers must treat
 * some errors as normal outcomes. A PublishSubject does not replay, so callers should subscribe to
 * the returned observable at once.
 */
package com.ixtatia.mm.android.location;

import android.location.Address;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.location.mapapis.GeocoderServiceMap;
import com.ixtatia.mm.android.location.util.AddressToSendToCarLocationTransformer;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.OscarToast;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import org.pmw.tinylog.Logger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class AddressSelectionController {
    protected final GeocoderServiceMap geocoder;
    protected final OscarToast toast;
    /**
     * Holds only the most recent geocoder request. Starting a new search or lookup cancels and
     * replaces it.
     */
    protected Subscription subscription;
    protected ImageView emptyIndicator;

    public AddressSelectionController(GeocoderServiceMap geocoder, OscarToast toast) {
        this.geocoder = geocoder;
        this.toast = toast;
    }

    @NonNull
    private AddressDisambiguationDialogFragment createDisambiguationDialog(List<Address> addresses, PublishSubject<SendToCarLocation> subject, final boolean standalone) {
        AddressDisambiguationDialogFragment fragment = AddressDisambiguationDialogFragment.newInstance(addresses, standalone);
        fragment.setListener(new AddressDisambiguationDialogFragment.AddressDialogListener() {
            @Override
            public void onCancelled() {
                if (standalone) {
                    subject.onError(new Exception("normal cancellation of selection dialog"));
                }
            }

            @Override
            public void onAddressSelected(Address address) {
                subject.onNext(AddressToSendToCarLocationTransformer.transform(address));
                subject.onCompleted();
            }

            @Override
            public void onPaused() {
                if (standalone) {
                    subject.onError(new DialogPausedException("normal handling: dialog was paused and therefore dismissed"));
                }
            }
        });
        return fragment;
    }

    /**
     * The request has already delivered, so its subscription is released here. The empty indicator
     * is updated after showResults has run.
     */
    private void handleSearchResults(AppCompatActivity activity, int id, PublishSubject subject, String searchString, View resetView, List addressList) {
        showResults(activity, id, subject, addressList, searchString, resetView);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        activity.runOnUiThread(() -> updateEmptyIndicator(addressList));
    }

    /**
     * The locality of a single result is passed as the search string, so showResults shows the
     * picker for it. For example, one result with locality "Town" gives a one-row picker, while
     * one result with no locality is emitted directly.
     */
    private void handleCoordinateResults(AppCompatActivity activity, int id, PublishSubject subject, List addressList) {
        showResults(activity, id, subject, addressList, addressList.size() == 1 ? ((Address) addressList.get(0)).getLocality() : null, null);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Does the same as onSelectClicked. It is installed on the reset view when the picker is a
     * standalone dialog.
     */
    private void resetFromClick(AddressDisambiguationDialogFragment fragment, AppCompatActivity activity, View resetView, View v) {
        dismissAndReset(fragment, (SelectAddressActivity) activity, resetView);
    }

    /**
     * The order matters: the picker closes first, then favorites are shown again, the entered
     * address is cleared, and resetView is handed to the activity's clear-icon handling. The cast
     * means this is only reached when the activity is a SelectAddressActivity, which showResults
     * checks before installing the click listeners.
     */
    private void dismissAndReset(AddressDisambiguationDialogFragment fragment, SelectAddressActivity activity, View resetView) {
        fragment.dismiss();
        activity.setFavoritesVisible(true);
        activity.clearAddress();
        activity.setClearIconClickListener(resetView);
    }

    /**
     * This does nothing if setEmptyIndicator was never called. INVISIBLE hides the indicator but
     * keeps its layout space.
     */
    private void updateEmptyIndicator(List addressList) {
        if (emptyIndicator != null) {
            emptyIndicator.setVisibility(addressList.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * A reverse-lookup failure is only passed on to the subscriber, with no toast and no log,
     * unlike a failed search.
     */
    private void handleGeocoderError(PublishSubject subject, Throwable throwable) {
        subject.onError(throwable);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void onSelectClicked(AddressDisambiguationDialogFragment fragment, AppCompatActivity activity, View resetView, View v) {
        dismissAndReset(fragment, (SelectAddressActivity) activity, resetView);
    }

    /**
     * A failed search shows a connection-error toast, fails the subject and logs the error before
     * releasing the request.
     */
    private void handleConnectionError(PublishSubject subject, Throwable throwable) {
        toast.showToastFlaggedAtGravity(AppResources.getString(R.string.ConnectionError_Description), true, Toast.LENGTH_LONG);
        subject.onError(throwable);
        Logger.error("update home address", throwable);
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * At most one result is requested, so the picker appears only when that result has a locality.
     */
    public Observable<SendToCarLocation> findAddressAt(AppCompatActivity activity, LatLng latLng, int resultsViewId) {
        PublishSubject<SendToCarLocation> addressSubject = PublishSubject.create();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = geocoder.reverseGeocode(latLng, 1).observeOn(AndroidSchedulers.mainThread())
                .subscribe(addresses -> handleCoordinateResults(activity, resultsViewId, addressSubject, addresses),
                        throwable -> handleGeocoderError(addressSubject, throwable));
        return addressSubject;
    }

    public Observable<SendToCarLocation> searchAddress(AppCompatActivity activity, String searchString, LatLngBounds bounds, int resultsViewId, View resetView) {
        PublishSubject<SendToCarLocation> addressSubject = PublishSubject.create();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = geocoder.searchPlacesInBounds(searchString, bounds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addresses -> handleSearchResults(activity, resultsViewId, addressSubject, searchString, resetView, addresses),
                        throwable -> handleConnectionError(addressSubject, throwable));
        return addressSubject;
    }

    /**
     * A containerViewId of 0 means show a standalone dialog. Any other value is the id of a view
     * that the embedded fragment replaces. A non-null search string always shows the picker, even
     * for one result. The single-result direct emit is reached only when searchString is null.
     */
    protected void showResults(AppCompatActivity activity, int containerViewId, PublishSubject<SendToCarLocation> subject, List<Address> addresses, String searchString, View resetView) {
        if (addresses.isEmpty()) {
            toast.showToastFlaggedAtGravity(AppResources.getString(R.string.AddressSearch_NoResultsTitle_Android), true, Toast.LENGTH_LONG);
            subject.onError(new Exception("normal rejection for no geocoder results"));
        } else if (searchString != null || addresses.size() != 1) {
            if (containerViewId != 0) {
                AddressDisambiguationDialogFragment fragment = createDisambiguationDialog(addresses, subject, false);
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .replace(containerViewId, fragment, AddressDisambiguationDialogFragment.class.getSimpleName())
                        .commit();
                // Runs the commit at once, so the fragment is already attached when the reset
                // view's listener is set and this method returns.
                activity.getSupportFragmentManager().executePendingTransactions();
                if (resetView != null && activity instanceof SelectAddressActivity) {
                    resetView.setOnClickListener((v) -> onSelectClicked(fragment, activity, resetView, v));
                }
            } else {
                AddressDisambiguationDialogFragment fragment = createDisambiguationDialog(addresses, subject, true);
                fragment.show(activity.getSupportFragmentManager(), AddressDisambiguationDialogFragment.class.getSimpleName());
                if (resetView != null && activity instanceof SelectAddressActivity) {
                    resetView.setOnClickListener((v) -> resetFromClick(fragment, activity, resetView, v));
                }
            }
        } else {
            subject.onNext(AddressToSendToCarLocationTransformer.transform(addresses.get(0)));
            subject.onCompleted();
        }
    }

    public void setEmptyIndicator(ImageView view) {
        emptyIndicator = view;
    }

    /**
     * Raised when a standalone picker is paused, so subscribers can tell a pause from a cancel,
     * which arrives as a plain Exception.
     */
    public static class DialogPausedException extends Exception {
        public DialogPausedException(String s) {
            super(s);
        }
    }
}
