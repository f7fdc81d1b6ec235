package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.IncTerbor;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a IncTerbor instance in the provided repository.
 */
public class CreateIncTerbor extends CreateDocument<IncTerbor> {
}
