/*
 * Callbacks a profile screen implements to receive ProfilePresenter results: loaded user,
 * settings, URLs, inbox count and feature flags, plus failure and reset notices.
 */
package com.ixtatia.mm.android.profile.presenter;

import com.ixtatia.mm.android.configuration.json.Urls;
import com.ixtatia.mm.android.repositories.bff.model.User;
import com.ixtatia.mm.android.settings.json.UserSettings;

public interface IProfileListener {

    /**
     * ProfilePresenter passes false for havingPin when the user it receives is null.
     */
    void onUserLoaded(User user, boolean havingPin);

    void onSettingsLoaded(UserSettings userSettings);

    void onInboxCountLoaded(int inboxCount);

    void onUrlsLoaded(Urls urls);

    void onSettingsError(Throwable error);

    void onDataCleared();

    void onFeaturesLoadFailed(Throwable e);

    void onUnitSelectionLoaded(boolean isUnitSelectionSuccess);

    void onEmobilityLoaded(boolean isEmobilitySuccess, boolean isChargingStationSuccess);

    /**
     * ProfilePresenter passes the negation of the toggle value it tried to save.
     */
    void onSettingsFailure(boolean push, Throwable throwable);

    void onLocalDataReset();

    void onDeleteDeviceFailed();

    void onUserLoadFailed();

    void onOnewebLinkoutLoaded(boolean isOnewebLinkoutAllowed);
}
