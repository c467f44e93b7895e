/*
 * Compound view that inflates the estimated-cost layout into itself and acts as the presenter's
 * listener. Updating the list makes the title, list and divider visible, and hiding affects all
 * three together.
 */
package com.ixtatia.mbevcorekit.estimatedcost;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.view.OscarTextView;
import com.ixtatia.mbevcorekit.view.SmoothScrollLinearLayoutManager;

import java.util.List;

/**
 * The type Estimated cost view.
 */
public class EstimatedCostView extends LinearLayout implements IEvCoreEstimatedCostListener {

  private View divider;
  private RecyclerView detail;
  private OscarTextView title;

  public EstimatedCostView(Context context) {
    super(context);
    initView();
  }

  public EstimatedCostView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public EstimatedCostView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  /**
   * Each constructor calls this, so any existing children are removed before inflating; the
   * inflated layout is attached to this view.
   */
  private void initView() {
    if (getRootView() != null) {
      this.removeAllViewsInLayout();
    }
    final View estimatedCostView = inflate(getContext(), R.layout.estimated_cost_layout, this);
    detail = estimatedCostView.findViewById(R.id.lv_estimated_cost_details);
    title = estimatedCostView.findViewById(R.id.txv_estimated_cost_title);
    divider = estimatedCostView.findViewById(R.id.ev_estimated_cost_divider);
    // The list stays empty unless a layout manager is set before an adapter is assigned.
    detail.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
  }

  @Override
  public void hideEstimatedCost() {
    title.setVisibility(View.GONE);
    detail.setVisibility(View.GONE);
    divider.setVisibility(View.GONE);
  }

  @Override
  public void showEstimatedCost() {
    title.setVisibility(View.VISIBLE);
    detail.setVisibility(View.VISIBLE);
    divider.setVisibility(View.VISIBLE);
  }

  @Override
  public void updateEstimatedCost(List<EstimatedCostTypePrice> costList) {
    // Each update builds a new adapter, which replaces the previous rows instead of appending to
    // them.
    final EstimtedCostAdapter adapter = new EstimtedCostAdapter(getContext(), costList);
    detail.setAdapter(adapter);
    showEstimatedCost();
  }

  @Override
  public void updateEstimatedCostTitle(String maxSoc) {
    // The string resource must contain a format placeholder, which receives the max state of
    // charge text.
    title.setText(String.format(getResources().getString(R.string.Ev_Emsp_Estimated_Cost), maxSoc));
  }

}
