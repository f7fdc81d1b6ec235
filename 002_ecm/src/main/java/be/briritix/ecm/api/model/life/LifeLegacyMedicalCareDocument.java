package be.briritix.ecm.api.model.life;

import be.briritix.ecm.api.model.properties.LifeDocumentGroup;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Document for Life of the Medical care type.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LifeLegacyMedicalCareDocument extends LifeLegacyDocument {

    /**
     * Get the Life document group (Medical care)
     *
     * @return LifeDocument group Medical care
     */
    @Override
    public LifeDocumentGroup getDocumentGroup() {
        return LifeDocumentGroup.MEDICARE;
    }
}
