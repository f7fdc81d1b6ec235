package be.briritix.ecm.api.model.life;

import be.briritix.ecm.api.model.properties.LifeDocumentGroup;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Document for Life of the List 201 type.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LifeLegacyList201Document extends LifeLegacyDocument {

    /**
     * Get the Life document group (List 201)
     *
     * @return LifeDocument group List 201
     */
    @Override
    public LifeDocumentGroup getDocumentGroup() {
        return LifeDocumentGroup.LIST201;
    }
}
