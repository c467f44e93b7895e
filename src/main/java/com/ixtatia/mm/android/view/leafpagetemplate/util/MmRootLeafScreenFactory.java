/*
 * Turns a list of page ids into configured leaf-page fragments. createFragments walks the ids in
 * order, and for each one createFragment makes a bare fragment, asks the subclass's createModel
 * for a content view, presenter and analytics name, and copies them onto that fragment.
 * createIntent only delegates to MmLeafScreenActivity.launch, which also starts the activity.
 */
package com.ixtatia.mm.android.view.leafpagetemplate.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixtatia.mm.android.view.leafpagetemplate.view.MmLeafScreenActivity;
import com.ixtatia.mm.android.view.leafpagetemplate.view.MmRootLeafPageFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"PMD.ShortClassName"})
public abstract class MmRootLeafScreenFactory {

    private MmRootLeafPageFragment createFragment(final Context context, final Integer id) {
        // The fragment exists before createModel runs so that the subclass can hand it to the
        // presenter it builds.
        MmRootLeafPageFragment fragment = new MmRootLeafPageFragment();

        //ask the subclass for the respective model/configuration
        LeafPageFragmentModel model = createModel(context, fragment, id);
        fragment.setContentView(model.getContentView());
        fragment.setPresenter(model.getPresenter());
        fragment.setAnalyticsName(model.getAnalyticsName());

        return fragment;
    }

    protected abstract LeafPageFragmentModel createModel(final Context context, final MmRootLeafPageFragment fragment, final Integer id);

    @SuppressWarnings("PMD.LinguisticNaming")
    public List<MmRootLeafPageFragment> createFragments(final Context context, final List<Integer> ids) {
        List<MmRootLeafPageFragment> fragments = new ArrayList<>();

        // The output keeps the order of the ids, and a duplicate id yields a separate fragment.
        for (Integer id : ids) {
            fragments.add(createFragment(context, id));
        }

        return fragments;
    }

    public Intent createIntent(final Activity activity, final List<Integer> fragmentIds) {
        return MmLeafScreenActivity.launch(activity, fragmentIds);
    }

}
