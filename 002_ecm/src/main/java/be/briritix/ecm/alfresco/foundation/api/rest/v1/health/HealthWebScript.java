/*
 * Exposes a JSON REST API under /briritix/v1/health to create, read, search, update and delete
 * health documents in two families, prod and claims, each in three variants (health GI, hospital
 * individual and hospital collective). Every endpoint logs the call at debug level and then
 * delegates to HealthDocumentService. Creates return the service's ResponseEntity as it is. Reads
 * and searches pass the service result through the private wrap overloads, and updates and deletes
 * answer with the empty response from ResponseUtils. Search routes go through
 * searchHealthDocument, which writes the route's HealthDocumentGroup into the filter before
 * querying, so the path decides the group. The only state is the injected service.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.health;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.ecm.alfresco.api.exceptions.handler.ExceptionHandlingService;
import be.briritix.ecm.alfresco.api.rest.v1.BaseWebScript;
import be.briritix.ecm.alfresco.foundation.service.HealthDocumentService;
import be.briritix.ecm.alfresco.utils.ResponseUtils;
import be.briritix.ecm.api.model.general.PaginatedResultDocuments;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.health.ClaimsHealthGIDocument;
import be.briritix.ecm.api.model.health.ClaimsHospCollDocument;
import be.briritix.ecm.api.model.health.ClaimsHospIndDocument;
import be.briritix.ecm.api.model.health.CreateClaimsHealthGIDocument;
import be.briritix.ecm.api.model.health.CreateClaimsHospCollDocument;
import be.briritix.ecm.api.model.health.CreateClaimsHospIndDocument;
import be.briritix.ecm.api.model.health.CreateProdHealthGIDocument;
import be.briritix.ecm.api.model.health.CreateProdHospCollDocument;
import be.briritix.ecm.api.model.health.CreateProdHospIndDocument;
import be.briritix.ecm.api.model.health.HealthDocument;
import be.briritix.ecm.api.model.health.HealthDocumentGroup;
import be.briritix.ecm.api.model.health.ProdHealthGIDocument;
import be.briritix.ecm.api.model.health.ProdHospCollDocument;
import be.briritix.ecm.api.model.health.ProdHospIndDocument;
import be.briritix.ecm.api.model.health.UpdateClaimsHealthGIDocument;
import be.briritix.ecm.api.model.health.UpdateClaimsHospCollDocument;
import be.briritix.ecm.api.model.health.UpdateClaimsHospIndDocument;
import be.briritix.ecm.api.model.health.UpdateProdHealthGIDocument;
import be.briritix.ecm.api.model.health.UpdateProdHospCollDocument;
import be.briritix.ecm.api.model.health.UpdateProdHospIndDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;
import be.briritix.ecm.api.rest.v1.health.HealthApi;

import com.github.dynamicextensionsalfresco.webscripts.annotations.Authentication;
import com.github.dynamicextensionsalfresco.webscripts.annotations.AuthenticationType;
import com.github.dynamicextensionsalfresco.webscripts.annotations.HttpMethod;
import com.github.dynamicextensionsalfresco.webscripts.annotations.Uri;
import com.github.dynamicextensionsalfresco.webscripts.annotations.UriVariable;
import com.github.dynamicextensionsalfresco.webscripts.annotations.WebScript;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

@Authentication(AuthenticationType.USER)
@WebScript(baseUri = "/briritix/v1/health", families = "BririTix-v1", defaultFormat = "application/json", description = "Health Document API")
public class HealthWebScript extends BaseWebScript implements HealthApi {

    /**
     * Used only by log, and only at debug level.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(HealthWebScript.class);

    /**
     * The single collaborator for all document work: every endpoint below delegates to it, and
     * this class keeps no other state.
     */
    private final HealthDocumentService healthDocumentService;

    /**
     * The exception-handling and dry-run services only go on to BaseWebScript; nothing in this
     * class calls them directly.
     */
    public HealthWebScript(final ExceptionHandlingService exceptionHandlingService,
                           final DryRunService dryRunService,
                           final HealthDocumentService healthDocumentService) {
        super(exceptionHandlingService, dryRunService);
        this.healthDocumentService = healthDocumentService;
    }

    // Prod Health API
    @Override
    @Uri(value = {"/documents/prodhealthgi", "/documents/prodhealthgi/"}, method = HttpMethod.POST)
    public @ResponseBody ResponseEntity<DocumentIdResult> createProdHealthGIDocument(@Valid @RequestBody CreateProdHealthGIDocument d) {
        // Each route is registered both with and without a trailing slash so both spellings match.
        // The service's ResponseEntity carrying the new document id is returned unchanged, so the
        // service, not this method, decides status and headers.
        log(HttpMethod.POST.toString(), "prodhealthgi", d);
        return healthDocumentService.createHealthDocument(d);
    }

    /**
     * All three prod creates share createHealthDocument and differ only in request type, route and
     * log label.
     */
    @Override
    @Uri(value = {"/documents/prodhospind", "/documents/prodhospind/"}, method = HttpMethod.POST)
    public @ResponseBody ResponseEntity<DocumentIdResult> createProdHospIndDocument(@Valid @RequestBody CreateProdHospIndDocument d) {
        log(HttpMethod.POST.toString(), "prodhospind", d);
        return healthDocumentService.createHealthDocument(d);
    }

    @Override
    @Uri(value = {"/documents/prodhospcoll", "/documents/prodhospcoll/"}, method = HttpMethod.POST)
    public @ResponseBody ResponseEntity<DocumentIdResult> createProdHospCollDocument(@Valid @RequestBody CreateProdHospCollDocument d) {
        log(HttpMethod.POST.toString(), "prodhospcoll", d);
        return healthDocumentService.createHealthDocument(d);
    }

    /**
     * All three prod reads call the same getHealthDocument. The concrete document type in the
     * response comes from the declared return type through generic inference on wrap, not from any
     * branching here. The log records the path template literally and the id as the object, e.g.
     * "GET /health/documents/prodhealthgi/{documentId} called for abc".
     */
    @Override
    @Uri(value = {"/documents/prodhealthgi/{documentId}", "/documents/prodhealthgi/{documentId}/"}, method = HttpMethod.GET)
    public @ResponseBody ResponseEntity<ResultDocument<ProdHealthGIDocument>> getProdHealthGIDocument(@UriVariable("documentId") String documentId) {
        log(HttpMethod.GET.toString(), "prodhealthgi/{documentId}", documentId);
        return wrap(healthDocumentService.getHealthDocument(documentId));
    }

    @Override
    @Uri(value = {"/documents/prodhospind/{documentId}", "/documents/prodhospind/{documentId}/"}, method = HttpMethod.GET)
    public @ResponseBody ResponseEntity<ResultDocument<ProdHospIndDocument>> getProdHospIndDocument(@UriVariable("documentId") String documentId) {
        log(HttpMethod.GET.toString(), "prodhospind/{documentId}", documentId);
        return wrap(healthDocumentService.getHealthDocument(documentId));
    }

    @Override
    @Uri(value = {"/documents/prodhospcoll/{documentId}", "/documents/prodhospcoll/{documentId}/"}, method = HttpMethod.GET)
    public @ResponseBody ResponseEntity<ResultDocument<ProdHospCollDocument>> getProdHospCollDocument(@UriVariable("documentId") String documentId) {
        log(HttpMethod.GET.toString(), "prodhospcoll/{documentId}", documentId);
        return wrap(healthDocumentService.getHealthDocument(documentId));
    }

    /**
     * This route shares its path with the create route above, and only the HTTP method (GET rather
     * than POST) separates listing from creating. The group PROD_HEALTH_GUARRANTEED_INCOME is
     * fixed by this route and is not taken from the request.
     */
    @Uri(value = {"/documents/prodhealthgi", "/documents/prodhealthgi/"}, method = HttpMethod.GET)
    public @ResponseBody ResponseEntity<PaginatedResultDocuments<ProdHealthGIDocument,ResultDocument<ProdHealthGIDocument>>> searchProdHealthGIDocument(ProdHealthSearchFilter filter) {
        return searchHealthDocument(HttpMethod.GET, "prodhealthgi", filter, HealthDocumentGroup.PROD_HEALTH_GUARRANTEED_INCOME);
    }

    @Uri(value = {"/documents/prodhospind", "/documents/prodhospind/"}, method = HttpMethod.GET)
    public @ResponseBody ResponseEntity<PaginatedResultDocuments<ProdHospIndDocument,ResultDocument<ProdHospIndDocument>>> searchProdHospIndDocument(ProdHealthSearchFilter filter) {
        return searchHealthDocument(HttpMethod.GET, "prodhospind", filter, HealthDocumentGroup.PROD_HOSP_INDIVIDUAL);
    }

    /**
     * The collective variant takes ProdHospCollSearchFilter, which also accepts a policy number
     * suffix as a filter property.
     */
    @Uri(value = {"/documents/prodhospcoll", "/documents/prodhospcoll/"}, method = HttpMethod.GET)
    public @ResponseBody ResponseEntity<PaginatedResultDocuments<ProdHospCollDocument,ResultDocument<ProdHospCollDocument>>> searchProdHospCollDocument(ProdHospCollSearchFilter filter) {
        return searchHealthDocument(HttpMethod.GET, "prodhospcoll", filter, HealthDocumentGroup.PROD_HOSP_COLLECTIVE);
    }

    /**
     * Unlike the read log, the path here is formatted with the real id, so a PUT on id abc logs
     * "PUT /health/documents/prodhealthgi/abc". Any value the service call returns is discarded,
     * and success is always answered with the empty response from ResponseUtils.
     */
    @Override
    @Uri(value = {"/documents/prodhealthgi/{documentId}", "/documents/prodhealthgi/{documentId}/"}, method = HttpMethod.PUT)
    public @ResponseBody ResponseEntity<Void> updateProdHealthGIDocument(
            @UriVariable("documentId") String documentId, @Valid @RequestBody UpdateProdHealthGIDocument d) {
        log(HttpMethod.PUT.toString(), String.format("prodhealthgi/%s", documentId), d);
        healthDocumentService.updateHealthDocument(documentId, d);
        return ResponseUtils.voidResponseEntity();
    }

    @Override
    @Uri(value = {"/documents/prodhospind/{documentId}", "/documents/prodhospind/{documentId}/"}, method = HttpMethod.PUT)
    public @ResponseBody ResponseEntity<Void> updateProdHospIndDocument(
            @UriVariable("documentId") String documentId, @Valid @RequestBody UpdateProdHospIndDocument d) {
        log(HttpMethod.PUT.toString(), String.format("prodhospind/%s", documentId), d);
        healthDocumentService.updateHealthDocument(documentId, d);
        return ResponseUtils.voidResponseEntity();
    }

    @Override
    @Uri(value = {"/documents/prodhospcoll/{documentId}", "/documents/prodhospcoll/{documentId}/"}, method = HttpMethod.PUT)
    public @ResponseBody ResponseEntity<Void> updateProdHospCollDocument(
            @UriVariable("documentId") String documentId, @Valid @RequestBody UpdateProdHospCollDocument d) {
        log(HttpMethod.PUT.toString(), String.format("prodhospcoll/%s", documentId), d);
        healthDocumentService.updateHealthDocument(documentId, d);
        return ResponseUtils.voidResponseEntity();
    }
    /**
     * One delete route serves every prod variant, keyed only by id at /documents/{documentId}. It
     * does not collide with the typed routes, because none of those accept DELETE. The log label
     * reads "prod/{documentId}" rather than the matched path.
     */
    @Override
    @Uri(value = {"/documents/{documentId}", "/documents/{documentId}/"}, method = HttpMethod.DELETE)
    public ResponseEntity<Void> deleteHealthDocument(
            @UriVariable("documentId") String documentId) {
        log(HttpMethod.DELETE.toString(), "prod/{documentId}", documentId);
        healthDocumentService.deleteHealthDocument(documentId);
        return ResponseUtils.voidResponseEntity();
    }

    // Claims Health API
    @Override
    @Uri(value = {"/documents/claimshealthgi", "/documents/claimshealthgi/"}, method = HttpMethod.POST)
    public @ResponseBody ResponseEntity<DocumentIdResult> createClaimsHealthGIDocument(@Valid @RequestBody CreateClaimsHealthGIDocument d) {
        // The claims block mirrors the prod block route for route but calls the claims-specific
        // service methods: createClaimsHealthDocument here, then getClaimsHealthDocument,
        // updateClaimsHealthDocument and deleteClaimsHealthDocument.
        log(HttpMethod.POST.toString(), "claimshealthgi", d);
        return healthDocumentService.createClaimsHealthDocument(d);
    }

    @Override
    @Uri(value = {"/documents/claimshospind", "/documents/claimshospind/"}, method = HttpMethod.POST)
    public @ResponseBody ResponseEntity<DocumentIdResult> createClaimsHospIndDocument(@Valid @RequestBody CreateClaimsHospIndDocument d) {
        log(HttpMethod.POST.toString(), "claimshospind", d);
        return healthDocumentService.createClaimsHealthDocument(d);
    }

    @Override
    @Uri(value = {"/documents/claimshospcoll", "/documents/claimshospcoll/"}, method = HttpMethod.POST)
    public @ResponseBody ResponseEntity<DocumentIdResult> createClaimsHospCollDocument(@Valid @RequestBody CreateClaimsHospCollDocument d) {
        log(HttpMethod.POST.toString(), "claimshospcoll", d);
        return healthDocumentService.createClaimsHealthDocument(d);
    }

    @Override
    @Uri(value = {"/documents/claimshealthgi/{documentId}", "/documents/claimshealthgi/{documentId}/"}, method = HttpMethod.GET)
    public @ResponseBody ResponseEntity<ResultDocument<ClaimsHealthGIDocument>> getClaimsHealthGIDocument(@UriVariable("documentId") String documentId) {
        log(HttpMethod.GET.toString(), "claimshealthgi/{documentId}", documentId);
        // Same wrap and generic inference as the prod reads, but using the claims getter.
        return wrap(healthDocumentService.getClaimsHealthDocument(documentId));
    }

    @Override
    @Uri(value = {"/documents/claimshospind/{documentId}", "/documents/claimshospind/{documentId}/"}, method = HttpMethod.GET)
    public @ResponseBody ResponseEntity<ResultDocument<ClaimsHospIndDocument>> getClaimsHospIndDocument(@UriVariable("documentId") String documentId) {
        log(HttpMethod.GET.toString(), "claimshospind/{documentId}", documentId);
        return wrap(healthDocumentService.getClaimsHealthDocument(documentId));
    }

    @Override
    @Uri(value = {"/documents/claimshospcoll/{documentId}", "/documents/claimshospcoll/{documentId}/"}, method = HttpMethod.GET)
    public @ResponseBody ResponseEntity<ResultDocument<ClaimsHospCollDocument>> getClaimsHospCollDocument(@UriVariable("documentId") String documentId) {
        log(HttpMethod.GET.toString(), "claimshospcoll/{documentId}", documentId);
        return wrap(healthDocumentService.getClaimsHealthDocument(documentId));
    }

    /**
     * The GI and individual claims searches both bind ClaimsHealthSearchFilter; only the
     * collective search uses ClaimsHospCollSearchFilter. Each route still supplies its own claims
     * group.
     */
    @Uri(value = {"/documents/claimshealthgi", "/documents/claimshealthgi/"}, method = HttpMethod.GET)
    public @ResponseBody ResponseEntity<PaginatedResultDocuments<ClaimsHealthGIDocument, ResultDocument<ClaimsHealthGIDocument>>> searchClaimsHealthGIDocument(ClaimsHealthSearchFilter filter) {
        return searchHealthDocument(HttpMethod.GET, "claimshealthgi", filter, HealthDocumentGroup.CLAIMS_HEALTH_GUARRANTEED_INCOME);
    }

    @Uri(value = {"/documents/claimshospind", "/documents/claimshospind/"}, method = HttpMethod.GET)
    public @ResponseBody ResponseEntity<PaginatedResultDocuments<ClaimsHospIndDocument,ResultDocument<ClaimsHospIndDocument>>> searchClaimsHospIndDocument(ClaimsHealthSearchFilter filter) {
        return searchHealthDocument(HttpMethod.GET, "claimshospind", filter, HealthDocumentGroup.CLAIMS_HOSP_INDIVIDUAL);
    }

    @Uri(value = {"/documents/claimshospcoll", "/documents/claimshospcoll/"}, method = HttpMethod.GET)
    public @ResponseBody ResponseEntity<PaginatedResultDocuments<ClaimsHospCollDocument,ResultDocument<ClaimsHospCollDocument>>> searchClaimsHospCollDocument(ClaimsHospCollSearchFilter filter) {
        return searchHealthDocument(HttpMethod.GET, "claimshospcoll", filter, HealthDocumentGroup.CLAIMS_HOSP_COLLECTIVE);
    }

    @Override
    @Uri(value = {"/documents/claimshealthgi/{documentId}", "/documents/claimshealthgi/{documentId}/"}, method = HttpMethod.PUT)
    public @ResponseBody ResponseEntity<Void> updateClaimsHealthGIDocument(
            @UriVariable("documentId") String documentId, @Valid @RequestBody UpdateClaimsHealthGIDocument d) {
        // Same pattern as the prod updates: the id is formatted into the log path and an empty
        // response follows the service call.
        log(HttpMethod.PUT.toString(), String.format("claimshealthgi/%s", documentId), d);
        healthDocumentService.updateClaimsHealthDocument(documentId, d);
        return ResponseUtils.voidResponseEntity();
    }

    @Override
    @Uri(value = {"/documents/claimshospind/{documentId}", "/documents/claimshospind/{documentId}/"}, method = HttpMethod.PUT)
    public @ResponseBody ResponseEntity<Void> updateClaimsHospIndDocument(
            @UriVariable("documentId") String documentId, @Valid @RequestBody UpdateClaimsHospIndDocument d) {
        log(HttpMethod.PUT.toString(), String.format("claimshospind/%s", documentId), d);
        healthDocumentService.updateClaimsHealthDocument(documentId, d);
        return ResponseUtils.voidResponseEntity();
    }

    @Override
    @Uri(value = {"/documents/claimshospcoll/{documentId}", "/documents/claimshospcoll/{documentId}/"}, method = HttpMethod.PUT)
    public @ResponseBody ResponseEntity<Void> updateClaimsHospCollDocument(
            @UriVariable("documentId") String documentId, @Valid @RequestBody UpdateClaimsHospCollDocument d) {
        log(HttpMethod.PUT.toString(), String.format("claimshospcoll/%s", documentId), d);
        healthDocumentService.updateClaimsHealthDocument(documentId, d);
        return ResponseUtils.voidResponseEntity();
    }

    /**
     * Claims deletion has its own /documents/claims/{documentId} route, so it reaches
     * deleteClaimsHealthDocument rather than the generic delete above.
     */
    @Override
    @Uri(value = {"/documents/claims/{documentId}", "/documents/claims/{documentId}/"}, method = HttpMethod.DELETE)
    public ResponseEntity<Void> deleteClaimsHealthDocument(
            @UriVariable("documentId") String documentId) {
        log(HttpMethod.DELETE.toString(), "claims/{documentId}", documentId);
        healthDocumentService.deleteClaimsHealthDocument(documentId);
        return ResponseUtils.voidResponseEntity();
    }



    // Helper methods.
    private <T extends HealthDocument, F extends HealthSearchFilter> ResponseEntity<PaginatedResultDocuments<T,ResultDocument<T>>>
    searchHealthDocument(HttpMethod method, String path, F filter, HealthDocumentGroup group) {
        // The group is set before logging, so the debug line shows the filter exactly as it will
        // be queried. It is also set before the service call, so results are limited to the
        // route's group. T is inferred from each caller's declared return type, which lets this
        // one helper serve all six search routes.
        filter.setDocumentGroup(group);
        log(method.toString(), path, filter);
        return wrap(healthDocumentService.getHealthDocuments(filter));
    }

    /**
     * The two wrap overloads erase to different parameter types (ResultDocument and
     * PaginatedResultDocuments), so they can coexist. The compiler picks one by the argument's
     * static type, and both simply hand the result to ResponseUtils.wrapInResponseEntity.
     */
    private <T extends HealthDocument, R extends ResultDocument<T>>
    ResponseEntity<R> wrap(R d) {
        return ResponseUtils.wrapInResponseEntity(d);
    }

    /**
     * Chosen for search results. R keeps the exact paginated type, so the endpoints' declared
     * generic return types line up without casts.
     */
    private <T extends HealthDocument, R extends PaginatedResultDocuments<T,ResultDocument<T>>>
    ResponseEntity<R> wrap(R d) {
        return ResponseUtils.wrapInResponseEntity(d);
    }

    /**
     * Builds the line from the method, the path and the object's toString, e.g. POST,
     * claimshospind and a body give "POST /health/documents/claimshospind called for <body>". The
     * isDebugEnabled guard skips the toString call when debug is off. When debug is on, toString
     * is called directly, so o must not be null.
     */
    private void log(String method, String urlPath, Object o) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("{} /health/documents/{} called for {}", method, urlPath, o.toString());
        }
    }

}
