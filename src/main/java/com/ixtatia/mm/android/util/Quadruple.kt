/*
 * Holds four values of any types as one serializable value whose text form is a parenthesized,
 * comma-separated list.
 */
package com.ixtatia.mm.android.util

import java.io.Serializable

data class Quadruple<out A, out B, out C, out D>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D
) : Serializable {

    override fun toString(): String {
        return "($first, $second, $third, $fourth)"
    }
}
