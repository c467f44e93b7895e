/*
 * Retrofit Jackson converter that deserializes as usual and then post-processes FeatureStatus
 * responses; other types pass through unchanged. In each category, the feature list is replaced by
 * a new list of normalized features. A NEWSFEED feature whose first meta entry has the key
 * "supportedLanguages" becomes a NewsfeedFeature carrying that entry's value as its language list;
 * other features lose their meta entries.
 */
package com.ixtatia.mm.android.util;

import com.ixtatia.mm.android.features.FeatureStatusCategory;
import com.ixtatia.mm.android.features.NewsfeedFeature;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.features.json.FeatureStatus;
import com.ixtatia.mm.android.features.json.MetaInformation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit.converter.ConversionException;
import retrofit.converter.JacksonConverter;
import retrofit.mime.TypedInput;

public class FeatureServiceJsonConverter extends JacksonConverter {

    /**
     * Only the first meta entry is examined. The whole list is cleared when that entry has an
     * empty key or a null value, or when it does not produce a NewsfeedFeature.
     */
    private Feature normalizeFeature(Feature feature) {
        if (feature.getMetaInformation() != null) {
            if (feature.getMetaInformation() == null || !feature.getMetaInformation().isEmpty()) {
                MetaInformation metaInformation = feature.getMetaInformation().get(0);

                if (Strings.isNullOrEmpty(metaInformation.getKey()) || metaInformation.getValue() == null) {
                    feature.getMetaInformation().clear();
                } else {
                    try {
                        feature = convertNewsfeedLanguages(feature, metaInformation);
                    } catch (ClassCastException e) {
                        // a value that is not a list leaves the feature unchanged
                    }
                }
            }
        }

        return feature;
    }

    private Feature convertNewsfeedLanguages(final Feature feature, MetaInformation metaInformation) {
        if (feature.getName() == Feature.FeatureName.NEWSFEED) {
            if (metaInformation.getKey().equals("supportedLanguages")) {
                // The new object gets null for its meta information, and the entry's value is cast
                // to a raw List.
                return new NewsfeedFeature(
                        feature.getName(),
                        feature.getState(),
                        feature.getServiceAgreement(),
                        null,
                        (List) metaInformation.getValue()
                );
            }
        }
        // Features that are not NEWSFEED, or whose first key differs, lose every meta entry,
        // including those after the first.
        feature.getMetaInformation().clear();
        return feature;
    }

    private FeatureStatus normalizeFeatureStatus(FeatureStatus featureStatus) {
        // Mutates each category in place and returns the same FeatureStatus instance.
        for (FeatureStatusCategory featureStatusCategory : featureStatus.getCategories()) {
            List<Feature> annotatedFeatures = new ArrayList<>();

            for (Feature feature : featureStatusCategory.getFeatures()) {
                annotatedFeatures.add(normalizeFeature(feature));
            }

            featureStatusCategory.setFeatures(annotatedFeatures);
        }

        return featureStatus;
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        // Jackson does the deserialization; normalization runs only when the result is a
        // FeatureStatus.
        Object object = super.fromBody(body, type);

        if (object instanceof FeatureStatus) {
            return normalizeFeatureStatus((FeatureStatus)object);
        }

        return object;
    }
}
