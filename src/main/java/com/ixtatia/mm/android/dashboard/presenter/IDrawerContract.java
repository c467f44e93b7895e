/*
 * Pairs the drawer's view callbacks with the presenter operations that drive them. DrawerPresenter
 * implements the presenter side and calls the listener once its streams emit.
 */
package com.ixtatia.mm.android.dashboard.presenter;

import com.ixtatia.mm.android.features.json.UserGroup;
import com.ixtatia.mm.android.repositories.bff.model.CompactVehicle;

import java.util.List;

public interface IDrawerContract {
	interface IDrawerListener {

		void scheduleRatingPrompt();

		void showUserRating(UserGroup currentState);

		void showInitialDialogs(UserGroup userGroup, boolean showOrderDialog, boolean showServiceAgreementsDialog);

		void setProductsEnabled(Boolean enabled);

		/**
		 * DrawerPresenter never passes true for both; when phase one applies, phaseNull is always
		 * false.
		 */
		void showDialogs(Boolean phaseNull, Boolean phaseOne);

		void showError(Throwable throwable);

        /**
         * DrawerPresenter passes its loadDashboard as onRetry, so a retry repeats both dashboard
         * requests.
         */
        void showErrorWithRetry(Throwable throwable, Runnable onRetry);

        /**
         * currentVin is the stored VIN, or the primary vehicle's FIN when none was stored.
         */
        void showVehicleList(List<CompactVehicle> vehicleList, String currentVin);

		void setPersonalizedNewsfeedEnabled(boolean enabled);

		void setMobilityEnabled(Boolean mobilityEnabled);

		void onRatingPromptCancelled(Throwable throwable);

		void setAddNewVehicleEnabled(boolean enabled);

		void setNewsEnabled(Boolean newsEnabled);

		void showSettingsError(Throwable throwable);

		void showEmptyState();
	}

	interface IDrawerPresenter {
		void detachView();

		/**
		 * DrawerPresenter also starts the vehicle details and feature list loads here.
		 */
		void attachView(IDrawerListener view);

		void checkUserRating(UserGroup userGroup);

		void selectVehicle(CompactVehicle vehicle);

		void saveNotificationSettings(Boolean notifyOnTraffic, Boolean trackAppUsage, Boolean notifyOnNewsfeed);

		void loadUserState(String vin);

		/**
		 * enabled goes to the global notification flags and to each vehicle whose stored settings
		 * differ.
		 */
		void loadSettings(boolean enabled, String defaultVin);

		void loadPersonalizedNewsfeed();

		void loadDashboard();

		void loadVehicleDetails();

		void clearCache();

		void loadStaticVehicleData();

		void checkVehicleCommandStatus();

		void loadFeatureStatus();

		void loadVehicleList();
	}
}
