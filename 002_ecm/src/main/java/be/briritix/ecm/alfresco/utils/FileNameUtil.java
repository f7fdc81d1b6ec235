/*
 * Cleans a raw file name and, when it has no dot, appends an extension looked up from the MIME
 * type through Apache Tika's default registry.
 */
package be.briritix.ecm.alfresco.utils;

import org.apache.tika.exception.TikaException;
import org.apache.tika.mime.MimeType;
import org.apache.tika.mime.MimeTypes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileNameUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(FileNameUtil.class);

    private FileNameUtil() {
    }

    /**
     * Characters are cleaned first, so the dot check in completeExtension sees the cleaned name.
     */
    public static String normalize(String rawFileName, String mimeType) {
        String cleanedFileName = removeInvalidCharacters(rawFileName);
        return completeExtension(cleanedFileName, mimeType);
    }

    public static String removeInvalidCharacters(String fileName) {
        // Each character outside the allowed set becomes one underscore, so the length never
        // changes; for example "a/b" becomes "a_b".
        return fileName.replaceAll("[^\\w\\s-()\\.\\,&+]", "_");
    }

    public static String completeExtension(String rawFileName, String mimeType) {
        // Any dot, even a leading one, counts as an extension already present.
        if (rawFileName.indexOf('.') >= 0) {
            return rawFileName;
        }

        try {
            // The Tika extension includes its leading dot; an unknown or malformed type name
            // throws a TikaException, which is logged, and the name comes back unchanged.
            MimeType mt = MimeTypes.getDefaultMimeTypes().forName(mimeType);
            return rawFileName + mt.getExtension();
        } catch (TikaException e) {
            LOGGER.error("Problem getting extension for {}", mimeType, e);
            return rawFileName;
        }
    }
}
