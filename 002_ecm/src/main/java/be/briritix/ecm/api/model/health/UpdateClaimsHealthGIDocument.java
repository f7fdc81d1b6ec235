package be.briritix.ecm.api.model.health;

import be.briritix.ecm.api.model.general.UpdateDocument;

/**
 * UpdateDocument for ClaimsHealthGIDocument.
 */
public class UpdateClaimsHealthGIDocument extends UpdateDocument<ClaimsHealthGIDocument> {
}
