/*
 * Date helpers for repository properties: an age check by calendar year and ISO 8601 string
 * parsing.
 */
package be.briritix.ecm.alfresco.utils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.alfresco.util.ISO8601DateFormat;
import org.alfresco.util.Pair;

public class DateUtils {

    private DateUtils() {

    }

    /**
     * Only years are compared, in the system time zone; if the current year is Y, supportedAge 2
     * accepts any date from the start of year Y-2 onward.
     */
    public static boolean isWithinSupportedPeriod(Date propertyDate, int supportedAge) {
        return propertyDate
                .toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalDate().getYear() >= LocalDate.now().getYear() - supportedAge;
    }

    /**
     * Only the string half of the pair is parsed; the integer is ignored.
     */
    public static Date getISODate(Pair<String, Integer> dateToConvert) {
        return ISO8601DateFormat.parse(dateToConvert.getFirst());
    }
}
