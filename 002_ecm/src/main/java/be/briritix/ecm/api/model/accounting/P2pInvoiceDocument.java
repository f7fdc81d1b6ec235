/*
 * Metadata of a P2P invoice document: AccountingDocument's fields plus string identifiers, a
 * nested Invoice header and a nested Payment, all read and written by Jackson through plain
 * getters and setters.
 */
package be.briritix.ecm.api.model.accounting;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

/**
 * Unset fields, nested objects included, are left out of the JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@SuppressWarnings("UnusedDeclaration")
public class P2pInvoiceDocument extends AccountingDocument {
    @JsonProperty(value = "company")
    @ApiModelProperty
    private String company;

    @JsonProperty(value = "poNumber")
    @ApiModelProperty
    private String poNumber;

    /**
     * Kept apart from vatNumberPV; both are free strings with no format check here.
     */
    @JsonProperty(value = "vatNumber")
    @ApiModelProperty
    private String vatNumber;

    @JsonProperty(value = "vatNumberPV")
    @ApiModelProperty
    private String vatNumberPV;

    /**
     * Origin and target system names are plain strings here, with no enum to restrict them.
     */
    @JsonProperty(value = "originSystemName")
    @ApiModelProperty
    private String originSystemName;

    /**
     * Stored as set, with no path or extension handling.
     */
    @JsonProperty(value = "originalFileName")
    @ApiModelProperty
    private String originalFileName;

    @JsonProperty(value = "targetSystemName")
    @ApiModelProperty
    private String targetSystemName;

    /**
     * Nested invoice header; null leaves the whole invoice object out of the JSON.
     */
    @JsonProperty(value = "invoice")
    @ApiModelProperty
    private Invoice invoice;

    /**
     * Nested amounts and currency; null leaves the payment object out.
     */
    @JsonProperty(value = "payment")
    @ApiModelProperty
    private Payment payment;


    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public String getVatNumber() {
        return vatNumber;
    }

    public void setVatNumber(String vatNumber) {
        this.vatNumber = vatNumber;
    }

    public String getVatNumberPV() {
        return vatNumberPV;
    }

    public void setVatNumberPV(String vatNumberPV) {
        this.vatNumberPV = vatNumberPV;
    }

    public String getOriginSystemName() {
        return originSystemName;
    }

    public void setOriginSystemName(String originSystemName) {
        this.originSystemName = originSystemName;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public String getTargetSystemName() {
        return targetSystemName;
    }

    public void setTargetSystemName(String targetSystemName) {
        this.targetSystemName = targetSystemName;
    }

    /**
     * Returns the nested object itself, so changes to it show in this document.
     */
    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }
}
