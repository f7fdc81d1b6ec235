/*
 * Creates, reads, searches, updates and deletes repository documents, and uploads signed versions,
 * by combining the node, search, version and content services. Creation looks up the uploaded
 * content by its id and sets the name property to that content's file name. It then validates the
 * metadata. In dry-run mode it stops there and answers ACCEPTED; otherwise it creates the node
 * inside a transaction, under a folder taken from the given path or from the configured drop
 * folder. Reads and searches map document ids to node refs through DocumentIdService, and a
 * DocumentBuilder turns node metadata into the typed document. The drop folder node ref is kept in
 * a field between calls.
 */
package be.briritix.ecm.alfresco.foundation.service;

import be.briritix.alfresco.metadata.MetadataDocument;
import be.briritix.alfresco.metadata.MetadataValidator;
import be.briritix.alfresco.metadata.ValidationResult;
import be.briritix.alfresco.metadata.adapters.alfredapi.AlfredApiAdapter;
import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.ecm.alfresco.api.exceptions.MissingPropertyException;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.alfresco.service.ContentService;
import be.briritix.ecm.alfresco.service.DocumentBuilder;
import be.briritix.ecm.alfresco.service.DocumentBuilderFactory;
import be.briritix.ecm.alfresco.service.DocumentIdService;
import be.briritix.ecm.alfresco.service.ProcessesService;
import be.briritix.ecm.alfresco.service.PropertyService;
import be.briritix.ecm.alfresco.service.SearchFilter;
import be.briritix.ecm.alfresco.service.SearchService;
import be.briritix.ecm.alfresco.service.VersionService;
import be.briritix.ecm.alfresco.utils.ContentUtil;
import be.briritix.ecm.alfresco.utils.ResponseUtils;
import be.briritix.ecm.api.model.general.CreateDocument;
import be.briritix.ecm.api.model.general.PaginatedResultDocuments;
import be.briritix.ecm.api.model.general.Pagination;
import be.briritix.ecm.api.model.general.BririTixDocument;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;
import be.briritix.ecm.api.model.properties.UpdateSignedDocument;
import be.briritix.ecm.api.model.utils.StringUtils;

