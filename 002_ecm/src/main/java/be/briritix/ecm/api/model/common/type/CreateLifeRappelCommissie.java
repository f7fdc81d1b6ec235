package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.LifeRappelCommissie;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a LifeRappelCommissie instance in the provided repository.
 */
public class CreateLifeRappelCommissie extends CreateDocument<LifeRappelCommissie> {
}
