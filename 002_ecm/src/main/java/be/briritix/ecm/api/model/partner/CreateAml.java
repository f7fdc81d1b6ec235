/*
 * Fixes CreateDocument's type parameter to AmlDocument, so users need no generic arguments.
 */
package be.briritix.ecm.api.model.partner;

import be.briritix.ecm.api.model.general.CreateDocument;

public class CreateAml extends CreateDocument<AmlDocument> {
}
