/*
 * Pairs a leaf-page presenter, driven by resume and pause and supplying a view model, with the
 * listener it notifies when vehicle data is ready.
 */
package com.ixtatia.mm.android.view.leafpagetemplate.presenter;

import com.ixtatia.mm.android.view.leafpagetemplate.viewmodel.MmLeafPageViewModel;

public interface IMmLeafPageFragmentContract {

    interface IMmLeafPageFragmentListener {
        void onVehicleReady();
    }

    interface IMmLeafPageFragmentPresenter {
        void onResume();
        void onPause();
        MmLeafPageViewModel getViewModel();
    }

}
