/*
 * Declares the qualified names of the health content model, three document types and two
 * properties, in the health.model namespace; category and documentGroup also appear in LifeModel,
 * where they differ by namespace.
 */
package be.briritix.alfresco.models;

import org.alfresco.service.namespace.QName;

/**
 * The health content model.
 */
public interface HealthModel {

    String HEALTH_MODEL_URI = "health.model";

    QName TYPE_HEALTH_DOCUMENT = QName.createQName(HEALTH_MODEL_URI, "document");
    QName TYPE_HEALTH_PROD_DOCUMENT = QName.createQName(HEALTH_MODEL_URI, "prodDocument");
    QName TYPE_HEALTH_CLAIMS_DOCUMENT = QName.createQName(HEALTH_MODEL_URI, "claimsDocument");

    QName PROP_HEALTH_CATEGORY = QName.createQName(HEALTH_MODEL_URI, "category");
    QName PROP_HEALTH_DOCUMENT_GROUP = QName.createQName(HEALTH_MODEL_URI, "documentGroup");
}
