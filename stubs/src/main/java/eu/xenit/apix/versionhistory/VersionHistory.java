/* Stand-in for API-X's VersionHistory. */
package eu.xenit.apix.versionhistory;

import java.util.List;

public class VersionHistory {

    private final List<Version> versionHistory;

    public VersionHistory(List<Version> versionHistory) {
        this.versionHistory = versionHistory;
    }

    public List<Version> getVersionHistory() {
        return versionHistory;
    }
}
