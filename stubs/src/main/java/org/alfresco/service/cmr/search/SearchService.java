/* Stand-in for Alfresco's SearchService: the fts-alfresco query form the reporting service builds, run on the in-memory node store. */
package org.alfresco.service.cmr.search;

public interface SearchService {

    String LANGUAGE_FTS_ALFRESCO = "fts-alfresco";

    ResultSet query(SearchParameters searchParameters);
}
