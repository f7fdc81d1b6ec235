/*
 * Serves GET /briritix/v1/info, with or without a trailing slash, as JSON: it gets the servlet
 * context through the caller's HTTP session, asks the API information service for the
 * ApiInformation built from that context and wraps it in a response entity. Dry-run switching and
 * exception handling come from BaseWebScript.
 */
package be.briritix.ecm.alfresco.api.rest.v1;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.ecm.alfresco.api.exceptions.handler.ExceptionHandlingService;
import be.briritix.ecm.alfresco.service.ApiInformationService;
import be.briritix.ecm.alfresco.utils.ResponseUtils;
import be.briritix.ecm.api.model.general.ApiInformation;
import be.briritix.ecm.api.rest.v1.InfoAPI;

import com.github.dynamicextensionsalfresco.webscripts.annotations.HttpMethod;
import com.github.dynamicextensionsalfresco.webscripts.annotations.Uri;
import com.github.dynamicextensionsalfresco.webscripts.annotations.WebScript;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ResponseBody;

@WebScript(baseUri = "/briritix/v1",
        families = "BririTix-v1",
        defaultFormat = "application/json",
        description = "Retrieve information about the ECM API")
public class InfoWebScript extends BaseWebScript implements InfoAPI {

    private ApiInformationService apiInformationService;

    /**
     * The first two services go to the base class for dry-run and error handling; only the
     * information service is kept here.
     */
    public InfoWebScript(ExceptionHandlingService exceptionHandlingService, DryRunService dryRunService, ApiInformationService apiInformationService) {
        super(exceptionHandlingService, dryRunService);
        this.apiInformationService = apiInformationService;
    }

    @Override
    @Uri(value = {"/info", "/info/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<ApiInformation> getApiInformation(HttpServletRequest httpServletRequest) {
        // getSession() with no argument creates a session when the request has none, so a
        // first-time caller also gets a context here.
        ServletContext servletContext = httpServletRequest.getSession().getServletContext();
        return ResponseUtils.wrapInResponseEntity(apiInformationService.getApiInformation(servletContext));
    }
}
