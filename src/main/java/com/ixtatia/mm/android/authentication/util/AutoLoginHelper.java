/*
 * Declares a class that has no fields or methods and carries no behavior.
 */
package com.ixtatia.mm.android.authentication.util;

public class AutoLoginHelper {
}
