/*
 * A Spring MVC contract for a document's version history under /briritix/v1/documents. It lists
 * all versions, fetches one version by label, and delivers that version's content.
 */
package be.briritix.ecm.api.rest.v1;

import be.briritix.ecm.api.model.general.EcmDocument;
import be.briritix.ecm.api.model.general.Version;
import be.briritix.ecm.api.model.general.VersionHistory;

import javax.servlet.http.HttpServletResponse;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping(value = "/briritix/v1/documents",
		consumes = "application/json",
		produces = { "application/json", "application/xml" })
public interface VersionApi {

    @RequestMapping(value = "{documentId}/versions",
    		method = RequestMethod.GET)
    ResponseEntity<VersionHistory<EcmDocument>> getVersions(@PathVariable("documentId") String documentId);

    // Both the document id and {versionLabel} are taken from the URL path, each as a single
    // segment.
    @RequestMapping(value = "{documentId}/versions/{versionLabel}",
    		method = RequestMethod.GET)
    ResponseEntity<Version<EcmDocument>> getVersion(@PathVariable("documentId") String documentId, @PathVariable("versionLabel") String versionLabel);

    // Takes the raw HttpServletResponse so an implementation can write the bytes directly into it;
    // the Void entity carries no body of its own.
    @RequestMapping(value = "{documentId}/versions/{versionLabel}/content",
    		method = RequestMethod.GET)
    ResponseEntity<Void> getVersionContent(@PathVariable("documentId") String documentId, @PathVariable("versionLabel") String versionLabel,
    		HttpServletResponse response);

}
