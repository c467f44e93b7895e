/*
 * Declares an empty class with no fields or methods.
 */
package com.ixtatia.mm.android.util;

public class HapticsController {
}
