/*
 * Tests the partner AML and accounting P2P invoice endpoints through create, read, partial update,
 * download and delete, then the request rules for missing, read-only and unknown fields. Bodies
 * are written with single quotes and turned into JSON by body. BASE holds the three fields the
 * missing-field test shows a create needs. Created ids carry a per-domain suffix (@partner,
 * @accounting) and are read back both through the domain path and the generic documents path. The
 * last test also calls the mapper check directly on a model object whose nested required field is
 * left empty.
 */
package be.briritix.ecm.jobs;

import be.briritix.ecm.HostTestSupport;
import be.briritix.ecm.alfresco.api.exceptions.MissingPropertyException;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.nonlife.NonLifeInboundDocument;
import be.briritix.ecm.api.model.properties.Inbound;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs 14 and 15: partner (AML) and accounting (P2P invoice) documents; the mapper rules their creates rest on. */
class PartnerAndAccountingTest extends HostTestSupport {

    /**
     * The date keeps its +01:00 offset and milliseconds because the AML test compares the
     * read-back with this exact string.
     */
    private static final String BASE = "'documentDate':'2024-03-01T10:00:00.000+01:00','brand':'BRIRITIX',"
            + "'confidentiality':'PUBLIC'";
    private static final String AML = "/briritix/v1/partner/documents/aml";
    private static final String P2P = "/briritix/v1/accounting/documents/p2pinvoice";

    /** JSON written with single quotes. */
    private static JsonNode body(String json) throws Exception {
        // Every single quote becomes a double quote, so no value written this way can hold an
        // apostrophe.
        return JSON.readTree(json.replace('\'', '"'));
    }

    @Test
    void partnerAmlDocumentIsCreatedReadUpdatedAndDeleted() throws Exception {
        String contract = "P-" + UUID.randomUUID();
        String id = create(AML, body("{'contentId':'" + upload("aml.pdf", "aml") + "','metadata':{" + BASE
                + ",'documentType':'PEP','contractNumber':'" + contract + "','originSystem':{'name':'PARTNER','key':'K1'}}}"));
        assertTrue(id.endsWith("@partner"), id);

        JsonNode metadata = get("/briritix/v1/documents/" + id).json().get("metadata");
        // category is not sent in the body; creating on the AML path is what makes it read back as
        // AML.
        assertEquals("AML", metadata.get("category").asText());
        assertEquals("PEP", metadata.get("documentType").asText());
        assertEquals(contract, metadata.get("contractNumber").asText());
        assertEquals("K1", metadata.at("/originSystem/key").asText());
        assertEquals("2024-03-01T10:00:00.000+01:00", metadata.get("documentDate").asText());

        String path = "/briritix/v1/partner/documents/" + id;
        assertEquals(200, send("PUT", path, body("{'contentId':'" + upload("aml2.pdf", "second")
                + "','metadata':{'documentType':'UBO','title':'checked'}}")).status());
        metadata = get("/briritix/v1/documents/" + id).json().get("metadata");
        assertEquals("UBO", metadata.get("documentType").asText());
        assertEquals("checked", metadata.get("title").asText());
        // contractNumber was absent from the PUT, so its survival shows the update merges
        // metadata, while the new contentId replaces the content read below.
        assertEquals(contract, metadata.get("contractNumber").asText());
        assertEquals("second", get("/briritix/v1/documents/" + id + "/content").body());

        assertEquals(200, call("DELETE", path, null, null).status());
        assertEquals(404, get("/briritix/v1/documents/" + id).status());
        // Deleting a document that is already gone reports 404 rather than succeeding again.
        assertEquals(404, call("DELETE", path, null, null).status());
    }

