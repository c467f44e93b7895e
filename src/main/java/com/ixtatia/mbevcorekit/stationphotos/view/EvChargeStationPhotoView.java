/*
 * Android layout that shows a station's photos in a swipeable pager with a dot indicator. The
 * caller sets a photo presenter and then calls updateChargeStationPhotoView, which pushes the
 * presenter's list into the pager adapter. The adapter reports image load failures back through
 * onImageLoadFailed. That method removes the photo from the shared presenter list, redraws the
 * pager, and hides the whole view once no photos remain.
 */
package com.ixtatia.mbevcorekit.stationphotos.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.stationphotos.adapter.EvCoreStationPhotoPagerAdapter;
import com.ixtatia.mbevcorekit.stationphotos.model.EvChargeStationPhotoDetails;
import com.ixtatia.mbevcorekit.stationphotos.presenter.EvChargeStationPhotoPresenter;
import com.ixtatia.mbevcorekit.stationphotos.util.EvStationImageLoadListener;
import com.ixtatia.mbevcorekit.view.EvCoreViewPagerIndicator;
import com.ixtatia.mbevcorekit.view.WrapContentHeightViewPager;

import java.util.ArrayList;

public class EvChargeStationPhotoView extends LinearLayout implements EvStationImageLoadListener {

    private static final String TAG = EvChargeStationPhotoView.class.getSimpleName();

    private EvCoreStationPhotoPagerAdapter stationPhotoPagerAdapter;

    private WrapContentHeightViewPager photoViewPager;

    private EvCoreViewPagerIndicator stationPhotoDotLayout;

    private EvChargeStationPhotoPresenter evChargeStationPresenter;

    private View rootContainer;

    public EvChargeStationPhotoView(Context context) {
        super(context);
        initViews();
    }

    public EvChargeStationPhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public EvChargeStationPhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor runs this, so the child views and the adapter exist before any presenter
     * is set. The adapter receives this view as its load-failure listener.
     */
    private void initViews() {
        View inflatedView = inflate(getContext(), R.layout.ev_station_photo_view, this);
        rootContainer = inflatedView.findViewById(R.id.root_container);

        photoViewPager = (WrapContentHeightViewPager) inflatedView.findViewById(R.id.station_photo_viewpager);
        stationPhotoDotLayout = (EvCoreViewPagerIndicator) inflatedView.findViewById(R.id.station_photo_dot_view);

        stationPhotoPagerAdapter = new EvCoreStationPhotoPagerAdapter(this);

        photoViewPager.setAdapter(stationPhotoPagerAdapter);
    }

    @Override
    public void onImageLoadFailed(EvChargeStationPhotoDetails evChargeStationPhotoDetails) {
        // The removal matches by reference, because the photo class inherits Object.equals. The
        // failing object must therefore be the same instance that is in the presenter's list.
        if (evChargeStationPhotoDetails != null && evChargeStationPresenter != null) {
            ArrayList<EvChargeStationPhotoDetails> evChargeStationPhotoDetailsList = evChargeStationPresenter.getEvChargeStationPhotoDetailList();
            if (evChargeStationPhotoDetailsList != null && !evChargeStationPhotoDetailsList.isEmpty()
                    && evChargeStationPhotoDetailsList.contains(evChargeStationPhotoDetails)) {
                evChargeStationPhotoDetailsList.remove(evChargeStationPhotoDetails);
                updateChargeStationPhotoView();
                // This check must come after the redraw, because updateChargeStationPhotoView
                // always makes the root visible again. For example, if the last of one photo
                // fails, the list becomes empty, the redraw shows the root, and this line then
                // hides it.
                if (evChargeStationPhotoDetailsList.isEmpty()) {
                    rootContainer.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * set EvChargeStationPhotoPresenter
     *
     * @param evChargeStationPresenter
     */
    public void setEvChargeStationPresenter(EvChargeStationPhotoPresenter evChargeStationPresenter) {
        this.evChargeStationPresenter = evChargeStationPresenter;
    }

    /**
     * update the charge station photo view based on presenter
     */
    public void updateChargeStationPhotoView() {
        // Does nothing until both a presenter and its list are set. An empty list still passes
        // this check and shows an empty pager.
        if (evChargeStationPresenter == null || evChargeStationPresenter.getEvChargeStationPhotoDetailList() == null)
            return;

        rootContainer.setVisibility(VISIBLE);
        stationPhotoPagerAdapter.updateStationImages(evChargeStationPresenter.getEvChargeStationPhotoDetailList());

        int imageCount = evChargeStationPresenter.getEvChargeStationPhotoDetailList().size();
        // Re-attaching the adapter after its images change makes the pager rebuild its pages. The
        // indicator is bound afterwards so it reads the new page count.
        photoViewPager.setAdapter(stationPhotoPagerAdapter);
        stationPhotoDotLayout.setViewPager(photoViewPager);
        // The dots appear only for two or more photos. For example, with two photos, one load
        // failure leaves one, and the dots hide.
        stationPhotoDotLayout.setVisibility(imageCount <= 1 ? GONE : VISIBLE);
    }

}
