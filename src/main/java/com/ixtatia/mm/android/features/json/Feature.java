/*
 * Models one feature entry of a JSON feature list, bound by Jackson with unknown keys ignored: the
 * "status" key fills state, "name" goes through setName, which turns the string into a
 * FeatureName, and "serviceAgreement" and "metaInformation" fill the nested objects. Lombok
 * generates the no-argument constructor, getters, setters, equals, hashCode and toString.
 * getPurchaseLicenseState reads straight through to the nested ServiceAgreement, so that object
 * must be set before it is called.
 */
package com.ixtatia.mm.android.features.json;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@NoArgsConstructor
public class Feature {
  /**
   * Feature names the app knows; a JSON name not spelled exactly like one of these constants
   * becomes UNKNOWN through setName, so a new server-side name only gets through once a matching
   * constant is added here.
   */
  public enum FeatureName {
    DASHBOARD_HELP,
    HOW_TO_VIDEOS,
    ONLINE_BOOKING_REQUEST,
    SHOP,
    REMOTE_STATUS,
    UNKNOWN,
    DISPLAY_EULA_DATA_PROTECTION,
    DISPLAY_LOGIN_REGISTER,
    DISPLAY_APP_PROVIDER,
    DISPLAY_SETTINGS_TOGGLE,
    ONLINE_OFFLINE_MODE,
    MERCEDES_ME_PORTAL,
    HOMESCREEN,
    REMOTE_DOOR_LOCK,
    CHARGING_CLIMA_CONTROL,
    AUX_HEAT,
    CONCIERGE,
    VEHICLE_TRACKING,
    VEHICLE_LOCATOR,
    COMMUTE_ALERT,
    S2C_MBA,
    ANDROID_BLUETOOTH_FEATURES,
    S2C_RIF,
    PREDICTIVE_SUGGESTIONS,
    PARKING,
    EV_CHARGING_POINTS,
    INBOX,
    ADD_VEHICLE,
    PHYD_INSURANCE,
    IN_CAR_DELIVERY,
    PRODUCT_FINDER,
    FINANCIAL_CALCULATOR,
    FINACIAL_CONTRACT_MGMT,
    LIFESTYLE_CONFIGURATOR,
    PRODUCTION_TRACKER,
    PERSONALIZED_NEWSFEED,
    MYTAXI,
    CAR2GO,
    MOOVEL,
    DEALER_SEARCH,
    NEWSFEED,
    QR_CODE,
    STARTER_BATTERY,
    FIND_VEHICLE,
    PARKING_OFF_STREET,
    PARKING_ON_STREET,
    PARKING_OFF_STREET_BOOKING,
    PARKING_ON_STREET_PAYMENT,
    PARKING_REALTIME,
    PARKING_C2C,
    REMOTE_DOUBLE_DOOR_LOCK,
    COLLISION_ALARM,
    CAR_ALARM,
    VEHICLE_SERVICE_DASHBOARD,
    CONNECTED_CAR,
    VOICE_ADDRESS_SEARCH,
    REMOTE_ENGINE_START,
    DESIGNATED_DRIVER,
    TRAFFIC_VIOLATION,
    LOCAL_PLATE_RESTRICTION,
    VALET_PROTECT,
    SPEED_ALERT,
    DISPLAY_SERVICEAGREEMENTS_PROMPT,
    PRODUCT_TAB_MBRACE,
    REMOTE_CONFIGURATION,
    EV_RANGE_ASSIST,
    ACCIDENT_CLAIM,
    ME_CLUB,
    EV_CORE_CHARGING_STATION_PROVIDER,
    EMOBILITY_SERVICE_PROVIDER,
    CHARGING_CLIMA_CONTROL_19B_TOGGLE,
    DOOR_STATUS_DETAILS,
    S2C_INFO_TEXT,
    WINDOW_LEAF_PAGE,
    REMOTE_STATUS_SUNROOF_LEAF_PAGE_TOGGLE,
    EV_CHARGING_POINTS_DASHBOARD_SHORTCUT,
    TEMPERATURE_SEAT_CLIMATE_CONTROL,
    CHARGING_CLIMA_CONTROL_BATTERY_ANIMATION_TOGGLE,
    CHARGING_CLIMA_CONTROL_CHARGING_NOTIFICATION_TOGGLE,
    CHARGING_CLIMA_CONTROL_PRECOND_NOTIFICATION_TOGGLE,
    CHARGING_CLIMA_CONTROL_SELECTED_SOC_NOTIFICATION_TOGGLE,
    REMOTE_STATUS_RANGE_HIGHLIGHT_TOGGLE,
    DAYNIGHT_TARIFF_LINKOUT_TOGGLE,
    RANGE_ON_MAP,
    LEA_ASSISTANT,
    UNIT_SELECTION,
    PRIVATE_CAR_SHARING,
    ASK_USER_RATING,
    DISPLAY_ACTIVATE_SERVICE,
    TRAFFIC_VIOLATION_NOTIFICATION,
    MOBILITY_SERVICES,
    LOCAL_PLATE_RESTRICTION_NOTIFICATION,
    MARKET_DISABLED,
    UNLIMITED_CONSUMPTION_TOGGLE,
    INSTANT_CHARGE_PROGRAM,
    MAXSOC_CONFIGURATION,
    WEEKLY_PROFILE_CONFIGURATION,
    LEA_PRECONDITIONING,
    LEA_CHARGING,
    ME_CONNECT_STORE,
    REMOTE_STATUS_RANGE_CRITICAL_TOGGLE,
    TRIPS_TOGGLE,
    SERVICE_STATUS_CHANGE_EVENT_TOGGLE,
    VEHICLE_AUTHORIZATION_CHANGE_EVENT_TOGGLE,
    ONEWEB_LINKOUT_TOGGLE,
    CONNECT_SERVICE_MANAGEMENT_TOGGLE,
    MYCAR_PHASE_0,
    MYCAR_INFO_BUTTON,
    MYCAR_PHASE_1,
    VEHICLE_RULES_VALIDATION,
    DAIVB_EMPTY_ERROR,
    ENABLED_CAR_IMAGE_CACHE,
    ASSISTANCE_PHASE_1,
    DASHBOARD_PHASE_1,
    PRODUCT_PHASE_1,
    WALLBOX_SERVICE,
  }

