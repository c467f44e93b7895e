/*
 * Displays one warning-lamp icon in a leaf page. initContent inflates the layout and looks up the
 * icon view. bindViewModel later takes the drawable and the active flag from a
 * WarningLampContentViewModel.
 */
package com.ixtatia.mm.android.dashboard.leafpage.warninglamps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.view.imageview.OscarImageView;
import com.ixtatia.mm.android.view.leafpagetemplate.contentviews.MmLeafPageContentView;
import com.ixtatia.mm.android.view.leafpagetemplate.viewmodel.IMmLeafPageContentViewModel;

import org.pmw.tinylog.Logger;

public class WarningLampContentView extends MmLeafPageContentView {

    private OscarImageView icon;

    public WarningLampContentView(Context context) {
        super(context);
    }

    @Override
    protected void initContent(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.leafpage_warninglamp, this, true);
        // icon is assigned only here, so bindViewModel works only after initContent has run.
        icon = (OscarImageView) v.findViewById(R.id.warninglamp_icon);
    }

    @Override
    public void bindViewModel(final IMmLeafPageContentViewModel viewModel) {
        try {

            // A model of another type throws ClassCastException, which is logged below, and the
            // icon keeps its previous image and alpha.
            WarningLampContentViewModel contentViewModel = (WarningLampContentViewModel) viewModel;
            icon.setImageResource(contentViewModel.getIconRes());

            // Inactive lamps are drawn at 80% opacity. Active ones are drawn fully opaque.
            icon.setAlpha(contentViewModel.getActive() ? 1f : 0.8f);

        } catch (ClassCastException cce) {
            Logger.error(cce);
        }
    }

}
