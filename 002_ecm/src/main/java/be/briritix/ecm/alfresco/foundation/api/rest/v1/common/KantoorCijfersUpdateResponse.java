package be.briritix.ecm.alfresco.foundation.api.rest.v1.common;

/**
 * Answer of the bulk update of kantoorcijfers: how many documents matched the filter and how many were updated.
 */
public class KantoorCijfersUpdateResponse {

    private final int totalCount;

    private final int updateCount;

    public KantoorCijfersUpdateResponse(int totalCount, int updateCount) {
        this.totalCount = totalCount;
        this.updateCount = updateCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getUpdateCount() {
        return updateCount;
    }
}
