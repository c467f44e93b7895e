/*
 * Holds the pin read from QR code JSON, ignoring any other fields.
 */
package com.ixtatia.mm.android.qrcode.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class QrCodeContent(@JsonProperty("pin") var pin: String? = null) : Serializable
