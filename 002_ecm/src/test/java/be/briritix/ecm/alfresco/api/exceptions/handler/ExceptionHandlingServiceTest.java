/*
 * Checks that the exception handler turns each kind of exception into an HTTP status and a JSON
 * body, and that the body carries a stack trace only when the print-stacktrace property is true.
 * Each case runs the handler against a stub response that records the status and captures the
 * written text, then parses that text as JSON.
 */
package be.briritix.ecm.alfresco.api.exceptions.handler;

import be.briritix.alfresco.metadata.validation.exceptions.ValidationException;
import be.briritix.ecm.alfresco.api.exceptions.InvalidValueException;
import be.briritix.ecm.alfresco.api.exceptions.MissingPropertyException;
import be.briritix.ecm.alfresco.api.exceptions.NodeNotFoundException;
import be.briritix.ecm.alfresco.api.exceptions.UnsupportedMediaTypeException;
import be.briritix.ecm.alfresco.service.PropertyService;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.springframework.extensions.webscripts.WebScriptResponse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ExceptionHandlingServiceTest {

    @Test
    void statusFollowsTheExceptionKind() throws Exception {
        assertEquals(404, handle(new NodeNotFoundException("Node not found", "x@nonlife"), "false").get("status").asInt());
        // Missing properties, invalid values, illegal arguments, validation failures (even with an
        // empty list) and unreadable JSON all map to 400.
        for (Exception badRequest : List.of(new MissingPropertyException("brand"),
                new InvalidValueException("Invalid value", "category", "999", "001"),
                new IllegalArgumentException("bad filter"), new ValidationException(List.of()),
                new JsonParseException(null, "unreadable JSON"))) {
            assertEquals(400, handle(badRequest, "false").get("status").asInt(), badRequest.toString());
        }
        assertEquals(415, handle(new UnsupportedMediaTypeException("application/x-sh"), "false").get("status").asInt());
        // An IllegalStateException, which matches none of the kinds above, gets 500.
        assertEquals(500, handle(new IllegalStateException("broken"), "false").get("status").asInt());
    }

    @Test
    void bodyHoldsStatusAndMessageAndTheStackTraceOnlyWhenConfigured() throws Exception {
        Exception missing = new MissingPropertyException("brand");

        JsonNode body = handle(missing, "false");
        assertEquals(400, body.get("status").asInt());
        assertEquals("Missing required property: brand", body.get("message").asText());
        // When the property is false, the stackTrace key is absent rather than empty.
        assertFalse(body.has("stackTrace"));

        String trace = handle(missing, "true").get("stackTrace").asText();
        // The trace begins with the exception class name and its message, the form
        // Throwable.toString gives.
        assertTrue(trace.startsWith(MissingPropertyException.class.getName() + ": Missing required property: brand"), trace);
    }

    private static JsonNode handle(Exception e, String printStackTrace) throws Exception {
        Properties properties = new Properties();
        properties.setProperty(PropertyService.Constants.PRINT_STACKTRACE, printStackTrace);
        StringWriter out = new StringWriter();
        // A one-element array, so the anonymous response can record the status it is given.
        int[] status = new int[1];
        new ExceptionHandlingService(new PropertyService(properties)).handleException(e, new WebScriptResponse() {
            public void setStatus(int s) { status[0] = s; }
            public void setHeader(String name, String value) { }
            public void setContentType(String type) { }
            public void setContentEncoding(String encoding) { }
            public Writer getWriter() { return out; }
            // This throws, so the test fails if the handler writes through the stream instead of
            // the writer.
            public OutputStream getOutputStream() { throw new UnsupportedOperationException(); }
        });
        JsonNode body = new ObjectMapper().readTree(out.toString());
        // The status written in the body must equal the one set on the response.
        assertEquals(status[0], body.get("status").asInt());
        return body;
    }
}
