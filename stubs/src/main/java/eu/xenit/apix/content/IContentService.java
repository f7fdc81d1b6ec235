/* Stand-in for API-X's IContentService. */
package eu.xenit.apix.content;

public interface IContentService {

    boolean contentUrlExists(String contentUrl);
}
