/*
 * Exposes create, read, search, update and delete operations for health documents in two variants,
 * production and claims, each tied to its own repository content type. Most public methods only
 * choose the type constant and hand off to a private helper. For create and update, that helper
 * maps the API metadata to repository properties and marker aspects before calling
 * FoundationDocumentService. The search method instead queries SearchService directly and returns
 * only document ids with paging figures, not metadata. Both type constants are resolved once, when
 * the class loads.
 */
package be.briritix.ecm.alfresco.foundation.service;

import be.briritix.alfresco.models.HealthModel;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.health.HealthSearchFilter;
import be.briritix.ecm.alfresco.foundation.mapping.FoundationToAlfredApiMapper;
import be.briritix.ecm.alfresco.foundation.mapping.health.AlfredApiToHealthMapper;
import be.briritix.ecm.alfresco.foundation.mapping.health.HealthToAlfredApiMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.alfresco.service.DocumentBuilder;
import be.briritix.ecm.alfresco.service.DocumentIdService;
import be.briritix.ecm.alfresco.service.SearchService;
import be.briritix.ecm.api.model.general.PaginatedResultDocuments;
import be.briritix.ecm.api.model.general.Pagination;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.general.UpdateDocument;
import be.briritix.ecm.api.model.health.ClaimsHealthDocument;
import be.briritix.ecm.api.model.health.CreateHealthDocument;
import be.briritix.ecm.api.model.health.HealthDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;

import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.data.QName;
import eu.xenit.apix.search.SearchQueryResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.ResponseEntity;

public class HealthDocumentService {

    /**
     * Repository type names converted to the QName form that the document service takes.
     * Production and claims operations differ only in which of these two constants is passed down.
     */
    private static final QName PROD_HEALTH_DOCUMENT = MapperUtils.alfToApix(HealthModel.TYPE_HEALTH_PROD_DOCUMENT);
    private static final QName CLAIMS_HEALTH_DOCUMENT = MapperUtils
            .alfToApix(HealthModel.TYPE_HEALTH_CLAIMS_DOCUMENT);

    /**
     * Collaborators injected once through the constructor and never reassigned. searchService and
     * documentIdService are used only by the search method.
     */
    private final SearchService searchService;
    private final DocumentIdService documentIdService;
    private final FoundationDocumentService documentService;

    public HealthDocumentService(SearchService searchService, DocumentIdService documentIdService,
            FoundationDocumentService documentService) {
        this.searchService = searchService;
        this.documentIdService = documentIdService;
        this.documentService = documentService;
    }

    public <T extends HealthDocument> ResponseEntity<DocumentIdResult> createHealthDocument(
            CreateHealthDocument<T> createDocument) {
        return createHealthDocument(createDocument, PROD_HEALTH_DOCUMENT);
    }

    public <T extends ClaimsHealthDocument> ResponseEntity<DocumentIdResult> createClaimsHealthDocument(
            CreateHealthDocument<T> createDocument) {
        return createHealthDocument(createDocument, CLAIMS_HEALTH_DOCUMENT);
    }

    /**
     * Shared by both create variants. Properties come from the health mapper and marker aspects
     * from the generic mapper, both applied to the same metadata. They are passed with the type
     * and the whole request, which includes the content id, and the document service's response is
     * returned unchanged.
     */
    private <T extends HealthDocument> ResponseEntity<DocumentIdResult> createHealthDocument(
            CreateHealthDocument<T> createDocument, QName type) {
        HealthDocument metadata = createDocument.getMetadata();
        Map<QName, String[]> props = HealthToAlfredApiMapper.getProperties(metadata);
        List<QName> markerAspects = FoundationToAlfredApiMapper.getAspects(createDocument.getMetadata());

        return documentService.createDocument(type, createDocument, props, markerAspects);
    }

    public <T extends HealthDocument> ResultDocument<T> getHealthDocument(String documentId) {
        return getHealthDocument(documentId, PROD_HEALTH_DOCUMENT);
    }

    public <T extends ClaimsHealthDocument> ResultDocument<T> getClaimsHealthDocument(String documentId) {
        return getHealthDocument(documentId, CLAIMS_HEALTH_DOCUMENT);
    }

    /**
     * The lambda turns repository node metadata into the API model. T is inferred at the call
     * site, and nothing here checks that the mapped object is of that subtype.
     */
    private <T extends HealthDocument> ResultDocument<T> getHealthDocument(String documentId, QName type) {
        DocumentBuilder<T> builder = (m -> AlfredApiToHealthMapper.getDocument(m));
        return documentService.getDocument(type, documentId, builder);
    }

    /**
     * Throws before any search when the filter holds no filter properties. The search uses the
     * filter's own document type rather than either constant. Each hit is a node reference string
     * that is converted to an external document id, and each result carries only that id.
     */
    public <T extends HealthDocument, F extends HealthSearchFilter> PaginatedResultDocuments<T, ResultDocument<T>> getHealthDocuments(
            F filter) {
        if (!filter.containsFilterProperties()) {
            throw new IllegalArgumentException("At least one filter query parameter should be provided");
        }
        SearchQueryResult result = searchService.getNodesWithProperties(
                MapperUtils.alfToApix(filter.getDocumentType()),
                filter);
        List<ResultDocument<T>> data = new ArrayList<>();
        for (String nodeRef : result.getNoderefs()) {
            data.add(new ResultDocument<T>().documentId(documentIdService.getDocumentIdFromAlfresco(new NodeRef(
                    nodeRef))));
        }
        // count is the number of ids on this page, while total is the repository's full hit count
        // narrowed to int. For example, a page of 10 hits out of 37 gives count 10 and total 37.
        Pagination p = new Pagination();
        p.setPage(filter.getPage());
        p.setLimit(filter.getLimit());
        p.setCount(data.size());
        p.setTotal((int) result.getTotalResultCount());
        return new PaginatedResultDocuments<T, ResultDocument<T>>().data(data).pagination(p);
    }

    public void updateHealthDocument(String documentId, UpdateDocument<? extends HealthDocument> updateDocument) {
        updateHealthDocument(documentId, updateDocument, PROD_HEALTH_DOCUMENT);
    }

    public void updateClaimsHealthDocument(String documentId,
            UpdateDocument<? extends ClaimsHealthDocument> updateDocument) {
        updateHealthDocument(documentId, updateDocument, CLAIMS_HEALTH_DOCUMENT);
    }

    /**
     * When the request has no metadata, new empty property and aspect collections are sent with
     * the content id instead of mapped values.
     */
    private void updateHealthDocument(String documentId,
            UpdateDocument<? extends HealthDocument> updateDocument, QName type) {
        HealthDocument metadata = updateDocument.getMetadata();
        if (metadata == null) {
            documentService.updateDocument(type, documentId, updateDocument.getContentId(), new HashMap<>(),
                    new ArrayList<>());
            return;
        }
        // The two-argument mapper form with false is used here, whereas the create path uses the
        // one-argument form.
        Map<QName, String[]> props = HealthToAlfredApiMapper.getProperties(metadata, false);
        List<QName> markerAspects = FoundationToAlfredApiMapper.getAspects(metadata);
        documentService.updateDocument(type, documentId, updateDocument.getContentId(), props, markerAspects);
    }

    /**
     * The two delete methods differ only in the type constant passed along with the id.
     */
    public void deleteHealthDocument(String documentId) {
        documentService.deleteDocument(PROD_HEALTH_DOCUMENT, documentId);
    }

    public void deleteClaimsHealthDocument(String documentId) {
        documentService.deleteDocument(CLAIMS_HEALTH_DOCUMENT, documentId);
    }
}
