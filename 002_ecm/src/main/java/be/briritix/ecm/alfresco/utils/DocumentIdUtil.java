/*
 * Builds and splits composite document ids of the form id@tenant; both extractors validate first
 * and split at the first '@'.
 */
package be.briritix.ecm.alfresco.utils;

public class DocumentIdUtil {

    /**
     * Inputs are not checked, so an id or tenant containing '@' changes where extractId later
     * splits.
     */
    public static String buildDocumentId(String alfrescoId, String tenant) {
        return alfrescoId + "@" + tenant;
    }

    /**
     * Rejects ids with no '@', an empty part before the first '@', or the first '@' as the last
     * character; a null id throws NullPointerException.
     */
    private static void validateDocumentId(String documentId) {
        if (!documentId.contains("@")) {
            throw new IllegalArgumentException("Invalid documentId provided. This should be of the format: " +
                    "uuid@tenant");
        }
        if ("".equals(documentId.substring(0, documentId.indexOf("@")))) {
            throw new IllegalArgumentException("Invalid documentId provided. No uuid specified. DocumentId should be of the format: " +
                    "uuid@tenant");
        }

        if (documentId.indexOf("@") == documentId.length() - 1) {
            throw new IllegalArgumentException("Invalid documentId provided. No tenant specified. DocumentId should be of the format: " +
                    "uuid@tenant");
        }
    }

    public static String extractId(String documentId) {
        validateDocumentId(documentId);
        return documentId.substring(0, documentId.indexOf("@"));
    }

    public static String extractTenant(String documentId) {
        validateDocumentId(documentId);
        // The tenant is everything after the first '@', so "a@b@c" yields "b@c".
        return documentId.substring(documentId.indexOf("@") + 1);
    }
}
