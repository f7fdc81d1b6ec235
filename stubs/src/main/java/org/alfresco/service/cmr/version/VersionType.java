/* Stand-in for Alfresco's VersionType. */
package org.alfresco.service.cmr.version;

public enum VersionType {
    MAJOR, MINOR
}
