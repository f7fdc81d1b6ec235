package be.briritix.ecm.api.model.common;

import be.briritix.ecm.api.model.general.UpdateDocument;

/**
 * Model class used to specify properties that can be updated when updating a CommonDocument
 */
public class UpdateCommonDocument extends UpdateDocument<CommonDocument> {
}
