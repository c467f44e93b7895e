/*
 * Carries the three parts of one leaf page from MmLeafScreenFactory.createModel to
 * MmRootLeafScreenFactory.createFragment: a content view, a presenter and an analytics name. Each
 * field starts null and is filled through its setter, and nothing here checks that all three were
 * set.
 */
package com.ixtatia.mm.android.view.leafpagetemplate.util;

import com.ixtatia.mm.android.view.leafpagetemplate.contentviews.MmLeafPageContentView;
import com.ixtatia.mm.android.view.leafpagetemplate.presenter.IMmLeafPageFragmentContract;

/**
 * Simple Value object for Factories which use the Factory Method pattern.
 * */
@SuppressWarnings("PMD.TooManyMethods")
public class LeafPageFragmentModel {

    private MmLeafPageContentView contentView;
    /**
     * The presenter is built around the fragment it will later be handed to, so this model only
     * passes it along and never creates one.
     */
    private IMmLeafPageFragmentContract.IMmLeafPageFragmentPresenter presenter;
    private String analyticsName;

    public MmLeafPageContentView getContentView() {
        return contentView;
    }

    public void setContentView(final MmLeafPageContentView contentView) {
        this.contentView = contentView;
    }

    public IMmLeafPageFragmentContract.IMmLeafPageFragmentPresenter getPresenter() {
        return presenter;
    }

    public String getAnalyticsName() {
        return analyticsName;
    }

    public void setPresenter(final IMmLeafPageFragmentContract.IMmLeafPageFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public void setAnalyticsName(final String analyticsName) {
        this.analyticsName = analyticsName;
    }
}
