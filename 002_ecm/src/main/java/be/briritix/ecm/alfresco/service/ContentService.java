/*
 * Contract for storing uploaded content and reading it back by content id or by node reference, as
 * metadata, model content, file name or stream.
 */
package be.briritix.ecm.alfresco.service;

import be.briritix.ecm.api.model.properties.Content;
import be.briritix.ecm.api.model.properties.ContentIdResult;

import eu.xenit.apix.data.ContentData;
import eu.xenit.apix.data.ContentInputStream;
import eu.xenit.apix.data.NodeRef;

import java.io.InputStream;

public interface ContentService {


    /**
     * Takes the file name, stream, MIME type and encoding, and reports the stored content's
     * identifier as a ContentIdResult.
     */
    ContentIdResult createContent(String fileName, InputStream is, String mimeType, String encoding);


    ContentData getContentDataSafe(String contentId);


    Content getContent(NodeRef nodeRef);


    String getFileName(NodeRef nodeRef);
    
    ContentInputStream getContentInputStream(NodeRef nodeRef);
}
