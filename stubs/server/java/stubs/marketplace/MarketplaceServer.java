// Stand-in for the marketplace backend (REST API and socket.io chat server), which cannot be had.
// Point the app at it (the app reads the system properties peldania.api.url and peldania.socket.url):
//   REST base URL: apiUrl() = http://127.0.0.1:<port>/api/  (in place of https://api.marketplace.example/api/; every path of
//                  data/remote/ApiInterface.kt is served under /api/, the caller's token as "Authorization: Bearer <token>")
//   socket.io URL: socketUrl() = http://127.0.0.1:<chatPort>/  (token in the handshake: auth {"token": ...}, ?token= or that header)
// start(port) (0 = any free port) returns the REST port; chatPort() gives the socket.io port; stop() ends both.
// From a shell: java -cp ... stubs.marketplace.MarketplaceServer 8099 [chatPort]. Loopback only. The data lives in
// memory, seeded from seed.json beside this class; the OTP codes it issues are printed on stdout.
package stubs.marketplace;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class MarketplaceServer {
    private static HttpServer http;
    private static ChatServer chat;
    private static MarketplaceApi api;
    private static final Map<String, byte[]> images = new ConcurrentHashMap<>();

    private MarketplaceServer() {
    }

    public static int start(int port) throws IOException {
        return start(port, 0);
    }

    public static synchronized int start(int port, int chatPort) throws IOException {
        stop();
        api = new MarketplaceApi();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", MarketplaceServer::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        chat = new ChatServer(api);
        chat.start(chatPort);
        System.out.println("[marketplace] REST on " + apiUrl() + " , socket.io on " + socketUrl());
        return port();
    }

    public static int port() {
        return http.getAddress().getPort();
    }

    public static int chatPort() {
        return chat.port();
    }

    public static String apiUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public static String socketUrl() {
        return "http://127.0.0.1:" + chatPort() + "/";
    }

    /** The way to pay that get-payment-settings gives, as the backend's admin sets it: 1 Play Billing, else the payment gateway. */
    public static void paymentMethodType(int type) {
        api.paymentSettings().addProperty("payment_method_type", type);
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        if (chat != null) chat.stop();
        http = null;
        chat = null;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8099, args.length > 1 ? Integer.parseInt(args[1]) : 0);
    }

    /** One request: query, JSON, form or multipart text fields under one lookup, the uploaded files, the caller. */
    static final class Req {
        String method, path, base;
        final Map<String, String> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        final Map<String, List<String>> files = new LinkedHashMap<>();
        JsonObject user;

        String p(String name) {
            return query.containsKey(name) ? query.get(name) : body.has(name) && !body.get(name).isJsonNull() ? MarketplaceApi.s(body, name) : null;
        }

        String p(String name, String def) {
            String v = p(name);
            return v == null || v.isEmpty() ? def : v;
        }

        int i(String name, int def) {
            Double d = d(name);
            return d == null ? def : d.intValue();
        }

        Double d(String name) {
            try {
                return Double.valueOf(p(name, ""));
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/") || path.startsWith("/uploads/")) {
                byte[] data = path.startsWith("/images/") ? image(path.substring(8)) : api.upload(path.substring(9));
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, path.endsWith(".png") ? "image/png" : "application/octet-stream");
                return;
            }
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = path.replaceFirst("^/(api/)?", "");
            r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            form(ex.getRequestURI().getRawQuery(), r.query);
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1), type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(raw, type, r);
            else if (type.contains("x-www-form-urlencoded")) {
                Map<String, String> fields = new LinkedHashMap<>();
                form(raw, fields);
                fields.forEach(r.body::addProperty);
            } else if (!raw.isBlank()) {
                JsonElement e = JsonParser.parseString(utf8(raw));
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            JsonObject out;
            synchronized (api) {
                r.user = api.userForToken(auth == null ? null : auth.replaceFirst("(?i)^Bearer\\s+", ""));
                out = api.call(r);
            }
            System.out.println("[marketplace] " + r.method + " /" + r.path + " -> " + out.get("code"));
            send(ex, 200, out.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            int status = e instanceof HttpError h ? h.status : e instanceof JsonParseException ? 400 : 500;
            if (status == 500) e.printStackTrace();
            send(ex, status, MarketplaceApi.put(MarketplaceApi.fail(status == 500 ? "Server error" : e.getMessage()), "code", status).toString().getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static void form(String s, Map<String, String> into) {
        if (s != null && !s.isEmpty()) for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
    }

    /** Text parts become fields of r.body; file parts are stored by the API and listed by part name. */
    private static void multipart(String raw, String type, Req r) {
        for (String part : raw.split(Pattern.quote("--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1")))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd), content = part.substring(headEnd + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
            String name = head.replaceFirst("(?s).*?[;\\s]name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) r.files.computeIfAbsent(name, k -> new ArrayList<>())
                    .add(api.store(head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"), content.getBytes(StandardCharsets.ISO_8859_1)));
            else r.body.addProperty(name, utf8(content));
        }
    }

    /** A solid square PNG whose colour follows its name, so that different pictures look different. */
    private static byte[] image(String name) {
        return images.computeIfAbsent(name, n -> {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics g = img.getGraphics();
            g.setColor(Color.getHSBColor((n.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
            g.fillRect(0, 0, 96, 96);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }
}
