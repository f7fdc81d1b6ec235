package be.briritix.ecm.api.model.life;

import be.briritix.ecm.api.model.properties.LifeDocumentGroup;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Document for Life of the Policy type.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LifeLegacyPolicyDocument extends LifeLegacyDocument {

    /**
     * Getter for the Life document group (policy)
     *
     * @return LifeDocument group policy
     */
    @Override
    @JsonProperty(access = JsonProperty.Access.READ_ONLY)
    public LifeDocumentGroup getDocumentGroup() {
        return LifeDocumentGroup.POLISDOC;
    }
}
