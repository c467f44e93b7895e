/*
 * Builds a horizontal row of timeline items, one per production stage page, and rebuilds it from
 * scratch on each call to populatePhases. Finished stages show a check icon instead of a number.
 * Every other stage shows its 1-based position, and open stages also get a gray marker. The
 * selected position is drawn in yellow. The only constructor takes an AttributeSet, so the view is
 * meant to be created from layout XML.
 */
package com.ixtatia.mm.android.productiontracker;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.productiontracker.model.ProductionStagePage;
import com.ixtatia.mm.android.productiontracker.model.ProductionState;

import java.util.List;

public class ProductionPhaseView extends LinearLayout {

  public ProductionPhaseView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    initOrientation();
  }

  private void initOrientation() {
    setOrientation(HORIZONTAL);
  }

  private void highlightOpenMarker(final ProductionStagePage productionStagePage, final View view) {
    // Only the OPEN status changes the marker; a null or any other status keeps the layout's
    // default background.
    if (productionStagePage.getProductionState().getStatus() != null) {
      if (productionStagePage.getProductionState().getStatus() == ProductionState.Status.OPEN) {
        final View openMarker = view.findViewById(R.id.production_phase_item_marker);
        openMarker.setBackgroundResource(R.color.secondaryGray50);
      }
    }
  }

  private void setNumberLabel(@Nullable final String numberLabel, final boolean shouldHighlight, final View view) {
    final TextView numberLabelTextView = (TextView) view.findViewById(R.id.production_phase_item_number);

    if (numberLabel == null) {
      // Finished phases pass null, so they get a blank space where the number would be.
      numberLabelTextView.setText(" ");
    } else {
      numberLabelTextView.setText(numberLabel);
    }
    // No reset is needed when not highlighted, because every item is freshly inflated in
    // populatePhases.
    if (shouldHighlight) {
      numberLabelTextView.setTextColor(getResources().getColor(R.color.mainYellow));
    }
  }

  private void setReadyIcon(final boolean shouldHighlight, final View view) {
    final ImageView readyIcon = (ImageView) view.findViewById(R.id.production_phase_item_ready);
    readyIcon.setVisibility(View.VISIBLE);
    if (shouldHighlight) {
      readyIcon.setImageResource(R.drawable.icon_check_timeline_yellow);
    }
  }

  /**
   * selectedPhase is 1-based, the same as phaseNumber; with three pages and selectedPhase 2, only
   * the second item is highlighted, while 0 or 4 highlights none.
   */
  public void populatePhases(final int selectedPhase, final List<ProductionStagePage> productionStagePages) {
    removeAllViews();

    int phaseNumber = 1;
    for (final ProductionStagePage productionStagePage : productionStagePages) {
      // Inflating with this as the root attaches the item and returns the root, so the new item is
      // read back as the last child.
      inflate(getContext(), R.layout.view_production_phase_item, this);
      final View productionPhaseItemView = getChildAt(getChildCount() - 1);
      final boolean shouldHighlight = selectedPhase == phaseNumber;
      if (productionStagePage.getProductionState().getStatus() == ProductionState.Status.FINISHED) {
        setNumberLabel(null, false, productionPhaseItemView);
        setReadyIcon(shouldHighlight, productionPhaseItemView);
      } else {
        // phaseNumber counts finished pages too, so if the first stage is finished, the next one
        // is still labelled "2".
        setNumberLabel(phaseNumber + "", shouldHighlight, productionPhaseItemView);
        highlightOpenMarker(productionStagePage, productionPhaseItemView);
      }
      ++phaseNumber;
    }
  }
}
