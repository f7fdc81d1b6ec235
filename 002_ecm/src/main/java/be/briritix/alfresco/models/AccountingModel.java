/*
 * Declares the names of the accounting content model's two document types and its properties as
 * Alfresco qualified names, all built from one namespace URI.
 */
package be.briritix.alfresco.models;

import org.alfresco.service.namespace.QName;

/**
 * The accounting content model.
 */
public interface AccountingModel {

    /**
     * The URI is a bare string, not a web address. createQName puts it in braces, so
     * PROP_ACCOUNTING_VAT prints as {accounting.model}vat, the form
     * AlfrescoAdapter.convertQName(String) parses back when a key starts with a brace.
     */
    String ACCOUNTING_MODEL_URI = "accounting.model";

    QName TYPE_ACCOUNTING_DOCUMENT = QName.createQName(ACCOUNTING_MODEL_URI, "document");
    QName TYPE_ACCOUNTING_P2P_INVOICE_DOCUMENT = QName.createQName(ACCOUNTING_MODEL_URI, "p2pInvoiceDocument");

    QName PROP_ACCOUNTING_COMPANY = QName.createQName(ACCOUNTING_MODEL_URI, "company");
    QName PROP_ACCOUNTING_CURRENCY = QName.createQName(ACCOUNTING_MODEL_URI, "currency");
    QName PROP_ACCOUNTING_EXCL_TAX = QName.createQName(ACCOUNTING_MODEL_URI, "exclTax");
    QName PROP_ACCOUNTING_INCL_TAX = QName.createQName(ACCOUNTING_MODEL_URI, "inclTax");
    QName PROP_ACCOUNTING_INVOICE_DATE = QName.createQName(ACCOUNTING_MODEL_URI, "invoiceDate");
    QName PROP_ACCOUNTING_INVOICE_NUMBER = QName.createQName(ACCOUNTING_MODEL_URI, "invoiceNumber");
    QName PROP_ACCOUNTING_INVOICE_TYPE = QName.createQName(ACCOUNTING_MODEL_URI, "invoiceType");
    QName PROP_ACCOUNTING_PAYMENT_MESSAGE = QName.createQName(ACCOUNTING_MODEL_URI, "paymentMessage");
    QName PROP_ACCOUNTING_PO_NUMBER = QName.createQName(ACCOUNTING_MODEL_URI, "poNumber");
    QName PROP_ACCOUNTING_VAT = QName.createQName(ACCOUNTING_MODEL_URI, "vat");
    /**
     * vatNumber and vatNumberPv are two distinct qualified names, because the suffix makes a
     * separate local name.
     */
    QName PROP_ACCOUNTING_VAT_NUMBER = QName.createQName(ACCOUNTING_MODEL_URI, "vatNumber");
    QName PROP_ACCOUNTING_VAT_NUMBER_PV = QName.createQName(ACCOUNTING_MODEL_URI, "vatNumberPv");
}
