/*
 * Prompts the user to turn push notifications on or not. Both buttons save the choice as the push
 * flag and as NewsSettings, and pass it with the current push settings to the presenter. Both then
 * mark the prompt as shown and open the dashboard. The enable button also starts push
 * registration. When registration finishes, onRegistrationComplete refreshes
 * pushNotificationHelper.
 */
package com.ixtatia.mm.android.pushnotifications;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.dashboard.DrawerActivity;
import com.ixtatia.mm.android.dashboard.util.DrawerViewModel;
import com.ixtatia.mm.android.news.model.NewsSettings;
import com.ixtatia.mm.android.pushnotifications.registration.PushNotificationPresenter;
import com.ixtatia.mm.android.pushnotifications.registration.PushRegistrationHandler;
import com.ixtatia.mm.android.settings.SettingsManager;
import com.ixtatia.mm.android.util.PushNotificationHelper;
import com.ixtatia.mm.android.util.base.BaseActivity;
import com.ixtatia.mmchina.android.R;

import javax.inject.Inject;

public class EnableNotificationActivity extends BaseActivity implements PushRegistrationHandler.PushRegistrationListener {
    @Inject
    SettingsManager settings;

    @Inject
    PushNotificationHelper pushNotificationHelper;

    @BindView(R.id.not_now_button)
    Button notNowButton;

    protected PushNotificationPresenter presenter;

    @NonNull
    @Override
    public String getScreenName() {
        return "Enable Notifications";
    }

    @Override
    public void onRegistrationComplete() {
        // Called through PushRegistrationListener once registration finishes; the helper is
        // refreshed so it sees the new registration.
        pushNotificationHelper.refresh();
    }

    @Override
    protected void inject() {
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enable_notification_activity);
        ButterKnife.bind(this);
        // The presenter must exist before any click, because both buttons reach
        // saveNotificationPreference, which calls presenter.updateRegistration.
        presenter = new PushNotificationPresenter(this, this);
    }

    @OnClick(R.id.enable_notifications_button)
    public void onEnableNotificationButtonClick(View view){
        setNotificationsEnabled(true);
        // Runs after the preference is saved and the dashboard start is requested, so push starts
        // only once the enabled flag is stored.
        pushRegistration.startPush();
    }

    @OnClick(R.id.not_now_button)
    public void onNotNowButtonClick(View view){
        setNotificationsEnabled(false);
    }

    /**
     * Shared by both buttons. The order matters: the choice is saved before the prompt is marked
     * shown and the screen changes.
     */
    private void setNotificationsEnabled(boolean isEnabled){
        saveNotificationPreference(isEnabled);
        openDashboard();
    }

    private void saveNotificationPreference(boolean isEnabled){
        settings.setPushNotificationsEnabled(isEnabled);
        // News notifications follow the same on/off choice as push notifications.
        settings.setNewsSettings(new NewsSettings(isEnabled));
        // getPushSettings is read after the two writes above, and the presenter gets the same
        // isEnabled value.
        presenter.updateRegistration(isEnabled, settings.getPushSettings());
    }

    private void openDashboard(){
        // Both buttons set this flag, whatever the choice.
        settings.setNotificationPromptShown(true);
        DrawerActivity.start(this, new DrawerViewModel().withCollapseBackStack(true));
    }
}
