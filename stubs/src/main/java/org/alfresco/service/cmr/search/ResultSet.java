/* Stand-in for Alfresco's ResultSet: field facets. */
package org.alfresco.service.cmr.search;

import java.util.List;

import org.alfresco.util.Pair;

public interface ResultSet {

    List<Pair<String, Integer>> getFieldFacet(String field);

    void close();
}
