/*
 * Declares the qualified names of the partner content model: one document type and its category
 * and documentType properties, in the partner.model namespace.
 */
package be.briritix.alfresco.models;

import org.alfresco.service.namespace.QName;

/**
 * The partner content model.
 */
public interface PartnerModel {

    String PARTNER_MODEL_URI = "partner.model";

    QName TYPE_PARTNER_DOCUMENT = QName.createQName(PARTNER_MODEL_URI, "document");

    QName PROP_PARTNER_CATEGORY = QName.createQName(PARTNER_MODEL_URI, "category");
    QName PROP_PARTNER_DOCUMENT_TYPE = QName.createQName(PARTNER_MODEL_URI, "documentType");
}
