/*
 * Creates, reads and updates non-life documents of two repository types: a current type for
 * inbound and outbound requests, and a legacy type. Deletion covers only the current type. Creates
 * and updates map API metadata through the non-life mapper into properties and marker aspects for
 * FoundationDocumentService, and legacy reads cast the mapper's result to the legacy model. For a
 * legacy document whose inbound or outbound channel is email, one method uses
 * FoundationContentService to find the matching .eml file by name and returns that document
 * instead.
 */
package be.briritix.ecm.alfresco.foundation.service;

import be.briritix.alfresco.models.NonlifeModel;
import be.briritix.ecm.alfresco.api.exceptions.NodeNotFoundException;
import be.briritix.ecm.alfresco.foundation.mapping.nonlife.AlfredApiToNonLifeMapper;
import be.briritix.ecm.alfresco.foundation.mapping.nonlife.NonLifeToAlfredApiMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.alfresco.service.SearchFilter;
import be.briritix.ecm.api.model.general.CreateDocument;
import be.briritix.ecm.api.model.general.PaginatedResultDocuments;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.general.UpdateDocument;
import be.briritix.ecm.api.model.nonlife.CreateNonLifeInboundDocument;
import be.briritix.ecm.api.model.nonlife.CreateNonLifeLegacyDocument;
import be.briritix.ecm.api.model.nonlife.CreateNonLifeOutboundDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeBaseDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeLegacyDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;
import be.briritix.ecm.api.model.properties.Inbound;
import be.briritix.ecm.api.model.properties.Outbound;

import eu.xenit.apix.data.QName;
import eu.xenit.apix.node.NodeMetadata;
import eu.xenit.apix.search.SearchQueryConsistency;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.http.ResponseEntity;

public class NonLifeDocumentService {

    private static final QName NONLIFE_DOCUMENT = MapperUtils.alfToApix(NonlifeModel.TYPE_NONLIFE_DOCUMENT);
    private static final QName NONLIFE_LEGACY_DOCUMENT = MapperUtils.alfToApix(NonlifeModel.TYPE_NONLIFE_LEGACY_DOCUMENT);

    private final FoundationDocumentService documentService;
    private final FoundationContentService contentService;

    public NonLifeDocumentService(FoundationDocumentService documentService, FoundationContentService contentService) {
        this.documentService = documentService;
        this.contentService = contentService;
    }


    /**
     * Public, with the type supplied by the caller. The three create variants differ only in the
     * type constant and the request class. Properties and marker aspects are both mapped from the
     * same metadata.
     */
    public ResponseEntity<DocumentIdResult> createNonLifeDocument(
            QName nonlifeDocumentType,
            CreateDocument<? extends NonLifeBaseDocument> createDocument) {
        return documentService.createDocument(
                nonlifeDocumentType,
                createDocument,
                NonLifeToAlfredApiMapper.getProperties(createDocument.getMetadata()),
                NonLifeToAlfredApiMapper.getMarkerAspects(createDocument.getMetadata()));
    }

    public ResponseEntity<DocumentIdResult> createNonLifeInboundDocument(CreateNonLifeInboundDocument createNonLifeInboundDocument) {
        return createNonLifeDocument(NONLIFE_DOCUMENT, createNonLifeInboundDocument);
    }

    public ResponseEntity<DocumentIdResult> createNonLifeOutboundDocument(
            CreateNonLifeOutboundDocument createNonLifeOutboundDocument) {
        return createNonLifeDocument(NONLIFE_DOCUMENT, createNonLifeOutboundDocument);
    }

    public ResponseEntity<DocumentIdResult> createNonLifeLegacyDocument(
            CreateNonLifeLegacyDocument nonLifeLegacyDocument) {
        return createNonLifeDocument(NONLIFE_LEGACY_DOCUMENT, nonLifeLegacyDocument);
    }

    public ResultDocument<NonLifeBaseDocument> getNonLifeDocument(String documentId) {
        return documentService.getDocument(NONLIFE_DOCUMENT, documentId,AlfredApiToNonLifeMapper::getDocument);
    }

    public ResultDocument<NonLifeLegacyDocument> getNonLifeLegacyDocument(String documentId) {
        // The mapper returns a base document. This cast throws ClassCastException when the node
        // maps to another subtype, and getDocumentForNonLifeLegacyDocument turns that into
        // IllegalArgumentException.
        return documentService.getDocument(NONLIFE_LEGACY_DOCUMENT,documentId,
                metadata -> (NonLifeLegacyDocument) AlfredApiToNonLifeMapper.getDocument(metadata));
    }

    public void updateNonLifeDocument(String documentId,
                                      UpdateDocument<NonLifeDocument> updateDocument) {
        updateNonLifeDocumentImpl(NONLIFE_DOCUMENT, documentId, updateDocument);
    }

    public void updateNonLifeLegacyDocument(String documentId,
                                            UpdateDocument<NonLifeLegacyDocument> updateDocument) {
        updateNonLifeDocumentImpl(NONLIFE_LEGACY_DOCUMENT, documentId, updateDocument);
    }

