/*
 * Lists the category codes 101 through 117, each bound to its code string for both JSON and JAXB
 * XML. toString supplies the JSON value, and fromValue turns a JSON string back into a constant.
 */
package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import javax.xml.bind.annotation.XmlEnumValue;

/**
 * Gets or Sets category
 */
public enum MortgageCategory {
  
  @XmlEnumValue("101")
  _101("101"),
  
  @XmlEnumValue("102")
  _102("102"),
  
  @XmlEnumValue("103")
  _103("103"),
  
  @XmlEnumValue("104")
  _104("104"),
  
  @XmlEnumValue("105")
  _105("105"),
  
  @XmlEnumValue("106")
  _106("106"),
  
  @XmlEnumValue("107")
  _107("107"),
  
  @XmlEnumValue("108")
  _108("108"),
  
  @XmlEnumValue("109")
  _109("109"),
  
  @XmlEnumValue("110")
  _110("110"),
  
  @XmlEnumValue("111")
  _111("111"),
  
  @XmlEnumValue("112")
  _112("112"),
  
  @XmlEnumValue("113")
  _113("113"),
  
  @XmlEnumValue("114")
  _114("114"),
  
  @XmlEnumValue("115")
  _115("115"),
  
  @XmlEnumValue("116")
  _116("116"),
  
  @XmlEnumValue("117")
  _117("117");
  
  private final String value;

  MortgageCategory(String v) {
    value = v;
  }

  @Override
  @JsonValue
  public String toString() {
    return String.valueOf(value);
  }

  /**
   * Scans the constants in order and returns the one whose code equals text exactly, so "105"
   * gives _105, while "100", " 105" or null give null instead of throwing.
   */
  @JsonCreator
  public static MortgageCategory fromValue(String text) {
    for (MortgageCategory b : MortgageCategory.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }

}
