/*
 * Checks the info endpoint and the Swagger UI routes. Info must report three version strings and
 * the upload limit. The UI root must redirect to index.html with the specification URL as a
 * percent-encoded parameter, and the page, the specification and a missing file must answer 200,
 * 200 and 404.
 */
package be.briritix.ecm.jobs;

import be.briritix.ecm.HostTestSupport;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Jobs 1 and 2: API information and API documentation. */
class InfoAndDocumentationTest extends HostTestSupport {

    @Test
    void infoAnswersVersionsAndUploadConfiguration() throws Exception {
        Response response = get("/briritix/v1/info");
        assertEquals(200, response.status(), response.body());
        JsonNode info = response.json();
        assertEquals("1.0.0", info.get("apiSpecificationVersion").asText());
        assertEquals("1.0.0.SNAPSHOT", info.get("apiImplementationVersion").asText());
        assertEquals("1.0.0-SNAPSHOT", info.get("applicationImplementationVersion").asText());
        assertEquals("100 MB", info.at("/configuration/upload/maximumUploadSize").asText());
    }

    @Test
    void swaggerUiRedirectsToTheSpecificationAndServesIt() throws Exception {
        Response redirect = get("/briritix/swagger/ui/");
        assertEquals(302, redirect.status());
        // The expected port is read from the request URI rather than fixed. The target URL must
        // encode ':' and '/' as %3A and %2F and turn the validator off.
        assertTrue(redirect.header("Location").endsWith("/briritix/swagger/ui/index.html?url="
                + "http%3A%2F%2F127.0.0.1%3A" + redirect.raw().uri().getPort()
                + "%2Falfresco%2Fservice%2Fbriritix%2Fswagger%2Fstatic%2Fopenapi-specification.yml&validatorUrl=none"),
                redirect.header("Location"));

        // Any url value serves the page.
        Response page = get("/briritix/swagger/ui/index.html?url=x");
        assertEquals(200, page.status());
        assertTrue(page.body().contains("SwaggerUIBundle"));

        Response spec = get("/briritix/swagger/static/openapi-specification.yml");
        assertEquals(200, spec.status());
        assertTrue(spec.body().contains("title: BririTix ECM API"));
        assertEquals(404, get("/briritix/swagger/static/missing.yml").status());
    }
}
