package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.LifeActionNGP;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a LifeActionNGP instance in the provided repository.
 */
public class CreateLifeActionNGP extends CreateDocument<LifeActionNGP> {
}
