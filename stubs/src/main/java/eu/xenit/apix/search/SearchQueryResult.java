/* Stand-in for API-X's SearchQueryResult: the node refs of one page and the total count before paging. */
package eu.xenit.apix.search;

import java.util.List;

public class SearchQueryResult {

    private final List<String> noderefs;
    private final long totalResultCount;

    public SearchQueryResult(List<String> noderefs, long totalResultCount) {
        this.noderefs = noderefs;
        this.totalResultCount = totalResultCount;
    }

    public List<String> getNoderefs() {
        return noderefs;
    }

    public long getTotalResultCount() {
        return totalResultCount;
    }
}
