/*
 * Shows a vehicle picture inside a leaf page. The constructor injects the image service through
 * the application component, and initContent inflates the sunroof layout and binds the image view.
 * bindViewModel then loads the picture for the model's baumuster, or shows a fixed lock drawable
 * when no model is given.
 */
package com.ixtatia.mm.android.dashboard.leafpage.sunroof;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.ImageService;
import com.ixtatia.mm.android.view.leafpagetemplate.contentviews.MmLeafPageContentView;
import com.ixtatia.mm.android.view.leafpagetemplate.viewmodel.IMmLeafPageContentViewModel;

import javax.inject.Inject;

public class SunroofContentView extends MmLeafPageContentView {

    @BindView(R.id.car_image)
    ImageView carImageView;

    @Inject
    ImageService imageService;

    public SunroofContentView(Context context) {
        super(context);

        // Injection runs after super(context) returns, so imageService is unset before this line
        // and must be in place before bindViewModel is called.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    protected void initContent(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.leafpage_sunroof, this, true);
        // With attachToRoot true, inflate returns this view itself, so binding it fills
        // carImageView on this instance.
        ButterKnife.bind(view);
    }

    @Override
    public void bindViewModel(IMmLeafPageContentViewModel viewModel) {
        final SunroofContentViewModel sunroofContentViewModel = (SunroofContentViewModel) viewModel;
        // A null model skips the image service and shows the static drawable; a model of another
        // type fails the cast above instead.
        if (sunroofContentViewModel != null) {
            imageService.showVehicleImage(carImageView, sunroofContentViewModel.getBaumuster(), "lock", R.drawable.car_locks);
        } else {
            carImageView.setImageResource(R.drawable.car_locks);
        }
    }
}
