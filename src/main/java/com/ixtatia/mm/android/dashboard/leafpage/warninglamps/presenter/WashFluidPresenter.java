/*
 * Produces the leaf-page view model for the washer-fluid warning lamp, reading the inherited
 * `response` and `responseLoaded` fields of `BaseWarningLampLeafPagePresenter`. A missing response
 * short-circuits to an inactive, no-data model. A present response is branched on the validity and
 * value of the wash-water data point. The result is a warning state carrying a service-appointment
 * command, an OK state, or a no-data state. Every non-null path then sets the same content,
 * description, footnote and priority tail.
 */
package com.ixtatia.mm.android.dashboard.leafpage.warninglamps.presenter;

import android.content.Context;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.leafpage.warninglamps.WarningLampContentViewModel;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.view.leafpagetemplate.presenter.IMmLeafPageFragmentContract;
import com.ixtatia.mm.android.view.leafpagetemplate.viewmodel.MmLeafPageViewModel;

public class WashFluidPresenter extends BaseWarningLampLeafPagePresenter {

    public WashFluidPresenter(IMmLeafPageFragmentContract.IMmLeafPageFragmentListener listener, Context context) {
        super(listener, context);
    }

    @Override
    public String getScreenName() {
        return AppResources.getString(R.string.leafpage_washfluid_identifier);
    }

    @Override
    public MmLeafPageViewModel getViewModel() {
        MmLeafPageViewModel viewModel = new MmLeafPageViewModel();
        WarningLampContentViewModel contentModel = new WarningLampContentViewModel();

        viewModel.setTitle(AppResources.getString(R.string.VehicleStatus_WasherFluid));

        // no data received? handle and return
        if(response == null) {
            // This null-response model sets only the icon, inactive content, status mode 4 and the
            // no-data subtitle; returning here leaves description, footnote, link, span and
            // priority unset.
            contentModel.setIconRes(R.drawable.ic_washwater_regular_leafpage);
            contentModel.setActive(false);
            viewModel.setStatusMode(4);
            viewModel.setSubtitle(AppResources.getString(R.string.Global_NoData));
            viewModel.setContent(contentModel);
            return viewModel;
        }

        // Exactly one `buildDescription` result is appended to this empty string on each branch,
        // so the final description is that single result.
        String description = "";
        //check for validity - if valid do something with it
        if(response.getWarningWashWater().isValidAndNotNull()) {
            // Content is marked active as soon as the data point is valid and non-null, whatever
            // its value.
            contentModel.setActive(true);
            description = description + buildDescription(true, response.getWarningWashWater().getValue());

            // The validated value decides the state: true gives status mode 1, the warning icon,
            // the appointment link and `createAppointmentCommand()`; false gives status mode 2,
            // the regular icon and a null link.
            if(response.getWarningWashWater().getOrDefault(false)) {
                viewModel.setStatusMode(1);
                viewModel.setSubtitle(AppResources.getString(R.string.VehicleStatus_WarningLamp_Low));
                contentModel.setIconRes(R.drawable.ic_washwater_warning_leafpage);
                viewModel.setLink(AppResources.getString(R.string.VehicleStatus_WarningLamp_Button_ServiceAppointment));
                viewModel.setSecondaryCommand(createAppointmentCommand());
            } else {
                contentModel.setIconRes(R.drawable.ic_washwater_regular_leafpage);
                viewModel.setStatusMode(2);
                viewModel.setSubtitle(AppResources.getString(R.string.VehicleStatus_WarningLamp_Ok));
                viewModel.setLink(null);
            }
        } else {
            // invalid data point received
            contentModel.setIconRes(R.drawable.ic_washwater_regular_leafpage);
            // For an invalid data point the status mode and subtitle match the null-response path,
            // yet the method goes on to set a description from `buildDescription(false, false)`
            // plus the footnote and priority.
            viewModel.setStatusMode(4);
            viewModel.setSubtitle(AppResources.getString(R.string.Global_NoData));
            viewModel.setLink(null);
            contentModel.setActive(false);
            description = description + buildDescription(false, false);
        }

        viewModel.setContent(contentModel);
        viewModel.setDescription(description);
        viewModel.setFootnote(AppResources.getString(R.string.VehicleStatus_WarningLamp_Description_OwnersManual));
        // Only after `responseLoaded` is true are the warning-lamp link span and yellow priority
        // set; before that the priority falls back to gray.
        if(responseLoaded) {
            viewModel.setClickableSpan(createWarninglampLinkSpan());
            viewModel.setPriority(R.color.mainYellow);
        } else {
            viewModel.setPriority(R.color.secondaryGray50);
        }
        return viewModel;
    }
}
