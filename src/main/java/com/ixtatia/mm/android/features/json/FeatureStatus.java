/*
 * Holds the JSON feature-status response, a list of categories plus the user's state, and maps
 * that state to a UserGroup. The static and instance getters both go through
 * calculateUserGroupForState, so the mapping lives in a single switch.
 */
package com.ixtatia.mm.android.features.json;

import android.support.annotation.NonNull;

import com.ixtatia.mm.android.features.FeatureStatusCategory;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@NoArgsConstructor
public class FeatureStatus {
  @JsonProperty("categories")
  private List<FeatureStatusCategory> categories;
  @JsonProperty("userState")
  private UserState userState;

  public FeatureStatus(List<FeatureStatusCategory> categories, UserState userState) {
    this.categories = categories;
    this.userState = userState;
  }

  /**
   * Ten states fold into five groups; for example MAIN_USER and SUB_USER give STATE_4, while
   * USER_LOGGED_OUT has no case and falls to the default STATE_2. A null state throws
   * NullPointerException at the switch, so the annotation describes only the return value.
   */
  @NonNull
  private static UserGroup calculateUserGroupForState(UserState userState) {
    switch (userState) {
      case USER_INTEREST:
        return UserGroup.STATE_2;
      case USER_LEGACY:
      case MAIN_USER_DONGLE:
      case SUB_USER_DONGLE:
      case USER_DONGLE:
        return UserGroup.STATE_3;
      case MAIN_USER:
      case SUB_USER:
        return UserGroup.STATE_4;
      case USER:
        return UserGroup.STATE_42;
      case USER_INTEREST_ORDER:
        return UserGroup.STATE_43;
      default:
        return UserGroup.STATE_2;
    }
  }

  public static UserGroup getUserGroupForUserState(UserState userState) {
    return FeatureStatus.calculateUserGroupForState(userState);
  }

  /**
   * Uses this object's userState, so it throws if the parsed JSON held no userState.
   */
  public UserGroup getUserGroupForUserState() {
    return FeatureStatus.calculateUserGroupForState(this.userState);
  }
}
