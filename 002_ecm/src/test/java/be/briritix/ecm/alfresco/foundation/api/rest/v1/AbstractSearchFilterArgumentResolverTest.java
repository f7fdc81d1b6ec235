package be.briritix.ecm.alfresco.foundation.api.rest.v1;

import be.briritix.ecm.alfresco.service.SearchFilter;
import be.briritix.ecm.alfresco.service.SearchFilter.SortOrder;

import eu.xenit.apix.data.QName;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** How the sort query parameter of a search becomes the sort of the search filter. */
class AbstractSearchFilterArgumentResolverTest {

    static class Filter extends SearchFilter {
        protected Map<String, QName> supportedSortPropertiesAndTheirQName() {
            return Map.of("title", new QName("{t}title"));
        }
    }

    private static Map<QName, SortOrder> sort(String value) {
        return AbstractSearchFilterArgumentResolver.applyParameters(new Filter(), Map.of("sort", new String[]{value}))
                .getSortProperties();
    }

    @Test
    void sortReplacesTheDefaultSort() {
        // an unencoded '+' arrives as a space
        assertEquals(Map.of(new QName("{t}title"), SortOrder.ASCENDING), sort(" title"));
        assertEquals(Map.of(new QName("{t}title"), SortOrder.DESCENDING), sort("-title"));
    }
}
