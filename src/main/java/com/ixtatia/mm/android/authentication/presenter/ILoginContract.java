/*
 * Defines the contract between a login screen and its presenter: the calls the screen makes, and
 * the three outcomes reported back.
 */
package com.ixtatia.mm.android.authentication.presenter;

public interface ILoginContract {
    interface ILoginPresenter {
        void clearSession();

        void loginWithAuthCode(String url);

        void onResume();

        void relogin(String url);
    }

    interface ILoginListener {
        void onLoginFailed();

        void onLoginSuccess();

        void onReloginFailed();
    }
}
