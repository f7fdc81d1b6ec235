/*
 * Enum of partner document codes whose JSON form is its value string. fromValue scans every
 * constant and returns null for text that matches none.
 */
package be.briritix.ecm.api.model.partner;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum PartnerDocumentType {

  VCIK("VCIK"), VCIK2("VCIK2"), IK("IK"), PEP("PEP"), SC("SC"), STAT("STAT"), UBO("UBO"), VCIKG("VCIKG"),
  VCSC("VCSC"), VCSC2("VCSC2"), VCST("VCST"), VCUB("VCUB"), VRNPRP("VRNPRP"), CHKAML("CHKAML"),
  FORMAML("FORMAML"), BEST("BEST"), CHKAMLEB("CHKAMLEB"), STBEV("STBEV"), REGUBO("REGUBO"), VCREGUBO("VCREGUBO");

  private String value;

  PartnerDocumentType(String value) {
    this.value = value;
  }

  @Override
  @JsonValue
  public String toString() {
    // String.valueOf turns a null value into "null" instead of throwing an exception.
    return String.valueOf(value);
  }

  @JsonCreator
  public static PartnerDocumentType fromValue(String text) {
    for (PartnerDocumentType b : PartnerDocumentType.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    // Matching is exact and case-sensitive: "PEP" returns PEP, while "pep" or null falls through
    // to null.
    return null;
  }
}
