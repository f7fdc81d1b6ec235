/* Stand-in for Alfresco's SearchParameters: the query and its field facets. */
package org.alfresco.service.cmr.search;

import java.util.ArrayList;
import java.util.List;

import org.alfresco.service.cmr.repository.StoreRef;

public class SearchParameters {

    private final List<FieldFacet> fieldFacets = new ArrayList<>();
    private String query;

    /** Not used: the in-memory search reads only the fts-alfresco form the reporting service builds. */
    public void setLanguage(String language) {
    }

    /** Not used: only workspace://SpacesStore is held in memory. */
    public void addStore(StoreRef store) {
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    /** Not used: the result set gives only field facets, which count every hit. */
    public void setMaxItems(int maxItems) {
    }

    public void addFieldFacet(FieldFacet fieldFacet) {
        fieldFacets.add(fieldFacet);
    }

    public List<FieldFacet> getFieldFacets() {
        return fieldFacets;
    }

    public static class FieldFacet {

        private final String field;
        private int minCount;

        public FieldFacet(String field) {
            this.field = field;
        }

        public String getField() {
            return field;
        }

        public int getMinCount() {
            return minCount;
        }

        public void setMinCount(int minCount) {
            this.minCount = minCount;
        }
    }
}
