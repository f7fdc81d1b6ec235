package be.briritix.ecm.alfresco.utils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that refuses to be read past a maximum number of bytes.
 */
public class LimitedSizeInputStream extends FilterInputStream {

    private final long maxSize;

    private long total;

    /**
     * @param original the stream to read
     * @param maxSize  the maximum number of bytes that may be read
     */
    public LimitedSizeInputStream(InputStream original, long maxSize) {
        super(original);
        this.maxSize = maxSize;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        count(b == -1 ? 0 : 1);
        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int n = super.read(b, off, len);
        count(Math.max(n, 0));
        return n;
    }

    private void count(int n) throws IOException {
        total += n;
        if (total > maxSize) {
            throw new IOException("Maximum upload size of " + maxSize + " bytes exceeded");
        }
    }
}
