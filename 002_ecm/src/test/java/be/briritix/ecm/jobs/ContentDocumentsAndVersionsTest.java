/*
 * Covers the upload endpoint, the generic read of any document with its content, and the version
 * history. Non-life inbound documents serve as the subjects; createNonLife makes each contract
 * number unique with System.nanoTime(). The version test must run its PUT before reading the
 * history, since a fresh document has an empty history.
 */
package be.briritix.ecm.jobs;

import be.briritix.ecm.HostTestSupport;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Base64;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Jobs 3, 4 and 5: upload content, read any document and its content, version history. */
class ContentDocumentsAndVersionsTest extends HostTestSupport {

    /**
     * Uploads the content first, then creates a non-life inbound document from it; the nanoTime
     * suffix keeps contract numbers distinct between calls.
     */
    private static String createNonLife(String fileName, String text, String title) throws Exception {
        return create("/briritix/v1/nonlife/documents/inbound", Map.of("contentId", upload(fileName, text),
                "metadata", Map.of("contractNumber", "G1-" + System.nanoTime(), "businessDocumentType", "LETTER",
                        "originSystemName", "NONLIFE", "targetSystemName", "NONLIFE", "documentDate", "2024-03-01",
                        "brand", "BRIRITIX", "confidentiality", "PUBLIC", "title", title, "inbound", Map.of("channel", "EMAIL"))));
    }

    @Test
    void uploadAnswersAContentIdHoldingFileNameTypeEncodingAndSize() throws Exception {
        Response response = call("POST", "/briritix/v1/content?fileName=note.txt", "text/plain; charset=UTF-8", "hello".getBytes());
        assertEquals(200, response.status(), response.body());
        // The contentId is Base64 of a JSON object, so the test decodes it and reads its fields
        // back.
        JsonNode id = JSON.readTree(Base64.getDecoder().decode(response.json().get("contentId").asText()));
        // The charset parameter of the Content-Type becomes the encoding and leaves the mime type
        // bare. The size counts the five bytes of hello.
        assertEquals("note.txt text/plain UTF-8 5", id.get("fileName").asText() + " " + id.get("mimeType").asText()
                + " " + id.get("encoding").asText() + " " + id.get("size").asInt());
        // Without a fileName query parameter, the upload is refused with 400.
        assertEquals(400, call("POST", "/briritix/v1/content", "application/pdf", new byte[1]).status());
    }

    @Test
    void anyDocumentReadsBackWithItsContent() throws Exception {
        String documentId = createNonLife("letter.pdf", "%PDF letter", "Letter");

        JsonNode read = get("/briritix/v1/documents/" + documentId).json();
        assertEquals("Letter", read.at("/metadata/title").asText());
        // Size 11 is the byte length of the uploaded text %PDF letter.
        assertEquals(11, read.at("/content/size").asInt());

        Response content = get("/briritix/v1/documents/" + documentId + "/content?disposition=inline");
        assertEquals("%PDF letter", content.body());
        // The download name is the document id with '@' turned into '_', plus .pdf.
        assertEquals("inline; filename=\"" + documentId.replace('@', '_') + ".pdf\"", content.header("Content-Disposition"));
        // Unlike inline, download is not accepted as a disposition and answers 400.
        assertEquals(400, get("/briritix/v1/documents/" + documentId + "/content?disposition=download").status());
    }

    @Test
    void newContentMakesVersionTwoAndEveryVersionReadsBack() throws Exception {
        String documentId = createNonLife("v1.pdf", "first", "First");
        String versions = "/briritix/v1/documents/" + documentId + "/versions";
        // A document that was never updated has an empty history rather than a single version.
        assertEquals(0, get(versions).json().get("versionHistory").size());

        Response update = send("PUT", "/briritix/v1/nonlife/documents/" + documentId,
                Map.of("contentId", upload("v2.pdf", "second!"), "metadata", Map.of("title", "Second")));
        assertEquals(200, update.status(), update.body());

        // Index 0 is the newest entry, label 2.0, made by the content update.
        JsonNode latest = get(versions).json().at("/versionHistory/0");
        assertEquals("2.0", latest.get("versionLabel").asText());
        assertEquals("Second", latest.at("/document/metadata/title").asText());
        // Size 7 is the length of second!.
        assertEquals(7, latest.at("/document/content/size").asInt());
        assertEquals("First", get(versions + "/1.0").json().at("/document/metadata/title").asText());

        // without an original file name the document id names the download (was a NullPointerException, 500)
        Response content = get(versions + "/1.0/content");
        assertEquals("first", content.body());
        // Without a disposition parameter, the content is served as an attachment.
        assertEquals("attachment; filename=\"" + documentId.replace('@', '_') + ".pdf\"", content.header("Content-Disposition"));
        assertEquals("second!", get(versions + "/2.0/content").body());
        // Only two versions exist, so 3.0 answers 404.
        assertEquals(404, get(versions + "/3.0/content").status());
    }
}
