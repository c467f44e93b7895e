/*
 * Builds the brake-linings leaf page from the vehicle's brake line wear value, following the same
 * steps as the brake-fluid page with its own title and drawables. A missing vehicle returns early
 * as no data. A valid value shows either a warning with a service-appointment link and command, or
 * an OK state, and an invalid value shows no data. The description, the owner's-manual footnote
 * and the link span follow, the span only after the warning-lamp response has loaded.
 */
package com.ixtatia.mm.android.dashboard.leafpage.warninglamps.presenter;

import android.content.Context;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.leafpage.warninglamps.WarningLampContentViewModel;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.view.leafpagetemplate.presenter.IMmLeafPageFragmentContract;
import com.ixtatia.mm.android.view.leafpagetemplate.viewmodel.MmLeafPageViewModel;

public class BrakeLiningsPresenter extends BaseWarningLampLeafPagePresenter {

    public BrakeLiningsPresenter(IMmLeafPageFragmentContract.IMmLeafPageFragmentListener iMmLeafPageFragmentListener, Context context) {
        super(iMmLeafPageFragmentListener, context);
    }

    @Override
    public MmLeafPageViewModel getViewModel() {
        MmLeafPageViewModel mmLeafPageViewModel = new MmLeafPageViewModel();

        WarningLampContentViewModel warningLampContentViewModel = new WarningLampContentViewModel();

        mmLeafPageViewModel.setTitle(AppResources.getString(R.string.VehicleStatus_BrakeLining));

        // Returning here leaves description, footnote, clickable span and priority unset on the
        // page.
        if (vehicle == null) {
            warningLampContentViewModel.setIconRes(R.drawable.ic_brake_linings_regular_leafpage);
            warningLampContentViewModel.setActive(false);

            mmLeafPageViewModel.setStatusMode(4);
            mmLeafPageViewModel.setSubtitle(AppResources.getString(R.string.Global_NoData));
            mmLeafPageViewModel.setContent(warningLampContentViewModel);

            return mmLeafPageViewModel;
        }

        String footerText;
        if (vehicle.getWarningBrakeLineWear().isValidAndNotNull()) {
            // Any valid reading, warning or not, marks the icon active so it draws at full
            // opacity.
            warningLampContentViewModel.setActive(true);

            // The raw value is passed only after the validity check above, so buildDescription
            // chooses between the warning and no-warning sentences from it.
            footerText = buildDescription(true, vehicle.getWarningBrakeLineWear().getValue());

            // A missing value reads as false here, which selects the OK branch.
            if (vehicle.getWarningBrakeLineWear().getOrDefault(false)) {
                mmLeafPageViewModel.setStatusMode(1);
                mmLeafPageViewModel.setSubtitle(AppResources.getString(R.string.VehicleStatus_WarningLamp_Low));
                warningLampContentViewModel.setIconRes(R.drawable.ic_brake_linings_warning_leafpage);
                mmLeafPageViewModel.setLink(AppResources.getString(R.string.VehicleStatus_WarningLamp_Button_ServiceAppointment));
                // Only the warning branch sets a secondary command; the other branches leave it
                // unset.
                mmLeafPageViewModel.setSecondaryCommand(createAppointmentCommand());
            } else {
                warningLampContentViewModel.setIconRes(R.drawable.ic_brake_linings_regular_leafpage);
                mmLeafPageViewModel.setStatusMode(2);
                mmLeafPageViewModel.setSubtitle(AppResources.getString(R.string.VehicleStatus_WarningLamp_Ok));
                mmLeafPageViewModel.setLink(null);
            }
        } else {
            warningLampContentViewModel.setIconRes(R.drawable.ic_brake_linings_regular_leafpage);
            mmLeafPageViewModel.setStatusMode(4);
            mmLeafPageViewModel.setSubtitle(AppResources.getString(R.string.Global_NoData));
            mmLeafPageViewModel.setLink(null);
            warningLampContentViewModel.setActive(false);

            // No status sentence is shown, only the general text pointing to the owner's manual.
            footerText = buildDescription(false, false);
        }

        mmLeafPageViewModel.setContent(warningLampContentViewModel);

        mmLeafPageViewModel.setDescription(footerText);

        mmLeafPageViewModel.setFootnote(AppResources.getString(R.string.VehicleStatus_WarningLamp_Description_OwnersManual));

        int linkColor;
        // The span and yellow color appear only once the base class has stored the warning-lamp
        // response; otherwise the gray color is used with no span.
        if (responseLoaded) {
            mmLeafPageViewModel.setClickableSpan(createWarninglampLinkSpan());
            linkColor = R.color.mainYellow;
        } else {
            linkColor = R.color.secondaryGray50;
        }

        // setPriority carries the chosen color resource id for the link.
        mmLeafPageViewModel.setPriority(linkColor);

        return mmLeafPageViewModel;
    }

    @Override
    public String getScreenName() {
        // The screen name is looked up from a string resource each time it is requested.
        return AppResources.getString(R.string.leafpage_brakelinings_identifier);
    }
}
