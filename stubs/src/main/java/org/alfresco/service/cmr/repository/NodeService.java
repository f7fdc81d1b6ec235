/* Stand-in for Alfresco's NodeService: the members used here, working on the in-memory node store. */
package org.alfresco.service.cmr.repository;

import org.alfresco.service.namespace.QName;

public interface NodeService {

    void removeProperty(NodeRef nodeRef, QName qname);
}
