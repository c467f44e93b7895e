/*
 * A LinearLayout that inflates the user-rating layout into itself and, on each
 * updateUserRatingViewData call, copies the presenter's rating, comment text and flags onto its
 * child views. setUserRatingPresenter must be called first; until then an update does nothing, and
 * the view keeps no rating data of its own between updates.
 */
package com.ixtatia.mbevcorekit.userrating.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixtatia.mbevcorekit.R;
import com.ixtatia.mbevcorekit.userrating.presenter.EvCoreUserRatingPresenter;
import com.ixtatia.mbevcorekit.util.StringsUtil;

public class EvCoreUserRatingView extends LinearLayout {
    public static final String TAG = "EvCoreUserRatingView";
    private EvCoreUserRatingPresenter userRatingPresenter;

    private TextView totalCommentsCountView;
    private RatingBar rateView;
    private ImageView userRatingArrowView;
    private View recommendationViewContainer;

    public EvCoreUserRatingView(Context context) {
        super(context);
        initViews();
    }

    public EvCoreUserRatingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public EvCoreUserRatingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated children directly to this layout, so the
        // returned view is this layout and the lookups below search its own children.
        View inflate = inflate(getContext(), R.layout.ev_user_rating_layout, this);
        rateView = inflate.findViewById(R.id.rate_view);
        totalCommentsCountView = inflate.findViewById(R.id.rating_count_view);
        userRatingArrowView = inflate.findViewById(R.id.user_rating_comment_arrow_image);
        recommendationViewContainer = inflate.findViewById(R.id.mercedes_recommendation_container);
    }

    /**
     * Only stores the reference; nothing is redrawn until updateUserRatingViewData runs.
     */
    public void setUserRatingPresenter(EvCoreUserRatingPresenter userRatingPresenter) {
        this.userRatingPresenter = userRatingPresenter;
    }

    public void updateUserRatingViewData() {
        if (userRatingPresenter == null) {
            return;
        }

        // The value arrives already halved by the presenter, so 8 shows as 4 on the bar; a rating
        // of exactly 0 takes the first branch and -1 takes the second.
        final float customerRating = userRatingPresenter.getCustomerRating();
        // A negative rating means there is no feedback. In that case the bar is cleared.
        if (customerRating >= 0) {
            if (rateView != null) {
                rateView.setRating(customerRating);
            }
        } else if (rateView != null) {
            rateView.setRating(0);
        }

        // Null comes back when there is no feedback, no resources or a negative count, and each of
        // these is shown as empty text.
        final String totalNumberOfComments = userRatingPresenter.getTotalNumberOfComments(getResources());
        if (totalCommentsCountView != null) {
            // Null or empty text clears the previous count text.
            if (!StringsUtil.isNullOrEmpty(totalNumberOfComments)) {
                totalCommentsCountView.setText(totalNumberOfComments);
            } else {
                totalCommentsCountView.setText("");
            }
        }

        // Visibility is set both ways on every update, so a view reused for another station does
        // not keep the earlier station's state.
        recommendationViewContainer.setVisibility(userRatingPresenter.isMercedesRecommendedStation() ? VISIBLE : GONE);

        // Hide it in case of there is no valid user comment.
        userRatingArrowView.setVisibility(userRatingPresenter.isUserCommentsPresent() ? VISIBLE : GONE);
    }
}
