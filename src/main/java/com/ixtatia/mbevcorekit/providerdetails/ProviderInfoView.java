/*
 * Compound view for the provider section: a title, a divider and a RecyclerView of ProviderInfo
 * rows, inflated from R.layout.provider_info_layout. ProviderInfoPresenter calls
 * updateProviderInfo with the list it built, or hideProviderInfo when there is nothing to show.
 * Each update installs a new ProviderInfoAdapter and makes the section visible.
 */
package com.ixtatia.mbevcorekit.providerdetails;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.view.OscarTextView;
import com.ixtatia.mbevcorekit.view.SmoothScrollLinearLayoutManager;

import java.util.List;

public class ProviderInfoView extends LinearLayout implements IEvCoreProviderInfoListener {

    OscarTextView title;
    private View view;
    private RecyclerView detail;
    private View divider;

    public ProviderInfoView(Context context) {
        super(context);
        initView();
    }

    public ProviderInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProviderInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (getRootView() != null) {
            removeAllViewsInLayout();
        }
        view = inflate(getContext(), R.layout.provider_info_layout, this);

        detail = view.findViewById(R.id.lv_provider_info_details);
        title = view.findViewById(R.id.ev_provider_info_title);
        divider = view.findViewById(R.id.ev_provider_divider);
    }

    @Override
    public void hideProviderInfo() {
        title.setVisibility(View.GONE);
        detail.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }

    @Override
    public void showProviderInfo() {
        title.setVisibility(View.VISIBLE);
        detail.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateProviderInfo(List<ProviderInfo> contactDetailList) {

        // Dimensions come back as floats and are truncated to whole pixels.
        final int ITEM_HEIGHT = (int) getResources().getDimension(R.dimen.provider_contact_item_height);
        final int SPACING = (int) getResources().getDimension(R.dimen.spacing_between_Header_Info);

        ProviderInfoAdapter providerInfoAdapter = new ProviderInfoAdapter(getContext(), contactDetailList);
        // The list gets a fixed height of row count times item height, so every row shows without
        // the list scrolling. For example, 4 rows at 48 px give 192 px.
        final ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (providerInfoAdapter.getItemCount()) * ITEM_HEIGHT);
        // The cast holds because lp was built as LinearLayout.LayoutParams, and it is the same
        // object, so the margin lands on the params set below.
        LayoutParams layoutParams = (LayoutParams) lp;
        layoutParams.setMargins(0, SPACING, 0, 0);
        detail.setLayoutParams(lp);
        detail.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        detail.setAdapter(providerInfoAdapter);
        detail.setHasFixedSize(true);
        // Turning nested scrolling off keeps this fully expanded list out of a parent's nested
        // scroll.
        detail.setNestedScrollingEnabled(false);
        showProviderInfo();
    }
}
