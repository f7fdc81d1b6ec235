/* Stand-in for API-X's IVersionHistoryService. */
package eu.xenit.apix.versionhistory;

import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.data.QName;

import java.io.Serializable;
import java.util.Map;

public interface IVersionHistoryService {

    /** Null when the node has no versions; newest first otherwise. */
    VersionHistory GetVersionHistory(NodeRef nodeRef);

    /** Makes the node versionable with these properties; a node that was not versionable gets version 1.0. */
    void ensureVersioningEnabled(NodeRef nodeRef, Map<QName, Serializable> versionProperties);

    /** Keys "description" and "versionType" (MAJOR or MINOR). */
    void createVersion(NodeRef nodeRef, Map<String, Serializable> versionProperties);
}
