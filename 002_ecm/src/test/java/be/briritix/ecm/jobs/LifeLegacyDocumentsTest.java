/*
 * Runs the life legacy routes: six documents for one unique contract, one per type route, then
 * group searches, the plain search with paging and category filters, an update and a delete. The
 * life and life-legacy prefixes both reach the same documents, as the damagecare and delete calls
 * show. Categories tie documents to groups, so a category from another group is refused.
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

/** Job 8: life legacy documents. */
class LifeLegacyDocumentsTest extends HostTestSupport {

    private static final String LIFE = "/briritix/v1/life/documents";

    /**
     * Map.of makes this map immutable, so the outbound case copies it into a HashMap before adding
     * its block.
     */
    private static Map<String, Object> metadata(String contract, String category, String date) {
        return Map.of("contractNumber", contract, "category", category, "documentDate", date,
                "brand", "BRIRITIX", "confidentiality", "PUBLIC", "originSystem", Map.of("name", "LIFE"));
    }

    @Test
    void createReadSearchUpdateDelete() throws Exception {
        String contract = "LP-" + UUID.randomUUID();
        String contentId = upload("life.pdf", "life policy");
        // All six share one contentId and differ in route, category and document date, each a
        // month later than the one before, which fixes the newest-first order below.
        String policy = create(LIFE + "/policy", Map.of("contentId", contentId, "metadata", metadata(contract, "001", "2024-01-01")));
        String medical = create(LIFE + "/medicalcare", Map.of("contentId", contentId, "metadata", metadata(contract, "021", "2024-02-01")));
        String damage = create("/briritix/v1/life-legacy/documents/damagecare", Map.of("contentId", contentId, "metadata", metadata(contract, "020", "2024-03-01")));
        String list201 = create(LIFE + "/list201", Map.of("contentId", contentId, "metadata", metadata(contract, "009", "2024-04-01")));
        String prodInfo = create(LIFE + "/prodinfo", Map.of("contentId", contentId, "metadata", metadata(contract, "008", "2024-05-01")));
        Map<String, Object> outbound = new HashMap<>(metadata(contract, "002", "2024-06-01"));
        outbound.put("outbound", Map.of("channel", "PRINT", "collectionId", "COL-1"));
        String out = create(LIFE + "/outbound", Map.of("contentId", contentId, "metadata", outbound));

        JsonNode read = get(LIFE + "/" + policy).json().get("metadata");
        assertEquals(contract, read.get("contractNumber").asText());
        assertEquals("001", read.get("category").asText());
        assertEquals("POLISDOC", read.get("documentGroup").asText());
        assertEquals("LIFE", read.at("/originSystem/name").asText());
        assertEquals("COL-1", get(LIFE + "/" + out).json().at("/metadata/outbound/collectionId").asText());

        // each group search finds exactly its own documents; the plain search finds all, newest first
        String q = "?contractNumber=" + contract;
        // The outbound document, category 002, falls in the policy group too and comes ahead of
        // policy because it is newer.
        assertEquals(List.of(out, policy), ids(LIFE + "/policy" + q));
        assertEquals(List.of(medical), ids(LIFE + "/medicalcare" + q));
        assertEquals(List.of(damage), ids("/briritix/v1/life-legacy/documents/damagecare" + q));
        assertEquals(List.of(list201), ids(LIFE + "/list201" + q));
        assertEquals(List.of(prodInfo), ids(LIFE + "/prodinfo" + q));
        // The plain search spans all groups, newest first by document date.
        assertEquals(List.of(out, prodInfo, list201, damage, medical, policy), ids(LIFE + q));
        // Pages count from 1, two per page: page 1 is out and prodInfo, page 2 is list201 and
        // damage, and page 3 is medical and policy.
        assertEquals(List.of(medical, policy), ids(LIFE + q + "&limit=2&page=3"));
        // Repeated category values match either one; damage comes first because its date is later.
        assertEquals(List.of(damage, medical), ids(LIFE + q + "&category=021&category=020"));
        // total counts all six matches, not just the two returned.
        assertEquals(6, get(LIFE + q + "&limit=2").json().at("/pagination/total").asInt());

        assertEquals(200, send("PUT", LIFE + "/" + policy, Map.of("metadata", Map.of("title", "New", "businessDocumentType", "BDT"))).status());
        read = get(LIFE + "/" + policy).json().get("metadata");
        assertEquals("New", read.get("title").asText());
        // The updated businessDocumentType is searchable on the policy route.
        assertEquals(List.of(policy), ids(LIFE + "/policy?businessDocumentType=BDT&contractNumber=" + contract));

        // A document created on the life prefix is deleted through the life-legacy prefix.
        assertEquals(200, call("DELETE", "/briritix/v1/life-legacy/documents/" + policy, null, null).status());
        assertEquals(404, get(LIFE + "/" + policy).status());

        // Category 001 belongs to the policy group, so posting it to medicalcare is refused.
        Response wrongGroup = send("POST", LIFE + "/medicalcare", Map.of("contentId", contentId, "metadata", metadata(contract, "001", "2024-01-01")));
        assertEquals(400, wrongGroup.status(), wrongGroup.body());
        assertEquals(400, get(LIFE + "/policy").status(), "a search needs a filter");
        assertEquals(400, get(LIFE + "/list201?claimNumber=x").status(), "unknown parameter");
    }
}
