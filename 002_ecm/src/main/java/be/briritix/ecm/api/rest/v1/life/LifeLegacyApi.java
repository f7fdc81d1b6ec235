/*
 * Declares the Spring MVC contract for a life-document REST resource, which a controller
 * implements to receive the routing below. Single documents are read, replaced and deleted by id.
 * Six kinds of new document are created by POST, each on its own path, and each create call
 * answers with a DocumentIdResult.
 */
package be.briritix.ecm.api.rest.v1.life;

import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.life.CreateLifeLegacyDamageCareDocument;
import be.briritix.ecm.api.model.life.CreateLifeLegacyList201Document;
import be.briritix.ecm.api.model.life.CreateLifeLegacyMedicalCareDocument;
import be.briritix.ecm.api.model.life.CreateLifeLegacyPolicyDocument;
import be.briritix.ecm.api.model.life.CreateLifeLegacyProdInfoDocument;
import be.briritix.ecm.api.model.life.CreateLifeOutboundDocument;
import be.briritix.ecm.api.model.life.LifeLegacyDocument;
import be.briritix.ecm.api.model.life.UpdateDocumentLifeLegacyDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;

import javax.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * These settings apply to every method below. Each method's path is appended to this prefix, only
 * JSON request bodies are accepted, and responses are JSON or XML depending on the client's Accept
 * header.
 */
@RequestMapping(value = "/briritix/v1/life",
		consumes = "application/json",
		produces = { "application/json", "application/xml" })
public interface LifeLegacyApi {

    // Any single segment matches {documentId}. A GET to documents/policy therefore reaches this
    // method with documentId "policy", because the literal create paths accept POST only.
    @RequestMapping(value = "documents/{documentId}",
    		method = RequestMethod.GET)
    ResponseEntity<ResultDocument<LifeLegacyDocument>> getLifeDocument(@PathVariable("documentId") String documentId);
    
    // Because of @Valid, the body's constraint annotations are checked before the implementation
    // runs. A violation makes Spring reject the request instead of calling the method.
    @RequestMapping(value = "documents/{documentId}",
    		method = RequestMethod.PUT)
    ResponseEntity<Void> updateLifeDocument(@PathVariable("documentId") String documentId, @Valid @RequestBody UpdateDocumentLifeLegacyDocument body);

    @RequestMapping(value = "documents/{documentId}",
    		method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteLifeDocument(@PathVariable("documentId") String documentId);
    
    // The fixed segment chooses the document kind. Being POST-only, this path never competes with
    // the GET, PUT and DELETE routes on {documentId}.
    @RequestMapping(value = "documents/medicalcare",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createLifeMedicalCareDocument(CreateLifeLegacyMedicalCareDocument medicalCareDocument);

    @RequestMapping(value = "documents/policy",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createLifePolicyDocument(CreateLifeLegacyPolicyDocument policyDocument);
    
    @RequestMapping(value = "documents/damagecare",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createLifeDamageCareDocument(CreateLifeLegacyDamageCareDocument damageCareDocument);
    
    @RequestMapping(value = "documents/list201",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createLifeList201Document(CreateLifeLegacyList201Document list201Document);

    @RequestMapping(value = "documents/prodinfo",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createLifeProdInfoDocument(CreateLifeLegacyProdInfoDocument prodInfoDocument);

    // Unlike its siblings, this endpoint takes an outbound model rather than a legacy one.
    @RequestMapping(value = "documents/outbound",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createLifeOutboundDocument(CreateLifeOutboundDocument outboundDocument);

}
