/*
 * Five groups; FeatureStatus maps each UserState onto exactly one of them.
 */
package com.ixtatia.mm.android.features.json;

public enum UserGroup {
	STATE_2,
	STATE_3,
	STATE_4,
	STATE_42,
	STATE_43;
}
