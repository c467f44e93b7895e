/*
 * Shows a bottom-anchored dialog that lists title and description items, with a close button and
 * an optional portal button. The message list is kept at construction and read only when onCreate
 * builds the views. onCreate sets the content, injects the converter through the application
 * component, finds the views, configures the window, fills the messages and wires the buttons. The
 * injection must come before the messages are filled, because item padding uses the converter.
 */
package com.ixtatia.mm.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.util.DPtoPXConverter;
import com.ixtatia.mm.android.util.Strings;

import java.util.List;

import javax.inject.Inject;

public class OscarBanner extends Dialog {

    private List<OscarBannerMessageModel> messages;
    private LinearLayout messageContainer;
    private String portalMessage;
    private View.OnClickListener clickListener;
    private Button portalButton;

    @Inject
    DPtoPXConverter converter;

    public OscarBanner(Context context, List<OscarBannerMessageModel> messages) {
        super(context);
        this.messages = messages;
    }

    private void fillMessages() {
        // A null or empty list still shows one item inflated from the item layout, with that
        // layout's own texts.
        if (messages == null || messages.isEmpty()) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.service_not_activated_dialog_item, messageContainer, false);
            messageContainer.addView(v);
        } else {
            addMessageItems();
        }
    }

    private void dismissBanner(View v) {
        dismiss();
    }

    /**
     * Applies 16dp, converted to pixels, only when there is more than one message. For three
     * items: item 0 gets bottom padding, item 1 gets top and bottom padding, and item 2 gets top
     * padding.
     */
    private void applyItemPadding(View item, int pos) {
        int padding = converter.dpToPx(16.0F);
        if (messages.size() > 1) {
            if (pos == 0) {
                item.setPadding(0, 0, 0, padding);
            } else if (pos == messages.size() - 1) {
                item.setPadding(0, padding, 0, 0);
            } else {
                item.setPadding(0, padding, 0, padding);
            }
        }
    }

    private void setupPortalButton(String text, View.OnClickListener listener) {
        // Null or empty text returns early, leaving the button GONE as onCreate set it.
        if (Strings.isNullOrEmpty(text)) {
            return;
        }
        portalButton.setText(text);
        portalButton.setOnClickListener(listener);
        portalButton.setVisibility(View.VISIBLE);
    }

    private void addMessageItems() {
        for (int i = 0; i < messages.size(); i++) {
            OscarBannerMessageModel model = messages.get(i);
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.service_not_activated_dialog_item, messageContainer, false);
            TextView itemTitle = itemView.findViewById(R.id.dialog_title);
            itemTitle.setText(model.getTitle());
            // The title view collapses when the title is null or empty; the description is always
            // set.
            itemTitle.setVisibility(Strings.isNullOrEmpty(model.getTitle()) ? View.GONE : View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.dialog_description)).setText(model.getDescription());
            applyItemPadding(itemView, i);
            messageContainer.addView(itemView);
        }
    }

    private void configureWindow() {
        Window window = getWindow();
        // The dialog sits at the bottom with no y offset and fills the width at content height. It
        // has no background drawable and no dimming behind it, and a touch outside cancels it.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        params.y = 0;
        window.setAttributes(params);
        getWindow().setBackgroundDrawable(null);
        getWindow().setDimAmount(0.0f);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_not_activated_dialog);
        // Must precede fillMessages, since applyItemPadding calls converter.dpToPx.
        OscarApplication.getInstance().getOscarComponent().inject(this);
        portalButton = findViewById(R.id.buttonGoToPortal);
        // Starts hidden; setupPortalButton reveals it only for non-empty text.
        portalButton.setVisibility(View.GONE);
        final RelativeLayout closeButton = findViewById(R.id.buttonClose);
        messageContainer = findViewById(R.id.service_message_container);
        configureWindow();
        fillMessages();
        closeButton.setOnClickListener(this::dismissBanner);
        setupPortalButton(portalMessage, clickListener);
    }
}
