/*
 * A PartnerDocument subtype that declares no fields or behaviour of its own.
 */
package be.briritix.ecm.api.model.partner;

public class AmlDocument extends PartnerDocument {
}
