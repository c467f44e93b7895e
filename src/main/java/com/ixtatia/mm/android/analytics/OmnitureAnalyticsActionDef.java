/*
 * Holds a source-only annotation for marking strings used as action tags.
 */
package com.ixtatia.mm.android.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OmnitureAnalyticsActionDef {

	@Retention(RetentionPolicy.SOURCE)
	public @interface Tag {
	}
}
