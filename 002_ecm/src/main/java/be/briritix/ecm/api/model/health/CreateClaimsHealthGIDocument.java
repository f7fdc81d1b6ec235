/*
 * Binds CreateHealthDocument to ClaimsHealthGIDocument as a concrete, non-generic type.
 */
package be.briritix.ecm.api.model.health;

public class CreateClaimsHealthGIDocument extends CreateHealthDocument<ClaimsHealthGIDocument> {

}
