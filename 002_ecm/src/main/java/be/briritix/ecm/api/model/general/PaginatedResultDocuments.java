/*
 * Paginated list of result documents. The class only narrows the return types of the inherited
 * fluent builders, so chained calls keep this subclass type, while the parent stores the list and
 * the pagination.
 */
package be.briritix.ecm.api.model.general;

import be.briritix.ecm.api.model.life.LifeDocument;
import be.briritix.ecm.api.model.life.LifeLegacyDamageCareDocument;
import be.briritix.ecm.api.model.life.LifeLegacyDocument;
import be.briritix.ecm.api.model.life.LifeLegacyList201Document;
import be.briritix.ecm.api.model.life.LifeLegacyMedicalCareDocument;
import be.briritix.ecm.api.model.life.LifeLegacyPolicyDocument;
import be.briritix.ecm.api.model.life.LifeLegacyProdInfoDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeInboundDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeOutboundDocument;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * XmlSeeAlso adds these concrete document classes to the JAXB context built for this root, so
 * instances of them held in the generic data can be bound.
 */
@XmlRootElement
@XmlSeeAlso({
    LifeDocument.class,
    LifeLegacyDocument.class,
    LifeLegacyMedicalCareDocument.class,
    LifeLegacyPolicyDocument.class,
    LifeLegacyProdInfoDocument.class,
    LifeLegacyList201Document.class,
    LifeLegacyDamageCareDocument.class,
    NonLifeDocument.class,
    NonLifeInboundDocument.class,
    NonLifeOutboundDocument.class,
    GenericPaginatedResultDocuments.class,
    be.briritix.ecm.api.model.general.BririTixDocument.class,
    be.briritix.ecm.api.model.general.EcmDocument.class
})
public class PaginatedResultDocuments<T extends BririTixDocument, R extends ResultDocument<T>> extends GenericPaginatedResultDocuments<T, R> {
    @Override
    public PaginatedResultDocuments<T, R> data(List<R> data) {
        // The parent stores the list, and only the type of the returned reference changes.
        super.data(data);
        return this;
    }

    @Override
    public PaginatedResultDocuments<T, R> pagination(Pagination pagination) {
        super.pagination(pagination);
        return this;
    }
}
