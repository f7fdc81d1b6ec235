package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.KlantWijziging;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a KlantWijziging instance in the provided repository.
 */
public class CreateKlantWijziging extends CreateDocument<KlantWijziging> {
}
