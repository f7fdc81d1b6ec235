package be.briritix.ecm.api.model.health;

import be.briritix.ecm.api.model.general.UpdateDocument;

/**
 * UpdateDocument for ProdHospCollDocument.
 */
public class UpdateProdHospCollDocument extends UpdateDocument<ProdHospCollDocument> {
}
