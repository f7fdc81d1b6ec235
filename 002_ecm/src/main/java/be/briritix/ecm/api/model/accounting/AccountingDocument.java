package be.briritix.ecm.api.model.accounting;

import be.briritix.ecm.api.model.general.BririTixDocument;

/**
 * Base of the accounting documents.
 */
public abstract class AccountingDocument extends BririTixDocument {
}
