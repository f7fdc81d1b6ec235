/* Stand-in for Alfresco's ResultSet: result count and field facets. */
package org.alfresco.service.cmr.search;

import java.util.List;

import org.alfresco.util.Pair;

public interface ResultSet {

    int length();

    List<Pair<String, Integer>> getFieldFacet(String field);

    void close();
}
