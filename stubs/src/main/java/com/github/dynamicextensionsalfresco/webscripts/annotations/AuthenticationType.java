/* Stand-in for Dynamic Extensions' AuthenticationType: the constant this extension uses. */
package com.github.dynamicextensionsalfresco.webscripts.annotations;

public enum AuthenticationType {
    USER
}
