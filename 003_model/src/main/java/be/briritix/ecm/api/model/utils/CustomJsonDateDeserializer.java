package be.briritix.ecm.api.model.utils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Date;

/**
 * Reads ISO-8601 dates: date-times with an offset ({@code yyyy-MM-dd'T'HH:mm:ss.SSSXXX}, as written by the API and
 * stored by Alfresco) and plain dates ({@code yyyy-MM-dd}, taken at the start of the day in Europe/Brussels).
 */
public class CustomJsonDateDeserializer extends JsonDeserializer<Date> {

    private static final ZoneId BRUSSELS = ZoneId.of("Europe/Brussels");

    @Override
    public Date deserialize(JsonParser jsonParser, DeserializationContext context) throws IOException {
        return deserialize(jsonParser.getText());
    }

    public static Date deserialize(String text) throws JsonMappingException {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            if (text.indexOf('T') < 0) {
                return Date.from(LocalDate.parse(text.trim()).atStartOfDay(BRUSSELS).toInstant());
            }
            return Date.from(OffsetDateTime.parse(text.trim()).toInstant());
        } catch (DateTimeParseException e) {
            throw JsonMappingException.from((JsonParser) null, "Invalid date: " + text, e);
        }
    }
}
