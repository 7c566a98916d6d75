package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend, which can't be had here: a small server on 127.0.0.1, port 80
 * for http and 443 for https (with the certificate in the JVM's trust store), for every host name
 * the app uses. Each endpoint "name.php" answers data.json's entry "name", where a date written
 * "today" or "today+N" becomes that day as yyyy-MM-dd. A picture "img/FOLDER/ID..." answers the
 * folder's placeholder from img/ when the folder's endpoint holds a row with that id, else 404.
 */
public class Backend implements HttpHandler {

    private static final File DIR = new File(System.getProperty("backend.dir", "stubs/backend"));
    private static final Pattern DAY = Pattern.compile("\"today(\\+\\d+)?\"");
    private static final Pattern ID = Pattern.compile("^\\d+");
    /** Each picture folder, the endpoint whose rows it holds pictures of, and the rows' id field. */
    private static final String[][] PICTURES = {{"news", "getNews", "id"}, {"special", "getSpecialEvents", "id"},
            {"posters", "getEvents", "id"}, {"dj", "getDjs", "dj_id"}, {"organizer-logo", "getOrganizer", "id"}};

    private static HttpServer http, https;

    public static synchronized void start() throws Exception {
        if (http != null) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https = secure;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", new Backend());
            server.start();
        }
    }

    public static synchronized void stop() {
        http.stop(0);
        https.stop(0);
        http = https = null;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String name = path[path.length - 1];
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        try {
            JSONObject data = data();
            if (path.length > 2 && path[path.length - 3].equals("img")) {
                body = picture(data, path[path.length - 2], name);
                type = "image/png";
            } else if (name.endsWith(".php") && data.has(name.replace(".php", ""))) {
                body = data.get(name.replace(".php", "")).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** data.json with its dates made from today. */
    private static JSONObject data() throws IOException, JSONException {
        Matcher day = DAY.matcher(new String(Files.readAllBytes(new File(DIR, "data.json").toPath()), StandardCharsets.UTF_8));
        StringBuffer text = new StringBuffer();
        while (day.find()) {
            long plus = day.group(1) == null ? 0 : Long.parseLong(day.group(1).substring(1));
            day.appendReplacement(text, "\"" + LocalDate.now().plusDays(plus) + "\"");
        }
        return new JSONObject(day.appendTail(text).toString());
    }

    /** The folder's placeholder if the endpoint behind the folder has a row with the file's id. */
    private static byte[] picture(JSONObject data, String folder, String file) throws IOException, JSONException {
        Matcher id = ID.matcher(file);
        if (!id.find()) {
            return null;
        }
        for (String[] picture : PICTURES) {
            if (!picture[0].equals(folder)) {
                continue;
            }
            Object answer = data.get(picture[1]);
            JSONArray rows = answer instanceof JSONObject ? ((JSONObject) answer).getJSONArray("result") : (JSONArray) answer;
            for (int r = 0; r < rows.length(); r++) {
                if (rows.getJSONObject(r).getString(picture[2]).equals(id.group())) {
                    return Files.readAllBytes(new File(DIR, "img/" + folder + ".png").toPath());
                }
            }
        }
        return null;
    }
}
