package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.DetAfrek;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a DetAfrek instance in the provided repository.
 */
public class CreateDetAfrek extends CreateDocument<DetAfrek> {
}
