package be.briritix.ecm.alfresco.service;

import be.briritix.alfresco.metadata.MetadataDocument;
import be.briritix.alfresco.metadata.MetadataValidator;
import be.briritix.alfresco.metadata.ValidationResult;
import be.briritix.alfresco.metadata.adapters.alfredapi.AlfredApiAdapter;
import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.alfresco.utils.ContentUtil;
import be.briritix.ecm.alfresco.utils.ResponseUtils;
import be.briritix.ecm.api.model.general.CreateDocumentBase;
import be.briritix.ecm.api.model.general.EcmDocument;
import be.briritix.ecm.api.model.general.GenericPaginatedResultDocuments;
import be.briritix.ecm.api.model.general.GenericResultDocument;
import be.briritix.ecm.api.model.general.Pagination;
import be.briritix.ecm.api.model.properties.DocumentIdResult;
import be.briritix.ecm.api.model.properties.Process;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.alfresco.model.ContentModel;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * This class uses a combination of metadata and content retrieved through the ContentService and INodeService.
 */
public class DocumentService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DocumentService.class);
    /**
     * Type used when a document is looked up by id alone, so that lookup is not limited to a more
     * specific document type.
     */
    private static final QName GENERIC_DOCUMENT = new QName(ContentModel.TYPE_CONTENT.toString());

    protected final PropertyService propertyService;

    protected final INodeService nodeService;

    protected final IFileFolderService fileFolderService;

    protected final ITransactionService transactionService;

    protected final ProcessesService processesService;

    protected final ContentService contentService;

    protected final DocumentIdService documentIdService;

    protected final DocumentBuilderFactory documentBuilderFactory;

    protected final SearchService searchService;

    protected final AlfredApiAdapter alfredApiAdapter;

    protected final MetadataValidator metadataValidator;

    protected final DryRunService dryRunService;

    /**
     * Cached drop folder, resolved lazily by getDropFolder and resolved again once the node no
     * longer exists.
     */
    protected NodeRef dropFolderNodeRef;

    public DocumentService(PropertyService propertyService, INodeService nodeService,
            IFileFolderService fileFolderService, ITransactionService transactionService,
            ProcessesService processesService, ContentService contentService, DocumentIdService documentIdService,
            DocumentBuilderFactory documentBuilderFactory, MetadataValidator metadataValidator,
            DryRunService dryRunService, SearchService searchService) {
        this.propertyService = propertyService;
        this.nodeService = nodeService;
        this.fileFolderService = fileFolderService;
        this.transactionService = transactionService;
        this.processesService = processesService;
        this.contentService = contentService;
        this.documentIdService = documentIdService;
        this.documentBuilderFactory = documentBuilderFactory;
        this.searchService = searchService;
        this.alfredApiAdapter = new AlfredApiAdapter();
        this.metadataValidator = metadataValidator;
        this.dryRunService = dryRunService;
    }

    /**
     * Creates a document in the drop folder.
     */
    public <T extends EcmDocument> ResponseEntity<DocumentIdResult> createDocument(QName type,
            CreateDocumentBase<T> createDocument, Map<QName, String[]> properties, List<QName> markerAspects) {
        return createDocument(type, createDocument, properties, markerAspects, null);
    }

    /**
     * Creates a document in the folder at the given path, or in the drop folder when no path is given.
     */
    public <T extends EcmDocument> ResponseEntity<DocumentIdResult> createDocument(QName type,
            CreateDocumentBase<T> createDocument, Map<QName, String[]> properties, List<QName> markerAspects,
            String path) {
        if (nodeService == null) {
            throw new IllegalStateException(INodeService.class.getSimpleName() + " is null");
        }
        String contentId = createDocument.getContentId();
        List<Process> processes = createDocument.getProcesses();

        if (contentId == null || contentId.isEmpty()) {
            throw new IllegalArgumentException("contentId missing");
        } else {
            ContentData content = contentService.getContentDataSafe(contentId);
            String originalFilename = ContentUtil.getFileName(contentId);
            // Overwrites any name the caller put in the properties map, and changes the caller's
            // map itself. The name always comes from the file name of the contentId.
            properties.put(MapperUtils.alfToApix(ContentModel.PROP_NAME), new String[]{originalFilename});

            // A dry run only validates the metadata. No node is created, and the response is 202
            // with an empty DocumentIdResult. The content data above is still fetched first.
            if (dryRunService.isDryRun()) {
                MetadataDocument document = alfredApiAdapter.toDocument(null, type, properties, markerAspects);
                ValidationResult result = metadataValidator.process(document);
                // Throws on the first failed validation, so a dry run never reaches the 202
                // response with invalid metadata.
                result.throwOnValidationError();
                return ResponseUtils.wrapInResponseEntity(new DocumentIdResult(), HttpStatus.ACCEPTED,
                        ResponseUtils.extractUnknownPropertyHeaders(createDocument));
            }

            // Node creation, marker aspects and processes run in one transaction call, so they
            // commit together.
            NodeRef createdNode = transactionService.doInTransaction(() -> {
                // The parent folder is resolved inside the transaction. Any folders created on the
                // way belong to the same transaction as the document.
                NodeRef ret = nodeService.createNode(parentNodeRefForNewDocuments(path), properties, type, content);

                MetadataChanges changes = new MetadataChanges();
                // markerAspects must not be null. An empty list adds no aspects.
                changes.setAspectsToAdd(markerAspects.toArray(new QName[0]));
                nodeService.setMetadata(ret, changes);

                processesService.processProcesses(ret, processes);
                return ret;
            }, false, true);

            // add documentId to response
            return ResponseUtils.wrapInResponseEntity(
                    new DocumentIdResult().documentId(documentIdService.getDocumentIdFromAlfresco(createdNode)),
                    ResponseUtils.extractUnknownPropertyHeaders(createDocument)
            );
        }
    }

    /**
     * Get an EcmDocument for a particular documentId
     */
    public <T extends EcmDocument> GenericResultDocument<T> getDocument(String documentId) {
        // The builder is chosen from the documentId, and the lookup uses the generic content type.
        DocumentBuilder<T> builder = documentBuilderFactory.getDocumentBuilder(documentId);
        return getDocument(GENERIC_DOCUMENT, documentId, builder);
    }

    /**
     * Get an EcmDocument for a particular documentId
     *
     * @param docType  The QName of a document type in Alfresco
     * @param builder  A {@link DocumentBuilder} implementation for creating a strongly typed ECM Document
     * @param <T>      Must extend {@link EcmDocument}
     */
    public <T extends EcmDocument> GenericResultDocument<T> getDocument(QName docType, String documentId,
            DocumentBuilder<T> builder) {
        if (nodeService == null) {
            throw new IllegalStateException(INodeService.class.getSimpleName() + " is null");
        }

        NodeRef nodeRef = documentIdService.retrieveNodeRef(docType, documentId);
        T document = builder.build(nodeService.getMetadata(nodeRef));

        return new GenericResultDocument<T>()
                .content(contentService.getContent(nodeRef))
                .documentId(documentId)
                .metadata(document);
    }

    /**
     * Get a list of documents based on query parameters
     *
     * @param docType The type defined in the EcmDocument interface
     * @param filter  Details the search parameters to filter the result list. Should have at least one filter or range query parameter.
     * @return a {@link GenericPaginatedResultDocuments} containing the list of documents and pagination parameters.
     */
    public <T extends EcmDocument> GenericPaginatedResultDocuments<T, GenericResultDocument<T>> getDocuments(
            QName docType, SearchFilter filter) {
        return getDocuments(docType, filter, null);
    }


    /**
     * Get a list of documents based on query parameters
     *
     * @param docType The type defined in the EcmDocument interface
     * @param filter  Details the search parameters to filter the result list. Should have at least one filter or range query parameter.
     * @param builder The metadata for {@link GenericResultDocument<T>} is generated by this {@link DocumentBuilder}; no metadata when null.
     * @return a {@link GenericPaginatedResultDocuments} containing the list of documents and pagination parameters.
     */
    public <T extends EcmDocument> GenericPaginatedResultDocuments<T, GenericResultDocument<T>> getDocuments(
            QName docType, SearchFilter filter, DocumentBuilder<T> builder) {
        // Requires at least one filter or range property, otherwise IllegalArgumentException is
        // thrown before any search runs.
        if (filter.containsFilterProperties() || filter.containsRangeProperties()) {
            SearchQueryResult result = searchService.getNodesWithProperties(docType, filter);
            List<GenericResultDocument<T>> data = getResultDocs(result, builder);
            // The long total is narrowed to int for the pagination.
            return createPagination(data, filter, (int) result.getTotalResultCount());
        } else {
            throw new IllegalArgumentException("At least one filter query parameter should be provided");
        }
    }

    /**
     * Gets a list of documents based on query parameters with possible inclusion of metadata.
     * As opposed to {@link DocumentService#getDocuments(QName, SearchFilter)}, this method can return all results (even over 1000 docs)
     * if paging parameters are not set.
     */
    public <T extends EcmDocument> GenericPaginatedResultDocuments<T, GenericResultDocument<T>> getDocumentsAllIfNoPaging(
            QName docType, SearchFilter filter, DocumentBuilder<T> builder) {
        if (filter.containsFilterProperties() || filter.containsRangeProperties()) {
            // All results are fetched only when both page and limit are unset. If either one is
            // set, a single page is returned through getDocuments.
            if (noPagingParameters(filter)) {
                return getAllDocuments(docType, filter, builder);
            }
        } else {
            throw new IllegalArgumentException("At least one filter query parameter should be provided");
        }
        return getDocuments(docType, filter, builder);
    }

    /**
     * Will get all documents for the type and given filter properties.
     * Iterates over all documents in batches of 1000 to enable
     * returning all documents when there can be more than 1000.
     */
    protected <T extends EcmDocument> GenericPaginatedResultDocuments<T, GenericResultDocument<T>> getAllDocuments(
            QName docType, SearchFilter filter, DocumentBuilder<T> builder) {
        List<GenericResultDocument<T>> data = new ArrayList<>();

        int currentPage = 1;
        // This changes the caller's filter. The returned pagination therefore reports limit 1000
        // and the last page queried, not the request's values.
        filter.setLimit(1000);
        // Pages are 1-based. For 2500 hits, pages 1 and 2 return 1000 each and page 3 returns 500,
        // which ends the loop. The response then has page 3, count 2500. For exactly 2000 hits, a
        // third query returns 0 before the loop stops.
        while (true) {
            filter.setPage(currentPage);

            SearchQueryResult result = searchService.getNodesWithProperties(docType, filter);
            data.addAll(getResultDocs(result, builder));

            // The total comes from the last query only.
            int lastKnownTotal = (int) result.getTotalResultCount();
            // The loop ends on a short page, not on the reported total. A page of exactly 1000
            // always triggers one more query.
            if (result.getNoderefs().size() < 1000) {
                return createPagination(data, filter, lastKnownTotal);
            } else {
                currentPage++;
            }
        }
    }

    public void deleteDocument(QName docType, String documentId) {
        if (nodeService == null) {
            throw new IllegalStateException(INodeService.class.getSimpleName() + " is null");
        }

        transactionService.doInTransaction(new Callable<Void>() {
            @Override
            public Void call() {
                // The lookup and the delete happen in the same transaction.
                NodeRef nodeRef = documentIdService.retrieveNodeRef(docType, documentId);
                nodeService.deleteNode(nodeRef);
                return null;
            }
        }, false, true);
    }

    /**
     * Changes only the given property; no other properties are in the change set. The node is
     * looked up by id without a document type.
     */
    public void setDocumentProperty(String documentId, QName property, String[] values) {
        NodeRef nodeRef = documentIdService.retrieveNodeRef(documentId);
        MetadataChanges metadataChanges = new MetadataChanges();
        Map<QName, String[]> propertyUpdates = new HashMap<>();
        propertyUpdates.put(property, values);
        metadataChanges.setPropertiesToSet(propertyUpdates);
        nodeService.setMetadata(nodeRef, metadataChanges);
    }

    /* Helper methods for the creation of documents. */

    /**
     * @return the root Folder: company/Home
     */
    private NodeRef getRootFolder() {
        return fileFolderService.getCompanyHome();
    }

    /**
     * Returns the subfolder of the parent, creates it if the subfolder does not exist yet
     *
     * @param folderName name of the subfolder.
     * @return the folder below
     */
    private NodeRef getOrCreateSubFolder(NodeRef parent, String folderName) {
        // A folder is created only when no folder with this name exists under the parent.
        if (fileFolderService.existsFolder(parent, folderName)) {
            return fileFolderService.getChildNodeRef(parent, folderName);
        } else {
            LOGGER.debug("Creating folder: {}", folderName);
            return fileFolderService.createFolder(parent, folderName);
        }
    }

    /**
     * Resolves a "/"-separated path below Company Home and creates missing folders on the way. For
     * example, "a/b" gives Company Home/a/b. Names are used as String.split returns them: a
     * leading "/" gives an empty first name, and trailing "/" characters are dropped.
     */
    private NodeRef getRelativePath(String folderName) {
        NodeRef folder = getRootFolder();
        for (String subFolderName : folderName.split("/")) {
            folder = getOrCreateSubFolder(folder, subFolderName);
        }
        return folder;
    }

    /**
     * @return the configured drop folder. If the configured drop folder can no longer be found it is created.
     */
    private NodeRef getDropFolder() {
        // The drop folder property is read only when the cache is empty or its node is gone. A
        // deleted drop folder is therefore recreated at the configured path.
        if (dropFolderNodeRef == null || !nodeService.exists(dropFolderNodeRef)) {
            String dropFolder = propertyService.getRequiredStringProperty(
                    PropertyService.Constants.DROP_FOLDER);

            dropFolderNodeRef = getRelativePath(dropFolder);
        }
        return dropFolderNodeRef;
    }

    /**
     * A NodeRef for a folder where documents should be placed.
     * The returned nodeRef is either the folder at the given path below the root folder,
     * or the dropFolder from the be.briritix.alfresco.ecm.api.dropfolder property
     */
    private NodeRef parentNodeRefForNewDocuments(String path) {
        // if path not set, return drop folder, else return folder at given path
        return StringUtils.nullOrEmpty(path) ? getDropFolder() : getRelativePath(path);
    }

    protected <T extends EcmDocument> List<GenericResultDocument<T>> getResultDocs(SearchQueryResult result,
            DocumentBuilder<T> builder) {
        List<GenericResultDocument<T>> data = new ArrayList<>();

        // Every hit resolves its document id. Metadata adds one more node read per hit, and only
        // when a builder is given.
        for (String nodeRef : result.getNoderefs()) {
            GenericResultDocument<T> genericResultDocument = new GenericResultDocument<T>()
                    .documentId(documentIdService.getDocumentIdFromAlfresco(new NodeRef(nodeRef)));
            if (builder != null) {
                genericResultDocument.metadata(builder.build(nodeService.getMetadata(new NodeRef(nodeRef))));
            }
            data.add(genericResultDocument);
        }
        return data;
    }

    protected <T extends EcmDocument> GenericPaginatedResultDocuments<T, GenericResultDocument<T>> createPagination(
            List<GenericResultDocument<T>> data, SearchFilter filter, int total) {
        Pagination p = new Pagination();
        // Page and limit echo the filter. Count is the number of documents in this response, while
        // total is the search's reported total.
        p.setPage(filter.getPage());
        p.setLimit(filter.getLimit());
        p.setCount(data.size());
        p.setTotal(total);

        return new GenericPaginatedResultDocuments<T, GenericResultDocument<T>>()
                .data(data)
                .pagination(p);
    }

    /**
     * Indicates that there are no paging parameters set on the request and all (matching) documents should be returned.
     */
    protected boolean noPagingParameters(SearchFilter filter) {
        return filter.isPageUnset() && filter.isLimitUnset();
    }

}
