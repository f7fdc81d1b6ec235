/* Stand-in for Dynamic Extensions' ArgumentResolver: a bean that supplies handler arguments of the types it supports. */
package com.github.dynamicextensionsalfresco.webscripts.arguments;

import java.lang.annotation.Annotation;

import org.springframework.extensions.webscripts.WebScriptRequest;
import org.springframework.extensions.webscripts.WebScriptResponse;

public interface ArgumentResolver<A, N extends Annotation> {

    boolean supports(Class<?> argumentType, Class<? extends Annotation> annotationType);

    A resolveArgument(Class<?> argumentType, N annotation, String name, WebScriptRequest request, WebScriptResponse response);
}
