/*
 * Pairs a role from the nested enum with an id string. Jackson uses the no-argument constructor
 * and the setters, while the two-argument constructor builds a party in one step.
 */
package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * A party of the document: its role and its id. Stored in Alfresco as {@code role:id}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Party {

    public enum Role {

        /**
         * Only these two roles exist; fromValue returns null for any other string, which leaves
         * role null.
         */
        NAME_INSURANCE_TAKER("NAME_INSURANCE_TAKER"), FIRST_NAME_INSURANCE_TAKER("FIRST_NAME_INSURANCE_TAKER");

        private String value;

        Role(String value) {
            this.value = value;
        }

        @Override
        @JsonValue
        public String toString() {
            return String.valueOf(value);
        }

        @JsonCreator
        public static Role fromValue(String text) {
            for (Role b : Role.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    @JsonProperty("role")
    private Role role = null;

    @JsonProperty("id")
    private String id = null;

    /**
     * Jackson needs this constructor to instantiate the bean before filling its fields, because
     * the other constructor carries no creator annotation.
     */
    public Party() {
    }

    public Party(Role role, String id) {
        this.role = role;
        this.id = id;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
