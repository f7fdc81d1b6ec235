/*
 * Creates empty generic result holders for any EcmDocument type: a single-document result, and a
 * paginated collection whose element type is that same result class.
 */
package be.briritix.ecm.alfresco.service;

import be.briritix.ecm.api.model.general.EcmDocument;
import be.briritix.ecm.api.model.general.GenericPaginatedResultDocuments;
import be.briritix.ecm.api.model.general.GenericResultDocument;

public class GenericResultFactory<T extends EcmDocument>
        implements ResultFactory<T, GenericResultDocument<T>, GenericPaginatedResultDocuments<T, GenericResultDocument<T>>> {

    @Override
    public GenericResultDocument<T> createResultDocument() {
        // Each call returns a new instance, so results filled by different callers never share
        // state.
        return new GenericResultDocument<>();
    }

    @Override
    public GenericPaginatedResultDocuments<T, GenericResultDocument<T>> createPaginatedResultDocuments() {
        return new GenericPaginatedResultDocuments<>();
    }
}
