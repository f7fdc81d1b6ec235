/*
 * Request body pairing a content identifier with metadata of any type T, bound to the JSON
 * properties contentId and metadata. The fluent methods return this so a caller can chain them,
 * while the plain setters serve bean-style binding. Equality, hashing and text output all go
 * through SerializationUtils.serialize, so two instances match exactly when their serialized
 * strings match.
 */
package be.briritix.ecm.api.model.general;

import be.briritix.ecm.api.model.utils.SerializationUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class UpdateDocument<T> {
    @JsonProperty("contentId")
    
    @ApiModelProperty(value = "")
    private String contentId = null;

    @JsonProperty("metadata")
    
    @ApiModelProperty(value = "")
    private T metadata = null;

    public UpdateDocument<T> contentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    /**
     * Get contentId
     * @return contentId
     */
    @JsonProperty("contentId")
    
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public UpdateDocument<T> metadata(T metadata) {
        this.metadata = metadata;
        return this;
    }

    /**
     * Get metadata
     * @return metadata
     */
    @JsonProperty("metadata")
    
    public T getMetadata() {
        return metadata;
    }

    public void setMetadata(T metadata) {
        this.metadata = metadata;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Compare both objects by their serialized form
        try {
            // Equality therefore depends on how T serializes, and a serialization failure on
            // either side makes the objects unequal rather than throwing.
            String left = SerializationUtils.serialize(o);
            String right = SerializationUtils.serialize(this);
            return Objects.equals(left, right);
        } catch (JsonProcessingException e) {
            return false;
        }
    }
    
	@Override
    public int hashCode() {
        // Hashes the serialized string that toString returns, which is what equals compares
        // whenever serialization succeeds.
        return Objects.hash(this.toString());
    }
	
	@Override
    public String toString() {
        try {
			return SerializationUtils.serialize(this);
		} catch (JsonProcessingException e) {
			// If serialization fails, the text falls back to the identity-based Object form.
			return super.toString();
		}
    }
}
