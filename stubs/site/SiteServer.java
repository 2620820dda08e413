// Stand-in for the app's web site (promoted-apps pages, privacy page, sticker files): a small
// loopback HTTP server that serves the files of stubs/site/data.
package site;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * GET of any path answers the file at that path under the data folder. A POST to a promo page
 * answers {@code {"data":[{"AppName","PkgName","AppIcon"}]}} from the JSON list stored at that
 * path, its icon paths (relative to the base URL) made into full URLs.
 */
public class SiteServer {
    public static final File DATA = new File("stubs/site/data");

    private HttpServer server;
    private String baseUrl;

    /** Starts on a free loopback port and returns the base URL, ending with "/". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            File file = new File(DATA, exchange.getRequestURI().getPath());
            if (!file.isFile()) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(exchange.getRequestMethod())) {
                send(exchange, 200, "application/json", appList(file).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
            }
        } finally {
            exchange.close();
        }
    }

    private String appList(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        JsonArray apps = JsonParser.parseString(text).getAsJsonArray();
        for (JsonElement app : apps) {
            JsonObject item = app.getAsJsonObject();
            item.addProperty("AppIcon", baseUrl + item.get("AppIcon").getAsString());
        }
        JsonObject answer = new JsonObject();
        answer.add("data", apps);
        return answer.toString();
    }

    private static String contentType(String name) {
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
