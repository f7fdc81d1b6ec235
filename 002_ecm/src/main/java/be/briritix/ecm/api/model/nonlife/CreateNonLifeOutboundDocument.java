/*
 * Binds the generic CreateDocument wrapper to NonLifeOutboundDocument without adding any members.
 */
package be.briritix.ecm.api.model.nonlife;

import be.briritix.ecm.api.model.general.CreateDocument;

public class CreateNonLifeOutboundDocument extends CreateDocument<NonLifeOutboundDocument> {
}