import eu.xenit.apix.data.ContentData;
import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.data.QName;
import eu.xenit.apix.filefolder.IFileFolderService;
import eu.xenit.apix.node.INodeService;
import eu.xenit.apix.node.MetadataChanges;
import eu.xenit.apix.search.SearchQueryResult;
import eu.xenit.apix.transaction.ITransactionService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.alfresco.model.ContentModel;
import org.alfresco.util.ISO8601DateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class FoundationDocumentService {
    private static final Logger LOGGER = LoggerFactory.getLogger(FoundationDocumentService.class);
    /**
     * Type QName that getEcmDocument uses to look up a document id.
     */
    private static final QName PV_DOCUMENT = new QName("{briritix.model}document");

    protected final PropertyService propertyService;
    protected final INodeService nodeService;
    protected final IFileFolderService fileFolderService;
    protected final ITransactionService transactionService;
    protected final ProcessesService processesService;
    protected final VersionService versionService;
    protected final ContentService contentService;
    protected final DocumentIdService documentIdService;
    protected final DocumentBuilderFactory documentBuilderFactory;
    protected final SearchService searchService;
    protected final AlfredApiAdapter alfredApiAdapter;
    protected final MetadataValidator metadataValidator;
    protected final DryRunService dryRunService;

    /**
     * Cached drop folder, shared by every create call on this instance; getDropFolder fills it
     * lazily and resolves it again once the node no longer exists.
     */
    protected NodeRef dropFolderNodeRef;

    public FoundationDocumentService(PropertyService propertyService,
            INodeService nodeService,
            IFileFolderService fileFolderService,
            ITransactionService transactionService,
            ProcessesService processesService, VersionService versionService,
            ContentService contentService,
            DocumentIdService documentIdService,
            DocumentBuilderFactory documentBuilderFactory,
            MetadataValidator metadataValidator,
            DryRunService dryRunService,
            SearchService searchService) {

        this.propertyService = propertyService;
        this.nodeService = nodeService;
        this.fileFolderService = fileFolderService;
        this.transactionService = transactionService;
        this.processesService = processesService;
        this.versionService = versionService;
        this.contentService = contentService;
        this.documentIdService = documentIdService;
        this.documentBuilderFactory = documentBuilderFactory;
        this.searchService = searchService;
        // Built here rather than injected; it turns a property map into the MetadataDocument the
        // validator checks, and turns the validated result back into a property map.
        this.alfredApiAdapter = new AlfredApiAdapter();
        this.metadataValidator = metadataValidator;
        this.dryRunService = dryRunService;
    }

    /**
     * Passes a null path, so the new document lands in the drop folder.
     */
    public <T extends BririTixDocument> ResponseEntity<DocumentIdResult> createDocument(
            QName type,
            CreateDocument<T> createDocument,
            Map<QName, String[]> properties,
            List<QName> markerAspects) {
        return createDocument(type, createDocument, properties, markerAspects, null);
    }

    /**
     * Needs a non-empty contentId and a non-null markerAspects list. The caller's properties map
     * is changed in place, because the name entry is written into it.
     */
    public <T extends BririTixDocument> ResponseEntity<DocumentIdResult> createDocument(
            QName type,
            CreateDocument<T> createDocument,
            Map<QName, String[]> properties,
            List<QName> markerAspects,
            String path) {
        if (nodeService == null) {
            throw new IllegalStateException("INodeService is null");
        }

        String contentId = createDocument.getContentId();
        List<be.briritix.ecm.api.model.properties.Process> processes = createDocument.getProcesses();

        if (contentId == null || contentId.isEmpty()) {
            throw new IllegalArgumentException("contentId missing");
        }

        // Resolved outside the transaction, so a bad content id fails before any node or folder is
        // created.
        ContentData content = contentService.getContentDataSafe(contentId);
        String originalFilename = ContentUtil.getFileName(contentId);
        // Any name the caller supplied is overwritten by the file name taken from the content id.
        properties.put(MapperUtils.alfToApix(ContentModel.PROP_NAME), new String[]{originalFilename});

        // Dry run only validates: no node is created, processes and marker aspects are not
        // applied, and the response has an empty DocumentIdResult with status ACCEPTED.
        if (dryRunService.isDryRun()) {
            MetadataDocument document = alfredApiAdapter.toDocument(null, type, properties, markerAspects);

            ValidationResult result = metadataValidator.process(document);

            result.throwOnValidationError();

            return ResponseUtils.wrapInResponseEntity(
                    new DocumentIdResult(),
                    HttpStatus.ACCEPTED,
                    ResponseUtils.extractUnknownPropertyHeaders(createDocument));

        }

        NodeRef createdNode = transactionService.doInTransaction(() ->
                {
                    // Validation runs again inside the transaction, and the node is created from
                    // the validator's result properties, not from the raw map, so whatever the
                    // validator returns is what gets stored.
                    ValidationResult result = metadataValidator.process(alfredApiAdapter.toDocument(null, type, properties, markerAspects));
                    result.throwOnValidationError();
                    // The parent folder is resolved inside the same transaction, so any folders
                    // created on the way are part of the same unit of work as the node.
                    NodeRef newNode = nodeService
                            .createNode(parentNodeRefForNewDocuments(path), alfredApiAdapter.getProperties(result.getResult()), type, content);

                    MetadataChanges changes = new MetadataChanges();

                    // Marker aspects are added with a second metadata change after the node
                    // exists. Calling toArray means a null list fails here, inside the
                    // transaction.
                    changes.setAspectsToAdd(markerAspects.toArray(new QName[0]));
                    nodeService.setMetadata(newNode, changes);

                    // Processes are attached last, once the node and its aspects are in place.
                    processesService.processProcesses(newNode, processes);

                    return newNode;
                },
                false, true);
        // The public document id is taken from the created node after the transaction has
        // returned. Headers for unknown properties found in the request are added to the response.
        return ResponseUtils.wrapInResponseEntity(
                new DocumentIdResult().documentId(documentIdService.getDocumentIdFromAlfresco(createdNode)),
                ResponseUtils.extractUnknownPropertyHeaders(createDocument)
        );
    }

    /**
     * The builder is picked from the document id itself, and the lookup always uses the
     * PV_DOCUMENT type.
     */
    public <T extends BririTixDocument> ResultDocument<T> getEcmDocument(
            String documentId) {
        DocumentBuilder<T> builder = documentBuilderFactory.getDocumentBuilder(documentId);
        return getDocument(PV_DOCUMENT, documentId, builder);
    }

    /**
     * Returns content, id and typed metadata for one node. How a missing document is handled
     * depends on retrieveNodeRef.
     */
    public <T extends BririTixDocument> ResultDocument<T> getDocument(QName docType, String documentId,
            DocumentBuilder<T> builder) {

        if (nodeService == null) {
            throw new IllegalStateException("INodeService is null");
        }

        NodeRef nodeRef = documentIdService.retrieveNodeRef(docType, documentId);
        T document = builder.build(nodeService.getMetadata(nodeRef));

        return new ResultDocument<T>()
                .content(contentService.getContent(nodeRef))
                .documentId(documentId)
                .metadata(document);
    }

    /**
     * With no builder, getResultDocs fills only the document ids; metadata is left unset.
     */
    public <T extends BririTixDocument> PaginatedResultDocuments<T, ResultDocument<T>> getDocuments(QName docType,
            SearchFilter filter) {
        return getDocuments(docType, filter, null);
    }

    /**
     * Defaults to exact search.
     */
    public <T extends BririTixDocument> PaginatedResultDocuments<T, ResultDocument<T>> getDocuments(QName docType,
            SearchFilter filter, DocumentBuilder<T> builder) {
        return getDocuments(docType, filter, builder, true);
    }

    /**
     * At least one filter or range property is required, so an unfiltered search over the whole
     * type is refused. The long total count is cast to int.
     */
    public <T extends BririTixDocument> PaginatedResultDocuments<T, ResultDocument<T>> getDocuments(QName docType,
            SearchFilter filter, DocumentBuilder<T> builder, boolean exactSearch) {

        if (!filter.containsFilterProperties() && !filter.containsRangeProperties()) {
            throw new IllegalArgumentException("At least one filter query parameter should be provided");
        }

        SearchQueryResult result = searchService.getNodesWithProperties(docType, filter, exactSearch);
        List<ResultDocument<T>> data = getResultDocs(result, builder);
        return createPagination(data, filter, (int) result.getTotalResultCount());
    }

    /**
     * Runs the same filter check. If neither page nor limit was set it collects every page;
     * otherwise it returns one page with exact search.
     */
    public <T extends BririTixDocument> PaginatedResultDocuments<T, ResultDocument<T>> getDocumentsAllIfNoPaging(
            QName docType, SearchFilter filter, DocumentBuilder<T> builder) {
        if (!filter.containsFilterProperties() && !filter.containsRangeProperties()) {
            throw new IllegalArgumentException("At least one filter query parameter should be provided");
        }

        if (noPagingParameters(filter)) {
            return getAllDocuments(docType, filter, builder);
        }

        return getDocuments(docType, filter, builder);
    }

    /**
     * Fetches pages of 1000 until a page comes back with fewer than 1000 node refs. For example,
     * 2500 hits read pages 1, 2 and 3 (1000, 1000, 500) and stop after page 3; exactly 2000 hits
     * need a third, empty page. The filter is changed in place, so the pagination reports limit
     * 1000 and the last page read, while count is the number of documents collected.
     */
    protected <T extends BririTixDocument> PaginatedResultDocuments<T, ResultDocument<T>> getAllDocuments(
            QName docType, SearchFilter filter, DocumentBuilder<T> builder) {
        List<ResultDocument<T>> data = new ArrayList<>();
        filter.setLimit(1000);
        int currentPage = 1;

        SearchQueryResult result;
        int lastKnownTotal;
        while (true) {
            filter.setPage(currentPage);
            // Calls the two-argument search overload, not the exactSearch variant used by
            // getDocuments.
            result = searchService.getNodesWithProperties(docType, filter);
            data.addAll(getResultDocs(result, builder));
            // Taken from the final response, so the reported total is the count the last page
            // reported.
            lastKnownTotal = (int) result.getTotalResultCount();
            if (result.getNoderefs().size() < 1000) {
                break;
            }
            currentPage++;
        }
        return createPagination(data, filter, lastKnownTotal);
    }

    /**
     * Lookup and delete run in one transaction, so a failed lookup deletes nothing.
     */
    public void deleteDocument(QName docType, String documentId) {
        if (nodeService == null) {
            throw new IllegalStateException("INodeService is null");
        }

        transactionService.doInTransaction(new Callable<Void>() {
            @Override
            public Void call() {
                NodeRef nodeRef = documentIdService.retrieveNodeRef(docType, documentId);
                nodeService.deleteNode(nodeRef);
                return null;
            }
        }, false, true);
    }

    public void updateDocument(QName type, String documentId, String contentId, Map<QName, String[]> properties,
            List<QName> markerAspects) {
        updateDocuments(type, Collections.singletonList(documentId), contentId, properties, markerAspects);
    }

    /**
     * Every id is resolved before VersionService is called. A null contentId passes null content
     * data, so only metadata and aspects are changed. All nodes share one version comment.
     */
    public void updateDocuments(QName type, List<String> documentIds, String contentId, Map<QName, String[]> properties,
                               List<QName> markerAspects) {
        List<NodeRef> nodeRefs = documentIds.stream()
                .map(documentId -> documentIdService.retrieveNodeRef(type, documentId))
                .collect(Collectors.toList());
        ContentData contentData = contentId == null ? null: contentService.getContentDataSafe(contentId);
        versionService.updateDocuments(nodeRefs, "Version uploaded with the ECM API", contentData, properties, markerAspects);
    }

    /**
     * Writes a single property straight through the node service, with no validation and no new
     * version, unlike the update methods.
     */
    public void setDocumentProperty(String documentId, QName property, String[] values) {
        NodeRef nodeRef = documentIdService.retrieveNodeRef(documentId);
        MetadataChanges metadataChanges = new MetadataChanges();
        Map<QName, String[]> propertyUpdates = new HashMap<>();
        propertyUpdates.put(property, values);
        metadataChanges.setPropertiesToSet(propertyUpdates);
        nodeService.setMetadata(nodeRef, metadataChanges);
    }

    /**
     * The three required fields are checked in order (contentId, signedStatus, signingDate); the
     * first one missing throws MissingPropertyException before any lookup.
     */
    public void uploadSignedVersion(String documentId, UpdateSignedDocument updateSignedDocument) {

        if (updateSignedDocument.getContentId() == null) {
            throw new MissingPropertyException("contentId");
        }
        if (updateSignedDocument.getSignedStatus() == null) {
            throw new MissingPropertyException("signedStatus");
        }
        if (updateSignedDocument.getSigningDate() == null) {
            throw new MissingPropertyException("signingDate");
        }

        NodeRef nodeRef = documentIdService.retrieveNodeRef(documentId);

        Map<QName, String[]> props = new HashMap<>();
        // The status is stored as its toString value and the date as ISO 8601 text. No marker
        // aspects are passed to the version update.
        props.put(new QName("{briritix.model}signedStatus"),
                new String[]{updateSignedDocument.getSignedStatus().toString()});
        props.put(new QName("{briritix.model}signingDate"),
                new String[]{ISO8601DateFormat.format(updateSignedDocument.getSigningDate())});
        versionService.updateDocument(nodeRef,
                "Version uploaded with the Digital Signature API",
                contentService.getContentDataSafe(updateSignedDocument.getContentId()),
                props,
                null);
    }

    private NodeRef getRootFolder() {
        return fileFolderService.getCompanyHome();
    }

    /**
     * Checks for the child folder by name first, so calling this again reuses an existing folder
     * instead of creating a second one.
     */
    private NodeRef getOrCreateSubFolder(NodeRef parent, String folderName) {
        if (fileFolderService.existsFolder(parent, folderName)) {
            return fileFolderService.getChildNodeRef(parent, folderName);
        }
        LOGGER.debug("Creating folder: {}", folderName);
        return fileFolderService.createFolder(parent, folderName);
    }

    /**
     * The path is resolved from company home, one segment at a time, creating each missing folder;
     * "a/b" yields company home, then a, then b inside it.
     */
    private NodeRef getRelativePath(String folderName) {
        NodeRef folder = getRootFolder();
        for (String subFolderName : folderName.split("/")) {
            folder = getOrCreateSubFolder(folder, subFolderName);
        }
        return folder;
    }

    /**
     * Resolved from the required DROP_FOLDER property; the folders are created if they are
     * missing.
     */
    private NodeRef getDropFolder() {
        if (dropFolderNodeRef == null || !nodeService.exists(dropFolderNodeRef)) {
            dropFolderNodeRef = getRelativePath(
                    propertyService.getRequiredStringProperty(PropertyService.Constants.DROP_FOLDER));
        }
        return dropFolderNodeRef;
    }

    /**
     * A null or empty path selects the drop folder; any other path is resolved relative to company
     * home.
     */
    private NodeRef parentNodeRefForNewDocuments(String path) {
        return StringUtils.nullOrEmpty(path) ? getDropFolder() : getRelativePath(path);
    }

    /**
     * Builds one ResultDocument per node ref in search order. Metadata is read per node only when
     * a builder is given, and content is never set.
     */
    protected <T extends BririTixDocument> List<ResultDocument<T>> getResultDocs(
            SearchQueryResult result, DocumentBuilder<T> builder) {
        List<ResultDocument<T>> data = new ArrayList<>();
        for (String nodeRef : result.getNoderefs()) {
            ResultDocument<T> resultDocument = new ResultDocument<T>()
                    .documentId(documentIdService.getDocumentIdFromAlfresco(new NodeRef(nodeRef)));
            if(builder != null) {
                resultDocument.metadata(builder.build(nodeService.getMetadata(new NodeRef(nodeRef))));
            }
            data.add(resultDocument);
        }
        return data;
    }

    /**
     * Page and limit are copied from the filter, count is the size of the returned list, and total
     * comes from the caller.
     */
    protected <T extends BririTixDocument> PaginatedResultDocuments<T, ResultDocument<T>> createPagination(
            List<ResultDocument<T>> data, SearchFilter filter, int total) {
        Pagination p = new Pagination();
        p.setPage(filter.getPage());
        p.setLimit(filter.getLimit());
        p.setCount(data.size());
        p.setTotal(total);
        return new PaginatedResultDocuments<T, ResultDocument<T>>().data(data).pagination(p);
    }

    /**
     * True only when both page and limit are unset; setting either one keeps normal paging.
     */
    protected boolean noPagingParameters(SearchFilter filter) {
        return (filter.isPageUnset() && filter.isLimitUnset());
    }
}
