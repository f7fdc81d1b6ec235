package be.briritix.ecm.api.model.common.type;

import be.briritix.ecm.api.model.common.LifeAction80PCT;
import be.briritix.ecm.api.model.general.CreateDocument;

/**
 * Model used to create a LifeAction80PCT instance in the provided repository.
 */
public class CreateLifeAction80PCT extends CreateDocument<LifeAction80PCT> {
}
