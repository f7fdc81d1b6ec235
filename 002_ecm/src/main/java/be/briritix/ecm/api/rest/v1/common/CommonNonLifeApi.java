/*
 * A Spring MVC contract for non-life documents under /briritix/v1/common-nonlife. One POST creates
 * a detafrek document from a validated body and returns its id, and documents/{documentId} is
 * read, updated or deleted according to the HTTP method.
 */
package be.briritix.ecm.api.rest.v1.common;

import be.briritix.ecm.api.model.common.CommonDocument;
import be.briritix.ecm.api.model.common.UpdateCommonDocument;
import be.briritix.ecm.api.model.common.type.CreateDetAfrek;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;

import javax.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping(value = "/briritix/v1/common-nonlife",
		consumes = "application/json",
		produces = { "application/json", "application/xml" })
public interface CommonNonLifeApi {

    // @Valid has Spring validate CreateDetAfrek before the call, so an invalid body never reaches
    // the implementation.
    @RequestMapping(value = "documents/detafrek",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createDetAfrek(@Valid @RequestBody CreateDetAfrek body);

    // A GET to documents/detafrek matches here with documentId "detafrek", since the literal path
    // is mapped for POST only.
    @RequestMapping(value = "documents/{documentId}",
    		method = RequestMethod.GET)
    ResponseEntity<ResultDocument<CommonDocument>> getCommonDocument(@PathVariable("documentId") String documentId);

    @RequestMapping(value = "documents/{documentId}",
    		method = RequestMethod.PUT)
    ResponseEntity<Void> updateCommonDocument(@PathVariable("documentId") String documentId, @Valid @RequestBody UpdateCommonDocument body);

    @RequestMapping(value = "documents/{documentId}",
    		method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteCommonDocument(@PathVariable("documentId") String documentId);

}
