/*
 * Single-constant enum for the partner origin system name, written and read as its string value.
 * fromValue returns null for any other text.
 */
package be.briritix.ecm.api.model.partner;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Gets or Sets name of the origin system
 */
public enum PartnerOriginSystemName {

  PARTNER("PARTNER");

  private final String value;

  PartnerOriginSystemName(String value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static PartnerOriginSystemName fromValue(String text) {
    // Exact, case-sensitive comparison with each constant's value; null text matches nothing.
    for (PartnerOriginSystemName b : PartnerOriginSystemName.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
}
