package be.briritix.ecm.alfresco.api.exceptions.handler;

import be.briritix.alfresco.metadata.validation.exceptions.ValidationException;
import be.briritix.ecm.alfresco.api.exceptions.InvalidValueException;
import be.briritix.ecm.alfresco.api.exceptions.MissingPropertyException;
import be.briritix.ecm.alfresco.api.exceptions.NodeNotFoundException;
import be.briritix.ecm.alfresco.api.exceptions.UnsupportedMediaTypeException;
import be.briritix.ecm.alfresco.service.PropertyService;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.extensions.webscripts.WebScriptResponse;
import org.springframework.http.HttpStatus;

/**
 * Turns an exception thrown by a web script into an error response: a status and a small JSON body
 * ({@code status}, {@code message}, and {@code stackTrace} when
 * {@value PropertyService.Constants#PRINT_STACKTRACE} is true).
 */
public class ExceptionHandlingService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExceptionHandlingService.class);

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final PropertyService propertyService;

    public ExceptionHandlingService(PropertyService propertyService) {
        this.propertyService = propertyService;
    }

    /**
     * Writes the error response for the given exception.
     *
     * @param e        the exception
     * @param response the response to write to
     */
    public void handleException(Exception e, WebScriptResponse response) {
        int status = getStatus(e);

        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("message", e.getMessage());
        if (Boolean.parseBoolean(propertyService.getGlobalProperties().getProperty(PropertyService.Constants.PRINT_STACKTRACE))) {
            StringWriter stackTrace = new StringWriter();
            e.printStackTrace(new PrintWriter(stackTrace));
            body.put("stackTrace", stackTrace.toString());
        }

        try {
            response.setStatus(status);
            response.setContentType("application/json");
            response.setContentEncoding("UTF-8");
            response.getWriter().write(MAPPER.writeValueAsString(body));
        } catch (IOException ex) {
            LOGGER.error("Failed to write the error response", ex);
        }
    }

    /**
     * Gives the status for an exception.
     *
     * @param t the exception
     * @return 404, 400, 415, or 500 for any other exception
     */
    private static int getStatus(Throwable t) {
        if (t instanceof NodeNotFoundException) {
            return HttpStatus.NOT_FOUND.value();
        }
        if (t instanceof MissingPropertyException || t instanceof InvalidValueException
                || t instanceof IllegalArgumentException || t instanceof ValidationException
                || t instanceof JsonProcessingException) {
            return HttpStatus.BAD_REQUEST.value();
        }
        if (t instanceof UnsupportedMediaTypeException) {
            return HttpStatus.UNSUPPORTED_MEDIA_TYPE.value();
        }
        return HttpStatus.INTERNAL_SERVER_ERROR.value();
    }
}
