package be.briritix.ecm.api.model.aspects;

/**
 * A document that carries a policy number suffix.
 */
public interface HasPolicyNumberSuffix {

    String getPolicyNumberSuffix();

    void setPolicyNumberSuffix(String policyNumberSuffix);
}
