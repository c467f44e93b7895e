package com.ixtatia.mbevcorekit.estimatedcost;

import java.util.List;

/**
 * The interface Estimated cost listener.
 */
public interface IEvCoreEstimatedCostListener {

  /**
   * Update estimated cost.
   *
   * @param estimatedCosts the estimated costs
   */
  void updateEstimatedCost(List<EstimatedCostTypePrice> estimatedCosts);

  /**
   * Update estimated cost title.
   *
   * @param titleText the title text
   */
  void updateEstimatedCostTitle(String titleText);

  /**
   * Hide estimated cost if they are showing
   */
  void hideEstimatedCost();

  /**
   * Show estimated cost.
   */
  void showEstimatedCost();
}
