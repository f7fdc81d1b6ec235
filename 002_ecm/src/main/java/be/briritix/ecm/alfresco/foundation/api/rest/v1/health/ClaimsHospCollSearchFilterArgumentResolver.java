/*
 * Resolves handler arguments of type ClaimsHospCollSearchFilter: it states which argument types it
 * handles and creates a new filter instance for the inherited resolver code.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.health;

import be.briritix.ecm.alfresco.foundation.api.rest.v1.AbstractSearchFilterArgumentResolver;

import java.lang.annotation.Annotation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClaimsHospCollSearchFilterArgumentResolver extends AbstractSearchFilterArgumentResolver<ClaimsHospCollSearchFilter> {

    private static final Logger LOGGER = LoggerFactory.getLogger(ClaimsHospCollSearchFilterArgumentResolver.class);

    @Override
    public Logger getLogger() {
        return LOGGER;
    }

    public boolean supports(Class<?> argumentType, Class<? extends Annotation> annotationType) {
        // The test runs from the parameter's side, so a parameter declared as this filter class or
        // any supertype of it matches; the annotation type is ignored.
        return argumentType.isAssignableFrom(ClaimsHospCollSearchFilter.class);
    }

    @Override
    protected ClaimsHospCollSearchFilter initializeSearchFilter(Class<?> aClass) {
        return new ClaimsHospCollSearchFilter();
    }
}
