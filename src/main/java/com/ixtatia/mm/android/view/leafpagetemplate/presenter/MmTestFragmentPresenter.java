/*
 * A concrete leaf presenter that names its screen for the stale-data monitor and builds its view
 * model from three fixed string resources, used for the title, subtitle and description.
 */
package com.ixtatia.mm.android.view.leafpagetemplate.presenter;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.view.leafpagetemplate.viewmodel.MmLeafPageViewModel;

/**
 * This is a test leaf fragment presenter.
 */
public class MmTestFragmentPresenter extends MmRootLeafPageFragmentPresenter{


    public MmTestFragmentPresenter(IMmLeafPageFragmentContract.IMmLeafPageFragmentListener listener) {
        // The superclass constructor already injects dependencies and starts loading the user and
        // vehicle data.
        super(listener);
    }

    @Override
    protected String getScreenName() {
        return "Test Presenter";
    }

    @Override
    public MmLeafPageViewModel getViewModel() {
        // Each call builds a new view model, so changes made to one that was returned are not seen
        // by later calls.
        MmLeafPageViewModel viewModel = new MmLeafPageViewModel();
        viewModel.setTitle(AppResources.getString(R.string.leafpage_test_string_test));
        viewModel.setSubtitle(AppResources.getString(R.string.leafpage_test_string_value));
        viewModel.setDescription(AppResources.getString(R.string.leafpage_test_string_footer));
        return viewModel;
    }
}
