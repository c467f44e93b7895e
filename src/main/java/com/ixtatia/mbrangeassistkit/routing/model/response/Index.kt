/*
 * Holds nullable origin, alternative and destination numbers, and may nest another Index.
 */
package com.ixtatia.mbrangeassistkit.routing.model.response

data class Index(

    val index: Index? = null,

    val origin: Int? = null,

    val alternative: Int? = null,

    val destination: Int? = null
)
