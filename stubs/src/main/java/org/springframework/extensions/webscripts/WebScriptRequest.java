/* Stand-in for Surf's WebScriptRequest: the members this extension uses. */
package org.springframework.extensions.webscripts;

public interface WebScriptRequest {

    String[] getParameterNames();

    String[] getParameterValues(String name);

    String getParameter(String name);

    String getHeader(String name);

    String getServiceContextPath();

    String getServerPath();
}
