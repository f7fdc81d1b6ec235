/*
 * Builds a P2pInvoiceDocument from a node's apix metadata. Common document fields are filled by
 * AlfredApiToFoundationMapper.fill, and accounting fields are then read from the same property
 * map. Each property key goes to a MapperUtils helper together with a setter reference. The nested
 * payment and invoice objects are built by small subclasses that populate themselves in their
 * constructors from that map.
 */
package be.briritix.ecm.alfresco.foundation.mapping.accountinig;

import be.briritix.alfresco.models.AccountingModel;
import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.foundation.mapping.AlfredApiToFoundationMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.accounting.AccountingDocument;
import be.briritix.ecm.api.model.accounting.Invoice;
import be.briritix.ecm.api.model.accounting.P2pInvoiceDocument;
import be.briritix.ecm.api.model.accounting.Payment;

import eu.xenit.apix.data.QName;
import eu.xenit.apix.node.NodeMetadata;

import java.util.List;
import java.util.Map;

public class AlfredApiToAccountingMapper {

    private AlfredApiToAccountingMapper() {}

    /**
     * The declared result is AccountingDocument, but the returned object is a P2pInvoiceDocument;
     * fill runs first, and the accounting setters are applied afterwards.
     */
    public static AccountingDocument toAccountingDocument(NodeMetadata nodeMetadata) {

        P2pInvoiceDocument doc = AlfredApiToFoundationMapper.fill(new P2pInvoiceDocument(), nodeMetadata);

        Map<QName, List<String>> props = nodeMetadata.properties;

        // Each call reads one key from props and hands the value to the given setter; the origin,
        // original file and target system names come from the Briritix model rather than the
        // accounting model.
        MapperUtils.setStringProperty(props, AccountingModel.PROP_ACCOUNTING_COMPANY, doc::setCompany);
        MapperUtils.setStringProperty(props, AccountingModel.PROP_ACCOUNTING_PO_NUMBER, doc::setPoNumber);
        MapperUtils.setStringProperty(props, AccountingModel.PROP_ACCOUNTING_VAT_NUMBER, doc::setVatNumber);
        MapperUtils.setStringProperty(props, AccountingModel.PROP_ACCOUNTING_VAT_NUMBER_PV, doc::setVatNumberPV);
        MapperUtils.setStringProperty(props, BriritixModel.PROP_BRIRITIX_ORIGIN_SYSTEM_NAME, doc::setOriginSystemName);
        MapperUtils.setStringProperty(props, BriritixModel.PROP_BRIRITIX_ORIGINAL_FILE_NAME, doc::setOriginalFileName);
        MapperUtils.setStringProperty(props, BriritixModel.PROP_BRIRITIX_TARGET_SYSTEM_NAME, doc::setTargetSystemName);

        // Payment and invoice objects are created and attached whatever properties the node holds.
        doc.setPayment(new PaymentMapping(props));
        doc.setInvoice(new InvoiceMapping(props));

        return doc;
    }

    /**
     * An Invoice that fills itself from node properties at construction, so it can be set wherever
     * an Invoice is expected.
     */
    static class InvoiceMapping extends Invoice {

        InvoiceMapping(Map<QName, List<String>> props) {
            MapperUtils.setStringProperty(props, AccountingModel.PROP_ACCOUNTING_INVOICE_NUMBER, this::setNumber);
            // The stored type string is turned into the enum through InvoiceEnumType.fromValue
            // before being set.
            MapperUtils.setStringProperty(props, AccountingModel.PROP_ACCOUNTING_INVOICE_TYPE,
                    value -> this.setType(Invoice.InvoiceEnumType.fromValue(value)));
            MapperUtils.setDateProperty(props, AccountingModel.PROP_ACCOUNTING_INVOICE_DATE, this::setDate);
        }
    }

    /**
     * A Payment that fills itself from node properties at construction; the three amounts are read
     * as doubles, while currency and message stay strings.
     */
    static class PaymentMapping extends Payment {

        PaymentMapping(Map<QName, List<String>> props) {
            MapperUtils.setStringProperty(props, AccountingModel.PROP_ACCOUNTING_CURRENCY, this::setCurrency);
            MapperUtils.setDoubleProperty(props, AccountingModel.PROP_ACCOUNTING_EXCL_TAX, this::setExclTax);
            MapperUtils.setDoubleProperty(props, AccountingModel.PROP_ACCOUNTING_INCL_TAX, this::setInclTax);
            MapperUtils.setDoubleProperty(props, AccountingModel.PROP_ACCOUNTING_VAT, this::setVat);
            MapperUtils.setStringProperty(props, AccountingModel.PROP_ACCOUNTING_PAYMENT_MESSAGE, this::setMessage);
        }
    }
}
