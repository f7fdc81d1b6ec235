/*
 * Declares the Spring MVC contract for non-life documents under /briritix/v1/nonlife. Separate
 * POST routes create inbound and outbound documents, and each returns a DocumentIdResult. Reading,
 * updating and deleting share one documents/{documentId} path and differ only by HTTP method. A
 * read returns the document as a NonLifeBaseDocument inside ResultDocument, whichever create route
 * made it.
 */
package be.briritix.ecm.api.rest.v1.nonlife;

import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.nonlife.CreateNonLifeInboundDocument;
import be.briritix.ecm.api.model.nonlife.CreateNonLifeOutboundDocument;
import be.briritix.ecm.api.model.nonlife.NonLifeBaseDocument;
import be.briritix.ecm.api.model.nonlife.UpdateNonLifeDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;

import javax.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping(value = "/briritix/v1/nonlife",
		consumes = "application/json",
		produces = { "application/json", "application/xml" })
public interface NonLifeApi {

    @RequestMapping(value = "documents/inbound",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createNonLifeInboundDocument(@Valid @RequestBody CreateNonLifeInboundDocument input);
    
    @RequestMapping(value = "documents/outbound",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createNonLifeOutboundDocument(@Valid @RequestBody CreateNonLifeOutboundDocument input);
    
    // Only POST is mapped on documents/inbound and documents/outbound, so a GET to
    // /briritix/v1/nonlife/documents/inbound lands here with documentId set to inbound. Unlike the
    // health routes, no trailing-slash form is listed.
    @RequestMapping(value = "documents/{documentId}",
    		method = RequestMethod.GET)
    ResponseEntity<ResultDocument<NonLifeBaseDocument>> getNonLifeDocument(@PathVariable("documentId") String documentId);
    
    @RequestMapping(value = "documents/{documentId}",
    		method = RequestMethod.PUT)
    ResponseEntity<Void> updateNonLifeDocument(@PathVariable("documentId") String documentId, @Valid @RequestBody UpdateNonLifeDocument body);
    
    @RequestMapping(value = "documents/{documentId}",
    		method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteNonLifeDocument(@PathVariable("documentId") String documentId);
    
}
