package be.briritix.ecm.alfresco.api.rest.v1;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.ecm.alfresco.api.exceptions.handler.ExceptionHandlingService;
import be.briritix.ecm.alfresco.service.VersionService;
import be.briritix.ecm.alfresco.utils.FileNameUtil;
import be.briritix.ecm.alfresco.utils.ResponseUtils;
import be.briritix.ecm.api.model.general.EcmDocument;
import be.briritix.ecm.api.model.general.Version;
import be.briritix.ecm.api.model.general.VersionHistory;
import be.briritix.ecm.api.rest.v1.VersionApi;

import com.github.dynamicextensionsalfresco.webscripts.annotations.HttpMethod;
import com.github.dynamicextensionsalfresco.webscripts.annotations.Uri;
import com.github.dynamicextensionsalfresco.webscripts.annotations.UriVariable;
import com.github.dynamicextensionsalfresco.webscripts.annotations.WebScript;

import eu.xenit.apix.data.ContentInputStream;

import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ResponseBody;

@WebScript(baseUri = "/briritix/v1/documents",
        families = "BririTix-v1",
        defaultFormat = "application/json",
        description = "Version API")
public class VersionWebScript extends BaseWebScript implements VersionApi {

    private VersionService versionService;

    public VersionWebScript(ExceptionHandlingService exceptionHandlingService, DryRunService dryRunService, VersionService versionService) {
        super(exceptionHandlingService, dryRunService);
        this.versionService = versionService;
    }

    /**
     * List all versions
     *
     * @param documentId The id of the document
     * @return A list of all the versions
     */
    @Override
    @Uri(value = {"/{documentId}/versions", "/{documentId}/versions/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<VersionHistory<EcmDocument>> getVersions(@UriVariable String documentId) {
        return ResponseUtils.wrapInResponseEntity(versionService.getVersions(documentId));
    }

    /**
     * Get a single version
     *
     * @param documentId   The id of the document
     * @param versionLabel The label of the version
     * @return object containing information about this version
     */
    @Override
    @Uri(value = {"/{documentId}/versions/{versionLabel}", "/{documentId}/versions/{versionLabel}/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<Version<EcmDocument>> getVersion(@UriVariable String documentId, @UriVariable String versionLabel) {
        return ResponseUtils.wrapInResponseEntity(versionService.getVersion(documentId, versionLabel));
    }

    /**
     * Retrieve the content of a version
     *
     * @param documentId   The id of the document the version belongs to
     * @param versionLabel The label of the version
     * @param response     The response the content is written to
     * @return An empty response; the content of this version is written to the response
     */
    @Override
    @Uri(value = {"/{documentId}/versions/{versionLabel}/content", "/{documentId}/versions/{versionLabel}/content/"}, method = HttpMethod.GET)
    public ResponseEntity<Void> getVersionContent(@UriVariable String documentId, @UriVariable String versionLabel, HttpServletResponse response) {
        ContentInputStream cis = versionService.getVersionContentInputStream(documentId, versionLabel);
        String fileName = versionService.getVersionTitle(documentId, versionLabel);
        if (fileName == null) {
            fileName = documentId;
        }
        response.setContentType(cis.getMimetype());
        response.setCharacterEncoding(cis.getEncoding());
        response.setHeader("Content-Disposition", "attachment; filename=\"" + FileNameUtil.normalize(fileName, cis.getMimetype()) + "\"");
        InputStream inputStream = cis.getInputStream();
        try {
            IOUtils.copy(inputStream, response.getOutputStream());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            IOUtils.closeQuietly(inputStream);
        }
        return ResponseUtils.voidResponseEntity();
    }
}
