/*
 * A Spring MVC contract for GET /briritix/v1/info, the class path joined with the method path,
 * returning API information as JSON or XML according to the Accept header.
 */
package be.briritix.ecm.api.rest.v1;

import be.briritix.ecm.api.model.general.ApiInformation;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping(value = "/briritix/v1",
		consumes = "application/json",
		produces = { "application/json", "application/xml" })
public interface InfoAPI {

    @RequestMapping(value = "info",
    		method = RequestMethod.GET)
    ResponseEntity<ApiInformation> getApiInformation(HttpServletRequest httpServletRequest);

}
