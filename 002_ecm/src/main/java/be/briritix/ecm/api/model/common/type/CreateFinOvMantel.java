package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.FinOvMantel;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a FinOvMantel instance in the provided repository.
 */
public class CreateFinOvMantel extends CreateDocument<FinOvMantel> {
}
