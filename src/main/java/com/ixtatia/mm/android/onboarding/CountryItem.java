package com.ixtatia.mm.android.onboarding;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A representation of the country and the supported languages for the country.
 */
@Getter
@EqualsAndHashCode
@ToString
public class CountryItem implements Serializable {
    /**
     * Serializable so a list of these can go into fragment arguments; languages is stored as
     * given.
     */
    private String country;
    private List<String> languages;

    public CountryItem(String country, List<String> languages) {
        this.country = country;
        this.languages = languages;
    }
}