    /**
     * Without metadata, props and markerAspects stay null and only the content id is passed on.
     * With metadata, properties come from getPropertiesWithoutRequiredCheck rather than the
     * getProperties call used on create.
     */
    private void updateNonLifeDocumentImpl(QName nonlifeDocumentType, String documentId,
                                           UpdateDocument<? extends NonLifeBaseDocument> updateDocument){
        Map<QName, String[]> props = null;
        List<QName> markerAspects = null;
        if (updateDocument.getMetadata() != null) {
            props = NonLifeToAlfredApiMapper.getPropertiesWithoutRequiredCheck(updateDocument.getMetadata());
            markerAspects = NonLifeToAlfredApiMapper.getMarkerAspects(updateDocument.getMetadata());
        }
        documentService.updateDocument(nonlifeDocumentType,documentId,updateDocument.getContentId(),props,markerAspects);
    }

    /**
     * Loads the legacy document first. If it has neither an inbound nor an outbound email channel,
     * the document is fetched again through the local builder and returned. Otherwise its file
     * name without the extension becomes a prefix search key, and the first hit whose name
     * contains the key and ends in .eml is returned. If there is no such hit,
     * NodeNotFoundException is thrown.
     */
    public ResultDocument<NonLifeLegacyDocument> getDocumentForNonLifeLegacyDocument(String documentId) {
        ResultDocument<NonLifeLegacyDocument> targetDocument;
        try {
            targetDocument = getNonLifeLegacyDocument(documentId);
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("Target document " + documentId + " is not of type NonLifeLegacy.", e);
        }
        // A document only needs email lookup when one of the two channels is EMAIL. Both checks
        // must report missing for the early return.
        if (missingInboundChannel(targetDocument) && missingOutboundChannel(targetDocument)) {
            return documentService.getDocument(NONLIFE_LEGACY_DOCUMENT,documentId, this::toNonLifeLegacyDocument);
        }

        String originalFileName = contentService.getFileName(documentId);
        // For example, scan.pdf gives the key scan, which is searched as scan*. A name with no
        // dot, or whose first dot is its first character, is used whole.
        String fileKey = getFilenameWithoutExtension(originalFileName);
        SearchFilter searchFilter = new NonLifeEmailSearchFilter(fileKey + "*");
        // With EVENTUAL consistency, the search may rely on the search index rather than the
        // database, so a very recent email node might not be found yet.
        searchFilter.setSearchQueryConsistency(SearchQueryConsistency.EVENTUAL);
        PaginatedResultDocuments<NonLifeLegacyDocument, ResultDocument<NonLifeLegacyDocument>> emailSearch =
                documentService.getDocuments(
                        NONLIFE_LEGACY_DOCUMENT,
                        searchFilter,
                        this::toNonLifeLegacyDocument,
                        false);

        // Each hit costs one file name lookup, and the search result order decides which match
        // wins. For example, the key scan matches both scan.eml and scan_old.eml.
        Optional<ResultDocument<NonLifeLegacyDocument>> emailDocument = emailSearch.getData()
                .stream()
                .filter(n -> isFileOfType(n, fileKey, ".eml"))
                .findFirst();

        if (emailDocument.isEmpty()) {
            throw new NodeNotFoundException("Cannot find corresponding email for nonlifelegacy document.", documentId);
        }
        return emailDocument.get();
    }

    public void deleteNonLifeDocument(String documentId) {
        documentService.deleteDocument(NONLIFE_DOCUMENT,documentId);
    }

    private NonLifeLegacyDocument toNonLifeLegacyDocument(NodeMetadata metadata) {
        return (NonLifeLegacyDocument) AlfredApiToNonLifeMapper.getDocument(metadata);
    }

    /**
     * contains is used rather than startsWith, so the key may appear anywhere in the name. The
     * extension test is case-sensitive, so a name ending in .EML does not match.
     */
    private boolean isFileOfType(ResultDocument<NonLifeLegacyDocument> document, String fileName, String fileExtension) {
        String resultFilename = contentService.getFileName(document.getDocumentId());
        return resultFilename.contains(fileName) && resultFilename.endsWith(fileExtension);
    }

    /**
     * The check indexOf > 0 leaves names whose first dot is the first character unchanged, e.g.
     * .x.pdf. lastIndexOf strips only the final extension, so a.b.eml gives a.b.
     */
    private String getFilenameWithoutExtension(String filename) {
        if (filename.indexOf(".") > 0) {
            return filename.substring(0, filename.lastIndexOf("."));
        }
        return filename;
    }

    /**
     * True when there is no inbound block or its channel is not EMAIL, so any non-email channel
     * counts as missing.
     */
    private boolean missingInboundChannel(ResultDocument<NonLifeLegacyDocument> document) {
        Inbound inbound = document.getMetadata().getInbound();
        return inbound == null || !Inbound.ChannelEnumInbound.EMAIL.equals(inbound.getChannel());
    }

    /**
     * Compares the channel's repository value with the literal EMAIL. A null outbound block or a
     * null channel counts as missing.
     */
    private boolean missingOutboundChannel(ResultDocument<NonLifeLegacyDocument> document) {
        Outbound outbound = document.getMetadata().getOutbound();
        return outbound == null || outbound.getChannel() == null
                || !("EMAIL").equals(outbound.getChannel().getAlfrescoValue());
    }

}
