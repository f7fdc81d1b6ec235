/*
 * Adds no members; subclasses reach CommonDocument's fields through this type.
 */
package be.briritix.ecm.api.model.common;

public class ProducerDocument extends CommonDocument {
}
