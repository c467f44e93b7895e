/*
 * Sends one vehicle command at a time through the injected command manager and passes its outcome
 * to listeners on two subjects. begin() drops earlier work, stores the command and makes fresh
 * response and error subjects, so getResponses() and getErrors() must be called after begin() to
 * see that run. send() then subscribes to the manager and keeps the subscription in a shared
 * composite that reset() clears.
 */
package com.ixtatia.mm.android.vha.command;

import com.ixtatia.mm.android.user.model.BaseErrorResponse;
import com.ixtatia.mm.android.user.model.ErrorResponseValidator;
import com.ixtatia.mm.android.vha.data.IVehicleCommandContract;
import com.ixtatia.mm.android.vha.data.command.VehicleCommand;
import com.ixtatia.mm.android.vha.data.json.VehicleCommandResponse;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class SecureVehicleCommandService {

    private IVehicleCommandContract.ICommandManager commandManager;

    protected CompositeSubscription subscriptions = new CompositeSubscription();

    private VehicleCommand command;

    private PublishSubject<VehicleCommandResponse> responseSubject = PublishSubject.create();

    private PublishSubject<BaseErrorResponse> errorSubject = PublishSubject.create();

    private int commandPosition = -1;

    public SecureVehicleCommandService(IVehicleCommandContract.ICommandManager commandManager) {
        this.commandManager = commandManager;
    }

    private void handleResponse(VehicleCommandResponse response) {
        if (response != null) {
            responseSubject.onNext(response);
        }
    }

    /**
     * An error of type BaseErrorResponse goes out as an ordinary item, so the error stream stays
     * open. Any other throwable ends the subject, so it is replaced and listeners must call
     * getErrors() again to hear later errors.
     */
    private void handleError(Throwable error) {
        if (error instanceof BaseErrorResponse) {
            BaseErrorResponse wrappedError = (BaseErrorResponse) ErrorResponseValidator.wrapRetrofitError(error);
            errorSubject.onNext(wrappedError);
        }
        else {
            errorSubject.onError(error);
            errorSubject = PublishSubject.create();
        }
    }

    /**
     * Clearing the composite unsubscribes every subscription it holds. The null command makes
     * send() do nothing until the next begin().
     */
    public void reset() {
        subscriptions.clear();
        command = null;
    }

    public void begin(VehicleCommand command, int commandPosition) {
        reset();
        this.command = command;
        this.commandPosition = commandPosition;
        responseSubject = PublishSubject.create();
        errorSubject = PublishSubject.create();
    }

    public void addSubscription(Subscription subscription) {
        if (subscription == null) return;
        subscriptions.add(subscription);
    }

    public void send() {
        if (command == null) return;

        addSubscription(commandManager
            .sendCommand(command)
            .subscribe(response -> handleResponse(response), error -> handleError(error)));
    }

    public void removeSubscription(Subscription subscription) {
        if (subscription == null) return;
        subscriptions.remove(subscription);
    }

    public Observable<VehicleCommandResponse> getResponses() {
        return responseSubject;
    }

    public Observable<BaseErrorResponse> getErrors() {
        return errorSubject;
    }

    public VehicleCommand getCommand() {
        return command;
    }

}
