package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.WinstC;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a WinstC instance in the provided repository.
 */
public class CreateWinstC extends CreateDocument<WinstC> {
}
