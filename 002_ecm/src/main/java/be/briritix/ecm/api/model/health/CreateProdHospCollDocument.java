/*
 * Binds CreateHealthDocument to ProdHospCollDocument as a concrete, non-generic type.
 */
package be.briritix.ecm.api.model.health;

public class CreateProdHospCollDocument extends CreateHealthDocument<ProdHospCollDocument> {

}
