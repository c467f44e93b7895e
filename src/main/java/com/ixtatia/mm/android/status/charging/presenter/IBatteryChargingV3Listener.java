/*
 * Callbacks for an updated BatteryChargingViewV3Model and for a received Android Intent.
 */
package com.ixtatia.mm.android.status.charging.presenter;

import android.content.Intent;

public interface IBatteryChargingV3Listener {
  void onViewModelUpdated(final BatteryChargingViewV3Model viewModel);

  void onIntentReceived(final Intent intent);
}
