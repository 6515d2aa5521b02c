/*
 * Parses the head of an HTTP-style request from a stream into a request line, a header list and
 * cache metadata taken from the path's parameters and from a matching header, and also builds the
 * cache key for a player id, file id and backup URLs. parse reads lines until the first empty one
 * or the end of the stream, parses the first line as a RequestLine and the rest as HeaderLines,
 * then passes both to CacheMeta.create. Any malformed part raises the checked ParseException.
 * buildKeyWithinLimit and appendKeyParts share one StringBuilder, which is cleared and refilled on
 * each attempt.
 */
package com.bykv.vk.openvk.component.video.cache3;

import android.net.Uri;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.http.util.HttpUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class RequestHeadParser {

  public final RequestLine requestLine;
  public final List<HeaderLine> headers;
  public final CacheMeta meta;

  public RequestHeadParser(
      RequestLine requestLine, List<HeaderLine> headers, CacheMeta meta) {
    this.requestLine = requestLine;
    this.headers = headers;
    this.meta = meta;
  }

  public static RequestHeadParser parse(InputStream is) throws IOException, ParseException {
    // Decodes with the charset from HttpUtils, not the platform default.
    BufferedReader br = new BufferedReader(new InputStreamReader(is, HttpUtils.charset));
    String line;
    RequestLine requestLine = null;
    List<HeaderLine> headers = new ArrayList<>();
    // The first non-empty line is the request line, the rest are headers up to the first empty line.
    while (!TextUtils.isEmpty(line = br.readLine())) {
      // Trimming here means RequestLine and HeaderLine never see surrounding whitespace.
      line = line.trim();
      if (requestLine == null) {
        requestLine = RequestLine.parse(line);
      } else {
        headers.add(HeaderLine.parse(line));
      }
    }
    // Reached when the stream ends, or an empty line comes, before any line was read.
    if (requestLine == null) {
      throw new ParseException(StringDecoder.decode(""));
    }
    // A head with valid syntax can still fail here if the path lacks the required cache
    // parameters.
    return new RequestHeadParser(requestLine, headers, CacheMeta.create(requestLine, headers));
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
    sb.append(requestLine);
    sb.append(StringDecoder.decode("")).append(headers);
    sb.append(StringDecoder.decode("")).append(meta).append("");
    return sb.toString();
  }

  // Drops trailing backup URLs until the key fits into 3072 characters.
  static String buildKeyWithinLimit(String playerId, String fileId, List<String> backupUrls) {
    // One builder is reused across retries, so each shrink of the list costs no new allocation.
    StringBuilder reusableSb = new StringBuilder(512);
    String key = null;
    // Example: with three backup URLs and a 3100-character key, the last URL is removed and the
    // key rebuilt; if one URL is left and the key is still over 3072, the result is null. The
    // caller's list is trimmed in place, so it matches the returned key.
    do {
      if (key != null) {
        // Null means even one backup URL cannot fit, so the list keeps at least one entry.
        if (backupUrls.size() == 1) {
          return null;
        }
        backupUrls.remove(backupUrls.size() - 1);
      }
      key = appendKeyParts(reusableSb, playerId, fileId, backupUrls);
    } while (key.length() > 3072);
    return key;
  }

  /**
   * Clears the shared builder first, so the result depends only on the current arguments. Each id
   * and URL is passed through Uri.encode, and each URL is tagged with its index, so the key keeps
   * the list order.
   */
  private static String appendKeyParts(StringBuilder sb, String playerId,
      String fileId, List<String> backupUrls) {
    sb.delete(0, sb.length());
    sb.append(StringDecoder.decode(""));
    sb.append(StringDecoder.decode(""));
    sb.append(Uri.encode(playerId));
    sb.append(StringDecoder.decode(""));
    sb.append(StringDecoder.decode(""));
    sb.append(StringDecoder.decode(""));
    sb.append(Uri.encode(fileId));
    final int count = backupUrls.size();
    for (int i = 0; i < count; ++i) {
      sb.append(StringDecoder.decode(""));
      sb.append(StringDecoder.decode(""));
      sb.append(i);
      sb.append(StringDecoder.decode(""));
      sb.append(Uri.encode(backupUrls.get(i)));
    }
    return sb.toString();
  }

  /**
   * Splits at the first and last space, so the path may itself contain spaces.
   */
  static final class RequestLine {

    final String method;
    final String path;
    final String version;

    private RequestLine(String method, String path, String version) {
      this.method = method;
      this.path = path;
      this.version = version;
    }

    /**
     * Example: "GET /a b HTTP/1.1" gives method GET, path "/a b" and version HTTP/1.1. "GET /a"
     * has its first and last space at the same index and is rejected.
     */
    static RequestLine parse(String line) throws ParseException {
      int spaceIndex = line.indexOf(' ');
      if (spaceIndex == -1) {
        throw new ParseException(StringDecoder.decode("") + line);
      }
      int lastSpaceIndex = line.lastIndexOf(' ');
      if (lastSpaceIndex <= spaceIndex) {
        throw new ParseException(StringDecoder.decode("") + line);
      }

      String method = line.substring(0, spaceIndex).trim();
      String path = line.substring(spaceIndex + 1, lastSpaceIndex).trim();
      String version = line.substring(lastSpaceIndex + 1).trim();
      if (method.length() == 0 || path.length() == 0 || version.length() == 0) {
        throw new ParseException(StringDecoder.decode("") + line);
      }
      return new RequestLine(method, path, version);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(StringDecoder.decode("")).append(method).append("");
      sb.append(StringDecoder.decode("")).append(path).append("");
      sb.append(StringDecoder.decode("")).append(version).append("");
      return sb.toString();
    }
  }

  public static final class HeaderLine {

    public final String name, value;

    public HeaderLine(String name, String value) {
      this.name = name;
      this.value = value;
    }

    /**
     * Splits at the first separator only, so the value may contain more separators; an empty name
     * or value is rejected.
     */
    static HeaderLine parse(String line) throws ParseException {
      int colonIndex = line.indexOf(StringDecoder.decode(""));
      if (colonIndex == -1) {
        throw new ParseException(StringDecoder.decode("") + line);
      }
      String name = line.substring(0, colonIndex).trim();
      String value = line.substring(colonIndex + 1).trim();
      if (name.length() == 0 || value.length() == 0) {
        throw new ParseException(StringDecoder.decode("") + line);
      }
      return new HeaderLine(name, value);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(StringDecoder.decode("")).append(name).append("");
      sb.append(StringDecoder.decode("")).append(value).append("");
      return sb.toString();
    }
  }

  /**
   * start and end stay 0 and range stays null unless a matching header is present; enabled is only
   * ever 0 or 1.
   */
  static final class CacheMeta {

    final int enabled;
    final String name;
    final String path;
    final int start;
    final int end;
    final String range;
    final List<String> urls;

    private CacheMeta(
        int enabled, String name, String path, int start, int end, String range,
        List<String> urls) {
      this.enabled = enabled;
      this.name = name;
      this.path = path;
      this.start = start;
      this.end = end;
      this.range = range;
      this.urls = urls;
    }

    static CacheMeta create(RequestLine requestLine, List<HeaderLine> headerLines)
        throws ParseException {
      // Only the text after the first separator in the path is read as parameters.
      int slashIndex = requestLine.path.indexOf(StringDecoder.decode(""));
      if (slashIndex == -1) {
        throw new ParseException(StringDecoder.decode("") + requestLine.path);
      }
      List<String> urls = new ArrayList<>();
      String[] params = requestLine.path.substring(slashIndex + 1).split(StringDecoder.decode(""));
      String name = null, path = null;
      int enabled = 0;
      for (String param : params) {
        String[] nameValue = param.split(StringDecoder.decode(""));
        // Parameters that do not split into exactly two parts are skipped. A repeated name or path
        // parameter overwrites the earlier one, while every parameter carrying the URL prefix is
        // appended, so urls keeps the path order.
        if (nameValue.length == 2) {
          if (StringDecoder.decode("").equals(nameValue[0])) {
            name = Uri.decode(nameValue[1]);
          } else if (StringDecoder.decode("").equals(nameValue[0])) {
            path = Uri.decode(nameValue[1]);
          } else if (nameValue[0].startsWith(StringDecoder.decode(""))) {
            urls.add(Uri.decode(nameValue[1]));
          } else if (StringDecoder.decode("").equals(nameValue[0])
              && HttpUtils.parseInt(nameValue[1]) == 1) {
            enabled = 1;
          }
        }
      }
      // name and path are both required; these checks run before any header is examined.
      if (TextUtils.isEmpty(name) || TextUtils.isEmpty(path)) {
        throw new ParseException(StringDecoder.decode("") + requestLine.path);
      }
      String range = null;
      int start = 0, end = 0;
      if (headerLines != null) {
        // Each matching header is validated, and the last one sets range.
        for (HeaderLine headerLine : headerLines) {
          if (headerLine != null && StringDecoder.decode("").equalsIgnoreCase(headerLine.name)) {
            // The value is split into a unit, which must match the expected token, and a spec,
            // which must hold exactly one bound separator.
            slashIndex = headerLine.value.indexOf(StringDecoder.decode(""));
            if (slashIndex == -1) {
              throw new ParseException(StringDecoder.decode("") + headerLine.value);
            }
            params = new String[2];
            params[0] = headerLine.value.substring(0, slashIndex).trim();
            if (!StringDecoder.decode("").equalsIgnoreCase(params[0])) {
              throw new ParseException(StringDecoder.decode("") + headerLine.value);
            }
            params[1] = headerLine.value.substring(slashIndex + 1);
            if (params[1].contains(StringDecoder.decode(""))) {
              throw new ParseException(StringDecoder.decode("") + headerLine.value);
            }
            slashIndex = params[1].indexOf(StringDecoder.decode(""));
            if (slashIndex == -1) {
              throw new ParseException(StringDecoder.decode("") + headerLine.value);
            }
            params[0] = params[1].substring(0, slashIndex).trim();
            params[1] = params[1].substring(slashIndex + 1).trim();
            // An empty bound leaves start or end at 0. Example: bounds "100" and "" give start 100
            // and end 0, and start > end is checked only when an end is given. Non-numeric or
            // int-overflowing bounds throw NumberFormatException, which becomes ParseException.
            try {
              if (params[0].length() > 0) {
                start = Integer.parseInt(params[0]);
              }
              if (params[1].length() > 0) {
                end = Integer.parseInt(params[1]);
                if (start > end) {
                  throw new ParseException(StringDecoder.decode("") + headerLine.value);
                }
              }
            } catch (NumberFormatException e) {
              throw new ParseException(StringDecoder.decode("") + headerLine.value);
            }
            range = headerLine.value;
          }
        }
      }
      // At least one URL is required; this check runs after the headers are parsed.
      if (urls.isEmpty()) {
        throw new ParseException(StringDecoder.decode("") + requestLine.path);
      }
      return new CacheMeta(enabled, name, path, start, end, range, urls);
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append(StringDecoder.decode("")).append(enabled);
      sb.append(StringDecoder.decode("")).append(name).append("");
      sb.append(StringDecoder.decode("")).append(path).append("");
      sb.append(StringDecoder.decode("")).append(start);
      sb.append(StringDecoder.decode("")).append(end);
      sb.append(StringDecoder.decode("")).append(urls).append("");
      return sb.toString();
    }
  }

  static final class ParseException extends Exception {

    ParseException(String message) {
      super(message);
    }
  }
}
