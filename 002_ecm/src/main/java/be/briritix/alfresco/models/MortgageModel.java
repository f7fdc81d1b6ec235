/*
 * Declares the mortgage model namespace and the qualified name of its category property.
 */
package be.briritix.alfresco.models;

import org.alfresco.service.namespace.QName;

/**
 * The mortgage content model.
 */
public interface MortgageModel {

    String MORTGAGE_MODEL_URI = "mortgage.model";

    QName PROP_MORTGAGE_CATEGORY = QName.createQName(MORTGAGE_MODEL_URI, "category");
}
