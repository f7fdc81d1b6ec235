/*
 * A Spring MVC contract for life documents under /briritix/v1/common-life. Nine POST endpoints
 * each create one document type from a validated body and return its id in a DocumentIdResult.
 * documents/{documentId} is read, updated or deleted according to the HTTP method.
 */
package be.briritix.ecm.api.rest.v1.common;

import be.briritix.ecm.api.model.common.CommonDocument;
import be.briritix.ecm.api.model.common.UpdateCommonDocument;
import be.briritix.ecm.api.model.common.type.CreateBewijsPremieBetaling;
import be.briritix.ecm.api.model.common.type.CreateFicAssSrd;
import be.briritix.ecm.api.model.common.type.CreateLifeAction80PCT;
import be.briritix.ecm.api.model.common.type.CreateLifeActionNGP;
import be.briritix.ecm.api.model.common.type.CreateLifeActionVAPZ;
import be.briritix.ecm.api.model.common.type.CreateLifeActionVRST;
import be.briritix.ecm.api.model.common.type.CreateLifeRappelCommissie;
import be.briritix.ecm.api.model.common.type.CreateRapportageLife;
import be.briritix.ecm.api.model.common.type.CreateWinstC;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;

import javax.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The prefix differs from the common and non-life APIs, so the shared read, update and delete
 * method names map to distinct URLs in each interface.
 */
@RequestMapping(value = "/briritix/v1/common-life",
		consumes = "application/json",
		produces = { "application/json", "application/xml" })
public interface CommonLifeApi {

    // @Valid triggers bean validation of CreateWinstC before the call; a body that violates its
    // constraints is refused without reaching the implementation.
    @RequestMapping(value = "documents/winstc",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createWinstC(@Valid @RequestBody CreateWinstC body);

    @RequestMapping(value = "documents/bewijspremiebetaling",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createBewijsPremieBetaling(@Valid @RequestBody CreateBewijsPremieBetaling body);

    @RequestMapping(value = "documents/ficasssrd",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createFicAssSrd(@Valid @RequestBody CreateFicAssSrd body);

    // The four lifeaction-* paths share a prefix but are distinct literal segments; for example,
    // POST documents/lifeaction-80pct maps to createLifeAction80PCT with a CreateLifeAction80PCT
    // body.
    @RequestMapping(value = "documents/lifeaction-vrst",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createLifeActionVRST(@Valid @RequestBody CreateLifeActionVRST body);

    @RequestMapping(value = "documents/lifeaction-80pct",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createLifeAction80PCT(@Valid @RequestBody CreateLifeAction80PCT body);

    @RequestMapping(value = "documents/lifeaction-ngp",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createLifeActionNGP(@Valid @RequestBody CreateLifeActionNGP body);

    @RequestMapping(value = "documents/lifeaction-vapz",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createLifeActionVAPZ(@Valid @RequestBody CreateLifeActionVAPZ body);

    @RequestMapping(value = "documents/rapportage-life",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createRapportageLife(@Valid @RequestBody CreateRapportageLife body);

    @RequestMapping(value = "documents/liferappelcommissie",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createLifeRappelCommissie(@Valid @RequestBody CreateLifeRappelCommissie body);

    // The create paths answer POST only, so GET documents/winstc is routed here with documentId
    // "winstc".
    @RequestMapping(value = "documents/{documentId}",
    		method = RequestMethod.GET)
    ResponseEntity<ResultDocument<CommonDocument>> getCommonDocument(@PathVariable("documentId") String documentId);

    // Takes the id from the path and the changes from a validated UpdateCommonDocument body, and
    // answers with no body.
    @RequestMapping(value = "documents/{documentId}",
    		method = RequestMethod.PUT)
    ResponseEntity<Void> updateCommonDocument(@PathVariable("documentId") String documentId, @Valid @RequestBody UpdateCommonDocument body);

    // Selected by DELETE on the same path as read and update; the Void entity means the reply has
    // no body.
    @RequestMapping(value = "documents/{documentId}",
    		method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteCommonDocument(@PathVariable("documentId") String documentId);

}
