/* Stand-in for Dynamic Extensions' @WebScript: marks a bean whose @Uri methods the host serves. */
package com.github.dynamicextensionsalfresco.webscripts.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface WebScript {
    String baseUri() default "";

    String[] families() default {};

    String defaultFormat() default "html";

    String description() default "";
}
