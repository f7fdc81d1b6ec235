package be.briritix.ecm.api.model.aspects;

/**
 * A document that carries a policy number.
 */
public interface HasPolicyNumber {

    String getPolicyNumber();

    void setPolicyNumber(String policyNumber);
}
