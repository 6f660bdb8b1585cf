package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's web backend (business_app/web_services on travelapp.example and
 * app-backend.example), which can't be had here. It is reached as the JVM's HTTP proxy
 * (http.proxyHost=127.0.0.1, http.proxyPort), so it takes proxy-form requests and routes them by
 * path. Each endpoint selects the rows of rows.tsv beside it whose second cell equals the posted
 * form field, and answers them as the JSON array the app reads; images/NAME serves the
 * placeholder NAME beside it.
 */
public class Backend {

    static final Path DIR = Paths.get("stubs", "backend");
    /** endpoint: the form field it selects by, the array it answers */
    static final Map<String, String[]> ENDPOINTS = Map.of(
            "view_download.php", new String[]{"code", "product"},
            "video_view.php", new String[]{"code", "product_category"},
            "view_menu_banner.php", new String[]{"menuid", "register_banner_img"});
    /** the paths asked for, in order */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    /** Listens on 127.0.0.1 at the port of the http.proxyPort setting. */
    public static HttpServer start() throws IOException {
        requests.clear();
        HttpServer server = HttpServer.create(
                new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
        server.createContext("/", Backend::answer);
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        String name = path.substring(path.lastIndexOf('/') + 1);
        String[] endpoint = ENDPOINTS.get(name);
        byte[] body;
        if (endpoint != null) {
            String value = form(exchange).get(endpoint[0]);
            List<Map<String, String>> rows = new ArrayList<>();
            for (String line : Files.readAllLines(DIR.resolve("rows.tsv"))) {
                String[] cells = line.split("\t");
                if (cells[0].equals(name) && cells[1].equals(value)) {
                    Map<String, String> row = new HashMap<>();
                    for (int i = 2; i < cells.length; i++) {
                        String[] field = cells[i].split("=", 2);
                        row.put(field[0], field[1]);
                    }
                    rows.add(row);
                }
            }
            body = new JSONObject(Map.of(endpoint[1], new JSONArray(rows))).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        } else if (path.contains("/images/") && Files.isRegularFile(DIR.resolve(name))) {
            body = Files.readAllBytes(DIR.resolve(name));
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2) {
                fields.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
