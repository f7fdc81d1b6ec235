/*
 * Exercises the non-life legacy document endpoint from start to finish. It creates a document from
 * uploaded content with contract, origin key, urgency, type and language metadata, and reads it
 * back through the generic documents path. It then replaces the content and part of the metadata
 * with a PUT, downloads the document inline, and checks the 400 for a bad disposition and the 404
 * for an unknown id.
 */
package be.briritix.ecm.jobs;

import be.briritix.ecm.HostTestSupport;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import static be.briritix.ecm.jobs.NonLifeDocumentsTest.body;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 7: non-life legacy documents. */
class NonLifeLegacyDocumentsTest extends HostTestSupport {

    /**
     * Create, update and download go through this path, while metadata is read back through the
     * generic /briritix/v1/documents/ path.
     */
    static final String NLLEGACY = "/briritix/v1/nllegacy/documents/";

    @Test
    void legacyDocumentIsCreatedUpdatedAndDownloaded() throws Exception {
        // The random suffix gives each run its own contract number, so the read-back cannot match
        // another document's value.
        String policy = "NLL-" + UUID.randomUUID();
        String id = create(NLLEGACY, body(upload("letter.pdf", "letter v1"), ",\"contractNumber\":\"" + policy
                + "\",\"originSystemKey\":\"K1\",\"urgent\":true,\"primaryDocumentType\":\"LETTER\",\"clientLanguage\":\"NL\"", ""));
        JsonNode read = get("/briritix/v1/documents/" + id).json().get("metadata");
        assertEquals(policy, read.get("contractNumber").asText());
        assertEquals("K1", read.get("originSystemKey").asText());
        assertTrue(read.get("urgent").asBoolean());
        assertEquals("LETTER", read.get("primaryDocumentType").asText());

        Response update = send("PUT", NLLEGACY + id, JSON.readTree("{\"contentId\":\"" + upload("letter2.pdf", "letter v2")
                + "\",\"metadata\":{\"clientLanguage\":\"FR\",\"domain\":\"FIRE\"}}"));
        assertEquals(200, update.status(), update.body());
        read = get("/briritix/v1/documents/" + id).json().get("metadata");
        assertEquals("FR", read.get("clientLanguage").asText());
        assertEquals("FIRE", read.get("domain").asText());
        // urgent was not in the PUT metadata, so its staying true shows the update merges into the
        // stored metadata rather than replacing it.
        assertTrue(read.get("urgent").asBoolean());

        // no original file name on the node: the document id names the download
        Response content = get(NLLEGACY + id + "/content?disposition=inline");
        assertEquals(200, content.status(), content.body());
        assertEquals("letter v2", content.body());
        // The id's '@' becomes '_' in the file name, so an id abc@nonlife downloads as
        // abc_nonlife.pdf.
        assertEquals("inline; filename=\"" + id.replace('@', '_') + ".pdf\"", content.header("Content-Disposition"));

        assertEquals(400, get(NLLEGACY + id + "/content?disposition=bogus").status());
        // An id with the nonlife suffix but no node behind it gives 404, even with an empty body.
        assertEquals(404, send("PUT", NLLEGACY + UUID.randomUUID() + "@nonlife", JSON.readTree("{}")).status());
    }

}
