/*
 * Lets web script handlers declare a BulkParameters argument: the resolver claims any parameter
 * whose type is BulkParameters or a subtype, whatever its annotation, and fills a new instance
 * from the request's query parameters.
 */
package be.briritix.ecm.alfresco.api.rest.v1;

import be.briritix.ecm.alfresco.service.BulkParameters;
import be.briritix.ecm.api.model.utils.StringUtils;

import com.github.dynamicextensionsalfresco.webscripts.arguments.ArgumentResolver;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.extensions.webscripts.WebScriptRequest;
import org.springframework.extensions.webscripts.WebScriptResponse;

public class BulkParametersArgumentResolver implements ArgumentResolver<BulkParameters, Annotation> {

    private final static Logger LOGGER = LoggerFactory.getLogger(BulkParametersArgumentResolver.class);

    @Override
    public boolean supports(Class<?> argumentType, Class<? extends Annotation> annotationType) {
        return BulkParameters.class.isAssignableFrom(argumentType);
    }

    @Override
    public BulkParameters resolveArgument(Class<?> argumentType, Annotation annotation, String parameterName, WebScriptRequest
            webScriptRequest, WebScriptResponse webScriptResponse) {

        LOGGER.debug("Resolving BulkParameters argument of request with query parameters: '{}'",
                StringUtils.join(", ", Arrays.asList(webScriptRequest.getParameterNames())));

        BulkParameters bulkParameters = new BulkParameters();

        // Only keys that the instance reports as supported are copied; other keys are logged and
        // dropped. Each value of a repeated key is added separately, so ?x=a&x=b gives two
        // addProperty calls for x.
        for (String key : webScriptRequest.getParameterNames()) {
            LOGGER.debug("Query parameter key: '{}', values: '{}'", key,
                    StringUtils.join(", ", Arrays.asList(webScriptRequest.getParameterValues(key))));
            if (bulkParameters.isSupportedProperty(key)) {
                for (String parameterValue : webScriptRequest.getParameterValues(key)) {
                    bulkParameters.addProperty(key, parameterValue);
                }
            }
        }

        // A request with no supported keys yields an empty instance, never null.
        return bulkParameters;
    }

}
