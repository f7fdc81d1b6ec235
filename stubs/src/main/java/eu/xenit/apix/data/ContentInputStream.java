/* Stand-in for API-X's ContentInputStream: a node's content stream with its mimetype, size and encoding. */
package eu.xenit.apix.data;

import java.io.InputStream;

public class ContentInputStream {

    private final InputStream inputStream;
    private final String mimetype;
    private final long size;
    private final String encoding;

    public ContentInputStream(InputStream inputStream, String mimetype, long size, String encoding) {
        this.inputStream = inputStream;
        this.mimetype = mimetype;
        this.size = size;
        this.encoding = encoding;
    }

    /** The same stream on every call. */
    public InputStream getInputStream() {
        return inputStream;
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
