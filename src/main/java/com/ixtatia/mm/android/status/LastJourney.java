/*
 * Holds one journey's start time, average speed, distance and duration as read from JSON by
 * Jackson, with Lombok supplying accessors. The annotated setters turn raw JSON numbers into typed
 * values: a timestamp becomes a UTC DateTime, and plain doubles become speed and distance values
 * marked VALID in fixed kilometre-based units. Unknown JSON keys are skipped rather than failing
 * the parse.
 */
package com.ixtatia.mm.android.status;

import com.ixtatia.mm.android.common.data.units.DistanceUnit;
import com.ixtatia.mm.android.common.data.units.SpeedUnit;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithDistance;
import com.ixtatia.mm.android.common.data.valuewithunit.ValueWithSpeed;
import com.ixtatia.mm.android.common.data.vehicle.VehicleAttribute;
import com.ixtatia.mm.android.util.DateFormatUtils;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class LastJourney {

  public LastJourney() {
  }

  public LastJourney(DateTime startedAt, ValueWithSpeed averageSpeed,
                     ValueWithDistance distanceTraveled, Long durationSeconds) {
    this.startedAt = startedAt;
    this.averageSpeed = averageSpeed;
    this.distanceTraveled = distanceTraveled;
    this.durationSeconds = durationSeconds;
  }

  private DateTime startedAt;
  private ValueWithSpeed averageSpeed;
  private ValueWithDistance distanceTraveled;
  /**
   * Read from the JSON key duration and stored as given, with no unit conversion.
   */
  @JsonProperty("duration")
  private Long durationSeconds;

  @JsonProperty("started")
  public void setStartedAt(long timestamp) {
    // The raw timestamp goes through DateFormatUtils.toMillis before the DateTime is built, and
    // the result is pinned to UTC rather than the device time zone.
    this.startedAt = new DateTime(DateFormatUtils.toMillis(timestamp), DateTimeZone.UTC);
  }

  @JsonProperty("averageSpeed")
  public void setAverageSpeed(double speed) {
    this.averageSpeed = new ValueWithSpeed(speed, VehicleAttribute.VehicleAttributeStatus.VALID,
        SpeedUnit.KILOMETERS_PER_HOUR);
  }

  @JsonProperty("distance")
  public void setDistanceTraveled(double distance) {
    this.distanceTraveled = new ValueWithDistance(distance, VehicleAttribute.VehicleAttributeStatus.VALID,
        DistanceUnit.KILOMETERS);
  }
}
