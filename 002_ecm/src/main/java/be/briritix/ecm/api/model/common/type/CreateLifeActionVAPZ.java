package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.LifeActionVAPZ;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a LifeActionVAPZ instance in the provided repository.
 */
public class CreateLifeActionVAPZ extends CreateDocument<LifeActionVAPZ> {
}
