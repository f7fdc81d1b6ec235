/*
 * Serves Swagger UI web-jar files and a static API spec through two user-authenticated web script
 * endpoints, and sends bare UI requests to the UI page with the spec URL filled in. Paths under
 * /swagger/static go straight to the inherited resource handler, while paths under /swagger/ui are
 * first mapped into the swagger-ui web-jar folder. The redirect builds an absolute URL from the
 * forwarded headers when a proxy sets them, otherwise from the server path.
 */
package be.briritix.ecm.swagger;

import com.github.dynamicextensionsalfresco.webscripts.annotations.Authentication;
import com.github.dynamicextensionsalfresco.webscripts.annotations.AuthenticationType;
import com.github.dynamicextensionsalfresco.webscripts.annotations.FormatStyle;
import com.github.dynamicextensionsalfresco.webscripts.annotations.Transaction;
import com.github.dynamicextensionsalfresco.webscripts.annotations.TransactionType;
import com.github.dynamicextensionsalfresco.webscripts.annotations.Uri;
import com.github.dynamicextensionsalfresco.webscripts.annotations.UriVariable;
import com.github.dynamicextensionsalfresco.webscripts.annotations.WebScript;
import com.github.dynamicextensionsalfresco.webscripts.support.AbstractBundleResourceHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.springframework.extensions.webscripts.WebScriptRequest;
import org.springframework.extensions.webscripts.WebScriptResponse;
import org.springframework.stereotype.Component;

/**
 * The Swagger resource finder
 */
@Component
@WebScript(families = "Swagger", baseUri = "/briritix")
@Authentication(AuthenticationType.USER)
@Transaction(TransactionType.NONE)
public class Resources extends AbstractBundleResourceHandler {

    @Uri(value = "/swagger/static/{path}", formatStyle = FormatStyle.ARGUMENT)
    public void handleStaticResources(@UriVariable final String path, final WebScriptRequest request, final WebScriptResponse response) throws Exception {
        // The path is passed on as-is, with no web-jar prefix, so the spec and other static files
        // are looked up by their own path.
        handleResource(path, request, response);
    }

    @Uri(value = "/swagger/ui/{path}", formatStyle = FormatStyle.ARGUMENT)
    public void handleResources(@UriVariable String path, final WebScriptRequest request, final WebScriptResponse response) throws Exception {
        if (path == null || "".equals(path)) {
            // No path => redirect to index.html.
            redirect(request, response);
        } else {
            // The redirect always adds a url parameter, so the redirected request for index.html
            // carries one and is served rather than redirected again.
            if ("index.html".equals(path)) {
                // index.html => redirect, if there is no url parameter
                final String url = request.getParameter("url");
                if (url == null || url.isEmpty()) {
                    redirect(request, response);
                    return;
                }
            }
            // Any other path => handle as resource
            path = "/META-INF/resources/webjars/swagger-ui/3.51.1/" + path;
            // Every path that is not redirected ends up here, joined onto the web-jar folder, so
            // "swagger-ui.css" becomes ".../swagger-ui/<version>/swagger-ui.css".
            handleResource(path, request, response);
        }
    }

    private void redirect(final WebScriptRequest request, final WebScriptResponse response) throws UnsupportedEncodingException {
        // With no forwarded host, base is the server path, then the service context path, then
        // "/briritix/swagger/".
        final String base = remoteHost(request) + request.getServiceContextPath() + "/briritix/swagger/";
        final String swaggerUi = base + "ui/index.html";
        final String swaggerDoc = base + "static/openapi-specification.yml";
        response.setStatus(302);
        // The spec URL is encoded so its colon and slashes stay inside the single url query value.
        response.setHeader("Location", swaggerUi + "?url=" + URLEncoder.encode(swaggerDoc, "UTF-8") + "&validatorUrl=none");
    }

    /**
     * Get the remote host from the request. The remote host could be overridden using the X-Forwarded-Host and
     * X-Forwarded-Proto headers when called via a proxy server.
     */
    private static String remoteHost(final WebScriptRequest request) {
        final String forwardedHost = request.getHeader("x-forwarded-host");
        String forwardedProto = request.getHeader("x-forwarded-proto");
        // A missing or blank protocol falls back to "http".
        if (isEmpty(forwardedProto)) forwardedProto = "http";
        // Without a forwarded host the protocol header is ignored and the server path is used.
        if (isEmpty(forwardedHost)) return request.getServerPath();
        // A proxy chain can send a list such as "hostA, hostB", and only "hostA" is kept.
        return forwardedProto + "://" + firstHeader(forwardedHost, ',');
    }

    private static String firstHeader(final String string, final char delimiter) {
        final int index = string.indexOf(delimiter);
        if (index == -1) return string;
        return string.substring(0, index);
    }

    private static boolean isEmpty(final String str) {
        if (str != null) {
            final int len = str.length();
            for (int x = 0; x < len; x++) {
                // Any character above a space counts as content, so null, "" and "  " all count as
                // empty.
                if (str.charAt(x) > ' ') return false;
            }
        }
        return true;
    }
}
