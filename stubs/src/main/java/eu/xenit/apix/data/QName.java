/* Stand-in for API-X's QName: the {uri}local string. */
package eu.xenit.apix.data;

import java.io.Serializable;

public class QName implements Serializable {

    private final String value;

    public QName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QName && ((QName) o).value.equals(value);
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
