/*
 * Abstract base for the v1 web scripts that wraps every handler call: before a handler runs, it
 * switches the shared dry-run service on or off from the request's "dry-run" query flag, and when
 * a handler throws, it logs the root cause and passes the exception to the exception handling
 * service, which writes the response. Subclasses pass both services through the protected
 * constructor.
 */
package be.briritix.ecm.alfresco.api.rest.v1;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.ecm.alfresco.api.exceptions.handler.ExceptionHandlingService;

import com.github.dynamicextensionsalfresco.webscripts.annotations.Before;
import com.github.dynamicextensionsalfresco.webscripts.annotations.ExceptionHandler;
import com.github.dynamicextensionsalfresco.webscripts.annotations.RequestParam;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Optional;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.extensions.webscripts.WebScriptResponse;

public abstract class BaseWebScript {

    private final static Logger LOGGER = LoggerFactory.getLogger(BaseWebScript.class);

    private final ExceptionHandlingService exceptionHandlingService;

    private final DryRunService dryRunService;

    protected BaseWebScript(ExceptionHandlingService exceptionHandlingService, DryRunService dryRunService) {
        super();
        this.exceptionHandlingService = exceptionHandlingService;
        this.dryRunService = dryRunService;
    }

    @ExceptionHandler(Exception.class)
    public void handleException(Exception e, WebScriptResponse resp) {
        // getRootCause follows the cause chain from e and returns the first link whose cause is
        // null; for a RuntimeException wrapping an IOException with no cause, that is the
        // IOException, and an exception with no cause is returned itself.
        final Throwable rootCause = getRootCause(e);

        // SLF4J takes the extra throwable after the two filled placeholders as the exception to
        // log, so the root cause's stack trace is printed too.
        LOGGER.info("{}: {}", "ECM API Exception", rootCause.getMessage(), rootCause);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(getFullStackTrace(e));
        }

        // The original exception, not the root cause, is handed on, so the handling service gets
        // the whole chain.
        exceptionHandlingService.handleException(e, resp);
    }

    @Before
    public void beforeEachRequest(@RequestParam(value = "dry-run", defaultValue = "false") boolean dryRun) {
        LOGGER.error("BaseWebScript - beforeEachRequest({}) || dryRunService is on {}", dryRun, dryRunService.isDryRun());
        // Both branches set the mode explicitly, so the result depends only on this request's flag
        // and not on the mode the service was left in.
        if (dryRun) {
            LOGGER.debug("Request done in dry-run mode");
            dryRunService.enableDryRun();
        }
        else {
            LOGGER.debug("Request done in normal mode");
            dryRunService.disableDryRun();
        }
    }

    private Throwable getRootCause(Exception e) {
        Optional<Throwable> rootCause = Stream.iterate(e, Throwable::getCause)
                .filter(element -> element.getCause() == null)
                .findFirst();
        return rootCause.orElse(e);
    }

    private String getFullStackTrace(Exception e) {
        StringWriter sw = new StringWriter();
        try (PrintWriter pw = new PrintWriter(sw, true)) {
            e.printStackTrace(pw);
            // print at most 100 links of the cause chain, stopping at the root cause
            Throwable cause = e;
            for (int i = 0; i < 100 && cause != null; i++) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }
            return sw.toString();
        } catch (Exception ex) {
            final String message = String.format("Failed to assemble the full stacktrace: %s", e.getMessage());
            LOGGER.error(message, ex);
            return message;
        }
    }

}
