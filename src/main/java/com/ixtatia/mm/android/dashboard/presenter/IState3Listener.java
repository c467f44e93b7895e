/*
 * Declares one callback that hands a view its State3ViewModel.
 */
package com.ixtatia.mm.android.dashboard.presenter;

import com.ixtatia.mm.android.dashboard.model.State3ViewModel;

public interface IState3Listener {

    void showState3(State3ViewModel viewModel);
}
