/*
 * Declares no members; every field comes from LifeProducerDocument.
 */
package be.briritix.ecm.api.model.common;

@SuppressWarnings("UnusedDeclaration")
public class RapportageLife extends LifeProducerDocument {
}
