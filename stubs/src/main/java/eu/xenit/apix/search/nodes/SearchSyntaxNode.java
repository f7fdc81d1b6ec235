/* Stand-in for API-X's SearchSyntaxNode: the query tree QueryBuilder builds. */
package eu.xenit.apix.search.nodes;

import java.util.List;

public interface SearchSyntaxNode {

    /** AND (and = true) or OR of the children. */
    record Operator(boolean and, List<SearchSyntaxNode> children) implements SearchSyntaxNode {
    }

    /** A term such as type = {uri}local. */
    record Term(String name, String value) implements SearchSyntaxNode {
    }

    /** A property match: the value (exact or with wildcards), or the range when range is not null. */
    record Property(String name, String value, boolean exact, RangeValue range) implements SearchSyntaxNode {
    }
}
