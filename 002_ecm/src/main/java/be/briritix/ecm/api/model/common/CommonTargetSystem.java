/*
 * Target system reference made of a name and a key, whose equality, hash code and text form all
 * come from its JSON serialization.
 */
package be.briritix.ecm.api.model.common;

import be.briritix.ecm.api.model.utils.SerializationUtils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.Objects;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CommonTargetSystem {

    @JsonProperty("name")
    private CommonTargetSystemName name = null;

    @JsonProperty("key")
    private String key = null;

    public CommonTargetSystemName getName() {
        return name;
    }

    public void setName(CommonTargetSystemName name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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
            // Equal when both serialize to the same JSON; e.g. two instances with the same name
            // and key match, and any serialization failure counts as not equal.
            return Objects.equals(SerializationUtils.serialize(o), SerializationUtils.serialize(this));
        } catch (JsonProcessingException e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the JSON text from toString, so equal objects hash alike as long as serialization
        // works.
        return Objects.hash(this.toString());
    }

    @Override
    public String toString() {
        try {
            return SerializationUtils.serialize(this);
        } catch (JsonProcessingException e) {
            // Falls back to Object's class@hash text when serialization fails.
            return super.toString();
        }
    }
}
