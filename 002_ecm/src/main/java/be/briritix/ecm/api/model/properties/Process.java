/*
 * A request model naming the process to start on a new document. Its only property,
 * processDefinitionKey, is limited to the nested enum and travels in JSON as that enum's string;
 * NON_NULL drops the property when it is unset.
 */
package be.briritix.ecm.api.model.properties;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import io.swagger.annotations.ApiModelProperty;

/**
 * A process to start on a document when it is created, identified by its process definition key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Process {

    /**
     * Gets or Sets processDefinitionKey
     */
    public enum ProcessDefinitionKeyEnum {

        /**
         * DIGITAL_SIGNATURE is the sole key, so any other string maps to null through fromValue.
         */
        DIGITAL_SIGNATURE("DIGITAL_SIGNATURE");

        private String value;

        ProcessDefinitionKeyEnum(String value) {
            this.value = value;
        }

        @Override
        @JsonValue
        public String toString() {
            return String.valueOf(value);
        }

        @JsonCreator
        public static ProcessDefinitionKeyEnum fromValue(String text) {
            for (ProcessDefinitionKeyEnum b : ProcessDefinitionKeyEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }
    }

    /**
     * The key is required only in the Swagger description. The field starts null and this class
     * enforces nothing, so a missing or unknown key arrives as null.
     */
    @JsonProperty("processDefinitionKey")
    @ApiModelProperty(required = true, value = "")
    private ProcessDefinitionKeyEnum processDefinitionKey = null;

    public ProcessDefinitionKeyEnum getProcessDefinitionKey() {
        return processDefinitionKey;
    }

    public void setProcessDefinitionKey(ProcessDefinitionKeyEnum processDefinitionKey) {
        this.processDefinitionKey = processDefinitionKey;
    }
}
