/*
 * Sends one HTTP request whose body is a series of parts separated by a boundary string, and
 * returns the response text. The constructor opens the connection and its output stream, and picks
 * a MultipartWriter or a BufferedRequestWriter from the multipart flag. addField, addFile and
 * addFiles each append one part through that writer. readResponse must be called last: it writes
 * the closing boundary, finishes the writer, requires HTTP 200 and disconnects.
 */
package com.ralnevan.insight.upload;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.util.FileUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpUploadConnection {

    /**
     * Built from the creation time between two decoded pieces. It is reused in the request header,
     * in every part header and in the closing line.
     */
    private final String boundary;
    /**
     * Decides which of the two writers every method writes through; only the matching writer is
     * created, and the other stays null.
     */
    private boolean multipart;
    private HttpURLConnection connection;
    private MultipartWriter multipartWriter;
    private BufferedRequestWriter plainWriter;
    /**
     * Written into the header of every part that addField produces.
     */
    private String partContentType;

    public HttpUploadConnection(String uploadUrl, String partCT, boolean multipart) throws IOException {
        this.partContentType = partCT;
        this.multipart = multipart;
        // The boundary must exist before the request property below, which embeds it.
        boundary = StringDecoder.decode("") + System.currentTimeMillis() + StringDecoder.decode("");

        URL url = new URL(uploadUrl);
        connection = (HttpURLConnection) url.openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod(StringDecoder.decode(""));
        connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode("") + boundary);
        // All headers are set before getOutputStream, because that call connects and
        // HttpURLConnection rejects request property changes after connecting.
        if (multipart) {
            connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            multipartWriter = new MultipartWriter(connection.getOutputStream());
        } else {
            plainWriter = new BufferedRequestWriter(connection.getOutputStream());
        }
    }

    /**
     * The closing delimiter is written and the writer finished before getResponseCode, since
     * asking for the code sends the request. Any status other than 200 throws IOException with the
     * code appended.
     */
    public String readResponse() throws IOException {
        List<String> lines = new ArrayList<String>();
        byte[] endLineBytes = (StringDecoder.decode("") + boundary + StringDecoder.decode("") + "\r\n").getBytes();
        if (multipart) {
            multipartWriter.write(endLineBytes);
            multipartWriter.flushBuffer();
            multipartWriter.finish();
        } else {
            plainWriter.write(endLineBytes);
            plainWriter.flush();
            plainWriter.finish();
        }

        int responseCode = connection.getResponseCode();
        if (responseCode != HttpURLConnection.HTTP_OK) {
            throw new IOException(StringDecoder.decode("") + responseCode);
        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

        String line;
        // readLine strips line terminators, and the lines are joined below with no separator, so a
        // two-line body "a" and "b" comes back as "ab".
        while ((line = reader.readLine()) != null) {
            lines.add(line);
        }

        reader.close();
        connection.disconnect();

        StringBuilder sb = new StringBuilder();
        for (String s : lines) {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * The part header carries the field name, the file's own name and one entry for each fileItems
     * pair, followed by a blank line. Then come the raw file bytes and a closing CRLF. Only the
     * plain writer is flushed here; the multipart writer's buffer is flushed in readResponse.
     */
    public void addFile(String fileField, File binaryFile, Map<String, String> fileItems) throws IOException {
        String fileName = binaryFile.getName();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(boundary);
        sb.append("\r\n");
        sb.append(StringDecoder.decode(""));
        sb.append(fileField);
        sb.append(StringDecoder.decode(""));
        sb.append(fileName);
        sb.append(StringDecoder.decode(""));
        for (Map.Entry<String, String> item : fileItems.entrySet()) {
            sb.append(StringDecoder.decode(""));
            sb.append(item.getKey());
            sb.append(StringDecoder.decode(""));
            sb.append(item.getValue());
            sb.append(StringDecoder.decode(""));
        }
        sb.append("\r\n");
        sb.append(StringDecoder.decode(""));
        sb.append("\r\n");
        sb.append("\r\n");

        if (multipart) {
            multipartWriter.write(sb.toString().getBytes());
        } else {
            plainWriter.write(sb.toString().getBytes());
        }

        FileInputStream in = new FileInputStream(binaryFile);
        int bytesRead;
        // Copying through an 8192-byte buffer keeps memory use fixed whatever the file size.
        byte[] buf = new byte[8192];
        while ((bytesRead = in.read(buf)) != -1) {
            if (multipart) {
                multipartWriter.write(buf, 0, bytesRead);
            } else {
                plainWriter.write(buf, 0, bytesRead);
            }
        }
        in.close();

        if (multipart) {
            multipartWriter.write("\r\n".getBytes());
        } else {
            plainWriter.write("\r\n".getBytes());
            plainWriter.flush();
        }
    }

    /**
     * Same as the three-argument form with encryption off.
     */
    public void addField(String name, String value) {
        addField(name, value, false);
    }

    /**
     * Writes a part header naming the field and partContentType, then the value bytes and CRLF.
     * IOExceptions from either write are swallowed, so this method never reports a failed write.
     */
    public void addField(String name, String value, boolean encrypt) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(boundary);
        sb.append("\r\n");
        sb.append(StringDecoder.decode(""));
        sb.append(name);
        sb.append(StringDecoder.decode(""));
        sb.append("\r\n");
        sb.append(StringDecoder.decode(""));
        sb.append(partContentType);
        sb.append("\r\n");
        sb.append("\r\n");

        try {
            if (multipart) {
                multipartWriter.write(sb.toString().getBytes());
            } else {
                plainWriter.write(sb.toString().getBytes());
            }
        } catch (IOException ignored) {

        }

        // getBytes uses the platform default charset.
        byte[] valueBytes = value.getBytes();
        // Only the value is passed through the configured encrypt implementation; the part header
        // stays plain.
        if (encrypt) {
            valueBytes = ApmInsight.getConfig().getEncryptImpl().encrypt(valueBytes);
        }

        try {
            if (multipart) {
                multipartWriter.write(valueBytes);
                multipartWriter.write("\r\n".getBytes());
            } else {
                plainWriter.write(valueBytes);
                plainWriter.write("\r\n".getBytes());
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Writes one part, with the field name appearing twice in its header, whose body is the output
     * of FileUtils.zipFiles for all the given files. That output is streamed straight into the
     * active writer.
     */
    public void addFiles(String field, File... files) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(boundary);
        sb.append("\r\n");
        sb.append(StringDecoder.decode(""));
        sb.append(field);
        sb.append(StringDecoder.decode(""));
        sb.append(field);
        sb.append(StringDecoder.decode(""));
        sb.append("\r\n");
        sb.append(StringDecoder.decode(""));
        sb.append("\r\n");
        sb.append("\r\n");

        if (multipart) {
            multipartWriter.write(sb.toString().getBytes());
        } else {
            plainWriter.write(sb.toString().getBytes());
        }

        // The ternary passes whichever writer is active, so zipFiles must accept both writer
        // types.
        FileUtils.zipFiles(multipart ? multipartWriter : plainWriter, files);

        if (multipart) {
            multipartWriter.write("\r\n".getBytes());
        } else {
            plainWriter.write("\r\n".getBytes());
            plainWriter.flush();
        }
    }

}
