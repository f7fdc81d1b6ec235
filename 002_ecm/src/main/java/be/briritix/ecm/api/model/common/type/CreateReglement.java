package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.Reglement;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a Reglement instance in the provided repository.
 */
public class CreateReglement extends CreateDocument<Reglement> {
}
