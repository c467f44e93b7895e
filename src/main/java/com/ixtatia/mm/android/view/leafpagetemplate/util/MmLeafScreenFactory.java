/*
 * Maps each supported leaf-page id to a configured LeafPageFragmentModel. MmRootLeafScreenFactory
 * calls createModel once per id, passing a freshly made fragment. Each branch pairs a content view
 * with a presenter and an analytics name. The four warning-lamp pages share one content view type
 * and differ only in their presenter. The public id constants, the FragmentId annotation and the
 * switch cases must list the same values: an id that has a constant but no case reaches the
 * default branch and throws.
 */
package com.ixtatia.mm.android.view.leafpagetemplate.util;

import android.content.Context;
import android.support.annotation.IntDef;

import com.ixtatia.mm.android.dashboard.leafpage.sunroof.SunroofContentView;
import com.ixtatia.mm.android.dashboard.leafpage.sunroof.SunroofPresenter;
import com.ixtatia.mm.android.dashboard.leafpage.warninglamps.WarningLampContentView;
import com.ixtatia.mm.android.dashboard.leafpage.warninglamps.presenter.BrakeFluidPresenter;
import com.ixtatia.mm.android.dashboard.leafpage.warninglamps.presenter.BrakeLiningsPresenter;
import com.ixtatia.mm.android.dashboard.leafpage.warninglamps.presenter.CoolantPresenter;
import com.ixtatia.mm.android.dashboard.leafpage.warninglamps.presenter.WashFluidPresenter;
import com.ixtatia.mm.android.dashboard.leafpage.window.WindowContentView;
import com.ixtatia.mm.android.dashboard.leafpage.window.WindowPresenter;
import com.ixtatia.mm.android.view.leafpagetemplate.contentviews.MmTestLeafPageContentView;
import com.ixtatia.mm.android.view.leafpagetemplate.presenter.MmTestFragmentPresenter;
import com.ixtatia.mm.android.view.leafpagetemplate.view.MmRootLeafPageFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.NotImplementedError;

@SuppressWarnings("PMD.TooManyMethods")
public class MmLeafScreenFactory extends MmRootLeafScreenFactory {

    /**
     * FragmentIds for all LeafPages.
     * All Ids need to be registered here.
     * Otherwise the factory won't create the fragment.
     */
    public static final int FRAGMENT_ID_TEST = 1;

    /**
     * No constant uses 2 or 3, so passing either value to createModel reaches the default branch.
     */
    public static final int FRAGMENT_ID_BRAKELININGS = 4;
    public static final int FRAGMENT_ID_SUNROOF = 5;
    public static final int FRAGMENT_ID_BRAKEFLUID = 6;
    public static final int FRAGMENT_ID_COOLANT = 7;
    public static final int FRAGMENT_ID_WASHFLUID = 8;
    public static final int FRAGMENT_ID_WINDOW = 9;

    /**
     * Constant codenames used for analytics.
     * */
    private static final String ANALYTICS_TEST_LEAF = "Test Leaf";
    /**
     * Each page's name is copied onto its fragment and returned from
     * MmRootLeafPageFragment.getAnalyticsName.
     */
    private static final String ANALYTICS_SUNROOF_LEAF = "Sunroof Leaf";
    private static final String ANALYTICS_BRAKELININGS_LEAF = "Brakelininings Leaf";
    private static final String ANALYTICS_BRAKEFLUID_LEAF = "Brakefluid Leaf";
    private static final String ANALYTICS_COOLANT_LEAF = "Coolant Leaf";
    private static final String ANALYTICS_WASHFLUID_LEAF = "Washfluid Leaf";
    private static final String ANALYTICS_WINDOW_LEAF = "Window Leaf";

