// Stand-in for the payment SDK's server (pay, saved instruments, event batches, merchant config), which cannot be had.
//
// Point the SDK at it: System.setProperty("valdano.sdk.host", "http://127.0.0.1:" + PaymentServer.start(0)),
// before the SDK makes its first call (network/ApiEndpoint.kt reads the property on every call).
// Start: PaymentServer.start(port) (0 = any free port) returns the port, stop() ends it. From a shell:
// java ... stubs.payment.PaymentServer 8098. Loopback only. Merchants and linked users are seeded from seed.json beside
// this class; payments and ingested events are kept in memory (payments(), events()).
// Paths: {host}{/apis/pg | /apis/b2b-pg | /apis/pg-sandbox}{/checkout | /payments}/v2/sdk/pay,
// {host}{prefix}/payments/v2/sdk/saved-instruments, {host}/apis/pg-ingestion/client/v1/events/batch,
// {host}/apis/pg-meta/apis/sdk/v3/merchants/{merchantId}/config; for the merchant's server: {host}{prefix}/checkout/v2/sdk/order
// (makes an order and its checkout token), {host}{prefix}/checkout/v2/order/{merchantOrderId}/status; the checkout page that
// a pay-page answer redirects to, https://checkout.payments.example/pay/{id}: a POST {"action": "pay" | "cancel"} to
// {host}/pay/{id} completes or leaves it, and answers what the page hands to the SDK's JavaScript bridge.
// An order stays PENDING (unpaid) unless its checkout page is completed.
package stubs.payment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PaymentServer {
    private static final Pattern PAY = Pattern.compile("/apis/(pg|b2b-pg|pg-sandbox)/(checkout|payments)/v2/sdk/pay");
    private static final Pattern SAVED = Pattern.compile("/apis/(pg|b2b-pg|pg-sandbox)/payments/v2/sdk/saved-instruments");
    private static final Pattern CONFIG = Pattern.compile("/apis/pg-meta/apis/sdk/v3/merchants/([^/]+)/config");
    private static final String EVENTS = "/apis/pg-ingestion/client/v1/events/batch";
    private static final Pattern ORDER = Pattern.compile("/apis/(pg|b2b-pg|pg-sandbox)/checkout/v2/sdk/order");
    private static final Pattern STATUS = Pattern.compile("/apis/(pg|b2b-pg|pg-sandbox)/checkout/v2/order/([^/]+)/status");
    private static final Pattern PAGE = Pattern.compile("/pay/([^/]+)");

    private static HttpServer http;
    private static JsonObject seed;
    private static final List<JsonObject> payments = new CopyOnWriteArrayList<>();
    private static final List<JsonObject> events = new CopyOnWriteArrayList<>();
    private static final List<JsonObject> orders = new CopyOnWriteArrayList<>();
    private static volatile boolean refuseEvents;
    private static volatile int refused;

    private PaymentServer() {
    }

    public static synchronized int start(int port) throws IOException {
        stop();
        try (InputStream in = PaymentServer.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        payments.clear();
        events.clear();
        orders.clear();
        refuseEvents = false;
        refused = 0;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", PaymentServer::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        System.out.println("[payment] on http://127.0.0.1:" + http.getAddress().getPort());
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The payments started so far: id, merchantId, orderToken, paymentModeType, test. */
    public static List<JsonObject> payments() {
        return payments;
    }

    /** The events ingested so far. */
    public static List<JsonObject> events() {
        return events;
    }

    /** While set, event batches are refused (503), as by a server that is down; refused() counts them. */
    public static void refuseEvents(boolean refuse) {
        refuseEvents = refuse;
    }

    public static int refused() {
        return refused;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8098);
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            String path = ex.getRequestURI().getPath();
            JsonObject body = ex.getRequestMethod().equals("POST") ? body(ex) : new JsonObject();
            Matcher m;
            if ((m = CONFIG.matcher(path)).matches() && ex.getRequestMethod().equals("GET")) {
                JsonObject merchant = merchant(m.group(1));
                if (merchant == null) throw new HttpError(404, "MERCHANT_NOT_FOUND", "unknown merchant " + m.group(1));
                JsonObject data = new JsonObject();
                data.add("sdkStartupConfig", merchant.get("sdkStartupConfig"));
                answer = code("SUCCESS");
                answer.add("data", data);
            } else if (path.equals(EVENTS) && ex.getRequestMethod().equals("POST")) {
                if (refuseEvents && ++refused > 0) throw new HttpError(503, "SERVICE_UNAVAILABLE", "event ingestion is down");
                if (!body.has("events") || !body.get("events").isJsonArray()) throw new HttpError(400, "BAD_REQUEST", "events missing");
                for (JsonElement e : body.getAsJsonArray("events")) events.add(e.getAsJsonObject());
                answer = code("SUCCESS");
                answer.addProperty("received", body.getAsJsonArray("events").size());
            } else if ((m = PAY.matcher(path)).matches() && ex.getRequestMethod().equals("POST")) {
                answer = pay(m.group(1), m.group(2), token(ex, m.group(1)), body);
            } else if ((m = SAVED.matcher(path)).matches() && ex.getRequestMethod().equals("POST")) {
                token(ex, m.group(1));
                answer = savedInstruments(m.group(1), body);
            } else if ((m = ORDER.matcher(path)).matches() && ex.getRequestMethod().equals("POST")) {
                answer = order(body);
            } else if ((m = STATUS.matcher(path)).matches() && ex.getRequestMethod().equals("GET")) {
                JsonObject order = find(orders, "merchantOrderId", m.group(2));
                if (order == null) throw new HttpError(404, "ORDER_NOT_FOUND", "unknown order " + m.group(2));
                answer = order.deepCopy();
                answer.remove("token");
            } else if ((m = PAGE.matcher(path)).matches() && ex.getRequestMethod().equals("POST")) {
                answer = checkout(m.group(1), body);
            } else {
                throw new HttpError(404, "NOT_FOUND", path);
            }
        } catch (HttpError e) {
            status = e.status;
            answer = code(e.code);
            answer.addProperty("message", e.getMessage());
        } catch (JsonParseException | IllegalStateException | NumberFormatException e) {
            status = 400;
            answer = code("BAD_REQUEST");
            answer.addProperty("message", String.valueOf(e.getMessage()));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A checkout token from the merchant's server: "Bearer t" on the live path, "O-Bearer t" on the sandbox path. */
    private static String token(HttpExchange ex, String prefix) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String scheme = prefix.equals("pg") ? "Bearer " : "O-Bearer ";
        if (header == null || !header.startsWith(scheme) || header.substring(scheme.length()).isBlank()) {
            throw new HttpError(401, "UNAUTHORIZED", "expected Authorization: " + scheme + "<token>");
        }
        return header.substring(scheme.length()).trim();
    }

    private static JsonObject pay(String prefix, String service, String token, JsonObject body) {
        JsonObject mode = body.has("paymentMode") && body.get("paymentMode").isJsonObject() ? body.getAsJsonObject("paymentMode") : null;
        if (mode == null || !mode.has("type")) throw new HttpError(400, "BAD_REQUEST", "paymentMode.type missing");
        String type = mode.get("type").getAsString();
        if (service.equals("checkout") != type.equals("PAY_PAGE")) throw new HttpError(400, "BAD_REQUEST", type + " is not served under /" + service);
        String merchantId = context(body, "merchantId");
        if (merchant(merchantId) == null) throw new HttpError(404, "MERCHANT_NOT_FOUND", "unknown merchant " + merchantId);
        String id = "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
        JsonObject answer = new JsonObject();
        answer.addProperty("paymentModeType", type);
        switch (type) {
            case "PAY_PAGE":
                answer.addProperty("redirectUrl", "https://checkout.payments.example/pay/" + id + "?merchantId=" + enc(merchantId));
                break;
            case "NET_BANKING":
                answer.addProperty("redirectUrl", "https://checkout.payments.example/netbanking/" + id + "?bankId=" + enc(required(mode, "bankId")));
                break;
            case "UPI_INTENT":
                required(mode, "targetApp");
                answer.addProperty("intentUrl", "upi://pay?pa=" + enc(merchantId.toLowerCase() + "@valdano") + "&pn=" + enc(merchantId) + "&tr=" + id + "&cu=INR");
                break;
            case "PPE_INTENT":
                answer.addProperty("intentUrl", (prefix.equals("pg") ? "ppe" : "ppesim") + "://pay?tr=" + id);
                break;
            case "UPI_COLLECT":
                JsonObject details = mode.has("details") && mode.get("details").isJsonObject() ? mode.getAsJsonObject("details") : new JsonObject();
                required(details, "VPA".equals(required(details, "type")) ? "vpa" : "phoneNumber");
                break;
            default:
                throw new HttpError(400, "BAD_REQUEST", "unknown payment mode " + type);
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("id", id);
        payment.addProperty("merchantId", merchantId);
        payment.addProperty("orderToken", token);
        payment.addProperty("paymentModeType", type);
        payment.addProperty("test", !prefix.equals("pg"));
        payments.add(payment);
        return answer;
    }

    /** The merchant's server makes an order; the SDK pays it with the token. */
    private static JsonObject order(JsonObject body) {
        String merchantId = required(body, "merchantId"), merchantOrderId = required(body, "merchantOrderId");
        if (merchant(merchantId) == null) throw new HttpError(404, "MERCHANT_NOT_FOUND", "unknown merchant " + merchantId);
        if (find(orders, "merchantOrderId", merchantOrderId) != null) throw new HttpError(409, "DUPLICATE_ORDER", merchantOrderId);
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "OMO" + UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase());
        order.addProperty("merchantId", merchantId);
        order.addProperty("merchantOrderId", merchantOrderId);
        order.addProperty("amount", Long.parseLong(required(body, "amount")));
        order.addProperty("state", "PENDING");
        order.addProperty("expireAt", System.currentTimeMillis() + 1_200_000);
        order.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        orders.add(order);
        return order;
    }

    /** The checkout page of a payment: paying completes its order (leaving it keeps it unpaid); either way the answer is what the page hands the SDK. */
    private static JsonObject checkout(String paymentId, JsonObject body) {
        JsonObject payment = find(payments, "id", paymentId);
        if (payment == null) throw new HttpError(404, "PAYMENT_NOT_FOUND", paymentId);
        JsonObject order = find(orders, "token", payment.get("orderToken").getAsString());
        boolean pay = "pay".equals(required(body, "action"));
        if (pay && order != null) order.addProperty("state", "COMPLETED");
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", pay ? "SUCCESS" : "USER_CANCEL");
        answer.addProperty("transactionId", paymentId);
        return answer;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) if (o.get(key).getAsString().equals(value)) return o;
        return null;
    }

    /** A linked user gets its instruments; any other mapping id is asked for consent in the wallet app. */
    private static JsonObject savedInstruments(String prefix, JsonObject body) {
        String mappingId = body.has("mappingId") ? body.get("mappingId").getAsString() : "";
        if (mappingId.isBlank()) throw new HttpError(400, "BAD_REQUEST", "mappingId missing");
        JsonObject merchant = merchant(context(body, "merchantId"));
        JsonObject linked = seed.getAsJsonObject("linkedUsers");
        JsonObject answer = new JsonObject();
        if (linked.has(mappingId)) {
            answer.addProperty("type", "SAVED_INSTRUMENTS");
            answer.add("instrumentList", linked.getAsJsonArray(mappingId).deepCopy());
            JsonObject data = new JsonObject();
            data.addProperty("subEntityId", merchant == null ? "" : merchant.get("subEntityId").getAsString());
            data.addProperty("amountToCheck", 0);
            answer.add("dataForSdk", data);
        } else {
            answer.addProperty("type", "CONSENT_NOT_GIVEN");
            answer.addProperty("intentUrl", (prefix.equals("pg") ? "ppe" : "ppesim") + "://linkinstruments?mappingId=" + enc(mappingId));
        }
        return answer;
    }

    private static JsonObject merchant(String merchantId) {
        for (JsonElement m : seed.getAsJsonArray("merchants")) {
            if (m.getAsJsonObject().get("merchantId").getAsString().equals(merchantId)) return m.getAsJsonObject();
        }
        return null;
    }

    private static String context(JsonObject body, String key) {
        JsonObject context = body.has("sdkContext") && body.get("sdkContext").isJsonObject() ? body.getAsJsonObject("sdkContext") : new JsonObject();
        return context.has(key) && !context.get(key).isJsonNull() ? context.get(key).getAsString() : "";
    }

    private static String required(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull() || o.get(key).getAsString().isBlank()) throw new HttpError(400, "BAD_REQUEST", key + " missing");
        return o.get(key).getAsString();
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
    }

    private static JsonObject code(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static final class HttpError extends RuntimeException {
        final int status;
        final String code;

        HttpError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
