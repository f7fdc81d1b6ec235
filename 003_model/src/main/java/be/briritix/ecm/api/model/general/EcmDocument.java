/*
 * Abstract base for document models that collects the names of unknown input properties and bases
 * equality, hash code and string form on the serialized text from SerializationUtils. The
 * unknown-property methods are final, so subclasses share this bookkeeping.
 */
package be.briritix.ecm.api.model.general;

import be.briritix.ecm.api.model.AcceptsUnknownProperties;
import be.briritix.ecm.api.model.utils.SerializationUtils;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class EcmDocument implements AcceptsUnknownProperties {
  /**
   * Final reference, but the list is returned directly, so callers can change its contents.
   */
  private final List<String> unknownProperties = new ArrayList<>();

  @Override
  public final List<String> getUnknownProperties() {
    return unknownProperties;
  }

  @Override
  public final void handleUnknownProperty(final String name, final Object value) {
    unknownProperties.add(name);
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    try {
      String left = SerializationUtils.serialize(o);
      String right = SerializationUtils.serialize(this);

      // Subclass fields enter the comparison through their serialized form, so subclasses need not
      // override equals.
      return Objects.equals(left, right);
    } catch (JsonProcessingException e) {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return Objects.hash(toString());
  }

  @Override
  public String toString() {
      try {
        return SerializationUtils.serialize(this);
      } catch (JsonProcessingException e) {
        return super.toString();
      }
  }
}
