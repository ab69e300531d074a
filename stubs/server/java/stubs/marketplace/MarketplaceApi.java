// Stand-in for the marketplace backend: the in-memory data and the REST endpoints of ApiInterface.kt.
package stubs.marketplace;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.marketplace.MarketplaceServer.HttpError;
import stubs.marketplace.MarketplaceServer.Req;

final class MarketplaceApi {
    static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC);
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed, config;
    /**
     * Every table lives only in this map and is rebuilt from seed.json on each start, so nothing
     * written through the routes survives a restart, unlike the real backend, whose Laravel models
     * keep their rows in a database.
     */
    private final Map<String, List<JsonObject>> db = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>(), proofs = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();

    MarketplaceApi() {
        seed = JsonParser.parseReader(new InputStreamReader(MarketplaceApi.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        config = seed.getAsJsonObject("server");
        for (String k : List.of("countries", "states", "cities", "areas", "categories", "custom_fields", "users", "sections", "sliders", "packages", "offers", "notifications", "faq", "blogs", "favourites", "follows", "reviews", "items", "verifications"))
            for (JsonElement e : seed.getAsJsonArray(k)) add(k, e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("tips")) add("tips", obj("description", e, "translated_name", e, "translations", new JsonArray()));
        for (JsonElement e : seed.getAsJsonArray("report_reasons")) add("report_reasons", obj("reason", e));
        for (JsonObject b : all("blogs")) put(b, "slug", slug(s(b, "title")), "image", "blog-" + id(b) + ".png", "views", 0);
        for (JsonObject it : all("items")) {
            JsonArray gallery = new JsonArray();
            for (int g = 2; g <= n(it, "images"); g++) gallery.add("item-" + id(it) + "-" + g + ".png");
            complete(put(it, "image", "item-" + id(it) + ".png", "gallery", gallery, "created_at", later(-n(it, "days_ago"))));
            it.remove("images");
            it.remove("days_ago");
            if (!it.has("custom")) it.add("custom", new JsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("featured"))
            add("featured", obj("item_id", n(e.getAsJsonObject(), "item_id"), "start_date", now(), "end_date", later(n(e.getAsJsonObject(), "days"))));
        for (JsonElement e : seed.getAsJsonArray("purchases")) {
            JsonObject p = e.getAsJsonObject();
            activate(n(p, "user_id"), byId("packages", n(p, "package_id")), add("transactions", obj("user_id", n(p, "user_id"), "amount", n(p, "amount"),
                    "order_id", "ORD-SEED-" + n(p, "package_id"), "payment_gateway", "PhonePe", "payment_status", "succeed", "package_id", n(p, "package_id"))));
        }
        for (JsonObject o : all("offers")) o.addProperty("seller_id", n(byId("items", n(o, "item_id")), "user_id"));
        for (JsonElement e : seed.getAsJsonArray("messages")) addMessage(e.getAsJsonObject().deepCopy());
        all("users").forEach(MarketplaceApi::stampUser);
        routes();
    }

    // ---- helpers ----

    static String now() {
        return later(0);
    }

    static String later(long days) {
        return TIME.format(Instant.now().plus(days, ChronoUnit.DAYS));
    }

    static Instant time(JsonObject o, String k) {
        return s(o, k).isEmpty() ? Instant.EPOCH : Instant.from(TIME.parse(s(o, k)));
    }

    /** Sets the pairs key, value, ... on o and returns it. */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject with(JsonObject o, Object... kv) {
        return put(o.deepCopy(), kv);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int id(JsonObject o) {
        return n(o, "id");
    }

    static double price(JsonObject it) {
        return it.get("price").getAsDouble();
    }

    List<JsonObject> all(String kind) {
        return db.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    List<JsonObject> where(String kind, Predicate<JsonObject> p) {
        return new ArrayList<>(all(kind).stream().filter(p).toList());
    }

    List<JsonObject> map(List<JsonObject> list, Function<JsonObject, JsonObject> f) {
        return list.stream().map(f).toList();
    }

    int count(String kind, Predicate<JsonObject> p) {
        return where(kind, p).size();
    }

    JsonObject first(String kind, Predicate<JsonObject> p) {
        return all(kind).stream().filter(p).findFirst().orElse(null);
    }

    JsonObject byId(String kind, int id) {
        return first(kind, o -> id(o) == id);
    }

    JsonObject add(String kind, JsonObject o) {
        int id = o.has("id") ? id(o) : ids.getOrDefault(kind, 0) + 1;
        ids.merge(kind, id, Math::max);
        if (!o.has("created_at")) o.addProperty("created_at", now());
        all(kind).add(put(o, "id", id, "updated_at", now()));
        return o;
    }

    static JsonObject ok(String message, Object data) {
        return obj("error", false, "message", message, "data", data == null ? JsonNull.INSTANCE : data, "code", 200);
    }

    static JsonObject fail(String message) {
        return obj("error", true, "message", message, "data", JsonNull.INSTANCE, "code", 400);
    }

    static String url(Req r, String file) {
        return file.isEmpty() || file.startsWith("http") ? file : r.base + (file.startsWith("uploads/") ? file : "images/" + file);
    }

    static String slug(String s) {
        return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    static boolean has(JsonObject o, String k, String part) {
        return s(o, k).toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    static JsonArray arr(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static JsonObject need(Req r) {
        if (r.user == null) throw new HttpError(401, "Unauthenticated.");
        return r.user;
    }

    static int me(Req r) {
        return id(need(r));
    }

    /** A Laravel-style page: current_page, data, last_page, per_page, total and the page URLs. */
    JsonObject page(Req r, List<? extends JsonElement> list) {
        int per = n(config, "per_page"), cur = Math.max(1, r.i("page", 1)), last = Math.max(1, (list.size() + per - 1) / per), from = Math.min(list.size(), (cur - 1) * per);
        List<? extends JsonElement> slice = list.subList(from, Math.min(list.size(), from + per));
        String path = r.base + "api/" + r.path;
        return obj("current_page", cur, "data", arr(slice), "from", from + 1, "to", from + slice.size(), "last_page", last, "per_page", per, "total", list.size(),
                "path", path, "next_page_url", cur < last ? path + "?page=" + (cur + 1) : null, "prev_page_url", cur > 1 ? path + "?page=" + (cur - 1) : null);
    }

    JsonObject paged(Req r, String message, List<? extends JsonElement> list) {
        return ok(message, page(r, list));
    }

    String store(String fileName, byte[] data) {
        String key = uploads.size() + 1 + "/" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(key, data);
        return "uploads/" + key;
    }

    byte[] upload(String key) {
        return uploads.get(key);
    }

    Integer userIdForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    JsonObject userForToken(String token) {
        Integer id = userIdForToken(token);
        return id == null ? null : byId("users", id);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private void issueOtp(String key) {
        // The six-digit code is only printed to the console and is never sent to the user, whereas
        // the real backend must deliver it to the phone or mailbox for its OTP sign-in to work.
        otps.put(key, String.format("%06d", random.nextInt(1_000_000)));
        System.out.println("[marketplace] OTP for " + key + ": " + otps.get(key));
    }

    private boolean checkOtp(String key, String code) {
        return code != null && code.equals(otps.get(key)) && otps.remove(key) != null;
    }

    /** After a checked OTP: a one-time temp_token_ that v2/user-signup takes as proof of the address. */
    private JsonObject proof(String key) {
        String temp = hex(16);
        proofs.put(temp, key);
        return ok("OTP verified", obj("temp_token_", temp));
    }

    static void stampUser(JsonObject u) {
        JsonObject defaults = obj("name", "", "address", "", "country_code", "", "email", "", "mobile", "", "fcm_id", "", "firebase_id", "", "type", "",
                "is_verified", 0, "mobileVisibility", 0, "notification", 1, "show_personal_details", 1, "profile", "profile-" + id(u) + ".png");
        defaults.entrySet().forEach(e -> { if (!u.has(e.getKey())) u.add(e.getKey(), e.getValue()); });
    }

    /** A user as the app's Data, Seller and DataList models read it (no password), with counts from the data. */
    JsonObject user(Req r, JsonObject u) {
        int id = id(u), viewer = r.user == null ? 0 : id(r.user);
        JsonObject o = with(u, "profile", url(r, s(u, "profile")), "roles", new JsonArray(), "followersCount", count("follows", f -> n(f, "follows") == id),
                "followingCount", count("follows", f -> n(f, "user_id") == id), "isFollowing", first("follows", f -> n(f, "follows") == id && n(f, "user_id") == viewer) != null,
                "items", count("items", i -> n(i, "user_id") == id && s(i, "status").equals("approved")), "average_rating", String.valueOf(rating(id)), "reviews_count", count("reviews", v -> n(v, "seller_id") == id),
                "seller_review", arr(where("reviews", v -> n(v, "seller_id") == id).stream().map(v -> GSON.toJsonTree(s(v, "review"))).toList()));
        o.remove("password");
        return o;
    }

    /** The seller's average rating from the reviews that buyers left (0 with none). */
    double rating(int sellerId) {
        return where("reviews", v -> n(v, "seller_id") == sellerId).stream().mapToInt(v -> n(v, "ratings")).average().orElse(0);
    }

    JsonObject brief(Req r, int userId) {
        JsonObject u = byId("users", userId);
        return obj("id", userId, "name", u == null ? "Deleted user" : s(u, "name"), "profile", u == null ? "" : url(r, s(u, "profile")));
    }

    void notify(int userId, String title, String message, int itemId) {
        JsonObject it = byId("items", itemId);
        add("notifications", obj("user_id", userId, "title", title, "message", message, "item_id", itemId, "image", s(it, "image"), "send_to", "selected", "seller_id", n(it, "user_id")));
    }

    // ---- categories and custom fields ----

    List<Integer> subtree(int id) {
        List<Integer> out = new ArrayList<>(List.of(id));
        where("categories", c -> n(c, "parent") == id).forEach(c -> out.addAll(subtree(id(c))));
        return out;
    }

    List<Integer> ancestry(int id) {
        List<Integer> out = new ArrayList<>();
        for (JsonObject c = byId("categories", id); c != null; c = byId("categories", n(c, "parent"))) out.add(0, id(c));
        return out;
    }

    JsonObject category(Req r, JsonObject c, int depth) {
        int id = id(c), parent = n(c, "parent");
        List<Integer> tree = subtree(id);
        int items = count("items", live().and(i -> tree.contains(n(i, "category_id"))));
        List<JsonObject> subs = where("categories", x -> n(x, "parent") == id);
        return with(c, "translated_name", s(c, "name"), "slug", slug(s(c, "name")), "image", url(r, "category-" + id + ".png"), "description", s(c, "name"),
                "parent_category_id", parent == 0 ? null : String.valueOf(parent), "sequence", id, "status", 1, "all_items_count", items, "approved_items_count", items,
                "subcategories_count", subs.size(), "subcategories", arr(depth < 2 ? map(subs, x -> category(r, x, depth + 1)) : List.of()));
    }

    /** The custom fields of the given categories; for an item, those it has, with its values. */
    JsonArray fields(Req r, List<Integer> categories, JsonObject values, int itemId) {
        return arr(all("custom_fields").stream().filter(f -> f.getAsJsonArray("categories").asList().stream().anyMatch(c -> categories.contains(c.getAsInt()))
                && (values == null || values.has(s(f, "id")))).map(f -> {
            JsonObject o = with(f, "image", url(r, "field-" + id(f) + ".png"), "required", n(f, "required"), "min_length", n(f, "min_length"), "max_length", n(f, "max_length"),
                    "status", 1, "values", f.has("values") ? f.get("values") : new JsonArray());
            o.remove("categories");
            return values == null ? o : put(o, "value", arr(values.getAsJsonArray(s(f, "id")).asList().stream().map(x -> GSON.toJsonTree(s(f, "type").equals("fileinput") ? url(r, x.getAsString()) : x.getAsString())).toList()),
                    "custom_field_value", obj("id", itemId * 100 + id(f), "item_id", itemId, "custom_field_id", id(f)));
        }).toList());
    }

    // ---- items ----

    JsonObject complete(JsonObject it) {
        for (String k : List.of("address", "contact", "rejected_reason", "status")) if (!it.has(k)) it.addProperty(k, k.equals("status") ? "approved" : "");
        return put(it, "slug", slug(s(it, "name")) + "-" + id(it), "all_category_ids", String.join(",", ancestry(n(it, "category_id")).stream().map(String::valueOf).toList()),
                "expiry_date", TIME.format(time(it, "created_at").plus(n(config, "expiry_days"), ChronoUnit.DAYS)));
    }

    List<JsonObject> featuring(int itemId) {
        return where("featured", f -> n(f, "item_id") == itemId && time(f, "end_date").isAfter(Instant.now()));
    }

    boolean featured(JsonObject it) {
        return !featuring(id(it)).isEmpty();
    }

    Predicate<JsonObject> live() {
        return it -> !it.has("deleted_at") && s(it, "status").equals("approved");
    }

    /** An item as the app's SectionData reads it, with the caller's like, report and offers. */
    JsonObject item(Req r, JsonObject it) {
        int id = id(it), me = r.user == null ? 0 : id(r.user);
        JsonObject c = byId("categories", n(it, "category_id")), owner = byId("users", n(it, "user_id"));
        List<JsonObject> favs = where("favourites", f -> n(f, "item_id") == id), offers = where("offers", x -> n(x, "item_id") == id && n(x, "buyer_id") == me), feat = featuring(id);
        List<JsonElement> gallery = it.getAsJsonArray("gallery").asList();
        String place = String.join(", ", List.of(s(it, "city"), s(it, "state"), s(it, "country")).stream().filter(x -> !x.isEmpty()).toList());
        JsonObject o = with(it, "address", s(it, "address").isEmpty() ? place : s(it, "address"), "image", url(r, s(it, "image")), "gallery_images", arr(gallery.stream().map(g -> obj("id", id * 100 + gallery.indexOf(g) + 1, "image", url(r, g.getAsString()), "item_id", id)).toList()),
                "category", obj("id", id(c), "name", s(c, "name"), "translated_name", s(c, "name"), "image", url(r, "category-" + id(c) + ".png")),
                "user", owner == null ? null : user(r, owner), "favourites", arr(favs), "favourites_count", favs.size(), "total_likes", favs.size(),
                "is_liked", favs.stream().anyMatch(f -> n(f, "user_id") == me), "is_already_reported", first("reports", x -> n(x, "item_id") == id && n(x, "user_id") == me) != null,
                "is_already_offered", !offers.isEmpty(), "item_offers", arr(map(offers, x -> with(x, "sellerID", n(x, "seller_id"), "updatedAt", s(x, "updated_at")))),
                "featured_items", arr(feat), "is_feature", !feat.isEmpty(), "is_purchased", 0, "custom_fields", fields(r, ancestry(n(it, "category_id")), it.getAsJsonObject("custom"), id));
        o.remove("gallery");
        o.remove("custom");
        return o;
    }

    /** Within radius km of latitude/longitude when a radius is given, else by city, state, country or area. */
    static boolean inPlace(JsonObject it, Req r) {
        Double lat = r.d("latitude"), lng = r.d("longitude"), radius = r.d("radius");
        if (lat != null && lng != null && radius != null) {
            double la = it.get("latitude").getAsDouble(), dLat = Math.toRadians(la - lat), dLng = Math.toRadians(it.get("longitude").getAsDouble() - lng);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(la)) * Math.pow(Math.sin(dLng / 2), 2);
            return 12742 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) <= radius;
        }
        for (String k : List.of("city", "state", "country")) if (!r.p(k, "").isEmpty()) return s(it, k).equalsIgnoreCase(r.p(k));
        return r.p("areaId", "").isEmpty() || s(it, "area_id").equals(r.p("areaId"));
    }

    /** posted_since: "all-time", or a text such as "today", "last 24 hours", "1 week", "3 months". */
    static Instant since(String v) {
        String t = v == null ? "" : v.toLowerCase(Locale.ROOT);
        Matcher m = Pattern.compile("(\\d+)").matcher(t);
        long k = m.find() ? Long.parseLong(m.group(1)) : 1;
        long hours = t.contains("hour") ? k : t.contains("day") || t.contains("today") ? 24 * k : t.contains("week") ? 168 * k : t.contains("month") ? 720 * k : -1;
        return hours < 0 ? Instant.EPOCH : Instant.now().minus(hours, ChronoUnit.HOURS);
    }

    /** v1/get-item: by id or slug, else live items by owner, featured, category tree, search, price, date, custom fields, place, section. */
    List<JsonObject> findItems(Req r) {
        if (!r.p("id", "").isEmpty() || !r.p("slug", "").isEmpty())
            return where("items", it -> !it.has("deleted_at") && (id(it) == r.i("id", -1) || s(it, "slug").equals(r.p("slug"))));
        String status = r.p("status", "");
        int owner = r.p("user_id", "").isEmpty() ? status.equals("featured") && r.user != null ? id(r.user) : 0 : r.i("user_id", 0); // MyBoostAds: own featured ads
        List<Integer> tree = r.p("category_id", "").isEmpty() ? null : subtree(r.i("category_id", 0));
        Double min = r.d("min_price"), max = r.d("max_price");
        Instant after = since(r.p("posted_since"));
        Predicate<JsonObject> p = live().and(it -> (owner == 0 || n(it, "user_id") == owner) && (!status.equals("featured") || featured(it)) && (tree == null || tree.contains(n(it, "category_id")))
                && (has(it, "name", r.p("search", "")) || has(it, "description", r.p("search", ""))) && (min == null || price(it) >= min) && (max == null || max <= 0 || price(it) <= max)
                && time(it, "created_at").isAfter(after) && inPlace(it, r) && id(it) != r.i("exclude_id", 0)); // an ad's related ads leave the ad out
        for (Map.Entry<String, String> e : r.query.entrySet()) {
            String field = e.getKey().replaceAll("\\D", "");
            List<String> wanted = Arrays.asList(e.getValue().split(","));
            if (e.getKey().startsWith("custom_fields[")) p = p.and(it -> it.getAsJsonObject("custom").has(field)
                    && it.getAsJsonObject("custom").getAsJsonArray(field).asList().stream().anyMatch(v -> wanted.contains(v.getAsString())));
        }
        if (!r.p("featured_section_id", "").isEmpty()) p = p.and(section(byId("sections", r.i("featured_section_id", 0))));
        Comparator<JsonObject> order = switch (r.p("sort_by", "")) {
            case "old-to-new" -> Comparator.comparing(it -> time(it, "created_at"));
            case "price-high-to-low" -> Comparator.comparingDouble(it -> -price(it));
            case "price-low-to-high" -> Comparator.comparingDouble(MarketplaceApi::price);
            case "popular_items" -> Comparator.comparingInt(it -> -n(it, "clicks"));
            default -> Comparator.comparing((JsonObject it) -> time(it, "created_at")).reversed();
        };
        List<JsonObject> out = where("items", p);
        out.sort(Comparator.comparing((JsonObject it) -> !featured(it)).thenComparing(order));
        return out;
    }

    /** A featured section's filter: featured_ads, price_criteria, category_criteria (most_liked and most_viewed only sort). */
    Predicate<JsonObject> section(JsonObject sec) {
        List<Integer> cats = new ArrayList<>();
        for (String c : s(sec, "value").split(",")) if (c.matches("\\d+")) cats.addAll(subtree(Integer.parseInt(c)));
        return switch (sec == null ? "none" : s(sec, "filter")) {
            case "none" -> it -> false;
            case "featured_ads" -> this::featured;
            case "price_criteria" -> it -> price(it) >= n(sec, "min_price") && price(it) <= n(sec, "max_price");
            case "category_criteria" -> it -> cats.contains(n(it, "category_id"));
            default -> it -> true;
        };
    }

    JsonObject mine(Req r, int itemId) {
        JsonObject it = byId("items", itemId);
        if (it == null || it.has("deleted_at") || n(it, "user_id") != me(r)) throw new HttpError(404, "Item not found");
        return it;
    }

    // ---- packages ----

    void activate(int userId, JsonObject pkg, JsonObject transaction) {
        add("purchases", obj("user_id", userId, "package_id", id(pkg), "payment_transactions_id", id(transaction), "start_date", now(), "end_date", later(n(pkg, "duration")),
                "total_limit", n(pkg, "item_limit"), "used_limit", 0));
    }

    JsonObject activePurchase(int userId, String type) {
        return first("purchases", p -> n(p, "user_id") == userId && time(p, "end_date").isAfter(Instant.now()) && n(p, "used_limit") < n(p, "total_limit")
                && s(byId("packages", n(p, "package_id")), "type").equals(type));
    }

    /** Up to free_item_limit ads live or in review cost nothing. */
    boolean freeAd(int userId) {
        return count("items", x -> n(x, "user_id") == userId && !x.has("deleted_at") && List.of("approved", "review").contains(s(x, "status"))) < n(config, "free_item_limit");
    }

    JsonObject paymentSettings() {
        return seed.getAsJsonObject("payment_settings");
    }

    /** The payment gateway (stubs.payment.PaymentServer) at the setting valdano.sdk.host, as a merchant's server calls it; null without one or on a refusal. */
    JsonObject gateway(String path, JsonObject body) {
        String host = System.getProperty("valdano.sdk.host");
        if (host == null || host.isBlank()) return null;
        String prefix = s(paymentSettings(), "environment").equals("SANDBOX") ? "/apis/pg-sandbox" : "/apis/pg";
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(host + prefix + path).openConnection();
            if (body != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            return c.getResponseCode() != 200 ? null : JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            return null;
        }
    }

    /** A package as PackageList reads it: prices as text, is_active while the caller has it running. */
    JsonObject pack(Req r, JsonObject p) {
        boolean active = r.user != null && first("purchases", x -> n(x, "user_id") == id(r.user) && n(x, "package_id") == id(p) && time(x, "end_date").isAfter(Instant.now())) != null;
        return with(p, "price", s(p, "price"), "final_price", String.valueOf(Math.round(n(p, "price") * (100 - n(p, "discount_in_percentage")) / 100.0)),
                "discount_in_percentage", s(p, "discount_in_percentage"), "icon", url(r, "package-" + id(p) + ".png"), "title", s(p, "name"),
                "description", s(p, "item_limit") + " ads for " + s(p, "duration") + " days", "status", 1, "is_active", active, "purchaseAllow", !active);
    }

    // ---- chat data (ChatServer) ----

    JsonObject addMessage(JsonObject m) {
        for (String k : List.of("message", "file", "audio")) if (!m.has(k)) m.addProperty(k, "");
        byId("offers", n(m, "item_offer_id")).addProperty("updated_at", now());
        return add("messages", put(m, "read_at", null, "message_type", m.has("message_type") ? s(m, "message_type") : "message"));
    }

    boolean blocked(int a, int b) {
        return first("blocks", x -> n(x, "user_id") == a && n(x, "blocked_user_id") == b) != null;
    }

    // ---- routes ----

    JsonObject call(Req r) {
        where("items", it -> s(it, "status").equals("approved") && time(it, "expiry_date").isBefore(Instant.now())).forEach(it -> it.addProperty("status", "expired"));
        Function<Req, JsonObject> f = routes.get(r.method + " " + r.path);
        if (f == null) throw new HttpError(404, "Not found: " + r.method + " /" + r.path);
        return f.apply(r);
    }

    private void get(String path, Function<Req, JsonObject> f) {
        routes.put("GET " + path, f);
    }

    private void post(String path, Function<Req, JsonObject> f) {
        routes.put("POST " + path, f);
    }

    /** countries, states, cities and areas: paged, searchable, with the count of children that the models carry. */
    private void places(String kind, String parentKey, String childKind, String childKey) {
        get(kind, r -> paged(r, kind, map(where(kind, x -> (parentKey == null || n(x, parentKey) == r.i(parentKey, 0)) && has(x, "name", r.p("search", ""))),
                x -> childKind == null ? x : with(x, childKind + "_count", count(childKind, c -> n(c, childKey) == id(x))))));
    }

    private void routes() {
        // accounts: OTP codes that it prints, then v2/user-signup with the temp_token_ of a checked OTP, or a Google sign-in
        post("send-mobile-otp", r -> {
            if (!r.p("mobile", "").matches("\\d{6,15}")) return fail("Enter a valid mobile number");
            issueOtp("mobile:" + r.p("countryCode", "") + r.p("mobile"));
            return ok("OTP sent to " + r.p("countryCode", "") + r.p("mobile"), new JsonArray());
        });
        post("verify-mobile-otp", r -> checkOtp("mobile:" + r.p("countryCode", "") + r.p("mobile", ""), r.p("otp")) ? proof("mobile:" + r.p("mobile")) : fail("Invalid OTP"));
        post("v1/send-email-otp", r -> {
            if (!r.p("email", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Enter a valid email address");
            if (r.p("type", "").equals("update")) need(r);
            issueOtp("email:" + r.p("email").toLowerCase(Locale.ROOT));
            return ok("OTP sent to " + r.p("email"), new JsonArray());
        });
        post("v1/verify-email-otp", r -> {
            String email = r.p("email", "").toLowerCase(Locale.ROOT);
            if (!checkOtp("email:" + email, r.p("otp"))) return fail("Invalid OTP");
            return r.p("type", "").equals("update") ? changeContact(r, "email", email, null) : proof("email:" + email);
        });
        post("mobile-verify-update", r -> checkOtp("mobile:" + r.p("countryCode", "") + r.p("mobile", ""), r.p("otp"))
                ? changeContact(r, "mobile", r.p("mobile"), r.p("countryCode")) : fail("Invalid OTP"));
        post("v2/user-signup", r -> {
            String email = r.p("email", "").toLowerCase(Locale.ROOT), mobile = r.p("mobile", ""), fid = r.p("firebase_id", "");
            JsonObject u;
            if (r.p("type", "").equals("google") || "true".equals(r.p("isSocial"))) {
                if (fid.isEmpty() && email.isEmpty()) return fail("firebase_id or email is required");
                u = first("users", x -> !fid.isEmpty() && s(x, "firebase_id").equals(fid) || !email.isEmpty() && s(x, "email").equalsIgnoreCase(email));
            } else {
                String proof = String.valueOf(proofs.remove(r.p("temp_token_", "-")));
                boolean byMail = proof.equals("email:" + email);
                if (!byMail && !proof.equals("mobile:" + mobile)) return fail("Verify the OTP first");
                u = first("users", x -> byMail ? s(x, "email").equalsIgnoreCase(email) : s(x, "mobile").equals(mobile));
            }
            boolean created = u == null;
            if (created) stampUser(u = add("users", obj("email", email, "mobile", mobile, "country_code", r.p("country_code", ""), "type", r.p("type", ""))));
            for (String k : List.of("firebase_id", "fcm_id", "name")) if (!r.p(k, "").isEmpty() && (!k.equals("name") || s(u, k).isEmpty())) u.addProperty(k, r.p(k));
            String token = id(u) + "|" + hex(24);
            tokens.put(token, id(u));
            return put(ok(created ? "User registered successfully" : "User logged in successfully", user(r, u)), "token", token);
        });
        post("login", r -> { // e-mail and password against a user's stored password; the app's LoginResponse reads data as a list
            JsonObject u = first("users", x -> !s(x, "password").isEmpty() && s(x, "email").equalsIgnoreCase(r.p("email", "")) && s(x, "password").equals(r.p("password", "")));
            if (u == null) throw new HttpError(401, "Invalid email or password");
            return ok("User logged in successfully", arr(List.of(user(r, u))));
        });
        post("v1/logout", r -> {
            int me = me(r);
            tokens.values().removeIf(id -> id == me);
            return ok("Logged out", null);
        });
        routes.put("DELETE delete-user", r -> {
            int me = me(r);
            all("users").removeIf(u -> id(u) == me);
            tokens.values().removeIf(id -> id == me);
            where("items", it -> n(it, "user_id") == me).forEach(it -> it.addProperty("deleted_at", now()));
            return ok("Account deleted", null);
        });
        post("update-profile", r -> {
            JsonObject me = need(r);
            for (String k : List.of("email", "mobile")) if (!r.p(k, "").isEmpty() && first("users", x -> s(x, k).equalsIgnoreCase(r.p(k)) && x != me) != null) return fail("This " + k + " is already used");
            String[] keys = {"name", "name", "email", "email", "mobile", "mobile", "address", "address", "fcmId", "fcm_id", "notification", "notification", "countryCode", "country_code", "show_personal_details", "show_personal_details"};
            for (int i = 0; i < keys.length; i += 2) if (r.p(keys[i]) != null) me.addProperty(keys[i + 1], r.p(keys[i]));
            if (r.files.containsKey("profile")) me.addProperty("profile", r.files.get("profile").get(0));
            return put(ok("Profile updated", user(r, put(me, "updated_at", now()))), "token", null);
        });
        post("send-verification-request", r -> {
            int me = me(r);
            List<String> values = new ArrayList<>(r.body.keySet().stream().map(r::p).toList());
            r.files.values().forEach(f -> f.forEach(u -> values.add(url(r, u))));
            if (values.isEmpty()) return fail("Nothing to verify");
            all("verifications").removeIf(v -> n(v, "user_id") == me);
            add("verifications", obj("user_id", me, "status", "pending", "rejection_reason", "", "verification_fields", new JsonArray(), "verification_field_values",
                    arr(values.stream().map(v -> obj("id", values.indexOf(v) + 1, "verification_field_id", values.indexOf(v) + 1, "value", v, "user_id", me)).toList())));
            return ok("Verification request sent", null);
        });
        get("verification-request", r -> {
            JsonObject v = first("verifications", x -> n(x, "user_id") == me(r));
            return v == null ? put(fail("No verification request found"), "code", 103) : ok("Verification request", v); // 103: none sent yet, as the app reads it
        });
        // places and catalogue
        places("countries", null, "states", "country_id");
        places("states", "country_id", "cities", "state_id");
        places("cities", "state_id", "areas", "city_id");
        places("areas", "city_id", null, null);
        get("get-system-settings", r -> {
            JsonObject all = seed.getAsJsonObject("settings");
            return ok("Settings", with(all.has(r.p("type", "")) ? obj(r.p("type"), all.get(r.p("type"))) : all, "placeholder_image", url(r, s(all, "placeholder_image"))));
        });
        get("get-categories", r -> { // no "message": the app reads it as an object (Messagecategory)
            JsonObject self = byId("categories", r.i("category_id", 0));
            return obj("error", false, "code", 200, "self_category", s(self, "name"), "data", page(r, map(where("categories", c -> n(c, "parent") == id(self)), c -> category(r, c, 0))));
        });
        get("get-customfields", r -> ok("Custom fields", fields(r, Arrays.stream(r.p("category_ids", "").split(",")).filter(c -> c.trim().matches("\\d+")).map(c -> Integer.parseInt(c.trim())).toList(), null, 0)));
        get("v1/get-item", r -> {
            List<JsonObject> out = map(findItems(r), it -> item(r, it));
            if (r.p("id", "").isEmpty() && r.p("slug", "").isEmpty()) return paged(r, "Items", out);
            return out.isEmpty() ? fail("Item not found") : ok("Item", arr(out)); // SingleItemResponse: a list
        });
        get("v1/get-featured-section", r -> ok("Featured sections", arr(all("sections").stream().map(sec -> {
            List<JsonObject> items = where("items", live().and(it -> inPlace(it, r)).and(section(sec)));
            items.sort(Comparator.comparingInt(it -> switch (s(sec, "filter")) {
                case "most_liked" -> -count("favourites", f -> n(f, "item_id") == id(it));
                case "most_viewed" -> -n(it, "clicks");
                default -> -id(it);
            }));
            return with(sec, "slug", slug(s(sec, "title")), "sequence", id(sec), "total_data", items.size(), "section_data", arr(map(items.subList(0, Math.min(5, items.size())), it -> item(r, it))));
        }).filter(o -> n(o, "total_data") > 0).toList())));
        get("v1/get-slider", r -> ok("Sliders", arr(map(where("sliders", x -> s(x, "city").isEmpty() || s(x, "city").equalsIgnoreCase(r.p("city", ""))), x -> {
            String type = x.has("item_id") ? "item" : x.has("category_id") ? "category" : "third_party";
            return with(x, "image", url(r, "slider-" + id(x) + ".png"), "sequence", s(x, "id"), "third_party_link", s(x, "third_party_link"), "appRedirection", !type.equals("third_party"),
                    "redirectionType", type, "model_type", type.equals("item") ? "App\\Models\\Item" : type.equals("category") ? "App\\Models\\Category" : "",
                    "model_id", type.equals("third_party") ? null : (Integer) n(x, type + "_id"), "model", type.equals("item") ? item(r, byId("items", n(x, "item_id")))
                    : type.equals("category") ? category(r, byId("categories", n(x, "category_id")), 0) : null); // the banner's target, as SliderModel reads it
        }))));
        get("faq", r -> ok("FAQ", page(r, all("faq")).get("data")));
        get("tips", r -> ok("Tips", arr(all("tips"))));
        get("blogs", r -> put(paged(r, "Blogs", map(all("blogs"), b -> with(b, "image", url(r, s(b, "image"))))), "other_blogs", new JsonArray()));
        get("get-report-reasons", r -> paged(r, "Report reasons", all("report_reasons")));
        // the caller's items, and what users do with items
        get("my-items", r -> paged(r, "My items", map(where("items", it -> n(it, "user_id") == me(r) && !it.has("deleted_at") && (r.p("status", "").isEmpty() || s(it, "status").equals(r.p("status"))))
                .stream().sorted(Comparator.comparing((JsonObject it) -> time(it, "created_at")).reversed()).toList(), it -> item(r, it))));
        post("v1/add-item", r -> saveItem(r, null));
        post("v1/update-item", r -> saveItem(r, mine(r, r.i("id", r.i("item_id", 0)))));
        post("update-item-status", r -> {
            JsonObject it = mine(r, r.i("item_id", 0));
            String status = r.p("status", "");
            if (!List.of("sold out", "inactive", "active", "approved").contains(status)) return fail("Invalid status");
            if (List.of("review", "rejected", "draft").contains(s(it, "status")) && !status.equals("inactive")) return fail("This ad is " + s(it, "status"));
            put(it, "status", status.equals("active") ? "approved" : status, "updated_at", now(), "sold_to", status.equals("sold out") ? r.p("sold_to") : null);
            return ok("Item status updated", null);
        });
        post("delete-item", r -> ok("Item deleted", put(mine(r, r.i("id", 0)), "deleted_at", now()).get("id")));
        post("v1/renew-item", r -> renew(r, mine(r, r.i("item_id", 0))));
        post("v1/post-draft-item", r -> renew(r, mine(r, r.i("id", 0))));
        post("set-item-total-click", r -> {
            JsonObject it = byId("items", r.i("item_id", 0));
            return it == null ? fail("Item not found") : ok("Click counted", put(it, "clicks", n(it, "clicks") + 1).get("clicks"));
        });
        post("manage-favourite", r -> {
            int me = me(r), id = r.i("item_id", 0);
            JsonObject it = byId("items", id);
            if (it == null) return fail("Item not found");
            boolean removed = all("favourites").removeIf(f -> n(f, "user_id") == me && n(f, "item_id") == id);
            if (!removed) add("favourites", obj("user_id", me, "item_id", id));
            if (!removed) notify(n(it, "user_id"), "New favourite", s(r.user, "name") + " liked " + s(it, "name"), id);
            return ok(removed ? "Removed from favourites" : "Added to favourites", obj("flag", removed ? 0 : 1, "follower_id", id, "followersCount", count("favourites", f -> n(f, "item_id") == id), "followingCount", 0));
        });
        get("get-favourite-item", r -> paged(r, "Favourites", map(where("favourites", f -> n(f, "user_id") == me(r)).stream().map(f -> byId("items", n(f, "item_id")))
                .filter(it -> it != null && !it.has("deleted_at")).toList(), it -> item(r, it))));
        post("add-reports", r -> {
            int me = me(r), id = r.i("item_id", 0);
            if (byId("items", id) == null || byId("report_reasons", r.i("report_reason_id", 0)) == null) return fail("Item or reason not found");
            if (first("reports", x -> n(x, "user_id") == me && n(x, "item_id") == id) != null) return fail("You have already reported this item");
            add("reports", obj("user_id", me, "item_id", id, "report_reason_id", r.i("report_reason_id", 0)));
            return ok("Report submitted", null);
        });
        get("item-buyer-list", r -> {
            int id = id(mine(r, r.i("item_id", 0)));
            return ok("Buyers", arr(map(where("offers", o -> n(o, "item_id") == id), o -> brief(r, n(o, "buyer_id")))));
        });
        // people
        get("v1/get-seller", r -> {
            JsonObject u = byId("users", r.i("id", 0));
            return u == null ? fail("Seller not found") : ok("Seller", obj("seller", user(r, u), "ratings", obj("average_rating", rating(id(u)), "total_ratings", count("reviews", v -> n(v, "seller_id") == id(u)))));
        });
        post("follow-unfollow", r -> {
            int me = me(r), other = r.i("follower_id", 0), flag = r.i("flag", 0);
            if (byId("users", other) == null || other == me) return fail("User not found");
            all("follows").removeIf(f -> n(f, "user_id") == me && n(f, "follows") == other);
            if (flag == 1) add("follows", obj("user_id", me, "follows", other));
            if (flag == 1) notify(other, "New follower", s(r.user, "name") + " started following you", 0);
            JsonObject u = user(r, byId("users", other));
            return ok(flag == 1 ? "Followed" : "Unfollowed", obj("flag", flag, "follower_id", other, "followersCount", u.get("followersCount"), "followingCount", u.get("followingCount")));
        });
        get("get-followers", r -> paged(r, "Followers", follows(r, "follows", "user_id")));
        get("get-following", r -> paged(r, "Following", follows(r, "user_id", "follows")));
        get("blocked-users", r -> ok("Blocked users", arr(map(where("blocks", b -> n(b, "user_id") == me(r)), b -> brief(r, n(b, "blocked_user_id"))))));
        post("unblock-user", r -> all("blocks").removeIf(b -> n(b, "user_id") == me(r) && n(b, "blocked_user_id") == r.i("blocked_user_id", 0)) ? ok("User unblocked", null) : fail("This user is not blocked"));
        get("get-notification-list", r -> paged(r, "Notifications", map(where("notifications", x -> n(x, "user_id") == me(r)).stream().sorted(Comparator.comparingInt(x -> -id(x))).toList(),
                x -> with(x, "image", url(r, s(x, "image")), "user_id", s(x, "user_id")))));
        post("v1/upload-chat-files", r -> {
            need(r);
            String file = r.files.values().stream().flatMap(List::stream).findFirst().orElse(null);
            if (file == null) return fail("No file");
            boolean audio = r.files.containsKey("audio") || file.toLowerCase(Locale.ROOT).matches(".*\\.(mp3|m4a|aac|3gp|wav|ogg|amr)$");
            return ok("File uploaded", obj("file", audio ? "" : url(r, file), "audio", audio ? url(r, file) : ""));
        });
        // packages and payments
        get("v1/get-package", r -> {
            List<Integer> cats = ancestry(r.i("category_id", 0));
            Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
            for (JsonObject p : all("packages"))
                if (s(p, "categories").isEmpty() || cats.isEmpty() || Arrays.stream(s(p, "categories").split(",")).anyMatch(c -> cats.contains(Integer.parseInt(c))))
                    groups.computeIfAbsent(s(p, "type"), k -> new ArrayList<>()).add(pack(r, p));
            return groups.isEmpty() ? fail("No packages for this category") : ok("Packages", arr(groups.values().stream().map(MarketplaceApi::arr).toList()));
        });
        get("v1/get-package-banner", r -> ok("Package banners", arr(seed.getAsJsonArray("package_banners").asList().stream().map(e -> GSON.toJsonTree(url(r, e.getAsString()))).toList())));
        get("get-payment-settings", r -> ok("Payment settings", paymentSettings()));
        get("v1/get-limits", r -> activePurchase(me(r), r.p("package_type", "item_listing")) != null || r.p("package_type", "item_listing").equals("item_listing") && freeAd(me(r))
                ? ok("You can post", null) : fail("No active package. Please buy a package"));
        post("v1/make-item-featured", r -> {
            JsonObject it = mine(r, r.i("item_id", 0)), p = activePurchase(me(r), "advertisement");
            if (featured(it) || p == null) return fail(p == null ? "No active advertisement package. Please buy a package" : "This ad is already featured");
            add("featured", obj("item_id", id(it), "package_id", n(p, "package_id"), "user_purchased_package_id", id(p), "start_date", now(), "end_date", s(p, "end_date")));
            put(p, "used_limit", n(p, "used_limit") + 1);
            return ok("Ad is featured", null);
        });
        post("v1/payment-intent", r -> {
            JsonObject me = need(r), pkg = byId("packages", r.i("package_id", 0));
            if (pkg == null) return fail("Package not found");
            int amount = n(pack(r, pkg), "final_price");
            String order = "ORD-" + System.currentTimeMillis() + "-" + id(me);
            JsonObject t = add("transactions", obj("user_id", id(me), "amount", amount, "order_id", order, "payment_gateway", r.p("payment_method", "PhonePe"), "payment_status", amount == 0 ? "succeed" : "pending", "package_id", id(pkg)));
            if (amount == 0) activate(id(me), pkg, t); // a free package needs no payment
            JsonObject pg = amount == 0 ? null : gateway("/checkout/v2/sdk/order", obj("merchantId", s(paymentSettings().getAsJsonObject("PhonePe"), "merchent_id"), "merchantOrderId", order, "amount", amount * 100));
            return ok("Payment intent created", obj("payment_transaction", t, "payment_intent", obj("id", order, "amount", amount, "currency", "INR", "status", "pending", "payment_transaction_id", id(t),
                    "metadata", obj("email", s(me, "email"), "package_id", id(pkg), "payment_transaction_id", id(t), "platform_type", r.p("platform_type", "app"), "user_id", id(me)),
                    "payment_gateway_response", pg != null ? obj("expireAt", n(pg, "expireAt"), "orderId", s(pg, "orderId"), "state", s(pg, "state"), "token", s(pg, "token"))
                            : obj("expireAt", Instant.now().plusSeconds(1200).toEpochMilli(), "orderId", order, "state", "PENDING", "token", hex(16)))));
        });
        // an order is completed only by its payment gateway: its status is asked of the gateway (stubs.payment.PaymentServer)
        post("v1/order-update", r -> {
            JsonObject t = first("transactions", x -> n(x, "user_id") == me(r) && s(x, "order_id").equals(r.p("merchantOrderId", "-")));
            JsonObject status = t == null || !s(t, "payment_status").equals("pending") ? null : gateway("/checkout/v2/order/" + s(t, "order_id") + "/status", null);
            if (status != null && s(status, "state").equals("COMPLETED")) activate(id(r.user), byId("packages", n(put(t, "payment_status", "succeed"), "package_id")), t);
            return t == null ? fail("Order not found") : !s(t, "payment_status").equals("succeed") ? fail("Payment is not completed for this order")
                    : ok("Payment completed", obj("package_id", s(t, "package_id"), "payment_transaction_id", s(t, "id"), "user_id", me(r)));
        });
        // a Play purchase cannot be checked with the store here: it is taken once, for the caller's unpaid order of that package
        post("v1/in-app-purchase", r -> {
            String purchase = r.p("purchase_token", "");
            JsonObject t = purchase.isEmpty() || first("transactions", x -> s(x, "purchase_token").equals(purchase)) != null ? null
                    : first("transactions", x -> n(x, "user_id") == me(r) && n(x, "package_id") == r.i("package_id", 0) && s(x, "payment_status").equals("pending"));
            if (t == null) return fail("The purchase could not be verified");
            activate(me(r), byId("packages", n(t, "package_id")), put(t, "payment_status", "succeed", "payment_gateway", r.p("payment_method", "google"), "purchase_token", purchase));
            return ok("Package purchased", obj("package_id", n(t, "package_id"), "payment_transaction_id", id(t)));
        });
        get("v1/payment-transactions", r -> paged(r, "Transactions", map(where("purchases", p -> n(p, "user_id") == me(r)).stream().sorted(Comparator.comparingInt(p -> -id(p))).toList(), p -> {
            JsonObject pkg = byId("packages", n(p, "package_id"));
            return with(p, "package", with(pkg, "final_price", n(pack(r, pkg), "final_price")), "payment_transaction", byId("transactions", n(p, "payment_transactions_id")), "user", user(r, r.user),
                    "remaining_item_limit", n(p, "total_limit") - n(p, "used_limit"), "remaining_days", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(Instant.now(), time(p, "end_date")))));
        })));
    }

    /** renew-item and post-draft-item: a free ad or a running item_listing package (one ad of it is used) puts the ad live again. */
    private JsonObject renew(Req r, JsonObject it) {
        JsonObject p = freeAd(me(r)) ? null : activePurchase(me(r), "item_listing");
        if (p == null && !freeAd(me(r))) return put(fail("No active package. Please buy a package"), "data", obj("activePackage", false));
        if (p != null) put(p, "used_limit", n(p, "used_limit") + 1);
        put(it, "expiry_date", later(n(config, "expiry_days")), "status", config.get("auto_approve_items").getAsBoolean() ? "approved" : "review", "updated_at", now());
        return ok("Ad is live again", obj("activePackage", true));
    }

    private JsonObject changeContact(Req r, String key, String value, String countryCode) {
        JsonObject me = need(r);
        if (first("users", x -> s(x, key).equalsIgnoreCase(value) && x != me) != null) return fail("This " + key + " is already used");
        put(me, key, value, "country_code", countryCode == null ? s(me, "country_code") : countryCode);
        return ok(key + " verified", obj("temp_token_", null));
    }

    private List<JsonObject> follows(Req r, String key, String other) {
        return where("follows", f -> n(f, key) == r.i("user_id", 0)).stream().map(f -> byId("users", n(f, other))).filter(u -> u != null).map(u -> user(r, u)).toList();
    }

    /** v1/add-item and v1/update-item: the multipart fields, the main image, gallery images and custom field values and files. */
    private JsonObject saveItem(Req r, JsonObject old) {
        int me = me(r);
        JsonObject limit = null;
        boolean draft = old != null && s(old, "status").equals("draft"); // an edited draft stays a draft
        if (old == null) {
            for (String k : List.of("name", "category_id", "price", "image")) if (r.p(k, "").isEmpty() && !r.files.containsKey(k)) return fail("The " + k + " field is required");
            draft = !freeAd(me) && (limit = activePurchase(me, "item_listing")) == null; // kept as a draft until a package is bought
        }
        JsonObject it = old != null ? old : obj("user_id", me, "gallery", new JsonArray(), "custom", new JsonObject(), "clicks", 0);
        for (String k : List.of("name", "description", "contact", "video_link", "address", "city", "state", "country")) if (r.p(k) != null) it.addProperty(k, r.p(k).isEmpty() ? null : r.p(k)); // empty text is kept as null
        for (String k : List.of("price", "latitude", "longitude")) if (r.d(k) != null) it.addProperty(k, r.d(k));
        for (String k : List.of("category_id", "show_only_to_premium")) if (r.p(k) != null) it.addProperty(k, r.i(k, 0));
        if (r.files.containsKey("image")) it.addProperty("image", r.files.get("image").get(0));
        else if (!r.p("image", "").isEmpty()) it.addProperty("image", r.p("image")); // a picture that the server already holds, by name
        List<JsonElement> gallery = new ArrayList<>(it.getAsJsonArray("gallery").asList());
        List<String> gone = Arrays.asList(r.p("delete_item_image_id", "").split(","));
        gallery.removeIf(g -> gone.contains(String.valueOf(id(it) * 100 + it.getAsJsonArray("gallery").asList().indexOf(g) + 1)));
        JsonObject custom = it.getAsJsonObject("custom");
        r.files.forEach((k, v) -> {
            if (k.startsWith("gallery_images")) v.forEach(f -> gallery.add(GSON.toJsonTree(f)));
            if (k.startsWith("custom_field_files")) custom.add(k.replaceAll("\\D", ""), GSON.toJsonTree(v));
        });
        it.add("gallery", arr(gallery));
        JsonElement given = JsonParser.parseString(r.p("custom_fields", "{}"));
        if (given.isJsonObject()) given.getAsJsonObject().entrySet().forEach(e -> custom.add(e.getKey().replaceAll("\\D", ""), e.getValue().isJsonArray() ? e.getValue() : arr(List.of(e.getValue()))));
        if (byId("categories", n(it, "category_id")) == null) return fail("Category not found");
        if (limit != null) put(limit, "used_limit", n(limit, "used_limit") + 1);
        put(it, "status", draft ? "draft" : config.get("auto_approve_items").getAsBoolean() ? "approved" : "review", "updated_at", now());
        boolean created = !it.has("id");
        if (created) add("items", it);
        if (draft && created) return put(fail("You have reached your ad limit. Please buy a package"), "code", 103, "data", arr(List.of(item(r, complete(it)))));
        JsonObject out = item(r, complete(it));
        if (created) out.addProperty("usedPackage", limit == null ? "Posted as one of your " + n(config, "free_item_limit") + " free ads"
                : "Posted with your " + s(byId("packages", n(limit, "package_id")), "name") + " package");
        return ok(created ? "Item added" : "Item updated", arr(List.of(out)));
    }
}
