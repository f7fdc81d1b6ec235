/* Stand-in for API-X's INodeService: the members used here. */
package eu.xenit.apix.node;

import eu.xenit.apix.data.ContentData;
import eu.xenit.apix.data.ContentInputStream;
import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.data.QName;

import java.io.InputStream;
import java.util.Map;

public interface INodeService {

    /** A value array of length 0 means no value, more than one a multi-value. */
    NodeRef createNode(NodeRef parent, Map<QName, String[]> properties, QName type, ContentData contentData);

    /** Adds the aspects and merges the properties; returns the new metadata. */
    NodeMetadata setMetadata(NodeRef noderef, MetadataChanges metadata);

    /** Null when the node does not exist; also reads version nodes. */
    NodeMetadata getMetadata(NodeRef noderef);

    boolean deleteNode(NodeRef nodeRef);

    boolean exists(NodeRef nodeRef);

    /** Stores the whole stream (and closes it) under a new content URL. */
    ContentData createContent(InputStream inputStream, String mimetype, String encoding);

    ContentInputStream getContent(NodeRef nodeRef);

    void setContent(NodeRef nodeRef, ContentData contentData);
}
