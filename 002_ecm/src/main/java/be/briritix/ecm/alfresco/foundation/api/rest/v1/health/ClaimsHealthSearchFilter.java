/*
 * Restricts health document searches to the claims document type and accepts claimNumber as a
 * filter parameter on top of the inherited ones. The document group is stored among the filter
 * properties like any other value, but on its own it does not count as a filter.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.health;

import be.briritix.alfresco.models.HealthModel;
import be.briritix.ecm.api.model.health.HealthDocumentGroup;

import java.util.Collections;
import java.util.Map;

import org.alfresco.service.namespace.QName;

public class ClaimsHealthSearchFilter extends HealthSearchFilter {


    @Override
    protected Map<String, String> supportedFilterPropertiesAndTheirQName() {
        Map<String,String> ret = super.supportedFilterPropertiesAndTheirQName();
        // Maps the request parameter name to the full property QName string, added to the entries
        // returned by the parent.
        ret.put("claimNumber", "{briritix.model}claimNumber");
        return ret;
    }


    @Override
    public boolean containsFilterProperties() {
        int size = getFilterProperties().size();

        // With only the group set, size is 1 and the key matches, giving false; group plus claim
        // number gives size 2 and true.
        return size>1 || (size==1 && !getFilterProperties().containsKey("{health.model}documentGroup"));
    }


    @Override
    public QName getDocumentType() {
        return HealthModel.TYPE_HEALTH_CLAIMS_DOCUMENT;
    }

    @Override
    public void setDocumentGroup(HealthDocumentGroup documentGroup) {
        if (documentGroup==null) {
            getFilterProperties().remove("{health.model}documentGroup");
        } else {
            getFilterProperties().put("{health.model}documentGroup", Collections.singletonList(documentGroup.toString()));
        }
    }
}
