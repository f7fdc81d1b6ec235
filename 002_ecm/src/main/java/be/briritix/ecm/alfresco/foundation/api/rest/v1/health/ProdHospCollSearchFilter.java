/*
 * Search filter for collective hospital documents that adds a policy-number-suffix property to the
 * prod health filter and keeps the document group in the same filter-property map.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.health;

import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.api.model.health.HealthDocumentGroup;

import java.util.Collections;
import java.util.Map;

public class ProdHospCollSearchFilter extends ProdHealthSearchFilter {

    @Override
    protected Map<String,String> supportedFilterPropertiesAndTheirQName() {
        // Adds to the parent's map, keyed by the model property's local name.
        Map<String,String> ret = super.supportedFilterPropertiesAndTheirQName();
        ret.put(BriritixModel.PROP_BRIRITIX_POLICY_NUMBER_SUFFIX.getLocalName(), "{briritix.model}policyNumberSuffix");
        return ret;
    }

    @Override
    public boolean containsFilterProperties() {
        // The group entry alone does not count: group only gives false, while group plus suffix
        // gives size 2 and true.
        int size = getFilterProperties().size();
        return size>1||(size==1&&!getFilterProperties().containsKey("{health.model}documentGroup"));
    }

    @Override
    public void setDocumentGroup(HealthDocumentGroup documentGroup) {
            // A null group is removed from the map; otherwise the group is stored as a one-element
            // list.
            if(documentGroup==null) {
                getFilterProperties().remove("{health.model}documentGroup");
                return;
            } else {
                getFilterProperties().put("{health.model}documentGroup", Collections.singletonList(documentGroup.toString()));
            }
    }

}
