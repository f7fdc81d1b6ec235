/*
 * Feeds hand-built query parameter maps to AbstractSearchFilterArgumentResolver.applyParameters
 * using a small filter with fixed supported properties. It checks the ranges, filter values,
 * paging and sort that result, and the parameters that are refused.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1;

import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.alfresco.service.SearchFilter;
import be.briritix.ecm.alfresco.service.SearchFilter.SortOrder;

import eu.xenit.apix.data.QName;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.alfresco.model.ContentModel;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** How the query parameters of a search become a search filter. */
class AbstractSearchFilterArgumentResolverTest {

    /**
     * Maps parameter names to property QNames: from and to share {t}date and form one range, codes
     * is split on commas, and tag is a multi-value property named label.
     */
    static class Filter extends SearchFilter {
        protected Map<String, String> supportedFilterPropertiesAndTheirQName() {
            return Map.of("status", "{t}status", "tag", "{t}tag", "codes", "{t}code");
        }
        protected Map<String, String> supportedRangeStartPropertiesAndTheirQName() {
            return Map.of("from", "{t}date", "yearFrom", "{t}year");
        }
        protected Map<String, String> supportedRangeEndPropertiesAndTheirQName() {
            return Map.of("to", "{t}date");
        }
        protected Map<String, QName> supportedSortPropertiesAndTheirQName() {
            return Map.of("title", new QName("{t}title"));
        }
        protected Map<String, String> multiValuePropertiesAndTheirName() {
            return Map.of("tag", "label");
        }
        protected List<String> commaSeparatedValueParameters() {
            return List.of("codes");
        }
    }

    /** Pairs of a key and its values, e.g. {@code "status", "A|B"}. */
    private static Filter apply(String... keysAndValues) {
        Map<String, String[]> parameters = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Splitting on the bar character mimics a repeated parameter, so OPEN|CLOSED stands
            // for status=OPEN&status=CLOSED.
            parameters.put(keysAndValues[i], keysAndValues[i + 1].split("\\|"));
        }
        return AbstractSearchFilterArgumentResolver.applyParameters(new Filter(), parameters);
    }

    @Test
    void rangesAndFilterValues() {
        Filter filter = apply("from", "2024-01-01", "to", "2024-12-31", "yearFrom", "2020",
                "status", "OPEN|CLOSED", "codes", "A,B|C", "tag", "x", "dry-run", "true");
        assertEquals("2024-01-01", filter.getRangeProperties().get("{t}date").getStart());
        assertEquals("2024-12-31", filter.getRangeProperties().get("{t}date").getEnd());
        assertEquals("2020", filter.getRangeProperties().get("{t}year").getStart());
        // yearFrom has no matching end parameter, so its range stays open at the end.
        assertNull(filter.getRangeProperties().get("{t}year").getEnd());
        // Values are keyed by QName. The codes A,B and C flatten to A, B, C, the tag value gets
        // the label: prefix, and dry-run is ignored rather than refused.
        assertEquals(Map.of("{t}status", List.of("OPEN", "CLOSED"), "{t}code", List.of("A", "B", "C"),
                "{t}tag", List.of("label:x")), filter.getFilterProperties(), "dry-run is skipped");
    }

    @Test
    void pagingAndSort() {
        Filter unset = apply("status", "OPEN");
        // With no page or limit given, the filter reports both as unset but still answers page 1
        // and limit 25, sorted by creation date, newest first.
        assertTrue(unset.isPageUnset() && unset.isLimitUnset());
        assertEquals(List.of(1, 25), List.of(unset.getPage(), unset.getLimit()));
        assertEquals(Map.of(MapperUtils.alfToApix(ContentModel.PROP_CREATED), SortOrder.DESCENDING), unset.getSortProperties());

        // A sort needs a sign: a leading space, which is how a plus sign arrives, means ascending,
        // and a minus sign means descending.
        Filter set = apply("page", "3", "limit", "10", "sort", " title"); // an unencoded '+' arrives as a space
        assertEquals(List.of(3, 10), List.of(set.getPage(), set.getLimit()));
        assertEquals(Map.of(new QName("{t}title"), SortOrder.ASCENDING), set.getSortProperties());
        assertEquals(Map.of(new QName("{t}title"), SortOrder.DESCENDING), apply("sort", "-title").getSortProperties());
    }

    @Test
    void refusedParameters() {
        // Each of these is refused: an unsupported parameter, page 0, a non-numeric limit, a sort
        // with no sign, and a sort on status, which is a filter property but not a sort property.
        for (String[] bad : new String[][] {{"unknown", "x"}, {"page", "0"}, {"limit", "ten"}, {"sort", "title"}, {"sort", "+status"}}) {
            assertThrows(IllegalArgumentException.class, () -> apply(bad), String.join("=", bad));
        }
    }
}
