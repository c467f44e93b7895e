/*
 * Loads and caches a user's orders from the order service and binds new orders through the user
 * service. createObservable reads the user id and country fields, and loadOrders sets them just
 * before calling getObservable. Errors on the load path clear the cache. connectOrder returns a
 * PublishSubject fed from a Retrofit callback, which emits one placeholder item on success or an
 * error on failure.
 */
package com.ixtatia.mm.android.productiontracker;

import com.ixtatia.mm.android.CacheableObservableRepository;
import com.ixtatia.mm.android.RetrofitClientFactory;
import com.ixtatia.mm.android.productiontracker.model.ComsResponse;
import com.ixtatia.mm.android.productiontracker.model.OrderIdentifier;
import com.ixtatia.mm.android.repositories.bff.GatewayRepository;
import com.ixtatia.mm.android.user.UserServiceRetrofitClient;

import java.util.Locale;

import retrofit.ResponseCallback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class OrderManagementRepository extends CacheableObservableRepository<ComsResponse>{

  private RetrofitClientFactory retrofitClientFactory;
  private GatewayRepository gatewayRepository;
  private String ciamId;
  private String countryCode;

  public OrderManagementRepository(RetrofitClientFactory retrofitClientFactory,
                                      GatewayRepository gatewayRepository) {
    this.retrofitClientFactory = retrofitClientFactory;
    this.gatewayRepository = gatewayRepository;
  }

  private Observable<ComsResponse> requestOrders(COMSRetrofitClient retrofitClient) {
    // The language comes from the device default locale at request time, for example "de" under a
    // German locale.
    return retrofitClient.getOrders(ciamId, countryCode, Locale.getDefault().getLanguage());
  }

  private static void sendConnectOrder(OrderIdentifier orderIdentifier, ResponseCallback callback, UserServiceRetrofitClient retrofitClient1) {
      retrofitClient1.connectOrder(orderIdentifier, callback);
  }

  private void handleError(Throwable error) {
    clearCache();
  }


  /**
   * A PublishSubject delivers only to current subscribers, so callers need to subscribe before the
   * request can finish.
   */
  public Observable connectOrder(OrderIdentifier orderIdentifier) {
    final PublishSubject subject = PublishSubject.create();

    ResponseCallback callback = new ResponseCallback() {
      @Override
      public void failure(RetrofitError error) {
        // When an HTTP response exists, its body is parsed into OMSErrorResponse so callers can
        // read a Code. Without a response, such as on a network failure, the raw error is passed
        // on.
        if (error != null && error.getResponse() != null){
          OMSErrorResponse responseWithMessage = new OMSErrorResponse(error.getResponse().getBody(), error.getMessage());
          subject.onError(responseWithMessage);
        } else {
          subject.onError(error);
        }

        // Clearing the cache makes the next loadOrders fetch again, because a failed bind may
        // leave the cached list stale.
        clearCache();
        subject.onCompleted();
      }

      @Override
      public void success(Response response) {
        // Success carries no data, so a single placeholder object signals that the bind went
        // through.
        subject.onNext(new Object());
        subject.onCompleted();
      }
    };

    // The client is obtained on the io scheduler and the call is sent from the main thread. A
    // failure to obtain the client goes straight to the subject.
    retrofitClientFactory.getRetrofitClient(UserServiceRetrofitClient.class)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(retrofitClient1 -> sendConnectOrder(orderIdentifier, callback, retrofitClient1),
                    error -> subject.onError(error));

    return subject;
  }

  public Observable<ComsResponse> loadOrders(String ciamId, String countryCode) {
    // requestOrders reads these fields later, so they must be set before getObservable builds the
    // request.
    this.ciamId = ciamId;
    this.countryCode = countryCode;

    return getObservable();
  }

  @Override
  protected Observable<ComsResponse> createObservable() {
    // Gets the order client, sends the request, and clears the cache on any error so a failed
    // result is not kept.
    return retrofitClientFactory.getRetrofitClient(COMSRetrofitClient.class)
            .flatMap(retrofitClient -> requestOrders(retrofitClient))
            .doOnError(t -> handleError(t));
  }
}
