/* Stand-in for API-X's node, content, file-folder and version-history services, working on the in-memory node store. */
package stubs.repository;

import eu.xenit.apix.content.IContentService;
import eu.xenit.apix.data.ContentData;
import eu.xenit.apix.data.ContentInputStream;
import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.data.QName;
import eu.xenit.apix.filefolder.IFileFolderService;
import eu.xenit.apix.node.INodeService;
import eu.xenit.apix.node.MetadataChanges;
import eu.xenit.apix.node.NodeMetadata;
import eu.xenit.apix.versionhistory.IVersionHistoryService;
import eu.xenit.apix.versionhistory.VersionHistory;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.alfresco.model.ContentModel;

public class ApixServices implements INodeService, IContentService, IFileFolderService, IVersionHistoryService {

    private final NodeStore store;

    public ApixServices(NodeStore store) {
        this.store = store;
    }

    @Override
    public NodeRef createNode(NodeRef parent, Map<QName, String[]> properties, QName type, ContentData contentData) {
        return new NodeRef(store.create(parent.toString(), alf(type), values(properties), contentData));
    }

    @Override
    public NodeMetadata setMetadata(NodeRef noderef, MetadataChanges metadata) {
        // Only aspects to add and properties to set are applied here; API-X's MetadataChanges also
        // carries a new type and aspects to remove, which this stub does not apply.
        store.change(noderef.toString(), node -> {
            if (metadata.getAspectsToAdd() != null) {
                Arrays.stream(metadata.getAspectsToAdd()).forEach(aspect -> store.addAspect(node, alf(aspect)));
            }
            values(metadata.getPropertiesToSet()).forEach((property, values) -> store.set(node, property, values));
            return null;
        });
        return getMetadata(noderef);
    }

    @Override
    public NodeMetadata getMetadata(NodeRef noderef) {
        return store.read(noderef.toString(), node -> {
            NodeMetadata metadata = new NodeMetadata();
            metadata.type = apix(node.type);
            metadata.aspects = node.aspects.stream().map(ApixServices::apix).collect(Collectors.toList());
            metadata.properties = new LinkedHashMap<>();
            node.properties.forEach((property, values) -> metadata.properties.put(apix(property), new ArrayList<>(values)));
            return metadata;
        });
    }

    @Override
    public boolean deleteNode(NodeRef nodeRef) {
        return store.delete(nodeRef.toString());
    }

    @Override
    public boolean exists(NodeRef nodeRef) {
        return store.read(nodeRef.toString(), node -> node) != null;
    }

    @Override
    public ContentData createContent(InputStream inputStream, String mimetype, String encoding) {
        return store.storeContent(inputStream, mimetype, encoding);
    }

    /** Null when the node has no content. */
    @Override
    public ContentInputStream getContent(NodeRef nodeRef) {
        ContentData content = store.read(nodeRef.toString(), node -> node.content);
        return content == null ? null : new ContentInputStream(new ByteArrayInputStream(store.content(content.getContentUrl())),
                content.getMimetype(), content.getSize(), content.getEncoding());
    }

    @Override
    public void setContent(NodeRef nodeRef, ContentData contentData) {
        store.change(nodeRef.toString(), node -> node.content = contentData);
    }

    @Override
    public boolean contentUrlExists(String contentUrl) {
        return store.contentExists(contentUrl);
    }

    @Override
    public NodeRef getCompanyHome() {
        return new NodeRef(store.companyHome());
    }

    @Override
    public boolean existsFolder(NodeRef parent, String name) {
        return store.child(parent.toString(), name, true) != null;
    }

    @Override
    public NodeRef getChildNodeRef(NodeRef parent, String name) {
        String child = store.child(parent.toString(), name, false);
        return child == null ? null : new NodeRef(child);
    }

    @Override
    public NodeRef createFolder(NodeRef parent, String name) {
        return new NodeRef(store.create(parent.toString(), ContentModel.TYPE_FOLDER, Map.of(ContentModel.PROP_NAME, List.of(name)), null));
    }

    @Override
    public VersionHistory GetVersionHistory(NodeRef nodeRef) {
        return store.read(nodeRef.toString(), node -> node.versions.isEmpty() ? null : new VersionHistory(new ArrayList<>(node.versions)));
    }

    @Override
    public void ensureVersioningEnabled(NodeRef nodeRef, Map<QName, Serializable> versionProperties) {
        boolean initial = store.change(nodeRef.toString(), node -> {
            boolean versionable = node.aspects.contains(ContentModel.ASPECT_VERSIONABLE);
            versionProperties.forEach((property, value) -> store.set(node, alf(property), List.of(String.valueOf(value))));
            store.addAspect(node, ContentModel.ASPECT_VERSIONABLE);
            return !versionable;
        });
        if (initial) {
            store.createVersion(nodeRef.toString(), true, null);
        }
    }

    @Override
    public void createVersion(NodeRef nodeRef, Map<String, Serializable> versionProperties) {
        store.createVersion(nodeRef.toString(), "MAJOR".equals(String.valueOf(versionProperties.get("versionType"))),
                (String) versionProperties.get("description"));
    }

    private static Map<org.alfresco.service.namespace.QName, List<String>> values(Map<QName, String[]> properties) {
        Map<org.alfresco.service.namespace.QName, List<String>> values = new LinkedHashMap<>();
        if (properties != null) {
            properties.forEach((property, value) -> values.put(alf(property), value == null ? List.of() : Arrays.asList(value)));
        }
        return values;
    }

    private static org.alfresco.service.namespace.QName alf(QName qname) {
        return org.alfresco.service.namespace.QName.createQName(qname.getValue());
    }

    private static QName apix(org.alfresco.service.namespace.QName qname) {
        return new QName(qname.toString());
    }
}
