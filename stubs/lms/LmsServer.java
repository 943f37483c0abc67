/*
 * Stand-in for the LMS server, which can't be had here: a small working replacement serving the
 * calls the app makes to https://lms.example:8080/inductionprogram/api/ (stubs/hosts points that
 * name at 127.0.0.1). It answers over TLS with a self-signed certificate for lms.example, made with
 * keytool in target/lms.p12 on first start; the tests and the start trust that file through
 * javax.net.ssl.trustStore. Users, topics, questions and progress come from stubs/lms-data.json; uploaded
 * progress rows are kept in memory for as long as the server runs.
 */
package lms;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class LmsServer {
    static final String API = "/inductionprogram/api/";
    static final Path KEYSTORE = Paths.get("target/lms.p12");
    static final String PASSWORD = "lms-stand-in";
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpsServer server;

    public LmsServer(String dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, JsonObject.class);
        }
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext(API, this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static SSLContext tls() throws IOException {
        try {
            if (!Files.exists(KEYSTORE)) {
                Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-keystore", KEYSTORE.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                        "-alias", "lms", "-keyalg", "RSA", "-dname", "CN=lms.example", "-ext", "SAN=dns:lms.example",
                        "-validity", "3650").inheritIO().start();
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool could not make " + KEYSTORE);
                }
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(KEYSTORE)) {
                keys.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(API.length()).split("/");
        String call = exchange.getRequestMethod() + " " + path[0];
        String key = path.length > 1 ? path[1] : "";
        try {
            switch (call) {
                case "POST login":
                    JsonObject login = read(exchange);
                    for (JsonElement user : data.getAsJsonArray("users")) {
                        JsonObject candidate = user.getAsJsonObject();
                        if (candidate.get("username").equals(login.get("username"))
                                && candidate.get("password").equals(login.get("password"))) {
                            JsonObject answer = candidate.deepCopy();
                            answer.remove("username");
                            answer.remove("password");
                            send(exchange, 200, answer);
                            return;
                        }
                    }
                    send(exchange, 401, "wrong username or password");
                    return;
                case "GET topics":
                    send(exchange, 200, where("topics", "cadre_id", key));
                    return;
                case "GET questions":
                    send(exchange, 200, where("questions", "cadre_id", key));
                    return;
                case "GET user-progress":
                    send(exchange, 200, where("user_progress", "user_id", key));
                    return;
                case "POST user-progress":
                    JsonArray rows = read(exchange).getAsJsonArray("user_progress");
                    synchronized (data) {
                        JsonArray kept = data.getAsJsonArray("user_progress");
                        // The app sends all its rows each time: a row sent again replaces the user's row of that id.
                        for (JsonElement row : rows) {
                            for (int i = kept.size() - 1; i >= 0; i--) {
                                if (sameRow(kept.get(i), row)) {
                                    kept.remove(i);
                                }
                            }
                            kept.add(row);
                        }
                    }
                    send(exchange, 200, rows.size() + " progress rows received");
                    return;
                default:
                    send(exchange, 404, "no such call: " + call);
            }
        } catch (RuntimeException e) {
            send(exchange, 400, String.valueOf(e));
        }
    }

    /** The rows of a table in the data file whose field holds the value in the path. */
    private JsonArray where(String table, String field, String value) {
        JsonArray rows = new JsonArray();
        synchronized (data) {
            for (JsonElement row : data.getAsJsonArray(table)) {
                JsonElement cell = row.getAsJsonObject().get(field);
                if (cell != null && !cell.isJsonNull() && cell.getAsString().equals(value)) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private static boolean sameRow(JsonElement a, JsonElement b) {
        return a.getAsJsonObject().get("user_id").equals(b.getAsJsonObject().get("user_id"))
                && a.getAsJsonObject().get("id").equals(b.getAsJsonObject().get("id"));
    }

    private JsonObject read(HttpExchange exchange) throws IOException {
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, JsonObject.class);
        }
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
