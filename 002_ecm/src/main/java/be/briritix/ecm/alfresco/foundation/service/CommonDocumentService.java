/*
 * Routes common-document operations to FoundationDocumentService and checks that each document id
 * belongs to the tenant of the entry point used: "common", "common-life" or "common-nonlife". The
 * tenant-specific public get, update and delete methods funnel into private Impl methods, which
 * first call checkTenant. Single updates become one-element lists, so one path serves both single
 * and bulk updates. Create and the search methods take the document type per call, do no tenant
 * check, and cast each mapped result to the requested subtype.
 */
package be.briritix.ecm.alfresco.foundation.service;

import be.briritix.alfresco.models.CommonModel;
import be.briritix.ecm.alfresco.foundation.mapping.FoundationToAlfredApiMapper;
import be.briritix.ecm.alfresco.foundation.mapping.common.AlfredApiToCommonMapper;
import be.briritix.ecm.alfresco.foundation.mapping.common.CommonToAlfredApiMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.alfresco.service.DocumentBuilder;
import be.briritix.ecm.alfresco.service.SearchFilter;
import be.briritix.ecm.alfresco.utils.DocumentIdUtil;
import be.briritix.ecm.api.model.common.CommonDocument;
import be.briritix.ecm.api.model.common.KantoorCijfers;
import be.briritix.ecm.api.model.common.RapportageLife;
import be.briritix.ecm.api.model.common.Reglement;
import be.briritix.ecm.api.model.general.CreateDocument;
import be.briritix.ecm.api.model.general.PaginatedResultDocuments;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.general.UpdateDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;

import eu.xenit.apix.data.QName;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.http.ResponseEntity;

public class CommonDocumentService {

    /**
     * Gets, updates and deletes always use this generic type, while create and the searches use
     * the type the caller passes in.
     */
    private static final QName COMMON_DOCUMENT = MapperUtils.alfToApix(CommonModel.TYPE_COMMON_DOCUMENT);

    private final FoundationDocumentService documentService;

    public CommonDocumentService(FoundationDocumentService documentService) {
        this.documentService = documentService;
    }

    /**
     * The caller picks the concrete Alfresco type, which is converted to the API QName before
     * creation.
     */
    public ResponseEntity<DocumentIdResult> createCommonDocument(org.alfresco.service.namespace.QName docType,
            CreateDocument<? extends CommonDocument> commonDocument) {
        Map<QName, String[]> props = CommonToAlfredApiMapper.getProperties(commonDocument.getMetadata());
        List<QName> markerAspects = FoundationToAlfredApiMapper.getAspects(commonDocument.getMetadata());

        return documentService.createDocument(MapperUtils.alfToApix(docType), commonDocument, props, markerAspects);
    }

    public ResultDocument<CommonDocument> getCommonLifeDocument(String documentId) {
        return getCommonDocumentImpl(documentId, "common-life");
    }

    public ResultDocument<CommonDocument> getCommonNonLifeDocument(String documentId) {
        return getCommonDocumentImpl(documentId, "common-nonlife");
    }

    public ResultDocument<CommonDocument> getCommonDocument(String documentId) {
        return getCommonDocumentImpl(documentId, "common");
    }

    /**
     * The tenant check runs before any repository access, so a mismatched id fails without a
     * lookup.
     */
    private ResultDocument<CommonDocument> getCommonDocumentImpl(String documentId, String tenant) {
        checkTenant(documentId, tenant);

        DocumentBuilder<CommonDocument> builder = AlfredApiToCommonMapper::toCommonDocument;
        return documentService.getDocument(COMMON_DOCUMENT, documentId, builder);
    }

    public PaginatedResultDocuments<RapportageLife, ResultDocument<RapportageLife>> getReportByCriteria(
            org.alfresco.service.namespace.QName docType, SearchFilter searchFilter) {
        // The cast to RapportageLife relies on the mapper returning that subtype for the given
        // docType; any other result throws ClassCastException when the lambda runs.
        return documentService.getDocuments(MapperUtils.alfToApix(docType), searchFilter,
                nodeMetadata -> (RapportageLife) AlfredApiToCommonMapper.toCommonDocument(nodeMetadata));
    }

    public void updateCommonLifeDocument(String documentId,
            UpdateDocument<? extends CommonDocument> updateDocument) {
        updateCommonDocumentImpl(documentId, updateDocument, "common-life");
    }

    public void updateCommonNonLifeDocument(String documentId,
            UpdateDocument<? extends CommonDocument> updateDocument) {
        updateCommonDocumentImpl(documentId, updateDocument, "common-nonlife");
    }

    public void updateCommonDocument(String documentId,
            UpdateDocument<? extends CommonDocument> updateDocument) {
        updateCommonDocumentImpl(documentId, updateDocument, "common");
    }

