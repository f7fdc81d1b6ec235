/* Stand-in for API-X's ISearchService. */
package eu.xenit.apix.search;

public interface ISearchService {

    SearchQueryResult query(SearchQuery query);
}
