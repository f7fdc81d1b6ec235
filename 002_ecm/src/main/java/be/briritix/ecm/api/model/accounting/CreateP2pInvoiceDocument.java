/*
 * Create request whose document metadata is a P2pInvoiceDocument.
 */
package be.briritix.ecm.api.model.accounting;

import be.briritix.ecm.api.model.general.CreateDocument;

public class CreateP2pInvoiceDocument extends CreateDocument<P2pInvoiceDocument> {
}