    /**
     * Each case makes a new model, so two requests for the same id, such as [5, 5], give two
     * independent content views and presenters. The presenter gets the fragment that will host it,
     * and the warning-lamp presenters also get the context.
     */
    @Override
    @SuppressWarnings("PMD.SwitchStmtsShouldHaveDefault")
    protected LeafPageFragmentModel createModel(final Context context, final MmRootLeafPageFragment fragment, final Integer id) {
        LeafPageFragmentModel model;

        // The Integer id is unboxed for the switch, so a null entry in the id list throws
        // NullPointerException before any case is chosen.
        switch (id) {
            case FRAGMENT_ID_TEST:
                model = new LeafPageFragmentModel();
                model.setContentView(new MmTestLeafPageContentView(context));
                model.setPresenter(new MmTestFragmentPresenter(fragment));
                model.setAnalyticsName(ANALYTICS_TEST_LEAF);
                break;
            case FRAGMENT_ID_BRAKELININGS:
                model = new LeafPageFragmentModel();
                // WarningLampContentView is shared by brake linings, brake fluid, coolant and wash
                // fluid. What the page shows for each comes only from the presenter in the next
                // line.
                model.setContentView(new WarningLampContentView(context));
                model.setPresenter(new BrakeLiningsPresenter(fragment, context));
                model.setAnalyticsName(ANALYTICS_BRAKELININGS_LEAF);
                break;
            case FRAGMENT_ID_SUNROOF:
                model = new LeafPageFragmentModel();
                model.setContentView(new SunroofContentView(context));
                model.setPresenter(new SunroofPresenter(fragment));
                model.setAnalyticsName(ANALYTICS_SUNROOF_LEAF);
                break;
            case FRAGMENT_ID_BRAKEFLUID:
                model = new LeafPageFragmentModel();
                model.setContentView(new WarningLampContentView(context));
                model.setPresenter(new BrakeFluidPresenter(fragment, context));
                model.setAnalyticsName(ANALYTICS_BRAKEFLUID_LEAF);
                break;
            case FRAGMENT_ID_COOLANT:
                model = new LeafPageFragmentModel();
                model.setContentView(new WarningLampContentView(context));
                model.setPresenter(new CoolantPresenter(fragment, context));
                model.setAnalyticsName(ANALYTICS_COOLANT_LEAF);
                break;
            case FRAGMENT_ID_WASHFLUID:
                model = new LeafPageFragmentModel();
                model.setContentView(new WarningLampContentView(context));
                model.setPresenter(new WashFluidPresenter(fragment, context));
                model.setAnalyticsName(ANALYTICS_WASHFLUID_LEAF);
                break;
            case FRAGMENT_ID_WINDOW:
                model = new LeafPageFragmentModel();
                model.setContentView(new WindowContentView(context));
                model.setPresenter(new WindowPresenter(fragment));
                model.setAnalyticsName(ANALYTICS_WINDOW_LEAF);
                break;
            default:
                // NotImplementedError is a Kotlin Error, not an Exception, so handlers written for
                // Exception do not catch it. It ends the whole createFragments call, and no
                // fragments are returned for the ids before the unknown one.
                throw new NotImplementedError("Factory does not support current LeafPageFactory");
        }
        return model;
    }

    /**
     * Defines the IntDef accepted values to what fragmentIds are supported.
     */
    @IntDef({
            // With SOURCE retention this annotation is used only by lint checks at build time and
            // is not present at runtime, so createModel still has to reject unknown ids itself.
            MmLeafScreenFactory.FRAGMENT_ID_TEST,
            MmLeafScreenFactory.FRAGMENT_ID_BRAKELININGS,
            MmLeafScreenFactory.FRAGMENT_ID_SUNROOF,
            MmLeafScreenFactory.FRAGMENT_ID_BRAKEFLUID,
            MmLeafScreenFactory.FRAGMENT_ID_COOLANT,
            MmLeafScreenFactory.FRAGMENT_ID_WASHFLUID,
            MmLeafScreenFactory.FRAGMENT_ID_WINDOW
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FragmentId { }
}
