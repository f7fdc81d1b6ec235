package be.briritix.alfresco.models;

import org.alfresco.service.namespace.QName;

/**
 * Baggage properties: request data for the metadata validator, not stored on the node.
 */
public interface BaggageModel {

    String BAGGAGE_MODEL_URI = "baggage.model";

    QName PROP_BAGGAGE_QR = QName.createQName(BAGGAGE_MODEL_URI, "qr");
}
