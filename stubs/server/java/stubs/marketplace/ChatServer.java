// Stand-in for the marketplace backend's socket.io chat server (netty-socketio: socket.io v3/v4 clients, Engine.IO 4),
// with the events of sockets/repo/SocketRepository.kt and ui/chat/ChatingActivity.kt. Each answer goes out under the
// event's own name; all sockets of a user share the room "user:<id>".
package stubs.marketplace;

import static stubs.marketplace.MarketplaceApi.fail;
import static stubs.marketplace.MarketplaceApi.id;
import static stubs.marketplace.MarketplaceApi.n;
import static stubs.marketplace.MarketplaceApi.now;
import static stubs.marketplace.MarketplaceApi.obj;
import static stubs.marketplace.MarketplaceApi.ok;
import static stubs.marketplace.MarketplaceApi.put;
import static stubs.marketplace.MarketplaceApi.s;
import static stubs.marketplace.MarketplaceApi.with;

import com.corundumstudio.socketio.AuthTokenResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

final class ChatServer {
    private final MarketplaceApi api;
    private final Map<UUID, Integer> users = new ConcurrentHashMap<>();
    private final ObjectMapper jackson = new ObjectMapper();
    private SocketIOServer server;
    private int port;

    ChatServer(MarketplaceApi api) {
        this.api = api;
    }

    int port() {
        return port;
    }

