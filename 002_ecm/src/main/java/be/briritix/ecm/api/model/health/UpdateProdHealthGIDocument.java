package be.briritix.ecm.api.model.health;

import be.briritix.ecm.api.model.general.UpdateDocument;

/**
 * UpdateDocument for ProdHealthGIDocument.
 */
public class UpdateProdHealthGIDocument extends UpdateDocument<ProdHealthGIDocument> {
}
