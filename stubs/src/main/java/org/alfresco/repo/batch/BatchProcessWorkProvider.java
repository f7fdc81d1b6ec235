/* Stand-in for Alfresco's BatchProcessWorkProvider. */
package org.alfresco.repo.batch;

import java.util.Collection;

public interface BatchProcessWorkProvider<T> {

    int getTotalEstimatedWorkSize();

    /** An empty collection ends the work. */
    Collection<T> getNextWork();
}
