package be.briritix.ecm.alfresco.foundation.api.rest.v1.common;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.alfresco.models.CommonModel;
import be.briritix.ecm.alfresco.api.exceptions.handler.ExceptionHandlingService;
import be.briritix.ecm.alfresco.api.rest.v1.BaseWebScript;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchDetAfrekFilter;
import be.briritix.ecm.alfresco.foundation.service.CommonDocumentService;
import be.briritix.ecm.alfresco.utils.ResponseUtils;
import be.briritix.ecm.api.model.common.CommonDocument;
import be.briritix.ecm.api.model.common.DetAfrek;
import be.briritix.ecm.api.model.common.UpdateCommonDocument;
import be.briritix.ecm.api.model.common.type.CreateDetAfrek;
import be.briritix.ecm.api.model.general.PaginatedResultDocuments;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;
import be.briritix.ecm.api.rest.v1.common.CommonNonLifeApi;

import com.github.dynamicextensionsalfresco.webscripts.annotations.Authentication;
import com.github.dynamicextensionsalfresco.webscripts.annotations.AuthenticationType;
import com.github.dynamicextensionsalfresco.webscripts.annotations.HttpMethod;
import com.github.dynamicextensionsalfresco.webscripts.annotations.Uri;
import com.github.dynamicextensionsalfresco.webscripts.annotations.UriVariable;
import com.github.dynamicextensionsalfresco.webscripts.annotations.WebScript;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Web script implementation to handle requests for the /common-nonlife REST endpoint.
 */
@Authentication(AuthenticationType.USER)
@WebScript(baseUri = "/briritix/v1/common-nonlife", families = "BririTix-v1", defaultFormat = "application/json", description = "Common NonLife Document API")
public class CommonNonLifeWebScript extends BaseWebScript implements CommonNonLifeApi {
    private static final Logger LOGGER = LoggerFactory.getLogger(CommonNonLifeWebScript.class);

    private final CommonDocumentService documentService;

    public CommonNonLifeWebScript(final ExceptionHandlingService exceptionHandlingService, final DryRunService dryRunService, final CommonDocumentService documentService) {
        super(exceptionHandlingService, dryRunService);
        this.documentService = documentService;
    }

    /**
     * Upload a new DetAfrek document.
     *
     * @param detAfrek   The DetAfrek document to upload.
     * @return a ResponseEntity containing the id of the created document.
     */
    @Uri(value = {"/documents/detafrek",
            "/documents/detafrek/"}, method = HttpMethod.POST)
    @ResponseBody
    @Override
    public ResponseEntity<DocumentIdResult> createDetAfrek(@RequestBody final CreateDetAfrek detAfrek) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common-nonlife/documents/detafrek called, uploaded document: {}", detAfrek.toString());
        }

        return documentService.createCommonDocument(CommonModel.TYPE_COMMON_DET_AFREK, detAfrek);
    }


    /**
     * Retrieve DetAfrek documents with the given properties.
     *
     * @return a paginated result object, containing the retrieved nodes and pagination information.
     */
    @Uri(value = {"/documents/detafrek",
            "/documents/detafrek/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<DetAfrek, ResultDocument<DetAfrek>>> getDetAfrek(final SearchDetAfrekFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(CommonModel.TYPE_COMMON_DET_AFREK, filter));
    }


    /**
     * Retrieve all properties and available actions for a CommonDocument node with the given node id.
     *
     * @param documentId The node id of the document to retrieve.
     * @return a ResultDocument object, containing information about the CommonDocument node.
     */
    @Uri(value = {"/documents/{documentId}",
            "/documents/{documentId}/"}, method = HttpMethod.GET)
    @ResponseBody
    @Override
    public ResponseEntity<ResultDocument<CommonDocument>> getCommonDocument(@UriVariable final String documentId) {
        LOGGER.debug("GET /common-nonlife/documents/{} called", documentId);

        return ResponseUtils.wrapInResponseEntity(documentService.getCommonNonLifeDocument(documentId));
    }

    /**
     * Update the properties of the CommonDocument.
     *
     * @param documentId  The node id of the document to update.
     * @param commonDocument   The updated properties.
     * @return a ResponseEntity containing the HTTP status for the request.
     */
    @Uri(value = {"/documents/{documentId}",
            "/documents/{documentId}/",}, method = HttpMethod.PUT)
    @Override
    public ResponseEntity<Void> updateCommonDocument(@UriVariable final String documentId, @RequestBody final UpdateCommonDocument commonDocument) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("PUT /common-nonlife/documents/{} called, uploaded body: {}", documentId, commonDocument.toString());
        }

        documentService.updateCommonNonLifeDocument(documentId, commonDocument);
        return ResponseUtils.voidResponseEntity();
    }

    /**
     * Delete a CommonDocument.
     *
     * @param documentId The node id of the document to delete.
     * @return a ResponseEntity containing the HTTP status for the request.
     */
    @Uri(value = {"/documents/{documentId}",
            "/documents/{documentId}/",}, method = HttpMethod.DELETE)
    @Override
    public ResponseEntity<Void> deleteCommonDocument(@UriVariable final String documentId) {
        LOGGER.debug("DELETE /common-nonlife/documents/{} called", documentId);

        documentService.deleteCommonNonLifeDocument(documentId);
        return ResponseUtils.voidResponseEntity();
    }

}
