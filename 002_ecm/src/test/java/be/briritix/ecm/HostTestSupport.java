package be.briritix.ecm;

import be.briritix.ecm.alfresco.service.PropertyService;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;

import stubs.host.WebScriptHost;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Starts the web script host once for all tests, on a free port, and calls it over HTTP as a client does.
 */
public abstract class HostTestSupport {

    protected static final ObjectMapper JSON = new ObjectMapper();
    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    /**
     * Static, so one host serves every test class in the JVM.
     */
    private static WebScriptHost host;

    @BeforeAll
    static synchronized void startHost() throws Exception {
        if (host == null) {
            // refused mime types answer 415: the black list is on for the tests
            System.setProperty(PropertyService.Constants.BLACKLIST_ENABLED, "true");
            host = WebScriptHost.start(0);
        }
    }

    /**
     * Keeps the raw bytes; body decodes them as UTF-8, and header answers the first value or null
     * when it is absent.
     */
    public record Response(int status, HttpResponse<byte[]> raw) {
        public String body() {
            return new String(raw.body(), StandardCharsets.UTF_8);
        }

        public JsonNode json() throws Exception {
            return JSON.readTree(raw.body());
        }

        public String header(String name) {
            return raw.headers().firstValue(name).orElse(null);
        }
    }

    /** Calls {@code /alfresco/service/briritix...}; {@code body} is sent as is when it is a byte array, else as JSON. */
    protected static Response call(String method, String path, String contentType, Object body) throws Exception {
        // A null body is sent as zero bytes, so GET also goes out with an empty body publisher.
        byte[] bytes = body == null ? new byte[0]
                : body instanceof byte[] ? (byte[]) body : JSON.writeValueAsBytes(body);
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(host.getBaseUrl() + path))
                .method(method, HttpRequest.BodyPublishers.ofByteArray(bytes));
        // Without a content type, no Content-Type header is sent at all.
        if (contentType != null) {
            request.header("Content-Type", contentType);
        }
        HttpResponse<byte[]> response = CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
        return new Response(response.statusCode(), response);
    }

    protected static Response get(String path) throws Exception {
        return call("GET", path, null, null);
    }

    protected static Response send(String method, String path, Object jsonBody) throws Exception {
        return call(method, path, "application/json", jsonBody);
    }

    /** Uploads a text file as PDF content and answers its contentId. */
    protected static String upload(String fileName, String text) throws Exception {
        // The file name goes into the query as is, so callers pass names that need no URL
        // encoding. The text is labelled as PDF.
        Response response = call("POST", "/briritix/v1/content?fileName=" + fileName, "application/pdf",
                text.getBytes(StandardCharsets.UTF_8));
        // On failure, the assertion message shows the response body.
        assertEquals(200, response.status(), response.body());
        return response.json().get("contentId").asText();
    }

    /** Searches and answers the documentIds found. */
    protected static List<String> ids(String path) throws Exception {
        Response response = get(path);
        assertEquals(200, response.status(), response.body());
        List<String> ids = new ArrayList<>();
        // The ids keep the order of the "data" array.
        response.json().get("data").forEach(d -> ids.add(d.get("documentId").asText()));
        return ids;
    }

    /** Creates a document and answers its documentId. */
    protected static String create(String path, Object body) throws Exception {
        Response response = send("POST", path, body);
        assertEquals(200, response.status(), response.body());
        return response.json().get("documentId").asText();
    }
}
