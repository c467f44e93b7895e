/*
 * The root JSON model of a VIN's configuration: URLs, services, phone numbers and polling
 * intervals, with unknown fields ignored. It also builds the fallback configuration used when
 * fetching fails, taking each part from that part's own fallback factory.
 */
package com.ixtatia.mm.android.configuration.json;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.concurrent.TimeUnit;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgsConstructor
@AllArgsConstructor
public class Configuration {

    /**
     * These are 15000 ms and 5000 ms. The single instance is shared by the fallback configuration
     * and by the getter below.
     */
    private static PollingIntervals defaultPollingIntervals = new PollingIntervals(TimeUnit.SECONDS.toMillis(15), TimeUnit.SECONDS.toMillis(5));

    public static Configuration buildConfigFromFallbackValues() {
        return new Configuration(
                Urls.urlsFromFallbackValues(),
                Services.Companion.createChinaDefaults(),
                PhoneNumbers.buildConfigFromFallbackValues(),
                defaultPollingIntervals
        );
    }

    @JsonProperty("urls")
    private Urls urls;

    @JsonProperty("services")
    private Services services;

    @JsonProperty("phoneNumbers")
    private PhoneNumbers phoneNumbers;

    @JsonProperty("pollingIntervals")
    private PollingIntervals pollingIntervals;

    /**
     * This replaces the Lombok getter, so a null or missing pollingIntervals reads as the shared
     * 15000/5000 ms default. The field itself stays null.
     */
    @JsonGetter
    public PollingIntervals getPollingIntervals() {
        return pollingIntervals == null ? defaultPollingIntervals : pollingIntervals;
    }
}
