/*
 * Single-constant category enum, written and read as its string value; unmatched text becomes
 * null.
 */
package be.briritix.ecm.api.model.partner;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Gets or Sets category
 */
public enum PartnerCategory {

  AML("AML");

  private final String value;

  PartnerCategory(String value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  @JsonCreator
  public static PartnerCategory fromValue(String text) {
    // Case-sensitive scan, so "aml" does not match and yields null.
    for (PartnerCategory b : PartnerCategory.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }
}
