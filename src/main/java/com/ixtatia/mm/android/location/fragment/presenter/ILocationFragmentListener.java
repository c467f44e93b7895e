/*
 * Callbacks a location fragment view implements so that a presenter can show walking time,
 * duration text and feature-not-enabled messages, update the send-address button and dismiss a
 * dialog.
 */
package com.ixtatia.mm.android.location.fragment.presenter;

import com.ixtatia.mm.android.view.dialog.FeatureNotEnabledMessage;

import java.util.List;

public interface ILocationFragmentListener {
    void showWalkingTime(final Integer walkingTimeInSeconds);
    void showFeatureNotEnabledMessages(final List<FeatureNotEnabledMessage> message);
    void updateSendAddressButton(final boolean show, final int voiceAddressSearch, final int shareTutorialFlag);
    void showDurationText(final String durationSummary);
    void dismissDialog();
}
