package be.briritix.ecm.api.model.life;

import be.briritix.ecm.api.model.properties.LifeDocumentGroup;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Document for Life of the Prod. Info type.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LifeLegacyProdInfoDocument extends LifeLegacyDocument {

    /**
     * Get the Life document group (Prod. Info)
     *
     * @return LifeDocument group Prod. Info
     */
    @Override
    public LifeDocumentGroup getDocumentGroup() {
        return LifeDocumentGroup.PRODINFO;
    }
}
