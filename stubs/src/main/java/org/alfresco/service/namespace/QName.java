/* Stand-in for Alfresco's QName: a namespace URI and a local name, written {uri}local. */
package org.alfresco.service.namespace;

import java.io.Serializable;
import java.util.Objects;

public final class QName implements Serializable {

    private final String namespaceURI;
    private final String localName;

    private QName(String namespaceURI, String localName) {
        this.namespaceURI = namespaceURI == null ? "" : namespaceURI;
        this.localName = localName;
    }

    public static QName createQName(String uri, String localName) {
        return new QName(uri, localName);
    }

    /** Parses {uri}local. */
    public static QName createQName(String qname) {
        // A string that starts with { but has no } becomes a local name in the empty namespace
        // here, whereas Alfresco rejects it with InvalidQNameException.
        int end = qname.startsWith("{") ? qname.indexOf('}') : -1;
        return end < 0 ? new QName("", qname) : new QName(qname.substring(1, end), qname.substring(end + 1));
    }

    public String getLocalName() {
        return localName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QName && ((QName) o).namespaceURI.equals(namespaceURI) && ((QName) o).localName.equals(localName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespaceURI, localName);
    }

    @Override
    public String toString() {
        return "{" + namespaceURI + "}" + localName;
    }
}
