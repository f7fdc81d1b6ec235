/*
 * Binds CreateHealthDocument to ProdHealthGIDocument as a concrete, non-generic type.
 */
package be.briritix.ecm.api.model.health;

public class CreateProdHealthGIDocument extends CreateHealthDocument<ProdHealthGIDocument> {

}
