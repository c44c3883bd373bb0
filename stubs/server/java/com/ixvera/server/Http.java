// The app's backend stand-in (stubs/server; the server at https://app.example can't be had): HTTP/1.1 reading and writing.
package com.ixvera.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTTP/1.1 over any pair of streams, so a socket or (later) a tunnelled TLS stream can be served
 * alike. Request lines may be in origin form (GET /api/x) or, as a proxy receives them, absolute
 * form (GET http://app.example/api/x). Request bodies need a Content-Length (no chunked bodies).
 */
final class Http {
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)");

    private Http() {
    }

    /**
     * Answers the requests of one connection until the client closes it or asks to. True when it
     * asked for a tunnel (CONNECT host:443, as an HTTPS client asks its proxy): that is answered
     * here, and the connection goes on in TLS (AppServer).
     */
    static boolean serve(InputStream rawIn, OutputStream rawOut, AppServer server) throws IOException {
        InputStream in = new BufferedInputStream(rawIn);
        OutputStream out = new BufferedOutputStream(rawOut);
        String line;
        while ((line = readLine(in)) != null) {
            if (line.isEmpty()) {
                continue;
            }
            String[] parts = line.split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
                int colon = header.indexOf(':');
                headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT), header.substring(colon + 1).trim());
            }
            byte[] body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            if (parts[0].equals("CONNECT")) {
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                return true;
            }
            Reply reply = server.handle(parse(parts[0], parts[1], headers, body));
            String connection = headers.getOrDefault("connection", headers.getOrDefault("proxy-connection", "")).toLowerCase(Locale.ROOT);
            boolean close = connection.equals("close") || (parts[2].equals("HTTP/1.0") && !connection.equals("keep-alive"));
            out.write(("HTTP/1.1 " + reply.status + (reply.status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + reply.type
                    + "\r\nContent-Length: " + reply.body.length + (close ? "\r\nConnection: close" : "") + "\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            out.write(reply.body);
            out.flush();
            if (close) {
                return false;
            }
        }
        return false;
    }

    static ApiRequest parse(String method, String target, Map<String, String> headers, byte[] body) {
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int slash = target.indexOf('/', target.indexOf("//") + 2);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        int query = target.indexOf('?');
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, List<Store.Upload>> files = new LinkedHashMap<>();
        if (query >= 0) {
            decodeForm(target.substring(query + 1), params);
        }
        String type = headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (type.startsWith("multipart/form-data")) {
            decodeMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, files);
        }
        return new ApiRequest(method, query < 0 ? target : target.substring(0, query), headers, params, files, body);
    }

    private static void decodeForm(String form, Map<String, String> params) {
        for (String pair : form.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Parts are separated by CRLF "--boundary"; a part is its headers, an empty line, its content. */
    private static void decodeMultipart(byte[] body, String boundary, Map<String, String> params,
                                        Map<String, List<Store.Upload>> files) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (at >= 0) {
            int start = at + delimiter.length - 2;
            if (start + 2 > body.length || body[start] == '-') {
                return;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                return;
            }
            String partHeaders = new String(body, start + 2, headersEnd - start - 2, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next);
            Matcher name = NAME.matcher(partHeaders);
            Matcher filename = FILENAME.matcher(partHeaders);
            if (name.find()) {
                if (filename.find()) {
                    Matcher type = TYPE.matcher(partHeaders);
                    files.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                            .add(new Store.Upload(filename.group(1), type.find() ? type.group(1) : null, content));
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** A line without its CRLF; null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return b == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
    }
}
