/*
 * Builds Spring ResponseEntity objects for controllers, defaulting to 200 OK, and turns properties
 * a request object did not recognise into an ignored-properties header.
 */
package be.briritix.ecm.alfresco.utils;

import be.briritix.ecm.api.model.AcceptsUnknownProperties;

import java.util.List;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class ResponseUtils {

    public static ResponseEntity<Void> voidResponseEntity() {
        return voidResponseEntity(HttpStatus.OK);
    }

    public static ResponseEntity<Void> voidResponseEntity(HttpStatus status) {
        return new ResponseEntity<>(status);
    }

    public static <T> ResponseEntity<T> wrapInResponseEntity(T object) {
        return wrapInResponseEntity(object, HttpStatus.OK, null);
    }

    public static <T> ResponseEntity<T> wrapInResponseEntity(T object, HttpHeaders headers) {
        return wrapInResponseEntity(object, HttpStatus.OK, headers);
    }

    /**
     * Every overload above funnels here; a null headers argument yields a response without extra
     * headers.
     */
    public static <T> ResponseEntity<T> wrapInResponseEntity(T object, HttpStatus status, HttpHeaders headers) {
        return new ResponseEntity<>(object, headers, status);
    }

    /**
     * Returns null rather than empty headers when nothing is unknown, so the result can be passed
     * straight to wrapInResponseEntity.
     */
    public static HttpHeaders extractUnknownPropertyHeaders(AcceptsUnknownProperties obj) {
        List<String> unknownProps = ReflectionUtils.getUnknownProperties(obj);
        if (unknownProps != null && !unknownProps.isEmpty()) {
            HttpHeaders headers = new HttpHeaders();
            // put sets the header with one value per unknown property name.
            headers.put("ignored-properties", unknownProps);
            return headers;
        }

        return null;
    }

}
