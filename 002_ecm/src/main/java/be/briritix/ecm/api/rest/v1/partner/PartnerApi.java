/*
 * Declares the Spring MVC REST contract for partner documents under /briritix/v1/partner: create
 * an AML document, update a partner document by id, and delete one by id. An implementing
 * controller takes these mappings from the interface.
 */
package be.briritix.ecm.api.rest.v1.partner;

import static org.springframework.http.MediaType.APPLICATION_JSON_VALUE;
import static org.springframework.http.MediaType.APPLICATION_XML_VALUE;

import be.briritix.ecm.api.model.partner.CreateAml;
import be.briritix.ecm.api.model.partner.UpdatePartnerDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;

import javax.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Every endpoint takes only JSON request bodies and answers in JSON or XML, as chosen by the
 * client's Accept header.
 */
@RequestMapping(value = "/briritix/v1/partner", consumes = APPLICATION_JSON_VALUE, produces = {APPLICATION_JSON_VALUE, APPLICATION_XML_VALUE})
public interface PartnerApi {

    // The body is checked with @Valid before the method runs, and the reply carries the new
    // document's id.
    @RequestMapping(value = "documents/aml", method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createAmlDocument(@Valid @RequestBody final CreateAml body);

    // The path segment becomes documentId, the validated body holds the changes, and the reply has
    // no body.
    @RequestMapping(value = "documents/{documentId}", method = RequestMethod.PUT)
    ResponseEntity<Void> updatePartnerDocument(@PathVariable("documentId") final String documentId, @Valid @RequestBody final UpdatePartnerDocument body);

    // The reply has no body.
    @RequestMapping(value = "documents/{documentId}", method = RequestMethod.DELETE)
    ResponseEntity<Void> deletePartnerDocument(@PathVariable("documentId") final String documentId);
}
