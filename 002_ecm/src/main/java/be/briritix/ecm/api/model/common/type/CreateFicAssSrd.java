package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.FicAssSrd;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a FicAssSrd instance in the provided repository.
 */
public class CreateFicAssSrd extends CreateDocument<FicAssSrd> {
}
