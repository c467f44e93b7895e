/*
 * Callbacks the presenter invokes with its results: the built view model, guide videos, warning
 * lamps, or a throwable plus a fixed message when a load fails.
 */
package com.ixtatia.mm.android.assist.presenter;

import com.ixtatia.mm.android.assist.model.AssistanceViewModel;
import com.ixtatia.mm.android.guidevideos.GuideVideoResponse;
import com.ixtatia.mm.android.warninglamp.model.WarninglampResponse;

public interface IAssistanceListener {
    void onAssistanceLoaded(AssistanceViewModel assistanceViewModel);
    void onGuideVideosLoaded(GuideVideoResponse guideVideoResponse);
    void onWarninglampsLoaded(WarninglampResponse warninglampResponse);
    void onError(Throwable error, String message);
}
