/*
 * Stand-in for the app's REST backend (not available): a small HTTP server on 127.0.0.1 that serves every
 * endpoint of data/source/remote/PatientApi under /api/ from in-memory state (BackendState, seeded from
 * seed.json), plus placeholder media files under /media/. Start: BackendServer.start(port) in a test, or
 * `bash stubs/backend/run.sh [port]` (main: args port [seed.json]). Binds 127.0.0.1 only. Also serves the S3
 * stand-in (S3StandIn) under /s3/.
 */
package com.valnetro.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendServer {

    private static final Pattern THERAPY_PLAN = Pattern.compile("GET v1/therapy_plans/(\\d+)");
    private static final Pattern EXERCISE_CONFIG = Pattern.compile("GET v1/exercise_configs/(\\d+)");
    private static final Pattern EXERCISE_RESULT = Pattern.compile("PATCH v1/exercise_results/(\\d+)");
    private static final Pattern PLAN_ACTIVITY_RESULTS = Pattern.compile("GET v2/therapy_plans/(\\d+)/activity_item_results");
    private static final Pattern TASK_RESULTS = Pattern.compile("POST v2/activity_item_tasks/(\\d+)/activity_item_results");

    private final HttpServer server;
    private final BackendState state;
    private final S3StandIn s3 = new S3StandIn();
    private volatile boolean verbose;

    private BackendServer(int port, JsonObject seed) throws IOException {
        state = new BackendState(seed);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stub");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.createContext("/s3/", s3::handle);
        server.start();
    }

    /** Starts a fresh server with the bundled seed.json; port 0 picks a free port. */
    public static BackendServer start(int port) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IOException("seed.json is not on the class path beside BackendServer");
        return start(port, new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    /** Starts a fresh server seeded from the given JSON (same form as seed.json), e.g. a test's variant of it. */
    public static BackendServer start(int port, Reader seed) throws IOException {
        return new BackendServer(port, parse(seed));
    }

    /** Standalone: args port (default 8080) and optionally a seed file; logs each request. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = args.length > 1
                ? start(port, Files.newBufferedReader(Paths.get(args[1]), StandardCharsets.UTF_8))
                : start(port);
        backend.verbose = true;
        System.out.println("Backend stand-in listening; base URL " + backend.baseUrl() + ", S3 endpoint " + backend.s3Endpoint());
        System.out.println("Patient login: " + backend.state.login() + " / " + backend.state.password());
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
    }

    /** The value for the app's apiBaseUrl setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    /** The value for the app's s3Endpoint setting (the S3 stand-in, see S3StandIn). */
    public String s3Endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/s3";
    }

    public S3StandIn s3() {
        return s3;
    }

    public BackendState state() {
        return state;
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonObject parse(Reader reader) throws IOException {
        try (Reader r = reader) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/media/") && "GET".equals(exchange.getRequestMethod())) {
                serveMedia(exchange, path.substring("/media/".length()));
                return;
            }
            BackendState.Reply reply = path.startsWith("/api/")
                    ? route(exchange, exchange.getRequestMethod() + " " + path.substring("/api/".length()))
                    : BackendState.Reply.error(404, "Not found", path);
            String mediaBase = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/";
            byte[] body = reply.body.toString().replace("{media}/", mediaBase).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            reply.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
            send(exchange, reply.status, body);
            if (verbose) System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, BackendState.Reply.error(500, "Server error", String.valueOf(e)).body.toString()
                    .getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private BackendState.Reply route(HttpExchange exchange, String route) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject body;
        try {
            body = readBody(exchange);
        } catch (JsonSyntaxException | IllegalStateException e) {
            return BackendState.Reply.error(400, "Bad request", "The body is not a JSON object.");
        }
        synchronized (state) {
            if (route.equals("POST v1/session")) return state.login(body);
            String token = token(exchange.getRequestHeaders().getFirst("Authorization"));
            if (!state.isSignedIn(token)) {
                return BackendState.Reply.error(401, "Unauthorized", "Sign in and send Authorization: Token token=<token>.");
            }
            String lang = query.getOrDefault("lang", "en");
            switch (route) {
                case "DELETE v1/session": return state.logout(token);
                case "GET v1/profile": return state.profile();
                case "PUT v1/profile": return state.changeProfile(body);
                case "PATCH v1/profile/password": return state.changePassword(body);
                case "GET v1/terms": return state.terms(lang);
                case "PUT v1/terms": return state.acceptTerms(body);
                case "GET v1/exercise_categories": return state.categories();
                case "GET v1/therapy_plans": return state.therapyPlans();
                case "POST v1/exercise_results": return state.postExerciseResult(body);
                case "POST v1/exercise_feedbacks": return state.postExerciseFeedback(body);
                case "GET v1/exercise_feedbacks": return state.exerciseFeedbacks();
                case "GET v2/activity_item_tasks/current": return state.currentActivityItemTask();
                case "POST v2/patients/data_source_integrations": return state.dataSourceIntegration();
                case "POST v2/chat_tokens": return state.chatTokens();
                case "GET v2/clinic": return state.clinic(query.getOrDefault("include[]", ""));
                case "GET v2/conversion_rules": return state.conversionRules();
                case "POST v2/user_feedback": return state.postUserFeedback(body);
                case "GET v2/user_feedback": return state.userFeedback();
                default: break;
            }
            Matcher m;
            if ((m = THERAPY_PLAN.matcher(route)).matches()) return state.therapyPlan(id(m), query.get("week_date"));
            if ((m = EXERCISE_CONFIG.matcher(route)).matches()) return state.exerciseConfig(id(m));
            if ((m = EXERCISE_RESULT.matcher(route)).matches()) return state.patchExerciseResult(id(m), body);
            if ((m = PLAN_ACTIVITY_RESULTS.matcher(route)).matches()) {
                return state.activityItemResults(id(m), query.get("group_by"), query.get("week_number"));
            }
            if ((m = TASK_RESULTS.matcher(route)).matches()) return state.postActivityItemResult(id(m), body);
            return BackendState.Reply.error(404, "Not found", route);
        }
    }

    private static long id(Matcher m) {
        return Long.parseLong(m.group(1));
    }

    /** "Token token=abc" gives "abc"; anything else gives null. */
    private static String token(String header) {
        String prefix = "Token token=";
        return header != null && header.startsWith(prefix) ? header.substring(prefix.length()).trim() : null;
    }

    /** Repeated keys (include[]=videos&include[]=address) are joined with commas. */
    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.merge(key, value, (a, b) -> a + "," + b);
        }
        return map;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonElement element = JsonParser.parseString(text);
        return element.getAsJsonObject();
    }

    /**
     * Placeholders: *.png is drawn as one solid colour picked from the name, *.mp4 and *.m4a are the small
     * files in media/ beside seed.json (a 2 s plain video and 2 s of silence).
     */
    private void serveMedia(HttpExchange exchange, String name) throws IOException {
        byte[] bytes = null;
        String type = null;
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color colour = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.75f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, colour.getRGB());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            bytes = out.toByteArray();
            type = "image/png";
        } else if (name.endsWith(".mp4") || name.endsWith(".m4a")) {
            String ext = name.substring(name.lastIndexOf('.'));
            try (InputStream in = BackendServer.class.getResourceAsStream("media/placeholder" + ext)) {
                if (in != null) bytes = in.readAllBytes();
            }
            type = ext.equals(".mp4") ? "video/mp4" : "audio/mp4";
        }
        if (bytes == null) {
            send(exchange, 404, new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        send(exchange, 200, bytes);
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
