/*
 * A search-box strip for the location map that inflates its own layout, gets analytics and
 * preferences injected, and passes taps on its text and clear icon to a listener set through
 * setPresenter. Every text change goes through CustomTextWatcher into updateClearIcon, which
 * switches between the clear icon and the moovel icon based on whether the text is empty and on
 * the moovelIconEnabled flag. setContent is the outside entry point: it sets visibility, the flag
 * and the text, then reports the text view's bottom edge to the listener.
 */
package com.ixtatia.mm.android.location.locationmap;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.location.locationmap.presenter.ILocationMapSearchBoxListener;
import com.ixtatia.mm.android.settings.AppPreferences;

import javax.inject.Inject;

public class LocationMapSearchBox extends LinearLayout {
    @Inject
    OmnitureAnalytics omnitureAnalytics;

    @Inject
    AppPreferences appPreferences;

    @BindView(R.id.location_searchbox_textview)
    TextView textView;

    @BindView(R.id.location_searchbox_moovel_icon)
    ImageView moovelIcon;

    @BindView(R.id.location_searchbox_clear_icon)
    ImageView clearIcon;

    private boolean moovelIconEnabled;

    private ILocationMapSearchBoxListener presenter;

    public LocationMapSearchBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflation must come before ButterKnife.bind, which looks the child views up by id, and
     * injection must come before the listeners are attached because both click handlers use
     * omnitureAnalytics.
     */
    private void initView() {
        inflate(getContext(), R.layout.location_map_searchbox, this);
        ButterKnife.bind(this);
        OscarApplication.getInstance().getLocationComponent().inject(this);

        textView.setOnClickListener(this::onSendClicked);
        textView.addTextChangedListener(new CustomTextWatcher());

        clearIcon.setOnClickListener(this::onClearClicked);
    }

    /**
     * Setting empty text fires the watcher, so updateClearIcon("") hides the clear icon before the
     * listener is told through onSearchFocused.
     */
    private void onClearClicked(View v) {
        omnitureAnalytics.trackSimpleAction("Route found info view clicked");
        textView.setText("");
        if (presenter != null) {
            presenter.onSearchFocused();
        }
    }

    /**
     * When the text is empty, the clear icon is hidden and the moovel icon is shown only if the
     * flag is set. When there is text, the clear icon is shown and the moovel icon is hidden only
     * if the flag is set; otherwise the moovel icon keeps its current visibility.
     */
    private void updateClearIcon(String inputText) {
        if (inputText.length() < 1) {
            clearIcon.setVisibility(GONE);
            if (moovelIconEnabled) {
                moovelIcon.setVisibility(VISIBLE);
            } else {
                moovelIcon.setVisibility(GONE);
            }
        } else {
            clearIcon.setVisibility(VISIBLE);
            if (moovelIconEnabled) {
                moovelIcon.setVisibility(GONE);
            }
        }
    }

    class CustomTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateClearIcon(s.toString());
        }
    }

    /**
     * A tap on the text reaches onSearchCleared, which in LocationMapView opens address selection.
     */
    private void onSendClicked(View v) {
        omnitureAnalytics.trackSimpleAction("Send Address Button Clicked");
        if (presenter != null) {
            presenter.onSearchCleared();
        }
    }

    /**
     * The flag is set before setText so that the watcher-driven updateClearIcon uses the new flag.
     * The listener gets height plus y truncated to int: a height of 48 at y 16.5 gives 64.
     */
    public void setContent(boolean isVisible, boolean moovelIsVisible, String searchBoxText) {
        setVisibility(isVisible ? VISIBLE : GONE);
        textView.setVisibility(isVisible ? VISIBLE : GONE);
        moovelIcon.setVisibility(moovelIsVisible ? VISIBLE : GONE);
        moovelIconEnabled = moovelIsVisible;

        textView.setText(searchBoxText);

        if(presenter != null) {
            presenter.onSearchSelected((int) (textView.getHeight() + textView.getY()), getPaddingBottom());
        }
    }

    /**
     * Only stores the flag; the icons do not change until the next text change.
     */
    public void setMoovelIconEnabled(boolean moovelIconEnabled) {
        this.moovelIconEnabled = moovelIconEnabled;
    }

    public void setPresenter(ILocationMapSearchBoxListener presenter) {
        this.presenter = presenter;
    }
}
