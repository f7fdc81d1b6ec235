/*
 * Exposes REST endpoints under /briritix/v1/common for creating, listing, fetching, updating and
 * deleting common documents of several fixed types, plus report-period queries and a bulk status
 * change for KantoorCijfers documents. Each create endpoint passes a CommonModel type constant
 * chosen by the URL path, together with the request body, to CommonDocumentService, so the stored
 * type never comes from the body itself. List endpoints pass the same kind of constant and a
 * type-specific filter to one of that service's search methods and wrap the result in a
 * ResponseEntity. The single-document GET, PUT and DELETE endpoints work by document id alone,
 * whatever the type. Report periods and the bulk status update go through
 * CommonKantoorCijfersReportingService, which also backs the count-and-filter logic of the bulk
 * update.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.common;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.alfresco.models.CommonModel;
import be.briritix.ecm.alfresco.api.exceptions.handler.ExceptionHandlingService;
import be.briritix.ecm.alfresco.api.rest.v1.BaseWebScript;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.KantoorCijfersFilter;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchDomOvPolisFilter;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchFinOvMantelFilter;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchIncRekuitFilter;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchIncTerborFilter;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchKlantWijzigingFilter;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchOndertekManDomFilter;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchQuit3VolFilter;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchRegulationsFilter;
import be.briritix.ecm.alfresco.foundation.service.CommonDocumentService;
import be.briritix.ecm.alfresco.foundation.service.reporting.CommonKantoorCijfersReportingService;
import be.briritix.ecm.alfresco.utils.ResponseUtils;
import be.briritix.ecm.api.model.common.CommonDocument;
import be.briritix.ecm.api.model.common.DomOvPolis;
import be.briritix.ecm.api.model.common.FinOvMantel;
import be.briritix.ecm.api.model.common.IncRekuit;
import be.briritix.ecm.api.model.common.IncTerbor;
import be.briritix.ecm.api.model.common.KantoorCijfers;
import be.briritix.ecm.api.model.common.KantoorCijfersReportPeriod;
import be.briritix.ecm.api.model.common.KlantWijziging;
import be.briritix.ecm.api.model.common.OndertekManDom;
import be.briritix.ecm.api.model.common.Quit3Vol;
import be.briritix.ecm.api.model.common.Reglement;
import be.briritix.ecm.api.model.common.UpdateCommonDocument;
import be.briritix.ecm.api.model.common.UpdateDocumentKantoorCijfersDocument;
import be.briritix.ecm.api.model.common.type.CreateDomOvPolis;
import be.briritix.ecm.api.model.common.type.CreateFinOvMantel;
import be.briritix.ecm.api.model.common.type.CreateIncRekuit;
import be.briritix.ecm.api.model.common.type.CreateIncTerbor;
import be.briritix.ecm.api.model.common.type.CreateKantoorCijfers;
import be.briritix.ecm.api.model.common.type.CreateKlantWijziging;
import be.briritix.ecm.api.model.common.type.CreateOndertekManDom;
import be.briritix.ecm.api.model.common.type.CreateQuit3Vol;
import be.briritix.ecm.api.model.common.type.CreateReglement;
import be.briritix.ecm.api.model.general.GenericResultDocument;
import be.briritix.ecm.api.model.general.PaginatedResultDocuments;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;
import be.briritix.ecm.api.rest.v1.common.CommonApi;

import com.github.dynamicextensionsalfresco.webscripts.annotations.Authentication;
import com.github.dynamicextensionsalfresco.webscripts.annotations.AuthenticationType;
import com.github.dynamicextensionsalfresco.webscripts.annotations.HttpMethod;
import com.github.dynamicextensionsalfresco.webscripts.annotations.RequestParam;
import com.github.dynamicextensionsalfresco.webscripts.annotations.Uri;
import com.github.dynamicextensionsalfresco.webscripts.annotations.UriVariable;
import com.github.dynamicextensionsalfresco.webscripts.annotations.WebScript;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every endpoint needs an authenticated user, answers in JSON by default, and lists each URI both
 * with and without a trailing slash so that both forms match.
 */
@Authentication(value = AuthenticationType.USER)
@WebScript(baseUri = "/briritix/v1/common", families = {"BririTix-v1"}, defaultFormat = "application/json", description = "Common Document API")
public class CommonWebScript extends BaseWebScript implements CommonApi {

    private static final Logger LOGGER = LoggerFactory.getLogger(CommonWebScript.class);

    // Handles creation, searching, retrieval, update and deletion for all document types served
    // here.
    private final CommonDocumentService documentService;

    // Used for only two things: aggregating report periods and applying a new report status to a
    // list of KantoorCijfers document ids.
    private final CommonKantoorCijfersReportingService cmnKantoorCijfersReportingService;

