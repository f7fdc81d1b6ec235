/*
 * Exposes authenticated HTTP endpoints for partner documents under the partner base URI: create an
 * AML document, update a partner document by id, and delete one. Each handler logs the call at
 * debug level and hands its arguments to PartnerDocumentService. Create returns the service's
 * ResponseEntity, while update and delete return an empty entity after the service call. Both
 * paths are accepted with or without a trailing slash.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.partner;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.ecm.alfresco.api.exceptions.handler.ExceptionHandlingService;
import be.briritix.ecm.alfresco.api.rest.v1.BaseWebScript;
import be.briritix.ecm.alfresco.foundation.service.PartnerDocumentService;
import be.briritix.ecm.alfresco.utils.ResponseUtils;
import be.briritix.ecm.api.model.partner.CreateAml;
import be.briritix.ecm.api.model.partner.UpdatePartnerDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;
import be.briritix.ecm.api.rest.v1.partner.PartnerApi;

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
        baseUri = "/briritix/v1/partner",
        families = "BririTix-v1",
        defaultFormat = MediaType.APPLICATION_JSON_VALUE,
        description = "Partner Document API"
)
public class PartnerWebScript extends BaseWebScript implements PartnerApi {

    private static final Logger LOGGER = LoggerFactory.getLogger(PartnerWebScript.class);

    /**
     * Set once in the constructor and used by all three endpoints.
     */
    private PartnerDocumentService partnerDocumentService;

    public PartnerWebScript(ExceptionHandlingService
                                    exceptionHandlingService,
                            DryRunService dryRunService,
                            PartnerDocumentService partnerDocumentService) {
        // The exception handling and dry-run services go to BaseWebScript; this class keeps only
        // the partner service.
        super(exceptionHandlingService, dryRunService);
        this.partnerDocumentService = partnerDocumentService;
    }

    @Override
    @Uri(value = {"/documents/aml", "/documents/aml/"},
            method = HttpMethod.POST)
    @ResponseBody
    public ResponseEntity<DocumentIdResult> createAmlDocument(@RequestBody CreateAml amlDocument) {
        // toString is called explicitly here, so the guard keeps it from running when debug
        // logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /partner/documents/aml called, uploaded document: {}", amlDocument.toString());
        }

        // The service builds the whole response, including the DocumentIdResult holding the new
        // document's id.
        return partnerDocumentService.createAmlDocument(amlDocument);
    }

    @Override
    @Uri(value = {"/documents/{documentId}", "/documents/{documentId}/"},
            method = HttpMethod.PUT)
    @ResponseBody
    public ResponseEntity<Void> updatePartnerDocument(@UriVariable String documentId,
                                                      @RequestBody UpdatePartnerDocument updatePartnerDocument) {
        // The same guard applies as in create, because the body's toString is evaluated before the
        // logger is called.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("PUT /partner/documents/{} called, uploaded body: {}",
                    documentId, updatePartnerDocument.toString());
        }

        // Any exception from the service propagates, so the empty entity is returned only after
        // the update succeeds.
        partnerDocumentService.updatePartnerDocument(documentId, updatePartnerDocument);

        return ResponseUtils.voidResponseEntity();
    }

    @Override
    @Uri(value = {"/documents/{documentId}",
            "/documents/{documentId}/"}, method = HttpMethod.DELETE)
    public ResponseEntity<Void> deletePartnerDocument(@UriVariable String documentId) {
        // No guard is needed because the id goes in as a placeholder argument and needs no
        // conversion.
        LOGGER.debug("DELETE /partner/documents/{} called", documentId);

        // The delete shares its path with the update endpoint and is selected only by the DELETE
        // method.
        partnerDocumentService.deletePartnerDocument(documentId);

        return ResponseUtils.voidResponseEntity();
    }
}
