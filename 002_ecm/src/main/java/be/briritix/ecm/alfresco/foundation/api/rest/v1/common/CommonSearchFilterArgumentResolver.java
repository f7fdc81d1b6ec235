package be.briritix.ecm.alfresco.foundation.api.rest.v1.common;

import be.briritix.ecm.alfresco.foundation.api.rest.v1.AbstractSearchFilterArgumentResolver;

import java.lang.annotation.Annotation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resolves the SearchFilter parameter of a controller method and parses the query parameters of the caller
 */
public class CommonSearchFilterArgumentResolver extends AbstractSearchFilterArgumentResolver<CommonSearchFilter> {
    private static final Logger LOGGER = LoggerFactory.getLogger(CommonSearchFilterArgumentResolver.class);

    /**
     * Returns the specific logger of the SearchFilterArgumentResolver implementation.
     *
     * @return the specific logger of the SearchFilterArgumentResolver implementation.
     */
    @Override
    public Logger getLogger() {
        return LOGGER;
    }

    /**
     * Initializes the filter as a CommonSearchFilter.
     *
     * @param aClass the type of the filter that needs instantiation.
     * @return a new instance of the given class, that extends CommonSearchFilter.
     */
    @Override
    protected CommonSearchFilter initializeSearchFilter(final Class<?> aClass) {
        try {
            return (CommonSearchFilter) aClass.getConstructor().newInstance();
        } catch (Exception e) {
            LOGGER.error("Can not instantiate filter for class " + aClass.getName(), e);
            throw new IllegalStateException("Can not instantiate the search filter for class " + aClass.getName(), e);
        }
    }


    /**
     * Checks whether this resolver can resolve the given type.
     *
     * @param argumentType     the parameter that is being checked.
     * @param annotationType   the annotation type on the parameter.
     * @return <code>true</code> if and only if the parameter is a {@link CommonSearchFilter}, otherwise <code>false</code>.
     */
    public boolean supports(final Class<?> argumentType, final Class<? extends Annotation> annotationType) {
        return CommonSearchFilter.class.isAssignableFrom(argumentType);
    }
}
