/*
 * Supplies the search configuration that the parent SearchFilter asks for. Results sort by
 * document date, newest first, by default. Filtering is allowed on contractNumber and
 * originSystem.key, and sorting only on documentDate. Each method builds a new map on every call.
 */
package be.briritix.ecm.alfresco.foundation.service;

import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.alfresco.service.SearchFilter;

import eu.xenit.apix.data.QName;

import java.util.HashMap;
import java.util.Map;

public abstract class FoundationSearchFilter extends SearchFilter {

    @Override
    protected Map<QName, SortOrder> getDefaultSortProperties() {
        return new HashMap<QName, SortOrder>() {{
            put(MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_DOCUMENT_DATE), SortOrder.DESCENDING);
        }};
    }

    @Override
    protected Map<String, String> supportedFilterPropertiesAndTheirQName() {
        return new HashMap<String, String>() {{
            // Filter targets are written as prefixed QName strings, whereas sort targets are QName
            // objects taken from the model.
            put("contractNumber", "{briritix.model}policyNumber");
            put("originSystem.key", "{briritix.model}originSystemKey");
        }};
    }

    @Override
    protected Map<String, QName> supportedSortPropertiesAndTheirQName() {
        return new HashMap<String, QName>() {{
            put("documentDate", MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_DOCUMENT_DATE));
        }};
    }

}
