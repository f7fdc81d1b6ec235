package be.briritix.ecm.api.model.health;

import be.briritix.ecm.api.model.general.UpdateDocument;

/**
 * UpdateDocument for ClaimsHospCollDocument.
 */
public class UpdateClaimsHospCollDocument extends UpdateDocument<ClaimsHospCollDocument> {
}
