package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.KantoorCijfers;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a KantoorCijfers instance in the provided repository.
 */
public class CreateKantoorCijfers extends CreateDocument<KantoorCijfers> {
}
