/*
 * Holds one banner entry: a Phenotype status, given directly or converted from an Enablement by
 * FeatureStatusUtil, a detail string from the constructor, and a title and description set later.
 * The detail is placed into the title's "%s" placeholder.
 */
package com.ixtatia.mm.android.view.dialog;

import com.ixtatia.mm.android.features.json.Phenotype;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.util.FeatureStatusUtil;
import com.ixtatia.mm.android.util.Strings;

public class FeatureNotEnabledMessage {

    private Phenotype status;
    private String title;
    private String description;
    private String detail;

    public FeatureNotEnabledMessage(Phenotype status, String detail) {
        this.status = status;
        this.detail = detail;
    }

    public FeatureNotEnabledMessage(Enablement enablement, String detail) {
        this.status = FeatureStatusUtil.toPhenotype(enablement);
        this.detail = detail;
    }

    public Phenotype getStatus() {
        return status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        final String title = this.title;
        // The title must be set whenever the detail is non-empty, because contains is called on
        // it. Example: title "Service %s off" with detail "Heating" returns "Service Heating off";
        // an empty detail returns the title with "%s" unchanged.
        if (!Strings.isNullOrEmpty(detail)
                && this.title.contains("%s")) {
            return String.format(title, detail);
        }
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }
}
