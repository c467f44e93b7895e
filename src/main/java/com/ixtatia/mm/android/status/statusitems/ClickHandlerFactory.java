package com.ixtatia.mm.android.status.statusitems;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.status.WarningMessageDialog;
import com.ixtatia.mm.android.util.ServiceDialogFactory;

/**
 * Builds the click listener for one status item from its phenotype, status and whether data is
 * present. A null result leaves the item with no click action.
 */
public class ClickHandlerFactory {
    private final Activity activity;
    private final boolean showWarnings;
    private final Runnable onItemClick;
    private ServiceDialogFactory dialogFactory;

    public ClickHandlerFactory(final Activity activity, boolean showWarnings, final Runnable onItemClick) {
        this.activity = activity;
        this.showWarnings = showWarnings;
        this.onItemClick = onItemClick;
        this.dialogFactory = new ServiceDialogFactory();
    }

    /**
     * Returns null when data is present but the status is in process, so taps on in-progress items
     * are ignored.
     */
    @Nullable
    public View.OnClickListener createClickListener(final Phenotype phenotype, final StatusItem.Status status, final boolean hasData) {
        // if data is available and the status is in process, do nothing
        if (hasData && status.isInProcess())
            return null;

        return createListener(phenotype, status, hasData);
    }

    @Nullable
    public View.OnClickListener createListener(final Phenotype phenotype, final StatusItem.Status status, final boolean hasData) {
        // When data is present, a phenotype other than ACTIVATED always gets the service dialog,
        // even when onItemClick is null.
        if (hasData) {
            // if data is available and not activated, show service dialog
            if (phenotype != Phenotype.ACTIVATED)
                return view -> showServiceDialog(phenotype, view);

            // if data is available and activated and has click action, run click action
            if (Phenotype.ACTIVATED == phenotype && null != onItemClick)
                return view -> runClickAction(view);
        } else {
            // if is warning and should show warning, show warning dialog
            if (showWarnings && status == StatusItem.Status.WARNING)
                return view -> showWarningDialog(view);
        }
        // Also reached for activated data with no click action, and for missing data when no
        // warning dialog applies.
        return null;
    }

    private void runClickAction(View view) {
        onItemClick.run();
    }

    private void showWarningDialog(View view) {
        new WarningMessageDialog(activity).show();
    }

    private void showServiceDialog(Phenotype phenotype, View view) {
        this.dialogFactory.showPhenotypeMessage(phenotype, activity);
    }
}
