/*
 * Exposes two PUT endpoints under /briritix/v1/digitalsignature that act on one document, chosen
 * by its id. One hands an uploaded signed version to FoundationDocumentService. The other writes
 * only the signed-status property. Each endpoint logs the request body at debug level, delegates
 * the work to the service and answers with an empty response entity.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.api.exceptions.MissingPropertyException;
import be.briritix.ecm.alfresco.api.exceptions.handler.ExceptionHandlingService;
import be.briritix.ecm.alfresco.api.rest.v1.BaseWebScript;
import be.briritix.ecm.alfresco.foundation.service.FoundationDocumentService;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.alfresco.utils.ResponseUtils;
import be.briritix.ecm.api.model.properties.UpdateSignedDocument;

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

/**
 * USER authentication means each endpoint here runs only for a logged-in user. Each URI is listed
 * with and without a trailing slash, so either form matches.
 */
@Authentication(AuthenticationType.USER)
@WebScript(
        baseUri = "/briritix/v1/digitalsignature",
        families = "BririTix-v1",
        defaultFormat = MediaType.APPLICATION_JSON_VALUE,
        description = "Digital Signature API"
)
public class DigitalSignatureWebScript extends BaseWebScript {

    private static final Logger LOGGER = LoggerFactory.getLogger(DigitalSignatureWebScript.class);

    /**
     * Performs the storage and property changes; this class only checks input and delegates to it.
     */
    private final FoundationDocumentService foundationDocumentService;

    public DigitalSignatureWebScript(ExceptionHandlingService exceptionHandlingService,
                                     DryRunService dryRunService,
                                     FoundationDocumentService foundationDocumentService) {
        // The exception handler and dry-run service are kept by BaseWebScript, not by this class.
        super(exceptionHandlingService, dryRunService);
        this.foundationDocumentService = foundationDocumentService;
    }

    // PUT /v1/digitalsignature/documents/{documentId}
    @Uri(value = {"/documents/{documentId}", "/documents/{documentId}/"}, method = HttpMethod.PUT)
    public ResponseEntity<Void> uploadSignedVersion(@UriVariable String documentId,
                                                    @RequestBody UpdateSignedDocument updateSignedDocument) {
        LOGGER.debug("PUT /digitalsignature/documents/{} called, uploaded body: {}", documentId, updateSignedDocument);

        // No field of the body is checked here; any validation of the signed version happens
        // inside the service.
        foundationDocumentService.uploadSignedVersion(documentId, updateSignedDocument);

        return ResponseUtils.voidResponseEntity();
    }

    // PUT /v1/digitalsignature/documents/{documentId}/signedstatus
    @Uri(value = {"/documents/{documentId}/signedstatus", "/documents/{documentId}/signedstatus/"},
            method = HttpMethod.PUT)
    public ResponseEntity<Void> updateSignedStatus(@UriVariable String documentId,
                                                   @RequestBody UpdateSignedDocument updateSignedDocument) {
        LOGGER.debug("PUT /digitalsignature/documents/{}/signedstatus called, uploaded body: {}",
                documentId, updateSignedDocument);

        // Checked before any write, so a body without signedStatus changes nothing. It raises
        // MissingPropertyException, which ExceptionHandlingService answers with 400.
        if (updateSignedDocument.getSignedStatus() == null) {
            throw new MissingPropertyException("signedStatus");
        }
        // The property name is converted from the model QName with MapperUtils.alfToApix. The
        // status is passed as a one-element array holding its toString() form.
        foundationDocumentService.setDocumentProperty(documentId,
                MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_SIGNED_STATUS),
                new String[]{updateSignedDocument.getSignedStatus().toString()});

        return ResponseUtils.voidResponseEntity();
    }
}
