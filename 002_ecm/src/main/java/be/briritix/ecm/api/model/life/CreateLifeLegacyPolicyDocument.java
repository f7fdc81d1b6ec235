package be.briritix.ecm.api.model.life;

import be.briritix.ecm.api.model.general.CreateDocument;

/**
 *  CreateDocument for LifeLegacyPolicyDocument
 */
public class CreateLifeLegacyPolicyDocument extends CreateDocument<LifeLegacyPolicyDocument> {
}
