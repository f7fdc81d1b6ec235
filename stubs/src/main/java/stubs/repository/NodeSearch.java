/*
 * Stand-in for API-X's ISearchService (the QueryBuilder tree) and Alfresco's SearchService (the fts-alfresco
 * subset the reporting service builds), both searching the live nodes of the in-memory node store.
 */
package stubs.repository;

import eu.xenit.apix.search.ISearchService;
import eu.xenit.apix.search.SearchQuery;
import eu.xenit.apix.search.SearchQueryResult;
import eu.xenit.apix.search.nodes.SearchSyntaxNode;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.alfresco.service.cmr.search.ResultSet;
import org.alfresco.service.cmr.search.SearchParameters;
import org.alfresco.service.cmr.search.SearchService;
import org.alfresco.service.namespace.QName;
import org.alfresco.util.ISO8601DateFormat;
import org.alfresco.util.Pair;

import stubs.repository.NodeStore.Node;

public class NodeSearch implements ISearchService, SearchService {

    private static final int MAX_ITEMS = 1000;
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final Pattern ISO_DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}.*");

    private final NodeStore store;
    private final ContentModels models;

    public NodeSearch(NodeStore store, ContentModels models) {
        this.store = store;
        this.models = models;
    }

    /** Paging: limit null (or negative) means 1000, and at most 1000; the total count is taken before paging. */
    @Override
    public SearchQueryResult query(SearchQuery query) {
        Integer limit = query.getPaging().getLimit();
        int max = limit == null || limit < 0 ? MAX_ITEMS : Math.min(limit, MAX_ITEMS);
        int skip = Math.max(0, query.getPaging().getSkip());
        Comparator<Node> order = (a, b) -> 0;
        for (SearchQuery.OrderBy orderBy : query.getOrderBy()) {
            QName property = models.qname(orderBy.getProperty().getValue());
            Comparator<Node> byProperty = Comparator.comparing(n -> first(n, property), Comparator.nullsFirst(NodeSearch::compare));
            order = order.thenComparing(orderBy.getOrder() == SearchQuery.OrderBy.Order.DESCENDING ? byProperty.reversed() : byProperty);
        }
        Comparator<Node> sort = order;
        return store.search(nodes -> {
            List<Node> hits = nodes.filter(n -> matches(query.getQuery(), n)).sorted(sort).collect(Collectors.toList());
            return new SearchQueryResult(hits.stream().skip(skip).limit(max).map(n -> n.ref).collect(Collectors.toList()), hits.size());
        });
    }

    /** Terms joined by " AND ": TYPE:"qname" (subtypes included) or =qname:"value" (any value equal). */
    @Override
    public ResultSet query(SearchParameters parameters) {
        // Only TYPE terms and exact =property:"value" terms joined by " AND " are understood here,
        // and any other term throws IllegalArgumentException, whereas Alfresco's SearchService
        // parses the whole fts-alfresco language, including OR, NOT, ranges and wildcards.
        List<Predicate<Node>> terms = Pattern.compile(" AND ").splitAsStream(parameters.getQuery().trim())
                .map(String::trim).map(this::ftsTerm).collect(Collectors.toList());
        return store.search(nodes -> {
            List<Node> hits = nodes.filter(n -> terms.stream().allMatch(t -> t.test(n))).collect(Collectors.toList());
            Map<String, List<Pair<String, Integer>>> facets = new HashMap<>();
            parameters.getFieldFacets().forEach(facet -> facets.put(facet.getField(), facet(hits, facet)));
            return new Results(facets);
        });
    }

    private record Results(Map<String, List<Pair<String, Integer>>> facets) implements ResultSet {
        @Override
        public List<Pair<String, Integer>> getFieldFacet(String field) {
            return facets.getOrDefault(field, List.of());
        }

        @Override
        public void close() {
        }
    }

    private Predicate<Node> ftsTerm(String term) {
        if (term.startsWith("TYPE:")) {
            QName type = models.qname(unquote(term.substring(5)));
            return n -> models.isSubClass(n.type, type);
        }
        int colon = term.indexOf(":\"");
        if (!term.startsWith("=") || colon < 0) {
            throw new IllegalArgumentException("Unsupported query term: " + term);
        }
        QName property = models.qname(term.substring(1, colon));
        String value = unquote(term.substring(colon + 1));
        return n -> n.properties.getOrDefault(property, List.of()).contains(value);
    }

    /** Buckets (value, number of hits having it), largest first, without those under minCount. */
    private List<Pair<String, Integer>> facet(List<Node> hits, SearchParameters.FieldFacet facet) {
        String field = facet.getField();
        QName property = models.qname(field.startsWith("@") ? field.substring(1) : field);
        Map<String, Integer> counts = new LinkedHashMap<>();
        hits.forEach(n -> n.properties.getOrDefault(property, List.of()).stream().distinct().forEach(v -> counts.merge(v, 1, Integer::sum)));
        return counts.entrySet().stream()
                .filter(e -> e.getValue() >= facet.getMinCount())
                .sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(e -> new Pair<>(e.getKey(), e.getValue()))
                .collect(Collectors.toList());
    }

    private boolean matches(SearchSyntaxNode query, Node node) {
        if (query instanceof SearchSyntaxNode.Operator operator) {
            return operator.and() ? operator.children().stream().allMatch(c -> matches(c, node))
                    : operator.children().stream().anyMatch(c -> matches(c, node));
        }
        if (query instanceof SearchSyntaxNode.Term term) {
            // Only the type term is handled here, and any other term name throws
            // IllegalArgumentException, unlike API-X's search service, which also accepts other
            // term names such as aspect and path.
            if (!"type".equals(term.name())) {
                throw new IllegalArgumentException("Unsupported search term: " + term.name());
            }
            return models.isSubClass(node.type, models.qname(term.value()));
        }
        SearchSyntaxNode.Property p = (SearchSyntaxNode.Property) query;
        return node.properties.getOrDefault(models.qname(p.name()), List.of()).stream()
                .anyMatch(v -> p.range() != null ? inRange(v, p.range().getStart(), p.range().getEnd())
                        : p.exact() ? equal(v, p.value()) : like(v, p.value()));
    }

    private static String first(Node node, QName property) {
        List<String> values = node.properties.get(property);
        return values == null ? null : values.get(0);
    }

    /** Equal strings, or the same instant (the same day for a date-only term). */
    private static boolean equal(String value, String term) {
        return value.equals(term) || date(term) != null && date(value) != null && inRange(value, term, term);
    }

    /** Case-insensitive containment with * and ? wildcards. */
    private static boolean like(String value, String term) {
        StringBuilder regex = new StringBuilder();
        for (char c : term.toCharArray()) {
            regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE | Pattern.DOTALL).matcher(value).find();
    }

    /** Inclusive; a null bound is open; a date-only end includes that whole day. */
    private static boolean inRange(String value, String start, String end) {
        if (start != null && compare(value, start) < 0) {
            return false;
        }
        if (end == null) {
            return true;
        }
        Date endDay = end.length() == 10 ? date(end) : null;
        Date valueDate = date(value);
        return endDay != null && valueDate != null ? valueDate.getTime() < endDay.getTime() + DAY : compare(value, end) <= 0;
    }

    /** As dates when both are ISO 8601, else as numbers when both are numeric, else as strings. */
    private static int compare(String a, String b) {
        Date dateA = date(a);
        Date dateB = date(b);
        if (dateA != null && dateB != null) {
            return dateA.compareTo(dateB);
        }
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    private static Date date(String value) {
        if (!ISO_DATE.matcher(value).matches()) {
            return null;
        }
        try {
            return ISO8601DateFormat.parse(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String unquote(String quoted) {
        return quoted.substring(1, quoted.length() - 1).replaceAll("\\\\(.)", "$1");
    }
}
