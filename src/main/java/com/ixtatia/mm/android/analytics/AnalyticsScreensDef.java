/*
 * Holds a source-only annotation that marks strings used as analytics screen tags.
 */
package com.ixtatia.mm.android.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnalyticsScreensDef
{
	@Retention(RetentionPolicy.SOURCE)
	public @interface GA_TAG {}
}
