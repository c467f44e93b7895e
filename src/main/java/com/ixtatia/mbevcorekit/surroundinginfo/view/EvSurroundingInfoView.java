/*
 * Shows up to four surrounding-info rows built from a presenter's list of keys. After
 * setSurroundingInfoPresenter, each call to updateSurroundingInfoUiData picks how many rows to
 * fill from the list size, asks the presenter for one model per key, pushes each model into its
 * row and then sets the rows' visibility. Rows past the list size get a null model and become
 * INVISIBLE, which keeps their layout space. Nothing happens while no presenter is set or its list
 * is null or empty.
 */
package com.ixtatia.mbevcorekit.surroundinginfo.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.surroundinginfo.presenter.EvSurroundingInfoPresenter;

import java.util.ArrayList;

public class EvSurroundingInfoView extends LinearLayout {
   private static final String TAG = EvSurroundingInfoView.class.getSimpleName();

   /**
    * Fixed slots bound to four item ids in the inflated layout; the class never adds or removes
    * rows, so at most four entries are ever shown.
    */
   private EvSurroundingInfoItemView surroundingInfoItemView1;
   private EvSurroundingInfoItemView surroundingInfoItemView2;
   private EvSurroundingInfoItemView surroundingInfoItemView3;
   private EvSurroundingInfoItemView surroundingInfoItemView4;

   private EvSurroundingInfoPresenter surroundingInfoPresenter;

   public EvSurroundingInfoView(Context context) {
      super(context);
      initViews();
   }

   public EvSurroundingInfoView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      initViews();
   }


   public EvSurroundingInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      initViews();
   }


   private void initViews() {
      View parentView = inflate(getContext(), R.layout.ev_surrounding_info_view, this);
      surroundingInfoItemView1 = (EvSurroundingInfoItemView) parentView.findViewById(R.id.surrounding_info_item1);
      surroundingInfoItemView2 = (EvSurroundingInfoItemView) parentView.findViewById(R.id.surrounding_info_item2);
      surroundingInfoItemView3 = (EvSurroundingInfoItemView) parentView.findViewById(R.id.surrounding_info_item3);
      surroundingInfoItemView4 = (EvSurroundingInfoItemView) parentView.findViewById(R.id.surrounding_info_item4);
   }


   /**
    * Row 1 is forced VISIBLE; the arguments are View visibility constants for rows 2 to 4, chosen
    * by updateSurroundingInfoUiData to match the rows that received data.
    */
   private void updateVisibilityForSurroundingItems(int item2, int item3, int item4) {
      surroundingInfoItemView1.setVisibility(View.VISIBLE);
      surroundingInfoItemView2.setVisibility(item2);
      surroundingInfoItemView3.setVisibility(item3);
      surroundingInfoItemView4.setVisibility(item4);
   }

   /**
    * A row gets a model only when its flag is set and the list is long enough; otherwise it is
    * given null. Example: a list of two keys with flags (true, false, false) gives rows 1 and 2
    * the models for keys 0 and 1, and rows 3 and 4 get null.
    */
   private void updateDetailForSurroundingView(boolean item2, boolean item3, boolean item4) {

      if (surroundingInfoPresenter != null && surroundingInfoPresenter.isSurroundingInfoPresent()) {
         ArrayList<String> surroundingList = surroundingInfoPresenter.getSurroundingList();
         // The list is fetched again here, so if it is now null or empty no models are assigned,
         // yet the rows below still refresh with whatever they held.
         if (surroundingList != null && surroundingList.size() > 0) {
            surroundingInfoItemView1.setSurroundingInfoDetail(surroundingInfoPresenter.getSurroundingInfoDetails(surroundingList.get(0)));
            surroundingInfoItemView2.setSurroundingInfoDetail(item2 && surroundingList.size() >= 2 ? surroundingInfoPresenter.getSurroundingInfoDetails(surroundingList.get(1)) : null);
            surroundingInfoItemView3.setSurroundingInfoDetail(item3 && surroundingList.size() >= 3 ? surroundingInfoPresenter.getSurroundingInfoDetails(surroundingList.get(2)) : null);
            surroundingInfoItemView4.setSurroundingInfoDetail(item4 && surroundingList.size() >= 4 ? surroundingInfoPresenter.getSurroundingInfoDetails(surroundingList.get(3)) : null);
         }

         // All four rows refresh even when they are about to be hidden; a row holding null skips
         // its refresh and keeps old content, which is why the caller also hides it.
         surroundingInfoItemView1.updateViewData();
         surroundingInfoItemView2.updateViewData();
         surroundingInfoItemView3.updateViewData();
         surroundingInfoItemView4.updateViewData();
      }
   }

   public void setSurroundingInfoPresenter(EvSurroundingInfoPresenter surroundingInfoPresenter) {
      this.surroundingInfoPresenter = surroundingInfoPresenter;

   }


   public void updateSurroundingInfoUiData() {

      if (surroundingInfoPresenter != null && surroundingInfoPresenter.getSurroundingList() != null && !surroundingInfoPresenter.getSurroundingList().isEmpty()) {
         // Maps the entry count to rows: 1, 2 or 3 entries fill that many rows and hide the rest,
         // while any count of 4 or more fills all four and ignores entries after the fourth.
         switch (surroundingInfoPresenter.getSurroundingList().size()) {

            case 1:
               updateDetailForSurroundingView(false, false, false);
               // Details are set before visibility changes, so a row is filled before it is shown.
               updateVisibilityForSurroundingItems(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
               break;
            case 2:
               updateDetailForSurroundingView(true, false, false);
               updateVisibilityForSurroundingItems(View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
               break;

            case 3:
               updateDetailForSurroundingView(true, true, false);
               updateVisibilityForSurroundingItems(View.VISIBLE, View.VISIBLE, View.INVISIBLE);
               break;
            default:
               updateDetailForSurroundingView(true, true, true);
               updateVisibilityForSurroundingItems(View.VISIBLE, View.VISIBLE, View.VISIBLE);
               break;
         }
      }
   }
}
