/*
 * Holds a nested permission class that declares no members.
 */
package com.ixtatia.mm.android;

public final class Manifest {
  public static final class permission {
  }
}
