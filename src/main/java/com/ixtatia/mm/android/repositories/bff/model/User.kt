/*
 * Holds a user profile that Jackson reads from JSON. Each of the nine properties is nullable, so a
 * missing key or a JSON null leaves that field null.
 */
package com.ixtatia.mm.android.repositories.bff.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keys in the payload beyond these nine are skipped during deserialization instead of raising an
 * error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class User(
        @JsonProperty("accountCountryCode") var accountCountryCode: String?,
        @JsonProperty("accountIdentifierText") var accountIdentifierText: String?,
        @JsonProperty("ciamId") var ciamId: String?,
        @JsonProperty("firstName") var firstName: String?,
        @JsonProperty("formattedName") var formattedName: String?,
        @JsonProperty("havingPin") var havingPin: Boolean?,
        @JsonProperty("lastName1") var lastName1: String?,
        @JsonProperty("lastName2") var lastName2: String?,
        @JsonProperty("preferredLanguageCode") var preferredLanguageCode: String?
)
