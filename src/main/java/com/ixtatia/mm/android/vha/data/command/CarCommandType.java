/*
 * An empty class that declares no fields or methods of its own.
 */
package com.ixtatia.mm.android.vha.data.command;

public class CarCommandType {
}
