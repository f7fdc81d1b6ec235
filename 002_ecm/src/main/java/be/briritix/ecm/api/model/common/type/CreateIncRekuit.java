package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.IncRekuit;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a IncRekuit instance in the provided repository.
 */
public class CreateIncRekuit extends CreateDocument<IncRekuit> {
}
