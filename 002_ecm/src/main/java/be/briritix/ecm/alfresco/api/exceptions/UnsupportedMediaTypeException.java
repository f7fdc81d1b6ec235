package be.briritix.ecm.alfresco.api.exceptions;

/**
 * The mimetype of uploaded content is refused (answered with 415 Unsupported Media Type).
 */
public class UnsupportedMediaTypeException extends RuntimeException {

    /**
     * @param mimeType the refused mimetype
     */
    public UnsupportedMediaTypeException(String mimeType) {
        super("Unsupported media type: " + mimeType);
    }
}
