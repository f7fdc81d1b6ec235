package be.briritix.ecm.alfresco.api.exceptions.handler;

import be.briritix.alfresco.metadata.validation.exceptions.ValidationException;
import be.briritix.ecm.alfresco.api.exceptions.MissingPropertyException;
import be.briritix.ecm.alfresco.api.exceptions.NodeNotFoundException;
import be.briritix.ecm.alfresco.api.exceptions.UnsupportedMediaTypeException;
import be.briritix.ecm.alfresco.service.PropertyService;
import be.briritix.ecm.alfresco.utils.LimitedSizeInputStream;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Collections;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.springframework.extensions.webscripts.WebScriptResponse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ExceptionHandlingServiceTest {

    @Test
    void statusFollowsTheFirstKnownExceptionInTheCauseChain() {
        assertEquals(404, status(new NodeNotFoundException("No node", "x@nonlife")));
        assertEquals(400, status(new MissingPropertyException("brand")));
        assertEquals(400, status(new IllegalArgumentException("contentId missing")));
        assertEquals(400, status(new ValidationException(Collections.emptyList())));
        assertEquals(400, status(new JsonParseException(null, "Unexpected end-of-input")));
        assertEquals(415, status(new UnsupportedMediaTypeException("application/x-sh")));
        assertEquals(500, status(new IllegalStateException("Multiple versions found")));
        // wrapped by transaction helpers: the first known cause decides
        assertEquals(404, status(new RuntimeException(new IllegalStateException(new NodeNotFoundException("No node", "y")))));
        // an upload past the maximum size surfaces as a wrapped IOException: nothing maps it, so it answers 500
        assertEquals(500, status(new UncheckedIOException(assertThrows(IOException.class,
                () -> new LimitedSizeInputStream(new ByteArrayInputStream(new byte[11]), 10).readAllBytes()))));
    }

    @Test
    void bodyHoldsStatusAndMessageAndTheStackTraceOnlyWhenConfigured() throws Exception {
        Exception wrapped = new RuntimeException("tx failed", new MissingPropertyException("brand"));

        JsonNode body = handle(wrapped, "false");
        assertEquals(400, body.get("status").asInt());
        assertEquals("Missing required property: brand", body.get("message").asText());
        assertFalse(body.has("stackTrace"));

        String trace = handle(wrapped, "true").get("stackTrace").asText();
        assertTrue(trace.startsWith("java.lang.RuntimeException: tx failed"), trace);
        assertTrue(trace.contains("Caused by: " + MissingPropertyException.class.getName()), trace);
    }

    private static int status(Exception e) {
        return ExceptionHandlingService.getStatus(ExceptionHandlingService.getDecidingCause(e));
    }

    private static JsonNode handle(Exception e, String printStackTrace) throws Exception {
        Properties properties = new Properties();
        properties.setProperty(PropertyService.Constants.PRINT_STACKTRACE, printStackTrace);
        StringWriter out = new StringWriter();
        int[] status = new int[1];
        new ExceptionHandlingService(new PropertyService(properties)).handleException(e, new WebScriptResponse() {
            public void setStatus(int s) { status[0] = s; }
            public void setHeader(String name, String value) { }
            public void setContentType(String type) { }
            public void setContentEncoding(String encoding) { }
            public Writer getWriter() { return out; }
            public OutputStream getOutputStream() { throw new UnsupportedOperationException(); }
        });
        JsonNode body = new ObjectMapper().readTree(out.toString());
        assertEquals(status[0], body.get("status").asInt());
        return body;
    }
}
