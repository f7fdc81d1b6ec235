package be.briritix.ecm.api.model;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

/**
 * A model object that accepts JSON fields it does not know: they are collected instead of refused, and returned to
 * the caller in the {@code ignored-properties} response header.
 */
public interface AcceptsUnknownProperties {

    /**
     * @return the names of the unknown JSON fields received
     */
    @JsonIgnore
    List<String> getUnknownProperties();

    /**
     * Called by Jackson for every JSON field without a matching property.
     */
    @JsonAnySetter
    void handleUnknownProperty(String name, Object value);
}
