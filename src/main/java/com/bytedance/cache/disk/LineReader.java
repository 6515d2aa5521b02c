/*
 * Reads lines from an input stream by splitting on line feed, dropping a carriage return just
 * before it, and decoding each line with the given charset. Bytes sit in buf between pos and
 * limit. readLine scans that window and refills it through fillBuf when it runs dry, and fillBuf
 * throws EOFException at end of stream. readLine and close lock on the stream, and close nulls the
 * buffer, after which readLine throws.
 */
package com.bytedance.cache.disk;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

class LineReader implements Closeable {
    private byte[] buf;
    private final Charset charset;
    private int limit;
    private int pos;
    private final InputStream stream;

    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    private void fillBuf() throws IOException {
        InputStream inputStream = this.stream;
        byte[] buffer = this.buf;
        int read = inputStream.read(buffer, 0, buffer.length);
        if (read != -1) {
            this.pos = 0;
            this.limit = read;
            return;
        }
        throw new EOFException();
    }

    public boolean isEof() {
        // True only after readLine's multi-chunk path set limit to -1 and the refill then hit end
        // of stream; an EOF on the first fill leaves limit unchanged.
        return this.limit == -1;
    }

    @Override
    public void close() throws IOException {
        synchronized (this.stream) {
            if (this.buf != null) {
                this.buf = null;
                this.stream.close();
            }
        }
    }

    public LineReader(InputStream inputStream, int capacity, Charset charset) {
        if (inputStream == null || charset == null) {
            // throw null raises a NullPointerException when the stream or charset is missing.
            throw null;
        } else if (capacity < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (charset.equals(CacheUtil.LINE_CHARSET)) {
            this.stream = inputStream;
            this.charset = charset;
            this.buf = new byte[capacity];
        } else {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public String readLine() throws IOException {
        synchronized (this.stream) {
            byte[] buffer = this.buf;
            if (buffer != null) {
                if (this.pos >= this.limit) {
                    fillBuf();
                }
                for (int i = this.pos; i != this.limit; i++) {
                    byte current = buffer[i];
                    if (current == 10) {
                        // Drop a carriage return that precedes the line feed
                        int lineEnd = !(i == this.pos || buffer[i + -1] != 13) ? i - 1 : i;
                        // Example: with bytes a, b, CR, LF from pos 0, the LF is at 3 and the CR
                        // at 2, so the line is bytes 0..1 and pos becomes 4. The i == pos check
                        // stops an empty line from looking before the window.
                        String line = new String(buffer, this.pos, lineEnd - this.pos, this.charset.name());
                        this.pos = i + 1;
                        return line;
                    }
                }
                // No line feed in the window, so bytes are gathered across refills. The overridden
                // toString trims one trailing CR, which covers a CR ending one chunk with its LF
                // first in the next.
                ByteArrayOutputStream lineBuffer = new ByteArrayOutputStream((this.limit - this.pos) + 80) {
                    @Override
                    public String toString() {
                        int length = this.count;
                        if (length > 0) {
                            byte[] bytes = this.buf;
                            if (bytes[length - 1] == 13) {
                                length--;
                            }
                        }
                        try {
                            return new String(this.buf, 0, length, LineReader.this.charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };
                while (true) {
                    lineBuffer.write(this.buf, this.pos, this.limit - this.pos);
                    // Marks the window as drained so that a refill failing at end of stream leaves
                    // isEof true.
                    this.limit = -1;
                    fillBuf();
                    for (int i = this.pos; i != this.limit; i++) {
                        if (this.buf[i] == 10) {
                            if (i != this.pos) {
                                lineBuffer.write(this.buf, this.pos, i - this.pos);
                            }
                            this.pos = i + 1;
                            return lineBuffer.toString();
                        }
                    }
                }
            } else {
                throw new IOException(StringDecoder.decode(""));
            }
        }
    }
}
