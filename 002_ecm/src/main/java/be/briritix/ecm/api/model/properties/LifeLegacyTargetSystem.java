/*
 * Describes a target system by a name enum value, a key and nested LifeLegacyJames data, and bases
 * equality, hashing and text on the JSON form produced by SerializationUtils. toString serializes
 * the object, hashCode hashes that string, and equals compares the serialized strings of both
 * objects.
 */
package be.briritix.ecm.api.model.properties;

import be.briritix.ecm.api.model.utils.SerializationUtils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.Objects;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class LifeLegacyTargetSystem {
  
  @JsonProperty("name")
  private LifeLegacyTargetSystemName name = null;

  @JsonProperty("key")
  private String key = null;

  @JsonProperty("james")
  private LifeLegacyJames james = null;

  public LifeLegacyTargetSystemName getName() {
    return name;
  }

  public void setName(LifeLegacyTargetSystemName name) {
    this.name = name;
  }
  public String getKey() {
    return key;
  }
  public void setKey(String key) {
    this.key = key;
  }
  public LifeLegacyJames getJames() {
    return james;
  }
  public void setJames(LifeLegacyJames james) {
    this.james = james;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Two instances of this class are equal when their serialized texts match; a serialization
    // error makes them unequal.
    try {
      String left = SerializationUtils.serialize(o);
      String right = SerializationUtils.serialize(this);
      return Objects.equals(left, right);
    } catch (JsonProcessingException e) {
      return false;
    }
  }
  
  @Override
  public int hashCode() {
    // Hashing the same serialized text that equals compares keeps equal objects on equal hash
    // codes.
    return Objects.hash(this.toString());
  }
  
  @Override
  public String toString(){
    try {
      return SerializationUtils.serialize(this);
    } catch (JsonProcessingException e) {
      // On a serialization error this falls back to Object's class-name-and-hash text.
      return super.toString();
    }
  }

}
