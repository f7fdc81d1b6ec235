package be.briritix.ecm.api.model.health;

import be.briritix.ecm.api.model.general.UpdateDocument;

/**
 * UpdateDocument for ProdHospIndDocument.
 */
public class UpdateProdHospIndDocument extends UpdateDocument<ProdHospIndDocument> {
}
