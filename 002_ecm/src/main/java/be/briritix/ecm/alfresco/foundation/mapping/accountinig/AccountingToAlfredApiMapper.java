/*
 * Turns accounting API documents into a property map keyed by QName with string-array values,
 * built from the foundation properties of a document plus accounting and origin fields. The public
 * getProperties checks required fields first, then calls getPropertiesWithoutRequiredCheck. That
 * method rejects filled read-only fields and dispatches on the runtime type of the document. Only
 * P2pInvoiceDocument is mapped, through getPropertiesImpl, which merges separate maps built from
 * the nested invoice and payment.
 */
package be.briritix.ecm.alfresco.foundation.mapping.accountinig;

import be.briritix.alfresco.models.AccountingModel;
import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.foundation.mapping.FoundationToAlfredApiMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.accounting.AccountingDocument;
import be.briritix.ecm.api.model.accounting.Invoice;
import be.briritix.ecm.api.model.accounting.P2pInvoiceDocument;
import be.briritix.ecm.api.model.accounting.Payment;

import eu.xenit.apix.data.QName;

import java.util.HashMap;
import java.util.Map;

public class AccountingToAlfredApiMapper {

    /**
     * The private constructor keeps this class static-only, so it is never instantiated.
     */
    private AccountingToAlfredApiMapper() {}

    private static Map<QName, String[]> getProperties(Invoice invoice) {
        Map<QName, String[]> result = new HashMap<>();
        MapperUtils.putProperty(result, AccountingModel.PROP_ACCOUNTING_INVOICE_TYPE, invoice.getType());
        MapperUtils.putProperty(result, AccountingModel.PROP_ACCOUNTING_INVOICE_NUMBER, invoice.getNumber());
        MapperUtils.putProperty(result, AccountingModel.PROP_ACCOUNTING_INVOICE_DATE, invoice.getDate());
        return result;
    }

    private static Map<QName, String[]> getProperties(Payment payment) {
        Map<QName, String[]> result = new HashMap<>();
        MapperUtils.putProperty(result, AccountingModel.PROP_ACCOUNTING_CURRENCY, payment.getCurrency());
        MapperUtils.putProperty(result, AccountingModel.PROP_ACCOUNTING_PAYMENT_MESSAGE, payment.getMessage());
        MapperUtils.putProperty(result, AccountingModel.PROP_ACCOUNTING_EXCL_TAX, payment.getExclTax());
        MapperUtils.putProperty(result, AccountingModel.PROP_ACCOUNTING_INCL_TAX, payment.getInclTax());
        MapperUtils.putProperty(result, AccountingModel.PROP_ACCOUNTING_VAT, payment.getVat());
        return result;
    }

    /**
     * Starts from the map returned by the foundation mapper and adds entries to it, so the
     * foundation properties stay in the result.
     */
    private static Map<QName, String[]> getPropertiesImpl(P2pInvoiceDocument doc) {
        Map<QName, String[]> result = FoundationToAlfredApiMapper.getProperties(doc);
        MapperUtils.putProperty(result, AccountingModel.PROP_ACCOUNTING_COMPANY, doc.getCompany());

        // A null invoice or payment is skipped, so its properties are simply absent rather than
        // causing a null dereference. putAll replaces any entry already stored under the same
        // QName.
        if (doc.getInvoice() != null) {
            result.putAll(getProperties(doc.getInvoice()));
        }

        if (doc.getPayment() != null) {
            result.putAll(getProperties(doc.getPayment()));
        }

        MapperUtils.putProperty(result, AccountingModel.PROP_ACCOUNTING_PO_NUMBER, doc.getPoNumber());
        MapperUtils.putProperty(result, AccountingModel.PROP_ACCOUNTING_VAT_NUMBER, doc.getVatNumber());
        MapperUtils.putProperty(result, AccountingModel.PROP_ACCOUNTING_VAT_NUMBER_PV, doc.getVatNumberPV());
        MapperUtils.putProperty(result, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc.getOriginSystemName());
        MapperUtils.putProperty(result, BriritixModel.PROP_BRIRITIX_ORIGINAL_FILE_NAME, doc.getOriginalFileName());
        MapperUtils.putProperty(result, BriritixModel.PROP_BRIRITIX_TARGET_SYSTEM_NAME, doc.getTargetSystemName());

        return result;
    }

    /**
     * Skips the missing-field check, so callers can map a document that lacks required fields. Any
     * AccountingDocument subclass other than P2pInvoiceDocument ends in IllegalArgumentException.
     */
    public static Map<QName, String[]> getPropertiesWithoutRequiredCheck(AccountingDocument doc) {
        MapperUtils.throwErrorIfReadOnlyFieldsFilled(doc);

        if (doc instanceof P2pInvoiceDocument) {
            return getPropertiesImpl((P2pInvoiceDocument) doc);
        }

        throw new IllegalArgumentException(
                "API not yet capable of handling documents of class " + doc.getClass().getName());

    }

    /**
     * Required fields are checked before the read-only check and the mapping run, so an incomplete
     * document fails before any map is built.
     */
    public static Map<QName, String[]> getProperties(AccountingDocument doc) {
        MapperUtils.throwErrorOnMissingFields(doc);
        return getPropertiesWithoutRequiredCheck(doc);
    }

}
