/*
 * Exposes authenticated HTTP endpoints for legacy non-life documents: create one, update one by
 * id, and stream its stored content. Create and update pass the request body straight to the
 * non-life document service. Download first asks that service to resolve the legacy document, then
 * uses the node id it returns (not the path id) to fetch the content stream and file name from the
 * content service. It then sets the content type and disposition headers and copies the bytes into
 * the servlet response.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.nonlife;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.ecm.alfresco.api.exceptions.handler.ExceptionHandlingService;
import be.briritix.ecm.alfresco.api.rest.v1.BaseWebScript;
import be.briritix.ecm.alfresco.foundation.service.FoundationContentService;
import be.briritix.ecm.alfresco.foundation.service.NonLifeDocumentService;
import be.briritix.ecm.alfresco.utils.FileNameUtil;
import be.briritix.ecm.alfresco.utils.ResponseUtils;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.nonlife.CreateNonLifeLegacyDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeLegacyDocument;
import be.briritix.ecm.api.model.nonlife.UpdateNonLifeLegacyDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;
import be.briritix.ecm.api.rest.v1.nonlife.NonLifeLegacyApi;

import com.github.dynamicextensionsalfresco.webscripts.annotations.Authentication;
import com.github.dynamicextensionsalfresco.webscripts.annotations.AuthenticationType;
import com.github.dynamicextensionsalfresco.webscripts.annotations.HttpMethod;
import com.github.dynamicextensionsalfresco.webscripts.annotations.RequestParam;
import com.github.dynamicextensionsalfresco.webscripts.annotations.Uri;
import com.github.dynamicextensionsalfresco.webscripts.annotations.UriVariable;
import com.github.dynamicextensionsalfresco.webscripts.annotations.WebScript;

import eu.xenit.apix.data.ContentInputStream;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Under the USER authentication type every endpoint needs a logged-in user; the exception handling
 * and dry-run services go to the base class.
 */
@Authentication(AuthenticationType.USER)
@WebScript(
        baseUri = "/briritix/v1/nllegacy",
        families = "BririTix-v1",
        defaultFormat = MediaType.APPLICATION_JSON_VALUE,
        description = "NonLife Legacy Document API"
)
public class NonLifeLegacyWebScript extends BaseWebScript implements NonLifeLegacyApi {
    private static final Logger LOGGER = LoggerFactory.getLogger(NonLifeLegacyWebScript.class);

    /**
     * Used by all three endpoints, while contentService is only needed by the download endpoint.
     */
    private final NonLifeDocumentService nonLifeDocumentService;
    private final FoundationContentService contentService;

    public NonLifeLegacyWebScript(ExceptionHandlingService
                                          exceptionHandlingService,
                                  DryRunService dryRunService,
                                  NonLifeDocumentService nonLifeDocumentService,
                                  FoundationContentService contentService) {
        // The base class keeps the exception handling and dry-run services; this class only holds
        // the two document services.
        super(exceptionHandlingService, dryRunService);
        this.nonLifeDocumentService = nonLifeDocumentService;
        this.contentService = contentService;
    }

    // POST /v1/nllegacy/documents/
    @Override
    @Uri(value = {"/documents", "/documents/"}, method = HttpMethod.POST)
    @ResponseBody
    public ResponseEntity<DocumentIdResult> createNonLifeLegacyDocument(
            @RequestBody CreateNonLifeLegacyDocument nonLifeLegacyDocument) {
        // SLF4J builds the message, and so calls the body's toString, only when debug logging is
        // on.
        LOGGER.debug("POST /nllegacy/documents/ called, uploaded document: {}", nonLifeLegacyDocument);

        // The service's ResponseEntity is returned unchanged, so it sets both the status and the
        // DocumentIdResult body.
        return nonLifeDocumentService.createNonLifeLegacyDocument(nonLifeLegacyDocument);
    }

    // PUT /v1/nllegacy/documents/{documentId}/
    @Override
    @Uri(value = {"/documents/{documentId}", "/documents/{documentId}/"}, method = HttpMethod.PUT)
    public ResponseEntity<Void> updateNonLifeLegacyDocument(@UriVariable String documentId,
                                                            @RequestBody
                                                                    UpdateNonLifeLegacyDocument nonLifeLegacyDocument) {
        LOGGER.debug("PUT /nllegacy/documents/{} called, uploaded body: {}", documentId, nonLifeLegacyDocument);

        nonLifeDocumentService.updateNonLifeLegacyDocument(documentId, nonLifeLegacyDocument);

        // The update returns no payload, so an empty entity from ResponseUtils is all the client
        // gets.
        return ResponseUtils.voidResponseEntity();
    }

    // GET /v1/nllegacy/documents/{documentId}/content
    @Override
    @Uri(value = {"/documents/{documentId}/content",
            "/documents/{documentId}/content/"}, method = HttpMethod.GET)
    public ResponseEntity<Void> downloadDocumentsForNonLifeLegacyDocument(@UriVariable String documentId,
                                                                          @RequestParam(value = "disposition", defaultValue = "attachment", required = false) String disposition,
                                                                          HttpServletResponse response) {
        LOGGER.debug("GET /nllegacy/documents/{}/content called", documentId);

        // The check ignores case and runs before any lookup, so "Inline" is accepted but
        // "download" fails with IllegalArgumentException. When the parameter is missing, the
        // default "attachment" applies.
        if (!"inline".equalsIgnoreCase(disposition) && !"attachment".equalsIgnoreCase(disposition)) {
            throw new IllegalArgumentException("Value for disposition " + disposition + " not allowed");
        }

        ResultDocument<NonLifeLegacyDocument> wrapper =
                nonLifeDocumentService.getDocumentForNonLifeLegacyDocument(documentId);
        // The wrapper's document id, not the path variable, names the node whose content and name
        // are read, so both calls work on the document the service resolved.
        ContentInputStream cis = contentService.getContentInputStream(wrapper.getDocumentId());
        String fileName = contentService.getFileName(wrapper.getDocumentId());
        // When no file name is stored, the node id becomes the file name, so the header always has
        // a value.
        if (fileName == null) {
            fileName = wrapper.getDocumentId();
        }

        // The headers must be set before the copy below writes to the output stream, because
        // headers cannot change once the response is committed.
        response.setContentType(cis.getMimetype());
        // The disposition is lowercased, so "INLINE" is sent as "inline; filename=\"...\"". The
        // name between the quotes is the one FileNameUtil.normalize derives from the file name and
        // the stream's mimetype.
        response.setHeader("Content-Disposition",
                disposition.toLowerCase().concat("; filename=\"")
                        .concat(FileNameUtil.normalize(fileName, cis.getMimetype())).concat("\""));

        // The checked IOException is rethrown unchecked with the cause kept. The finally block
        // closes the input stream whether or not the copy fails, and closeQuietly ignores any
        // error on close.
        try {
            IOUtils.copy(cis.getInputStream(), response.getOutputStream());
        } catch (IOException e) {
            throw new IllegalStateException("Error occurred while writing document content inputstream to " +
                    "httpresponse outputStream", e);
        } finally {
            IOUtils.closeQuietly(cis.getInputStream());
        }

        // The content is already in the servlet response, so the returned entity carries no body.
        return ResponseUtils.voidResponseEntity();
    }

}
