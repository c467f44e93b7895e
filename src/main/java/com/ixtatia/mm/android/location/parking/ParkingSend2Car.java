/*
 * Turns a send-to-car request from the parking kit into a SendToCarLocation and publishes it on a
 * PublishSubject for subscribers to deliver. updateState must run first: it stores the dialog
 * factory, the S2C_RIF enablement and the helper's resolved state, and until then isActive is
 * false while serviceDialogFactory is still null. When sending is not active, the enablement
 * dialog is shown instead.
 */
package com.ixtatia.mm.android.location.parking;

import com.ixtatia.mbparkingkit.util.SendToCar;
import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.location.SendToCarLocation;
import com.ixtatia.mm.android.location.StreetAddress;
import com.ixtatia.mm.android.location.util.Send2CarHelper;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.OscarToast;
import com.ixtatia.mm.android.util.ServiceDialogFactory;
import com.ixtatia.mm.android.util.Strings;

import java.util.List;

import javax.inject.Inject;

import rx.subjects.PublishSubject;

public class ParkingSend2Car {

  @Inject OscarToast toast;
  @Inject Send2CarHelper send2CarHelper;

  private Send2CarHelper.SendToCarState sendToCarState;
  private Enablement enablement;
  private ServiceDialogFactory serviceDialogFactory;
  /**
   * A PublishSubject delivers only to current subscribers, so a destination sent while nothing is
   * subscribed is dropped.
   */
  private PublishSubject<SendToCarLocation> locationSubject = PublishSubject.create();

  public ParkingSend2Car() {
    OscarApplication.getInstance().getOscarComponent().inject(this);
  }

  public void sendToCar(SendToCar sendToCar, boolean isOffStreet) {
    // isActive returns a Boolean that is unboxed here.
    if (!isActive()) {
      serviceDialogFactory.showEnablementMessage(enablement, OscarApplication.getInstance(),
        true);
      return;
    }

    SendToCarLocation destination;
    try {
      String streetName = sendToCar.getStreet() == null ? "" : sendToCar.getStreet();
      String postalCode = sendToCar.getPostalCode() == null ? "" : sendToCar.getPostalCode();
      String city = sendToCar.getCity() == null ? "" : sendToCar.getCity();
      String houseNumber = sendToCar.getStreetNumer() == null ? "" : sendToCar.getStreetNumer();

      StringBuilder sb = new StringBuilder();
      // The name is skipped when it repeats the street, ignoring case; a null name throws and
      // falls into the catch below.
      if (!sendToCar.getName().equalsIgnoreCase(sendToCar.getStreet())) {
        sb.append(sendToCar.getName());
      }

      if (!Strings.isBlankOrNullLiteral(streetName)) {
        if (!sb.toString().isEmpty()) {
          sb.append(", ");
        }

        sb.append(streetName);
        if (!Strings.isBlankOrNullLiteral(houseNumber)) {
          sb.append(" " + houseNumber);
        }
      }

      // Example: name "Garage A", street "Main St", number "5", postal code "10115", city "Berlin"
      // gives "Garage A, Main St 5, 10115 Berlin"; with no postal code it ends "Main St 5,
      // Berlin".
      if (!Strings.isBlankOrNullLiteral(postalCode)) {
        sb.append(", " + postalCode);

        if (!Strings.isBlankOrNullLiteral(city)) {
          sb.append(" " + city);
        }
      } else if (!Strings.isBlankOrNullLiteral(city)) {
        sb.append(", " + city);
      }

      StreetAddress streetAddress = new StreetAddress(streetName, houseNumber, city, postalCode);
      destination = new SendToCarLocation(sb.toString(), sendToCar.getCoordinates().getLatitude(),
        sendToCar.getCoordinates().getLongitude(), streetAddress, isOffStreet);
    } catch (Exception e) {
      toast.showToastDefault(AppResources.getString(R.string.SendToCar_Failure_Title_Android));
      return;
    }

    // Only reached when the label and location were built without an exception.
    locationSubject.onNext(destination);
  }

  public void updateState(List<FeatureEnablement> featureEnablements, ServiceDialogFactory serviceDialogFactory) {
    this.serviceDialogFactory = serviceDialogFactory;
    enablement = FeatureStatusUtil.getEnablement(featureEnablements,
      Feature.FeatureName.S2C_RIF.name());
    sendToCarState = send2CarHelper.resolveState(featureEnablements);
  }

  public boolean isVisible() {
    try {
      // True when the state is null, since null is not INVISIBLE.
      return sendToCarState != Send2CarHelper.SendToCarState.INVISIBLE;
    } catch (Exception e) {
      return false;
    }
  }

  public Boolean isActive() {
    try {
      return sendToCarState == Send2CarHelper.SendToCarState.ACTIVE;
    } catch (Exception e) {
      return false;
    }
  }

  public PublishSubject<SendToCarLocation> getLocationSubject() {
    return locationSubject;
  }
}
