package be.briritix.ecm.api.model.health;

import be.briritix.ecm.api.model.general.UpdateDocument;

/**
 * UpdateDocument for ClaimsHospIndDocument.
 */
public class UpdateClaimsHospIndDocument extends UpdateDocument<ClaimsHospIndDocument> {
}
