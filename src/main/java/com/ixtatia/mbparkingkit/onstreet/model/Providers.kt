/*
 * Holds one provider object read from JSON by Jackson. Jackson fills it through the constructor
 * parameters, so a key missing from the JSON leaves its field null.
 */
package com.ixtatia.mbparkingkit.onstreet.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Several JSON keys are spelled differently from their properties: locationid fills locationId.
 */
data class Providers(
    @param:JsonProperty("id")
    val id: String?,
    @param:JsonProperty("name")
    val name: String?,
    @param:JsonProperty("img")
    val img: String?,
    @param:JsonProperty("locationid")
    val locationId: String?,
    @param:JsonProperty("supportedit")
    val supportedit: Boolean?,
    @param:JsonProperty("pay_by_space")
    val pay_by_space: Boolean?,
    @param:JsonProperty("pay_by_zone")
    val pay_by_zone: Boolean?,
    @param:JsonProperty("paymentapiptype")
    val paymentapiptype: List<PaymentAPIType>?
)
