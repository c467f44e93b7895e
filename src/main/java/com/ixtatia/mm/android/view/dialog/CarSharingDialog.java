/*
 * The dialog gets its dependencies from the application component, inflates the link-out layout
 * and binds its views, then picks its texts and styles its window. Installation of the car sharing
 * package decides the content: if it is present, the dialog dismisses itself as soon as it is
 * shown; if not, it switches to install copy. The open button records a link-out click through
 * DeviceHelper and dismisses, and the close button and a touch outside also dismiss. In onCreate,
 * injection and binding must come before setupContent, which uses deviceHelper and the bound
 * views.
 */
package com.ixtatia.mm.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.DeviceHelper;
import com.ixtatia.mm.android.view.buttons.OscarButton;
import com.ixtatia.mm.android.view.textviews.OscarTextView;

import javax.inject.Inject;

/**
 * Full-width dialog anchored to the bottom that offers the car sharing link-out for the package
 * "com.ixtatia.cs.android".
 */
public class CarSharingDialog extends Dialog {

    @BindView(R.id.linkout_title_dialog) OscarTextView linkoutTitleTextView;
    @BindView(R.id.linkout_subtitle_dialog) OscarTextView linkoutSubtitleTextView;
    @BindView(R.id.buttonOpenLinkout) OscarButton openLinkoutButton;
    @BindView(R.id.buttonCloseDialog) RelativeLayout closeButton;

    @Inject DeviceHelper deviceHelper;

    public CarSharingDialog(final Context context) {
        super(context);
    }

    private void setupContent() {
        // The close control is a RelativeLayout, so its listener is set by hand and not through
        // @OnClick.
        closeButton.setOnClickListener(this::onCloseClicked);

        // If the package is already installed, the dialog closes itself once shown (a dismiss
        // during onCreate is ignored); otherwise the texts switch to the install copy.
        if (deviceHelper.isPackageAvailable("com.ixtatia.cs.android", getContext())) {
            setOnShowListener(dialog -> dismiss());
        } else {
            openLinkoutButton.setText(R.string.Carsharing_Dialog_Install_Button_Android);
            linkoutTitleTextView.setText(R.string.Carsharing_Dialog_Install_Title);
            linkoutSubtitleTextView.setText(R.string.Carsharing_Dialog_Install_Subtitle);
        }
    }

    private void onCloseClicked(final View v) {
        dismiss();
    }

    /**
     * The current window attributes are copied so that only gravity and y change. With a null
     * background and zero dim, the layout's own background shows and the screen behind is not
     * darkened; the width matches the screen.
     */
    private void configureWindow() {
        // reposition the window
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(window.getAttributes());
        // offset from the top
        wlp.y = 0;
        window.setAttributes(wlp);

        getWindow().setBackgroundDrawable(null);
        getWindow().setDimAmount(0.0f);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setCanceledOnTouchOutside(true);
    }

    @Optional
    @OnClick(R.id.buttonOpenLinkout)
    public void carSharingButtonClicked() {
        deviceHelper.trackLinkoutClick("com.ixtatia.cs.android", getContext());
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // deviceHelper is null until this injection runs, so setupContent must not move above it.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        setContentView(R.layout.linkout_dialog);
        // Binding needs the content view set first, or the lookups find nothing.
        ButterKnife.bind(this);

        setupContent();
        configureWindow();
    }
}
