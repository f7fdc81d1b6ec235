/*
 * Base filter for health document searches: it adds the health category parameter to the inherited
 * supported names, targets the general health document type, and keeps the document group as a
 * filter property. The claims filter narrows the document type and adds its own parameter.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.health;

import be.briritix.alfresco.models.HealthModel;
import be.briritix.ecm.alfresco.foundation.service.FoundationSearchFilter;
import be.briritix.ecm.api.model.health.HealthDocumentGroup;

import java.util.Collections;
import java.util.Map;

import org.alfresco.service.namespace.QName;

/**
 * create a custom filter for health document searches
 *
 *
 *  health params
 *      &health:category
 *      &health:documentGroup
 *
 */
public abstract class HealthSearchFilter extends FoundationSearchFilter {


    @Override
    protected Map<String, String> supportedFilterPropertiesAndTheirQName() {
        Map<String,String> ret = super.supportedFilterPropertiesAndTheirQName();
        // The request name is the model property's local name, while the value is the full QName
        // string.
        ret.put(HealthModel.PROP_HEALTH_CATEGORY.getLocalName(), "{health.model}category");
        return ret;
    }

    @Override
    public boolean containsFilterProperties() {
        int size = getFilterProperties().size();

        // A lone document group entry yields false, so a search scoped only by group is not
        // treated as filtered.
        return size>1 || (size==1 && !getFilterProperties().containsKey("{health.model}documentGroup"));
    }



    /**
     * Subclasses override this to narrow the searched type.
     */
    public QName getDocumentType() {
        return HealthModel.TYPE_HEALTH_DOCUMENT;
    }


    // a null document group removes the filter property
    public void setDocumentGroup(HealthDocumentGroup documentGroup) {
        if (documentGroup==null) {
            getFilterProperties().remove("{health.model}documentGroup");
        } else {
            // The value goes in as a one-element list of documentGroup.toString(); that list
            // cannot be modified later.
            getFilterProperties().put("{health.model}documentGroup", Collections.singletonList(documentGroup.toString()));
        }

    }


}
