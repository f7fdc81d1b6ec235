/*
 * Serves three authenticated endpoints under /briritix/v1. The first stores an uploaded request
 * body as new content and returns its id. The second returns a document's data looked up by
 * document id. The third streams a document's content back as a download. Uploads and downloads
 * work on the raw servlet request and response streams rather than on JSON-mapped bodies. Each
 * request first resolves the document id to a node, then reads the content and file name through
 * ContentService.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.ecm.alfresco.api.exceptions.handler.ExceptionHandlingService;
import be.briritix.ecm.alfresco.api.rest.v1.BaseWebScript;
import be.briritix.ecm.alfresco.foundation.service.FoundationDocumentService;
import be.briritix.ecm.alfresco.service.ContentService;
import be.briritix.ecm.alfresco.service.DocumentIdService;
import be.briritix.ecm.alfresco.utils.FileNameUtil;
import be.briritix.ecm.alfresco.utils.ResponseUtils;
import be.briritix.ecm.api.model.general.BririTixDocument;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.properties.ContentIdResult;

import com.github.dynamicextensionsalfresco.webscripts.annotations.Authentication;
import com.github.dynamicextensionsalfresco.webscripts.annotations.AuthenticationType;
import com.github.dynamicextensionsalfresco.webscripts.annotations.HttpMethod;
import com.github.dynamicextensionsalfresco.webscripts.annotations.RequestParam;
import com.github.dynamicextensionsalfresco.webscripts.annotations.Uri;
import com.github.dynamicextensionsalfresco.webscripts.annotations.UriVariable;
import com.github.dynamicextensionsalfresco.webscripts.annotations.WebScript;

import eu.xenit.apix.data.ContentInputStream;
import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.people.IPeopleService;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ResponseBody;

@Authentication(AuthenticationType.USER)
@WebScript(
        baseUri = "/briritix/v1",
        families = "BririTix-v1",
        defaultFormat = MediaType.APPLICATION_JSON_VALUE,
        description = "General API"
)
public class GeneralWebScript extends BaseWebScript {

    private static final Logger LOGGER = LoggerFactory.getLogger(GeneralWebScript.class);

    /**
     * Used to write new content and to read a node's content stream and file name.
     */
    private final ContentService contentService;
    private final DocumentIdService documentIdService;
    private final FoundationDocumentService foundationDocumentService;
    private final IPeopleService peopleService;

    public GeneralWebScript(ExceptionHandlingService exceptionHandlingService,
                            DryRunService dryRunService,
                            ContentService contentService,
                            DocumentIdService documentIdService,
                            FoundationDocumentService foundationDocumentService,
                            IPeopleService peopleService) {
        // Like the other web scripts, this one hands the exception handler and the dry-run service
        // to BaseWebScript.
        super(exceptionHandlingService, dryRunService);
        this.contentService = contentService;
        this.documentIdService = documentIdService;
        this.foundationDocumentService = foundationDocumentService;
        this.peopleService = peopleService;
    }

    // POST /v1/content?fileName=
    @Uri(value = {"/content", "/content/"}, method = HttpMethod.POST)
    @ResponseBody
    public ResponseEntity<ContentIdResult> createContent(@RequestParam String fileName, HttpServletRequest request) {
        LOGGER.debug("POST /content called, fileName: {}, Content-Type: {}", fileName, request.getContentType());

        // A request without a Content-Type header is treated as raw bytes of type
        // application/octet-stream.
        String contentType = request.getContentType() != null ? request.getContentType()
                : MediaType.APPLICATION_OCTET_STREAM_VALUE;
        // Keeps only the media type and drops any parameters, so 'text/plain; charset=UTF-8'
        // becomes 'text/plain'. The charset is passed separately as
        // request.getCharacterEncoding().
        String mimeType = contentType.split(";")[0].trim();

        try {
            // The request body stream goes to the service as it is; this method does not read it
            // or parse it.
            return ResponseUtils.wrapInResponseEntity(contentService.createContent(fileName, request.getInputStream(),
                    mimeType, request.getCharacterEncoding()));
        } catch (IOException e) {
            // Wrapping the failure as IllegalStateException means ExceptionHandlingService answers
            // a failed read with 500, not 400.
            throw new IllegalStateException("Error occurred while reading the uploaded content", e);
        }
    }

    // GET /v1/documents/{documentId}
    @Uri(value = {"/documents/{documentId}", "/documents/{documentId}/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<ResultDocument<BririTixDocument>> getDocument(@UriVariable String documentId) {
        LOGGER.debug("GET /documents/{} called", documentId);

        return ResponseUtils.wrapInResponseEntity(foundationDocumentService.getEcmDocument(documentId));
    }

    // GET /v1/documents/{documentId}/content
    @Uri(value = {"/documents/{documentId}/content", "/documents/{documentId}/content/"}, method = HttpMethod.GET)
    public ResponseEntity<Void> downloadDocument(@UriVariable String documentId,
                                                 @RequestParam(value = "disposition", defaultValue = "attachment", required = false) String disposition,
                                                 HttpServletResponse response) {
        LOGGER.debug("GET /documents/{}/content called", documentId);

        // The comparison ignores case, so 'Inline' is accepted. Any other value is refused with
        // IllegalArgumentException, which is answered with 400. When the parameter is absent, the
        // default 'attachment' applies.
        if (!"inline".equalsIgnoreCase(disposition) && !"attachment".equalsIgnoreCase(disposition)) {
            throw new IllegalArgumentException("Value for disposition " + disposition + " not allowed");
        }

        // Turns the public document id into a node before the content and file name can be read.
        NodeRef nodeRef = documentIdService.retrieveNodeRef(documentId);
        ContentInputStream cis = contentService.getContentInputStream(nodeRef);
        String fileName = contentService.getFileName(nodeRef);
        // When no file name is stored, the document id becomes the download name.
        if (fileName == null) {
            fileName = documentId;
        }

        // All headers are set before any byte is copied, because a servlet response cannot change
        // its headers once it is committed.
        response.setContentType(cis.getMimetype());
        response.setCharacterEncoding(cis.getEncoding());
        // The disposition is lower-cased, so 'INLINE' yields a header of the form inline;
        // filename="...". The name is first passed through FileNameUtil.normalize together with
        // the mimetype.
        response.setHeader("Content-Disposition",
                disposition.toLowerCase().concat("; filename=\"")
                        .concat(FileNameUtil.normalize(fileName, cis.getMimetype())).concat("\""));

        try {
            // Copies the content stream into the response output stream; a failed copy is wrapped
            // and answered with 500.
            IOUtils.copy(cis.getInputStream(), response.getOutputStream());
        } catch (IOException e) {
            throw new IllegalStateException("Error occurred while writing document content inputstream to " +
                    "httpresponse outputStream", e);
        } finally {
            // Closes the content input stream even when the copy fails. The response output stream
            // is not closed here.
            IOUtils.closeQuietly(cis.getInputStream());
        }

        // The body has already been written to the servlet response, so the returned entity
        // carries no content.
        return ResponseUtils.voidResponseEntity();
    }
}
