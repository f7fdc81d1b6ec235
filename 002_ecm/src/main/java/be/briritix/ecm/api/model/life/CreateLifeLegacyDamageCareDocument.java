package be.briritix.ecm.api.model.life;

import be.briritix.ecm.api.model.general.CreateDocument;

/**
 *  CreateDocument for LifeLegacyDamageCareDocument.
 */
public class CreateLifeLegacyDamageCareDocument extends CreateDocument<LifeLegacyDamageCareDocument> {
}
