/*
 * Shows a banner by swapping in one of three inflated layouts (top horizontal, top vertical or
 * bottom), chosen by a Representation read from XML attribute 0 or set in code, and then fills the
 * bound views with text. setRepresentationType hides the current banner, clears the children,
 * inflates the matching layout and rebinds only that layout's view fields, so it must run before
 * any show call. Top styles use warning or info colours and icons and can slide up and hide
 * through a lazily created animator. ViewModel carries a representation, texts and an animation
 * flag through a Parcel.
 */
package com.ixtatia.mm.android.view.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.location.util.MoveUpAndHideAnimator;

/**
 * Extend LinearLayout to show an OSCAR banner.
 *
 * Several styles of banners are implemented. The representation is read from the first attribute of the
 * InfoBanner styleable; use the corresponding methods to fill the banner with text.
 *
 * Sample usages from Java code:
 *      infoBanner.showTextResource(message, animated);
 *      infoBanner.setAnimationTiming(duration, delay);
 *      infoBanner.setRepresentationType(Representation.INFOTOPVERTICAL);
 *      infoBanner.setRepresentationType(Representation.WARNINGTOPVERTICAL);
 */
public class InfoBanner extends LinearLayout {

    /**
     * Parcelable snapshot of what showViewModel needs; the Parcel constructor and writeToParcel
     * must keep the same field order: code int, message, detail, animated int.
     */
    public static class ViewModel implements Parcelable {
        Representation representation;
        String          message;
        String          detail;
        boolean         animated;

        ViewModel(Parcel p) {
            // An unknown stored code does not fail: fromCode maps it to INFOTOPVERTICAL.
            this.representation = Representation.fromCode(p.readInt());
            this.message = p.readString();
            this.detail = p.readString();
            // Any positive int reads as true; writeToParcel only ever writes 1 or 0.
            this.animated = p.readInt()>0;
        }

        public ViewModel(Representation representation, String message, String detail, boolean animated) {
            this.representation = representation;
            this.message = message;
            this.detail = detail;
            this.animated = animated;
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel p, int i) {
            // The representation is dereferenced here, so a ViewModel must hold a non-null
            // representation to be parcelled.
            p.writeInt(this.representation.code);
            p.writeString(message);
            p.writeString(detail);
            p.writeInt(animated ? 1 : 0);
        }

        /**
         * Both callbacks delegate to helper methods that call the Parcel constructor or allocate
         * an empty array of the requested size.
         */
        public static final Creator<ViewModel> CREATOR = new Creator<ViewModel>() {
            @Override
            public ViewModel createFromParcel(Parcel parcel) {
                return newViewModel(parcel);
            }

            @Override
            public ViewModel[] newArray(int i) {
                return newViewModelArray(i);
            }

            public ViewModel newViewModel(Parcel parcel) {
                return new ViewModel(parcel);
            }

            public ViewModel[] newViewModelArray(int i){
                return new ViewModel[i];
            }

        };

    }

    /**
     * Enumeration on which types of banner representation are available inside the InfoBanner
     */
    public enum Representation {
        INFOTOPVERTICAL(0),
        WARNINGTOPVERTICAL(1),
        INFOTOPHORIZONTAL(2),
        WARNINGTOPHORIZONTAL(3),
        WARNINGBOTTOM(4),
        ;

        /**
         * Integer stored in parcels and matched against the styleable attribute value.
         */
        int code;

        Representation(int code) {this.code = code;}

        /**
         * Linear search over all values; a code with no match, for example 7, returns
         * INFOTOPVERTICAL instead of null.
         */
        static Representation fromCode(int code) {
            for (Representation r : Representation.values()) {
                if (r.code == code) {
                    return r;
                }
            }
            return INFOTOPVERTICAL;
        }

    }

    protected LinearLayout topLayout;
    protected ImageView topIcon;
    protected TextView topTitle;

    protected LinearLayout bottomLayout;
    protected TextView bottomTitle;
    protected TextView bottomMessage;

    /**
     * Defaults handed to slideUpAndHide for top banners; setAnimationTiming replaces both.
     */
    protected long animationDuration = 500l;
    protected long animationDelay = 1000l;

    private static final int[] styleableAttrs = R.styleable.InfoBanner;
    private MoveUpAndHideAnimator animator;
    private Representation         representation = Representation.INFOTOPVERTICAL;

