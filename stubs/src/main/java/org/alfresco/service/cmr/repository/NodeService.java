/* Stand-in for Alfresco's NodeService: the members used here, working on the in-memory node store. */
package org.alfresco.service.cmr.repository;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import org.alfresco.service.namespace.QName;

public interface NodeService {

    boolean exists(NodeRef nodeRef);

    QName getType(NodeRef nodeRef);

    Set<QName> getAspects(NodeRef nodeRef);

    Map<QName, Serializable> getProperties(NodeRef nodeRef);

    Serializable getProperty(NodeRef nodeRef, QName qname);

    void setProperty(NodeRef nodeRef, QName qname, Serializable value);

    void removeProperty(NodeRef nodeRef, QName qname);
}
