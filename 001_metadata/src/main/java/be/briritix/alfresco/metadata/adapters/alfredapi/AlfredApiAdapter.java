/*
 * Translates between API-X node references, qualified names and string-array property values and
 * the strings and string lists the adapter base works with, with one method for each direction of
 * each of the three kinds.
 */
package be.briritix.alfresco.metadata.adapters.alfredapi;

import be.briritix.alfresco.metadata.AbstractAdapter;

import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.data.QName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter for API-X documents: property values are string arrays.
 */
public class AlfredApiAdapter extends AbstractAdapter<NodeRef, QName, String[]> {

    @Override
    public String convertNodeRef(NodeRef nodeRef) {
        return nodeRef == null ? null : nodeRef.toString();
    }

    @Override
    public String convertQName(QName qName) {
        return qName.getValue();
    }

    @Override
    public List<String> convertPropertyValue(QName key, String[] value) {
        // Copying into an ArrayList gives a resizable list, because Arrays.asList alone would be
        // fixed-size and backed by the array. A null array stays null.
        return value == null ? null : new ArrayList<String>(Arrays.asList(value));
    }

    @Override
    public NodeRef convertNodeRef(String nodeRef) {
        return nodeRef == null ? null : new NodeRef(nodeRef);
    }

    @Override
    public QName convertQName(String qName) {
        return new QName(qName);
    }

    @Override
    public String[] convertPropertyValue(String key, List<String> value) {
        return value.toArray(new String[0]);
    }
}