    @Test
    void p2pInvoiceRoundTripsAmountsAndDownloadsUnderItsOriginalFileName() throws Exception {
        String id = create(P2P, body("{'contentId':'" + upload("scan.pdf", "invoice") + "','metadata':{" + BASE
                + ",'company':'ACME','poNumber':'PO-1','vatNumberPV':'BE0999','originalFileName':'inv-001.pdf',"
                + "'invoice':{'number':'INV-1','type':'CREDIT_NOTE','date':'2024-07-15'},"
                + "'payment':{'currency':'EUR','exclTax':1234.5,'inclTax':1493.75,'vat':259.25}}}"));
        assertTrue(id.endsWith("@accounting"), id);
        String path = "/briritix/v1/accounting/documents/" + id;

        JsonNode metadata = get(path).json().get("metadata");
        // Comparing JsonNode trees checks the nested objects field by field, including amounts
        // such as 1234.5 and the invoice date as a plain yyyy-MM-dd string.
        assertEquals(body("{'number':'INV-1','type':'CREDIT_NOTE','date':'2024-07-15'}"), metadata.get("invoice"));
        assertEquals(body("{'currency':'EUR','exclTax':1234.5,'inclTax':1493.75,'vat':259.25}"), metadata.get("payment"));
        assertEquals("BE0999", metadata.get("vatNumberPV").asText());
        // The domain path and the generic path must return the same metadata tree.
        assertEquals(metadata, get("/briritix/v1/documents/" + id).json().get("metadata"));
        Response download = get("/briritix/v1/documents/" + id + "/content");
        // Unlike the legacy test, originalFileName names the download here, and with no
        // disposition parameter the header says attachment.
        assertEquals("attachment; filename=\"inv-001.pdf\"", download.header("Content-Disposition"));
        assertEquals("invoice", download.body());

        // Only exclTax is sent inside payment, and the read-back keeps currency, inclTax and vat.
        // Nested objects therefore merge field by field, and a negative amount such as -10.25 is
        // accepted.
        assertEquals(200, send("PUT", path, body("{'metadata':{'poNumber':'PO-2','payment':{'exclTax':-10.25}}}")).status());
        metadata = get(path).json().get("metadata");
        assertEquals("PO-2", metadata.get("poNumber").asText());
        assertEquals(body("{'currency':'EUR','exclTax':-10.25,'inclTax':1493.75,'vat':259.25}"), metadata.get("payment"));
        assertEquals(200, send("PUT", path, body("{'metadata':{'invoice':{'number':'INV-2'}}}")).status());
        // Likewise, changing only invoice.number keeps the stored type and date.
        assertEquals(body("{'number':'INV-2','type':'CREDIT_NOTE','date':'2024-07-15'}"), get(path).json().get("metadata").get("invoice"));

        assertEquals(200, call("DELETE", path, null, null).status());
        assertEquals(404, get(path).status());
    }

    @Test
    void mapperRulesRefuseMissingAndReadOnlyFieldsAndReportUnknownProperties() throws Exception {
        String contentId = upload("rules.pdf", "rules");
        // Only company is given, so the 400 message must name each of the three BASE fields left
        // out.
        Response missing = send("POST", P2P, body("{'contentId':'" + contentId + "','metadata':{'company':'X'}}"));
        assertEquals(400, missing.status());
        for (String field : List.of("documentDate", "brand", "confidentiality")) {
            assertTrue(missing.json().get("message").asText().contains(field), missing.body());
        }
        // BASE is complete here, so the 400 comes only from the read-only medical and
        // inbound.scanner. Both names appear in the body, so a nested read-only field is reported
        // along with a top-level one.
        Response readOnly = send("POST", AML, body("{'contentId':'" + contentId + "','metadata':{" + BASE
                + ",'medical':true,'inbound':{'scanner':'S1'}}}"));
        assertEquals(400, readOnly.status());
        assertTrue(readOnly.body().contains("medical") && readOnly.body().contains("scanner"), readOnly.body());
        // x@accounting names no created document, yet the answer is 400, so the read-only check
        // comes before any lookup of the node.
        assertEquals(400, send("PUT", "/briritix/v1/accounting/documents/x@accounting",
                body("{'metadata':{'auditable':{'creator':'me'}}}")).status());

        // a required field inside a required field
        NonLifeInboundDocument inbound = new NonLifeInboundDocument();
        // inbound is present but empty, so the error must name its own required channel field.
        inbound.setInbound(new Inbound());
        assertTrue(assertThrows(MissingPropertyException.class, () -> MapperUtils.throwErrorOnMissingFields(inbound))
                .getMessage().contains("channel"));

        // Unknown fields are collected instead of refused, so this create succeeds with 200.
        Response created = send("POST", AML, body("{'contentId':'" + contentId + "','extra':1,'metadata':{" + BASE
                + ",'colour':'red','inbound':{'shelf':2}}}"));
        assertEquals(200, created.status(), created.body());
        // Each ignored name is a separate ignored-properties header value, prefixed with its path
        // (shelf inside inbound becomes metadata.inbound.shelf). Sorting makes the check
        // independent of header order.
        assertEquals(List.of("extra", "metadata.colour", "metadata.inbound.shelf"),
                created.raw().headers().allValues("ignored-properties").stream().sorted().toList());
        // With dry-run=true the create answers 202 instead of 200 and still reports the unknown
        // top-level field.
        Response dryRun = send("POST", P2P + "?dry-run=true", body("{'contentId':'" + contentId + "','extra':1,"
                + "'metadata':{" + BASE + "}}"));
        assertEquals(202, dryRun.status());
        assertEquals("extra", dryRun.header("ignored-properties"));
    }
}
