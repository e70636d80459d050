/*
 * API stand-in of the app's PHP admin API (<base>/api/Admin/...), for runs and tests on this machine.
 * Not the real backend: a small working replacement written from the app's callers (RequestApi, Urls,
 * RequestParamsUtils, the beans and the screens), following shared/API.md.
 *
 * This file is the HTTP side: it binds 127.0.0.1, serves every endpoint under /api/Admin/ (POST, form-urlencoded;
 * Image.php multipart/form-data) and the uploaded files by GET under /api/Admin/uploads/<name>, and hands the
 * parsed fields to Endpoints, which checks the signature and the token and does the work on the data file
 * (stubs/server/data.json, loaded into memory at start; changes are kept in memory only).
 * Plain JDK (com.sun.net.httpserver) and Gson 2.10.1; Java 8 source level.
 *
 * Run: java -cp <classes>:gson-2.10.1.jar apistub.ApiServer <port> [dataFile]   (port 0 = a free port)
 */
package apistub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    static final String PREFIX = "/api/Admin/";
    static final String UPLOADS = "uploads/";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Endpoints api;
    private volatile String lastCookie;
    private volatile String heldSearch;
    private volatile CountDownLatch heldUntil;

    private ApiServer(HttpServer http, ExecutorService pool, Endpoints api) {
        this.http = http;
        this.pool = pool;
        this.api = api;
    }

    /** Loads dataFile and listens on 127.0.0.1:port (0 = a free port). */
    public static ApiServer start(int port, Path dataFile) throws IOException {
        Endpoints api = Endpoints.load(dataFile);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "apistub-http");
                t.setDaemon(true);
                return t;
            }
        });
        final ApiServer server = new ApiServer(http, pool, api);
        api.setBaseUrl(server.baseUrl());
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                server.handle(ex);
            }
        });
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/api/Admin/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** For tests: the last verification code issued for that email (not yet used up), or null. */
    public String codeFor(String email) {
        return api.codeFor(email);
    }

    /** For tests: the Cookie header of the most recent request, or null. */
    public String lastCookie() {
        return lastCookie;
    }

    /** For tests: list requests searching for this text wait until the latch opens, so their replies come late. */
    public void hold(String search, CountDownLatch until) {
        heldUntil = until;
        heldSearch = search;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        final ApiServer server = start(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                server.stop();
            }
        }));
        System.out.println(server.baseUrl());
        System.out.flush();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            List<String> cookies = ex.getRequestHeaders().get("Cookie");
            lastCookie = cookies == null || cookies.isEmpty() ? null : join("; ", cookies);
            String path = ex.getRequestURI().getPath();
            if (path == null || !path.startsWith(PREFIX)) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            String rel = path.substring(PREFIX.length());
            if (rel.startsWith(UPLOADS)) {
                Endpoints.Upload up = "GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())
                        ? api.upload(rel.substring(UPLOADS.length())) : null;
                if (up == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8), null);
                } else {
                    send(ex, 200, up.contentType, "HEAD".equals(ex.getRequestMethod()) ? null : up.bytes, null);
                }
                return;
            }
            if (!Endpoints.KEYS.containsKey(rel)) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> fields = new LinkedHashMap<>();
            Map<String, Endpoints.Upload> files = new LinkedHashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String boundary = type == null ? null : boundary(type);
            if (boundary != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                parseMultipart(body, boundary, fields, files);
            } else {
                parseForm(new String(body, StandardCharsets.ISO_8859_1), fields);
            }
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                Map<String, String> q = new LinkedHashMap<>();
                parseForm(query, q);
                for (Map.Entry<String, String> e : q.entrySet()) {
                    if (!fields.containsKey(e.getKey())) {
                        fields.put(e.getKey(), e.getValue());
                    }
                }
            }
            if (heldSearch != null && heldSearch.equals(fields.get("search"))) {
                heldUntil.await();
            }
            JsonObject answer = api.call(rel, fields, files);
            String setCookie = null;
            if ("Login.php".equals(rel) && "1".equals(answer.get("status").getAsString())) {
                setCookie = "PHPSESSID=" + randomHex(16) + "; Path=/";
            }
            send(ex, 200, "application/json; charset=utf-8", api.json(answer), setCookie);
        } catch (Exception e) {
            JsonObject err = new JsonObject();
            err.addProperty("status", "0");
            err.addProperty("msg", "伺服器錯誤: " + e);
            send(ex, 200, "application/json; charset=utf-8", err.toString().getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body, String setCookie) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (setCookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", setCookie);
        }
        ex.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    private static String join(String sep, List<String> parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (sb.length() > 0) {
                sb.append(sep);
            }
            sb.append(p);
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- request bodies

    private static void parseForm(String body, Map<String, String> into) throws UnsupportedEncodingException {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(name, value);
        }
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring("boundary=".length()).trim();
                if (b.length() >= 2 && b.startsWith("\"") && b.endsWith("\"")) {
                    b = b.substring(1, b.length() - 1);
                }
                return b.isEmpty() ? null : b;
            }
        }
        return null;
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=(?:\"([^\"]*)\"|([^;\\s]*))");
    private static final Pattern FILENAME = Pattern.compile("(?i)(?:^|;)\\s*filename=(?:\"([^\"]*)\"|([^;\\s]*))");

    /** multipart/form-data: text parts into fields (UTF-8), parts with a filename into files (bytes as sent). */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Map<String, Endpoints.Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf = {'\r', '\n'};
        byte[] blank = {'\r', '\n', '\r', '\n'};
        int pos = indexOf(body, delim, 0);
        if (pos < 0) {
            return;
        }
        pos += delim.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int lineEnd = indexOf(body, crlf, pos);
            if (lineEnd < 0) {
                return;
            }
            int start = lineEnd + 2;
            int headerEnd = indexOf(body, blank, start);
            if (headerEnd < 0) {
                return;
            }
            int dataStart = headerEnd + 4;
            int dataEnd = indexOf(body, next, dataStart);
            if (dataEnd < 0) {
                return;
            }
            String name = null;
            String filename = null;
            String type = null;
            for (String h : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = h.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String hn = h.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String hv = h.substring(colon + 1).trim();
                if (hn.equals("content-disposition")) {
                    name = group(NAME.matcher(hv));
                    filename = group(FILENAME.matcher(hv));
                } else if (hn.equals("content-type")) {
                    type = hv;
                }
            }
            byte[] data = Arrays.copyOfRange(body, dataStart, dataEnd);
            if (name != null) {
                if (filename != null) {
                    files.put(name, new Endpoints.Upload(filename, type == null ? "application/octet-stream" : type, data));
                } else {
                    fields.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = dataEnd + next.length;
        }
    }

    private static String group(Matcher m) {
        if (!m.find()) {
            return null;
        }
        return m.group(1) != null ? m.group(1) : m.group(2);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
