/*
 * Binds CreateHealthDocument to ProdHospIndDocument as a concrete, non-generic type.
 */
package be.briritix.ecm.api.model.health;

public class CreateProdHospIndDocument extends CreateHealthDocument<ProdHospIndDocument> {

}
