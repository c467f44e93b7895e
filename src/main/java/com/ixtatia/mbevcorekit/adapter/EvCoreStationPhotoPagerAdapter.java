/*
 * Supplies a ViewPager with a fixed count of photo pages, each inflated from the same layout and
 * showing the same drawable whatever its position. instantiateItem inflates a page, attaches it to
 * the container and returns that view as the page key. destroyItem detaches the same object, and
 * isViewFromObject matches by identity because the key is the view itself.
 */
package com.ixtatia.mbevcorekit.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtatia.mbevcorekit.R;

public class EvCoreStationPhotoPagerAdapter extends PagerAdapter {
	/**
	 * The page count reported to the pager, so positions run from 0 to 3.
	 */
	private static final int NUM_PAGES = 4;
	private LayoutInflater inflater;
	/**
	 * Holds only the image view of the most recently built page, since each instantiateItem call
	 * overwrites it.
	 */
	private ImageView imageView;



	public EvCoreStationPhotoPagerAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return NUM_PAGES;
	}

	@Override
	public Object instantiateItem(final ViewGroup container, final int position) {

		// Passing false for attachToRoot returns the page unattached, so the single addView call
		// below is what attaches it.
		ViewGroup layout = (ViewGroup) inflater.inflate(
				R.layout.ev_station_photo_page, container,
				false);
		imageView = (ImageView) layout.findViewById(R.id.photo);
		imageView.setImageResource(R.drawable.img_charging_point_);
		imageView.setClipToOutline(true);
		container.addView(layout);
		return layout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
