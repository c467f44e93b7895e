/*
 * Checks the two ways the app's Configuration gets filled: Jackson reading a configuration service
 * answer, and buildConfigFromFallbackValues deriving addresses from the backend host system
 * property. The @After hook clears that property so the value set by the fallback test does not
 * leak into later tests in the same JVM.
 */
package com.ixtatia.mm.android.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ixtatia.mm.android.configuration.json.Configuration;
import com.ixtatia.mm.android.util.BackendHost;

import org.junit.After;
import org.junit.Test;

/**
 * The configuration the app works with: an answer of the configuration service as it comes, and
 * the fallback used when the fetch fails.
 */
public class ConfigurationTest {

    @After
    public void clearSetting() {
        System.clearProperty(BackendHost.PROPERTY);
    }

    @Test
    public void answerSetsServiceAddressesAndDefaultsMissingPollingIntervals() throws Exception {
        // The answer carries an unknown key and no pollingIntervals object, yet the test expects
        // reading to succeed.
        Configuration configuration = new ObjectMapper().readValue(
                "{\"urls\":{\"comsUrl\":\"http://127.0.0.1:9/coms\",\"eMobilityServiceProviderUrl\":\"http://127.0.0.1:9/emsp\",\"unknownKey\":\"x\"},"
                        + "\"services\":{\"bff\":\"http://127.0.0.1:9\"}}",
                Configuration.class);

        assertEquals("http://127.0.0.1:9/coms", configuration.getUrls().getComsUrl());
        assertEquals("http://127.0.0.1:9/emsp", configuration.getUrls().geteMobilityServiceProviderUrl());
        assertEquals("http://127.0.0.1:9", configuration.getServices().getBff());
        // sas is absent from the answer's services, so it stays null instead of taking a default.
        assertNull(configuration.getServices().getSas());
        // With pollingIntervals missing, the defaults apply: 15000 general and 5000 command.
        assertEquals(Long.valueOf(15000), configuration.getPollingIntervals().getGeneral());
        assertEquals(Long.valueOf(5000), configuration.getPollingIntervals().getCommand());
    }

    @Test
    public void fallbackConfigurationUsesTheBackendSetting() {
        System.setProperty(BackendHost.PROPERTY, "http://127.0.0.1:4711");

        Configuration fallback = Configuration.buildConfigFromFallbackValues();

        // The app-support address is a path under the configured host, hence the trailing slash;
        // comsUrl gets no fallback and stays null.
        assertTrue(fallback.getUrls().getAppSupportUrl().startsWith("http://127.0.0.1:4711/"));
        assertTrue(fallback.getServices().getCfs().startsWith("http://127.0.0.1:4711"));
        assertNull(fallback.getUrls().getComsUrl());
    }
}
