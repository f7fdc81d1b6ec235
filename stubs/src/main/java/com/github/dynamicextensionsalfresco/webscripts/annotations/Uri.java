/* Stand-in for Dynamic Extensions' @Uri: the URI templates (after the web script's baseUri) and the HTTP method of a handler. */
package com.github.dynamicextensionsalfresco.webscripts.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Uri {
    String[] value();

    HttpMethod method() default HttpMethod.GET;

    FormatStyle formatStyle() default FormatStyle.ANY;
}