  /**
   * Read and written under the JSON key "status", not "state".
   */
  @JsonProperty("status")
  private State state;
  private FeatureName name;
  @JsonProperty("serviceAgreement")
  private ServiceAgreement serviceAgreement;
  @JsonProperty("metaInformation")
  private List<MetaInformation> metaInformation;

  /**
   * Builds a placeholder with a DISABLED state and a fresh ServiceAgreement carrying its defaults
   * (not hidden, no purchase license, activation UNKNOWN, availability NOT_AVAILABLE), and leaves
   * metaInformation null.
   */
  public Feature(FeatureName name) {
    this.name = name;
    this.state = State.DISABLED;
    this.serviceAgreement = new ServiceAgreement();
  }

  /**
   * Takes every field as given with no null checks; a null serviceAgreement here makes
   * getPurchaseLicenseState throw.
   */
  public Feature(State state, FeatureName name, ServiceAgreement serviceAgreement,
      List<MetaInformation> metaInformation) {
    this.state = state;
    this.name = name;
    this.serviceAgreement = serviceAgreement;
    this.metaInformation = metaInformation;
  }

  // Names not known to FeatureName map to UNKNOWN.
  @JsonProperty("name")
  public void setName(String featureName) {
    // valueOf is case-sensitive and throws IllegalArgumentException for an unmatched string and
    // NullPointerException for null, so both "dashboard_help" and a JSON null end up as UNKNOWN.
    try {
      name = FeatureName.valueOf(featureName);
    } catch (Exception ex) {
      name = FeatureName.UNKNOWN;
    }
  }

  /**
   * Delegates to ServiceAgreement.isPurchaseLicense and needs a non-null serviceAgreement; the
   * no-argument constructor leaves it null until Jackson or a setter fills it.
   */
  public boolean getPurchaseLicenseState() {
    return serviceAgreement.isPurchaseLicense();
  }
}
