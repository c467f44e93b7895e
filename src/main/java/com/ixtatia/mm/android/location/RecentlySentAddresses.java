/*
 * Keeps a newest-first list of addresses sent to the car, stored as JSON in app preferences
 * through Jackson. Each read drops entries older than seven days and writes the list back only
 * when something was dropped. Adding puts the new entry first, removes later entries with the same
 * coordinates, caps the list at maxEntries and always writes. Read and write failures come out as
 * RuntimeExceptions.
 */
package com.ixtatia.mm.android.location;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixtatia.mm.android.settings.AppPreferences;
import com.ixtatia.mm.android.util.CurrentTimeProvider;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

public class RecentlySentAddresses {
  private final AppPreferences preferences;
  private final ObjectMapper objectMapper;
  private final CurrentTimeProvider timeProvider;
  /**
   * Defaults to 10 through the public constructor; the package-private constructor accepts any
   * other cap.
   */
  private final int maxEntries;

  public RecentlySentAddresses(AppPreferences preferences, ObjectMapper objectMapper, CurrentTimeProvider timeProvider) {
    this(preferences, objectMapper, timeProvider, 10);
  }

  RecentlySentAddresses(AppPreferences preferences, ObjectMapper objectMapper, CurrentTimeProvider timeProvider, int maxEntries) {
    this.preferences = preferences;
    this.objectMapper = objectMapper;
    this.timeProvider = timeProvider;
    this.maxEntries = maxEntries;
  }

  private List<AddressEntry> saveIfChanged(List<AddressEntry> initialList, List<AddressEntry> filteredList, boolean forceSave) {
    // When forceSave is true the list is written even if it is equal to the initial one.
    if (!filteredList.equals(initialList) || forceSave) {
      saveAddresses(filteredList);
    }

    return filteredList;
  }

  private void saveAddresses(List<AddressEntry> addresses) {
    try {
      String json = objectMapper.writeValueAsString(addresses);
      preferences.saveRecentlySentAddressesJson(json);
    } catch (JsonProcessingException e) {
      // A serialization failure reaches the caller as an unchecked exception.
      throw new RuntimeException(e);
    }
  }

  private boolean isRecent(AddressEntry entry) {
    // one week in milliseconds
    long sevenDaysAgo = timeProvider.getCurrentTime().getMillis() - 604800000L;
    // Worked example: with now at 1,000,000,000,000 ms the cutoff is 999,395,200,000 ms. The
    // comparison is strict, so an entry exactly seven days old is dropped.
    return entry.timestamp > sevenDaysAgo;
  }

  private boolean isSameLocation(AddressEntry entry, SendToCarLocation location) {
    if (location == null) {
      return false;
    }

    // Coordinates are compared as text, so "48.1" and "48.10" count as different places.
    return String.valueOf(entry.latitude).equals(location.getLatitude()) && String.valueOf(entry.longitude).equals(location.getLongitude());
  }

  private boolean shouldKeepEntry(List list, SendToCarLocation location, AddressEntry entry) {
    // We only keep a certain number of entries
    int position = list.indexOf(entry);
    if (position >= maxEntries) {
      return false;
    }

    // entries after the first one (position>0) that match the newly added location
    // are duplicates and get filtered out (return false), all others are kept
    if (position != 0 && isSameLocation(entry, location)) {
      return false;
    }

    return true;
  }

  private static SendToCarLocation toLocation(AddressEntry entry) {
    // The stored coordinate text is parsed back to doubles; a StreetAddress is built even when all
    // of its fields are null.
    return new SendToCarLocation(entry.name, Double.parseDouble(entry.latitude), Double.parseDouble(entry.longitude),
                                 new StreetAddress(entry.streetName, entry.streetNumber, entry.city, entry.country, entry.postalCode, entry.district));
  }

  private List<AddressEntry> loadAddresses() {
    try {
      List<AddressEntry> initialList = objectMapper.readValue(preferences.getRecentlySentAddressesJson(),
                              objectMapper.getTypeFactory().constructCollectionType(List.class, AddressEntry.class));

      List<AddressEntry> filteredList = Stream.of(initialList)
                                              .filter(this::isRecent)
                                              .collect(Collectors.toList());

      // forceSave is false here, so plain reads do not rewrite unchanged preferences.
      return saveIfChanged(initialList, filteredList, false);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public List<SendToCarLocation> getRecentLocations() {
    return Stream.of(loadAddresses())
                 .map(RecentlySentAddresses::toLocation)
                 .collect(Collectors.toList());
  }

  public void addRecentLocation(SendToCarLocation location) {
    if (!location.isAddToRecentlySentAddresses()) {
      return;
    }

    // The loaded list is already pruned of old entries, and the new entry is inserted at its
    // front.
    List<AddressEntry> list = loadAddresses();
    list.add(0, new AddressEntry(location, timeProvider));

    List<AddressEntry> filteredList = Stream.of(list)
                                            .filter(entry -> shouldKeepEntry(list, location, entry))
                                            .collect(Collectors.toList());

    // When nothing is filtered, filteredList equals the grown list, so without forceSave the new
    // entry would not be written.
    saveIfChanged(list, filteredList, true);
  }

  public static class AddressEntry {
    /**
     * Public fields and the no-argument constructor let Jackson read and write entries directly.
     */
    public String name;
    public String latitude;
    public String longitude;

    public String streetNumber;
    public String streetName;
    public String city;
    public String country;
    public String postalCode;
    public String district;

    /**
     * Milliseconds from timeProvider.getCurrentTime().getMillis(), compared in isRecent.
     */
    public Long timestamp;

    // needed for Jackson
    public AddressEntry() {

    }

    public AddressEntry(SendToCarLocation location, CurrentTimeProvider timeProvider) {
      this.name = location.getName();
      this.latitude = location.getLatitude();
      this.longitude =location.getLongitude();

      // Without an address, the six address fields stay null.
      if (location.getAddress() != null) {
        this.streetNumber = location.getAddress().getStreetNumber();
        this.streetName = location.getAddress().getStreetName();
        this.city = location.getAddress().getCity();
        this.country = location.getAddress().getCountry();
        this.postalCode = location.getAddress().getPostalCode();
        this.district = location.getAddress().getDistrict();
      }

      this.timestamp = timeProvider.getCurrentTime().getMillis();
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      AddressEntry that = (AddressEntry) o;

      if (name != null ? !name.equals(that.name) : that.name != null) return false;
      if (latitude != null ? !latitude.equals(that.latitude) : that.latitude!= null) return false;
      if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null) return false;
      if (streetNumber != null ? !streetNumber.equals(that.streetNumber) : that.streetNumber != null) return false;
      if (streetName != null ? !streetName.equals(that.streetName) : that.streetName != null) return false;
      if (city != null ? !city.equals(that.city) : that.city != null) return false;
      if (country != null ? !country.equals(that.country) : that.country != null) return false;
      if (postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null) return false;
      if (district != null ? !district.equals(that.district) : that.district != null) return false;
      return timestamp != null ? timestamp.equals(that.timestamp): that.timestamp == null;
    }

    @Override
    public int hashCode() {
      int result = name != null ? name.hashCode() : 0;
      result = 31 * result + (latitude!= null ? latitude.hashCode() : 0);
      result = 31 * result + (longitude!= null ? longitude.hashCode() : 0);
      result = 31 * result + (streetNumber != null ? streetNumber.hashCode() : 0);
      result = 31 * result + (streetName != null ? streetName.hashCode() : 0);
      result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
      return result;
    }
  }
}
