package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's back ends (service.example, news.example, app-api.backend.example,
 * cdn.newsfeed.example and BaseRetrofitClient's base URL), which cannot be reached: one small HTTP
 * server on 127.0.0.1 that answers each endpoint the app calls from the data files under
 * stubs/server/data, chosen by the request's path and parameters.
 *
 * A request for /a/b?x=1&y=2 is answered by the first file found of data/a/b (the file the path names),
 * data/a/b/1.json, data/a/b/2.json, data/a/b.json (or .html instead of .json); with none, 404 and
 * {"code":404,"msg":"not found"}. An adCode with no file of its own is answered with its city's file
 * (the first four digits + "00"), then its province's (the first two + "0000").
 * In a file, ${day+N|FORMAT} becomes the date N days from today and ${hour+N|FORMAT} the time N hours
 * from now, formatted with SimpleDateFormat, so that forecasts always start today.
 * Endpoints that keep state register a {@link Handler} under their path with {@link #handle}.
 *
 * The app is pointed at it by the system property "shishiyu.server" (see NetConstants).
 */
public final class StubServer {

    /** Answers a request: the query parameters and the body sent; null for "not found". */
    public interface Handler extends BiFunction<Map<String, String>, String, String> {}

    private static final Pattern TEMPLATE = Pattern.compile("\\$\\{(day|hour)([+-]\\d+)\\|([^}]*)}");

    private final Path data;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private HttpServer server;

    public StubServer(Path data) {
        this.data = data;
    }

    /** The data folder beside this source, from the project's root. */
    public StubServer() {
        this(Paths.get("stubs/server/data"));
    }

    public void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Starts on 127.0.0.1 at [port] (0: a free one) and returns the base URL, "http://127.0.0.1:PORT". */
    public String start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("/$", "");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String answer = null;
        String type = "application/json; charset=utf-8";
        Handler handler = handlers.get(path);
        if (handler != null) {
            answer = handler.apply(query, body);
        } else {
            for (Path file : candidates(path, query)) {
                if (Files.isRegularFile(file) && file.normalize().startsWith(data.normalize())) {
                    answer = fill(Files.readString(file, StandardCharsets.UTF_8));
                    if (file.toString().endsWith(".html")) type = "text/html; charset=utf-8";
                    break;
                }
            }
        }
        int status = answer == null ? 404 : 200;
        if (answer == null) answer = "{\"code\":404,\"msg\":\"not found\"}";
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private List<Path> candidates(String path, Map<String, String> query) {
        List<Path> files = new ArrayList<>();
        Path base = data.resolve(path.replaceFirst("^/", ""));
        files.add(base);
        for (String value : query.values()) {
            files.add(base.resolve(value + ".json"));
            files.add(base.resolve(value + ".html"));
        }
        // a region with no file of its own: its city's (first four digits + "00"), then its province's
        String code = query.getOrDefault("adCode", "");
        if (code.length() == 6) {
            files.add(base.resolve(code.substring(0, 4) + "00.json"));
            files.add(base.resolve(code.substring(0, 2) + "0000.json"));
        }
        files.add(Paths.get(base + ".json"));
        files.add(Paths.get(base + ".html"));
        return files;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    static String fill(String text) {
        Matcher m = TEMPLATE.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            Calendar at = Calendar.getInstance();
            at.add("day".equals(m.group(1)) ? Calendar.DAY_OF_MONTH : Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(2)));
            m.appendReplacement(out, Matcher.quoteReplacement(new SimpleDateFormat(m.group(3)).format(at.getTime())));
        }
        m.appendTail(out);
        return out.toString();
    }
}
