// Stand-in for the promo server WebLoader asks: GET <promo.url>?api_key=..&name=.. answers, as plain text,
// the URL of a page named after the request, and serves that page; a request without api_key gets 403.
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class PromoServer {
    private static HttpServer server;

    /** Starts the server on 127.0.0.1 at the port of the promo.url property; does nothing if it runs. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        URI base = URI.create(System.getProperty("promo.url", "http://127.0.0.1:18089/service/index.php"));
        final String servicePath = base.getPath();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals(servicePath)) {
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                if (query.get("api_key") == null) {
                    reply(exchange, 403, "", "text/plain");
                } else {
                    String host = exchange.getRequestHeaders().getFirst("Host");
                    reply(exchange, 200, "http://" + host + "/promo/" + query.get("name") + ".html", "text/plain");
                }
            } else if (path.startsWith("/promo/")) {
                String page = path.substring("/promo/".length());
                reply(exchange, 200, "<html><body><h1>Promo page " + page + "</h1></body></html>", "text/html");
            } else {
                reply(exchange, 404, "", "text/plain");
            }
        });
        server.start();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void reply(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
