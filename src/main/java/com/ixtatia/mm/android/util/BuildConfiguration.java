package com.ixtatia.mm.android.util;

public class BuildConfiguration {
    private static final String BUILD_TYPE_INHOUSE = "inhouse";

    private static final String FLAVOR_PROD_AMAP = "prod_Amap_";
    private static final String FLAVOR_PROD_ECE = "prod_Ece_";
    private static final String FLAVOR_PROD_USA = "prod_Usa_";
    private static final String FLAVOR_PROD_CHINA = "prod_China_";

    private static final String FLAVOR_DEV_AMAP = "dev_Amap_";
    private static final String FLAVOR_DEV_USA = "dev_Usa_";

    private static final String FLAVOR_INT_AMAP = "int_Amap_";
    private static final String FLAVOR_INT_USA = "int_Usa_";

    private static final String FLAVOR_PREPROD_AMAP = "preprod_Amap_";
    private static final String FLAVOR_PREPROD_USA = "preprod_Usa_";

    public String getVersionName() {
        return "2.15.4." + Integer.toString(783);
    }

    public boolean isDevelopmentMode() {
        return false;
    }

    /**
     * Compares two different literals, so this is always false.
     */
    public static boolean isInhouseBuild() {
        return "release".equals(BUILD_TYPE_INHOUSE);
    }

    /**
     * "prod_China_" matches none of the USA flavor strings, so this is always false.
     */
    public static boolean isUsaVariant() {
        return ("prod_China_".equals(FLAVOR_DEV_USA)) ||
                ("prod_China_".equals(FLAVOR_INT_USA)) ||
                ("prod_China_".equals(FLAVOR_PREPROD_USA)) ||
                ("prod_China_".equals(FLAVOR_PROD_USA));
    }

    /**
     * Always false for the same reason: no Amap flavor string equals "prod_China_".
     */
    public static boolean isAmapVariant() {
        return ("prod_China_".equals(FLAVOR_DEV_AMAP)) ||
                ("prod_China_".equals(FLAVOR_INT_AMAP)) ||
                ("prod_China_".equals(FLAVOR_PREPROD_AMAP)) ||
                ("prod_China_".equals(FLAVOR_PROD_AMAP));
    }

    /**
     * Always true, because FLAVOR_PROD_CHINA equals "prod_China_".
     */
    public static boolean isProdVariant() {
        return "prod_China_".equals(FLAVOR_PROD_AMAP) ||
                "prod_China_".equals(FLAVOR_PROD_CHINA) ||
                "prod_China_".equals(FLAVOR_PROD_ECE) ||
                "prod_China_".equals(FLAVOR_PROD_USA);
    }

    /**
     * Always true.
     */
    public static boolean isChina() {
        return "prod_China_".contains("China");
    }

    /**
     * In-house builds are installed under another package name than the store's app, so they
     * link to the store by a fixed app id. Always false here, as isInhouseBuild is.
     */
    public static boolean usesFixedStoreAppId() {
        return isInhouseBuild();
    }

    /* The build's kind under the names the app's screens ask for it; all follow from the flavour
       "prod_China_" and the build type "release" above. */

    public static boolean isChinaBuild() {
        return isChina();
    }

    /** A China build of a test back end (int or preprod); false for this production build. */
    public static boolean isChinaTestBuild() {
        return isChina() && !isProdVariant();
    }

    /** PDFs of a signed-in user open in the device's own viewer in China builds. */
    public static boolean isExternalPdfViewerEnabled() {
        return isChinaBuild();
    }

    public static boolean isDebugBuild() {
        return "release".equals("debug");
    }

    public static boolean isDebug() {
        return isDebugBuild();
    }

    public static boolean isDevelopmentBuild() {
        return "prod_China_".startsWith("dev");
    }

    /** Builds for test back ends leave out client certificates; production ones send them. */
    public static boolean isClientCertificateDisabled() {
        return !isProdVariant();
    }

    /** India is offered only by the builds that serve it, the ECE ones; not by this one. */
    public static boolean isIndiaExcluded() {
        return !"prod_China_".contains("Ece");
    }

    /** Restricted (in-house) builds show no secondary link buttons. */
    public static boolean isRestrictedBuild() {
        return isInhouseBuild();
    }

    /** Development builds accept the terms of use for the tester. */
    public boolean isTermsAutoAccepted() {
        return isDevelopmentMode();
    }

    /** The same as getVersionName. */
    public String getAppVersion() {
        return getVersionName();
    }

    /** Builds whose maps come from AutoNavi (Amap): the China and the Amap builds. */
    public static boolean isAutoNaviBuild() {
        return isChina() || isAmapVariant();
    }
}