    // The exception handling and dry-run services go to BaseWebScript; only the two document
    // services are kept in this class.
    public CommonWebScript(ExceptionHandlingService exceptionHandlingService, DryRunService dryRunService,
                           CommonDocumentService commonDocumentService,
                           CommonKantoorCijfersReportingService cmnKantoorCijfersReportingService) {
        super(exceptionHandlingService, dryRunService);
        this.documentService = commonDocumentService;
        this.cmnKantoorCijfersReportingService = cmnKantoorCijfersReportingService;
    }


    // The service builds the whole ResponseEntity here, so the status and body of a create come
    // from CommonDocumentService and are not wrapped by ResponseUtils as the GET results are.
    @Override
    @Uri(value = {"/documents/finovmantel", "/documents/finovmantel/"}, method = HttpMethod.POST)
    @ResponseBody
    public ResponseEntity<DocumentIdResult> createFinOvMantel(@RequestBody CreateFinOvMantel finOvMantel) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common/documents/finovmantel called, uploaded document: {}", finOvMantel);
        }

        // The type constant fixes which content type the new document gets; each create method
        // differs only in this constant and in the body class.
        return this.documentService.createCommonDocument(CommonModel.TYPE_COMMON_FIN_OV_MANTEL, finOvMantel);
    }

    // Lists FinOvMantel documents matching the filter; the service result is wrapped by
    // ResponseUtils into the response.
    @Uri(value = {"/documents/finovmantel", "/documents/finovmantel/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<FinOvMantel, ResultDocument<FinOvMantel>>> getFinOvMantel(SearchFinOvMantelFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(CommonModel.TYPE_COMMON_FIN_OV_MANTEL, filter));
    }

    // Same pattern as the FinOvMantel create, with the DomOvPolis type constant.
    @Override
    @Uri(value = {"/documents/domovpolis", "/documents/domovpolis/"}, method = HttpMethod.POST)
    @ResponseBody
    public ResponseEntity<DocumentIdResult> createDomOvPolis(@RequestBody CreateDomOvPolis domOvPolis) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common/documents/domovpolis called, uploaded document: {}", domOvPolis);
        }

        return this.documentService.createCommonDocument(CommonModel.TYPE_COMMON_DOM_OV_POLIS, domOvPolis);
    }

    @Uri(value = {"/documents/domovpolis", "/documents/domovpolis/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<DomOvPolis, ResultDocument<DomOvPolis>>> getDomOvPolis(SearchDomOvPolisFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(CommonModel.TYPE_COMMON_DOM_OV_POLIS, filter));
    }

    // Same pattern as the other creates, with the OndertekManDom type constant.
    @Override
    @Uri(value = {"/documents/ondertekmandom", "/documents/ondertekmandom/"}, method = HttpMethod.POST)
    @ResponseBody
    public ResponseEntity<DocumentIdResult> createOndertekManDom(@RequestBody CreateOndertekManDom ondertekManDom) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common/documents/ondertekmandom called, uploaded document: {}", ondertekManDom);
        }

        return this.documentService.createCommonDocument(CommonModel.TYPE_COMMON_ONDERTEK_MAN_DOM, ondertekManDom);
    }

    @Uri(value = {"/documents/ondertekmandom", "/documents/ondertekmandom/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<OndertekManDom, ResultDocument<OndertekManDom>>> getOndertekManDom(SearchOndertekManDomFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(CommonModel.TYPE_COMMON_ONDERTEK_MAN_DOM, filter));
    }

    // Creates a KantoorCijfers document; listing and bulk-updating this type use separate
    // report-period methods further down.
    @Override
    @Uri(value = {"/documents/kantoorcijfers", "/documents/kantoorcijfers/"}, method = HttpMethod.POST)
    @ResponseBody
    public ResponseEntity<DocumentIdResult> createKantoorCijfers(@RequestBody CreateKantoorCijfers kantoorCijfers) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common/documents/kantoorcijfers called, uploaded document: {}", kantoorCijfers);
        }

        return this.documentService.createCommonDocument(CommonModel.TYPE_COMMON_KANTOOR_CIJFERS, kantoorCijfers);
    }

    // Unlike the other endpoints, this one catches any exception itself: it logs it with its stack
    // trace and answers 500 with a null body instead of letting the exception propagate.
    @Override
    @Uri(value = {"/kantoorcijfers/reportperiods", "/kantoorcijfers/reportperiods/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<Collection<KantoorCijfersReportPeriod>> getReportPeriods(@RequestParam String reportDefinitionCode) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("GET /common/kantoorcijfers/reportperiods called");
        }

        try {
            // The reportDefinitionCode request parameter is handed unchanged to the reporting
            // service, which aggregates the periods for that report type.
            return ResponseUtils.wrapInResponseEntity(this.cmnKantoorCijfersReportingService.aggregateReportPeriodsForReportType(reportDefinitionCode));
        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
            return ResponseUtils.wrapInResponseEntity(null, HttpStatus.INTERNAL_SERVER_ERROR, null);
        }
    }

    // Same pattern as the other creates, with the IncRekuit type constant.
    @Override
    @Uri(value = {"/documents/increkuit", "/documents/increkuit/"}, method = HttpMethod.POST)
    @ResponseBody
    public ResponseEntity<DocumentIdResult> createIncRekuit(@RequestBody CreateIncRekuit incRekuit) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common/documents/increkuit called, uploaded document: {}", incRekuit);
        }

        return this.documentService.createCommonDocument(CommonModel.TYPE_COMMON_INC_REKUIT, incRekuit);
    }

    @Uri(value = {"/documents/increkuit", "/documents/increkuit/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<IncRekuit, ResultDocument<IncRekuit>>> getIncRekuit(SearchIncRekuitFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(CommonModel.TYPE_COMMON_INC_REKUIT, filter));
    }

    // Same pattern as the other creates, with the IncTerbor type constant.
    @Override
    @Uri(value = {"/documents/incterbor", "/documents/incterbor/"}, method = HttpMethod.POST)
    @ResponseBody
    public ResponseEntity<DocumentIdResult> createIncTerbor(@RequestBody CreateIncTerbor incTerbor) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common/documents/incterbor called, uploaded document: {}", incTerbor);
        }

        return this.documentService.createCommonDocument(CommonModel.TYPE_COMMON_INC_TERBOR, incTerbor);
    }

    @Uri(value = {"/documents/incterbor", "/documents/incterbor/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<IncTerbor, ResultDocument<IncTerbor>>> getIncTerbor(SearchIncTerborFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(CommonModel.TYPE_COMMON_INC_TERBOR, filter));
    }

    // Same pattern as the other creates, with the KlantWijziging type constant.
    @Override
    @Uri(value = {"/documents/klantwijziging", "/documents/klantwijziging/"}, method = HttpMethod.POST)
    @ResponseBody
    public ResponseEntity<DocumentIdResult> createKlantWijziging(@RequestBody CreateKlantWijziging klantWijziging) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common/documents/klantwijzging called, uploaded document: {}",
                    klantWijziging);
        }

        return this.documentService.createCommonDocument(CommonModel.TYPE_COMMON_KLANTWIJZIGING, klantWijziging);
    }

    @Uri(value = {"/documents/klantwijziging", "/documents/klantwijziging/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<KlantWijziging, ResultDocument<KlantWijziging>>> getKlantWijziging(SearchKlantWijzigingFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(CommonModel.TYPE_COMMON_KLANTWIJZIGING,
                filter));
    }

    // Same pattern as the other creates, with the Reglement type constant; its listing goes
    // through getRegulations rather than getCommonDocuments.
    @Override
    @Uri(value = {"/documents/reglement", "/documents/reglement/"}, method = HttpMethod.POST)
    @ResponseBody
    public ResponseEntity<DocumentIdResult> createReglement(@RequestBody CreateReglement reglement) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common/documents/reglement called, uploaded document: {}", reglement);
        }

        return this.documentService.createCommonDocument(CommonModel.TYPE_COMMON_REGLEMENT, reglement);
    }

    // Looks a document up by id alone, so it answers for a document of any of the types above.
    @Override
    @Uri(value = {"/documents/{documentId}", "/documents/{documentId}/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<ResultDocument<CommonDocument>> getCommonDocument(@UriVariable String documentId) {
        LOGGER.debug("GET /common/documents/{} called", documentId);

        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocument(documentId));
    }

    // No @ResponseBody here: the service call returns nothing that is used, and the reply is an
    // empty ResponseEntity from ResponseUtils.
    @Override
    @Uri(value = {"/documents/{documentId}", "/documents/{documentId}/"}, method = HttpMethod.PUT)
    public ResponseEntity<Void> updateCommonDocument(@UriVariable String documentId, @RequestBody UpdateCommonDocument commonDocument) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("PUT /common/documents/{} called, uploaded body: {}", documentId, commonDocument);
        }

        this.documentService.updateCommonDocument(documentId, commonDocument);

        return ResponseUtils.voidResponseEntity();
    }

    // Deletes by id alone, with the same empty reply as the update.
    @Override
    @Uri(value = {"/documents/{documentId}", "/documents/{documentId}/"}, method = HttpMethod.DELETE)
    public ResponseEntity<Void> deleteCommonDocument(@UriVariable String documentId) {
        LOGGER.debug("DELETE /common/documents/{} called", documentId);

        this.documentService.deleteCommonDocument(documentId);

        return ResponseUtils.voidResponseEntity();
    }

    // KantoorCijfers listings go through findReportPeriods instead of getCommonDocuments, using a
    // KantoorCijfersFilter.
    @Uri(value = {"/documents/kantoorcijfers", "/documents/kantoorcijfers/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<KantoorCijfers, ResultDocument<KantoorCijfers>>> getKantoorCijfers(KantoorCijfersFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.findReportPeriods(CommonModel.TYPE_COMMON_KANTOOR_CIJFERS, filter));
    }

    // Sets one report status on every KantoorCijfers document matched by the filter, touching only
    // those whose status differs. Example: the filter matches 5 documents and 2 already carry the
    // new status, so the counts are 5 and 3, the 3 ids go to the reporting service, and the reply
    // is 202.
    @Uri(value = {"/documents/kantoorcijfers", "/documents/kantoorcijfers/"}, method = HttpMethod.PUT)
    @ResponseBody
    public ResponseEntity<KantoorCijfersUpdateResponse> updateDocuments(KantoorCijfersFilter filter, @RequestBody UpdateDocumentKantoorCijfersDocument update) {
        LOGGER.debug("Bulk update kantoorcijfers - filter: {}", filter);

        // check body
        String newReportStatus = update.getMetadata().getReportStatus();
        // A missing status ends the request before any search, with 406 and no body.
        if (newReportStatus == null) {
            LOGGER.error("No new report status specified");
            return new ResponseEntity(HttpStatus.NOT_ACCEPTABLE);
        }

        // get all documents matching the filter
        PaginatedResultDocuments<KantoorCijfers, ResultDocument<KantoorCijfers>> reportPeriods = documentService.findReportPeriodsAllIfNoPaging(CommonModel.TYPE_COMMON_KANTOOR_CIJFERS, filter);

        // filter -> status different from new status
        List<String> toUpdate = reportPeriods.getData()
                .stream()
                .filter(doc -> !newReportStatus.equals(doc.getMetadata().getReportStatus()))
                .map(GenericResultDocument::getDocumentId)
                .collect(Collectors.toList());

        LOGGER.debug("Bulk update kantoorcijfers - toUpdate: {}", toUpdate);

        // update document statuses
        KantoorCijfersUpdateResponse counts = new KantoorCijfersUpdateResponse(reportPeriods.getData()
                .size(), toUpdate.size());
        // No match at all gives 404, still carrying the counts, so a client can tell an empty
        // filter result apart from a no-op.
        if (counts.getTotalCount() == 0) {
            return new ResponseEntity(counts, HttpStatus.NOT_FOUND);
        } else if (counts.getUpdateCount() == 0) {
            return new ResponseEntity(counts, HttpStatus.OK);
        } else {
            LOGGER.info("Updating {} kantoorcijfers of {} to state {}", counts.getUpdateCount(),
                    counts.getTotalCount(), newReportStatus);
            // Only the ids collected above are passed on, so documents already at the new status
            // are never rewritten.
            cmnKantoorCijfersReportingService.updateKantoorCijfers(toUpdate, newReportStatus);
            // The counts returned with 202 are the ones worked out before the update call.
            return new ResponseEntity(counts, HttpStatus.ACCEPTED);
        }
    }

    // Lists Reglement documents through the service's getRegulations method, filtered by a
    // SearchRegulationsFilter.
    @Uri(value = {"/documents/reglement", "/documents/reglement/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<Reglement, ResultDocument<Reglement>>> getRegulations(SearchRegulationsFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getRegulations(CommonModel.TYPE_COMMON_REGLEMENT, filter));
    }

    // Same pattern as the other creates, with the QUIT_3VOL type constant.
    @Override
    @Uri(value = {"/documents/quit3vol", "/documents/quit3vol/"}, method = HttpMethod.POST)
    @ResponseBody
    public ResponseEntity<DocumentIdResult> createQuit3Vol(@RequestBody CreateQuit3Vol createQuit3Vol) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common/documents/quit3vol called, uploaded document: {}", createQuit3Vol);
        }

        return this.documentService.createCommonDocument(CommonModel.TYPE_COMMON_QUIT_3VOL, createQuit3Vol);
    }

    // Lists Quit3Vol documents through getCommonDocuments, like the other plain type listings.
    @Uri(value = {"/documents/quit3vol", "/documents/quit3vol/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<Quit3Vol, ResultDocument<Quit3Vol>>> getQuit3Vol(SearchQuit3VolFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(CommonModel.TYPE_COMMON_QUIT_3VOL, filter));
    }
}