    void start(int wanted) throws IOException {
        try (ServerSocket probe = new ServerSocket(wanted, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        // socket.io v4 clients send the token in the CONNECT packet's auth object; others in ?token= or a header
        server.addConnectListener(client -> {
            String token = client.getHandshakeData().getSingleUrlParam("token");
            if (token == null) token = client.getHandshakeData().getHttpHeaders().get("Authorization");
            if (token != null) login(client, token);
        });
        server.getNamespace("").addAuthTokenListener((auth, client) -> users.containsKey(client.getSessionId())
                || login(client, String.valueOf(auth instanceof Map ? ((Map<?, ?>) auth).get("token") : auth))
                ? AuthTokenResult.AuthTokenResultSuccess : new AuthTokenResult(false, Map.of("message", "Invalid token")));
        server.addDisconnectListener(client -> {
            users.remove(client.getSessionId());
            // netty-socketio leaves a closed client's long-poll request open, and the client's HTTP pool runs five at a time per
            // host: the request is answered, so that the next connections' requests are not held back
            ((com.corundumstudio.socketio.transport.NamespaceClient) client).getBaseClient().send(new com.corundumstudio.socketio.protocol.Packet(
                    com.corundumstudio.socketio.protocol.PacketType.NOOP, client.getEngineIOVersion()), com.corundumstudio.socketio.Transport.POLLING);
        });
        on("buyerChatList", (me, d) -> send(me, "buyerChatList", chats(me, d, "buyer_id")));
        on("sellerChatList", (me, d) -> send(me, "sellerChatList", chats(me, d, "seller_id")));
        on("chatMessages", (me, d) -> {
            JsonObject offer = offer(me, d);
            return send(me, "chatMessages", offer == null ? fail("Chat not found") : ok("Messages", api.page(req(me, d),
                    api.where("messages", m -> n(m, "item_offer_id") == id(offer)).stream().sorted(Comparator.comparingInt(m -> -id(m))).toList())));
        });
        on("sendMessage", (me, d) -> {
            JsonObject offer = offer(me, d);
            int other = other(offer, me);
            String type = d.has("message_type") ? s(d, "message_type") : "message", key = type.equals("file") || type.equals("audio") ? type : "message";
            String error = offer == null ? "Chat not found" : api.blocked(me, other) || api.blocked(other, me) ? "You cannot send messages in this chat" : s(d, key).isEmpty() ? "Message is empty" : null;
            if (error != null) return send(me, "sendMessage", fail(error));
            JsonObject out = ok("Message sent", api.addMessage(obj("item_offer_id", id(offer), "sender_id", me, "message_type", type, key, s(d, key))));
            for (int u : new int[]{me, other}) {
                send(u, "sendMessage", out);
                send(u, "updateChatList", put(ok("Chat updated", chat(u, offer)), "type", n(offer, "buyer_id") == u ? "buyer" : "seller"));
            }
            return null;
        });
        on("itemOffer", (me, d) -> {
            JsonObject item = api.byId("items", n(d, "item_id"));
            double amount = d.has("amount") ? d.get("amount").getAsDouble() : 0;
            String error = item == null || item.has("deleted_at") ? "Item not found" : n(item, "user_id") == me ? "You cannot make an offer on your own item"
                    : amount <= 0 || amount > MarketplaceApi.price(item) ? "Invalid offer amount" : null;
            if (error != null) return send(me, "itemOffer", fail(error));
            JsonObject offer = api.first("offers", o -> n(o, "item_id") == id(item) && n(o, "buyer_id") == me);
            if (offer == null) offer = api.add("offers", obj("item_id", id(item), "buyer_id", me, "seller_id", n(item, "user_id")));
            put(offer, "amount", amount, "updated_at", now());
            api.notify(n(item, "user_id"), "New offer", "An offer of " + amount + " on " + s(item, "name"), id(item));
            send(n(item, "user_id"), "updateChatList", put(ok("New offer", chat(n(item, "user_id"), offer)), "type", "seller"));
            return send(me, "itemOffer", ok("Offer sent", offerData(me, offer)));
        });
        on("getItemOffer", (me, d) -> send(me, "getItemOffer", offer(me, d) == null ? fail("Chat not found") : ok("Offer", offerData(me, offer(me, d)))));
        on("userInfo", (me, d) -> {
            JsonObject u = api.byId("users", n(d, "user_id"));
            return send(me, "userInfo", u == null ? fail("User not found") : ok("User info", put(api.user(req(me, d), u),
                    "online", server.getRoomOperations("user:" + id(u)).getClients().isEmpty() ? 0 : 1,
                    "youBlockedUser", api.blocked(me, id(u)) ? "You have blocked this user" : "", "youBlockedByUser", api.blocked(id(u), me) ? "You have been blocked by this user" : "")));
        });
        on("typing", (me, d) -> {
            JsonObject offer = offer(me, d);
            return offer == null || api.blocked(other(offer, me), me) ? null : send(other(offer, me), "typing",
                    obj("error", false, "message", "typing", "data", obj("receiver_id", other(offer, me), "item_offer_id", id(offer), "typing", "true".equals(s(d, "typing")))));
        });
        on("messageAcknowledge", (me, d) -> {
            JsonObject offer = offer(me, d);
            if (offer == null) return null;
            String readAt = now();
            api.where("messages", m -> n(m, "item_offer_id") == id(offer) && n(m, "sender_id") != me && s(m, "read_at").isEmpty()).forEach(m -> m.addProperty("read_at", readAt));
            return send(other(offer, me), "messageAcknowledge", ok("Seen", obj("read_at", readAt, "item_offer_id", id(offer))));
        });
        on("blockUnblock", (me, d) -> {
            int other = n(d, "blocked_user_id");
            boolean block = s(d, "action").equals("block");
            if (api.byId("users", other) == null || other == me || !block && !s(d, "action").equals("unblock")) return send(me, "blockUnblock", fail("Invalid block request"));
            api.all("blocks").removeIf(b -> n(b, "user_id") == me && n(b, "blocked_user_id") == other);
            if (block) api.add("blocks", obj("user_id", me, "blocked_user_id", other));
            JsonObject data = obj("action", s(d, "action"), "item_offer_id", n(d, "item_offer_id"), "blocked_user_id", other);
            send(me, "blockUnblock", ok(block ? "You have blocked this user" : "You have unblocked this user", data));
            return send(other, "blockUnblock", ok(block ? "You have been blocked by this user" : "You have been unblocked", data));
        });
        server.start();
    }

    void stop() {
        if (server != null) server.stop();
        server = null;
    }

    private boolean login(SocketIOClient client, String token) {
        Integer id;
        synchronized (api) {
            id = api.userIdForToken(token.replaceFirst("(?i)^Bearer\\s+", ""));
        }
        System.out.println("[marketplace] socket " + (id == null ? "refused: no valid token" : "of user " + id));
        if (id == null) return false;
        users.put(client.getSessionId(), id);
        client.joinRoom("user:" + id);
        return true;
    }

    /** An event's first argument as a JSON object, handled under the API's lock, from a signed-in socket only. */
    private void on(String event, BiFunction<Integer, JsonObject, Object> handler) {
        server.addEventListener(event, Object.class, (client, data, ack) -> {
            Integer me = users.get(client.getSessionId());
            if (me == null) return;
            JsonObject d = MarketplaceApi.GSON.toJsonTree(data instanceof List<?> l && !l.isEmpty() ? l.get(0) : data).getAsJsonObject();
            System.out.println("[marketplace] socket " + event + " from user " + me + ": " + d);
            synchronized (api) {
                handler.apply(me, d);
            }
        });
    }

    private Object send(int userId, String event, JsonObject payload) {
        try {
            server.getRoomOperations("user:" + userId).sendEvent(event, jackson.readTree(payload.toString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return null;
    }

    private MarketplaceServer.Req req(int me, JsonObject d) {
        MarketplaceServer.Req r = new MarketplaceServer.Req();
        r.base = "http://127.0.0.1:" + MarketplaceServer.port() + "/";
        r.path = "chat";
        r.body = d;
        r.user = api.byId("users", me);
        return r;
    }

    /** The offer named by item_offer_id, if the caller takes part in it. */
    private JsonObject offer(int me, JsonObject d) {
        JsonObject o = api.byId("offers", n(d, "item_offer_id"));
        return o != null && (n(o, "buyer_id") == me || n(o, "seller_id") == me) ? o : null;
    }

    private static int other(JsonObject offer, int me) {
        return offer == null ? 0 : n(offer, "buyer_id") == me ? n(offer, "seller_id") : n(offer, "buyer_id");
    }

    private JsonObject chats(int me, JsonObject d, String role) {
        return ok("Chats", api.page(req(me, d), api.where("offers", o -> n(o, role) == me).stream()
                .sorted(Comparator.comparing((JsonObject o) -> MarketplaceApi.time(o, "updated_at")).reversed()).map(o -> chat(me, o)).toList()));
    }

    /** An offer with its item (null once deleted), buyer and seller, as ItemOfferData and OfferData read it. */
    private JsonObject offerData(int me, JsonObject offer) {
        MarketplaceServer.Req r = req(me, new JsonObject());
        JsonObject item = api.byId("items", n(offer, "item_id"));
        return with(offer, "item", item == null || item.has("deleted_at") ? null : api.item(r, item), "buyer", api.brief(r, n(offer, "buyer_id")), "seller", api.brief(r, n(offer, "seller_id")));
    }

    /** One row of a chat list (sockets.models.DataList) as user me sees it: last message, unread ones, block state. */
    private JsonObject chat(int me, JsonObject offer) {
        List<JsonObject> msgs = api.where("messages", m -> n(m, "item_offer_id") == id(offer));
        List<JsonObject> unread = msgs.stream().filter(m -> n(m, "sender_id") != me && s(m, "read_at").isEmpty()).toList();
        JsonObject last = msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
        String time = last == null ? s(offer, "updated_at") : s(last, "created_at");
        return put(offerData(me, offer), "last_message", last, "last_message_time", time, "chat_count", unread.size(), "read_at", unread.isEmpty() ? time : null,
                "chat", MarketplaceApi.arr(unread.stream().map(m -> obj("item_offer_id", id(offer), "message_type", s(m, "message_type"), "updated_at", s(m, "updated_at"))).toList()),
                "user_blocked", api.blocked(me, other(offer, me)) || api.blocked(other(offer, me), me));
    }
}
