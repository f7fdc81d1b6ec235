/* Stand-in for Dynamic Extensions' AbstractBundleResourceHandler: serves resources of the extension's class path. */
package com.github.dynamicextensionsalfresco.webscripts.support;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.jetty.http.MimeTypes;
import org.springframework.extensions.webscripts.WebScriptRequest;
import org.springframework.extensions.webscripts.WebScriptResponse;

public abstract class AbstractBundleResourceHandler {

    private static final MimeTypes MIME_TYPES = new MimeTypes();

    // path: a name from the class-path root, or an absolute path such as /META-INF/...
    protected void handleResource(String path, WebScriptRequest request, WebScriptResponse response) throws IOException {
        String name = path.startsWith("/") ? path.substring(1) : path;
        InputStream in = getClass().getClassLoader().getResourceAsStream(name);
        if (in == null) {
            response.setStatus(404);
            return;
        }
        String contentType = MIME_TYPES.getMimeByExtension(name);
        response.setContentType(contentType != null ? contentType : "application/octet-stream");
        try (in; OutputStream out = response.getOutputStream()) {
            in.transferTo(out);
        }
    }
}
