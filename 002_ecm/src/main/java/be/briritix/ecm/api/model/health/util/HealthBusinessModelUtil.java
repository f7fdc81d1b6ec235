/*
 * Builds an empty health document of the concrete subclass that matches the document group of a
 * given category, then stamps that category on it. The caller picks the return type by assignment,
 * so the result is cast unchecked to whatever HealthDocument subtype the call site expects.
 */
package be.briritix.ecm.api.model.health.util;

import be.briritix.ecm.api.model.health.ClaimsHealthGIDocument;
import be.briritix.ecm.api.model.health.ClaimsHospCollDocument;
import be.briritix.ecm.api.model.health.ClaimsHospIndDocument;
import be.briritix.ecm.api.model.health.HealthCategory;
import be.briritix.ecm.api.model.health.HealthDocument;
import be.briritix.ecm.api.model.health.HealthDocumentGroup;
import be.briritix.ecm.api.model.health.ProdHealthGIDocument;
import be.briritix.ecm.api.model.health.ProdHospCollDocument;
import be.briritix.ecm.api.model.health.ProdHospIndDocument;

import com.fasterxml.jackson.databind.exc.InvalidFormatException;

import java.util.Objects;

/**
 * Utility belt for Health
 */
public class HealthBusinessModelUtil {

    /**
     * Hidden constructor
     */
    private HealthBusinessModelUtil() {}
    /**
     * Create new HealthDocument subclass based on the given category
     *
     * @param category The category of the document for health
     * @return a document
     * @throws InvalidFormatException
     */
    @SuppressWarnings("unchecked")
    public static <T extends HealthDocument> T createHealthDocBasedOnCategory(HealthCategory category)
            throws InvalidFormatException {
        // Fails fast with a named message; without it a null category would fail on the
        // getDocumentGroup call below with a bare NullPointerException.
        Objects.requireNonNull(category, "Argument 'category' is required");

        HealthDocument document;

        HealthDocumentGroup documentGroup = category.getDocumentGroup();
        // Switching on a null enum throws a bare NullPointerException, so this check gives that
        // failure a readable message instead.
        Objects.requireNonNull(documentGroup, "HealthDocumentGroup cannot be null");

        // Each listed group maps to exactly one subclass; any other group reaches the default
        // branch and is rejected with an IllegalArgumentException naming the category.
        switch(documentGroup) {
            case PROD_HEALTH_GUARRANTEED_INCOME:
                document = new ProdHealthGIDocument();
                break;
            case PROD_HOSP_INDIVIDUAL:
                document = new ProdHospIndDocument();
                break;
            case PROD_HOSP_COLLECTIVE:
                document = new ProdHospCollDocument();
                break;
            case CLAIMS_HEALTH_GUARRANTEED_INCOME:
                document = new ClaimsHealthGIDocument();
                break;
            case CLAIMS_HOSP_INDIVIDUAL:
                document = new ClaimsHospIndDocument();
                break;
            case CLAIMS_HOSP_COLLECTIVE:
                document = new ClaimsHospCollDocument();
                break;
            default:
                throw new IllegalArgumentException("Category '" + category + "' not supported for Health");
        }

        // The category is set after construction, so a returned document already carries the
        // category it was built from.
        document.setCategory(category);
        // The cast is unchecked: if the caller assigns the result to a subtype other than the one
        // chosen above, a ClassCastException surfaces at the call site, not here.
        return (T) document;
    }
}
