// Stand-in for the app's backend (api.pethub.example): an HTTP server on 127.0.0.1 driven by the seed files' records and routes.
package com.ralnezo.apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ApiServer {
    /** The last code "sent" per phone; shared so tests can read it. */
    static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    /** The seeds' photo host; loaded as this server's image address, the app's QINIU_BASE with the host setting. */
    static final String SEED_IMAGE_HOST = "https://image.pethub.example/";

    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Operation> loaded = new ConcurrentHashMap<>();
    private final boolean log = Boolean.getBoolean("api.log");
    private HttpServer http;
    private Path seedDir;
    private ExecutorService executor;

    /** Loads the seed folder (property api.seed.dir, default stubs/api-server/seed) and listens on 127.0.0.1:port (0: a free port). */
    public static ApiServer start(int port) {
        return start(port, Paths.get(System.getProperty("api.seed.dir", "stubs/api-server/seed")));
    }

    public static ApiServer start(int port, Path seedDir) {
        ApiServer s = new ApiServer();
        s.seedDir = seedDir;
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("api-server cannot listen on port " + port, e);
        }
        s.load(seedDir);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's host setting (system property chongdu.api.host). */
    public String hostUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The value for BaseInterface.getBASE_API. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/v1/pethub/";
    }

    /** The value for BaseInterface.getBASE_API_V2_TALK. */
    public String talkBaseUrl() {
        return "http://127.0.0.1:" + port() + "/api/v2/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Loads the seed folder again in place of every record and route; sessions stay (tests start each class from the seeds). */
    public synchronized void reload() {
        store.clear();
        routes.clear();
        loaded.clear();
        load(seedDir);
    }

    public Store store() {
        return store;
    }

    /** The code last "sent" by SMS to the phone, or null (for tests). */
    public static String lastSmsCode(String phone) {
        return SMS_CODES.get(phone);
    }

    /** Lets a test or another part add a route line at run time. */
    public synchronized void addRoute(String line) {
        routes.add(new Route(line));
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("api.port", 0);
        ApiServer s = start(port);
        System.out.println("api-server " + s.hostUrl() + " = " + s.baseUrl() + " (talk " + s.talkBaseUrl() + "), "
                + s.routes.size() + " routes");
        Thread.currentThread().join();
    }

    // ---- seeds ----

    /** Every *.json in the folder, in name order: "routes" is a list of route lines, every other array a collection; photos under this server's image address. */
    private void load(Path dir) {
        if (!Files.isDirectory(dir)) {
            throw new IllegalStateException("api-server seed folder not found: " + dir.toAbsolutePath()
                    + " (set -Dapi.seed.dir)");
        }
        List<Path> files;
        try (Stream<Path> s = Files.list(dir)) {
            files = s.filter(p -> p.toString().endsWith(".json")).sorted().collect(Collectors.toList());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Path f : files) {
            JsonObject seed;
            try {
                seed = JsonParser.parseString(Files.readString(f, StandardCharsets.UTF_8).replace(SEED_IMAGE_HOST, hostUrl() + "/image/")).getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("api-server seed " + f + ": " + e.getMessage(), e);
            }
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (!e.getValue().isJsonArray() || e.getKey().startsWith("_")) continue;
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    if (e.getKey().equals("routes")) {
                        String line = item.getAsString().trim();
                        if (line.isEmpty() || line.startsWith("#")) continue;
                        Route route = new Route(line);
                        if (!Ops.BUILT_IN.containsKey(route.op) && !route.op.contains(".")) {
                            throw new IllegalStateException("api-server seed " + f + ": unknown operation in " + line);
                        }
                        routes.add(route);
                    } else {
                        store.add(e.getKey(), item.getAsJsonObject());
                    }
                }
            }
        }
    }

    // ---- tokens ----

    String userIdFor(String token) {
        return token == null ? null : tokens.get(token);
    }

    void putToken(String token, String userId) {
        tokens.put(token, userId);
    }

    void dropToken(String token) {
        if (token != null) tokens.remove(token);
    }

    // ---- requests ----

    /** Path segments after /api/, without the "pethub" segment, each decoded and trimmed. */
    static String[] segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            String d = URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8).trim();
            if (!d.isEmpty()) out.add(d);
        }
        if (!out.isEmpty() && out.get(0).equals("api")) out.remove(0);
        if (out.size() > 1 && out.get(1).equals("pethub")) out.remove(1);
        return out.toArray(new String[0]);
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String rawPath = ex.getRequestURI().getRawPath();
        Reply reply;
        try {
            reply = dispatch(ex, method, rawPath);
        } catch (Reply.Fail f) {
            reply = f.reply;
        } catch (Exception e) {
            reply = Reply.fail(500, "服务器错误 " + e.getClass().getSimpleName() + " " + e.getMessage());
        }
        byte[] body = reply.bytes != null ? reply.bytes : reply.envelope().toString().getBytes(StandardCharsets.UTF_8);
        if (log) System.err.println("api-server " + method + " " + ex.getRequestURI() + " -> " + reply.code + " " + reply.msg);
        ex.getResponseHeaders().set("Content-Type", reply.bytes != null ? reply.type : "application/json;charset=utf-8");
        if (reply.token != null) ex.getResponseHeaders().set("Authorization", reply.token);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Reply dispatch(HttpExchange ex, String method, String rawPath) throws Exception {
        JsonObject params = new JsonObject();
        readForm(ex.getRequestURI().getRawQuery(), params);
        readBody(ex, params);
        String[] path = segments(rawPath);
        Route best = null;
        Map<String, String> vars = null;
        synchronized (this) {
            for (Route r : routes) {
                Map<String, String> v = r.match(method, path);
                if (v != null && (best == null || r.literals > best.literals)) {
                    best = r;
                    vars = v;
                }
            }
        }
        if (best == null) return Reply.fail(404, "没有此接口 " + method + " " + rawPath.trim());
        for (Map.Entry<String, String> v : vars.entrySet()) params.addProperty(v.getKey(), v.getValue());
        Call call = new Call(this, best, method, String.join("/", path), params, vars, token(ex, params));
        if (best.has("auth") || best.has("own")) call.requireUser();
        Operation op = operation(best.op);
        synchronized (store) {
            return op.run(call);
        }
    }

    private Operation operation(String name) throws Exception {
        Operation op = Ops.BUILT_IN.get(name);
        if (op != null) return op;
        if (!name.contains(".")) throw new IllegalArgumentException("unknown operation " + name);
        Operation cached = loaded.get(name);
        if (cached == null) {
            cached = (Operation) Class.forName(name).getDeclaredConstructor().newInstance();
            loaded.put(name, cached);
        }
        return cached;
    }

    private static String token(HttpExchange ex, JsonObject params) {
        String t = ex.getRequestHeaders().getFirst("Authorization");
        if (t == null || t.isEmpty()) t = ex.getRequestHeaders().getFirst("token");
        if (t == null || t.isEmpty()) t = Store.text(params.get("token"));
        if (t.startsWith("Bearer ")) t = t.substring(7);
        t = t.trim();
        return t.isEmpty() ? null : t;
    }

    private static void readForm(String raw, JsonObject into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.addProperty(k, v);
        }
    }

    /** A JSON object's fields, a JSON array as "listReq", form fields, or multipart fields. */
    private static void readBody(HttpExchange ex, JsonObject into) throws IOException {
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String body = new String(raw, StandardCharsets.UTF_8).trim();
        if (body.isEmpty()) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (type.contains("multipart/form-data")) {
            readMultipart(raw, ex.getRequestHeaders().getFirst("Content-Type"), into);
            return;
        }
        if (type.contains("json") || body.startsWith("{") || body.startsWith("[")) {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) into.add(f.getKey(), f.getValue());
            } else if (e.isJsonArray()) {
                into.add("listReq", e.getAsJsonArray());
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            readForm(body, into);
        }
    }

    /** Multipart form fields: text as text, a file part (one with a filename) as its bytes in Base64. */
    private static void readMultipart(byte[] raw, String type, JsonObject into) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return;
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (!n.find()) continue;
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            boolean file = part.substring(0, head).contains("filename=");
            into.addProperty(n.group(1), file ? Base64.getEncoder().encodeToString(bytes) : new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
