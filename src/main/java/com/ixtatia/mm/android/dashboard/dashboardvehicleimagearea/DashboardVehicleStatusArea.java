/*
 * A horizontal RecyclerView of status items. setStatusItems hands the list to the inner adapter.
 * With one to three items, the adapter gives every item the same width and side margins and pads
 * the list so the row is centered. With more items, it falls back to the default padding. Sizes
 * are cached per item count and measured again only when the count changes. initView sets the
 * layout manager, the adapter and the default padding from the constructor.
 */
package com.ixtatia.mm.android.dashboard.dashboardvehicleimagearea;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.BaseRecyclerListAdapter;
import com.ixtatia.mm.android.status.DashboardItemViewHolder;
import com.ixtatia.mm.android.status.statusitems.StatusItem;
import com.ixtatia.mm.android.util.RotateAnimationProvider;

import java.util.List;

public class DashboardVehicleStatusArea extends RecyclerView {
    private Activity activity;
    private DashboardStatusScrollerAdapter statusAdapter;

    class DashboardLayoutManager extends LinearLayoutManager {

        /**
         * Built in initView after the constructor has set activity, which serves as the context
         * here.
         */
        DashboardLayoutManager() {
            super(activity, HORIZONTAL, false);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return true;
        }
    }

    class DashboardStatusScrollerAdapter extends BaseRecyclerListAdapter {

        private float containerWidth;
        private int containerPaddingBottom;
        private final int marginMedium;
        private final int containerPadding;
        /**
         * -1 matches no real count, so the first holder ever built always measures.
         */
        private int lastItemCount = -1;
        private float measuredItemWidth = -1;
        private int itemHorizontalMargin;
        private RotateAnimationProvider rotateAnimationProvider;

        DashboardStatusScrollerAdapter() {
            super();
            // Stable ids come from getItemId, which uses one id per StatusItem class.
            setHasStableIds(true);
            marginMedium = (getResources().getDimensionPixelSize(R.dimen.margin_m));
            containerPadding = (getResources().getDimensionPixelSize(R.dimen.dashboard_status_item_container_relative_padding));
            rotateAnimationProvider = new RotateAnimationProvider();

            this.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();

                    int itemCount = getItemCount();
                    // The data observer turns the scrollbar on only for more than three items, the
                    // count above which items are no longer centered.
                    setHorizontalScrollBarEnabled(itemCount > 3);
                }
            });
        }

        public DashboardItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_item, parent, false);

            int itemCount = getItemCount();
            // Sizes are measured once per item count. The first holder created after the count
            // changes remeasures, and later holders reuse the cached values.
            if (lastItemCount != itemCount) {
                lastItemCount = itemCount;
                containerWidth = getWidth();
                containerPaddingBottom = getPaddingBottom();

                if (lastItemCount >= 1 && lastItemCount <= 3) {
                    // A measure spec of 0 means UNSPECIFIED, so this yields the item's natural
                    // width.
                    view.measure(0, 0);

                    measuredItemWidth = view.getMeasuredWidth();
                    // Each item gets a third of the width left after containerPadding, and the
                    // spare space splits into two equal side margins. Example: container 1080,
                    // padding 60, item 200 gives (1080-60)/3 = 340, then (340-200)/2 = 70 px per
                    // side.
                    itemHorizontalMargin = (int) ((((containerWidth - containerPadding) / 3f) - measuredItemWidth) / 2);
                }
            }

            // Only one to three items get the fixed width and margins; with more items, the
            // layout's own params are kept.
            if (getItemCount() >= 1 && getItemCount() <= 3) {
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) measuredItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(itemHorizontalMargin, marginMedium, itemHorizontalMargin, marginMedium);
                view.setLayoutParams(params);
            }

            return new DashboardItemViewHolder(view, rotateAnimationProvider);
        }

        @Override
        protected void bindItem(ViewHolder holder, Object object) {
            bindItem(((DashboardItemViewHolder) holder), ((StatusItem) object));
        }

        public void updatePaddingForItems(DashboardItemViewHolder holder, int position, List payloads) {
            // The base binding runs first. The list padding is then recomputed on every bind,
            // since the item count may have changed.
            super.onBindViewHolder(holder, position, payloads);
            if (getItemCount() >= 1 && getItemCount() <= 3) {
                // Center the items horizontally
                float itemsWidth = (getItemCount() * measuredItemWidth) + ((getItemCount() * 2) * itemHorizontalMargin);
                // With the example above and 3 items, the row is 3*200 + 6*70 = 1020 wide, so the
                // padding is (1080-1020)/2 = 30 per side. With one item the row is 340 wide and
                // the padding is 370.
                int padding = (int) ((containerWidth - itemsWidth) / 2f);
                // This replaces the relative padding from applyHorizontalPadding and keeps the
                // bottom padding cached at measurement.
                setPadding(padding, 0, padding, containerPaddingBottom);
            } else {
                applyHorizontalPadding();
            }
        }

        protected void bindItem(DashboardItemViewHolder holder, StatusItem item) {
            holder.bindItem(item, activity);
        }

        @Override
        public long getItemId(int position) {
            // The id is the hash of the item's class name, so items of the same class get equal
            // ids.
            return ((StatusItem) getItems().get(position)).getClass().getCanonicalName().hashCode();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the item count for one to three items and 0 beyond that. Because
            // RecyclerView reuses a holder only for the same type, holders sized for another count
            // are not reused.
            return getItemCount() > 3 ? 0 : getItemCount();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List payloads) {
            updatePaddingForItems((DashboardItemViewHolder) holder, position, payloads);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return buildViewHolder(parent, viewType);
        }
    }

    public DashboardVehicleStatusArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        initView();
    }

    /**
     * Applies the default horizontal padding to the list view.
     */
    private void applyHorizontalPadding() {
        // This is the same dimension the adapter subtracts as containerPadding when sizing items.
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.dashboard_status_item_container_relative_padding);
        setPaddingRelative(horizontalPadding, 0, horizontalPadding, getPaddingBottom());
    }

    private void initView() {
        // Turning off scrollbar fading keeps the scrollbar on screen whenever the adapter enables
        // it.
        setScrollbarFadingEnabled(false);
        setLayoutManager(new DashboardLayoutManager());
        statusAdapter = new DashboardStatusScrollerAdapter();
        setAdapter(statusAdapter);

        // The default padding is in place before anything binds; binding one to three items
        // replaces it with centering padding.
        applyHorizontalPadding();
    }

    public void setStatusItems(List<StatusItem> list) {
        statusAdapter.setItems(list);
    }
}
