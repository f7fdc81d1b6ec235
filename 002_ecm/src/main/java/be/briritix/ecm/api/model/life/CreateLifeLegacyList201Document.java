package be.briritix.ecm.api.model.life;

import be.briritix.ecm.api.model.general.CreateDocument;

/**
 *  CreateDocument for LifeLegacyList201Document.
 */
public class CreateLifeLegacyList201Document extends CreateDocument<LifeLegacyList201Document> {
}
