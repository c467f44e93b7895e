/*
 * Sends a location to the vehicle with the given VIN by handing both to the injected repository.
 * When no repository was injected, it reports the failure as an error Observable rather than
 * throwing.
 */
package com.ixtatia.mm.android.companion;

import com.ixtatia.mm.android.companion.exception.Send2CarException;
import com.ixtatia.mm.android.location.SendToCarLocation;
import com.ixtatia.mm.android.location.SendToCarRepository;

import javax.inject.Inject;

import rx.Observable;

public class Send2CarRouter {
    private final SendToCarRepository repository;

    @Inject
    public Send2CarRouter(SendToCarRepository repository) {
        this.repository = repository;
    }

    private boolean hasBackend() {
        return repository != null;
    }

    private Observable<Object> noBackendError() {
        return Observable.error(new Send2CarException(Send2CarException.Send2CarFailReason.NO_BACKEND_AVAILABLE));
    }

    private Observable<Object> sendToCarViaRepository(String vin, SendToCarLocation location) {
        return repository.sendToCar(vin, location);
    }

    /**
     * With a null repository, the returned Observable fails with a Send2CarException whose reason
     * is NO_BACKEND_AVAILABLE, and nothing is sent.
     */
    public Observable<Object> sendToCar(String vin, SendToCarLocation location) {
        if (hasBackend()) {
            return sendToCarViaRepository(vin, location);
        } else {
            return noBackendError();
        }
    }
}
