/*
 * Drives the digital-signature routes on a non-life outbound document created with the
 * DIGITAL_SIGNATURE process, reusing NONLIFE and body() from NonLifeDocumentsTest. Such a document
 * starts UNSIGNED. A signature PUT with new content makes version 2.0 and sets both status and
 * signing date, while the signedstatus PUT changes only the status and adds no version.
 */
package be.briritix.ecm.jobs;

import be.briritix.ecm.HostTestSupport;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import static be.briritix.ecm.jobs.NonLifeDocumentsTest.NONLIFE;
import static be.briritix.ecm.jobs.NonLifeDocumentsTest.body;
import static org.junit.jupiter.api.Assertions.assertEquals;

/** Job 16: digital signature. */
class DigitalSignatureTest extends HostTestSupport {

    static final String SIGNATURE = "/briritix/v1/digitalsignature/documents/";

    @Test
    void signedVersionAndSignedStatus() throws Exception {
        // A full random UUID in the claim number avoids clashes between runs. The third argument
        // puts the process into the processes array.
        String id = create(NONLIFE + "outbound", body(upload("offer.pdf", "unsigned"), ",\"claimNumber\":\"C-"
                + UUID.randomUUID() + "\",\"businessReference\":\"R\",\"outbound\":{\"channel\":\"PRINT\",\"collectionId\":\"K\"}",
                "{\"processDefinitionKey\":\"DIGITAL_SIGNATURE\"}"));
        assertEquals("UNSIGNED", get(NONLIFE + id).json().at("/metadata/digitalSignature/signedStatus").asText());

        String signed = upload("offer-signed.pdf", "signed");
        Response signedUpdate = send("PUT", SIGNATURE + id, JSON.readTree("{\"contentId\":\"" + signed
                + "\",\"signedStatus\":\"SIGNED\",\"signingDate\":\"2024-04-02T09:30:00.000+02:00\"}"));
        assertEquals(200, signedUpdate.status(), signedUpdate.body());
        JsonNode signature = get(NONLIFE + id).json().at("/metadata/digitalSignature");
        // The exact string pins both fields and their order, and shows that nothing else is stored
        // in the block.
        assertEquals("{\"signedStatus\":\"SIGNED\",\"signingDate\":\"2024-04-02T09:30:00.000+02:00\"}", signature.toString());
        assertEquals("signed", get("/briritix/v1/documents/" + id + "/content").body());
        JsonNode versions = get("/briritix/v1/documents/" + id + "/versions").json().get("versionHistory");
        assertEquals("2.0", versions.at("/0/versionLabel").asText());
        // The older version keeps the UNSIGNED status it had before signing.
        assertEquals("UNSIGNED", versions.at("/1/document/metadata/digitalSignature/signedStatus").asText());

        assertEquals(200, send("PUT", SIGNATURE + id + "/signedstatus", JSON.readTree("{\"signedStatus\":\"REFUSED\"}")).status());
        assertEquals("REFUSED", get(NONLIFE + id).json().at("/metadata/digitalSignature/signedStatus").asText());
        // Still two versions: changing only the status makes no new version.
        assertEquals(2, get("/briritix/v1/documents/" + id + "/versions").json().get("versionHistory").size());
        assertEquals("{\"status\":400,\"message\":\"Missing required property: signedStatus\"}",
                send("PUT", SIGNATURE + id + "/signedstatus", JSON.readTree("{}")).body());

        // A signature update without a contentId is refused with 400.
        assertEquals(400, send("PUT", SIGNATURE + id, JSON.readTree("{\"signedStatus\":\"SIGNED\"}")).status());
        // An unknown id gives 404, even on the status-only route.
        assertEquals(404, send("PUT", SIGNATURE + UUID.randomUUID() + "@nonlife/signedstatus",
                JSON.readTree("{\"signedStatus\":\"SIGNED\"}")).status());
    }
}
