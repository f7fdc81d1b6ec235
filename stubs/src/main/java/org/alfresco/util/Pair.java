/* Stand-in for Alfresco's Pair: only the first element is read here. */
package org.alfresco.util;

import java.io.Serializable;

public class Pair<F, S> implements Serializable {

    private final F first;

    public Pair(F first, S second) {
        this.first = first;
    }

    public F getFirst() {
        return first;
    }
}
