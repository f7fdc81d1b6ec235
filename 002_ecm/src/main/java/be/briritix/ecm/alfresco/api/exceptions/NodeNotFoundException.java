package be.briritix.ecm.alfresco.api.exceptions;

/**
 * The requested document, version or node does not exist (answered with 404 Not Found).
 */
public class NodeNotFoundException extends RuntimeException {

    /**
     * @param message what was not found
     * @param id      the id that was asked for (document id, version or nodeRef)
     */
    public NodeNotFoundException(String message, String id) {
        super(message + ": " + id);
    }
}
