package be.briritix.ecm.alfresco.foundation.api.rest.v1.common;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.alfresco.models.CommonModel;
import be.briritix.ecm.alfresco.api.exceptions.handler.ExceptionHandlingService;
import be.briritix.ecm.alfresco.api.rest.v1.BaseWebScript;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchBewijsPremieBetalingFilter;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchFicAssSrdFilter;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchLifeAction80PCTFilter;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchLifeActionNGPFilter;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchLifeActionVAPZFilter;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchLifeActionVRSTFilter;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchRappelCommissieFilter;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchRapportageLifeFilter;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.search.SearchWinstCFilter;
import be.briritix.ecm.alfresco.foundation.service.CommonDocumentService;
import be.briritix.ecm.alfresco.utils.ResponseUtils;
import be.briritix.ecm.api.model.common.BewijsPremieBetaling;
import be.briritix.ecm.api.model.common.CommonDocument;
import be.briritix.ecm.api.model.common.FicAssSrd;
import be.briritix.ecm.api.model.common.LifeAction80PCT;
import be.briritix.ecm.api.model.common.LifeActionNGP;
import be.briritix.ecm.api.model.common.LifeActionVAPZ;
import be.briritix.ecm.api.model.common.LifeActionVRST;
import be.briritix.ecm.api.model.common.LifeRappelCommissie;
import be.briritix.ecm.api.model.common.RapportageLife;
import be.briritix.ecm.api.model.common.UpdateCommonDocument;
import be.briritix.ecm.api.model.common.WinstC;
import be.briritix.ecm.api.model.common.type.CreateBewijsPremieBetaling;
import be.briritix.ecm.api.model.common.type.CreateFicAssSrd;
import be.briritix.ecm.api.model.common.type.CreateLifeAction80PCT;
import be.briritix.ecm.api.model.common.type.CreateLifeActionNGP;
import be.briritix.ecm.api.model.common.type.CreateLifeActionVAPZ;
import be.briritix.ecm.api.model.common.type.CreateLifeActionVRST;
import be.briritix.ecm.api.model.common.type.CreateLifeRappelCommissie;
import be.briritix.ecm.api.model.common.type.CreateRapportageLife;
import be.briritix.ecm.api.model.common.type.CreateWinstC;
import be.briritix.ecm.api.model.general.PaginatedResultDocuments;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;
import be.briritix.ecm.api.rest.v1.common.CommonLifeApi;

import com.github.dynamicextensionsalfresco.webscripts.annotations.Authentication;
import com.github.dynamicextensionsalfresco.webscripts.annotations.AuthenticationType;
import com.github.dynamicextensionsalfresco.webscripts.annotations.HttpMethod;
import com.github.dynamicextensionsalfresco.webscripts.annotations.Uri;
import com.github.dynamicextensionsalfresco.webscripts.annotations.UriVariable;
import com.github.dynamicextensionsalfresco.webscripts.annotations.WebScript;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Web script implementation to handle requests for the /common-life REST endpoint.
 */
@Authentication(AuthenticationType.USER)
@WebScript(baseUri = "/briritix/v1/common-life", families = "BririTix-v1", defaultFormat = "application/json", description = "Common Life Document API")
public class CommonLifeWebScript extends BaseWebScript implements CommonLifeApi {
    private static final Logger LOGGER = LoggerFactory.getLogger(CommonLifeWebScript.class);

    private final CommonDocumentService documentService;

    public CommonLifeWebScript(final ExceptionHandlingService exceptionHandlingService, final DryRunService dryRunService, final CommonDocumentService documentService) {
        super(exceptionHandlingService, dryRunService);
        this.documentService = documentService;
    }

