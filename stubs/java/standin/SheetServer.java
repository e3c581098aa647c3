// Stand-in for the Google Apps Script web app that serves the app's spreadsheet tabs as JSON:
// GET /macros/s/<script>/exec?id=<spreadsheet>&sheet=<tab> answers {"<tab>":[{"<column>":<cell>,...},...]}
// from sheets/<spreadsheet>/<tab>.csv, and GET /images/<file> serves the pictures the sheets name.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves spreadsheet tabs as JSON and picture files over HTTPS from a local folder. start must run
 * before any request, and stop ends serving. handle picks the reply by request path, file resolves
 * the requested names under the folder, rows turns a tab's CSV lines into an array of objects, and
 * send or error writes the reply, with error always answering 404.
 */
public class SheetServer {

    private final HttpsServer server;
    private final Path dir;

    private SheetServer(HttpsServer server, Path dir) {
        this.server = server;
        this.dir = dir;
    }

    /**
     * Serves on 127.0.0.1:443 with the key pair of the PKCS12 store named by javax.net.ssl.trustStore,
     * reading sheets and images from the folder named by standin.dir.
     */
    public static SheetServer start() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        SheetServer sheetServer = new SheetServer(https, Paths.get(System.getProperty("standin.dir")));
        https.createContext("/", sheetServer::handle);
        https.start();
        return sheetServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                Path image = file(dir.resolve("images"), path.substring("/images/".length()));
                if (image == null) {
                    error(exchange, "No such image");
                } else {
                    send(exchange, 200, "image/png", Files.readAllBytes(image));
                }
            } else if (path.startsWith("/macros/s/") && path.endsWith("/exec")) {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                String spreadsheet = query.get("id");
                String tab = query.get("sheet");
                Path csv = file(dir.resolve("sheets"), spreadsheet, tab == null ? null : tab + ".csv");
                if (csv == null) {
                    error(exchange, "No sheet " + tab + " in spreadsheet " + spreadsheet);
                } else {
                    JsonObject answer = new JsonObject();
                    answer.add(tab, rows(Files.readAllLines(csv, StandardCharsets.UTF_8)));
                    send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                error(exchange, "Not found");
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The file at folder/names[0]/names[1]/..., or null where there is none or a name is missing.
     */
    private static Path file(Path folder, String... names) {
        Path file = folder;
        for (String name : names) {
            if (name == null || name.isEmpty()) {
                return null;
            }
            file = file.resolve(name);
        }
        return Files.isRegularFile(file) ? file : null;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    /**
     * One object per line after the header line, keyed by the header's column names. A whole
     * number goes out as a JSON number, any other cell as a string; a missing cell leaves its key out.
     */
    private static JsonArray rows(List<String> lines) {
        JsonArray rows = new JsonArray();
        if (lines.isEmpty()) {
            return rows;
        }
        String[] columns = lines.get(0).split(",", -1);
        for (String line : lines.subList(1, lines.size())) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] cells = line.split(",", -1);
            JsonObject row = new JsonObject();
            for (int i = 0; i < columns.length && i < cells.length; i++) {
                String cell = cells[i].trim();
                if (cell.matches("-?\\d{1,18}")) {
                    row.addProperty(columns[i].trim(), Long.parseLong(cell));
                } else {
                    row.addProperty(columns[i].trim(), cell);
                }
            }
            rows.add(row);
        }
        return rows;
    }

    private static void error(HttpExchange exchange, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        send(exchange, 404, "application/json", new Gson().toJson(error).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
