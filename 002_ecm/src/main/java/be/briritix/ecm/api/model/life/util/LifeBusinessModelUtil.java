/*
 * Factory that picks a concrete LifeLegacyDocument subtype from the document group of a
 * LifeCategory and stamps the given category on the new instance. Null input fails fast with
 * NullPointerException. A group without a matching case is rejected with IllegalArgumentException.
 */
package be.briritix.ecm.api.model.life.util;

import be.briritix.ecm.api.model.life.LifeCategory;
import be.briritix.ecm.api.model.life.LifeLegacyDamageCareDocument;
import be.briritix.ecm.api.model.life.LifeLegacyDocument;
import be.briritix.ecm.api.model.life.LifeLegacyList201Document;
import be.briritix.ecm.api.model.life.LifeLegacyMedicalCareDocument;
import be.briritix.ecm.api.model.life.LifeLegacyPolicyDocument;
import be.briritix.ecm.api.model.life.LifeLegacyProdInfoDocument;
import be.briritix.ecm.api.model.properties.LifeDocumentGroup;

import java.util.Objects;

public class LifeBusinessModelUtil {

    /**
     * Private constructor, so the class is only used through its static method.
     */
    private LifeBusinessModelUtil() {
    }

    /**
     * For example, a category whose group is PRODINFO yields a new LifeLegacyProdInfoDocument with
     * that category set. A null category, or a null group, throws NullPointerException with the
     * message given.
     */
    public static LifeLegacyDocument createLifeDocBasedOnCategory(LifeCategory category) {
        Objects.requireNonNull(category, "Argument 'category' is required");
        LifeDocumentGroup documentGroup = category.getDocumentGroup();
        Objects.requireNonNull(documentGroup, "LifeDocumentGroup cannot be null");
        LifeLegacyDocument d = null;
        switch (documentGroup) { //NOSONAR
        case POLISDOC:
            d = new LifeLegacyPolicyDocument();
            break;
        case PRODINFO:
            d = new LifeLegacyProdInfoDocument();
        	break;
        case LIST201:
            d = new LifeLegacyList201Document();
        	break;
        case MEDICARE:
            d = new LifeLegacyMedicalCareDocument();
        	break;
        case DAMAGECARE:
            d = new LifeLegacyDamageCareDocument();
        	break;
        // Any group not listed above ends here, and the message names the category, not the group.
        default:
            throw new IllegalArgumentException("Category '" + category + "' not supported");
        }
        // Runs only after one of the five cases has assigned d, so d is never null here.
        d.setCategory(category);
        return d;
    }
}
