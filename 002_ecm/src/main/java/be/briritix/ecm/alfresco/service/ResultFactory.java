package be.briritix.ecm.alfresco.service;

import be.briritix.ecm.api.model.general.EcmDocument;
import be.briritix.ecm.api.model.general.GenericPaginatedResultDocuments;
import be.briritix.ecm.api.model.general.GenericResultDocument;

/**
 * Creates {@link GenericResultDocument} and {@link GenericPaginatedResultDocuments} instances.
 *
 * @param <T> a type that extends {@link EcmDocument}
 */
public interface ResultFactory<
        T extends EcmDocument,
        R extends GenericResultDocument<T>,
        U extends GenericPaginatedResultDocuments<T, R>> {

    /**
     * Creates a {@link GenericResultDocument}.
     * This should be a proxy for a non-default constructor so that classes that implement {@link GenericResultDocument}
     * may encapsulate an additional field.
     */
    R createResultDocument();

    /**
     * Creates a {@link GenericPaginatedResultDocuments}.
     * This should be a proxy for a non-default constructor so that classes that implement {@link GenericPaginatedResultDocuments}
     * may encapsulate an additional field.
     */
    U createPaginatedResultDocuments();
}