    public void updateCommonDocuments(List<String> documentIds,
            UpdateDocument<? extends CommonDocument> updateDocument) {
        updateCommonDocumentsImpl(documentIds, updateDocument, "common");
    }

    private void updateCommonDocumentImpl(String documentId,
            UpdateDocument<? extends CommonDocument> updateDocument, String tenant) {
        // Wrapping the id in a singleton list reuses the bulk path for a single document.
        updateCommonDocumentsImpl(Collections.singletonList(documentId), updateDocument, tenant);
    }

    private void updateCommonDocumentsImpl(List<String> documentIds,
            UpdateDocument<? extends CommonDocument> updateDocument, String tenant) {
        // Every id is checked before anything is sent to the document service, so one id with the
        // wrong tenant rejects the whole list with IllegalArgumentException. Because
        // updateCommonDocuments passes "common", a bulk call that contains a common-life id is
        // refused.
        documentIds.forEach(d -> checkTenant(d, tenant));

        // These stay null when no metadata is supplied, so a content-only update forwards nulls
        // for properties and aspects.
        Map<QName, String[]> props = null;
        List<QName> markerAspects = null;

        if (updateDocument.getMetadata() != null) {
            // The unchecked mapper lets an update carry partial metadata without tripping the
            // required-field validation.
            props = CommonToAlfredApiMapper.getPropertiesWithoutRequiredCheck(updateDocument.getMetadata());
            markerAspects = FoundationToAlfredApiMapper.getAspects(updateDocument.getMetadata());
        }

        documentService.updateDocuments(COMMON_DOCUMENT, documentIds, updateDocument.getContentId(), props, markerAspects);
    }

    public void deleteCommonLifeDocument(String documentId) {
        deleteCommonDocumentImpl(documentId, "common-life");
    }

    public void deleteCommonNonLifeDocument(String documentId) {
        deleteCommonDocumentImpl(documentId, "common-nonlife");
    }

    public void deleteCommonDocument(String documentId) {
        deleteCommonDocumentImpl(documentId, "common");
    }

    public <T extends CommonDocument> PaginatedResultDocuments<T, ResultDocument<T>> getCommonDocuments(
            org.alfresco.service.namespace.QName docType, SearchFilter searchFilter) {
        // The cast to T is unchecked and erased, so it is not verified here; a mismatch surfaces
        // as ClassCastException only where the caller uses an element as T.
        return documentService.getDocuments(MapperUtils.alfToApix(docType), searchFilter,
                nodeMetadata -> (T) AlfredApiToCommonMapper.toCommonDocument(nodeMetadata));
    }

    private void deleteCommonDocumentImpl(String documentId, String tenant) {
        checkTenant(documentId, tenant);

        // Deletion happens only after checkTenant has passed for the tenant of the calling entry
        // point.
        documentService.deleteDocument(COMMON_DOCUMENT, documentId);
    }

    private static void checkTenant(String documentId, String tenant) {
        // The comparison ignores case: a tenant of "Common-Life" passes for "common-life". An id
        // whose tenant is "common", passed to getCommonLifeDocument, throws
        // IllegalArgumentException.
        if (!DocumentIdUtil.extractTenant(documentId).equalsIgnoreCase(tenant)) {
            throw new IllegalArgumentException("Invalid tenant '" + tenant + "' specified for " + documentId);
        }
    }

    public PaginatedResultDocuments<KantoorCijfers, ResultDocument<KantoorCijfers>> findReportPeriods(
            org.alfresco.service.namespace.QName docType, SearchFilter searchFilter) {
        // Same pattern as the report search, but each mapped result is cast to KantoorCijfers, so
        // the given docType must map to that subtype.
        return documentService.getDocuments(MapperUtils.alfToApix(docType), searchFilter,
                nodeMetadata -> (KantoorCijfers) AlfredApiToCommonMapper.toCommonDocument(nodeMetadata));
    }

    public PaginatedResultDocuments<KantoorCijfers, ResultDocument<KantoorCijfers>> findReportPeriodsAllIfNoPaging(
            org.alfresco.service.namespace.QName docType, SearchFilter searchFilter) {
        // Differs from findReportPeriods only in delegating to getDocumentsAllIfNoPaging rather
        // than getDocuments.
        return documentService.getDocumentsAllIfNoPaging(MapperUtils.alfToApix(docType), searchFilter,
                nodeMetadata -> (KantoorCijfers) AlfredApiToCommonMapper.toCommonDocument(nodeMetadata));
    }

    public PaginatedResultDocuments<Reglement, ResultDocument<Reglement>> getRegulations(
            org.alfresco.service.namespace.QName docType, SearchFilter searchFilter) {
        // Results are cast to Reglement, so the docType passed in must map to that subtype.
        return documentService.getDocuments(MapperUtils.alfToApix(docType), searchFilter,
                nodeMetadata -> (Reglement) AlfredApiToCommonMapper.toCommonDocument(nodeMetadata));
    }

}
