// Stand-in for the game's score server (score-get-position.php and set_score.php): a small local
// HTTP service on 127.0.0.1 with a free port. It keeps the scores it was sent and ranks a score
// among them. Point the Net stand-in at it with the system property
// "net.redirect=scores.example=" + url() (see AndroidNet).
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScoreServer implements AutoCloseable {
    /** One stored score: points, name, country (l) and game version (v). */
    public record Entry(int score, String name, String country, String version) {
    }

    private final HttpServer server;
    private final List<Entry> entries = new ArrayList<>();

    public ScoreServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/pointsv3/score-get-position.php", ex -> answer(ex, position(form(ex))));
        server.createContext("/pointsv3/set_score.php", ex -> answer(ex, store(form(ex))));
        server.start();
    }

    /** Base URL (scheme, host and port) of the service. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized List<Entry> entries() {
        return new ArrayList<>(entries);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Ranks of score a: "global#country#globalVersion#countryVersion", 1 = best. */
    private synchronized String position(Map<String, String> f) {
        int score;
        try {
            score = Integer.parseInt(f.get("a"));
        } catch (NumberFormatException e) {
            return "nok";
        }
        String country = f.getOrDefault("l", "");
        String version = f.getOrDefault("v", "");
        int global = 1, inCountry = 1, inVersion = 1, inBoth = 1;
        for (Entry e : entries) {
            if (e.score() <= score) {
                continue;
            }
            boolean c = e.country().equals(country);
            boolean v = e.version().equals(version);
            global++;
            inCountry += c ? 1 : 0;
            inVersion += v ? 1 : 0;
            inBoth += c && v ? 1 : 0;
        }
        return global + "#" + inCountry + "#" + inVersion + "#" + inBoth;
    }

    /** Keeps score a for name d when the check value b is md5(a + "et"); "ok", else "nok". */
    private synchronized String store(Map<String, String> f) {
        String a = f.get("a");
        String name = f.get("d");
        if (a == null || name == null || name.isEmpty() || !md5(a + "et").equals(f.get("b"))) {
            return "nok";
        }
        try {
            entries.add(new Entry(Integer.parseInt(a), name, f.getOrDefault("l", ""), f.getOrDefault("v", "")));
        } catch (NumberFormatException e) {
            return "nok";
        }
        return "ok";
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                f.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return f;
    }

    private static void answer(HttpExchange ex, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
