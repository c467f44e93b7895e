/*
 * Builds the sunroof leaf page model from the current vehicle. When a vehicle is present, a
 * SunroofStatus built from it supplies the title, subtitle, critical or normal status mode and
 * description. The static vehicle data supplies the baumuster the content view uses for its image.
 */
package com.ixtatia.mm.android.dashboard.leafpage.sunroof;

import com.ixtatia.mm.android.status.statusitems.SunroofStatus;
import com.ixtatia.mm.android.view.leafpagetemplate.presenter.IMmLeafPageFragmentContract;
import com.ixtatia.mm.android.view.leafpagetemplate.presenter.MmRootLeafPageFragmentPresenter;
import com.ixtatia.mm.android.view.leafpagetemplate.viewmodel.MmLeafPageViewModel;

public class SunroofPresenter extends MmRootLeafPageFragmentPresenter {

    public SunroofPresenter(IMmLeafPageFragmentContract.IMmLeafPageFragmentListener iMmLeafPageFragmentListener) {
        super(iMmLeafPageFragmentListener);
    }

    @Override
    public MmLeafPageViewModel getViewModel() {
        MmLeafPageViewModel mmLeafPageViewModel = new MmLeafPageViewModel();

        final SunroofContentViewModel sunroofContentViewModel = new SunroofContentViewModel();

        // With no vehicle the returned model stays empty, with no title, status or content set.
        if (vehicle != null) {
            SunroofStatus sunroofStatus = new SunroofStatus(vehicle, null, null);
            mmLeafPageViewModel.setTitle(sunroofStatus.getTitle());
            mmLeafPageViewModel.setSubtitle(sunroofStatus.getFooterText());
            // Uses the same codes the warning-lamp presenters set: 1 for a warning state and 2 for
            // a normal one.
            mmLeafPageViewModel.setStatusMode(sunroofStatus.isCritical() ? 1 : 2);
            // The baumuster comes from staticVehicleData rather than from the vehicle status
            // object.
            sunroofContentViewModel.setBaumuster(staticVehicleData.getBaumuster());

            mmLeafPageViewModel.setContent(sunroofContentViewModel);
            mmLeafPageViewModel.setDescription(sunroofStatus.getFooter());
        }

        return mmLeafPageViewModel;
    }

    @Override
    protected String getScreenName() {
        return "SunroofActivity";
    }
}
