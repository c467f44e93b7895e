/*
 * Static helpers that read feature availability from two models: a FeatureStatus tree of
 * categories that hold features with a State, and flat lists of FeatureEnablement entries looked
 * up by name. Each lookup takes the first match in list order, so later duplicates are ignored. A
 * missing category, feature or entry gives a fallback result (8, State.DISABLED or INVISIBLE)
 * instead of failing. toPhenotype turns an Enablement into the Phenotype shown for it, and
 * getCombinedEnablement hands two looked-up enablements to a shared rule service.
 */
package com.ixtatia.mm.android.util;

import android.support.annotation.NonNull;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.ixtatia.mm.android.features.FeatureStatusCategory;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.features.json.FeatureStatus;
import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.features.json.State;
import com.ixtatia.mm.android.features.json.UserState;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;

import java.util.List;

public class FeatureStatusUtil {

    /**
     * Created once in the static initializer below and shared by every call to
     * getCombinedEnablement.
     */
    private static FeaturePhenotypeRuleService ruleService;

    static {
        ruleService = new FeaturePhenotypeRuleService();
    }

    public static Phenotype toPhenotype(Enablement enablement) {
        Phenotype phenotype;
        // A null enablement throws NullPointerException at the switch; any constant not listed
        // here falls to the default and maps to DEACTIVATED_MESSAGE_UNKNOWN.
        switch (enablement) {
            case ACTIVATED:
                phenotype = (Phenotype.ACTIVATED);
                break;
            case DEACTIVATED:
                phenotype = Phenotype.DEACTIVATED_MESSAGE_ACTIVATE;
                break;
            case DEACTIVATED_ACTIVATION_PENDING:
                phenotype = Phenotype.DEACTIVATED_MESSAGE_ACTIVATION_PENDING;
                break;
            case DEACTIVATED_PURCHASE:
                phenotype = Phenotype.DEACTIVATED_MESSAGE_BUYSERVICE;
                break;
            case DEACTIVATED_UNKNOWN:
                phenotype = Phenotype.DEACTIVATED_MESSAGE_UNKNOWN;
                break;
            case INVISIBLE:
                phenotype = Phenotype.INVISIBLE;
                break;
            default:
                phenotype = Phenotype.DEACTIVATED_MESSAGE_UNKNOWN;
                break;
        }
        return phenotype;
    }

    /**
     * Returns 0 only when the first category matching the name contains a first matching feature
     * whose state is State.ENABLED; every other case returns 8, including a missing category or
     * feature. isFeatureEnabled tests for the 0.
     */
    public static int getFeatureStatusCode(@NonNull final FeatureStatus source,
                                           @NonNull final FeatureStatusCategory.CategoryName category,
                                           @NonNull final Feature.FeatureName feature) {

        int result = 8;

        Optional<FeatureStatusCategory> featureStatusCategory =
                Stream.of(source.getCategories())
                .filter(item -> matchesCategory(category, item))
                .findFirst();

        // Only the first matching category is searched, so a feature listed under a later category
        // of the same name is never found.
        if (featureStatusCategory.isPresent()) {
            Optional<Feature> optionalFeature = Stream
                    .of(featureStatusCategory.get().getFeatures())
                    .filter(item -> matchesFeature(feature, item))
                    .findFirst();

            if (optionalFeature.isPresent()) {
                result = optionalFeature.get().getState() == State.ENABLED ? 0 : 8;
            }
        }

        return result;
    }

    /**
     * Unlike getFeatureStatusCode, returns the stored State itself, and State.DISABLED when
     * nothing matches.
     */
    public static State getFeatureState(@NonNull final FeatureStatus source,
                                           @NonNull final FeatureStatusCategory.CategoryName category,
                                           @NonNull final Feature.FeatureName feature) {
        try {
            // get() throws when no category matches; the catch below turns that, and any other
            // exception from the lookup, into State.DISABLED.
            Optional<Feature> optionalFeature = Stream
                    .of(Stream.of(source.getCategories())
                            .filter(item -> matchesCategoryName(category, item))
                            .findFirst()
                            .get()
                            .getFeatures()
                    )
                    .filter(item -> matchesFeatureName(feature, item))
                    .findFirst();

            if (optionalFeature.isPresent()) {
                return optionalFeature.get().getState();
            }

            return State.DISABLED;
        } catch (Exception ignore) { }

        return State.DISABLED;
    }

