/*
 * Displays a fixed tutorial about sharing to the car. Two text views are filled with HTML-rendered
 * strings, each built from a template plus three substituted parts, and a single button closes the
 * screen. The layout, the text ids and the strings come from com.ixtatia.mm.android.R, while the
 * button id comes from the imported R class.
 */
package com.ixtatia.mm.android.onboarding;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;
import com.ixtatia.mmchina.android.R;

public class ShareTutorialActivity extends BaseAuthenticatedActivity {
    @BindView(com.ixtatia.mm.android.R.id.share_address_share_icon_description)
    TextView text1;
    @BindView(com.ixtatia.mm.android.R.id.share_address_mercedes_icon_description)
    TextView text2;
    /**
     * This id comes from the com.ixtatia.mmchina.android R class, unlike the other two, so the
     * share_tutorial layout must contain it.
     */
    @BindView(R.id.got_it)
    View gotItButton;

    /**
     * Closes the screen with finish() and sets no result of its own.
     */
    private void onGotItClicked(View view) {
        finish();
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Sharing to Car Tutorial";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, so all three bound ids have to exist in
        // this inflated layout.
        setContentView(com.ixtatia.mm.android.R.layout.share_tutorial);
        ButterKnife.bind(this);
        gotItButton.setOnClickListener(this::onGotItClicked);
        // getFormattedString fills the template with the three parts, and Html.fromHtml turns any
        // markup in the combined string into styled text.
        text1.setText(Html.fromHtml(AppResources.getFormattedString(com.ixtatia.mm.android.R.string.ShareSheetTutorial_ShareIconDescription_Android,
                AppResources.getString(com.ixtatia.mm.android.R.string.ShareSheetTutorial_ShareIconDescription1_Android),
                AppResources.getString(com.ixtatia.mm.android.R.string.ShareSheetTutorial_ShareIconDescription2_Android),
                AppResources.getString(com.ixtatia.mm.android.R.string.ShareSheetTutorial_ShareIconDescription3_Android))));
        // Same three-part pattern as text1, using the MoreIcon strings.
        text2.setText(Html.fromHtml(AppResources.getFormattedString(com.ixtatia.mm.android.R.string.ShareSheetTutorial_MoreIconDescription_Android,
                AppResources.getString(com.ixtatia.mm.android.R.string.ShareSheetTutorial_MoreIconDescription1_Android),
                AppResources.getString(com.ixtatia.mm.android.R.string.ShareSheetTutorial_MoreIconDescription2_Android),
                AppResources.getString(com.ixtatia.mm.android.R.string.ShareSheetTutorial_MoreIconDescription3_Android))));
    }
}
