package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.RapportageLife;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a Rapportage Life instance in the provided repository.
 */
public class CreateRapportageLife extends CreateDocument<RapportageLife> {
}
