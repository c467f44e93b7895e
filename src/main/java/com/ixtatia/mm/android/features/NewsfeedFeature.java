/*
 * Jackson-bound feature that adds newsfeed-specific fields (state, service agreement, meta
 * information, supported URLs) and keeps its own typed name. That name is filled through the
 * superclass conversion on deserialisation.
 */
package com.ixtatia.mm.android.features;

import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.features.json.MetaInformation;
import com.ixtatia.mm.android.features.json.ServiceAgreement;
import com.ixtatia.mm.android.features.json.State;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsfeedFeature extends Feature {

    /**
     * Shadows the name in Feature; the all-args constructor sets only this copy, and setName keeps
     * the two in step.
     */
    @JsonProperty("name")
    private FeatureName name;

    @JsonProperty("featureState")
    private State featureState;

    @JsonProperty("serviceAgreement")
    private ServiceAgreement serviceAgreement;

    @JsonProperty("metaInformation")
    private List<MetaInformation> metaInformation;

    @JsonProperty("supportedUrls")
    private List<String> supportedUrls;

    // Names not known to FeatureName map to UNKNOWN, as in Feature.
    @Override
    @JsonProperty("name")
    public void setName(String featureName) {
        // Feature converts the string to a FeatureName first, and the result is then copied here
        // so this class's getter returns the same value.
        super.setName(featureName);
        name = super.getName();
    }

}
