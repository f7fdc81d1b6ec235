/*
 * Resolves LifeLegacySearchFilter controller arguments on top of the shared resolver base,
 * supplying this class's logger and a new empty filter for each initializeSearchFilter call,
 * whatever class is passed in. Because supports calls isAssignableFrom on the parameter type, a
 * parameter declared as a supertype such as FoundationSearchFilter also matches.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.life;

import be.briritix.ecm.alfresco.foundation.api.rest.v1.AbstractSearchFilterArgumentResolver;

import java.lang.annotation.Annotation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LifeLegacySearchFilterArgumentResolver extends AbstractSearchFilterArgumentResolver<LifeLegacySearchFilter> {
  private static final Logger LOGGER = LoggerFactory.getLogger(LifeLegacySearchFilterArgumentResolver.class);

  @Override
  public Logger getLogger() {
    return LOGGER;
  }

  public boolean supports(Class<?> argumentType, Class<? extends Annotation> annotationType) {
    return argumentType.isAssignableFrom(LifeLegacySearchFilter.class);
  }

  @Override
  protected LifeLegacySearchFilter initializeSearchFilter(Class<?> aClass) {
    return new LifeLegacySearchFilter();
  }
}
