package com.ixtatia.mm.android.location.fragment.presenter;

import com.ixtatia.mm.android.view.dialog.FeatureNotEnabledMessage;

import java.util.List;

/**
 * Callbacks from location fragment presenters to their host view for errors, banners and dialogs.
 */
public interface ILocationFragmentListener {
    void showWalkingTime(final Integer walkingTimeInSeconds);
    void showFeatureNotEnabledMessages(final List<FeatureNotEnabledMessage> message);
    void showBanner(final boolean fromSearchPresenter, final int title, final int description);
    void showMessage(final String errorMessage);
    void dismissDialog();
}