    public static boolean isFeatureEnabled(@NonNull final FeatureStatus source,
                                           @NonNull final FeatureStatusCategory.CategoryName category,
                                           @NonNull final Feature.FeatureName feature) {
        return getFeatureStatusCode(source, category, feature) == 0;
    }

    /**
     * Compared with ==, so the feature must carry the very same name object as the target.
     */
    private static boolean matchesFeature(Feature.FeatureName targetFeatureName,
                                          Feature featureToTest) {
        return featureToTest.getName() == targetFeatureName;
    }

    private static boolean matchesCategory(FeatureStatusCategory.CategoryName targetCategory,
                                           FeatureStatusCategory categoryToTest) {
        return categoryToTest.getCategoryName() == targetCategory;
    }

    private static boolean matchesCategoryName(FeatureStatusCategory.CategoryName targetCategoryName,
                                               FeatureStatusCategory featureToTest) {
        return featureToTest.getCategoryName() == targetCategoryName;
    }

    private static boolean matchesFeatureName(Feature.FeatureName targetFeatureName,
                                          Feature featureToTest) {
        return featureToTest.getName() == targetFeatureName;
    }

    public static boolean isMainOrSubUser(UserState userState) {
        // Null returns false, and so does any UserState other than MAIN_USER or SUB_USER.
        return userState != null && (userState == UserState.MAIN_USER || userState == UserState.SUB_USER);
    }

    /**
     * Matches the exact, case-sensitive name "ADD_VEHICLE"; returns the first such entry's
     * enablement, or INVISIBLE when the list has none.
     */
    public static Enablement getAddVehicleEnablement(@NonNull List<FeatureEnablement> source) {
        return Stream.of(source)
                .filter(item -> isAddVehicle(item))
                .findFirst()
                .map(item -> item.getEnablement())
                .orElse(Enablement.INVISIBLE);
    }

    private static boolean isAddVehicle(FeatureEnablement featureToTest) {
        return "ADD_VEHICLE".equals(featureToTest.getName());
    }

    /**
     * Each FeatureName is looked up by its name() string, so list entries must carry that exact
     * text; both results, or the getEnablement fallback for a missing name, are combined by
     * ruleService.
     */
    public static Enablement getCombinedEnablement(final List<FeatureEnablement> source, final Feature.FeatureName name1, final Feature.FeatureName name2) {
        Enablement enablement1 = getEnablement(source, name1.name());
        Enablement enablement2 = getEnablement(source, name2.name());
        return ruleService.resolveEnablement(enablement1, enablement2);
    }

    public static Enablement getEnablement(List<FeatureEnablement> source, String featureName) {
        // A null list or null name gives the same fallback as a missing entry: the enablement of a
        // new FeatureEnablement built with INVISIBLE.
        if (source == null || featureName == null) {
            return new FeatureEnablement(Enablement.INVISIBLE, featureName).getEnablement();
        }

        // The first entry whose name equals featureName exactly wins; later duplicates are
        // ignored.
        Optional<Enablement> enablement = Stream
                .of(source)
                .filter(item -> matchesEnablementName(featureName, item))
                .findFirst()
                .map(item -> item.getEnablement());

        return enablement.isPresent() ? enablement.get() : new FeatureEnablement(Enablement.INVISIBLE, featureName).getEnablement();
    }

    private static boolean matchesEnablementName(@NonNull String targetEnablementName,
                                                 @NonNull FeatureEnablement itemToTest) {
        return targetEnablementName.equals(itemToTest.getName());
    }
}
