/*
 * Binds the generic CreateDocument wrapper to NonLifeLegacyDocument without adding any members.
 */
package be.briritix.ecm.api.model.nonlife;

import be.briritix.ecm.api.model.general.CreateDocument;

public class CreateNonLifeLegacyDocument extends CreateDocument<NonLifeLegacyDocument> {
}
