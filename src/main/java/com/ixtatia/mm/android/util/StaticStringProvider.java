/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.ixtatia.mm.android.util;

public class StaticStringProvider {
}
