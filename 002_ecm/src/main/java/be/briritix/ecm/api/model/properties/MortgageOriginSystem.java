/*
 * Holds the origin name, job name and key of a mortgage document as a Jackson bean. Equality,
 * hashing and the text form are all based on the string that SerializationUtils.serialize
 * produces, so the three stay consistent as long as serialization succeeds.
 */
package be.briritix.ecm.api.model.properties;

import be.briritix.ecm.api.model.utils.SerializationUtils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.Objects;

/**
 * The system a mortgage document comes from.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class MortgageOriginSystem {

    @JsonProperty("name")
    private MortgageOriginSystemName name = null;

    @JsonProperty("jobName")
    private String jobName = null;

    @JsonProperty("key")
    private String key = null;

    public MortgageOriginSystemName getName() {
        return name;
    }

    public void setName(MortgageOriginSystemName name) {
        this.name = name;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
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
        // Two instances are equal exactly when their serialized strings match. If serializing
        // either side fails, they count as unequal, although the same reference was already
        // accepted above.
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
        // Hashes the serialized text, so equal instances hash alike; Objects.hash of a single
        // value gives 31 plus that string's hash code.
        return Objects.hash(this.toString());
    }

    @Override
    public String toString() {
        try {
            return SerializationUtils.serialize(this);
        } catch (JsonProcessingException e) {
            // When serialization fails, the text falls back to the identity-based Object form.
            return super.toString();
        }
    }
}
