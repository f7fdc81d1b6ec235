/* Stand-in for Alfresco's ISO8601DateFormat: formats as UTC yyyy-MM-dd'T'HH:mm:ss.SSS'Z', parses full or date-only ISO 8601
   (a date-only value is that day in Europe/Brussels, where the API stores plain dates). */
package org.alfresco.util;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.Date;

public final class ISO8601DateFormat {

    private static final DateTimeFormatter FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private ISO8601DateFormat() {
    }

    public static String format(Date date) {
        return FORMAT.format(date.toInstant());
    }

    /** A date-only value starts that day in Europe/Brussels; a time without offset is read as UTC. */
    public static Date parse(String iso) {
        try {
            if (iso.length() == 10) {
                return Date.from(LocalDate.parse(iso).atStartOfDay(ZoneId.of("Europe/Brussels")).toInstant());
            }
            TemporalAccessor t = DateTimeFormatter.ISO_DATE_TIME.parseBest(iso, OffsetDateTime::from, LocalDateTime::from);
            return Date.from(t instanceof OffsetDateTime ? ((OffsetDateTime) t).toInstant() : ((LocalDateTime) t).toInstant(ZoneOffset.UTC));
        } catch (RuntimeException e) {
            // Alfresco throws AlfrescoRuntimeException here; this stub throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("Failed to parse date " + iso, e);
        }
    }
}
