package be.briritix.ecm.api.model.life;

import be.briritix.ecm.api.model.properties.LifeDocumentGroup;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * Document for Life of the Damage care type.
 *
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LifeLegacyDamageCareDocument extends LifeLegacyDocument {

    /**
     * Getter for the Life document group (Damage care)
     *
     * @return LifeDocument group Damage care
     */
    @Override
    public LifeDocumentGroup getDocumentGroup() {
        return LifeDocumentGroup.DAMAGECARE;
    }
}
