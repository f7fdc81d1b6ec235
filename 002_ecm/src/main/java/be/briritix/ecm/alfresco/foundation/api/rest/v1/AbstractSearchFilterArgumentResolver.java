package be.briritix.ecm.alfresco.foundation.api.rest.v1;

import be.briritix.ecm.alfresco.service.SearchFilter;
import be.briritix.ecm.api.model.utils.StringUtils;

import com.github.dynamicextensionsalfresco.webscripts.arguments.ArgumentResolver;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.extensions.webscripts.WebScriptRequest;
import org.springframework.extensions.webscripts.WebScriptResponse;

/**
 * Resolves the SearchFilter parameter of a web script method from the query parameters of the request.
 * <ul>
 * <li>{@code page} and {@code limit} set the paging, only when given (at least 1);</li>
 * <li>{@code sort} values ({@code +key} or {@code -key}) replace the default sort;</li>
 * <li>range start and range end keys of the filter set the bounds of a range;</li>
 * <li>every other key is a filter property, with all its values; a key the filter does not support is refused;</li>
 * <li>parameters of the web script runtime ({@code dry-run}, {@code alf_ticket}, ...) are skipped.</li>
 * </ul>
 *
 * @param <T> the type of the search filter.
 */
public abstract class AbstractSearchFilterArgumentResolver<T extends SearchFilter> implements ArgumentResolver<T, Annotation> {

    private static final List<String> RUNTIME_PARAMETERS = Arrays.asList("dry-run", "alf_ticket", "format", "alf_method", "guest");

    /**
     * Returns the specific logger of the SearchFilterArgumentResolver implementation.
     *
     * @return the logger.
     */
    public abstract Logger getLogger();

    /**
     * Creates the empty search filter.
     *
     * @param aClass the type of the parameter.
     * @return a new search filter.
     */
    protected abstract T initializeSearchFilter(Class<?> aClass);

    @Override
    public T resolveArgument(Class<?> argumentType, Annotation annotation, String name, WebScriptRequest request,
            WebScriptResponse response) {
        getLogger().debug("Resolving {} argument of request with query parameters: '{}'", argumentType.getSimpleName(),
                StringUtils.join(", ", Arrays.asList(request.getParameterNames())));

        Map<String, String[]> parameters = new LinkedHashMap<>();
        for (String key : request.getParameterNames()) {
            parameters.put(key, request.getParameterValues(key));
        }
        return applyParameters(initializeSearchFilter(argumentType), parameters);
    }

    /**
     * Adds the query parameters to the search filter.
     *
     * @param filter     the search filter.
     * @param parameters the query parameters and all their values.
     * @param <F>        the type of the search filter.
     * @return the search filter.
     * @throws IllegalArgumentException when a parameter or value is not supported.
     */
    public static <F extends SearchFilter> F applyParameters(F filter, Map<String, String[]> parameters) {
        for (Map.Entry<String, String[]> parameter : parameters.entrySet()) {
            String key = parameter.getKey();
            String[] values = parameter.getValue();
            if (RUNTIME_PARAMETERS.contains(key)) {
                continue;
            }
            switch (key) {
                case "page":
                    filter.setPage(atLeastOne(key, values[0]));
                    break;
                case "limit":
                    filter.setLimit(atLeastOne(key, values[0]));
                    break;
                case "sort":
                    filter.getSortProperties().clear();
                    for (String value : values) {
                        // a '+' in a query string is decoded as a space
                        filter.addSortProperty(value.startsWith(" ") ? "+" + value.substring(1) : value);
                    }
                    break;
                default:
                    for (String value : values) {
                        if (filter.isSupportedRangeStartProperty(key)) {
                            filter.addRangeStartProperty(key, value);
                        } else if (filter.isSupportedRangeEndProperty(key)) {
                            filter.addRangeEndProperty(key, value);
                        } else {
                            filter.addFilterProperty(key, value);
                        }
                    }
            }
        }
        return filter;
    }

    private static int atLeastOne(String key, String value) {
        int ret = Integer.parseInt(value);
        if (ret < 1) {
            throw new IllegalArgumentException("Query parameter '" + key + "' should be at least 1");
        }
        return ret;
    }
}
