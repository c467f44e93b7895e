/*
 * Contract between the coaching presenter and its view: the view shows a configuration or an error
 * and opens registration URLs.
 */
package com.ixtatia.mm.android.onboarding.presenter;

import com.ixtatia.mm.android.configuration.json.PreloginConfiguration;

public interface ICoachingContract {
    public interface ICoachingListener {
        public void showConfiguration(PreloginConfiguration preloginConfiguration);
        public void openRegistrationUrl(String url, boolean isMobileOptimized);
        void showError(Throwable throwable);
    }
    public interface ICoachingPresenter {}
}
