package be.briritix.ecm.api.model.aspects;

import be.briritix.ecm.api.model.health.HealthOriginSystem;

/**
 * A document that carries its origin system.
 */
public interface HasOriginSystem {

    HealthOriginSystem getOriginSystem();

    void setOriginSystem(HealthOriginSystem originSystem);
}
