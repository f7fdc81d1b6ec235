/* Stand-in for Alfresco's ContentModel: the cm: and sys: names this extension uses, with their real values. */
package org.alfresco.model;

import static org.alfresco.service.namespace.NamespaceService.CONTENT_MODEL_1_0_URI;
import static org.alfresco.service.namespace.NamespaceService.SYSTEM_MODEL_1_0_URI;

import org.alfresco.service.namespace.QName;

/**
 * Declares a subset of Alfresco's ContentModel constants, each with the same namespace and local
 * name as there.
 */
public interface ContentModel {

    QName PROP_NODE_UUID = QName.createQName(SYSTEM_MODEL_1_0_URI, "node-uuid");

    QName TYPE_CONTENT = QName.createQName(CONTENT_MODEL_1_0_URI, "content");
    QName TYPE_FOLDER = QName.createQName(CONTENT_MODEL_1_0_URI, "folder");
    QName PROP_NAME = QName.createQName(CONTENT_MODEL_1_0_URI, "name");
    QName PROP_CREATED = QName.createQName(CONTENT_MODEL_1_0_URI, "created");
    QName PROP_CREATOR = QName.createQName(CONTENT_MODEL_1_0_URI, "creator");
    QName PROP_MODIFIED = QName.createQName(CONTENT_MODEL_1_0_URI, "modified");
    QName PROP_MODIFIER = QName.createQName(CONTENT_MODEL_1_0_URI, "modifier");
    QName PROP_TITLE = QName.createQName(CONTENT_MODEL_1_0_URI, "title");
    QName PROP_DESCRIPTION = QName.createQName(CONTENT_MODEL_1_0_URI, "description");
    QName PROP_ADDRESSEE = QName.createQName(CONTENT_MODEL_1_0_URI, "addressee");
    QName PROP_ORIGINATOR = QName.createQName(CONTENT_MODEL_1_0_URI, "originator");
    QName PROP_SUBJECT = QName.createQName(CONTENT_MODEL_1_0_URI, "subjectline");
    QName ASPECT_VERSIONABLE = QName.createQName(CONTENT_MODEL_1_0_URI, "versionable");
    QName PROP_AUTO_VERSION = QName.createQName(CONTENT_MODEL_1_0_URI, "autoVersion");
    QName PROP_AUTO_VERSION_PROPS = QName.createQName(CONTENT_MODEL_1_0_URI, "autoVersionOnUpdateProps");
}
