/*
 * Lists five fixed page kinds as constants, with no added behavior.
 */
package com.ixtatia.mm.android.dashboard.identifier;

public enum HeroPageType {
	DASHBOARD,
	MOBILITY,
	NEWS,
	PRODUCTS,
	ASSISTANCE
}
