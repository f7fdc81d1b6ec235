/*
 * Binds the generic CreateDocument wrapper to NonLifeInboundDocument without adding any members.
 */
package be.briritix.ecm.api.model.nonlife;

import be.briritix.ecm.api.model.general.CreateDocument;

public class CreateNonLifeInboundDocument extends CreateDocument<NonLifeInboundDocument> {}
