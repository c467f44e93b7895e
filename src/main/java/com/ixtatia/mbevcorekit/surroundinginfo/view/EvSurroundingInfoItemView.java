/*
 * Inflates a row holding one image and one title, keeps a model handed in through
 * setSurroundingInfoDetail, and copies that model's drawable and title into the two child views
 * only when updateViewData is called. Setting the model does not refresh anything, so callers set
 * it first and then call updateViewData.
 */
package com.ixtatia.mbevcorekit.surroundinginfo.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.surroundinginfo.model.EvSurroundingInfoModel;

public class EvSurroundingInfoItemView extends LinearLayout {
   private static final String TAG = EvSurroundingInfoItemView.class.getSimpleName();

   private ImageView surroundingInfoImage;
   private TextView surroundingInfoTitle;

   private EvSurroundingInfoModel surroundingInfoModel;

   public EvSurroundingInfoItemView(Context context) {
      super(context);
      initViews();
   }

   public EvSurroundingInfoItemView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
      initViews();
   }

   public EvSurroundingInfoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      initViews();

   }

   private void initViews() {
      // Passing this as the root attaches the layout's children to this LinearLayout, so the
      // lookups below search this view's own subtree.
      View parentView = inflate(getContext(), R.layout.ev_surrounding_info_item_view, this);
      surroundingInfoImage = (ImageView) parentView.findViewById(R.id.surrounding_info_image_view);
      surroundingInfoTitle = (TextView) parentView.findViewById(R.id.surrounding_info_title);
   }


   public void setSurroundingInfoDetail(EvSurroundingInfoModel surroundingInfoModel) {
      this.surroundingInfoModel = surroundingInfoModel;
   }

   public void updateViewData() {
      // When the check fails nothing is cleared, so a row given a null model keeps the image and
      // title it showed before.
      if (surroundingInfoModel != null && surroundingInfoModel.getSurroundingInfo() != null && surroundingInfoImage != null && surroundingInfoTitle != null) {
         surroundingInfoImage.setImageResource(surroundingInfoModel.getSurroundingInfoDrawable());
         surroundingInfoTitle.setText(surroundingInfoModel.getSurroundingInfoTitle());
      }
   }
}
