/*
 * Static string helpers: joining through String.join, and null-or-empty checks in which a string
 * of only whitespace counts as non-empty.
 */
package be.briritix.ecm.api.model.utils;

public final class StringUtils {

    private StringUtils() {
    }

    public static String join(String delimiter, Iterable<? extends CharSequence> items) {
        return String.join(delimiter, items);
    }

    public static boolean nullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean notNullAndEmpty(String s) {
        return !nullOrEmpty(s);
    }
}
