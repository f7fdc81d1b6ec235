package be.briritix.ecm.api.model.life;

import be.briritix.ecm.api.model.general.CreateDocument;

/**
 *  CreateDocument for LifeLegacyMedicalCareDocument.
 */
public class CreateLifeLegacyMedicalCareDocument extends CreateDocument<LifeLegacyMedicalCareDocument> {
}
