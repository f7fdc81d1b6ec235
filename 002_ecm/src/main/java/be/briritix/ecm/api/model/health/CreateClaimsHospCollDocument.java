/*
 * Binds CreateHealthDocument to ClaimsHospCollDocument as a concrete, non-generic type.
 */
package be.briritix.ecm.api.model.health;

public class CreateClaimsHospCollDocument extends CreateHealthDocument<ClaimsHospCollDocument> {

}
