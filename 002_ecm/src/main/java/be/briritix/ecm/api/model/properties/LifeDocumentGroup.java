/*
 * Maps each of the five group constants to an identical JSON string: toString supplies that text
 * when writing, and fromValue turns incoming text back into a constant.
 */
package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Document group of a life legacy document.
 */
public enum LifeDocumentGroup {

    POLISDOC("POLISDOC"), PRODINFO("PRODINFO"), LIST201("LIST201"), MEDICARE("MEDICARE"), DAMAGECARE("DAMAGECARE");

    private String value;

    LifeDocumentGroup(String value) {
        this.value = value;
    }

    @Override
    @JsonValue
    public String toString() {
        return String.valueOf(value);
    }

    @JsonCreator
    public static LifeDocumentGroup fromValue(String text) {
        // The scan is linear and case-sensitive, so null or unmatched text such as "polisdoc"
        // falls through to null rather than throwing.
        for (LifeDocumentGroup b : LifeDocumentGroup.values()) {
            if (String.valueOf(b.value).equals(text)) {
                return b;
            }
        }
        return null;
    }
}
