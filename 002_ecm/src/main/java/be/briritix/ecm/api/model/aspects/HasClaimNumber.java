package be.briritix.ecm.api.model.aspects;

/**
 * A document that carries a claim number.
 */
public interface HasClaimNumber {

    String getClaimNumber();

    void setClaimNumber(String claimNumber);
}
