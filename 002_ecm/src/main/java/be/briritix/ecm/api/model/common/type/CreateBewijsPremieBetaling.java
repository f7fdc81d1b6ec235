package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.BewijsPremieBetaling;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a BewijsPremieBetaling instance in the provided repository.
 */
public class CreateBewijsPremieBetaling extends CreateDocument<BewijsPremieBetaling> {
}
