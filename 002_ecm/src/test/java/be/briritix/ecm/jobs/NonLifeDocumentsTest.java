/*
 * Covers non-life inbound and outbound documents. body() builds the create JSON by string
 * concatenation, and DigitalSignatureTest reuses it along with NONLIFE. The first test creates,
 * reads, partly updates and deletes, and checks the rule that a contractNumber or claimNumber is
 * required. The second checks how the email block reads back, key order included.
 */
package be.briritix.ecm.jobs;

import be.briritix.ecm.HostTestSupport;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Job 6: non-life inbound and outbound documents. */
class NonLifeDocumentsTest extends HostTestSupport {

    static final String NONLIFE = "/briritix/v1/nonlife/documents/";

    /** A create body: the fields every non-life document needs, then {@code more} (starting with a comma). */
    static JsonNode body(String contentId, String more, String processes) throws Exception {
        // Plain concatenation without escaping, so contentId must hold no quote or backslash. more
        // must be a JSON fragment that opens with a comma. processes goes inside the array, so an
        // empty string gives an empty array.
        return JSON.readTree("{\"contentId\":\"" + contentId + "\",\"processes\":[" + processes + "],\"metadata\":{"
                + "\"businessDocumentType\":\"LETTER\",\"originSystemName\":\"NONLIFE\",\"targetSystemName\":\"NONLIFE\","
                + "\"documentDate\":\"2024-03-01T10:00:00.000+01:00\",\"brand\":\"BRIRITIX\",\"confidentiality\":\"PUBLIC\""
                + more + "}}");
    }

    @Test
    void inboundAndOutboundDocumentsAreCreatedReadUpdatedAndDeleted() throws Exception {
        String policy = "NL-" + UUID.randomUUID();
        String contentId = upload("claim.pdf", "claim v1");
        // The inbound document carries a contract number, an inbound channel and a fraud flag, but
        // no claim number.
        String inbound = create(NONLIFE + "inbound", body(contentId,
                ",\"contractNumber\":\"" + policy + "\",\"inbound\":{\"channel\":\"EMAIL\"},\"fraud\":true", ""));
        JsonNode read = get(NONLIFE + inbound).json().get("metadata");
        assertEquals(policy, read.get("contractNumber").asText());
        assertEquals("EMAIL", read.at("/inbound/channel").asText());
        assertTrue(read.get("fraud").asBoolean());

        String outbound = create(NONLIFE + "outbound", body(contentId,
                ",\"claimNumber\":\"C1\",\"businessReference\":\"REF\",\"outbound\":{\"channel\":\"PRINT\",\"collectionId\":\"K\"}", ""));
        read = get(NONLIFE + outbound).json().get("metadata");
        assertEquals("PRINT", read.at("/outbound/channel").asText());
        assertEquals("REF", read.get("businessReference").asText());

        String newContent = upload("claim2.pdf", "claim v2");
        // A partial update: the content and the two named fields change, while contractNumber is
        // left as it was.
        Response update = send("PUT", NONLIFE + inbound, JSON.readTree("{\"contentId\":\"" + newContent
                + "\",\"metadata\":{\"title\":\"T2\",\"claimNumber\":\"C9\"}}"));
        assertEquals(200, update.status(), update.body());
        read = get(NONLIFE + inbound).json().get("metadata");
        assertEquals("T2", read.get("title").asText());
        assertEquals("C9", read.get("claimNumber").asText());
        assertEquals(policy, read.get("contractNumber").asText());
        assertEquals("claim v2", get("/briritix/v1/documents/" + inbound + "/content").body());

        // Neither contractNumber nor claimNumber is given, and the message names that choice as
        // missing.
        Response missing = send("POST", NONLIFE + "inbound", body(contentId, ",\"inbound\":{\"channel\":\"EMAIL\"}", ""));
        assertEquals(400, missing.status());
        assertTrue(missing.body().contains("contractNumber OR claimNumber"), missing.body());

        assertEquals(200, call("DELETE", NONLIFE + inbound, null, null).status());
        assertEquals(404, get(NONLIFE + inbound).status());
    }

    @Test
    void emailBlockReadsBackWithoutAttachmentFlagAndAfterAnUpdate() throws Exception {
        String contentId = upload("mail.pdf", "mail");
        String outbound = create(NONLIFE + "outbound", body(contentId, ",\"claimNumber\":\"C2\",\"businessReference\":\"R\","
                + "\"outbound\":{\"channel\":\"EMAILATTACH\",\"collectionId\":\"K\"},\"email\":{\"from\":\"a@x.be\",\"to\":\"b@y.be\",\"subject\":\"S\"}", ""));
        JsonNode email = get(NONLIFE + outbound).json().at("/metadata/email");
        // The comparison is on the serialized string, so it pins the key order to, from, subject,
        // which differs from the order sent.
        assertEquals("{\"to\":\"b@y.be\",\"from\":\"a@x.be\",\"subject\":\"S\"}", email.toString());

        String inbound = create(NONLIFE + "inbound", body(contentId, ",\"claimNumber\":\"C3\",\"inbound\":{\"channel\":\"WEB\"}", ""));
        // A document created without email has no email node at all.
        assertTrue(get(NONLIFE + inbound).json().at("/metadata/email").isMissingNode());
        // The update adds an email block holding only to and the attachment flag.
        send("PUT", NONLIFE + inbound, JSON.readTree("{\"metadata\":{\"email\":{\"to\":\"c@z.be\",\"attachment\":true}}}"));
        email = get(NONLIFE + inbound).json().at("/metadata/email");
        // The stored block holds exactly what the update sent.
        assertEquals("{\"to\":\"c@z.be\",\"attachment\":true}", email.toString());
    }
}
