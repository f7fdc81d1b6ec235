/*
 * Binds the generic UpdateDocument wrapper to LifeLegacyDocument without adding any members.
 */
package be.briritix.ecm.api.model.life;

import be.briritix.ecm.api.model.general.UpdateDocument;

public class UpdateDocumentLifeLegacyDocument extends UpdateDocument<LifeLegacyDocument> {
}
