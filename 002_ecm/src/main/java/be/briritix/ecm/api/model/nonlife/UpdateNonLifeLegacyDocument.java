/*
 * Fixes UpdateDocument's type parameter to NonLifeLegacyDocument, so users need no generics.
 */
package be.briritix.ecm.api.model.nonlife;

import be.briritix.ecm.api.model.general.UpdateDocument;

public class UpdateNonLifeLegacyDocument extends UpdateDocument<NonLifeLegacyDocument> {

}
