/* Stand-in for API-X's QueryBuilder: startAnd/startOr open a child builder, end closes it into the parent. */
package eu.xenit.apix.search;

import eu.xenit.apix.search.nodes.RangeValue;
import eu.xenit.apix.search.nodes.SearchSyntaxNode;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder {

    private final QueryBuilder parent;
    private final boolean and;
    private final List<SearchSyntaxNode> children = new ArrayList<>();

    public QueryBuilder() {
        this(null, true);
    }

    private QueryBuilder(QueryBuilder parent, boolean and) {
        this.parent = parent;
        this.and = and;
    }

    public QueryBuilder startAnd() {
        return new QueryBuilder(this, true);
    }

    public QueryBuilder startOr() {
        return new QueryBuilder(this, false);
    }

    public QueryBuilder end() {
        return parent.add(create());
    }

    public QueryBuilder term(String name, String value) {
        return add(new SearchSyntaxNode.Term(name, value));
    }

    public QueryBuilder property(String name, String value, boolean exact) {
        return add(new SearchSyntaxNode.Property(name, value, exact, null));
    }

    public QueryBuilder property(String name, String start, String end) {
        return add(new SearchSyntaxNode.Property(name, null, true, new RangeValue(start, end)));
    }

    /** A group of one is that one node. */
    public SearchSyntaxNode create() {
        return children.size() == 1 ? children.get(0) : new SearchSyntaxNode.Operator(and, List.copyOf(children));
    }

    private QueryBuilder add(SearchSyntaxNode node) {
        children.add(node);
        return this;
    }
}
