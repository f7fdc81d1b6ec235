/*
 * Adds no fields; it carries exactly what FinanceProducerDocument defines, under its own type.
 */
package be.briritix.ecm.api.model.common;

public class IncRekuit extends FinanceProducerDocument {
}
