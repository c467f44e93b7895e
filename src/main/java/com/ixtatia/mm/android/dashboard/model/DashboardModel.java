/*
 * Empty class with no fields or methods, so it carries no state.
 */
package com.ixtatia.mm.android.dashboard.model;

public class DashboardModel {
}
