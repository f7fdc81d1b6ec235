package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.Quit3Vol;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a Quit3Vol instance in the provided repository.
 */
public class CreateQuit3Vol extends CreateDocument<Quit3Vol> {
}
