/*
 * An abstract base for leaf-page content views, which build their children in initContent and
 * receive data through bindViewModel.
 */
package com.ixtatia.mm.android.view.leafpagetemplate.contentviews;

import android.content.Context;
import android.widget.RelativeLayout;

import com.ixtatia.mm.android.view.leafpagetemplate.viewmodel.IMmLeafPageContentViewModel;

public abstract class MmLeafPageContentView extends RelativeLayout {
    public MmLeafPageContentView(Context context) {
        super(context);
        // initContent runs inside this superclass constructor, before subclass field initializers,
        // so it must not depend on them.
        initContent(context);
    }

    protected abstract void initContent(Context context);

    public abstract void bindViewModel(IMmLeafPageContentViewModel contentViewModel);
}
