/*
 * Pages through a station's photos, one page per entry in a list the adapter owns. Each page is
 * inflated in instantiateItem, and initializeViewPagerItems starts its image load through
 * ImageUtils with the shared listener. destroyItem cancels any pending download for the same path
 * before removing the page. updateStationImages replaces the list contents without notifying the
 * pager, so refreshing pages is left to the caller.
 */
package com.ixtatia.mbevcorekit.stationphotos.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.stationphotos.model.EvChargeStationPhotoDetails;
import com.ixtatia.mbevcorekit.stationphotos.util.EvStationImageLoadListener;
import com.ixtatia.mbevcorekit.util.ImageUtils;
import com.ixtatia.mbevcorekit.util.StringsUtil;

import java.util.ArrayList;

public class EvCoreStationPhotoPagerAdapter extends PagerAdapter
{

    /**
     * The adapter copies into this list rather than keeping the caller's, so later changes to the
     * caller's list do not reach the pages.
     */
    private ArrayList<EvChargeStationPhotoDetails> chargeStationPhotoDetailsList = new ArrayList<>();
    /**
     * Passed unchanged to every loadChargeStationImage call.
     */
    private EvStationImageLoadListener imageLoadListener;

    public EvCoreStationPhotoPagerAdapter(EvStationImageLoadListener imageLoadListener)
    {
        this.imageLoadListener = imageLoadListener;
    }

    private void initializeViewPagerItems(@NonNull final ViewGroup container, final int position, final View itemView)
    {
        if (itemView == null)
        {
            return;
        }

        ImageView imageView = itemView.findViewById(R.id.photo);
        ProgressBar progressBar = itemView.findViewById(R.id.progress_bar);

        EvChargeStationPhotoDetails stationPhotoDetails = chargeStationPhotoDetailsList.get(position);
        // Prefer the thumbnail, fall back to the full image
        String photoPath = StringsUtil.isNullOrEmpty(stationPhotoDetails.getThumbnailUrl()) ? stationPhotoDetails.getImageUrl() :
                stationPhotoDetails.getThumbnailUrl();
        ImageUtils.getInstance(itemView.getContext()).loadChargeStationImage(photoPath, imageView, progressBar,
                imageLoadListener, stationPhotoDetails);
        // The page is attached here because instantiateItem inflated it without attaching it.
        container.addView(itemView);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        // instantiateItem returns the page view itself as the key, so identity is enough.
        return view == object;
    }

    @Override
    public int getCount()
    {
        return chargeStationPhotoDetailsList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        // After the list shrinks, for example from 5 to 2 entries, position 3 has no entry; the
        // download cancel is then skipped but the view is still removed.
        if (chargeStationPhotoDetailsList != null && chargeStationPhotoDetailsList.size() > position)
        {
            EvChargeStationPhotoDetails photoDetails = chargeStationPhotoDetailsList.get(position);

            // Uses the same thumbnail-first rule as initializeViewPagerItems so the cancel targets
            // the path that was loaded.
            String photoPath = StringsUtil.isNullOrEmpty(photoDetails.getThumbnailUrl()) ? photoDetails.getImageUrl() :
                    photoDetails.getThumbnailUrl();
            ImageView imageView = ((View) object).findViewById(R.id.photo);
            ImageUtils.getInstance(container.getContext()).cancelPotentialDownload(photoPath, imageView);
        }

        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position)
    {
        final View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.ev_station_photo_page, container, false);
        initializeViewPagerItems(container, position, itemView);
        return itemView;
    }

    public void updateStationImages(ArrayList<EvChargeStationPhotoDetails> chargeStationPhotoDetailsList)
    {
        // A null argument leaves the current photos in place; an empty list clears them.
        if (this.chargeStationPhotoDetailsList != null && chargeStationPhotoDetailsList != null)
        {
            this.chargeStationPhotoDetailsList.clear();
            this.chargeStationPhotoDetailsList.addAll(chargeStationPhotoDetailsList);
        }
    }
}
