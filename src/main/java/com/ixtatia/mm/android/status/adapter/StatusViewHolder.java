/*
 * Renders one status row. bindItem picks an icon from the item's status and dims the title, icon,
 * footer and trailing icon when the item is not activated. It then shows one of four states: an
 * in-process spinner, a chevron, an external-link icon or no decoration. The holder's views are
 * bound once in the constructor and reused on every bind, so each branch resets what an earlier
 * item may have left visible. The three private show helpers share one pattern: stop any animation
 * on both in-process views, hide them, then set the trailing icon and the ripple.
 */
package com.ixtatia.mm.android.status.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.custom.view.DashboardItemBatteryProgressBar;
import com.ixtatia.mm.android.status.statusitems.ChargeStatus;
import com.ixtatia.mm.android.status.statusitems.ParkingBrakeStatus;
import com.ixtatia.mm.android.status.statusitems.StatusItem;
import com.ixtatia.mm.android.status.statusitems.StatusItemPresenter;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.RotateAnimationProvider;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.view.RippleProvider;

public class StatusViewHolder extends RecyclerView.ViewHolder {
    private final RotateAnimationProvider animationProvider;

    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.subHeader)
    TextView subHeader;
    @BindView(R.id.status_image)
    ImageView image;
    @BindView(R.id.battery_progress)
    DashboardItemBatteryProgressBar batteryProgress;
    @BindView(R.id.status_list_item_ripple_layer)
    LinearLayout statusListItemRippleLayer;
    @BindView(R.id.decoration_icon)
    ImageView decorationIcon;
    @BindView(R.id.status_in_process)
    View statusInProcess;
    @BindView(R.id.status_in_process_clickable)
    View statusInProcessClickable;

    public StatusViewHolder(View view, RotateAnimationProvider rotateAnimationProvider) {
        super(view);
        this.animationProvider = rotateAnimationProvider;
        // Fills the @BindView fields from this row's view; bindItem relies on all of them being
        // set.
        ButterKnife.bind(this, view);
    }

    /**
     * Used when the item is not in process, not valid-and-activated and not expanded: it shows no
     * spinner, no trailing icon and no ripple.
     */
    private void showDefaultState() {
        startRotation(statusInProcess);
        startRotation(statusInProcessClickable);
        statusInProcess.setVisibility(View.GONE);
        statusInProcessClickable.setVisibility(View.GONE);
        decorationIcon.setVisibility(View.GONE);
        RippleProvider.removeRipple(statusListItemRippleLayer);
    }

    private void showChevron(Activity activity) {
        startRotation(statusInProcess);
        startRotation(statusInProcessClickable);
        statusInProcess.setVisibility(View.GONE);
        statusInProcessClickable.setVisibility(View.GONE);
        decorationIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_list_chevron));
        decorationIcon.setVisibility(View.VISIBLE);

        RippleProvider.applyDefaultRipple(statusListItemRippleLayer);
    }

    /**
     * Delegates to the provider's stopAnimation, so it halts any running animation on the view;
     * the helpers call it before hiding the in-process views.
     */
    private void startRotation(View view) {
        animationProvider.stopAnimation(view);
    }

    private void showExternalLink(Activity activity) {
        startRotation(statusInProcess);
        startRotation(statusInProcessClickable);
        statusInProcess.setVisibility(View.GONE);
        statusInProcessClickable.setVisibility(View.GONE);
        decorationIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_external_link));
        decorationIcon.setVisibility(View.VISIBLE);
        RippleProvider.applyDefaultRipple(statusListItemRippleLayer);
    }

    private void startTimedRotation(View view) {
        animationProvider.startRotation(1200, view);
    }

    public void bindItem(StatusItem item, Activity activity) {
        StatusItemPresenter presenter = item.getPresenter();

        header.setText(item.getTitle());
        header.setTextColor(presenter.getTintColorWithAlpha());
        // Inactive items override the tint that was just set with the presenter's disabled colour.
        if (!item.isActivated()) {
            header.setTextColor(presenter.getDisabledColor());
        }

        int iconId;
        // SET shows the dash icon, IN_PROCESS and IN_PROCESS_ENABLING show the inactive icon, and
        // IN_PROCESS_DISABLING shows the active icon; any other status falls back to
        // getSubtitleResId().
        switch (item.getStatus()) {
            case SET:
                iconId = item.getDashIconResId();
                break;
            case IN_PROCESS:
            case IN_PROCESS_ENABLING:
                iconId = item.getInactiveIconResId();
                break;
            case IN_PROCESS_DISABLING:
                iconId = item.getActiveIconResId();
                break;
            default:
                iconId = item.getSubtitleResId();
                break;
        }
        Drawable image = AppResources.getDrawable(activity, iconId);
        // Uses an exact class comparison, so only a ChargeStatus itself, not a subclass, with the
        // toggle enabled swaps the icon for the battery progress bar.
        if (item.getClass() == ChargeStatus.class && ((ChargeStatus) item).isClimaControlToggleEnabled()) {
            this.image.setVisibility(View.GONE);
            this.batteryProgress.setVisibility(View.VISIBLE);
            this.batteryProgress.setState(((ChargeStatus) item).getBatteryStatus());
            this.batteryProgress.setProgress(((ChargeStatus) item).getChargePercent());
        } else {
            this.image.setVisibility(View.VISIBLE);
            this.batteryProgress.setVisibility(View.GONE);
        }
        // The local drawable shadows the image field. A ParkingBrakeStatus with no attribute
        // status gets drawable alpha 150 and any other item gets the presenter alpha; the
        // ImageView's own alpha is then set below.
        image.setAlpha((item instanceof ParkingBrakeStatus && item.getAttributeStatus() == null) ? 150 : presenter.getAlpha());
        this.image.setImageDrawable(image);
        if (!item.isActivated()) {
            this.image.setAlpha(presenter.getDimmedAlpha());
        } else {
            this.image.setImageAlpha(255);
        }

        subHeader.setTextColor(presenter.getStatusColor());
        subHeader.setText(item.getFooterText());
        subHeader.setVisibility(Strings.isNullOrEmpty(item.getFooterText()) ? View.GONE : View.VISIBLE);
        // Footer opacity mirrors the dimmed image alpha on a 0 to 1 scale, so a dimmed alpha of
        // 102 gives 102/255 = 0.4.
        subHeader.setAlpha(item.isActivated() ? 1f : ((float)presenter.getDimmedAlpha()/255f));

        // In process, an available item shows the clickable spinner with the trailing icon and an
        // unavailable one shows the plain spinner; in both cases the ripple is removed. The
        // branches are checked in order, so an in-process item never shows a chevron.
        boolean picOrDataValid = item.getStatus().isInProcess();
        if (picOrDataValid) {
            if(item.isAvailable()) {
                startTimedRotation(statusInProcessClickable);
                statusInProcessClickable.setVisibility(View.VISIBLE);
                decorationIcon.setVisibility(View.VISIBLE);
            } else {
                startTimedRotation(statusInProcess);
                statusInProcess.setVisibility(View.VISIBLE);
                decorationIcon.setVisibility(View.GONE);
            }

            RippleProvider.removeRipple(statusListItemRippleLayer);
        } else if (item.isDataValidAndActivated()) {
            showChevron(activity);
        } else if (item.isExpanded()) {
            showExternalLink(activity);
        } else {
            showDefaultState();
        }

        // This value is overwritten by one of the two calls below, which set 255 for active items
        // or the dimmed alpha otherwise.
        decorationIcon.setImageAlpha(presenter.getAlpha());
        if (!item.isActivated()) {
            decorationIcon.setImageAlpha(presenter.getDimmedAlpha());
        } else {
            decorationIcon.setImageAlpha(255);
        }
        // A new listener is set on every bind, replacing the one left by the row's previous item.
        itemView.setOnClickListener(item.createClickListener(activity));
    }
}
