/*
 * Holds a source-only annotation for marking strings used as state tags.
 */
package com.ixtatia.mm.android.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OmnitureAnalyticsStateDef {

	@Retention(RetentionPolicy.SOURCE)
	public @interface Tag {
	}
}
