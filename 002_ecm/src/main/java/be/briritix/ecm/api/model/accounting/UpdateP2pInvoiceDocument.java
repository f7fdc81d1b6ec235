/*
 * Update request whose document metadata is a P2pInvoiceDocument.
 */
package be.briritix.ecm.api.model.accounting;

import be.briritix.ecm.api.model.general.UpdateDocument;

public class UpdateP2pInvoiceDocument extends UpdateDocument<P2pInvoiceDocument> {
}
