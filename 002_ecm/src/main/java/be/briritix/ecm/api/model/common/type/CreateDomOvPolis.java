package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.DomOvPolis;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a DomOvPolis instance in the provided repository.
 */
public class CreateDomOvPolis extends CreateDocument<DomOvPolis> {
}
