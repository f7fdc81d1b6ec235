/* Stand-in for API-X's Version: label, description and the node holding the frozen state. */
package eu.xenit.apix.versionhistory;

import eu.xenit.apix.data.NodeRef;

public class Version {

    private final String label;
    private final String description;
    private final NodeRef nodeRef;

    public Version(String label, String description, NodeRef nodeRef) {
        this.label = label;
        this.description = description;
        this.nodeRef = nodeRef;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public NodeRef getNodeRef() {
        return nodeRef;
    }
}
