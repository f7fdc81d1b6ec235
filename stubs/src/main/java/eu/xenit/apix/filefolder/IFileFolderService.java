/* Stand-in for API-X's IFileFolderService: company home and folders by name. */
package eu.xenit.apix.filefolder;

import eu.xenit.apix.data.NodeRef;

public interface IFileFolderService {

    NodeRef getCompanyHome();

    boolean existsFolder(NodeRef parent, String name);

    /** Null when the parent has no child of that name. */
    NodeRef getChildNodeRef(NodeRef parent, String name);

    NodeRef createFolder(NodeRef parent, String name);
}
