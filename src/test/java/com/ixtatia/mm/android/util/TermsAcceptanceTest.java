/*
 * Checks two helpers used at app start. HashMapUtil records per country which CIAM ids accepted
 * the terms and matches only the same id and country together. FeatureStatusUtil.getEnablement
 * returns the enablement listed under a feature name, or INVISIBLE when the list is empty, null,
 * or lacks that name.
 */
package com.ixtatia.mm.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixtatia.mm.android.common.data.toc.AcceptedToC;
import com.ixtatia.mm.android.features.json.Feature;
import com.ixtatia.mm.android.repositories.bff.model.Enablement;
import com.ixtatia.mm.android.repositories.bff.model.FeatureEnablement;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * Rules the start rests on: whether a user already accepted the terms in a country, and whether
 * the market is switched off.
 */
public class TermsAcceptanceTest {

    @Test
    public void acceptanceIsFoundOnlyForItsUserAndCountry() {
        AcceptedToC accepted = new AcceptedToC();
        HashMapUtil.addCiamIdForCountry(accepted, "CN", "ciam-0001");

        assertTrue(HashMapUtil.containsEntry(accepted, "ciam-0001", "CN"));
        assertFalse(HashMapUtil.containsEntry(accepted, "ciam-0001", "DE"));
        assertFalse(HashMapUtil.containsEntry(accepted, "ciam-0002", "CN"));
        // A null id never matches, even in a country where an acceptance is stored.
        assertFalse(HashMapUtil.containsEntry(accepted, null, "CN"));
    }

    @Test
    public void marketDisabledOnlyWhenItsEnablementIsActivated() {
        String name = Feature.FeatureName.MARKET_DISABLED.name();

        // The matching entry is found by its name even when it is not first in the list.
        assertEquals(Enablement.ACTIVATED, FeatureStatusUtil.getEnablement(
                Arrays.asList(new FeatureEnablement(Enablement.INVISIBLE, "OTHER"),
                        new FeatureEnablement(Enablement.ACTIVATED, name)), name));
        assertEquals(Enablement.INVISIBLE, FeatureStatusUtil.getEnablement(Collections.emptyList(), name));
        // A null list gives INVISIBLE, the same answer as an empty list, instead of throwing.
        assertEquals(Enablement.INVISIBLE, FeatureStatusUtil.getEnablement(null, name));
    }
}
