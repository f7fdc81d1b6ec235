/* Stand-in for Alfresco's SearchParameters: query, maximum number of rows and field facets. */
package org.alfresco.service.cmr.search;

import java.util.ArrayList;
import java.util.List;

import org.alfresco.service.cmr.repository.StoreRef;

public class SearchParameters {

    private final List<StoreRef> stores = new ArrayList<>();
    private final List<FieldFacet> fieldFacets = new ArrayList<>();
    private String language;
    private String query;
    private int maxItems = -1;

    public void setLanguage(String language) {
        this.language = language;
    }

    /** Only workspace://SpacesStore is held in memory, so the store is not consulted. */
    public void addStore(StoreRef store) {
        stores.add(store);
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    /** -1 (the default) means no limit. */
    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public void addFieldFacet(FieldFacet fieldFacet) {
        fieldFacets.add(fieldFacet);
    }

    public List<FieldFacet> getFieldFacets() {
        return fieldFacets;
    }

    public static class FieldFacet {

        private final String field;
        private Integer limitOrNull;
        private int minCount;

        public FieldFacet(String field) {
            this.field = field;
        }

        public String getField() {
            return field;
        }

        public Integer getLimitOrNull() {
            return limitOrNull;
        }

        public void setLimitOrNull(Integer limitOrNull) {
            this.limitOrNull = limitOrNull;
        }

        public int getMinCount() {
            return minCount;
        }

        public void setMinCount(int minCount) {
            this.minCount = minCount;
        }
    }
}
