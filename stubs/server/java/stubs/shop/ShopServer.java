// Stand-in for the shop app's backend (a store with the mobile, marketplace and RMA modules), which cannot be had.
// Point the app at it with the system property lorvilia.shop.url = baseUrl() = http://127.0.0.1:<port>/ (read by
// com.lorvilia.mobikul.constants.ApiConstants.BASE_URL). It serves the paths that the shop's screens call: catalog, cart,
// sign-in, customer orders, compare list, order cancel/track, the marketplace (mobikulmphttp/*, with the seller dashboard's
// graphs as PNG images) and RMA (mobikulmprma/*), the downloadable products' sample files (samples/<file>) and the
// products' pictures (images/<sku>.png).
// start(port) (0 = any free port) returns the port; stop() ends it. From a shell: java -cp ... stubs.shop.ShopServer 8098.
// Loopback only. The data lives in memory, seeded from seed.json beside this class; every answer is computed from it
// and from the request (form fields, or the text parts of a multipart request).
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopServer {
    /** The page that WebPaymentActivity opens (its START_PATH). */
    private static final String WEB_PAYMENT_PATH = "mobikulhttp/checkout/webPayment";
    /** The seller dashboard's graphs (PNG images), as ShopApi.graph draws them. */
    static final String GRAPH_PATH = "mobikulmphttp/marketplace/graph/";
    private static HttpServer http;
    private static ShopApi api;

    private ShopServer() {
    }

    public static synchronized int start(int port) throws IOException {
        stop();
        try (InputStreamReader seed = new InputStreamReader(ShopServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            api = new ShopApi(JsonParser.parseReader(seed).getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ShopServer::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        System.out.println("[shop] serving on " + baseUrl());
        return http.getAddress().getPort();
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The push token that the device registered for the customer's token ("" for a guest). */
    public static String deviceToken(String customerToken) {
        return api.deviceToken(customerToken);
    }

    /** The push token that the order of this increment id carried. */
    public static String orderDeviceToken(String incrementId) {
        return api.orderDeviceToken(incrementId);
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8098);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        int code = 200;
        try {
            Map<String, String> params = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                parseForm(query, params);
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(new String(body, StandardCharsets.ISO_8859_1), type, params);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.equals(WEB_PAYMENT_PATH)) {
                // The web payment page: no payment provider can be had, so the payment ends unpaid on the cancel page.
                byte[] page = ("<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + baseUrl() + "checkout/onepage/cancel\"></head>"
                        + "<body>The web payment is not available; the order stays unpaid.</body></html>").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, page.length);
                try (OutputStream stream = exchange.getResponseBody()) {
                    stream.write(page);
                }
                return;
            }
            if (path.startsWith(GRAPH_PATH)) {
                byte[] image;
                synchronized (api) {
                    image = api.graph(path.substring(GRAPH_PATH.length()));
                }
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, image.length);
                try (OutputStream stream = exchange.getResponseBody()) {
                    stream.write(image);
                }
                return;
            }
            byte[] file = path.startsWith("samples/") ? api.sample(path.substring("samples/".length()))
                    : path.startsWith("images/") ? api.image(path.substring("images/".length())) : null;
            if (file != null) { // a downloadable product's sample file, or a product's picture
                exchange.getResponseHeaders().set("Content-Type", path.startsWith("images/") ? "image/png" : "text/plain; charset=utf-8");
                exchange.sendResponseHeaders(200, file.length);
                try (OutputStream stream = exchange.getResponseBody()) {
                    stream.write(file);
                }
                return;
            }
            synchronized (api) {
                reply = api.handle(path, params);
            }
            if (reply == null) {
                code = 404;
                reply = new JsonObject();
                reply.addProperty("success", false);
                reply.addProperty("message", "No such path: " + path);
            }
        } catch (RuntimeException e) {
            code = 500;
            reply = new JsonObject();
            reply.addProperty("success", false);
            reply.addProperty("message", String.valueOf(e));
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private static void parseForm(String text, Map<String, String> params) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** The parts of a multipart body: text parts by name; a file part gives its file name. */
    private static void parseMultipart(String body, String type, Map<String, String> params) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!boundary.find()) {
            return;
        }
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String value = part.substring(split + 4).replaceFirst("\r\n$", "");
            params.put(name.group(1), file.find() ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    static JsonElement parseJson(String text) {
        return text == null || text.isEmpty() ? new JsonArray() : JsonParser.parseString(text);
    }
}
