/*
 * List item that inflates the touch layout and shows a decoration icon chosen by an integer layout
 * attribute. The base constructor first runs initView, which inflates and binds the views. After
 * that, this constructor's applyAttributes reads the attribute, maps it through TYPE.fromCode and
 * sets the matching drawable, so decorationIcon is already bound when it is used.
 */
package com.ixtatia.mm.android.view.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.R;

/**
 * List item with a decoration icon chosen by its TYPE attribute.
 */
public final class OscarTouchListItem extends OscarListItem {

    private static final int[]   touchStyleable = R.styleable.OscarTouchListItem;
    @BindView(R.id.decoration_icon)
    ImageView decorationIcon;

    public OscarTouchListItem(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        applyAttributes(context, attributeSet);
    }

    private void applyAttributes(final Context context, final AttributeSet attributeSet) {
        final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, touchStyleable, 0, 0);

        // Index 1 of the OscarTouchListItem styleable holds the icon code; when the attribute is
        // absent, the ARROW code 0 is used.
        int position = 1;
        final TYPE decorationIconType = TYPE.fromCode(typedArray.getInt(position, TYPE.ARROW.code));
        typedArray.recycle();

        Drawable icon = null;

        switch (decorationIconType) {
            case ARROW:
                icon = getResources().getDrawable(R.drawable.icon_list_arrow_right);
                break;

            case LINK:
                icon = getResources().getDrawable(R.drawable.icon_external_link);
                break;

            case PHONE:
                icon = getResources().getDrawable(R.drawable.icon_concierge);
                break;

            // NONE leaves icon null, so setImageDrawable clears any image.
            case NONE:
            default:
                // do nothing
                break;
        }

        decorationIcon.setImageDrawable(icon);
    }

    @Override
    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.touch_list_item, this);
        ButterKnife.bind(this);
    }

    enum TYPE {
        ARROW(0),
        LINK(1),
        PHONE(2),
        NONE(3);

        int code;

        TYPE(final int code) {
            this.code = code;
        }

        /**
         * Linear scan over the four codes; an unmatched code such as 7 falls back to ARROW rather
         * than NONE, so an out-of-range value still shows the arrow.
         */
        static TYPE fromCode(int code) {
            for (TYPE type : TYPE.values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return ARROW;
        }
    }
}
