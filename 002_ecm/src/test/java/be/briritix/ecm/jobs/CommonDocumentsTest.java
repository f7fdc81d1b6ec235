/*
 * Exercises the common, common-life and common-nonlife document routes end to end over HTTP. Each
 * test uploads content, creates documents with the inherited helpers, then checks reads, filtered
 * searches, updates and deletes by status codes and JSON fields. Document ids carry their tenant
 * after an "@", and the last test shows that a route accepts only ids of its own tenant. Filter
 * values are built from unique(), so the exact counts asserted come only from documents the test
 * created. The KantoorCijfers test also covers report-period grouping and an asynchronous bulk
 * status update that it polls until it is done.
 */
package be.briritix.ecm.jobs;

import be.briritix.ecm.HostTestSupport;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.Year;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs 10 to 13: common, KantoorCijfers, common life and common non-life documents. */
class CommonDocumentsTest extends HostTestSupport {

    private static final String V1 = "/briritix/v1/";

    /**
     * Takes the first eight characters of a random UUID, which are the hex digits before its first
     * hyphen. Tests prefix them to policy, producer and report-type values so that filtered
     * searches match only the documents made in this run.
     */
    private static String unique() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /** A create body: the required fields plus the given metadata (key, value, key, value...). */
    private static Map<String, Object> body(String contentId, Object... keyValues) {
        // The three required fields go into a mutable HashMap so the pairs can be added to it and
        // a test can later remove one, as the missing-documentDate case does. A pair with the same
        // key as a default replaces that default.
        Map<String, Object> metadata = new HashMap<>(Map.of("documentDate", "2024-03-01T10:00:00.000+01:00",
                "brand", "BRIRITIX", "confidentiality", "PUBLIC"));
        // keyValues must come in key, value pairs with String keys. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key, and a non-String key throws
        // ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) {
            metadata.put((String) keyValues[i], keyValues[i + 1]);
        }
        // Only the outer map is immutable; the metadata map inside stays the HashMap built above.
        return Map.of("contentId", contentId, "metadata", metadata);
    }

    /**
     * Fails the test, with the response body as the message, unless the search answers 200. It
     * then returns the "data" node, whose size the tests compare with the number of expected hits.
     */
    private static JsonNode search(String path) throws Exception {
        Response response = get(V1 + path);
        assertEquals(200, response.status(), response.body());
        return response.json().get("data");
    }

    @Test
    void commonDocumentIsCreatedReadSearchedUpdatedAndDeleted() throws Exception {
        // Both documents share this policy but differ in type, so the searches below show that a
        // type route returns only its own type.
        String policy = "P" + unique();
        String content = upload("dom.pdf", "domiciliation");
        String id = create(V1 + "common/documents/domovpolis", body(content, "policyNumber", policy,
                "nameInsuranceTaker", "Peeters", "firstNameInsuranceTaker", "Jan", "dateOfPayment", "2024-02-15"));
        create(V1 + "common/documents/finovmantel", body(content, "policyNumber", policy));
        // The returned id ends with the tenant suffix of the route it was created on, which the
        // tenant test relies on.
        assertTrue(id.endsWith("@common"), id);

        JsonNode read = get(V1 + "common/documents/" + id).json().get("metadata");
        // The route segment is lowercase, while the stored type reads back as domOvPolis.
        assertEquals("domOvPolis", read.get("type").asText());
        assertEquals("Peeters", read.get("nameInsuranceTaker").asText());
        assertEquals("2024-02-15", read.get("dateOfPayment").asText());

        // only this type, and the insurance taker by role; a plain date range takes the day in Brussels
        assertEquals(1, search("common/documents/domovpolis?policyNumber=" + policy).size());
        assertEquals(1, search("common/documents/domovpolis?policyNumber=" + policy + "&nameInsuranceTaker=Peeters").size());
        assertEquals(0, search("common/documents/domovpolis?policyNumber=" + policy + "&nameInsuranceTaker=Jan").size());
        assertEquals(1, search("common/documents/domovpolis?policyNumber=" + policy
                + "&dateOfPaymentFrom=2024-02-15&dateOfPaymentTo=2024-02-15").size());
        // This route refuses a subType filter with 400 rather than ignoring it.
        assertEquals(400, get(V1 + "common/documents/domovpolis?subType=x").status());

        // A PUT with both a new contentId and partial metadata replaces the content and sets the
        // title. The generic documents route then serves the new text.
        String newContent = upload("dom2.pdf", "second version");
        assertEquals(200, send("PUT", V1 + "common/documents/" + id,
                Map.of("contentId", newContent, "metadata", Map.of("title", "updated"))).status());
        assertEquals("updated", get(V1 + "common/documents/" + id).json().at("/metadata/title").asText());
        assertEquals("second version", get(V1 + "documents/" + id + "/content").body());

        // The cast is needed because body() types metadata as Object. Removing works because that
        // map is the mutable HashMap from body().
        Map<String, Object> noDate = body(content);
        ((Map<?, ?>) noDate.get("metadata")).remove("documentDate");
        assertEquals(400, send("POST", V1 + "common/documents/reglement", noDate).status());

        // The DELETE sends no body and no content type; afterwards the same id reads as 404.
        assertEquals(200, call("DELETE", V1 + "common/documents/" + id, null, null).status());
        assertEquals(404, get(V1 + "common/documents/" + id).status());
    }

    @Test
    void kantoorCijfersAreSearchedGroupedInReportPeriodsAndUpdatedInBulk() throws Exception {
        // A fresh report type per run keeps every search, period list and bulk update below
        // limited to the four documents created here.
        String type = "RT" + unique();
        String content = upload("kc.pdf", "office figures");
        // Using the current year keeps three documents recent; the fourth, decades older, is the
        // one the period list must leave out.
        int year = Year.now().getValue();
        String feb = year + "-02-01";
        String jan = year + "-01-01";
        // Each row holds producer number, period number, start date and end date. KC1 has periods
        // 2 and 1, KC2 has period 1, and KC1 also has a far older period 9; two rows share the
        // January start date.
        Object[][] docs = {{"KC1", 2, feb, year + "-02-28"}, {"KC1", 1, jan, year + "-01-31"},
                {"KC2", 1, jan, year + "-01-31"}, {"KC1", 9, "1990-01-01", "1990-01-31"}};
        for (Object[] doc : docs) {
            create(V1 + "common/documents/kantoorcijfers", body(content, "producerNumber", doc[0], "reportType", type,
                    "reportStatus", "NEW", "reportPeriod", Map.of("period", doc[1], "startDate", doc[2], "endDate", doc[3])));
        }
        // Only the two January documents lie between January's first and last day, so the February
        // and old documents are excluded.
        assertEquals(2, search("common/documents/kantoorcijfers?reportType=" + type + "&startDate=" + jan
                + "&endDate=" + year + "-01-31").size());

        // one period per start date, oldest first, none older than the supported age
        Response periods = get(V1 + "common/kantoorcijfers/reportperiods?reportDefinitionCode=" + type);
        assertEquals(200, periods.status(), periods.body());
        // The two January documents share a start date and give one entry, February gives the
        // second, and the old one is dropped: two entries in all.
        assertEquals(2, periods.json().size(), periods.body());
        assertEquals(jan, periods.json().at("/0/reportPeriod/startDate").asText());
        assertEquals(1, periods.json().at("/0/reportPeriod/period").asInt());
        assertEquals(year + "-02-28", periods.json().at("/1/reportPeriod/endDate").asText());

        // With only a start date, the filter takes every KC1 or KC2 document starting from January
        // on. That is the January pair plus February, three in all, leaving out the old one.
        String filter = V1 + "common/documents/kantoorcijfers?reportType=" + type + "&producerNumber=KC1,KC2&startDate=" + jan;
        Response bulk = send("PUT", filter, Map.of("metadata", Map.of("reportStatus", "DONE")));
        // A 202 means the update is accepted but may finish after the answer, hence the polling
        // below.
        assertEquals(202, bulk.status(), bulk.body());
        assertEquals(3, bulk.json().get("updateCount").asInt());
        // Polls at most 50 times with 100 ms pauses, about five seconds, and stops early once all
        // three are DONE. The assertion after the loop fails if they never are.
        for (int i = 0; i < 50 && search("common/documents/kantoorcijfers?reportType=" + type + "&reportStatus=DONE").size() < 3; i++) {
            Thread.sleep(100);
        }
        assertEquals(3, search("common/documents/kantoorcijfers?reportType=" + type + "&reportStatus=DONE").size());
        // The old document, which lies outside the filter, keeps its NEW status.
        assertEquals(1, search("common/documents/kantoorcijfers?reportType=" + type + "&reportStatus=NEW").size());

        // With all three already DONE nothing changes, so the same request answers 200 with a
        // count of 0 instead of 202.
        Response again = send("PUT", filter, Map.of("metadata", Map.of("reportStatus", "DONE")));
        assertEquals(200, again.status());
        assertEquals(0, again.json().get("updateCount").asInt());
        // A report type with no documents answers 404.
        assertEquals(404, send("PUT", V1 + "common/documents/kantoorcijfers?reportType=none" + type,
                Map.of("metadata", Map.of("reportStatus", "DONE"))).status());
        // An update with empty metadata answers 406.
        assertEquals(406, send("PUT", filter, Map.of("metadata", Map.of())).status());
    }

    @Test
    void commonLifeDocumentsAreCreatedReadSearchedUpdatedAndDeleted() throws Exception {
        // The winstc document carries policy, insurance-taker name and subType. The
        // lifeaction-vrst one carries a producer, a numeric applicable year and a sent date.
        String policy = "L" + unique();
        String content = upload("winst.pdf", "profit sharing");
        String id = create(V1 + "common-life/documents/winstc", body(content, "policyNumber", policy,
                "nameInsuranceTaker", "Wouters", "subType", "ST1", "targetSystemName", "TS"));
        String producer = "LP" + unique();
        create(V1 + "common-life/documents/lifeaction-vrst", body(content, "producerNumber", producer,
                "applicableYear", 2022, "dateSent", "2024-02-10"));
        assertTrue(id.endsWith("@common-life"), id);

        assertEquals("winstc", get(V1 + "common-life/documents/" + id).json().at("/metadata/type").asText());
        JsonNode found = search("common-life/documents/winstc?nameInsuranceTaker=Wouters&policyNumber=" + policy + "&subType=ST1");
        // Wrapping both sides in List.of gives a list-shaped failure message; only the first hit
        // is compared.
        assertEquals(List.of(id), List.of(found.get(0).get("documentId").asText()));
        // A dateSentFrom equal to the sent day itself finds the document, so the lower bound is
        // inclusive.
        JsonNode vrst = search("common-life/documents/lifeaction-vrst?producerNumber=" + producer + "&dateSentFrom=2024-02-10");
        assertEquals("2024-02-10", vrst.get(0).at("/metadata/dateSent").asText());
        // Another lifeaction type with the same producer finds nothing, so the type segment
        // filters the results.
        assertEquals(0, search("common-life/documents/lifeaction-ngp?producerNumber=" + producer).size());

        // A metadata-only PUT sets the category and keeps the rest of the metadata.
        assertEquals(200, send("PUT", V1 + "common-life/documents/" + id, Map.of("metadata", Map.of("category", "C9"))).status());
        assertEquals("C9", get(V1 + "common-life/documents/" + id).json().at("/metadata/category").asText());
        assertEquals(200, call("DELETE", V1 + "common-life/documents/" + id, null, null).status());
        // After deletion, a search by the policy no longer returns the document.
        assertEquals(0, search("common-life/documents/winstc?policyNumber=" + policy).size());
    }

    @Test
    void commonNonLifeDocumentsAreCreatedReadSearchedUpdatedAndDeleted() throws Exception {
        String policy = "N" + unique();
        String content = upload("afrek.pdf", "settlement");
        // Only the first settlement document gets declaration D-42 and a report period, so a
        // period search can tell the two documents apart.
        String id = create(V1 + "common-nonlife/documents/detafrek", body(content, "policyNumber", policy,
                "declarationNumber", "D-42", "reportPeriod", Map.of("period", 7, "startDate", "2023-07-01")));
        create(V1 + "common-nonlife/documents/detafrek", body(content, "policyNumber", policy, "declarationNumber", "D-43"));

        JsonNode read = get(V1 + "common-nonlife/documents/" + id).json().get("metadata");
        assertEquals("D-42", read.get("declarationNumber").asText());
        assertEquals("2023-07-01", read.at("/reportPeriod/startDate").asText());
        // period and startDate filter on the nested reportPeriod. The second document has none, so
        // it is not found and a single hit remains.
        JsonNode found = search("common-nonlife/documents/detafrek?policyNumber=" + policy + "&period=7&startDate=2023-07-01");
        assertEquals(id, found.get(0).get("documentId").asText());
        assertEquals(1, found.size());

        assertEquals(200, send("PUT", V1 + "common-nonlife/documents/" + id,
                Map.of("contentId", upload("afrek2.pdf", "v2"), "metadata", Map.of("description", "afrekening"))).status());
        assertEquals("afrekening", get(V1 + "common-nonlife/documents/" + id).json().at("/metadata/description").asText());
        // One content update gives two entries in the version history.
        assertEquals(2, get(V1 + "documents/" + id + "/versions").json().get("versionHistory").size());
        assertEquals(200, call("DELETE", V1 + "common-nonlife/documents/" + id, null, null).status());
        assertEquals(404, get(V1 + "common-nonlife/documents/" + id).status());
    }

    @Test
    void aDocumentIsOnlyReachedThroughTheRoutesOfItsTenant() throws Exception {
        String content = upload("t.pdf", "tenant");
        // The life document's id ends in @common-life and the common one's in @common, so each
        // pair below sends an id to a tenant it does not belong to.
        String life = create(V1 + "common-life/documents/ficasssrd", body(content, "policyNumber", "T" + unique()));
        String common = create(V1 + "common/documents/incterbor", body(content, "producerNumber", "T" + unique()));
        Map<String, Object> update = Map.of("metadata", Map.of("title", "x"));
        // Each mismatch is refused with 400 for reads, updates and deletes alike, and the message
        // names the route's tenant.
        for (String[] wrong : new String[][] {{"common", life}, {"common-nonlife", life}, {"common-life", common}}) {
            String path = V1 + wrong[0] + "/documents/" + wrong[1];
            Response refused = get(path);
            assertEquals(400, refused.status());
            assertTrue(refused.json().get("message").asText().startsWith("Invalid tenant '" + wrong[0] + "'"));
            assertEquals(400, send("PUT", path, update).status());
            assertEquals(400, call("DELETE", path, null, null).status());
        }
        // Each document stays readable through its own tenant, so the refusals changed nothing.
        assertEquals(200, get(V1 + "common-life/documents/" + life).status());
        assertEquals(200, get(V1 + "common/documents/" + common).status());
        // An id without a tenant suffix is also refused with 400.
        assertEquals(400, get(V1 + "common/documents/no-tenant").status());
    }
}
