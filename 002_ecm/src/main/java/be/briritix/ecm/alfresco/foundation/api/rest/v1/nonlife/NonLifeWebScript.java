/*
 * Exposes authenticated HTTP endpoints for non-life documents under the nonlife base URI: create
 * inbound and create outbound, then get, update and delete by id. Each handler logs the call at
 * debug level and delegates to NonLifeDocumentService without validating anything itself. The two
 * create handlers return the service's ResponseEntity as is, and get wraps the service result with
 * ResponseUtils. Update and delete return an empty entity once the service call returns. Every
 * path is accepted with or without a trailing slash, and GET, PUT and DELETE share one document
 * path, told apart only by HTTP method.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.nonlife;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.ecm.alfresco.api.exceptions.handler.ExceptionHandlingService;
import be.briritix.ecm.alfresco.api.rest.v1.BaseWebScript;
import be.briritix.ecm.alfresco.foundation.service.NonLifeDocumentService;
import be.briritix.ecm.alfresco.utils.ResponseUtils;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.nonlife.CreateNonLifeInboundDocument;
import be.briritix.ecm.api.model.nonlife.CreateNonLifeOutboundDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeBaseDocument;
import be.briritix.ecm.api.model.nonlife.UpdateNonLifeDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;
import be.briritix.ecm.api.rest.v1.nonlife.NonLifeApi;

import com.github.dynamicextensionsalfresco.webscripts.annotations.Authentication;
import com.github.dynamicextensionsalfresco.webscripts.annotations.AuthenticationType;
import com.github.dynamicextensionsalfresco.webscripts.annotations.HttpMethod;
import com.github.dynamicextensionsalfresco.webscripts.annotations.Uri;
import com.github.dynamicextensionsalfresco.webscripts.annotations.UriVariable;
import com.github.dynamicextensionsalfresco.webscripts.annotations.WebScript;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

@Authentication(AuthenticationType.USER)
@WebScript(
        baseUri = "/briritix/v1/nonlife",
        families = "BririTix-v1",
        defaultFormat = MediaType.APPLICATION_JSON_VALUE,
        description = "NonLife Document API"
)
public class NonLifeWebScript extends BaseWebScript implements NonLifeApi {

    private static final Logger LOGGER = LoggerFactory.getLogger(NonLifeWebScript.class);

    /**
     * This is the only collaborator; every endpoint below delegates to it.
     */
    private final NonLifeDocumentService nonLifeDocumentService;

    public NonLifeWebScript(ExceptionHandlingService exceptionHandlingService, DryRunService dryRunService,
                            NonLifeDocumentService nonLifeDocumentService) {
        // The exception handling and dry-run services are handed to BaseWebScript, which this
        // class never uses directly.
        super(exceptionHandlingService, dryRunService);

        this.nonLifeDocumentService = nonLifeDocumentService;
    }

    // POST /v1/nonlife/documents/inbound/
    @Override
    @Uri(value = {"/documents/inbound", "/documents/inbound/"}, method = HttpMethod.POST)
    @ResponseBody
    public ResponseEntity<DocumentIdResult> createNonLifeInboundDocument(
            @RequestBody CreateNonLifeInboundDocument nonLifeInboundDocument) {
        // The placeholder defers the body's toString until debug logging is actually enabled.
        LOGGER.debug("POST /nonlife/documents/inbound called, uploaded document: {}", nonLifeInboundDocument);

        // Inbound and outbound documents arrive as different request types and go to separate
        // service methods, each of which builds the full response.
        return nonLifeDocumentService.createNonLifeInboundDocument(nonLifeInboundDocument);
    }

    // POST /v1/nonlife/documents/outbound/
    @Override
    @Uri(value = {"/documents/outbound", "/documents/outbound/"}, method = HttpMethod.POST)
    @ResponseBody
    public ResponseEntity<DocumentIdResult> createNonLifeOutboundDocument(
            @RequestBody CreateNonLifeOutboundDocument nonLifeOutboundDocument) {
        LOGGER.debug("POST /nonlife/documents/outbound called, uploaded document: {}", nonLifeOutboundDocument);

        // The URI differs from the inbound endpoint only in its last segment, so the two are told
        // apart by path, not by body content.
        return nonLifeDocumentService.createNonLifeOutboundDocument(nonLifeOutboundDocument);
    }

    // GET /v1/nonlife/documents/{documentId}/
    @Override
    @Uri(value = {"/documents/{documentId}", "/documents/{documentId}/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<ResultDocument<NonLifeBaseDocument>> getNonLifeDocument(@UriVariable String documentId) {
        LOGGER.debug("GET /nonlife/documents/{} called", documentId);


        // Unlike the create endpoints, the service returns a plain result here, and ResponseUtils
        // wraps it into the entity sent back as JSON.
        return ResponseUtils.wrapInResponseEntity(nonLifeDocumentService.getNonLifeDocument(documentId));
    }


    // PUT /v1/nonlife/documents/{documentId}/
    @Override
    @Uri(value = {"/documents/{documentId}", "/documents/{documentId}/"}, method = HttpMethod.PUT)
    public ResponseEntity<Void> updateNonLifeDocument(@UriVariable String documentId,
                                                      @RequestBody UpdateNonLifeDocument
                                                                   updateDocumentNonLifeDocument) {
        LOGGER.debug("PUT /nonlife/documents/{} called, uploaded body: {}", documentId, updateDocumentNonLifeDocument);

        // Any exception from the service propagates, so the empty response below is reached only
        // after a successful update.
        nonLifeDocumentService.updateNonLifeDocument(documentId, updateDocumentNonLifeDocument);

        return ResponseUtils.voidResponseEntity();
    }


    // DELETE /v1/nonlife/documents/{documentId}
    @Override
    @Uri(value = {"/documents/{documentId}", "/documents/{documentId}/"}, method = HttpMethod.DELETE)
    public ResponseEntity<Void> deleteNonLifeDocument(@UriVariable String documentId) {
        LOGGER.debug("DELETE /nonlife/documents/{} called", documentId);

        // The path matches GET and PUT; the DELETE method alone sends the request here.
        nonLifeDocumentService.deleteNonLifeDocument(documentId);

        return ResponseUtils.voidResponseEntity();
    }

}
