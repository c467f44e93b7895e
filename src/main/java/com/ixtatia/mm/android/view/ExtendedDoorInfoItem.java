/*
 * Inflates a two-line title/content item and aligns both texts to one side, based on a styled
 * alignment attribute. Setup must run inflate, then bind, then apply alignment, because alignment
 * sets gravity on the bound TextViews.
 */
package com.ixtatia.mm.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.R;

public class ExtendedDoorInfoItem extends LinearLayout {

  @BindView(R.id.doorstatus_extended_info_content)
  TextView content;

  @BindView(R.id.doorstatus_extended_info_title)
  TextView title;

  private enum TextAlignment {
    LEFT(0), RIGHT(1);

    int value;

    TextAlignment(int rawValue) {
      this.value = rawValue;
    }

    /**
     * Returns null when no constant matches, for example rawValue 5.
     */
    static TextAlignment fromValue(int rawValue) {
      TextAlignment result = null;
      for (TextAlignment value : values()) {
        if (value.value == rawValue) {
          result = value;
        }
      }
      return result;
    }
  }

  public ExtendedDoorInfoItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public String getContent() {
    return content.getText().toString();
  }

  public String getTitle() {
    return title.getText().toString();
  }

  public void setContent(String content) {
    this.content.setText(content);
  }

  private void applyTextAlignment(Context context, AttributeSet attrs) {
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExtendedDoorInfoItem, 0, 0);

    // A missing attribute reads as 0 and maps to LEFT.
    int alignmentInt = ta.getInt(0, 0);
    TextAlignment alignment = TextAlignment.fromValue(alignmentInt);

    // Any value other than LEFT, including an unmatched value that gives null, takes the
    // end-aligned branch. In both branches the title sits at the bottom and the content at the
    // top.
    if (alignment == TextAlignment.LEFT) {
      content.setGravity(Gravity.START | Gravity.TOP);
      title.setGravity(Gravity.START | Gravity.BOTTOM);
    } else {
      content.setGravity(Gravity.END | Gravity.TOP);
      title.setGravity(Gravity.END | Gravity.BOTTOM);
    }

    ta.recycle();
  }

  private void initView(Context context, AttributeSet attrs) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Attaches the layout to this view, so the bind that follows can find both TextViews.
    inflater.inflate(R.layout.extended_doorinfo_item, this);

    ButterKnife.bind(this);

    applyTextAlignment(context, attrs);
  }

  public void setTitle(String title) {
    this.title.setText(title);
  }
}
