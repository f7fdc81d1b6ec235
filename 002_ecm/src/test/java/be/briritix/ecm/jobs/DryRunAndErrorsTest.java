/*
 * Checks the dry-run switch on life policy creation and the JSON error answers. A dry run with a
 * contentId whose content was never uploaded passes validation, stores nothing and answers 202
 * with an empty object; the same request without the switch fails. The error test checks status
 * codes and messages for an unknown id, a missing field, a refused media type and broken JSON.
 */
package be.briritix.ecm.jobs;

import be.briritix.ecm.HostTestSupport;

import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Jobs 17 and 18: dry run, error answers. */
class DryRunAndErrorsTest extends HostTestSupport {

    private static final String POLICY = "/briritix/v1/life/documents/policy";

    @Test
    void dryRunValidatesAndStoresNothing() throws Exception {
        String contractNumber = "G1DRY" + System.nanoTime();
        // Hand-built Base64 JSON in the shape of an upload answer, pointing at content that was
        // never stored.
        String fabricated = Base64.getEncoder().encodeToString(("{\"fileName\":\"f.pdf\",\"contentUrl\":"
                + "\"store://nowhere.bin\",\"mimeType\":\"application/pdf\",\"size\":4}").getBytes());
        Map<String, Object> body = Map.of("contentId", fabricated, "metadata", Map.of("contractNumber", contractNumber,
                "documentDate", "2024-03-01", "brand", "BRIRITIX", "originSystem", Map.of("name", "LIFE"), "category", "001"));

        Response dryRun = send("POST", POLICY + "?dry-run=true", body);
        assertEquals(202, dryRun.status(), dryRun.body());
        assertEquals("{}", dryRun.body());
        // A search by the unique contract number showing a total of 0 proves the dry run stored
        // nothing.
        assertEquals(0, get("/briritix/v1/life/documents?contractNumber=" + contractNumber).json().at("/pagination/total").asInt());
        // A dry run still validates: empty metadata answers 400.
        assertEquals(400, send("POST", POLICY + "?dry-run=true", Map.of("contentId", fabricated, "metadata", Map.of())).status());
        // outside a dry run the content must exist
        assertEquals(400, send("POST", POLICY, body).status());
    }

    @Test
    void errorsAnswerTheirStatusWithAJsonBody() throws Exception {
        // The error body repeats the HTTP status in its status field.
        assertEquals(404, get("/briritix/v1/documents/00000000-0000-0000-0000-000000000000@nonlife").json().get("status").asInt());

        Response missing = send("POST", POLICY, Map.of("contentId", upload("e.pdf", "e"), "metadata", Map.of(
                "documentDate", "2024-03-01", "originSystem", Map.of("name", "LIFE"), "category", "001")));
        assertEquals(400, missing.status());
        assertEquals("Missing required property: brand", missing.json().get("message").asText());

        Response refused = call("POST", "/briritix/v1/content?fileName=run.sh", "application/x-sh", "ls".getBytes());
        assertEquals(415, refused.status());
        assertEquals("Unsupported media type: application/x-sh", refused.json().get("message").asText());

        // The JSON is cut off after the opening brace, so parsing fails with 400.
        Response malformed = call("POST", POLICY, "application/json", "{\"metadata\": {".getBytes());
        assertEquals(400, malformed.status());
    }
}
