/*
 * Callbacks the start presenter makes on its view: root warning, splash, debug networking, preload
 * errors and the final navigation.
 */
package com.ixtatia.mm.android.onboarding.appstart.presenter;

import com.ixtatia.mm.android.onboarding.appstart.model.AppStartViewModel;

public interface IAppStartListener {

    void showRootDetection();

    void onViewModelReady(AppStartViewModel viewModel);

    void onPreloadError(Throwable t, Runnable onRetry);

    void showSplash();

    void initializeNetworking();

}
