/*
 * Declares the Spring MVC contract for health documents under /briritix/v1/health, split into
 * product kinds (prodhealthgi, prodhospind, prodhospcoll) and claims kinds (claimshealthgi,
 * claimshospind, claimshospcoll). Each of the six kinds has its own POST, GET and PUT route.
 * Deletion is shared: one DELETE route covers product documents and one covers claims, and both
 * are keyed only by id. Creates return a DocumentIdResult, reads wrap the typed document in
 * ResultDocument, and updates and deletes return a ResponseEntity with no body.
 */
package be.briritix.ecm.api.rest.v1.health;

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

import javax.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The class-level consumes and produces apply to every route below, GET and DELETE included, so
 * requests must send JSON and may ask for JSON or XML back through Accept. Method paths are joined
 * to this prefix, so documents/prodhealthgi becomes /briritix/v1/health/documents/prodhealthgi.
 */
@RequestMapping(value = "/briritix/v1/health",
		consumes = "application/json",
		produces = { "application/json", "application/xml" })
public interface HealthApi {

    // Each route lists itself twice, with and without a trailing slash, so both forms reach the
    // same handler. @Valid runs bean validation on the JSON body, and a failing body is rejected
    // before the implementation is called.
    @RequestMapping(value = {"documents/prodhealthgi", "documents/prodhealthgi/"},
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createProdHealthGIDocument(@Valid @RequestBody CreateProdHealthGIDocument body);
    
    @RequestMapping(value = {"documents/prodhospind", "documents/prodhospind/"},
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createProdHospIndDocument(@Valid @RequestBody CreateProdHospIndDocument body);
    
    @RequestMapping(value = {"documents/prodhospcoll", "documents/prodhospcoll/"},
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createProdHospCollDocument(@Valid @RequestBody CreateProdHospCollDocument body);
    
    // The documentId segment is handed over as a raw String with no format check here, so GET
    // .../documents/prodhealthgi/abc/ passes abc.
    @RequestMapping(value = {"documents/prodhealthgi/{documentId}", "documents/prodhealthgi/{documentId}/"},
    		method = RequestMethod.GET)
    ResponseEntity<ResultDocument<ProdHealthGIDocument>> getProdHealthGIDocument(@PathVariable("documentId") String documentId);
    
    @RequestMapping(value = {"documents/prodhospind/{documentId}", "documents/prodhospind/{documentId}/"},
    		method = RequestMethod.GET)
    ResponseEntity<ResultDocument<ProdHospIndDocument>> getProdHospIndDocument(@PathVariable("documentId") String documentId);
    
    @RequestMapping(value = {"documents/prodhospcoll/{documentId}", "documents/prodhospcoll/{documentId}/"},
    		method = RequestMethod.GET)
    ResponseEntity<ResultDocument<ProdHospCollDocument>> getProdHospCollDocument(@PathVariable("documentId") String documentId);
    
    // PUT shares its path with the GET above and is told apart only by the HTTP method; the
    // validated body carries the changes.
    @RequestMapping(value = {"documents/prodhealthgi/{documentId}", "documents/prodhealthgi/{documentId}/"},
    		method = RequestMethod.PUT)
    ResponseEntity<Void> updateProdHealthGIDocument(@PathVariable("documentId") String documentId, @Valid @RequestBody UpdateProdHealthGIDocument body);
    
    @RequestMapping(value = {"documents/prodhospind/{documentId}", "documents/prodhospind/{documentId}/"},
    		method = RequestMethod.PUT)
    ResponseEntity<Void> updateProdHospIndDocument(@PathVariable("documentId") String documentId, @Valid @RequestBody UpdateProdHospIndDocument body);

    @RequestMapping(value = {"documents/prodhospcoll/{documentId}", "documents/prodhospcoll/{documentId}/"},
    		method = RequestMethod.PUT)
    ResponseEntity<Void> updateProdHospCollDocument(@PathVariable("documentId") String documentId, @Valid @RequestBody UpdateProdHospCollDocument body);

    // The path names no kind, so this one route serves all three product kinds and the
    // implementation gets only the id, resolving to /briritix/v1/health/documents/{documentId}.
    @RequestMapping(value = { "/documents/{documentId}", "/documents/{documentId}/"},
    		method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteHealthDocument(@PathVariable("documentId") String documentId);
    
    //CLAIMS (SINISTRES HEALTH)
    @RequestMapping(value = {"documents/claimshealthgi", "documents/claimshealthgi/"},
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createClaimsHealthGIDocument(@Valid @RequestBody CreateClaimsHealthGIDocument body);
    
    // Claims routes mirror the product ones kind by kind: POST creates from a validated body,
    // while GET and PUT share the id path.
    @RequestMapping(value = {"documents/claimshospind", "documents/claimshospind/"},
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createClaimsHospIndDocument(@Valid @RequestBody CreateClaimsHospIndDocument body);
    
    @RequestMapping(value = {"documents/claimshospcoll", "documents/claimshospcoll/"},
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createClaimsHospCollDocument(@Valid @RequestBody CreateClaimsHospCollDocument body);
    
    // As with product reads, the id passes through unchecked and the claims document comes back
    // inside ResultDocument.
    @RequestMapping(value = {"documents/claimshealthgi/{documentId}", "documents/claimshealthgi/{documentId}/"},
    		method = RequestMethod.GET)
    ResponseEntity<ResultDocument<ClaimsHealthGIDocument>> getClaimsHealthGIDocument(@PathVariable("documentId") String documentId);
    
    @RequestMapping(value = {"documents/claimshospind/{documentId}", "documents/claimshospind/{documentId}/"},
    		method = RequestMethod.GET)
    ResponseEntity<ResultDocument<ClaimsHospIndDocument>> getClaimsHospIndDocument(@PathVariable("documentId") String documentId);
    
    @RequestMapping(value = {"documents/claimshospcoll/{documentId}", "documents/claimshospcoll/{documentId}/"},
    		method = RequestMethod.GET)
    ResponseEntity<ResultDocument<ClaimsHospCollDocument>> getClaimsHospCollDocument(@PathVariable("documentId") String documentId);
    
    @RequestMapping(value = {"documents/claimshealthgi/{documentId}", "documents/claimshealthgi/{documentId}/"},
    		method = RequestMethod.PUT)
    ResponseEntity<Void> updateClaimsHealthGIDocument(@PathVariable("documentId") String documentId, @Valid @RequestBody UpdateClaimsHealthGIDocument body);
    
    @RequestMapping(value = {"documents/claimshospind/{documentId}", "documents/claimshospind/{documentId}/"},
    		method = RequestMethod.PUT)
    ResponseEntity<Void> updateClaimsHospIndDocument(@PathVariable("documentId") String documentId, @Valid @RequestBody UpdateClaimsHospIndDocument body);

    @RequestMapping(value = {"documents/claimshospcoll/{documentId}", "documents/claimshospcoll/{documentId}/"},
    		method = RequestMethod.PUT)
    ResponseEntity<Void> updateClaimsHospCollDocument(@PathVariable("documentId") String documentId, @Valid @RequestBody UpdateClaimsHospCollDocument body);
    
    // Claims deletion has its own three-segment path, so /documents/claims/abc cannot match the
    // two-segment /documents/{documentId} product route and always lands here.
    @RequestMapping(value = { "/documents/claims/{documentId}", "/documents/claims/{documentId}/"},
    		method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteClaimsHealthDocument(@PathVariable("documentId") String documentId);
}
