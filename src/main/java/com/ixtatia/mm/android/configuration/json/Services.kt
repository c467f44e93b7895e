/*
 * Holds one nullable string per backend service, which Jackson fills from JSON keys of the same
 * short names. Unknown keys are ignored, and every field stays null when its key is absent. As a
 * mutable data class, its equality, hashing and copies cover all twelve fields.
 */
package com.ixtatia.mm.android.configuration.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.ixtatia.mm.android.util.BackendHost

@JsonIgnoreProperties(ignoreUnknown = true)
data class Services(
    @JsonProperty("vhs") var vhs: String? = null,
    @JsonProperty("cfs") var cfs: String? = null,
    @JsonProperty("usr") var usr: String? = null,
    @JsonProperty("nfs") var nfs: String? = null,
    @JsonProperty("fts") var fts: String? = null,
    @JsonProperty("cgs") var cgs: String? = null,
    @JsonProperty("ses") var ses: String? = null,
    @JsonProperty("sas") var sas: String? = null,
    @JsonProperty("bff") var bff: String? = null,
    @JsonProperty("poi") var poi: String? = null,
    @JsonProperty("dvs") var dvs: String? = null,
    @JsonProperty("mas") var mas: String? = null
) {

    companion object {

        /**
         * Default services with only the configuration service set.
         */
        fun createChinaDefaults(): Services = Services(
            cfs = BackendHost.resolve("https://config.example")
        )
    }
}
