/*
 * Derives the build environment and the China check from the flavor string stored in
 * EvEmspPreferences, by lowercasing it and testing for substrings taken from Constants. Each check
 * reads the preference again, so the answer follows whatever flavor was last saved there.
 */
package com.ixtatia.mbevcorekit.util;

import android.content.Context;

import com.ixtatia.mbevcorekit.spa.util.BuildEnvironment;

public class BuildUtils {
    public static final String TAG = "BuildUtils";

    /**
     * Returns null for a null context or when the flavor matches none of the four environment
     * substrings.
     */
    public static BuildEnvironment getCurrentBuildEnvironment(Context context) {
        if (context == null) {
            return null;
        }

        // The order decides overlaps: "chinaPreprod" lowercases to "chinapreprod", fails the test
        // and int checks, matches preprod and returns PREPROD before the prod check is reached.
        if (isTestFlavorBuild(context)) {
            return BuildEnvironment.TEST;
        } else if (isIntFlavorBuild(context)) {
            return BuildEnvironment.INT;
        } else if (isPreProdFlavorBuild(context)) {
            return BuildEnvironment.PREPROD;
        } else if (isProdFlavorBuild(context)) {
            return BuildEnvironment.PROD;
        }
        return null;
    }

    /**
     * Independent of the environment checks, so one flavor can be both China and any single
     * environment.
     */
    public static boolean isChinaFlavorBuild(Context context) {
        if (context == null) {
            return false;
        }
        String  flavor = EvEmspPreferences.getInstance(context).getBuildFlavor();
        return !StringsUtil.isNullOrEmpty(flavor) && flavor.toLowerCase().contains(Constants.FLAVOR_CHINA);
    }

    private static boolean isTestFlavorBuild(Context context) {
        if (context == null) {
            return false;
        }
        String  flavor = EvEmspPreferences.getInstance(context).getBuildFlavor();
        return !StringsUtil.isNullOrEmpty(flavor) && flavor.toLowerCase().contains(Constants.FLAVOR_TEST);
    }

    private static boolean isIntFlavorBuild(Context context) {
        if (context == null) {
            return false;
        }
        String  flavor = EvEmspPreferences.getInstance(context).getBuildFlavor();
        return !StringsUtil.isNullOrEmpty(flavor) && flavor.toLowerCase().contains(Constants.FLAVOR_INT);
    }

    private static boolean isPreProdFlavorBuild(Context context) {
        if (context == null) {
            return false;
        }
        String  flavor = EvEmspPreferences.getInstance(context).getBuildFlavor();
        return !StringsUtil.isNullOrEmpty(flavor) && flavor.toLowerCase().contains(Constants.FLAVOR_PREPROD);
    }

    private static boolean isProdFlavorBuild(Context context) {
        if (context == null) {
            return false;
        }
        String  flavor = EvEmspPreferences.getInstance(context).getBuildFlavor();
        // Because "preprod" contains "prod", a preprod flavor is excluded explicitly; without that
        // it would also count as prod when this method is called on its own.
        return !StringsUtil.isNullOrEmpty(flavor) && !flavor.toLowerCase().contains(Constants.FLAVOR_PREPROD)
                && flavor.toLowerCase().contains(Constants.FLAVOR_PROD);
    }
}
