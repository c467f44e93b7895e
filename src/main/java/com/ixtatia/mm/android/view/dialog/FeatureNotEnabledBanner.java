/*
 * Bottom-anchored dialog listing messages about features that are not activated, with a close
 * button and a hidden-by-default action button. onCreate inflates, injects, finds views, styles
 * the window, wires the close button, starts an asynchronous portal URL fetch, and then fills the
 * list. Messages with status ACTIVATED are skipped, and each other message becomes an item with
 * its title, description and spacing. The action button appears only when the action text is
 * non-empty and some shown message has a non-null status other than activation pending, or when
 * the list is null or empty. The portal click handler exists only after the URL arrives; tapping
 * it opens the URL, sends analytics with the joined details, and dismisses.
 */
package com.ixtatia.mm.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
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
import com.ixtatia.mm.android.analytics.OmnitureAnalytics;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.util.AppResources;
import com.ixtatia.mm.android.util.DPtoPXConverter;
import com.ixtatia.mm.android.util.LinkoutUrlProvider;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.UrlUtils;

import java.util.List;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeatureNotEnabledBanner extends Dialog {

    @Inject LinkoutUrlProvider linkoutUrlProvider;
    /**
     * Passed to urlUtils.openUri when the portal link is opened.
     */
    @Inject OmnitureAnalytics linkoutAnalytics;
    @Inject OmnitureAnalytics analytics;
    @Inject DPtoPXConverter dpToPxConverter;
    @Inject UrlUtils urlUtils;

    private LinearLayout messageContainer;
    private RelativeLayout closeButton;
    public Button goToPortalButton;

    /**
     * Kept from the constructor and used as the context for opening the portal URI.
     */
    private Context context;
    /**
     * May be replaced in populateMessages when there are no messages.
     */
    private String actionText;
    private List<FeatureNotEnabledMessage> messages;

    public FeatureNotEnabledBanner(Context context,
                                   String actionText,
                                   List<FeatureNotEnabledMessage> messages) {
        super(context);
        this.context = context;
        this.messages = messages;
        this.actionText = actionText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.service_not_activated_dialog);
        // Injection comes after setContentView but before configureWindow, bindListeners and
        // populateMessages, which use the injected helpers.
        OscarApplication.getInstance().getOscarComponent().inject(this);

        goToPortalButton = (Button) findViewById(R.id.buttonGoToPortal);
        // Hidden until showActionButton finds a reason and non-empty text.
        goToPortalButton.setVisibility(View.GONE);
        closeButton = (RelativeLayout) findViewById(R.id.buttonClose);
        messageContainer = (LinearLayout) findViewById(R.id.service_message_container);

        configureWindow();
        bindListeners();
        populateMessages();
    }

    private void populateMessages() {
        if (messages != null && !messages.isEmpty()) {
            addMessageItems();
        } else {
            // With a null or empty list, one item is added without setting its title or
            // description, so the layout's default texts show, and the resource action text
            // replaces the constructor's.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.service_not_activated_dialog_item, messageContainer, false);
            messageContainer.addView(itemView);
            actionText = AppResources.getString(R.string.VehicleStatus_Service_Alert_Action);
            showActionButton();
        }
    }

    private void onCloseClicked(final View view) {
        dismiss();
    }

    /**
     * Adds 16dp spacing only between items, and only when there is more than one shown message.
     * For example, with three shown messages the first gets bottom padding, the second both, and
     * the last top padding. The position counts shown items only.
     */
    private void applyItemPadding(View view, int position) {
        int paddingPx = dpToPxConverter.dpToPx(16.0f);
        // Shown messages are counted with the same rule addMessageItems uses: only ACTIVATED is
        // excluded, and a null status still counts.
        int shownCount = 0;
        for (FeatureNotEnabledMessage message : messages) {
            if (!(message.getStatus() != null && message.getStatus() == Phenotype.ACTIVATED)) {
                shownCount++;
            }
        }
        // Example with two shown messages: position 0 gets 16dp bottom padding and position 1 gets
        // 16dp top padding, giving 32dp between them.
        if(shownCount > 1) {
            if(position == 0) {
                //first
                view.setPadding(0, 0 , 0, paddingPx);
            } else if(position == shownCount - 1) {
                //last
                view.setPadding(0, paddingPx, 0, 0);
            } else{
                //others
                view.setPadding(0, paddingPx, 0, paddingPx);
            }
        }
    }

    /**
     * Runs only when the URL fetch emits. If the fetch fails, the error is only logged and the
     * button never gets a listener.
     */
    private void setActionListener(String portalUrl) {
        goToPortalButton.setOnClickListener(view -> onGoToPortalClicked(portalUrl, view));
    }

    private void onGoToPortalClicked(String link, View ignored) {
        // The joined message details go to the analytics call along with the fixed event text.
        urlUtils.openUri(context, Uri.parse(link), linkoutAnalytics, "[MMA Linkout] Go to Portal Linkout clicked for service activation", buildMessageText());
        dismiss();
    }

    private void addMessageItems() {
        int shownPosition = 0;
        // shownPosition advances only for items actually added, so padding positions line up with
        // shownCount.
        for (int round = 0; round < messages.size(); round++) {
            FeatureNotEnabledMessage item = messages.get(round);
            if (item.getStatus() != null && item.getStatus() == Phenotype.ACTIVATED) {
                continue;
            }

            // A null status or activation pending still shows the item, but does not reveal the
            // action button.
            if (item.getStatus() != null && item.getStatus() != Phenotype.DEACTIVATED_MESSAGE_ACTIVATION_PENDING) {
                showActionButton();
            }

            LayoutInflater inflater = LayoutInflater.from(getContext());
            View itemView = inflater.inflate(R.layout.service_not_activated_dialog_item, messageContainer, false);
            ((TextView) itemView.findViewById(R.id.dialog_title)).setText(item.getTitle());
            ((TextView) itemView.findViewById(R.id.dialog_description)).setText(item.getDescription());
            applyItemPadding(itemView, shownPosition++);
            messageContainer.addView(itemView);
        }
    }

    private void showActionButton() {
        if (!Strings.isNullOrEmpty(actionText)) {
            goToPortalButton.setText(actionText);
            goToPortalButton.setVisibility(View.VISIBLE);
        }
    }

    private void configureWindow() {
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);

        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(window.getAttributes());
        // offset from the top
        layoutParams.y = 0;
        window.setAttributes(layoutParams);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(null);
            getWindow().setDimAmount(0.0f);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this::onCloseClicked);

        // The fetch runs on an IO thread and is observed on the main thread, so setting the
        // listener touches the view on the UI thread.
        linkoutUrlProvider
                .getOneWebOrMmpUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        this::setActionListener,
                        Logger::error
                );
    }

    /**
     * Each non-null message with a non-empty detail adds " detail, "; for example, details "A" and
     * "B" give " A,  B, ", trailing separator included. A null list gives "".
     */
    private String buildMessageText() {
        if (messages == null) {
            return "";
        }

        final StringBuilder textBuilder = new StringBuilder();
        for (FeatureNotEnabledMessage message : messages) {
            if (message == null || Strings.isNullOrEmpty(message.getDetail())) {
                continue;
            }

            textBuilder
                    .append(" ")
                    .append(message.getDetail())
                    .append(", ");
        }
        return textBuilder.toString();
    }
}