    /**
     * Upload a new WinstC document.
     *
     * @param winstC The WinstC document to upload.
     * @return a ResponseEntity containing the id of the created document.
     */
    @Uri(value = {"/documents/winstc",
            "/documents/winstc/"}, method = HttpMethod.POST)
    @ResponseBody
    @Override
    public ResponseEntity<DocumentIdResult> createWinstC(@RequestBody final CreateWinstC winstC) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common-life/documents/winstc called, uploaded document: {}", winstC.toString());
        }

        return documentService.createCommonDocument(CommonModel.TYPE_COMMON_WINSTC, winstC);
    }

    /**
     * Retrieve WinstC documents with the given properties.
     *
     * @return a paginated result object, containing the retrieved nodes and pagination information.
     */
    @Uri(value = {"/documents/winstc",
            "/documents/winstc/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<WinstC, ResultDocument<WinstC>>> getWinstC(final SearchWinstCFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(
                CommonModel.TYPE_COMMON_WINSTC, filter));
    }


    /**
     * Upload a new BewijsPremieBetaling document.
     *
     * @param bewijsPremieBetaling The BewijsPremieBetaling document to upload.
     * @return a ResponseEntity containing the id of the created document.
     */
    @Uri(value = {"/documents/bewijspremiebetaling",
            "/documents/bewijspremiebetaling/"}, method = HttpMethod.POST)
    @ResponseBody
    @Override
    public ResponseEntity<DocumentIdResult> createBewijsPremieBetaling(@RequestBody final CreateBewijsPremieBetaling bewijsPremieBetaling) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common-life/documents/bewijspremiebetaling called, uploaded document: {}", bewijsPremieBetaling.toString());
        }
        return documentService.createCommonDocument(CommonModel.TYPE_COMMON_BEWIJS_PREMIE_BETALING, bewijsPremieBetaling);
    }

    /**
     * Retrieve BewijsPremieBetaling documents with the given properties.
     *
     * @return a paginated result object, containing the retrieved nodes and pagination information.
     */
    @Uri(value = {"/documents/bewijspremiebetaling",
            "/documents/bewijspremiebetaling/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<BewijsPremieBetaling, ResultDocument<BewijsPremieBetaling>>> getBewijsPremieBetaling(final SearchBewijsPremieBetalingFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(CommonModel.TYPE_COMMON_BEWIJS_PREMIE_BETALING, filter));
    }


    /**
     * Upload a new FicAssSrd document.
     *
     * @param ficAssSrd The FicAssSrd document to upload.
     * @return a ResponseEntity containing the id of the created document.
     */
    @Uri(value = {"/documents/ficasssrd",
            "/documents/ficasssrd/"}, method = HttpMethod.POST)
    @ResponseBody
    @Override
    public ResponseEntity<DocumentIdResult> createFicAssSrd(@RequestBody final CreateFicAssSrd ficAssSrd) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common-life/documents/ficasssrd called, uploaded document: {}", ficAssSrd.toString());
        }

        return documentService.createCommonDocument(CommonModel.TYPE_COMMON_FIC_ASS_SRD, ficAssSrd);
    }

    /**
     * Retrieve FicAssSrd documents with the given properties.
     *
     * @return a paginated result object, containing the retrieved nodes and pagination information.
     */
    @Uri(value = {"/documents/ficasssrd",
            "/documents/ficasssrd/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<FicAssSrd, ResultDocument<FicAssSrd>>> getFicAssSrd(final SearchFicAssSrdFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(CommonModel.TYPE_COMMON_FIC_ASS_SRD, filter));
    }


    /**
     * Upload a new LifeActionVRST.
     *
     * @param lifeActionVRST The LifeActionVRST to upload.
     * @return a ResponseEntity containing the id of the created document.
     */
    @Uri(value = {"/documents/lifeaction-vrst",
            "/documents/lifeaction-vrst/"}, method = HttpMethod.POST)
    @ResponseBody
    @Override
    public ResponseEntity<DocumentIdResult> createLifeActionVRST(@RequestBody final CreateLifeActionVRST lifeActionVRST) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common-life/documents/lifeaction-vrst called, uploaded document: {}", lifeActionVRST.toString());
        }

        return documentService.createCommonDocument(CommonModel.TYPE_COMMON_LIFE_ACTION_VRST, lifeActionVRST);
    }

    /**
     * Retrieve LifeActionVRST documents with the given properties.
     *
     * @return a paginated result object, containing the retrieved nodes and pagination information.
     */
    @Uri(value = {"/documents/lifeaction-vrst",
            "/documents/lifeaction-vrst/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<LifeActionVRST, ResultDocument<LifeActionVRST>>> getLifeActionVRST(final SearchLifeActionVRSTFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(CommonModel.TYPE_COMMON_LIFE_ACTION_VRST, filter));
    }


    /**
     * Upload a new LifeAction80PCT.
     *
     * @param lifeAction80PCT The LifeAction80PCT to upload.
     * @return a ResponseEntity containing the id of the created document.
     */
    @Uri(value = {"/documents/lifeaction-80pct",
            "/documents/lifeaction-80pct/"}, method = HttpMethod.POST)
    @ResponseBody
    @Override
    public ResponseEntity<DocumentIdResult> createLifeAction80PCT(@RequestBody final CreateLifeAction80PCT lifeAction80PCT) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common-life/documents/lifeaction-80pct called, uploaded document: {}", lifeAction80PCT.toString());
        }

        return documentService.createCommonDocument(CommonModel.TYPE_COMMON_LIFE_ACTION_80PCT, lifeAction80PCT);
    }

    /**
     * Retrieve LifeAction80PCT documents with the given properties.
     *
     * @return a paginated result object, containing the retrieved nodes and pagination information.
     */
    @Uri(value = {"/documents/lifeaction-80pct",
            "/documents/lifeaction-80pct/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<LifeAction80PCT, ResultDocument<LifeAction80PCT>>> getLifeAction80PCT(final SearchLifeAction80PCTFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(CommonModel.TYPE_COMMON_LIFE_ACTION_80PCT, filter));
    }


    /**
     * Upload a new LifeActionNGP.
     *
     * @param lifeActionNGP The LifeActionNGP to upload.
     * @return a ResponseEntity containing the id of the created document.
     */
    @Uri(value = {"/documents/lifeaction-ngp",
            "/documents/lifeaction-ngp/"}, method = HttpMethod.POST)
    @ResponseBody
    @Override
    public ResponseEntity<DocumentIdResult> createLifeActionNGP(@RequestBody final CreateLifeActionNGP lifeActionNGP) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common-life/documents/lifeaction-ngp called, uploaded document: {}", lifeActionNGP.toString());
        }

        return documentService.createCommonDocument(CommonModel.TYPE_COMMON_LIFE_ACTION_NGP, lifeActionNGP);
    }

    /**
     * Retrieve LifeActionNGP documents with the given properties.
     *
     * @return a paginated result object, containing the retrieved nodes and pagination information.
     */
    @Uri(value = {"/documents/lifeaction-ngp",
            "/documents/lifeaction-ngp/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<LifeActionNGP, ResultDocument<LifeActionNGP>>> getLifeActionNGP(final SearchLifeActionNGPFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(CommonModel.TYPE_COMMON_LIFE_ACTION_NGP, filter));
    }


    /**
     * Upload a new LifeActionVAPZ document.
     *
     * @param lifeActionVAPZ The LifeActionVAPZ document to upload.
     * @return a ResponseEntity containing the id of the created document.
     */
    @Uri(value = {"/documents/lifeaction-vapz",
            "/documents/lifeaction-vapz/"}, method = HttpMethod.POST)
    @ResponseBody
    @Override
    public ResponseEntity<DocumentIdResult> createLifeActionVAPZ(@RequestBody final CreateLifeActionVAPZ lifeActionVAPZ) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common-life/documents/lifeaction-vapz called, uploaded document: {}", lifeActionVAPZ.toString());
        }

        return documentService.createCommonDocument(CommonModel.TYPE_COMMON_LIFE_ACTION_VAPZ, lifeActionVAPZ);
    }

    /**
     * Retrieve LifeActionVAPZ documents with the given properties.
     *
     * @return a paginated result object, containing the retrieved nodes and pagination information.
     */
    @Uri(value = {"/documents/lifeaction-vapz",
            "/documents/lifeaction-vapz/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<LifeActionVAPZ, ResultDocument<LifeActionVAPZ>>> getLifeActionVAPZ(final SearchLifeActionVAPZFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(CommonModel.TYPE_COMMON_LIFE_ACTION_VAPZ, filter));
    }


    /**
     * Upload a new RapportageLife document.
     *
     * @param rapportageLife The RapportageLife to upload.
     * @return a ResponseEntity containing the id of the created document.
     */
    @Uri(value = {"/documents/rapportage-life",
            "/documents/rapportage-life/"}, method = HttpMethod.POST)
    @ResponseBody
    @Override
    public ResponseEntity<DocumentIdResult> createRapportageLife(@RequestBody final CreateRapportageLife rapportageLife) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common-life/documents/rapportage-life called, uploaded document: {}", rapportageLife.toString());
        }

        return documentService.createCommonDocument(CommonModel.TYPE_COMMON_RAPPORTAGE_LIFE, rapportageLife);
    }

    /**
     * Upload a new LifeRappelCommissie.
     *
     * @param lifeRappelCommissie The LifeRappelCommissie to upload.
     * @return a ResponseEntity containing the id of the created document.
     */
    @Uri(value = {"/documents/liferappelcommissie",
            "/documents/liferappelcommissie/"}, method = HttpMethod.POST)
    @ResponseBody
    @Override
    public ResponseEntity<DocumentIdResult> createLifeRappelCommissie(@RequestBody final CreateLifeRappelCommissie lifeRappelCommissie) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("POST /common-life/documents/liferappelcommissie called, uploaded document: {}", lifeRappelCommissie.toString());
        }

        return documentService.createCommonDocument(CommonModel.TYPE_COMMON_LIFE_RAPPEL_COMMISSIE, lifeRappelCommissie);
    }

    /**
     * Retrieve LifeRappelCommissie documents with the given properties.
     *
     * @return a paginated result object, containing the retrieved nodes and pagination information.
     */
    @Uri(value = {"/documents/liferappelcommissie",
            "/documents/liferappelcommissie/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<LifeRappelCommissie, ResultDocument<LifeRappelCommissie>>> getLifeRappelCommissie(final SearchRappelCommissieFilter filter) {
        return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(CommonModel.TYPE_COMMON_LIFE_RAPPEL_COMMISSIE, filter));
    }


    /**
     * Retrieve all properties and available actions for a CommonDocument node with the given node id.
     *
     * @param documentId  The node id of the document to retrieve.
     * @return a ResultDocument object, containing information about the CommonDocument node.
     */
    @Uri(value = {"/documents/{documentId}",
            "/documents/{documentId}/"}, method = HttpMethod.GET)
    @ResponseBody
    @Override
    public ResponseEntity<ResultDocument<CommonDocument>> getCommonDocument(@UriVariable final String documentId) {
        LOGGER.debug("GET /common-life/documents/{} called", documentId);

        return ResponseUtils.wrapInResponseEntity(documentService.getCommonLifeDocument(documentId));
    }

    /**
     * Update the properties of the Common Document.
     *
     * @param documentId The node id of the document to update.
     * @param commonDocument The updated properties.
     * @return a ResponseEntity containing the HTTP status for the request.
     */
    @Uri(value = {"/documents/{documentId}",
            "/documents/{documentId}/"}, method = HttpMethod.PUT)
    @Override
    public ResponseEntity<Void> updateCommonDocument(@UriVariable final String documentId, @RequestBody final UpdateCommonDocument commonDocument) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("PUT /common-life/documents/{} called, uploaded body: {}", documentId, commonDocument.toString());
        }

        documentService.updateCommonLifeDocument(documentId, commonDocument);
        return ResponseUtils.voidResponseEntity();
    }

    /**
     * Delete a Common Document.
     *
     * @param documentId The node id of the document to delete.
     * @return a ResponseEntity containing the HTTP status for the request.
     */
    @Uri(value = {"/documents/{documentId}",
            "/documents/{documentId}/"}, method = HttpMethod.DELETE)
    @Override
    public ResponseEntity<Void> deleteCommonDocument(@UriVariable final String documentId) {
        LOGGER.debug("DELETE /common-life/documents/{} called", documentId);

        documentService.deleteCommonLifeDocument(documentId);

        return ResponseUtils.voidResponseEntity();
    }  
    /**
     * Retrieve RapportageLife documents with the given properties.
     *
     * @return a paginated result object, containing the retrieved nodes and pagination information.
     */
    @Uri(value = {"/documents/rapportage-life",
    "/documents/rapportage-life/"}, method = HttpMethod.GET)
    @ResponseBody
    public ResponseEntity<PaginatedResultDocuments<RapportageLife, ResultDocument<RapportageLife>>> getReportByCriteria(final SearchRapportageLifeFilter filter) {
    return ResponseUtils.wrapInResponseEntity(documentService.getCommonDocuments(CommonModel.TYPE_COMMON_RAPPORTAGE_LIFE, filter));
    }
}
