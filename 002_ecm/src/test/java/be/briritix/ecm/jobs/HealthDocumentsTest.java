/*
 * Runs the health document routes through create, read, search, update and delete. A local
 * create() overload fills the required metadata, merges extra fields, uploads fresh content and
 * posts to the type route. Six documents, one per type, share a random policy number. Searches
 * filter by contractNumber or policyNumber and expect exactly the one document of each group,
 * while deletes go through three route shapes.
 */
package be.briritix.ecm.jobs;

import be.briritix.ecm.HostTestSupport;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 9: health documents. */
class HealthDocumentsTest extends HostTestSupport {

    private static final String HEALTH = "/briritix/v1/health/documents/";

    /**
     * The defaults go into a HashMap so putAll can add fields or override a default; Map.of alone
     * would be immutable.
     */
    private static String create(String type, String policy, String category, String date, Map<String, Object> more)
            throws Exception {
        Map<String, Object> metadata = new HashMap<>(Map.of("policyNumber", policy, "category", category,
                "channel", "EMAIL", "documentDate", date, "brand", "BRIRITIX", "confidentiality", "PUBLIC"));
        metadata.putAll(more);
        // Every call uploads its own content, so no two documents share a contentId.
        return create(HEALTH + type, Map.of("contentId", upload("h.pdf", "health"), "metadata", metadata));
    }

    @Test
    void createReadSearchUpdateDelete() throws Exception {
        String p = "HP-" + UUID.randomUUID();
        String gi = create("prodhealthgi", p, "100", "2024-01-01", Map.of());
        String ind = create("prodhospind", p, "110", "2024-02-01", Map.of());
        String coll = create("prodhospcoll", p, "120", "2024-03-01", Map.of("policyNumberSuffix", "0007"));
        String cgi = create("claimshealthgi", p, "200", "2024-04-01", Map.of("claimNumber", "C1"));
        String cind = create("claimshospind", p, "210", "2024-05-01", Map.of("claimNumber", "C2"));
        String ccoll = create("claimshospcoll", p, "220", "2024-06-01", Map.of("claimNumber", "C3", "policyNumberSuffix", "0008"));

        JsonNode read = get(HEALTH + "claimshospcoll/" + ccoll).json().get("metadata");
        assertEquals(p, read.get("policyNumber").asText());
        assertEquals("C3", read.get("claimNumber").asText());
        assertEquals("0008", read.get("policyNumberSuffix").asText());
        // A claims hospital collective document reads back with the group CLAIMS_HOSP_COLLECTIVE.
        assertEquals("CLAIMS_HOSP_COLLECTIVE", read.get("documentGroup").asText());
        // An originSystem given with only a key is kept as given. The HK- prefix keeps this
        // document out of the group searches below.
        String keyOnly = create("prodhealthgi", "HK-" + p, "100", "2024-01-01", Map.of("originSystem", Map.of("key", "K1")));
        assertEquals("K1", get(HEALTH + "prodhealthgi/" + keyOnly).json().get("metadata").get("originSystem").get("key").asText());

        // each search finds exactly the documents of its group
        String q = "?contractNumber=" + p;
        // contractNumber finds documents created with policyNumber, so both filter names reach the
        // same value.
        assertEquals(List.of(gi), ids(HEALTH + "prodhealthgi" + q));
        assertEquals(List.of(ind), ids(HEALTH + "prodhospind" + q));
        // policyNumberSuffix narrows the collective group; the production collective document
        // carries 0007.
        assertEquals(List.of(coll), ids(HEALTH + "prodhospcoll?policyNumberSuffix=0007&policyNumber=" + p));
        assertEquals(List.of(cgi), ids(HEALTH + "claimshealthgi" + q));
        assertEquals(List.of(cind), ids(HEALTH + "claimshospind?claimNumber=C2&contractNumber=" + p));
        assertEquals(List.of(ccoll), ids(HEALTH + "claimshospcoll?policyNumberSuffix=0008&contractNumber=" + p));

        assertEquals(200, send("PUT", HEALTH + "prodhospind/" + ind, Map.of("metadata", Map.of("category", "111", "title", "T"))).status());
        read = get(HEALTH + "prodhospind/" + ind).json().get("metadata");
        assertEquals("111", read.get("category").asText());
        assertEquals("T", read.get("title").asText());
        // A repeated category matches either value, and limit=1 still returns the single hit.
        assertEquals(List.of(ind), ids(HEALTH + "prodhospind?category=111&category=112&limit=1&policyNumber=" + p));

        // gi belongs to a production group, so the claims delete route answers 404. The plain
        // route, and the claims route for a claims document, both succeed.
        assertEquals(404, call("DELETE", HEALTH + "claims/" + gi, null, null).status());
        assertEquals(200, call("DELETE", HEALTH + gi, null, null).status());
        assertEquals(200, call("DELETE", HEALTH + "claims/" + ccoll, null, null).status());
        assertEquals(404, get(HEALTH + "prodhealthgi/" + gi).status());
        assertEquals(404, get(HEALTH + "claimshospcoll/" + ccoll).status());

        // category is left out, so the create is refused with a message that names it.
        Map<String, Object> noCategory = Map.of("policyNumber", p, "documentDate", "2024-01-01", "brand", "BRIRITIX", "confidentiality", "PUBLIC");
        Response missing = send("POST", HEALTH + "prodhealthgi", Map.of("contentId", upload("h.pdf", "health"), "metadata", noCategory));
        assertEquals(400, missing.status(), missing.body());
        assertTrue(missing.json().get("message").asText().contains("category"), missing.body());
    }
}
