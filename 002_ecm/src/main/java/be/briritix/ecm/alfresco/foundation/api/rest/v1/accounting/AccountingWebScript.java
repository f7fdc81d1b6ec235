/*
 * Serves create, read, update and delete for accounting documents under /briritix/v1/accounting,
 * and only authenticated users can call it. Creation takes a p2p invoice body and returns the new
 * document id. Reading returns the document wrapped in a ResultDocument. Update and delete return
 * an empty entity. Each endpoint logs its input at debug level and hands the work to
 * AccountingDocumentService; this class holds no state besides that service.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.accounting;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.ecm.alfresco.api.exceptions.handler.ExceptionHandlingService;
import be.briritix.ecm.alfresco.api.rest.v1.BaseWebScript;
import be.briritix.ecm.alfresco.foundation.service.AccountingDocumentService;
import be.briritix.ecm.alfresco.utils.ResponseUtils;
import be.briritix.ecm.api.model.accounting.AccountingDocument;
import be.briritix.ecm.api.model.accounting.CreateP2pInvoiceDocument;
import be.briritix.ecm.api.model.accounting.UpdateP2pInvoiceDocument;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;

import com.github.dynamicextensionsalfresco.webscripts.annotations.Authentication;
import com.github.dynamicextensionsalfresco.webscripts.annotations.AuthenticationType;
import com.github.dynamicextensionsalfresco.webscripts.annotations.HttpMethod;
import com.github.dynamicextensionsalfresco.webscripts.annotations.Uri;
import com.github.dynamicextensionsalfresco.webscripts.annotations.UriVariable;
import com.github.dynamicextensionsalfresco.webscripts.annotations.WebScript;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every endpoint needs a logged-in user. Each URI is listed with and without a trailing slash, so
 * both forms route to the same method.
 */
@Authentication(AuthenticationType.USER)
@WebScript(
        baseUri = "/briritix/v1/accounting",
        families = "BririTix-v1",
        defaultFormat = MediaType.APPLICATION_JSON_VALUE,
        description = "Accounting Document API"
)
public class AccountingWebScript extends BaseWebScript {

    private static final Logger LOGGER = LoggerFactory.getLogger(AccountingWebScript.class);

    /**
     * Holds all the accounting logic; each endpoint below only logs and delegates to it.
     */
    private final AccountingDocumentService accountingDocumentService;

    public AccountingWebScript(ExceptionHandlingService exceptionHandlingService,
                               DryRunService dryRunService,
                               AccountingDocumentService accountingDocumentService) {
        // The exception handler and the dry-run service are passed on to BaseWebScript, which
        // keeps them.
        super(exceptionHandlingService, dryRunService);
        this.accountingDocumentService = accountingDocumentService;
    }

    // POST /v1/accounting/documents/p2pinvoice
    @Uri(value = {"/documents/p2pinvoice", "/documents/p2pinvoice/"}, method = HttpMethod.POST)
    @ResponseBody
    public ResponseEntity<DocumentIdResult> createP2pInvoiceDocument(@RequestBody CreateP2pInvoiceDocument invoiceDocument) {
        // The whole request body is logged through its toString() output, but only when debug
        // logging is enabled.
        LOGGER.debug("POST /accounting/documents/p2pinvoice called, uploaded document: {}", invoiceDocument);

        // The service's ResponseEntity is returned as it comes, not wrapped with ResponseUtils as
        // the GET result is. The service therefore decides the status and body for a new document.
        return accountingDocumentService.createAccountingInvoiceDocument(invoiceDocument);
    }

    // GET /v1/accounting/documents/{documentId}
    @Uri(value = {"/documents/{documentId}", "/documents/{documentId}/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<ResultDocument<AccountingDocument>> getAccountingDocument(@UriVariable String documentId) {
        LOGGER.debug("GET /accounting/documents/{} called", documentId);

        // Wraps the service's ResultDocument in a response entity with ResponseUtils.
        return ResponseUtils.wrapInResponseEntity(accountingDocumentService.getAccountingDocument(documentId));
    }

    // PUT /v1/accounting/documents/{documentId}
    @Uri(value = {"/documents/{documentId}", "/documents/{documentId}/"}, method = HttpMethod.PUT)
    public ResponseEntity<Void> updateAccountingDocument(@UriVariable String documentId,
                                                         @RequestBody UpdateP2pInvoiceDocument updateDocument) {
        LOGGER.debug("PUT /accounting/documents/{} called, uploaded body: {}", documentId, updateDocument);

        // The update body is passed on without checks here; any validation or not-found handling
        // happens in the service.
        accountingDocumentService.updateAccountingDocument(documentId, updateDocument);

        return ResponseUtils.voidResponseEntity();
    }

    // DELETE /v1/accounting/documents/{documentId}
    @Uri(value = {"/documents/{documentId}", "/documents/{documentId}/"}, method = HttpMethod.DELETE)
    public ResponseEntity<Void> deleteAccountingDocument(@UriVariable String documentId) {
        LOGGER.debug("DELETE /accounting/documents/{} called", documentId);

        // When the service returns, the endpoint answers with an empty entity. When it fails, its
        // exception propagates out of this method.
        accountingDocumentService.deleteAccountingDocument(documentId);

        return ResponseUtils.voidResponseEntity();
    }
}
