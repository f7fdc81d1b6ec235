package be.briritix.ecm.api.model.properties;

import java.util.ArrayList;

/**
 * The processes to start on a document when it is created.
 */
public class Processes extends ArrayList<Process> {
}
