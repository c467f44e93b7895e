/*
 * Pairs the hydrogen-level presenter's calls with the listener that receives a loaded view model
 * or an error.
 */
package com.ixtatia.mm.android.status.hydrogen.presenter;

import com.ixtatia.mm.android.status.hydrogen.model.HydrogenViewModel;

public interface IHydrogenLevelContract {

    interface IHydrogenLevelPresenter {

        void refresh();

        void onDestroy();
    }

    interface IHydrogenLevelListener {

        void onHydrogenLevelLoaded(HydrogenViewModel viewModel);
        /**
         * Passes the failure itself along with a separate message string.
         */
        void onError(Throwable e, String message);

    }
}
