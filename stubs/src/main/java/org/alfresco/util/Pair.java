/* Stand-in for Alfresco's Pair. */
package org.alfresco.util;

import java.io.Serializable;

public class Pair<F, S> implements Serializable {

    private final F first;
    private final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }
}
