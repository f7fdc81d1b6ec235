package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.LifeActionVRST;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a LifeAction VRST instance in the provided repository.
 */
public class CreateLifeActionVRST extends CreateDocument<LifeActionVRST> {
}
