package be.briritix.ecm.alfresco.api.exceptions.handler;

import be.briritix.ecm.alfresco.api.exceptions.MissingPropertyException;
import be.briritix.ecm.alfresco.service.PropertyService;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.springframework.extensions.webscripts.WebScriptResponse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ExceptionHandlingServiceTest {

    @Test
    void bodyHoldsStatusAndMessageAndTheStackTraceOnlyWhenConfigured() throws Exception {
        Exception missing = new MissingPropertyException("brand");

        JsonNode body = handle(missing, "false");
        assertEquals(400, body.get("status").asInt());
        assertEquals("Missing required property: brand", body.get("message").asText());
        assertFalse(body.has("stackTrace"));

        String trace = handle(missing, "true").get("stackTrace").asText();
        assertTrue(trace.startsWith(MissingPropertyException.class.getName() + ": Missing required property: brand"), trace);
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
