/* Stand-in for API-X's ContentData: where content is stored and what it is. */
package eu.xenit.apix.data;

import java.util.Locale;

public class ContentData {

    private final String contentUrl;
    private final String mimetype;
    private final long size;
    private final String encoding;

    /** The locale is not kept. */
    public ContentData(String contentUrl, String mimetype, long size, String encoding, Locale locale) {
        this.contentUrl = contentUrl;
        this.mimetype = mimetype;
        this.size = size;
        this.encoding = encoding;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getMimetype() {
        return mimetype;
    }

    public long getSize() {
        return size;
    }

    public String getEncoding() {
        return encoding;
    }
}