    public InfoBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reading the attributes also inflates and binds a layout, so the banner has content as
        // soon as the constructor returns.
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleableAttrs, 0, 0);

        // Index 0 of the InfoBanner styleable with default 0, so a missing attribute gives
        // INFOTOPVERTICAL.
        this.representation = Representation.fromCode(a.getInt(0, 0));

        // The TypedArray goes back to the pool here and must not be read afterwards; the value is
        // already copied into the field.
        a.recycle();

        setRepresentationType(this.representation);
    }

    /**
     * Only WARNINGBOTTOM displays the message argument; the top styles show just the title. The
     * animator is created on first use and reused for later calls.
     */
    private void showMessages(String title, String message, boolean animate) {
        if (animator == null) {
            animator = new MoveUpAndHideAnimator();
        }

        switch (this.representation) {
            case WARNINGTOPVERTICAL:
            case WARNINGTOPHORIZONTAL:
                showTopBanner(title, animate, true);
                break;

            case INFOTOPVERTICAL:
            case INFOTOPHORIZONTAL:
                showTopBanner(title, animate, false);
                break;

            case WARNINGBOTTOM:
                // The bottom banner is never animated, and a null title or message leaves whatever
                // text the view already had.
                bottomLayout.setVisibility(View.VISIBLE);
                if (title != null) {
                    bottomTitle.setText(title);
                }
                if (message != null) {
                    bottomMessage.setText(message);
                }
                break;

        }
    }

    private void showTopBanner(final String title, final boolean animate, boolean error) {
        // error selects the cherry background with the failure icon; otherwise mint with the
        // confirm icon.
        if (error) {
            topLayout.setBackgroundResource(R.color.cherry);
            topIcon.setImageResource(R.drawable.icon_form_failure);
        } else {
            topLayout.setBackgroundResource(R.color.mint);
            topIcon.setImageResource(R.drawable.icon_confirm);
        }
        topLayout.setVisibility(View.VISIBLE);
        if (title != null) {
            topTitle.setText(title);
        }
        // Without animation the top banner stays visible until hide or a representation change.
        if (animate) {
            animator.slideUpAndHide(topLayout, animationDuration, animationDelay);
        }
    }

    /**
     * Looks up ids in the layout just inflated by setRepresentationType, so it must run after
     * inflate. Fields of the other layout are left unchanged.
     */
    private void bindViews(){
        if (this.representation == Representation.WARNINGBOTTOM) {
            bottomLayout = findViewById(R.id.banner_view_bottom);
            bottomTitle = findViewById(R.id.banner_view_bottom_title);
            bottomMessage = findViewById(R.id.banner_view_bottom_message);
        } else {
            topLayout = findViewById(R.id.banner_view_top);
            topIcon = findViewById(R.id.banner_view_top_icon);
            topTitle = findViewById(R.id.banner_view_top_title);
        }
    }

    // Falls back to the top layout when no bottom layout is bound
    public void hide() {
        if (representation == Representation.WARNINGBOTTOM && bottomLayout != null) {
            bottomLayout.setVisibility(GONE);
        } else {
            if (topLayout != null) {
                topLayout.setVisibility(GONE);
            }
        }
    }

    public void showTextResources(int title, int message) {
        // Both strings are resolved, but the message only appears in WARNINGBOTTOM; this path
        // never animates.
        showMessages(getResources().getString(title), getResources().getString(message), false);
    }

    public void showTextResource(int title, boolean animate) {
        showMessages(getResources().getString(title), null, animate);
    }

    public void setAnimationTiming(long duration, long delay) {
        this.animationDuration = duration;
        this.animationDelay = delay;
    }

    public void showViewModel(ViewModel vm) {
        // A null model is ignored. The layout is switched first so that showText fills the newly
        // bound views, with vm.message shown as the title.
        if (vm != null) {
            this.setRepresentationType(vm.representation);
            this.showText(vm.message, vm.animated);
        }
    }

    public void showText(String message, boolean animate) {
        showMessages(message, null, animate);
    }

    public void setRepresentationType(Representation repr) {
        // hide runs before the field changes so it hides the old representation's layout; on the
        // first call from the constructor no layout is bound yet, so it does nothing.
        hide();

        this.representation = repr;
        // Clearing children keeps exactly one banner layout attached before the new one is
        // inflated.
        removeAllViews();
        switch (this.representation) {
            case INFOTOPHORIZONTAL:
            case WARNINGTOPHORIZONTAL:
                inflate(getContext(), R.layout.banner_view_top_horizontal, this);
                break;

            case WARNINGTOPVERTICAL:
            case INFOTOPVERTICAL:
                inflate(getContext(), R.layout.banner_view_top_vertical, this);
                break;

            case WARNINGBOTTOM:
                inflate(getContext(), R.layout.banner_view_bottom, this);
                break;
        }
        bindViews();
    }

}
