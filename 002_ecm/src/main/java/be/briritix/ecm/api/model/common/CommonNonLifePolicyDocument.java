/*
 * Policy document metadata with no fields beyond CommonPolicyDocument's.
 */
package be.briritix.ecm.api.model.common;

public class CommonNonLifePolicyDocument extends CommonPolicyDocument {
}
