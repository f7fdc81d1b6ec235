package be.briritix.ecm.api.model.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON serialization of model objects, used for their equals, hashCode and toString.
 */
public final class SerializationUtils {

    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    private SerializationUtils() {
    }

    public static String serialize(Object o) throws JsonProcessingException {
        return OBJECT_MAPPER.writeValueAsString(o);
    }
}
