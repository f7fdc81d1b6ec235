/* Stand-in for API-X's MetadataChanges: aspects to add and properties to set. */
package eu.xenit.apix.node;

import eu.xenit.apix.data.QName;

import java.util.Map;

public class MetadataChanges {

    private QName[] aspectsToAdd;
    private Map<QName, String[]> propertiesToSet;

    public QName[] getAspectsToAdd() {
        return aspectsToAdd;
    }

    public void setAspectsToAdd(QName[] aspectsToAdd) {
        this.aspectsToAdd = aspectsToAdd;
    }

    public Map<QName, String[]> getPropertiesToSet() {
        return propertiesToSet;
    }

    public void setPropertiesToSet(Map<QName, String[]> propertiesToSet) {
        this.propertiesToSet = propertiesToSet;
    }
}
