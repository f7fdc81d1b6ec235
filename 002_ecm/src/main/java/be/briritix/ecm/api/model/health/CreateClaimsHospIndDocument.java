/*
 * Binds CreateHealthDocument to ClaimsHospIndDocument as a concrete, non-generic type.
 */
package be.briritix.ecm.api.model.health;

public class CreateClaimsHospIndDocument extends CreateHealthDocument<ClaimsHospIndDocument> {

}
