/* Stand-in for API-X's NodeRef: the protocol://identifier/id string. */
package eu.xenit.apix.data;

import java.io.Serializable;

public class NodeRef implements Serializable {

    private final String value;

    public NodeRef(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NodeRef && ((NodeRef) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
