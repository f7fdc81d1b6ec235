package be.briritix.ecm.api.model.life;

import be.briritix.ecm.api.model.general.CreateDocument;

/**
 *  CreateDocument for LifeLegacyProdInfoDocument.
 */
public class CreateLifeLegacyProdInfoDocument extends CreateDocument<LifeLegacyProdInfoDocument> {
}
