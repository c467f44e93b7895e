/*
 * Base LinearLayout for a map control that toggles point-of-interest marker layers. Subclasses
 * build their views in initLayout and draw state in updateToggleState. Setting a PoiPresenter
 * immediately asks it to refresh marker states, and each onPoiTypeEnabled callback is passed on to
 * updateToggleState.
 */
package com.ixtatia.mm.android.location.locationmap;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ixtatia.mm.android.location.locationmap.presenter.IPoiServiceListener;
import com.ixtatia.mm.android.location.locationmap.presenter.PoiPresenter;
import com.ixtatia.mm.android.location.marker.BaseMarker;

public abstract class AbstractBaseToggleLayer extends LinearLayout implements IPoiServiceListener {

  @Nullable
  protected PoiPresenter presenter;

  protected abstract void initLayout();

  protected abstract void updateToggleState(boolean enabled, BaseMarker.Type type);

  @VisibleForTesting
  public abstract boolean getToggleState();

  protected abstract void updateButtonState(boolean isSelected, ImageButton button,
                                            int defaultImageId, int disabledDefaultImageId);

  protected void setViewVisibility(View view, boolean isVisible) {
    final int visibility;
    if (isVisible) {
      visibility = VISIBLE;
    } else {
      // GONE, unlike INVISIBLE, also frees the view's layout space.
      visibility = GONE;
    }
    view.setVisibility(visibility);
  }

  public AbstractBaseToggleLayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    // initLayout runs before subclass field initializers, so implementations cannot rely on their
    // own fields being set yet.
    initLayout();
  }

  public void setPresenter(PoiPresenter presenter) {
    this.presenter = presenter;
    // A null presenter throws NullPointerException here.
    this.presenter.refreshMarkerStates();
  }

  @Override
  public void onPoiTypeEnabled(BaseMarker.Type type, boolean enabled) {
    updateToggleState(enabled, type);
  }

}
