/* Stand-in for Dynamic Extensions' HttpMethod: the HTTP methods the web scripts answer. */
package com.github.dynamicextensionsalfresco.webscripts.annotations;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
