/* Stand-in for API-X's SearchQuery: query tree, paging and order. Consistency and facets are accepted and not used. */
package eu.xenit.apix.search;

import eu.xenit.apix.data.QName;
import eu.xenit.apix.search.nodes.SearchSyntaxNode;

import java.util.ArrayList;
import java.util.List;

public class SearchQuery {

    private final PagingOptions paging = new PagingOptions();
    private final List<OrderBy> orderBy = new ArrayList<>();
    private SearchSyntaxNode query;

    public SearchSyntaxNode getQuery() {
        return query;
    }

    public void setQuery(SearchSyntaxNode query) {
        this.query = query;
    }

    /**
     * The consistency is ignored here, unlike API-X's SearchQuery, which keeps it for the search.
     */
    public void setConsistency(SearchQueryConsistency consistency) {
    }

    public PagingOptions getPaging() {
        return paging;
    }

    public List<OrderBy> getOrderBy() {
        return orderBy;
    }

    /**
     * The facet options are ignored here, unlike API-X's SearchQuery, which keeps them.
     */
    public void setFacets(FacetOptions facets) {
    }

    public static class PagingOptions {

        private int skip;
        private Integer limit;

        public int getSkip() {
            return skip;
        }

        public void setSkip(int skip) {
            this.skip = skip;
        }

        /** Null means 1000, the maximum. */
        public Integer getLimit() {
            return limit;
        }

        public void setLimit(Integer limit) {
            this.limit = limit;
        }
    }

    public static class OrderBy {

        public enum Order {
            ASCENDING, DESCENDING
        }

        private final Order order;
        private final QName property;

        public OrderBy(Order order, QName property) {
            this.order = order;
            this.property = property;
        }

        public Order getOrder() {
            return order;
        }

        public QName getProperty() {
            return property;
        }
    }

    public static class FacetOptions {

        public void setEnabled(boolean enabled) {
        }
    }
}
