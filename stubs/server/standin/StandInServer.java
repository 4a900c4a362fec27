// Stand-in for the app's HTTP server (not reachable here): serves the student API that the
// flat screens call through net/ (LancherApi, ReportApi, LessonRepository) on 127.0.0.1, with
// the envelope the app reads ({code, msg, data}; 0 = done, -1 = no valid session, 1 = refused),
// and serves static files (pages, pictures, recordings, the app file) from stubs/server/static
// and the files the app uploaded from target/standin-uploads.
// The data and its rules are in Store; the seed is stubs/server/seed.json.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    /** The setting the app reads (net/ApiConfig): the base URL of its server. */
    public static final String SETTING = "lancher.server";

    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Double.class, (JsonSerializer<Double>) (d, t, c) ->
                    d == Math.rint(d) ? new JsonPrimitive(d.longValue()) : new JsonPrimitive(d))
            .create();

    private static StandInServer shared;

    private final HttpServer http;
    private final Path root;
    private final Path uploads;
    private final String baseUrl;
    private final Store store;

    public StandInServer(Path root, int port) throws IOException {
        this.root = root;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        uploads = Paths.get("target", "standin-uploads").toAbsolutePath();
        store = new Store(root.resolve("seed.json"), uploads, baseUrl);
        http.createContext("/", this::handle);
        http.start();
    }

    /**
     * The server of this JVM, started once on a free port, with the setting pointed at it.
     * Robolectric loads this class again in each sandbox (one per test configuration) of the same
     * JVM; there the server the setting names is the one already running, and it is used, so the
     * app of every sandbox talks to one server. Its store is reachable in the first sandbox only.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            String running = System.getProperty(SETTING);
            shared = running != null ? new StandInServer(running) : new StandInServer(Paths.get("stubs", "server"), 0);
            System.setProperty(SETTING, shared.baseUrl());
        }
        return shared;
    }

    /** The server another sandbox of this JVM started, at its address. */
    private StandInServer(String runningBaseUrl) {
        http = null;
        root = null;
        uploads = null;
        store = null;
        baseUrl = runningBaseUrl;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("POST".equals(ex.getRequestMethod())) {
                byte[] body = readAll(ex.getRequestBody());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                Request req = new Request(path, session(ex), type != null && type.startsWith("multipart/")
                        ? Multipart.parse(body, type) : json(body));
                Object[] reply = store.call(req);
                if (reply == null) {
                    send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    Map<String, Object> envelope = new LinkedHashMap<>();
                    envelope.put("code", reply[0]);
                    envelope.put("msg", reply[1]);
                    envelope.put("message", reply[1]);
                    envelope.put("data", reply[2]);
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                Path file = root.resolve("static").resolve(path).normalize();
                if (!Files.isRegularFile(file)) {
                    file = uploads.resolve(path).normalize();
                }
                if (!(file.startsWith(root.resolve("static")) || file.startsWith(uploads)) || !Files.isRegularFile(file)) {
                    send(ex, 404, "text/plain", ("not found " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(path), Files.readAllBytes(file));
                }
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The session id: the Cookie the app's HeaderInterceptor sends, or an accessToken header. */
    private static String session(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("sessionid")) {
                    return kv[1];
                }
            }
        }
        return ex.getRequestHeaders().getFirst("accessToken");
    }

    private static Map<String, Object> json(byte[] body) {
        if (body.length == 0) {
            return new HashMap<>();
        }
        Map<String, Object> map = GSON.fromJson(new String(body, StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
        return map == null ? new HashMap<>() : map;
    }

    private static String contentType(String path) {
        if (path.endsWith(".html")) return "text/html; charset=utf-8";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg")) return "image/jpeg";
        if (path.endsWith(".mp3")) return "audio/mpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        if (path.endsWith(".json")) return "application/json";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One API call: path, session id and the fields of its body (files as Multipart.FilePart). */
    public static class Request {
        final String path;
        final String session;
        final Map<String, Object> body;

        Request(String path, String session, Map<String, Object> body) {
            this.path = path;
            this.session = session;
            this.body = body;
        }

        String str(String key) {
            Object v = body.get(key);
            return v == null ? null : v instanceof Double ? String.valueOf(((Double) v).longValue()) : v.toString();
        }

        int num(String key) {
            Object v = body.get(key);
            return v instanceof Number ? ((Number) v).intValue() : v == null ? 0 : Integer.parseInt(v.toString().trim());
        }

        @SuppressWarnings("unchecked")
        List<Object> list(String key) {
            return (List<Object>) body.get(key);
        }
    }

    /** Runs the server alone: java standin.StandInServer [port]. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Paths.get("stubs", "server"), args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }
}
