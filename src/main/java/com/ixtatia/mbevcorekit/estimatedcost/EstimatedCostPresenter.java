/*
 * Turns an estimated-cost response into display rows and a title, and pushes both to a listener.
 * calculateEstimatedCost reads only the first data entry and formats each station entry's price in
 * that entry's currency. It sends the finished list first and then sets the title from the
 * response's max state of charge, falling back to the stored vehicle value. Missing or malformed
 * input makes it hide the cost section or return early.
 */
package com.ixtatia.mbevcorekit.estimatedcost;

import android.content.Context;

import com.ixtatia.mbevcorekit.estimatedcost.model.response.Datum;
import com.ixtatia.mbevcorekit.estimatedcost.model.response.EstimatedCostResponse;
import com.ixtatia.mbevcorekit.estimatedcost.model.response.Stationdatum;
import com.ixtatia.mbevcorekit.util.EvEmspPreferences;
import com.ixtatia.mbevcorekit.util.LocaleUtils;
import com.ixtatia.mbevcorekit.util.StringsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for responsible for presenting estimated cost details in user understandable way.
 */
public class EstimatedCostPresenter {

  private static final String COLON = ": ";
  private final IEvCoreEstimatedCostListener iEvCoreEstimatedCostListener;
  private final Context context;


  /**
   * @param context Context of the calling class.
   */
  public EstimatedCostPresenter(Context context, IEvCoreEstimatedCostListener iEvCoreEstimatedCostListener) {
    this.context = context;
    this.iEvCoreEstimatedCostListener = iEvCoreEstimatedCostListener;
  }

  private String getMaxSocFromSharedPreferences() {
    return String.valueOf(EvEmspPreferences.getInstance(context).getCompositeVehicleMaxSoc());
  }

  private void updateTitleWithMaxSoc(EstimatedCostResponse estimatedCostResponse) {
    int maxSoc = estimatedCostResponse.getMaxSoc();
    String maxSocText = String.valueOf(maxSoc);
    // A value of 0 or anything above 100 is treated as unusable: 150 gives the stored preference
    // value, while 80 gives "80".
    if (maxSoc == 0 || maxSoc > 100) {
      maxSocText = getMaxSocFromSharedPreferences();
    }
    iEvCoreEstimatedCostListener.updateEstimatedCostTitle(maxSocText);
  }

  /**
   * Calculate estimated cost.
   *
   * @param estimatedCostResponse the estimated cost response
   */
  public void calculateEstimatedCost(EstimatedCostResponse estimatedCostResponse) {
    List<EstimatedCostTypePrice> costList = new ArrayList<>();
    // Without a listener there is nothing to notify, so the response is not even read.
    if (iEvCoreEstimatedCostListener == null) {
      return;
    } else if (estimatedCostResponse == null || estimatedCostResponse.getData() == null || estimatedCostResponse.getData().isEmpty()
        || estimatedCostResponse.getData().get(0).getStationdata() == null || estimatedCostResponse.getData()
        .get(0)
        .getStationdata()
        .isEmpty()) {
      // A null response, no data entries, or a first entry without station entries hides the cost
      // section.
      iEvCoreEstimatedCostListener.hideEstimatedCost();
      return;
    }
    final Datum datum = estimatedCostResponse.getData().get(0);
    final String currency = datum.getCurrency();
    // If the currency is missing, the method returns without telling the listener anything, so
    // whatever was shown before stays as it was.
    if (datum.getStationdata() == null || currency == null || StringsUtil.isNullOrEmpty(currency)) {
      return;
    }
    final List<Stationdatum> stationdata = datum.getStationdata();
    for (int i = 0; i < stationdata.size(); i++) {
      final Stationdatum stationdatum = stationdata.get(i);
      // One entry with a null or empty type hides the whole section, so no partial list is ever
      // sent.
      if (stationdatum == null || StringsUtil.isNullOrEmpty(stationdatum.getType())) {
        iEvCoreEstimatedCostListener.hideEstimatedCost();
        return;
      }
      final double grossPrice = stationdatum.getGrossPrice();
      final double rawPrice = stationdatum.getPrice();
      final String displayPrice;
      // A gross price of 0 falls back to the raw price: gross 0 and price 12.5 display 12.5, while
      // gross 15 and price 12.5 display 15.
      if (grossPrice == 0) {
        displayPrice = LocaleUtils.displayCurrencyInfoForLocale(context, currency, rawPrice);
      } else {
        displayPrice = LocaleUtils.displayCurrencyInfoForLocale(context, currency, grossPrice);
      }
      // The row text becomes "type: price", for example "AC: 12.50 €", and the second field is
      // left empty.
      final EstimatedCostTypePrice customerTypePrice = new EstimatedCostTypePrice(stationdatum.getType() + COLON + displayPrice, "");
      costList.add(customerTypePrice);
    }
    // The list is sent before the title, and the view shows the section as soon as it receives the
    // list.
    iEvCoreEstimatedCostListener.updateEstimatedCost(costList);
    updateTitleWithMaxSoc(estimatedCostResponse);
  }
}
