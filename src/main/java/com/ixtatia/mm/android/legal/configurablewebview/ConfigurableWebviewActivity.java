/*
 * Screen where a URL typed into the text field is opened in SSOWebViewActivity. The button and the
 * keyboard action both call the presenter. The presenter reads the field back through getUrl,
 * normalizes it, writes it back with setUrl and launches it with openUrl.
 */
package com.ixtatia.mm.android.legal.configurablewebview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.sso.SSOWebViewActivity;
import com.ixtatia.mm.android.util.Strings;
import com.ixtatia.mm.android.util.activity.BaseAuthenticatedActivity;

public class ConfigurableWebviewActivity extends BaseAuthenticatedActivity implements IConfigurableWebviewListener {

    protected ConfigurableWebviewPresenter presenter;

    @BindView(R.id.url_edittext) EditText urlEditText;

    @Override
    public String getUrl() {
        return urlEditText.getText().toString();
    }

    @Override
    public void setUrl(String url) {
        // A null or empty value leaves the field's current text unchanged.
        if (!Strings.isNullOrEmpty(url)) {
            urlEditText.setText(url);
        }
    }

    @Override
    public void openUrl(String url) {
        if (!Strings.isNullOrEmpty(url)) {
            // The text is parsed, not validated; the URI is passed as the intent data of the web
            // view activity.
            Uri uri = Uri.parse(url).buildUpon().build();
            Intent intent = new Intent(this, SSOWebViewActivity.class);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    // Submits on any IME action; for the enter key only on key down
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Testing actionId first matters: for IME actions other than the enter key the event can
        // be null, and the short-circuit avoids reading it.
        if (actionId != EditorInfo.IME_NULL || event.getAction() == KeyEvent.ACTION_DOWN) {
           presenter.submitUrl();
           return true;
        }

        return false;
    }

    @Override
    protected void injectDependencies() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @NonNull
    @Override
    public String getAnalyticsName() {
        return "Configurable Webview";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configurable_webview);

        ButterKnife.bind(this);

        // Created after bind, since submitUrl reads urlEditText through this activity.
        presenter = new ConfigurableWebviewPresenter(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume; each call replaces the previous listener, so listeners do not pile
        // up.
        urlEditText.setOnEditorActionListener((view, actionId, keyEvent) -> {
            return onEditorAction(view, actionId, keyEvent);
        });
    }

    @OnClick(R.id.open_Url_button)
    public void openUrlClick(View view) {
        presenter.submitUrl();
    }

}
