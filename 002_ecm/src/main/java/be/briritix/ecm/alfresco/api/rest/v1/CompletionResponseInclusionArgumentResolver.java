package be.briritix.ecm.alfresco.api.rest.v1;

import be.briritix.ecm.alfresco.service.ResponseInclusion;
import be.briritix.ecm.alfresco.service.response.BulkResponseInclude;
import be.briritix.ecm.api.model.utils.StringUtils;

import com.github.dynamicextensionsalfresco.webscripts.arguments.ArgumentResolver;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.extensions.webscripts.WebScriptRequest;
import org.springframework.extensions.webscripts.WebScriptResponse;

public class CompletionResponseInclusionArgumentResolver implements ArgumentResolver<BulkResponseInclude, Annotation> {

    private final static Logger LOGGER = LoggerFactory.getLogger(CompletionResponseInclusionArgumentResolver.class);

    /***
     * @param  argumentType         The type that needs to be resolved
     * @return true if the type of the parameter is supported by this resolver
     */
    @Override
    public boolean supports(Class<?> argumentType, Class<? extends Annotation> annotationType) {
        return ResponseInclusion.class.isAssignableFrom(argumentType);
    }

    /**
     * Resolves the ResponseInclusionFilter argument and fills it with the values of the query parameters of the request
     * and returns it
     *
     * @param  argumentType     the type of the argument that needs to be resolved
     * @param  parameterName    the name of the parameter
     * @param  webScriptRequest the web script request
     * @return the resolved ResponseInclusionFilter object
     */
    @Override
    public BulkResponseInclude resolveArgument(Class<?> argumentType, Annotation annotation, String parameterName, WebScriptRequest
            webScriptRequest, WebScriptResponse webScriptResponse) {

        LOGGER.debug("Resolving ResponseInclusionFilter argument of request with query parameters: '{}'",
                StringUtils.join(", ", Arrays.asList(webScriptRequest.getParameterNames())));

        BulkResponseInclude responseInclusion = new BulkResponseInclude();

        for (String key : webScriptRequest.getParameterNames()) {
            LOGGER.debug("Query parameter key: '{}', values: '{}'", key, StringUtils.join(", ", Arrays.asList(webScriptRequest.getParameterValues
                    (key))));
            if (responseInclusion.isSupportedInclusionProperty(key)) {
                for (String parameterValue : webScriptRequest.getParameterValues(key)) {
                    responseInclusion.addInclusionProperty(key, Boolean.parseBoolean(parameterValue));
                }
            }
        }

        return responseInclusion;
    }

}
