/*
 * Wraps the API's ISearchService to find nodes of one document type. Each query ANDs a type term
 * with property clauses, wraps the result in a SearchQuery and runs it. The SearchFilter variant
 * also applies paging, sort order and consistency, and turns facets off.
 */
package be.briritix.ecm.alfresco.service;

import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.data.QName;
import eu.xenit.apix.search.ISearchService;
import eu.xenit.apix.search.QueryBuilder;
import eu.xenit.apix.search.SearchQuery;
import eu.xenit.apix.search.SearchQueryConsistency;
import eu.xenit.apix.search.SearchQueryResult;
import eu.xenit.apix.search.nodes.RangeValue;
import eu.xenit.apix.search.nodes.SearchSyntaxNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchService {

	private ISearchService searchService;

	public SearchService(ISearchService searchService) {
		this.searchService = searchService;
	}


	/**
	 * Retrieves a list of nodeRefs of nodes of a given document type,
	 * having a certain property with a certain value
	 *
	 * @param docType     docType of the nodes to find
	 * @param property    property to match
	 * @param value       exact value the property must have
	 * @return List of node refs, can be an empty list
	 */
	public List<NodeRef> getNodesByPropertyValue(QName docType, QName property, String value) {
		// Builds an exact match of type AND property. Consistency is fixed to TRANSACTIONAL, and
		// the returned node ref strings are converted into NodeRef objects.
		QueryBuilder builder = new QueryBuilder();
		builder = builder.startAnd().term("type", docType.toString());
		builder = builder.property(property.toString(), value, true);

		SearchSyntaxNode queryNode = builder.end().create();
		SearchQuery searchQuery = new SearchQuery();
		searchQuery.setConsistency(SearchQueryConsistency.TRANSACTIONAL);
		searchQuery.setQuery(queryNode);
		SearchQueryResult result = searchService.query(searchQuery);
		List<NodeRef> ret = new ArrayList<>();
		for (String nodeRef : result.getNoderefs()) {
			ret.add(new NodeRef(nodeRef));
		}
		return ret;
	}

	public SearchQueryResult getNodesWithProperties(QName docType, SearchFilter searchFilter) {
		return getNodesWithProperties(docType, searchFilter, true);
	}

	/**
	 * Each filter key becomes an OR group of its values, and all groups are ANDed with the type
	 * term. Consistency starts from the filter's setting but switches to EVENTUAL once any key
	 * name contains "date" in any case, or once any range is present, and never switches back.
	 */
	public SearchQueryResult getNodesWithProperties(QName docType, SearchFilter searchFilter, boolean exactSearch) {
		QueryBuilder builder = new QueryBuilder();
		builder = builder.startAnd().term("type", docType.toString());

		SearchQueryConsistency searchQueryConsistency = searchFilter.getSearchQueryConsistency();
		for (Map.Entry<String, List<String>> filterPropertyEntry : searchFilter.getFilterProperties().entrySet()) {
			builder = builder.startOr();
			for (String filterValue : filterPropertyEntry.getValue()) {
				// A null or empty value aborts the call with IllegalArgumentException before any
				// query is sent.
				if (filterValue != null && !filterValue.isEmpty()) {
					builder = builder.property(filterPropertyEntry.getKey(), filterValue, exactSearch);
					if (filterPropertyEntry.getKey().toLowerCase().contains("date")) {
						searchQueryConsistency = SearchQueryConsistency.EVENTUAL;
					}
				} else {
					throw new IllegalArgumentException("Value for filter property '" + filterPropertyEntry.getKey() + " is empty");
				}
			}
			builder = builder.end();
		}
		for (Map.Entry<String, RangeValue> entry : searchFilter.getRangeProperties().entrySet()) {
			// A range bound that was never set is passed on as null.
			builder = builder.property(entry.getKey(), entry.getValue().getStart(), entry.getValue().getEnd());
			searchQueryConsistency = SearchQueryConsistency.EVENTUAL;
		}

		SearchSyntaxNode queryNode = builder.end().create();
		SearchQuery searchQuery = new SearchQuery();
		// Skip is (page - 1) * limit, so page 3 with limit 25 skips 50 results, and the defaults
		// page 1 and limit 25 skip 0.
		searchQuery.getPaging().setSkip((searchFilter.getPage() - 1) * searchFilter.getLimit());
		searchQuery.getPaging().setLimit(searchFilter.getLimit());
		searchQuery.setConsistency(searchQueryConsistency);
		searchQuery.setQuery(queryNode);
		// Sort clauses are added in the iteration order of the filter's sort map.
		for (Map.Entry<QName, SearchFilter.SortOrder> sortEntry : searchFilter.getSortProperties().entrySet()) {
			searchQuery.getOrderBy().add(new SearchQuery.OrderBy(sortEntry.getValue().toAlfred(), sortEntry.getKey()));
		}
		SearchQuery.FacetOptions f = new SearchQuery.FacetOptions();
		f.setEnabled(false);
		searchQuery.setFacets(f);
		return searchService.query(searchQuery);
	}

}
