/*
 * Provides create, read, update and delete for accounting documents. Each operation maps API
 * models into a property map and a list of marker aspects and hands them to
 * FoundationDocumentService, which does the repository work. Creation targets the P2P invoice
 * type, while reads, updates and deletes address the generic accounting document type.
 */
package be.briritix.ecm.alfresco.foundation.service;

import be.briritix.alfresco.models.AccountingModel;
import be.briritix.ecm.alfresco.foundation.mapping.FoundationToAlfredApiMapper;
import be.briritix.ecm.alfresco.foundation.mapping.accountinig.AccountingToAlfredApiMapper;
import be.briritix.ecm.alfresco.foundation.mapping.accountinig.AlfredApiToAccountingMapper;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.alfresco.service.DocumentBuilder;
import be.briritix.ecm.api.model.accounting.AccountingDocument;
import be.briritix.ecm.api.model.accounting.P2pInvoiceDocument;
import be.briritix.ecm.api.model.general.CreateDocument;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.general.UpdateDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;

import eu.xenit.apix.data.QName;

import java.util.List;
import java.util.Map;

import org.springframework.http.ResponseEntity;

public class AccountingDocumentService {

    /**
     * Type QNames are converted once from the Alfresco model constants into the API QName form
     * that the document service expects.
     */
    private static final QName ACCOUNTING_DOCUMENT = MapperUtils.alfToApix(AccountingModel.TYPE_ACCOUNTING_DOCUMENT);
    private static final QName P2P_INVOICE_DOCUMENT = MapperUtils.alfToApix(
            AccountingModel.TYPE_ACCOUNTING_P2P_INVOICE_DOCUMENT);

    private final FoundationDocumentService documentService;

    public AccountingDocumentService(FoundationDocumentService documentService) {
        this.documentService = documentService;
    }

    public ResponseEntity<DocumentIdResult> createAccountingInvoiceDocument(
            CreateDocument<? extends P2pInvoiceDocument> invoiceDocument) {
        // Create maps with getProperties, while update uses the WithoutRequiredCheck variant, so
        // full metadata is expected here.
        Map<QName, String[]> props = AccountingToAlfredApiMapper.getProperties(invoiceDocument.getMetadata());
        List<QName> markerAspects = FoundationToAlfredApiMapper.getAspects(invoiceDocument.getMetadata());

        return documentService.createDocument(P2P_INVOICE_DOCUMENT, invoiceDocument, props, markerAspects);
    }

    public ResultDocument<AccountingDocument> getAccountingDocument(String documentId) {
        // The method reference adapts the accounting mapper to the DocumentBuilder that the
        // document service uses to turn node metadata into the result model.
        DocumentBuilder<AccountingDocument> builder = AlfredApiToAccountingMapper::toAccountingDocument;
        return documentService.getDocument(ACCOUNTING_DOCUMENT, documentId, builder);
    }

    public void updateAccountingDocument(String documentId,
            UpdateDocument<? extends P2pInvoiceDocument> updateDocument) {
        // Both stay null when the update carries no metadata, so only the content id is passed on
        // with nulls for properties and aspects; updateDocument decides what those nulls mean.
        Map<QName, String[]> props = null;
        List<QName> markerAspects = null;

        if (updateDocument.getMetadata() != null) {
            // Updates skip the required-field check so that a partial metadata object can be sent.
            props = AccountingToAlfredApiMapper.getPropertiesWithoutRequiredCheck(updateDocument.getMetadata());
            markerAspects = FoundationToAlfredApiMapper.getAspects(updateDocument.getMetadata());
        }

        documentService.updateDocument(ACCOUNTING_DOCUMENT, documentId, updateDocument.getContentId(), props, markerAspects);
    }

    public void deleteAccountingDocument(String documentId) {
        // Deletion is addressed by the generic accounting type plus the id.
        documentService.deleteDocument(ACCOUNTING_DOCUMENT, documentId);
    }
}
