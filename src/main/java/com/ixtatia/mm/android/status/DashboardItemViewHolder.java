/*
 * Binds a StatusItem into one dashboard tile of a RecyclerView: labels, an icon or a battery
 * progress bar, a warning count, a colored background and a rotating in-process indicator.
 * bindItem fills the views from the item and its presenter, then calls updateStatusBackground.
 * That method picks the background drawable by status and starts or stops the rotation through the
 * shared RotateAnimationProvider. Because holders are reused, bindItem sets visibility, alpha and
 * color in both branches of each choice, so nothing from a previous item stays behind.
 */
package com.ixtatia.mm.android.status;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.custom.view.DashboardItemBatteryProgressBar;
import com.ixtatia.mm.android.status.statusitems.ChargeStatus;
import com.ixtatia.mm.android.status.statusitems.DashboardSummaryStatus;
import com.ixtatia.mm.android.status.statusitems.LockStatus;
import com.ixtatia.mm.android.status.statusitems.StatusItem;
import com.ixtatia.mm.android.status.statusitems.StatusItemPresenter;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.RotateAnimationProvider;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

public class DashboardItemViewHolder extends RecyclerView.ViewHolder {

    private RotateAnimationProvider rotateAnimationProvider;

    @BindView(R.id.topLabel)
    TextView topLabel;

    @BindView(R.id.bottomLabel)
    TextView bottomLabel;

    @BindView(R.id.status_image)
    ImageView image;

    @BindView(R.id.battery_progress)
    DashboardItemBatteryProgressBar batteryProgress;

    @BindView(R.id.num_of_warnings)
    OscarTextView numOfWarnings;

    @BindView(R.id.iconText)
    TextView iconText;

    @BindView(R.id.status_container)
    View statusContainer;

    @BindView(R.id.status_in_process)
    View statusInProcess;


    /**
     * The views annotated with BindView stay null until ButterKnife.bind runs here.
     */
    public DashboardItemViewHolder(final View demooo, final RotateAnimationProvider rotationProvider) {
        super(demooo);
        this.rotateAnimationProvider = rotationProvider;
        ButterKnife.bind(this, demooo);
    }

    /**
     * Stops any rotation running on statusInProcess; it is called when the item is not in process.
     */
    private void startSpinner() {
        rotateAnimationProvider.stopAnimation(statusInProcess);
    }

    /**
     * Starts the rotation on statusInProcess, and the value 1200 is handed straight to the
     * provider.
     */
    private void startSlowSpinner() {
        rotateAnimationProvider.startRotation(1200, statusInProcess);
    }

    private void updateStatusBackground(final StatusItem statusItem, Activity activity) {
        // Each drawable is mutated so the setAlpha calls below change only this copy, not the
        // state Android shares among drawables loaded from the same resource.
        Drawable standardStatus = activity.getResources().getDrawable(R.drawable.button_dash_empty);
        standardStatus.mutate();
        Drawable greenStatus = activity.getResources().getDrawable(R.drawable.button_dash_empty_green);
        greenStatus.mutate();
        Drawable redStatus = activity.getResources().getDrawable(R.drawable.button_dash_empty_warning);
        redStatus.mutate();

        // Charging states get the green background, failures and disabling get the warning
        // background, and the rest get the standard one. When the item is not activated, the
        // chosen drawable is dimmed to the presenter's dimmed alpha.
        switch (statusItem.getStatus()) {
            case CHARGING:
            case END_OF_CHARGE:
                if (!statusItem.isActivated()) {
                    greenStatus.setAlpha(statusItem.getPresenter().getDimmedAlpha());
                    statusContainer.setBackground(greenStatus);
                } else {
                    statusContainer.setBackground(greenStatus);
                }
                break;
            case IN_PROCESS_DISABLING:
            case WARNING:
            case CHARGE_FAILURE:
                if (!statusItem.isActivated()) {
                    redStatus.setAlpha(statusItem.getPresenter().getDimmedAlpha());
                }
                statusContainer.setBackground(redStatus);
                break;
            case SET:
            case IN_PROCESS:
            case IN_PROCESS_ENABLING:
            case NORMAL:
            case PARTLY_DISCHARGED:
                if (!statusItem.isActivated()) {
                    standardStatus.setAlpha(statusItem.getPresenter().getDimmedAlpha());
                    statusContainer.setBackground(standardStatus);
                } else {
                    statusContainer.setBackground(standardStatus);
                }
                break;
            // Disabled and unknown items are dimmed even when activated.
            case DISABLED:
            case UNKNOWN:
                standardStatus.setAlpha(statusItem.getPresenter().getDimmedAlpha());
                statusContainer.setBackground(standardStatus);
                break;
            // Any status not listed above throws, so a new Status constant must be added to this
            // switch before it can be shown.
            default:
                throw new RuntimeException("Unhandled case: " + statusItem.getStatus());
        }

        // The indicator is shown and rotated only while the status reports isInProcess; otherwise
        // it is hidden and its rotation stopped.
        if (statusItem.getStatus().isInProcess()) {
            startSlowSpinner();
            statusInProcess.setVisibility(View.VISIBLE);
        } else {
            statusInProcess.setVisibility(View.GONE);
            startSpinner();
        }

        // This is an exact class comparison, so subclasses of LockStatus are not matched. For a
        // lock item not in process, the warning icon replaces the background set by the switch
        // above, and it is dimmed for DISABLED or UNKNOWN.
        if (statusItem.getClass() == LockStatus.class && !statusItem.getStatus().isInProcess()) {
            Drawable warningIcon = activity.getResources().getDrawable(((LockStatus) statusItem).getWarningIcon());
            warningIcon.mutate();
            if (statusItem.getStatus() == StatusItem.Status.DISABLED || statusItem.getStatus() == StatusItem.Status.UNKNOWN) {
                warningIcon.setAlpha(statusItem.getPresenter().getDimmedAlpha());
            }
            statusContainer.setBackground(warningIcon);
        }
    }

