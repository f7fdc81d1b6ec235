/*
 * Declares the Spring MVC contract for legacy non-life documents under /briritix/v1/nllegacy. POST
 * creates a document and returns its id, and PUT updates one by id. A GET on
 * documents/{documentId}/content hands the download to the implementation together with the raw
 * servlet response.
 */
package be.briritix.ecm.api.rest.v1.nonlife;

import be.briritix.ecm.api.model.nonlife.CreateNonLifeLegacyDocument;
import be.briritix.ecm.api.model.nonlife.UpdateNonLifeLegacyDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping(value = "/briritix/v1/nllegacy",
		consumes = "application/json",
		produces = { "application/json", "application/xml" })
public interface NonLifeLegacyApi {

    @RequestMapping(value = "documents",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createNonLifeLegacyDocument(@Valid @RequestBody CreateNonLifeLegacyDocument input);
    
    // The template variable is named documentId but binds to the objectId parameter, so the
    // explicit name in @PathVariable must match the template.
    @RequestMapping(
    		value = "documents/{documentId}",
    		method = RequestMethod.PUT)
    ResponseEntity<Void> updateNonLifeLegacyDocument(@PathVariable("documentId") String objectId, @Valid @RequestBody UpdateNonLifeLegacyDocument document);
    
    // The return type has no body, so any content must be written to the passed
    // HttpServletResponse. disposition is optional and defaults to attachment, so .../content and
    // .../content?disposition=attachment arrive identically.
    @RequestMapping(
    		value = "documents/{documentId}/content",
    		method = RequestMethod.GET)
    ResponseEntity<Void> downloadDocumentsForNonLifeLegacyDocument(@PathVariable("documentId") String objectId, 
    		@RequestParam(value = "disposition", required = false, defaultValue="attachment") String disposition,
    		HttpServletResponse response);
    
}
