/*
 * Six constants naming how a feature may be shown, from invisible to activated.
 */
package com.ixtatia.mm.android.features.json;

public enum Phenotype {
	INVISIBLE,
	DEACTIVATED_MESSAGE_ACTIVATION_PENDING,
	ACTIVATED,
	DEACTIVATED_MESSAGE_ACTIVATE,
	DEACTIVATED_MESSAGE_BUYSERVICE,
	DEACTIVATED_MESSAGE_UNKNOWN
}
