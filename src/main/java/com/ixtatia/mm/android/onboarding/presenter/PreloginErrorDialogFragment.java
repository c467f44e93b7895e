/*
 * Shows the base error dialog with its back button relabeled to return to the pre-login screen.
 */
package com.ixtatia.mm.android.onboarding.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatia.mm.android.R;
import com.ixtatia.mm.android.dashboard.ErrorDialogFragment;

public class PreloginErrorDialogFragment extends ErrorDialogFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        final View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // The relabel comes after super.onCreateView returns, so it replaces whatever label the
        // base dialog set.
        this.backButton.setText(R.string.Back_to_Prelogin);
        return view;
    }
}
