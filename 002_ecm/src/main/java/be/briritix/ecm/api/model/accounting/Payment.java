/*
 * Payment part of a P2P invoice document: a currency, a message and three amounts, with unset
 * fields left out of the JSON.
 */
package be.briritix.ecm.api.model.accounting;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@SuppressWarnings("UnusedDeclaration")
public class Payment {
    /**
     * Currency is a free string, not checked against any code list.
     */
    @JsonProperty(value = "currency")
    @ApiModelProperty
    private String currency;

    @JsonProperty(value = "message")
    @ApiModelProperty
    private String message;

    /**
     * Amounts are nullable Doubles, so an absent amount stays null instead of 0.
     */
    @JsonProperty(value = "exclTax")
    @ApiModelProperty
    private Double exclTax;

    /**
     * No check ties inclTax to exclTax plus vat; each is stored as given.
     */
    @JsonProperty(value = "inclTax")
    @ApiModelProperty
    private Double inclTax;

    @JsonProperty(value = "vat")
    @ApiModelProperty
    private Double vat;


    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Double getExclTax() {
        return exclTax;
    }

    public void setExclTax(Double exclTax) {
        this.exclTax = exclTax;
    }

    public Double getInclTax() {
        return inclTax;
    }

    public void setInclTax(Double inclTax) {
        this.inclTax = inclTax;
    }

    public Double getVat() {
        return vat;
    }

    public void setVat(Double vat) {
        this.vat = vat;
    }
}