    public void bindItem(final StatusItem statusItem, Activity activity) {
        final StatusItemPresenter presenter = statusItem.getPresenter();
        topLabel.setText(statusItem.getDetailText());
        bottomLabel.setText(statusItem.getHeaderText());

        int iconId;
        // IN_PROCESS_DISABLING uses the active icon, IN_PROCESS and IN_PROCESS_ENABLING use the
        // inactive one, SET uses the dash icon, and every other status uses the value of
        // getSortOrder.
        switch (statusItem.getStatus()) {
            case IN_PROCESS_DISABLING:
                iconId = statusItem.getActiveIconResId();
                break;
            case IN_PROCESS:
            case IN_PROCESS_ENABLING:
                iconId = statusItem.getInactiveIconResId();
                break;
            case SET:
                iconId = statusItem.getDashIconResId();
                break;
            default:
                iconId = statusItem.getSortOrder();
        }
        Drawable toSet = AppResources.getDrawable(activity, iconId);

        image.setAdjustViewBounds(true); // by default set every icon to wrap content
        // On the summary tile, the icon may fill its parent only when the accessibility text,
        // which is shown below as the warning count, is non-empty.
        if (statusItem.getClass() == DashboardSummaryStatus.class) {
            if (!Strings.isNullOrEmpty(statusItem.getAccessibilityText())) { // if warnings are shown, let the
                // icon fit its parent
                image.setAdjustViewBounds(false);
            }
        }


        // The drawable takes the presenter's alpha, and image.setAlpha at the end of bindItem
        // applies a second alpha on the view.
        toSet.setAlpha(presenter.getAlpha());
        image.setImageDrawable(toSet);

        if (statusItem.getClass() == ChargeStatus.class) {
            ChargeStatus chargeStatus = (ChargeStatus) statusItem;
            // With the toggle enabled, the battery bar takes the icon's place, showing state,
            // percent and the presenter's alpha.
            if (chargeStatus.isClimaControlToggleEnabled()) {
                image.setVisibility(View.GONE);
                batteryProgress.setVisibility(View.VISIBLE);
                batteryProgress.setState(chargeStatus.getBatteryStatus());
                batteryProgress.setProgress(chargeStatus.getChargePercent());
                batteryProgress.setAlpha(presenter.getAlpha());
            } else {
                image.setVisibility(View.VISIBLE);
                batteryProgress.setVisibility(View.GONE);
            }
        } else {
            image.setVisibility(View.VISIBLE);
            batteryProgress.setVisibility(View.GONE);
        }

        // tag each item by its class name so that items of the list can be told apart
        itemView.setTag("StatusItem_" + statusItem.getClass().getSimpleName());
        itemView.setOnClickListener(statusItem.createClickListener(activity));

        if (statusItem.getClass() == DashboardSummaryStatus.class) {
            numOfWarnings.setVisibility(View.VISIBLE);
            // The warning count reuses the item's accessibility text and is always drawn in
            // mainRed.
            numOfWarnings.setText(statusItem.getAccessibilityText());
            numOfWarnings.setTextColor(AppResources.getColor(R.color.mainRed));
        } else {
            numOfWarnings.setVisibility(View.GONE);
        }

        iconText.setText(statusItem.getHintText());
        iconText.setTextColor(presenter.getColor());

        updateStatusBackground(statusItem, activity);

        // Labels and image are dimmed when the status is DISABLED or UNKNOWN or the item is not
        // activated. Otherwise they take the tint color and full opacity, since 255 is the top of
        // ImageView's 0 to 255 alpha range.
        if (statusItem.getStatus() == StatusItem.Status.DISABLED || statusItem.getStatus() ==
                StatusItem.Status.UNKNOWN || !statusItem.isActivated()) {
            topLabel.setTextColor(presenter.getDisabledColor());
            bottomLabel.setTextColor(presenter.getDisabledColor());
            image.setAlpha(presenter.getDimmedAlpha());
        } else {
            topLabel.setTextColor(presenter.getTintColor());
            bottomLabel.setTextColor(presenter.getTintColor());
            image.setAlpha(255);
        }
    }
}
