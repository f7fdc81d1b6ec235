/*
 * Fixes UpdateDocument's type parameter to PartnerDocument, so users need no generic arguments.
 */
package be.briritix.ecm.api.model.partner;

import be.briritix.ecm.api.model.general.UpdateDocument;

public class UpdatePartnerDocument extends UpdateDocument<PartnerDocument> {

}
