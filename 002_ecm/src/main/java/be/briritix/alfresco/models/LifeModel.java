/*
 * Declares the qualified names of the life content model: one legacy document type and its
 * properties, in the life.model namespace.
 */
package be.briritix.alfresco.models;

import org.alfresco.service.namespace.QName;

/**
 * The life content model.
 */
public interface LifeModel {

    String LIFE_MODEL_URI = "life.model";

    QName TYPE_LIFE_LEGACY_DOCUMENT = QName.createQName(LIFE_MODEL_URI, "legacyDocument");

    /**
     * applicableYear also exists in common.model; this constant is the life.model one.
     */
    QName PROP_LIFE_APPLICABLE_YEAR = QName.createQName(LIFE_MODEL_URI, "applicableYear");
    QName PROP_LIFE_CATEGORY = QName.createQName(LIFE_MODEL_URI, "category");
    QName PROP_LIFE_DOCUMENT_GROUP = QName.createQName(LIFE_MODEL_URI, "documentGroup");
    QName PROP_LIFE_JAMES_PHYSICAL_DOSSIER = QName.createQName(LIFE_MODEL_URI, "jamesPhysicalDossier");
    QName PROP_LIFE_JAMES_PRIORITY = QName.createQName(LIFE_MODEL_URI, "jamesPriority");
    QName PROP_LIFE_JAMES_REQUEST_SUB_SUB_TYPE = QName.createQName(LIFE_MODEL_URI, "jamesRequestSubSubType");
    QName PROP_LIFE_JAMES_REQUEST_SUB_TYPE = QName.createQName(LIFE_MODEL_URI, "jamesRequestSubType");
    QName PROP_LIFE_JAMES_REQUEST_TYPE = QName.createQName(LIFE_MODEL_URI, "jamesRequestType");
    /**
     * type is a property name here, not a content type. It is separate from
     * NonlifeModel.PROP_NONLIFE_TYPE because the namespaces differ.
     */
    QName PROP_LIFE_TYPE = QName.createQName(LIFE_MODEL_URI, "type");
}
