/* Stand-in for API-X's NodeMetadata: type, aspects and properties of a node, values as strings. */
package eu.xenit.apix.node;

import eu.xenit.apix.data.QName;

import java.util.List;
import java.util.Map;

public class NodeMetadata {

    public QName type;
    public List<QName> aspects;
    public Map<QName, List<String>> properties;
}
