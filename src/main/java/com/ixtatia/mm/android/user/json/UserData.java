/*
 * Holds a user's profile as Jackson reads it from JSON: verification flags, account identifier,
 * name parts, contact details, country and language codes, connected vehicles and vehicle orders.
 * Helper methods report whether either vehicle list has entries and derive an identifier from the
 * first entry of each list. getFormattedName depends on the device's default locale: it either
 * builds a family-name-first string from the name parts or returns the formattedName received in
 * the JSON. The other accessors return or store fields unchanged, except that getHasPin turns a
 * missing value into false.
 */
package com.ixtatia.mm.android.user.json;

import com.ixtatia.mm.android.util.Strings;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * The no-argument constructor lets Jackson create the object before it fills the fields. The
 * all-arguments constructor takes its parameters in field declaration order, so adding or
 * reordering fields changes its signature. The generated equals and hashCode cover every instance
 * field, including both lists, so vehicle lists are compared through UserVehicle.equals, which
 * looks only at fin.
 */
@NoArgsConstructor
@EqualsAndHashCode
@AllArgsConstructor
@ToString
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserData {
    /**
     * These country codes are checked against the default locale in getFormattedName; TW also
     * needs the language to be LANG_ZH.
     */
    public static final String COUNTRY_CN = "CN";
    public static final String COUNTRY_JP = "JP";
    public static final String COUNTRY_KOR = "KR";
    public static final String COUNTRY_TW = "TW";
    public static final String LANG_ZH = "zh";
    public static final String ACCOUNT_IDENTIFIER_EMAIL = "EMAIL";

    @JsonProperty("isEmailCiamVerified")
    private Boolean isEmailCiamVerified;

    @JsonProperty("isMobileCiamVerified")
    private Boolean isMobileCiamVerified;

    @JsonProperty("accountVerified")
    private Boolean accountVerified;

    @Getter
    @JsonProperty("accountIdentifier")
    private String accountIdentifier;

    @Getter
    @JsonProperty("accountIdentifierText")
    private String accountIdentifierText;

    @JsonProperty("firstName")
    private String firstName;

    @JsonProperty("lastName1")
    private String lastName1;

    @JsonProperty("lastName2")
    private String lastName2;

    @JsonProperty("title")
    private String title;

    @JsonProperty("namePrefix")
    private String namePrefix;

    @JsonProperty("middleInitial")
    private String middleInitial;

    @JsonProperty("salutationCode")
    private String salutationCode;

    @JsonProperty("email")
    private String email;

    @JsonProperty("landlinePhone")
    private String landlinePhone;

    @JsonProperty("mobilePhoneNumber")
    private String mobilePhoneNumber;

    @JsonProperty("birthday")
    private String birthday;

    @JsonProperty("preferredLanguageCode")
    private String preferredLanguageCode;

    @JsonProperty("accountCountryCode")
    private String accountCountryCode;

    @JsonProperty("formattedName")
    private String formattedName;

    @JsonProperty("vehicles")
    private List<UserVehicle> vehicles;

    @JsonProperty("ciamId")
    private String ciamId;

    /**
     * This field is filled from the JSON key orders, not orderedVehicles.
     */
    @JsonProperty("orders")
    private List<UserDataOrder> orderedVehicles;

    /**
     * This field is filled from the JSON key havingPin. It stays null when that key is absent, and
     * getHasPin reports that case as false.
     */
    @JsonProperty("havingPin")
    private Boolean hasPin;

    /**
     * Returns true only for a non-null, non-empty list, so both null and an empty list give false;
     * this guards the get(0) call in getVinOfFirstConnectedVehicle.
     */
    public boolean doesUserHaveConnectVehicles() {
        return vehicles != null && !vehicles.isEmpty();
    }

    public boolean doesUserHaveOrderedVehicles() {
        return orderedVehicles != null && !orderedVehicles.isEmpty();
    }

    /**
     * Returns the fin of the first connected vehicle and ignores any later entries; returns null
     * when there are no connected vehicles.
     */
    public String getVinOfFirstConnectedVehicle() {
        if (doesUserHaveConnectVehicles()) {
            return vehicles.get(0).getFin();
        } else {
            return null;
        }
    }

    /**
     * Adds a fixed ORDEREDVEHICLE prefix to the first order's number, so order number 4711 yields
     * ORDEREDVEHICLE4711; returns null when there are no orders.
     */
    public String getVinOfFirstOrderedVehicle() {
        if (doesUserHaveOrderedVehicles()) {
            return "ORDEREDVEHICLE" + orderedVehicles.get(0).getOrderNumber();
        } else {
            return null;
        }
    }

    /**
     * This marker annotation has no members, and with SOURCE retention it is dropped at compile
     * time, so neither reflection nor Jackson can see it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CulturesCustomsName {}

    public Boolean getIsEmailCiamVerified() {
        return isEmailCiamVerified;
    }

    public Boolean getIsMobileCiamVerified() {
        return isMobileCiamVerified;
    }

    public Boolean getAccountVerified() {
        return accountVerified;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName1() {
        return lastName1;
    }

    public String getLastName2() {
        return lastName2;
    }

    public String getTitle() {
        return title;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    public String getSalutationCode() {
        return salutationCode;
    }

    public String getEmail() {
        return email;
    }

    public String getLandlinePhone() {
        return landlinePhone;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPreferredLanguageCode() {
        return preferredLanguageCode;
    }

    /**
     * The code is returned as received; getFormattedName reads the JVM default locale instead of
     * this field or preferredLanguageCode.
     */
    public String getAccountCountryCode() {
        return accountCountryCode;
    }

    // In these locales the name is built family name first.
    public String getFormattedName() {
        // The check uses the device's default locale rather than the user's data. TW with a
        // language other than zh falls through to the else branch.
        if (Locale.getDefault().getCountry().contentEquals(COUNTRY_CN) ||
                Locale.getDefault().getCountry().contentEquals(COUNTRY_JP) ||
                Locale.getDefault().getCountry().contentEquals(COUNTRY_KOR) ||
                (Locale.getDefault().getCountry().contentEquals(COUNTRY_TW) &&
                        Locale.getDefault().getLanguage().contentEquals(LANG_ZH))) {
            StringBuilder formattedName = new StringBuilder();
            formattedName.append("");
            // Each part is added only if it is non-empty, and parts after the first get a leading
            // space. With lastName1 empty, lastName2 "B" and firstName "C", the builder holds " B
            // C" and trim() returns "B C". If every part is empty, the result is an empty string,
            // not null.
            if (!Strings.isNullOrEmpty(lastName1)) formattedName.append(lastName1);
            if (!Strings.isNullOrEmpty(lastName2)) formattedName.append(' ').append(lastName2);
            if (!Strings.isNullOrEmpty(firstName)) formattedName.append(' ').append(firstName);
            return formattedName.toString().trim();
        } else {
            // Outside those locales, the formattedName from the JSON is returned unchanged and may
            // be null.
            return formattedName;
        }
    }

    public List<UserVehicle> getVehicles() {
        return vehicles;
    }

    public String getCiamId() {
        return ciamId;
    }

    public List<UserDataOrder> getOrderedVehicles() {
        return orderedVehicles;
    }

    /**
     * A missing value becomes false, so this getter never returns null.
     */
    public Boolean getHasPin() {
        return hasPin == null ? false : hasPin;
    }


    /**
     * The setters store values exactly as given, with no validation. Changing firstName, lastName1
     * or lastName2 changes what getFormattedName builds.
     */
    public void setAccountCountryCode(String accountCountryCode) {
        this.accountCountryCode = accountCountryCode;
    }

    public void setAccountIdentifier(String accountIdentifier) {
        this.accountIdentifier = accountIdentifier;
    }

    public void setAccountIdentifierText(String accountIdentifierText) {
        this.accountIdentifierText = accountIdentifierText;
    }

    public void setAccountVerified(Boolean accountVerified) {
        this.accountVerified = accountVerified;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCiamId(String ciamId) {
        this.ciamId = ciamId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFormattedName(String formattedName) {
        this.formattedName = formattedName;
    }

    public void setHasPin(Boolean hasPin) {
        this.hasPin = hasPin;
    }

    public void setIsEmailCiamVerified(Boolean isEmailCiamVerified) {
        this.isEmailCiamVerified = isEmailCiamVerified;
    }

    public void setIsMobileCiamVerified(Boolean isMobileCiamVerified) {
        this.isMobileCiamVerified = isMobileCiamVerified;
    }

    public void setLandlinePhone(String landlinePhone) {
        this.landlinePhone = landlinePhone;
    }

    public void setLastName1(String lastName1) {
        this.lastName1 = lastName1;
    }

    public void setLastName2(String lastName2) {
        this.lastName2 = lastName2;
    }

    public void setMiddleInitial(String middleInitial) {
        this.middleInitial = middleInitial;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public void setOrderedVehicles(List<UserDataOrder> orderedVehicles) {
        this.orderedVehicles = orderedVehicles;
    }

    public void setPreferredLanguageCode(String preferredLanguageCode) {
        this.preferredLanguageCode = preferredLanguageCode;
    }

    public void setSalutationCode(String salutationCode) {
        this.salutationCode = salutationCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The caller's list itself is stored, not a copy, so later changes to that list affect
     * doesUserHaveConnectVehicles and getVinOfFirstConnectedVehicle.
     */
    public void setVehicles(List<UserVehicle> vehicles) {
        this.vehicles = vehicles;
    }
}
