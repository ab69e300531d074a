// Part of the stand-in for the shop app's backend (see ShopServer): the data, kept in memory, and the answer of each
// path, computed from that data and the request's fields.
package stubs.shop;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

final class ShopApi {
    private static final int PAGE_SIZE = 10;

    private final JsonObject data;
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();
    /** Cart lines {itemId, productId, qty} by customer token (or "quote:<id>" for a guest). */
    private final Map<String, JsonArray> carts = new HashMap<>();
    private final Map<String, List<Integer>> compareLists = new HashMap<>();
    /** Coupon codes applied, by cart key; wishlists (product ids) and price/stock alerts, by customer token. */
    private final Map<String, String> coupons = new HashMap<>();
    /** A guest's e-mail from checkout's billing address, by cart key: the order's confirmation goes to it. */
    private final Map<String, String> guestEmails = new HashMap<>();
    private final Map<String, List<Integer>> wishlists = new HashMap<>();
    private final Map<String, List<String>> alerts = new HashMap<>();
    private final Map<String, String> pdfHeaders = new HashMap<>();
    private final JsonArray creditMemos = new JsonArray();
    private final JsonArray rmas = new JsonArray();
    private final JsonArray attributes = new JsonArray();
    private final JsonArray sellerMessages = new JsonArray();
    /** Addresses (the form's JSON, plus "id") by customer token. */
    private final Map<String, JsonArray> addresses = new HashMap<>();
    private final JsonArray productReviews = new JsonArray();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    /** Tokens of customers who signed out: they work again after the next sign-in. */
    private final java.util.Set<String> signedOut = new java.util.HashSet<>();
    /** The push token of each registered device, by customer token ("" for a guest's device). */
    private final Map<String, String> deviceTokens = new HashMap<>();
    /** Downloads taken, by download hash. */
    private final Map<String, Integer> downloadsTaken = new HashMap<>();
    private int nextId = 20000;

    ShopApi(JsonObject seed) {
        data = seed;
        // catalog, cart, customer
        routes.put("mobikulhttp/catalog/homePageData", this::homePage);
        routes.put("mobikulhttp/catalog/categoryProductList", p -> products(p, q -> q.get("categoryId").getAsInt() == num(p, "categoryId")));
        routes.put("mobikulhttp/catalog/searchResult", p -> products(p, q -> matches(q, p.get("searchQuery"))));
        routes.put("mobikulhttp/catalog/advancedSearchResult", this::advancedSearch);
        routes.put("mobikulmphttp/marketplace/sellerCollection", p -> products(p, q -> q.get("sellerId").getAsInt() == num(p, "sellerId")));
        routes.put("mobikulhttp/checkout/addtoCart", this::addToCart);
        routes.put("mobikulhttp/checkout/cartDetails", p -> cart(key(p)));
        routes.put("mobikulhttp/checkout/removeCartItem", this::removeCartItem);
        routes.put("mobikulhttp/checkout/updateCart", this::updateCart);
        routes.put("mobikulhttp/checkout/applyCoupon", this::applyCoupon);
        routes.put("mobikulhttp/checkout/emptyCart", p -> {
            carts.remove(key(p));
            return ok("Your cart is empty now.");
        });
        routes.put("mobikulhttp/catalog/addtocompare", this::addToCompare);
        routes.put("mobikulhttp/catalog/comparelist", this::compareList);
        routes.put("mobikulhttp/catalog/removefromcompare", this::removeFromCompare);
        routes.put("mobikulhttp/catalog/addtoWishlist", this::addToWishlist);
        routes.put("mobikulhttp/productalert/price", p -> alert(p, "price"));
        routes.put("mobikulhttp/productalert/stock", p -> alert(p, "stock"));
        routes.put("mobikulhttp/customer/checkCustomerByEmail", p -> with(ok(""), "isCustomerExist", find("customers", "email", p.getOrDefault("email", "")) != null));
        routes.put("mobikulhttp/customer/logIn", this::logIn);
        routes.put("mobikulhttp/customer/orderList", this::orderList);
        routes.put("mobikulhttp/customer/orderDetails", this::orderDetails);
        routes.put("mobikulhttp/catalog/productPageData", this::productPage);
        routes.put("mobikulhttp/extra/searchSuggestion", this::searchSuggestion);
        routes.put("mobikulhttp/extra/logOut", this::logOut);
        routes.put("mobikulhttp/extra/registerDevice", this::registerDevice);
        routes.put("mobikulhttp/customer/createAccountFormData", p -> with(ok(""), "isMobileVisible", true, "isPrefixVisible", false,
                "isSuffixVisible", false, "isDOBVisible", false, "isTaxVisible", false, "isGenderVisible", false));
        routes.put("mobikulhttp/customer/createAccount", this::createAccount);
        routes.put("mobikulhttp/customer/forgotpassword", p -> find("customers", "email", p.getOrDefault("email", "")) == null
                ? fail("There is no account with the e-mail address " + p.getOrDefault("email", "") + ".")
                : ok("A link to reset your password has been sent to " + p.get("email") + "."));
        routes.put("mobikulhttp/contact/post", p -> p.getOrDefault("comment", "").isEmpty() ? fail("Please write your message.")
                : ok("Thank you, " + p.getOrDefault("name", "") + ". We will answer at " + p.getOrDefault("email", "") + "."));
        routes.put("mobikulhttp/checkout/billingShippingInfo", this::billingShippingInfo);
        routes.put("mobikulhttp/checkout/shippingPaymentMethodInfo", this::shippingPaymentInfo);
        routes.put("mobikulhttp/checkout/orderreviewInfo", this::orderReview);
        routes.put("mobikulhttp/checkout/saveOrder", this::saveOrder);
        routes.put("mobikulhttp/customer/accountinfoData", this::accountInfo);
        routes.put("mobikulhttp/customer/saveAccountInfo", this::saveAccountInfo);
        routes.put("mobikulhttp/customer/addressBookData", this::addressBook);
        routes.put("mobikulhttp/customer/addressformData", this::addressForm);
        routes.put("mobikulhttp/customer/saveAddress", this::saveAddress);
        routes.put("mobikulhttp/customer/saveReview", this::saveProductReview);
        routes.put("mobikulhttp/customer/reviewList", this::productReviews);
        routes.put("mobikulhttp/customer/myDownloadsList", this::downloads);
        routes.put("mobikulhttp/customer/downloadProduct", this::downloadProduct);
        routes.put("mobikulhttp/extra/notificationList", this::notifications);
        routes.put("mobikulhttp/extra/otherNotificationData", this::otherNotification);
        routes.put("mobikulhttp/catalog/advancedSearchFormData", this::advancedSearchForm);
        routes.put("buyerOtp.php", this::issueOtp);
        routes.put("custom/notification/index", this::cancel);
        routes.put("appApi.php", this::track);
        // marketplace
        routes.put("mobikulmphttp/chat/sellerList", this::chatSellers);
        routes.put("mobikulmphttp/marketplace/landingPageData", p -> with(ok(""), "heading", "Shop from our sellers", "sellersData", sellers("")));
        routes.put("mobikulmphttp/marketplace/sellerList", p -> with(ok(""), "sellersList", sellers(p.getOrDefault("searchQuery", ""))));
        routes.put("mobikulmphttp/marketplace/sellerProfile", this::sellerProfile);
        routes.put("mobikulmphttp/marketplace/contactSeller", this::contactSeller);
        routes.put("mobikulmphttp/marketplace/saveReview", this::saveReview);
        routes.put("mobikulmphttp/marketplace/becomeSeller", this::becomeSeller);
        routes.put("mobikulmphttp/marketplace/profileFormData", this::profileForm);
        routes.put("mobikulmphttp/marketplace/saveProfile", this::saveProfile);
        routes.put("mobikulmphttp/marketplace/dashboard", this::dashboard);
        routes.put("mobikulmphttp/marketplace/orderList", this::sellerOrders);
        routes.put("mobikulmphttp/marketplace/viewOrder", this::sellerOrder);
        routes.put("mobikulmphttp/marketplace/createInvoice", p -> createDocument(p, "invoices"));
        routes.put("mobikulmphttp/marketplace/createShipment", p -> createDocument(p, "shipments"));
        routes.put("mobikulmphttp/marketplace/creditMemoFormData", this::creditMemoForm);
        routes.put("mobikulmphttp/marketplace/saveCreditMemo", this::saveCreditMemo);
        routes.put("mobikulmphttp/marketplace/viewCreditMemo", this::viewCreditMemo);
        routes.put("mobikulmphttp/marketplace/pdfHeaderFormData", p -> sellerOf(p) == null ? fail("You are not a seller.")
                : with(ok(""), "headerInfo", pdfHeaders.getOrDefault(p.get("customerToken"), "")));
        routes.put("mobikulmphttp/marketplace/savePdfHeader", this::savePdfHeader);
        routes.put("mobikulmphttp/marketplace/transactionList", this::transactions);
        routes.put("mobikulmphttp/product/productList", this::sellerProducts);
        routes.put("mobikulmphttp/product/massDelete", this::massDelete);
        routes.put("mobikulmphttp/product/productFormData", this::productForm);
        routes.put("mobikulmphttp/product/saveProduct", this::saveProduct);
        routes.put("mobikulmphttp/product/uploadDownloadableFile", this::uploadFile);
        routes.put("mobikulmphttp/product/saveAttribute", this::saveAttribute);
        // returns
        routes.put("mobikulmprma/customer/rmalist", p -> rmaList(p, false));
        routes.put("mobikulmprma/seller/rmalist", p -> rmaList(p, true));
        routes.put("mobikulmprma/customer/RmaRequestFormData", this::rmaForm);
        routes.put("mobikulmprma/order/items", this::rmaOrderItems);
        routes.put("mobikulmprma/customer/saverma", this::saveRma);
        routes.put("mobikulmprma/customer/viewrma", this::viewRma);
        routes.put("mobikulmprma/seller/viewrma", this::viewRma);
        routes.put("mobikulmprma/rma/conversation", this::rmaMessage);
        routes.put("mobikulmprma/rma/close", p -> rmaStatus(p.get("rmaId"), "Closed"));
        routes.put("mobikulmprma/customer/cancelrma", p -> rmaStatus(p.get("id"), "Canceled"));
        routes.put("mobikulmprma/seller/changestatus", p -> rmaStatus(p.get("rmaId"), statusLabel(num(p, "type"))));
    }

    JsonObject handle(String path, Map<String, String> params) {
        Function<Map<String, String>, JsonObject> route = routes.get(path);
        java.util.regex.Matcher upload = java.util.regex.Pattern.compile("mobikulhttp/index/upload(profile|banner)pic/customerToken/(.+)").matcher(path);
        if (route == null && upload.matches()) {
            return uploadPicture(upload.group(1), upload.group(2), params);
        }
        java.util.regex.Matcher sellerUpload = java.util.regex.Pattern.compile("mobikulmphttp/(marketplace/upload(banner|logo)pic|product/uploadProductImage)/customerToken/(.+)").matcher(path);
        if (route == null && sellerUpload.matches()) {
            return uploadSellerPicture(sellerUpload.group(2), sellerUpload.group(3), params);
        }
        return route == null ? null : route.apply(params);
    }

    /** A customer's new profile or banner picture (the multipart "file"): kept as the customer's, answered with its address. */
    private JsonObject uploadPicture(String kind, String token, Map<String, String> p) {
        JsonObject customer = customer(Map.of("customerToken", token));
        JsonObject reply = new JsonObject();
        if (customer == null || p.getOrDefault("file", "").isEmpty()) {
            return with(reply, "error", 1, "message", customer == null ? "Please sign in first." : "No picture was sent.");
        }
        String url = ShopServer.baseUrl() + "media/customer/" + token + "/" + kind + "/" + p.get("file");
        customer.addProperty(kind + "Image", url);
        return with(reply, "error", 0, "name", p.get("file"), "file", p.get("file"), "type", "image/jpeg", "url", url);
    }

    /** A seller's shop banner or logo (kind; the multipart "file"), kept as the shop's, or a product image (kind null; the "image" part). */
    private JsonObject uploadSellerPicture(String kind, String token, Map<String, String> p) {
        JsonObject seller = sellerOf(Map.of("customerToken", token));
        String file = p.getOrDefault(kind == null ? "image" : "file", "");
        if (seller == null || file.isEmpty()) {
            return with(new JsonObject(), "error", 1, "message", seller == null ? "You are not a seller." : "No picture was sent.");
        }
        String url = ShopServer.baseUrl() + "media/seller/" + seller.get("sellerId").getAsString() + "/" + (kind == null ? "product" : kind) + "/" + file;
        if (kind != null) {
            seller.addProperty(kind + "Image", url);
        }
        return with(new JsonObject(), "error", 0, "name", file, "file", file, "type", "image/jpeg", "url", url);
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject ok(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject fail(String message) {
        JsonObject reply = ok(message);
        reply.addProperty("success", false);
        return reply;
    }

    /** Adds name/value pairs to a reply; values are JSON elements, strings, numbers or booleans. */
    private static JsonObject with(JsonObject object, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof JsonElement) {
                object.add((String) pairs[i], (JsonElement) value);
            } else if (value instanceof Number) {
                object.addProperty((String) pairs[i], (Number) value);
            } else if (value instanceof Boolean) {
                object.addProperty((String) pairs[i], (Boolean) value);
            } else {
                object.addProperty((String) pairs[i], value == null ? null : String.valueOf(value));
            }
        }
        return object;
    }

    private static int num(Map<String, String> p, String name) {
        String value = p.get(name);
        try {
            return value == null || value.isEmpty() ? 0 : (int) Double.parseDouble(value.replace("\"", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String money(double amount) {
        return String.format(Locale.ROOT, "%s %.2f", data.get("currency").getAsString(), amount);
    }

    private Iterable<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(name)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private JsonObject find(String name, String field, String value) {
        for (JsonObject object : all(name)) {
            if (object.has(field) && object.get(field).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    private JsonObject customer(Map<String, String> p) {
        String token = p.getOrDefault("customerToken", "");
        return token.isEmpty() || signedOut.contains(token) ? null : find("customers", "token", token);
    }

    private JsonObject sellerOf(Map<String, String> p) {
        return find("sellers", "customerToken", p.getOrDefault("customerToken", ""));
    }

    private JsonObject product(int id) {
        return find("products", "id", String.valueOf(id));
    }

    private static boolean matches(JsonObject product, String query) {
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        return product.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)
                || product.get("sku").getAsString().toLowerCase(Locale.ROOT).contains(q);
    }

    private JsonArray page(List<JsonObject> list, int pageNumber) {
        JsonArray page = new JsonArray();
        int start = Math.max(pageNumber, 1) * PAGE_SIZE - PAGE_SIZE;
        for (int i = start; i < Math.min(list.size(), start + PAGE_SIZE); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    private JsonObject productJson(JsonObject p) {
        double price = p.get("price").getAsDouble();
        return with(new JsonObject(), "entityId", p.get("id").getAsInt(), "name", p.get("name").getAsString(), "sku", p.get("sku").getAsString(),
                "price", price, "finalPrice", price, "formatedPrice", money(price), "formatedFinalPrice", money(price),
                "typeId", p.get("type").getAsString(), "isAvailable", p.get("qty").getAsInt() > 0, "thumbNail", "");
    }

    // ------------------------------------------------------------------ catalog, cart, customer

    private JsonObject homePage(Map<String, String> p) {
        JsonArray featured = new JsonArray();
        JsonArray children = new JsonArray();
        for (JsonObject category : all("categories")) {
            featured.add(with(new JsonObject(), "categoryId", category.get("id").getAsInt(), "categoryName", category.get("name").getAsString()));
            children.add(with(new JsonObject(), "category_id", category.get("id").getAsInt(), "name", category.get("name").getAsString()));
        }
        JsonObject root = with(new JsonObject(), "category_id", "2", "parent_id", "1", "name", "Default Category", "children", children);
        // a banner for each category that has products in stock; the in-stock products are the featured ones
        JsonArray banners = new JsonArray();
        JsonArray products = new JsonArray();
        List<JsonObject> deals = new ArrayList<>(); // the hot deals: the three cheapest products in stock
        for (JsonObject product : all("products")) {
            if (product.get("qty").getAsInt() > 0 && product.get("status").getAsString().equals("enabled")) {
                products.add(productJson(product));
                deals.add(product);
                JsonObject category = find("categories", "id", product.get("categoryId").getAsString());
                JsonObject banner = with(new JsonObject(), "bannerType", "category", "categoryId", category.get("id").getAsInt(),
                        "categoryName", category.get("name").getAsString(), "url", "");
                if (!banners.contains(banner)) {
                    banners.add(banner);
                }
            }
        }
        deals.sort(java.util.Comparator.comparingDouble(q -> q.get("price").getAsDouble()));
        JsonArray hotDeals = new JsonArray();
        for (JsonObject product : deals.subList(0, Math.min(3, deals.size()))) {
            hotDeals.add(productJson(product));
        }
        JsonObject customer = customer(p);
        return with(ok(""), "bannerImages", banners, "featuredProducts", products, "hotDeals", hotDeals, "featuredCategories", featured, "categories", root,
                "storeId", 1, "isMobileLoginEnable", true,
                "defaultCurrency", data.get("currency").getAsString(), "customerName", customer == null ? "" : customer.get("name").getAsString(),
                "customerEmail", customer == null ? "" : customer.get("email").getAsString());
    }

    /**
     * A page of the products that pass the filter, then the layered filter "filterData" ([[option ids], [codes]]; the
     * code "price" takes a range "from-to"), sorted by "sortData" ([code, direction]; direction 1 is descending). The
     * reply offers the sort codes and the price ranges of the products before the layered filter.
     */
    private JsonObject products(Map<String, String> p, java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        Map<Integer, Integer> ranges = new java.util.TreeMap<>();
        for (JsonObject product : all("products")) {
            if (filter.test(product)) {
                found.add(product);
                ranges.merge((int) (product.get("price").getAsDouble() / 10) * 10, 1, Integer::sum);
            }
        }
        JsonArray chosen = ShopServer.parseJson(p.get("filterData")).getAsJsonArray();
        for (int i = 0; chosen.size() == 2 && i < chosen.get(1).getAsJsonArray().size(); i++) {
            if ("price".equals(chosen.get(1).getAsJsonArray().get(i).getAsString())) {
                String[] range = chosen.get(0).getAsJsonArray().get(i).getAsString().split("-");
                found.removeIf(q -> q.get("price").getAsDouble() < Double.parseDouble(range[0]) || q.get("price").getAsDouble() >= Double.parseDouble(range[1]));
            }
        }
        JsonArray sort = ShopServer.parseJson(p.get("sortData")).getAsJsonArray();
        if (sort.size() > 0) {
            String code = sort.get(0).getAsString();
            java.util.Comparator<JsonObject> order = "price".equals(code) ? java.util.Comparator.comparingDouble(q -> q.get("price").getAsDouble())
                    : java.util.Comparator.comparing(q -> q.get("name").getAsString());
            found.sort(sort.size() > 1 && "1".equals(sort.get(1).getAsString()) ? order.reversed() : order);
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject product : found) {
            shown.add(productJson(product));
        }
        JsonArray sorting = new JsonArray();
        sorting.add(with(new JsonObject(), "code", "name", "label", "Product Name"));
        sorting.add(with(new JsonObject(), "code", "price", "label", "Price"));
        JsonArray options = new JsonArray();
        ranges.forEach((from, count) -> options.add(with(new JsonObject(), "id", from + "-" + (from + 10),
                "label", money(from) + " - " + money(from + 9.99), "count", count)));
        JsonArray layered = new JsonArray();
        layered.add(with(new JsonObject(), "code", "price", "label", "Price", "options", options));
        return with(ok(""), "productList", page(shown, num(p, "pageNumber")), "totalCount", shown.size(), "sortingData", sorting, "layeredData", layered);
    }

    /** Criteria of the advanced search: "name"/"sku" text, "price" {"from","to"}, "category" [ids], "news_from_date" {"from","to"} (a product's "added" date). */
    private JsonObject advancedSearch(Map<String, String> p) {
        JsonObject query = ShopServer.parseJson(p.getOrDefault("queryString", "{}")).getAsJsonObject();
        return products(p, product -> {
            if (query.has("name") && !matches(product, query.get("name").getAsString())) {
                return false;
            }
            if (query.has("sku") && !product.get("sku").getAsString().contains(query.get("sku").getAsString())) {
                return false;
            }
            if (query.has("category") && !query.getAsJsonArray("category").contains(product.get("categoryId"))
                    && !query.getAsJsonArray("category").contains(new com.google.gson.JsonPrimitive(product.get("categoryId").getAsString()))) {
                return false;
            }
            if (query.has("news_from_date")) {
                String added = product.has("added") ? product.get("added").getAsString() : "";
                JsonObject range = query.getAsJsonObject("news_from_date");
                String from = range.get("from").getAsString().replaceAll("(\\d\\d)/(\\d\\d)/(\\d\\d)", "20$3-$1-$2"); // the form's MM/dd/yy
                String to = range.get("to").getAsString().replaceAll("(\\d\\d)/(\\d\\d)/(\\d\\d)", "20$3-$1-$2");
                if (added.isEmpty() || added.compareTo(from) < 0 || (!to.isEmpty() && added.compareTo(to) > 0)) {
                    return false;
                }
            }
            if (query.has("price") && query.get("price").isJsonObject()) {
                JsonObject range = query.getAsJsonObject("price");
                double price = product.get("price").getAsDouble();
                if (range.has("from") && !range.get("from").getAsString().isEmpty() && price < range.get("from").getAsDouble()) {
                    return false;
                }
                if (range.has("to") && !range.get("to").getAsString().isEmpty() && price > range.get("to").getAsDouble()) {
                    return false;
                }
            }
            return true;
        });
    }

    private static String key(Map<String, String> p) {
        String token = p.getOrDefault("customerToken", "").replace("\"", "");
        return token.isEmpty() ? "quote:" + p.getOrDefault("quoteId", "0") : token;
    }

    private JsonObject addToCart(Map<String, String> p) {
        JsonObject product = product(num(p, "productId"));
        if (product == null) {
            return fail("This product does not exist.");
        }
        int qty = Math.max(num(p, "qty"), 1);
        JsonElement params = ShopServer.parseJson(p.getOrDefault("params", "{}"));
        JsonArray picked = new JsonArray(); // the chosen options, as the cart shows them: label and value
        // custom options ("options"), a configurable product's attributes ("super_attribute"), a bundle's options ("bundle_option")
        for (String[] kind : new String[][]{{"options", "options"}, {"attributes", "super_attribute"}, {"bundleOptions", "bundle_option"}}) {
            JsonObject chosen = params.isJsonObject() && params.getAsJsonObject().has(kind[1]) ? params.getAsJsonObject().getAsJsonObject(kind[1]) : new JsonObject();
            for (JsonElement element : product.has(kind[0]) ? product.getAsJsonArray(kind[0]) : new JsonArray()) {
                JsonObject option = element.getAsJsonObject();
                String id = option.get("id").getAsString();
                String value = chosen.has(id) ? chosen.get(id).getAsString() : "";
                for (JsonElement listed : option.has("values") ? option.getAsJsonArray("values") : new JsonArray()) {
                    value = listed.getAsJsonObject().get("id").getAsString().equals(value) ? listed.getAsJsonObject().get("title").getAsString() : value;
                }
                if (value.isEmpty() && (!option.has("required") || option.get("required").getAsBoolean())) {
                    return fail("Please choose " + option.get("title").getAsString() + ".");
                }
                if (!value.isEmpty()) {
                    JsonArray values = new JsonArray();
                    values.add(value);
                    picked.add(with(new JsonObject(), "label", option.get("title").getAsString(), "value", values));
                }
            }
        }
        if (key(p).equals("quote:0")) { // a guest's first item opens a new cart (quote)
            p.put("quoteId", String.valueOf(nextId++));
        }
        if (product.has("links") && (!params.isJsonObject() || !params.getAsJsonObject().has("links") || params.getAsJsonObject().getAsJsonArray("links").size() == 0)) {
            return fail("Please choose Links.");
        }
        JsonArray bought = new JsonArray(); // a downloadable product's chosen links, by title; each adds its price
        double price = product.get("price").getAsDouble();
        for (JsonElement link : product.has("links") ? product.getAsJsonArray("links") : new JsonArray()) {
            if (params.getAsJsonObject().getAsJsonArray("links").contains(link.getAsJsonObject().get("id"))) {
                bought.add(link.getAsJsonObject().get("title"));
                price += link.getAsJsonObject().get("price").getAsDouble();
            }
        }
        if (bought.size() > 0) {
            picked.add(with(new JsonObject(), "label", "Links", "value", bought));
        }
        JsonArray lines = carts.computeIfAbsent(key(p), k -> new JsonArray());
        for (JsonElement line : lines) {
            if (line.getAsJsonObject().get("productId").getAsInt() == product.get("id").getAsInt() && picked.equals(line.getAsJsonObject().get("options"))) {
                line.getAsJsonObject().addProperty("qty", line.getAsJsonObject().get("qty").getAsInt() + qty);
                return with(ok(product.get("name").getAsString() + " was added to your cart."), "cartCount", count(lines), "quoteId", num(p, "quoteId"));
            }
        }
        lines.add(with(new JsonObject(), "itemId", nextId++, "productId", product.get("id").getAsInt(), "qty", qty, "options", picked, "price", price));
        return with(ok(product.get("name").getAsString() + " was added to your cart."), "cartCount", count(lines), "quoteId", num(p, "quoteId"));
    }

    /** A cart or order line's unit price: the one kept when it was added, else (seed orders) the product's. */
    private double unitPrice(JsonObject line) {
        return line.has("price") ? line.get("price").getAsDouble() : product(line.get("productId").getAsInt()).get("price").getAsDouble();
    }

    private static int count(JsonArray lines) {
        int count = 0;
        for (JsonElement line : lines) {
            count += line.getAsJsonObject().get("qty").getAsInt();
        }
        return count;
    }

    /** A cart of downloadable products alone needs no shipping. */
    private boolean virtual(JsonArray lines) {
        boolean virtual = lines.size() > 0;
        for (JsonElement line : lines) {
            virtual &= "downloadable".equals(product(line.getAsJsonObject().get("productId").getAsInt()).get("type").getAsString());
        }
        return virtual;
    }

    private JsonObject cart(String key) {
        JsonArray lines = carts.getOrDefault(key, new JsonArray());
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = product(line.get("productId").getAsInt());
            double price = unitPrice(line);
            int qty = line.get("qty").getAsInt();
            total += price * qty;
            items.add(with(new JsonObject(), "id", line.get("itemId").getAsInt(), "productId", product.get("id").getAsInt(),
                    "name", product.get("name").getAsString(), "sku", product.get("sku").getAsString(), "price", money(price),
                    "qty", String.valueOf(qty), "subTotal", money(price * qty), "typeId", product.get("type").getAsString(), "options", line.get("options")));
        }
        double discount = discount(key, total);
        JsonObject grandTotal = with(new JsonObject(), "title", "Grand Total", "value", money(total - discount), "unformatedValue", total - discount);
        return with(ok(""), "items", items, "grandtotal", grandTotal, "isVirtual", virtual(lines), "cartCount", count(lines),
                "subtotal", with(new JsonObject(), "title", "Subtotal", "value", money(total), "unformatedValue", total),
                "discount", with(new JsonObject(), "title", "Discount", "value", money(-discount), "unformatedValue", -discount),
                "couponCode", coupons.getOrDefault(key, ""));
    }

    /** The amount that the cart's coupon (seed "coupons": code, percent) takes off the total. */
    private double discount(String key, double total) {
        JsonObject coupon = coupons.containsKey(key) ? find("coupons", "code", coupons.get(key)) : null;
        return coupon == null ? 0 : Math.round(total * coupon.get("percent").getAsDouble()) / 100.0;
    }

    /** Sets the quantities of cart lines: "itemIds" and "itemQtys", two JSON arrays; a quantity over the stock is refused. */
    private JsonObject updateCart(Map<String, String> p) {
        JsonArray ids = ShopServer.parseJson(p.get("itemIds")).getAsJsonArray();
        JsonArray qtys = ShopServer.parseJson(p.get("itemQtys")).getAsJsonArray();
        for (int i = 0; i < ids.size(); i++) {
            for (JsonElement element : carts.getOrDefault(key(p), new JsonArray())) {
                JsonObject line = element.getAsJsonObject();
                if (line.get("itemId").getAsInt() == ids.get(i).getAsInt()) {
                    JsonObject product = product(line.get("productId").getAsInt());
                    if (qtys.get(i).getAsInt() < 1 || qtys.get(i).getAsInt() > product.get("qty").getAsInt()) {
                        return fail("The requested quantity for \"" + product.get("name").getAsString() + "\" is not available.");
                    }
                    line.addProperty("qty", qtys.get(i).getAsInt());
                }
            }
        }
        return ok("Your cart has been updated.");
    }

    /** Applies "couponCode" to the cart, or takes it off with "removeCoupon" 1. */
    private JsonObject applyCoupon(Map<String, String> p) {
        if (num(p, "removeCoupon") == 1) {
            coupons.remove(key(p));
            return ok("The coupon code was canceled.");
        }
        String code = p.getOrDefault("couponCode", "").trim();
        if (find("coupons", "code", code) == null) {
            return fail("The coupon code \"" + code + "\" is not valid.");
        }
        coupons.put(key(p), code);
        return ok("You used coupon code \"" + code + "\".");
    }

    private JsonObject removeCartItem(Map<String, String> p) {
        JsonArray lines = carts.getOrDefault(key(p), new JsonArray());
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).getAsJsonObject().get("itemId").getAsInt() == num(p, "itemId")) {
                lines.remove(i);
                break;
            }
        }
        return cart(key(p));
    }

    private JsonObject addToCompare(Map<String, String> p) {
        JsonObject product = product(num(p, "productId"));
        if (product == null) {
            return fail("This product does not exist.");
        }
        List<Integer> list = compareLists.computeIfAbsent(key(p), k -> new ArrayList<>());
        if (!list.contains(product.get("id").getAsInt())) {
            list.add(product.get("id").getAsInt());
        }
        return ok(product.get("name").getAsString() + " was added to your compare list.");
    }

    private JsonObject removeFromCompare(Map<String, String> p) {
        compareLists.getOrDefault(key(p), new ArrayList<>()).remove(Integer.valueOf(num(p, "productId")));
        return ok("The product was removed from your compare list.");
    }

    private JsonObject addToWishlist(Map<String, String> p) {
        JsonObject product = product(num(p, "productId"));
        if (customer(p) == null || product == null) {
            return fail(product == null ? "This product does not exist." : "Please sign in to add products to your wishlist.");
        }
        List<Integer> list = wishlists.computeIfAbsent(p.get("customerToken"), k -> new ArrayList<>());
        if (!list.contains(product.get("id").getAsInt())) {
            list.add(product.get("id").getAsInt());
        }
        return with(ok(product.get("name").getAsString() + " was added to your wishlist."), "itemId", product.get("id").getAsInt());
    }

    /** A price-drop or back-in-stock alert ("price" or "stock") of a signed-in customer for a product. */
    private JsonObject alert(Map<String, String> p, String type) {
        JsonObject product = product(num(p, "productId"));
        if (customer(p) == null || product == null) {
            return fail(product == null ? "This product does not exist." : "Please sign in to be alerted.");
        }
        List<String> list = alerts.computeIfAbsent(p.get("customerToken"), k -> new ArrayList<>());
        if (list.contains(type + product.get("id").getAsString())) {
            return fail("You are already subscribed to this alert.");
        }
        list.add(type + product.get("id").getAsString());
        return ok("price".equals(type) ? "You will be told when the price of " + product.get("name").getAsString() + " drops."
                : "You will be told when " + product.get("name").getAsString() + " is back in stock.");
    }

    private JsonObject compareList(Map<String, String> p) {
        JsonArray products = new JsonArray();
        JsonArray names = new JsonArray();
        JsonArray skus = new JsonArray();
        JsonArray stock = new JsonArray();
        for (int id : compareLists.getOrDefault(key(p), new ArrayList<>())) {
            JsonObject product = product(id);
            products.add(productJson(product));
            skus.add(product.get("sku").getAsString());
            stock.add(product.get("qty").getAsInt() > 0 ? "In stock" : "Out of stock");
        }
        JsonArray attributes = new JsonArray();
        attributes.add(with(new JsonObject(), "attributeName", "SKU", "value", skus));
        attributes.add(with(new JsonObject(), "attributeName", "Availability", "value", stock));
        return with(ok(""), "productList", products, "attributeValueList", products.size() == 0 ? names : attributes);
    }

    private JsonObject logIn(Map<String, String> p) {
        String username = p.getOrDefault("username", "");
        String mobile = p.getOrDefault("mobile", "").replaceAll("[^0-9+]", "");
        for (JsonObject customer : all("customers")) {
            boolean who = (!username.isEmpty() && customer.get("email").getAsString().equalsIgnoreCase(username))
                    || (!mobile.isEmpty() && customer.get("mobile").getAsString().equals(mobile));
            if (who && customer.get("password").getAsString().equals(p.getOrDefault("password", ""))) {
                String token = customer.get("token").getAsString();
                signedOut.remove(token);
                return with(ok("Welcome, " + customer.get("name").getAsString() + "."), "customerToken", token,
                        "customerName", customer.get("name").getAsString(), "customerEmail", customer.get("email").getAsString(),
                        "isSeller", customer.get("isSeller").getAsBoolean(), "isPending", customer.get("isPending").getAsBoolean(),
                        "isAdmin", customer.get("isAdmin").getAsBoolean(), "cartCount", count(carts.getOrDefault(token, new JsonArray())),
                        "customerProfileImage", field(customer, "profileImage"), "customerBannerImage", field(customer, "bannerImage"));
            }
        }
        return fail("Invalid login or password.");
    }

    /** Ends the customer's session: the token no longer works, and the device gets no more pushes for it. */
    private JsonObject logOut(Map<String, String> p) {
        if (customer(p) == null) {
            return fail("You are not signed in.");
        }
        signedOut.add(p.get("customerToken"));
        deviceTokens.remove(p.get("customerToken"));
        return ok("You have signed out.");
    }

    private JsonObject registerDevice(Map<String, String> p) {
        if (p.getOrDefault("token", "").isEmpty()) {
            return fail("No device token was given.");
        }
        deviceTokens.put(customer(p) == null ? "" : p.get("customerToken"), p.get("token"));
        return ok("The device has been registered.");
    }

    /** The push token that registerDevice keeps for the customer's token ("" for a guest's device). */
    String deviceToken(String customerToken) {
        return deviceTokens.get(customerToken);
    }

    /** The push token that the order of this increment id carried ("" for none; null for an order it does not hold or a seed order). */
    String orderDeviceToken(String incrementId) {
        JsonObject order = find("orders", "incrementId", incrementId);
        return order == null || !order.has("deviceToken") ? null : order.get("deviceToken").getAsString();
    }

    private double orderTotal(JsonObject order) {
        double total = 0;
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            total += unitPrice(item) * item.get("qty").getAsInt();
        }
        return total;
    }

    private JsonObject orderList(Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : all("orders")) {
            if (order.get("customerToken").getAsString().equals(p.getOrDefault("customerToken", ""))) {
                found.add(with(new JsonObject(), "order_id", order.get("incrementId").getAsString(), "id", order.get("id").getAsInt(),
                        "date", order.get("date").getAsString(), "status", order.get("status").getAsString(),
                        "ship_to", order.get("customerName").getAsString(), "order_total", money(orderTotal(order))));
            }
        }
        return with(ok(""), "orderList", page(found, num(p, "pageNumber")), "totalCount", found.size());
    }

    private JsonObject orderItemJson(JsonObject order, JsonObject item) {
        JsonObject product = product(item.get("productId").getAsInt());
        int qty = item.get("qty").getAsInt();
        boolean canceled = item.has("canceled") && item.get("canceled").getAsBoolean();
        boolean shipped = order.has("shipped") && order.get("shipped").getAsBoolean();
        JsonObject quantities = with(new JsonObject(), "Ordered", qty, "Shipped", shipped ? qty : 0, "Canceled", canceled ? qty : 0, "Refunded", 0);
        double price = unitPrice(item);
        return with(new JsonObject(), "item_id", item.get("itemId").getAsString(), "product_id", product.get("id").getAsString(),
                "name", product.get("name").getAsString(), "sku", product.get("sku").getAsString(), "qty", quantities,
                "price", money(price), "subTotal", money(price * qty));
    }

    private JsonObject orderDetails(Map<String, String> p) {
        JsonObject order = find("orders", "incrementId", p.getOrDefault("incrementId", ""));
        if (order == null) {
            return fail("This order does not exist.");
        }
        JsonArray items = new JsonArray();
        for (JsonElement item : order.getAsJsonArray("items")) {
            items.add(orderItemJson(order, item.getAsJsonObject()));
        }
        double total = orderTotal(order);
        JsonArray totals = new JsonArray();
        totals.add(with(new JsonObject(), "code", "subtotal", "label", "Subtotal", "value", String.valueOf(total), "formattedValue", money(total)));
        totals.add(with(new JsonObject(), "code", "grand_total", "label", "Grand Total", "value", String.valueOf(total), "formattedValue", money(total)));
        boolean open = order.get("status").getAsString().equals("pending");
        return with(ok(""), "orderData", with(new JsonObject(), "itemList", items, "totals", totals),
                "incrementId", order.get("incrementId").getAsString(), "order_id", order.get("id").getAsString(),
                "name", order.get("customerName").getAsString(), "email", order.get("email").getAsString(),
                "orderDate", order.get("date").getAsString(), "statusLabel", order.get("status").getAsString(),
                "paymentMethod", "Cash On Delivery", "can_cancel_order", open, "avatar", "");
    }

    /** Cancels an order (order_type "full") or one item of it (item_sku and itme_id). */
    private JsonObject cancel(Map<String, String> p) {
        JsonObject order = find("orders", "id", p.getOrDefault("orderId", ""));
        JsonObject reply = new JsonObject();
        if (order == null || !order.get("status").getAsString().equals("pending")) {
            return with(reply, "error", true, "message", "This order can no longer be canceled.");
        }
        if (p.containsKey("itme_id")) {
            for (JsonElement item : order.getAsJsonArray("items")) {
                if (item.getAsJsonObject().get("itemId").getAsString().equals(p.get("itme_id"))) {
                    item.getAsJsonObject().addProperty("canceled", true);
                    return with(reply, "error", false, "message", "The item " + p.get("item_sku") + " has been canceled.");
                }
            }
            return with(reply, "error", true, "message", "This item is not in the order.");
        }
        order.addProperty("status", "canceled");
        return with(reply, "error", false, "message", "Your order #" + order.get("incrementId").getAsString() + " has been canceled.");
    }

    /** /appApi.php?type=trackOrder: the tracking page of a shipped order. */
    private JsonObject track(Map<String, String> p) {
        JsonObject order = find("orders", "id", p.getOrDefault("orderid", ""));
        JsonObject reply = new JsonObject();
        if (!"trackOrder".equals(p.get("type")) || order == null || !(order.has("shipped") && order.get("shipped").getAsBoolean())) {
            return with(reply, "status", "404", "message", "No tracking information yet.");
        }
        String url = ShopServer.baseUrl() + "track/" + order.get("incrementId").getAsString();
        return with(reply, "status", "200", "message", "", "data", with(new JsonObject(), "trackingUrl", url, "increment_id", order.get("incrementId").getAsString()));
    }

    private JsonObject productPage(Map<String, String> p) {
        JsonObject product = product(num(p, "productId"));
        if (product == null) {
            return fail("This product does not exist.");
        }
        double price = product.get("price").getAsDouble();
        return with(ok(""), "id", product.get("id").getAsString(), "name", product.get("name").getAsString(), "typeId", product.get("type").getAsString(),
                "price", price, "finalPrice", price, "formatedPrice", money(price), "formatedFinalPrice", money(price),
                "description", product.has("description") ? product.get("description").getAsString() : "",
                "shortDescription", "", "isAvailable", product.get("qty").getAsInt() > 0,
                "availability", product.get("qty").getAsInt() > 0 ? "In stock" : "Out of stock", "imageGallery", gallery(product), "thumbNail", "",
                "customOptions", customOptions(product), "configurableData", configurable(product), "bundleOptions", bundleOptions(product), "links", links(product), "samples", samples(product), "showPriceDropAlert", true, "showBackInStockAlert", product.get("qty").getAsInt() == 0,
                "arUrl", product.has("arModel") ? ShopServer.baseUrl() + product.get("arModel").getAsString() : null,
                "productUrl", ShopServer.baseUrl() + "product/" + product.get("id").getAsString(), "ratingFormData", ratingForm(), "guestCanReview", true,
                "reviewList", reviewsOf(product));
    }

    /** The reviews written of the product, each with its ratings ("ratings": {rating id: value}, the one rating form "Rating"). */
    private JsonArray reviewsOf(JsonObject product) {
        JsonArray reviews = new JsonArray();
        for (JsonElement element : productReviews) {
            JsonObject review = element.getAsJsonObject();
            if (review.get("productId").getAsInt() == product.get("id").getAsInt()) {
                JsonArray ratings = new JsonArray();
                for (Map.Entry<String, JsonElement> rating : (review.get("ratings").isJsonObject() ? review.getAsJsonObject("ratings") : new JsonObject()).entrySet()) {
                    ratings.add(with(new JsonObject(), "ratingCode", "Rating", "ratingValue", rating.getValue().getAsDouble()));
                }
                reviews.add(with(new JsonObject(), "title", review.get("title").getAsString(), "details", review.get("details").getAsString(),
                        "reviewBy", review.get("nickname").getAsString(), "reviewOn", review.get("date").getAsString(), "ratings", ratings));
            }
        }
        return reviews;
    }

    /** The product's pictures: its one picture, at images/<sku>.png. */
    private static JsonArray gallery(JsonObject product) {
        String url = ShopServer.baseUrl() + "images/" + product.get("sku").getAsString() + ".png";
        JsonArray gallery = new JsonArray();
        gallery.add(with(new JsonObject(), "smallImage", url, "largeImage", url));
        return gallery;
    }

    /** The product's custom options (seed "options": id, title, type "field" or "drop_down", required, values). */
    private static JsonArray customOptions(JsonObject product) {
        JsonArray options = new JsonArray();
        for (JsonElement element : product.has("options") ? product.getAsJsonArray("options") : new JsonArray()) {
            JsonObject option = element.getAsJsonObject();
            JsonArray values = new JsonArray();
            for (JsonElement value : option.has("values") ? option.getAsJsonArray("values") : new JsonArray()) {
                values.add(with(new JsonObject(), "option_type_id", value.getAsJsonObject().get("id").getAsString(), "title", value.getAsJsonObject().get("title").getAsString()));
            }
            options.add(with(new JsonObject(), "option_id", option.get("id").getAsInt(), "title", option.get("title").getAsString(),
                    "type", option.get("type").getAsString(), "is_require", option.get("required").getAsBoolean() ? 1 : 0, "optionValues", values));
        }
        return options;
    }

    /** A configurable product's attributes (seed "attributes": id, title, values), each chosen from its values. */
    private static JsonObject configurable(JsonObject product) {
        JsonArray attributes = new JsonArray();
        for (JsonElement element : product.has("attributes") ? product.getAsJsonArray("attributes") : new JsonArray()) {
            JsonObject attribute = element.getAsJsonObject();
            JsonArray options = new JsonArray();
            for (JsonElement value : attribute.getAsJsonArray("values")) {
                options.add(with(new JsonObject(), "id", value.getAsJsonObject().get("id").getAsString(), "label", value.getAsJsonObject().get("title").getAsString()));
            }
            attributes.add(with(new JsonObject(), "id", attribute.get("id").getAsString(), "code", attribute.get("title").getAsString().toLowerCase(Locale.ROOT),
                    "label", attribute.get("title").getAsString(), "options", options));
        }
        return product.has("attributes") ? with(new JsonObject(), "chooseText", "Choose an option", "attributes", attributes) : null;
    }

    /** A bundle's options (seed "bundleOptions": id, title, type, required, values), one value chosen of each. */
    private static JsonArray bundleOptions(JsonObject product) {
        JsonArray options = new JsonArray();
        for (JsonElement element : product.has("bundleOptions") ? product.getAsJsonArray("bundleOptions") : new JsonArray()) {
            JsonObject option = element.getAsJsonObject();
            JsonArray values = new JsonArray();
            for (JsonElement value : option.getAsJsonArray("values")) {
                values.add(with(new JsonObject(), "optionValueId", value.getAsJsonObject().get("id").getAsInt(), "title", value.getAsJsonObject().get("title").getAsString()));
            }
            options.add(with(new JsonObject(), "option_id", option.get("id").getAsString(), "title", option.get("title").getAsString(), "type", option.get("type").getAsString(),
                    "required", option.get("required").getAsBoolean() ? 1 : 0, "optionValues", values));
        }
        return options;
    }

    /** A downloadable product's links, bought one by one (seed "links": id, title, price). */
    private JsonObject links(JsonObject product) {
        JsonArray links = new JsonArray();
        for (JsonElement element : product.has("links") ? product.getAsJsonArray("links") : new JsonArray()) {
            JsonObject link = element.getAsJsonObject();
            links.add(with(new JsonObject(), "id", link.get("id").getAsInt(), "linkTitle", link.get("title").getAsString(),
                    "price", link.get("price").getAsString(), "formatedPrice", money(link.get("price").getAsDouble())));
        }
        return product.has("links") ? with(new JsonObject(), "title", "Links", "linksPurchasedSeparately", 1, "linkData", links) : null;
    }

    /** A downloadable product's samples (seed "samples": title, file), each at a URL of this server. */
    private static JsonObject samples(JsonObject product) {
        JsonArray samples = new JsonArray();
        for (JsonElement element : product.has("samples") ? product.getAsJsonArray("samples") : new JsonArray()) {
            JsonObject sample = element.getAsJsonObject();
            samples.add(with(new JsonObject(), "sampleTitle", sample.get("title").getAsString(), "fileName", sample.get("file").getAsString(),
                    "url", ShopServer.baseUrl() + "samples/" + sample.get("file").getAsString()));
        }
        return product.has("samples") ? with(new JsonObject(), "title", "Samples", "hasSample", true, "linkSampleData", samples) : null;
    }

    /** The text of a sample file (samples/<file>) that a product offers, or null. */
    byte[] sample(String file) {
        for (JsonObject product : all("products")) {
            for (JsonElement sample : product.has("samples") ? product.getAsJsonArray("samples") : new JsonArray()) {
                if (sample.getAsJsonObject().get("file").getAsString().equals(file)) {
                    return (product.get("name").getAsString() + ", sample: " + sample.getAsJsonObject().get("title").getAsString()).getBytes(java.nio.charset.StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    /** A product's picture (images/<sku>.png): the one placeholder picture beside the seed, or null for no product. */
    byte[] image(String file) {
        try (java.io.InputStream picture = ShopServer.class.getResourceAsStream("product.png")) {
            return find("products", "sku", file.replaceFirst("\\.png$", "")) == null ? null : picture.readAllBytes();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonArray ratingForm() {
        JsonArray values = new JsonArray();
        for (int i = 1; i <= 5; i++) {
            values.add(String.valueOf(i));
        }
        JsonArray form = new JsonArray();
        form.add(with(new JsonObject(), "id", "1", "name", "Rating", "values", values));
        return form;
    }

    private JsonObject searchSuggestion(Map<String, String> p) {
        JsonArray products = new JsonArray();
        for (JsonObject product : all("products")) {
            if (!p.getOrDefault("searchQuery", "").isEmpty() && matches(product, p.get("searchQuery"))) {
                products.add(with(new JsonObject(), "productId", product.get("id").getAsString(), "productName", product.get("name").getAsString(),
                        "price", money(product.get("price").getAsDouble()), "thumbNail", ""));
            }
        }
        return with(ok(""), "suggestProductArray", with(new JsonObject(), "products", products));
    }

    private JsonObject createAccount(Map<String, String> p) {
        String email = p.getOrDefault("email", "");
        if (email.isEmpty() || p.getOrDefault("password", "").length() < 6) {
            return fail("An e-mail address and a password of 6 or more characters are needed.");
        }
        if (find("customers", "email", email) != null) {
            return fail("There is already an account with this e-mail address.");
        }
        String token = "tok-" + nextId++;
        String name = (p.getOrDefault("firstName", "") + " " + p.getOrDefault("lastName", "")).trim();
        boolean seller = num(p, "becomeSeller") == 1;
        data.getAsJsonArray("customers").add(with(new JsonObject(), "token", token, "email", email, "password", p.get("password"),
                "name", name, "mobile", p.getOrDefault("mobile", ""), "isSeller", seller, "isPending", seller, "isAdmin", false));
        if (seller) {
            data.getAsJsonArray("sellers").add(with(new JsonObject(), "sellerId", nextId++, "customerToken", token,
                    "shopTitle", p.getOrDefault("shopUrl", ""), "contactNumber", p.getOrDefault("mobile", ""), "country", "IN",
                    "description", "", "location", ""));
        }
        return with(ok("Thank you for registering, " + name + "."), "customerToken", token, "customerName", name,
                "customerEmail", email, "isSeller", seller, "isPending", seller, "confirmationRequired", false);
    }

    private JsonObject billingShippingInfo(Map<String, String> p) {
        JsonObject customer = customer(p);
        JsonArray countries = new JsonArray();
        for (JsonObject country : all("countries")) {
            countries.add(with(new JsonObject(), "country_id", country.get("countryCode").getAsString(), "name", country.get("name").getAsString(),
                    "states", new JsonArray()));
        }
        String[] name = customer == null ? new String[]{"", ""} : (customer.get("name").getAsString() + " ").split(" ", 2);
        return with(ok(""), "firstName", name[0], "lastName", name[1].trim(), "streetLineCount", 2, "defaultCountry", "IN",
                "isTelephoneVisible", true, "isTelephoneRequired", true, "isVirtual", virtual(carts.getOrDefault(key(p), new JsonArray())), "allowToChooseState", false,
                "countryData", countries, "address", savedAddresses(p));
    }

    /** The customer's saved addresses as checkout lists them: id and one line of text. */
    private JsonArray savedAddresses(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonElement element : addresses.getOrDefault(p.getOrDefault("customerToken", ""), new JsonArray())) {
            list.add(with(new JsonObject(), "id", element.getAsJsonObject().get("id").getAsInt(), "value", addressLine(element.getAsJsonObject())));
        }
        return list;
    }

    private JsonObject shippingPaymentInfo(Map<String, String> p) {
        JsonObject billing = ShopServer.parseJson(p.getOrDefault("billingData", "{}")).getAsJsonObject();
        if (billing.has("newAddress") && billing.getAsJsonObject("newAddress").has("email")) {
            guestEmails.put(key(p), billing.getAsJsonObject("newAddress").get("email").getAsString());
        }
        JsonArray shippingMethods = new JsonArray();
        JsonArray flatRate = new JsonArray();
        flatRate.add(with(new JsonObject(), "code", "flatrate_flatrate", "label", "Fixed", "price", money(5), "error", ""));
        shippingMethods.add(with(new JsonObject(), "title", "Flat Rate", "method", flatRate));
        JsonArray payments = new JsonArray();
        payments.add(with(new JsonObject(), "code", "cashondelivery", "title", "Cash On Delivery", "extraInformation", ""));
        payments.add(with(new JsonObject(), "code", "paypal_express", "title", "PayPal", "extraInformation", ""));
        payments.add(with(new JsonObject(), "code", "banktransfer", "title", "Bank Transfer Payment", "extraInformation", "Pay to account 0000 1111 2222."));
        payments.add(with(new JsonObject(), "code", "razorpay", "title", "Razorpay", "extraInformation", ""));
        payments.add(with(new JsonObject(), "code", "stripe_payments", "title", "Stripe", "extraInformation", ""));
        payments.add(with(new JsonObject(), "code", "upi", "title", "UPI", "extraInformation", ""));
        return with(ok(""), "shippingMethods", shippingMethods, "paymentMethods", payments);
    }

    private JsonObject orderReview(Map<String, String> p) {
        JsonArray lines = carts.getOrDefault(key(p), new JsonArray());
        if (lines.size() == 0) {
            return fail("Your cart is empty.");
        }
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = product(line.get("productId").getAsInt());
            double price = unitPrice(line);
            int qty = line.get("qty").getAsInt();
            total += price * qty;
            items.add(with(new JsonObject(), "productName", product.get("name").getAsString(), "sku", product.get("sku").getAsString(),
                    "qty", qty, "price", money(price), "unformatedPrice", price, "subTotal", money(price * qty), "thumbNail", ""));
        }
        double shipping = p.getOrDefault("shippingMethod", "").isEmpty() ? 0 : 5;
        double grand = total + shipping - discount(key(p), total);
        JsonObject review = with(new JsonObject(), "currencyCode", data.get("currency").getAsString(), "items", items,
                "subtotal", with(new JsonObject(), "title", "Subtotal", "value", money(total), "unformatedValue", total),
                "shipping", with(new JsonObject(), "title", "Shipping", "value", money(shipping), "unformatedValue", shipping),
                "grandtotal", with(new JsonObject(), "title", "Grand Total", "value", money(grand), "unformatedValue", grand));
        return with(ok(""), "orderReviewData", review, "shippingMethod", p.getOrDefault("shippingMethod", ""),
                "billingMethod", p.getOrDefault("method", ""));
    }

    /** Places the cart as an order; a web payment (isPaypalPayment true) brings its payer id as incrementId. */
    private JsonObject saveOrder(Map<String, String> p) {
        JsonArray lines = carts.remove(key(p));
        coupons.remove(key(p));
        if (lines == null || lines.size() == 0) {
            return with(fail("Your cart is empty."), "cartCount", 0);
        }
        JsonObject customer = customer(p);
        JsonArray items = new JsonArray();
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            items.add(with(new JsonObject(), "itemId", String.valueOf(nextId++), "productId", line.get("productId").getAsInt(), "qty", line.get("qty").getAsInt(), "price", unitPrice(line)));
        }
        int id = nextId++;
        String incrementId = String.valueOf(100000 + id);
        String email = customer == null ? guestEmails.getOrDefault(key(p), "") : customer.get("email").getAsString();
        JsonArray orders = data.getAsJsonArray("orders");
        orders.add(with(new JsonObject(), "id", String.valueOf(id), "incrementId", incrementId,
                "customerToken", key(p), "customerName", customer == null ? "Guest" : customer.get("name").getAsString(), "email", email,
                "status", "pending", "date", java.time.LocalDate.now().toString(),
                "sellerId", product(items.get(0).getAsJsonObject().get("productId").getAsInt()).get("sellerId").getAsInt(), "items", items,
                "deviceToken", p.getOrDefault("token", ""))); // a guest's device, for the order's pushes
        String payment = "true".equals(p.get("isPaypalPayment")) ? p.getOrDefault("incrementId", "") // the web payment's payer id
                : p.getOrDefault("razorpay_id", p.getOrDefault("stripe_id", "")); // a gateway's payment id, where one paid
        if (!payment.isEmpty()) {
            orders.get(orders.size() - 1).getAsJsonObject().addProperty("paymentId", payment);
        }
        return with(ok("Your order #" + incrementId + " has been placed" + (payment.isEmpty() ? "." : ", paid by " + payment)), "orderId", String.valueOf(id), "incrementId", incrementId,
                "email", email, "canReorder", true, "cartCount", 0);
    }

    private JsonObject accountInfo(Map<String, String> p) {
        JsonObject customer = customer(p);
        if (customer == null) {
            return fail("Please sign in first.");
        }
        String[] name = (customer.get("name").getAsString() + " ").split(" ", 2);
        JsonArray prefixes = new JsonArray();
        prefixes.add("Mr");
        prefixes.add("Ms");
        return with(ok(""), "firstName", name[0], "lastName", name[1].trim(), "email", customer.get("email").getAsString(),
                "mobile", customer.get("mobile").getAsString(), "isMobileVisible", true, "isMobileRequired", false,
                "middleName", field(customer, "middleName"), "isMiddlenameVisible", false, "DOBValue", field(customer, "dob"),
                "dateFormat", "yyyy-MM-dd", "isDOBVisible", true, "isDOBRequired", false, "genderValue", num(Map.of("g", field(customer, "gender")), "g"),
                "isGenderVisible", true, "isGenderRequired", false, "prefixValue", field(customer, "prefix"), "prefixHasOptions", true,
                "prefixOptions", prefixes, "isPrefixVisible", true, "isPrefixRequired", false, "suffixValue", field(customer, "suffix"),
                "suffixHasOptions", false, "suffixOptions", new JsonArray(), "isSuffixVisible", false, "isSuffixRequired", false,
                "taxValue", field(customer, "taxvat"), "isTaxVisible", false, "isTaxRequired", false);
    }

    /** A customer's optional field, "" when it was never given. */
    private static String field(JsonObject customer, String name) {
        return customer.has(name) ? customer.get(name).getAsString() : "";
    }

    private JsonObject saveAccountInfo(Map<String, String> p) {
        JsonObject customer = customer(p);
        if (customer == null) {
            return fail("Please sign in first.");
        }
        if ("1".equals(p.get("doChangePassword"))) {
            if (!customer.get("password").getAsString().equals(p.getOrDefault("currentPassword", ""))) {
                return fail("The current password is wrong.");
            }
            if (p.getOrDefault("newPassword", "").length() < 6 || !p.get("newPassword").equals(p.getOrDefault("confirmPassword", ""))) {
                return fail("The new password must have 6 or more characters and match its confirmation.");
            }
            customer.addProperty("password", p.get("newPassword"));
        }
        if ("1".equals(p.get("doChangeEmail")) && !p.getOrDefault("email", "").isEmpty()) {
            customer.addProperty("email", p.get("email"));
        }
        String name = (p.getOrDefault("firstName", "") + " " + p.getOrDefault("lastName", "")).trim();
        if (!name.isEmpty()) {
            customer.addProperty("name", name);
        }
        if (p.containsKey("mobile")) {
            customer.addProperty("mobile", p.get("mobile"));
        }
        for (String field : new String[]{"middleName", "dob", "gender", "prefix", "suffix", "taxvat"}) {
            if (p.containsKey(field)) {
                customer.addProperty(field, p.get(field));
            }
        }
        return with(ok("Your account information has been saved."), "customerName", customer.get("name").getAsString());
    }

    private static String addressLine(JsonObject address) {
        StringBuilder line = new StringBuilder();
        for (String field : new String[]{"firstname", "lastname", "street", "city", "postcode", "country_id", "telephone"}) {
            if (address.has(field) && !address.get(field).isJsonNull()) {
                line.append(line.length() == 0 ? "" : ", ").append(address.get(field).isJsonArray()
                        ? streetLines(address.get(field).getAsJsonArray()) : address.get(field).getAsString());
            }
        }
        return line.toString();
    }

    private static String streetLines(JsonArray street) {
        List<String> lines = new ArrayList<>();
        for (JsonElement line : street) {
            if (!line.getAsString().isEmpty()) {
                lines.add(line.getAsString());
            }
        }
        return String.join(", ", lines);
    }

    private JsonObject addressBook(Map<String, String> p) {
        if (customer(p) == null) {
            return fail("Please sign in first.");
        }
        JsonArray list = addresses.getOrDefault(p.get("customerToken"), new JsonArray());
        JsonArray additional = new JsonArray();
        JsonObject billing = null;
        JsonObject shipping = null;
        for (JsonElement element : list) {
            JsonObject address = element.getAsJsonObject();
            JsonObject entry = with(new JsonObject(), "id", address.get("id").getAsInt(), "value", addressLine(address));
            if (billing == null && address.has("default_billing") && address.get("default_billing").getAsInt() == 1) {
                billing = entry;
            } else if (shipping == null && address.has("default_shipping") && address.get("default_shipping").getAsInt() == 1) {
                shipping = entry;
            } else {
                additional.add(entry);
            }
        }
        JsonObject reply = with(ok(""), "additionalAddress", additional);
        if (billing != null) {
            reply.add("billingAddress", billing);
        }
        if (shipping != null) {
            reply.add("shippingAddress", shipping);
        }
        return reply;
    }

    private JsonObject addressForm(Map<String, String> p) {
        JsonObject customer = customer(p);
        JsonObject reply = with(billingShippingInfo(p), "middleName", customer == null ? "" : field(customer, "middleName"),
                "isMiddlenameVisible", false, "isPrefixVisible", false, "prefixHasOptions", false, "isPrefixRequired", false,
                "prefixValue", customer == null ? "" : field(customer, "prefix"), "prefixOptions", new JsonArray(),
                "isSuffixVisible", false, "suffixHasOptions", false, "isSuffixRequired", false,
                "suffixValue", customer == null ? "" : field(customer, "suffix"), "suffixOptions", new JsonArray(),
                "isCompanyVisible", false, "isCompanyRequired", false, "isFaxVisible", false, "isFaxRequired", false);
        for (JsonElement element : addresses.getOrDefault(p.getOrDefault("customerToken", ""), new JsonArray())) {
            if (element.getAsJsonObject().get("id").getAsString().equals(p.getOrDefault("addressId", ""))) {
                reply.add("addressData", element.getAsJsonObject());
            }
        }
        return reply;
    }

    private JsonObject saveAddress(Map<String, String> p) {
        if (customer(p) == null) {
            return fail("Please sign in first.");
        }
        JsonObject address = ShopServer.parseJson(p.getOrDefault("addressData", "{}")).getAsJsonObject();
        JsonArray list = addresses.computeIfAbsent(p.get("customerToken"), k -> new JsonArray());
        int id = num(p, "addressId");
        for (int i = 0; i < list.size(); i++) {
            if (id != 0 && list.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                list.remove(i);
                break;
            }
        }
        address.addProperty("id", id != 0 ? id : nextId++);
        list.add(address);
        return ok("The address has been saved.");
    }

    private JsonObject saveProductReview(Map<String, String> p) {
        JsonObject product = product(num(p, "productId"));
        if (product == null) {
            return fail("This product does not exist.");
        }
        if (p.getOrDefault("title", "").isEmpty() || p.getOrDefault("detail", "").isEmpty() || p.getOrDefault("nickname", "").isEmpty()) {
            return fail("Please fill in the review.");
        }
        productReviews.add(with(new JsonObject(), "id", nextId++, "customerToken", p.getOrDefault("customerToken", ""),
                "productId", product.get("id").getAsInt(), "proName", product.get("name").getAsString(), "details", p.get("detail"),
                "title", p.get("title"), "nickname", p.get("nickname"), "ratings", ShopServer.parseJson(p.getOrDefault("ratings", "{}")),
                "date", java.time.LocalDate.now().toString(), "typeId", product.get("type").getAsString(), "thumbNail", ""));
        return ok("Your review has been submitted.");
    }

    private JsonObject productReviews(Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : productReviews) {
            if (element.getAsJsonObject().get("customerToken").getAsString().equals(p.getOrDefault("customerToken", ""))) {
                found.add(element.getAsJsonObject());
            }
        }
        return with(ok(""), "reviewList", page(found, num(p, "pageNumber")), "totalCount", found.size());
    }

    /** Downloadable products of the customer's orders: the catalog's products of type "downloadable". */
    private JsonObject downloads(Map<String, String> p) {
        List<JsonObject> found = downloadsOf(p);
        return with(ok(""), "downloadsList", page(found, num(p, "pageNumber")), "totalCount", found.size());
    }

    private List<JsonObject> downloadsOf(Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : all("orders")) {
            if (customer(p) == null || !order.get("customerToken").getAsString().equals(p.get("customerToken"))) {
                continue;
            }
            for (JsonElement item : order.getAsJsonArray("items")) {
                JsonObject product = product(item.getAsJsonObject().get("productId").getAsInt());
                if (product != null && product.get("type").getAsString().equals("downloadable")) {
                    String hash = order.get("incrementId").getAsString() + "-" + product.get("id").getAsString();
                    found.add(with(new JsonObject(), "incrementId", order.get("incrementId").getAsString(), "hash", hash,
                            "title", product.get("name").getAsString(), "date", order.get("date").getAsString(),
                            "status", order.get("status").getAsString(),
                            "remainingDownloads", product.get("downloadLimit").getAsInt() - downloadsTaken.getOrDefault(hash, 0)));
                }
            }
        }
        return found;
    }

    /** The link of one of the customer's downloads (its hash as the downloads list gives it); each link counts one download. */
    private JsonObject downloadProduct(Map<String, String> p) {
        for (JsonObject download : downloadsOf(p)) {
            String hash = download.get("hash").getAsString();
            if (hash.equals(p.getOrDefault("hash", ""))) {
                if (download.get("remainingDownloads").getAsInt() <= 0) {
                    return fail("You have no downloads of " + download.get("title").getAsString() + " left.");
                }
                downloadsTaken.merge(hash, 1, Integer::sum);
                String fileName = download.get("title").getAsString().replace(' ', '_') + ".zip";
                return with(ok(""), "url", ShopServer.baseUrl() + "downloads/" + hash + "/" + fileName, "fileName", fileName,
                        "mimeType", "application/zip");
            }
        }
        return fail("This download link does not exist.");
    }

    /** One notification per category: the store points its customers at each category. */
    private JsonObject notifications(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (JsonObject category : all("categories")) {
            list.add(with(new JsonObject(), "id", category.get("id").getAsString(), "title", "New in " + category.get("name").getAsString(),
                    "content", "See what is new in " + category.get("name").getAsString() + ".", "notificationType", "category",
                    "categoryId", category.get("id").getAsString(), "categoryName", category.get("name").getAsString(), "banner", ""));
        }
        for (JsonObject product : all("products")) {
            int qty = product.get("qty").getAsInt();
            if (qty > 0 && qty <= 2) {
                list.add(with(new JsonObject(), "id", "p" + product.get("id").getAsString(), "title", "Only " + qty + " left: "
                        + product.get("name").getAsString(), "content", "Order soon.", "notificationType", "product",
                        "productId", product.get("id").getAsInt(), "productName", product.get("name").getAsString(), "banner", ""));
            }
        }
        for (JsonObject page : all("pages")) {
            list.add(with(new JsonObject(), "id", page.get("id").getAsString(), "title", page.get("title").getAsString(),
                    "content", "", "notificationType", "custom", "banner", ""));
        }
        return with(ok(""), "notificationList", list);
    }

    /** The page that a "custom" notification points at. */
    private JsonObject otherNotification(Map<String, String> p) {
        JsonObject page = find("pages", "id", p.getOrDefault("notificationId", ""));
        return page == null ? fail("This notification does not exist.")
                : with(ok(""), "title", page.get("title").getAsString(), "content", page.get("content").getAsString());
    }

    private JsonObject advancedSearchForm(Map<String, String> p) {
        JsonArray fields = new JsonArray();
        fields.add(with(new JsonObject(), "attributeCode", "name", "inputType", "string", "label", "Product Name", "title", "Product Name"));
        fields.add(with(new JsonObject(), "attributeCode", "sku", "inputType", "string", "label", "SKU", "title", "SKU"));
        fields.add(with(new JsonObject(), "attributeCode", "price", "inputType", "price", "label", "Price", "title", "Price"));
        JsonArray categories = new JsonArray();
        for (JsonObject category : all("categories")) {
            categories.add(with(new JsonObject(), "value", category.get("id").getAsString(), "label", category.get("name").getAsString()));
        }
        fields.add(with(new JsonObject(), "attributeCode", "category", "inputType", "select", "label", "Category", "title", "Category", "options", categories));
        fields.add(with(new JsonObject(), "attributeCode", "news_from_date", "inputType", "date", "label", "New from", "title", "New from"));
        return with(ok(""), "fieldList", fields);
    }

    /** buyerOtp.php?type=appbuyerOtp: issues a code for the mobile number; the code is printed on stdout. */
    private JsonObject issueOtp(Map<String, String> p) {
        String mobile = p.getOrDefault("mobile", "").replaceAll("[^0-9+]", "");
        JsonObject reply = new JsonObject();
        if (!"appbuyerOtp".equals(p.get("type")) || !mobile.matches("\\+?[0-9]{10,13}")) {
            return with(reply, "error", true, "message", "Enter a valid mobile number.");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        System.out.println("[shop] OTP for mobile:" + mobile + ": " + code);
        return with(reply, "error", false, "code", code, "message", "A code has been sent to " + mobile + ".");
    }

    // ------------------------------------------------------------------ marketplace

    private JsonArray sellers(String query) {
        JsonArray list = new JsonArray();
        for (JsonObject seller : all("sellers")) {
            if (seller.get("shopTitle").getAsString().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                int count = 0;
                for (JsonObject product : all("products")) {
                    count += product.get("sellerId").getAsInt() == seller.get("sellerId").getAsInt() ? 1 : 0;
                }
                list.add(with(new JsonObject(), "sellerId", seller.get("sellerId").getAsInt(), "shopTitle", seller.get("shopTitle").getAsString(),
                        "logo", "", "productCount", count));
            }
        }
        return list;
    }

    private JsonObject chatSellers(Map<String, String> p) {
        JsonObject admin = customer(p);
        if (admin == null || !admin.get("isAdmin").getAsBoolean()) {
            return fail("Only the admin chats with the sellers.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject seller : all("sellers")) {
            JsonObject customer = find("customers", "token", seller.get("customerToken").getAsString());
            list.add(with(new JsonObject(), "name", customer.get("name").getAsString(), "email", customer.get("email").getAsString(),
                    "customerToken", customer.get("token").getAsString(), "profileImage", ""));
        }
        return with(ok(""), "sellerList", list);
    }

    private JsonObject sellerProfile(Map<String, String> p) {
        JsonObject seller = find("sellers", "sellerId", String.valueOf(num(p, "sellerId")));
        if (seller == null) {
            return fail("This seller does not exist.");
        }
        JsonArray products = new JsonArray();
        for (JsonObject product : all("products")) {
            if (product.get("sellerId").getAsInt() == seller.get("sellerId").getAsInt()) {
                products.add(with(new JsonObject(), "productId", product.get("id").getAsInt(), "name", product.get("name").getAsString(),
                        "price", money(product.get("price").getAsDouble()), "image", ""));
            }
        }
        JsonArray reviews = new JsonArray();
        for (JsonObject review : all("reviews")) {
            if (review.get("sellerId").getAsInt() == seller.get("sellerId").getAsInt()) {
                reviews.add(review);
            }
        }
        return with(ok(""), "shopTitle", seller.get("shopTitle").getAsString(), "description", seller.get("description").getAsString(),
                "location", seller.get("location").getAsString(), "bannerImage", "", "logo", "", "productList", products, "reviewList", reviews);
    }

    private JsonObject contactSeller(Map<String, String> p) {
        if (find("sellers", "sellerId", String.valueOf(num(p, "sellerId"))) == null) {
            return fail("This seller does not exist.");
        }
        sellerMessages.add(with(new JsonObject(), "sellerId", num(p, "sellerId"), "productId", num(p, "productId"), "name", p.get("name"),
                "email", p.get("email"), "subject", p.get("subject"), "query", p.get("query")));
        return ok("Your message has been sent to the seller.");
    }

    private JsonObject saveReview(Map<String, String> p) {
        if (find("sellers", "sellerId", String.valueOf(num(p, "sellerId"))) == null) {
            return fail("This seller does not exist.");
        }
        data.getAsJsonArray("reviews").add(with(new JsonObject(), "sellerId", num(p, "sellerId"), "name", p.get("nickName"),
                "summary", p.get("summary"), "description", p.get("description"), "rating", num(p, "rating"),
                "date", java.time.LocalDate.now().toString()));
        return ok("Thank you for your review.");
    }

    private JsonObject becomeSeller(Map<String, String> p) {
        JsonObject customer = customer(p);
        if (customer == null) {
            return fail("Please sign in first.");
        }
        if (customer.get("isSeller").getAsBoolean()) {
            return fail("You already are a seller.");
        }
        String shopUrl = p.getOrDefault("shopUrl", "").trim();
        if (shopUrl.isEmpty() || find("sellers", "shopUrl", shopUrl) != null) {
            return fail(shopUrl.isEmpty() ? "Please enter a shop URL." : "The shop URL " + shopUrl + " is already taken.");
        }
        customer.addProperty("isSeller", true);
        customer.addProperty("isPending", true);
        data.getAsJsonArray("sellers").add(with(new JsonObject(), "sellerId", nextId++, "customerToken", customer.get("token").getAsString(),
                "shopTitle", shopUrl, "shopUrl", shopUrl, "contactNumber", customer.get("mobile").getAsString(), "country", "IN",
                "description", "", "location", ""));
        return ok("Your seller request has been sent; the admin approves it.");
    }

    private JsonObject profileForm(Map<String, String> p) {
        JsonObject seller = sellerOf(p);
        if (seller == null) {
            return fail("You are not a seller.");
        }
        return with(ok(""), "shopTitle", seller.get("shopTitle").getAsString(), "contactNumber", seller.get("contactNumber").getAsString(),
                "country", seller.get("country").getAsString(), "description", seller.get("description").getAsString(),
                "bannerImage", field(seller, "bannerImage"), "logoImage", field(seller, "logoImage"), "countryList", data.getAsJsonArray("countries"));
    }

    private JsonObject saveProfile(Map<String, String> p) {
        JsonObject seller = sellerOf(p);
        if (seller == null) {
            return fail("You are not a seller.");
        }
        for (String field : new String[]{"shopTitle", "contactNumber", "country", "description"}) {
            if (p.containsKey(field)) {
                seller.addProperty(field, p.get(field));
            }
        }
        return ok("Your profile has been saved.");
    }

    private List<JsonObject> ordersOf(JsonObject seller) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : all("orders")) {
            if (order.get("sellerId").getAsInt() == seller.get("sellerId").getAsInt()) {
                orders.add(order);
            }
        }
        return orders;
    }

    private JsonObject sellerOrderJson(JsonObject order) {
        return with(new JsonObject(), "incrementId", order.get("incrementId").getAsString(), "customerName", order.get("customerName").getAsString(),
                "status", order.get("status").getAsString(), "grandTotal", money(orderTotal(order)), "date", order.get("date").getAsString());
    }

    private JsonObject dashboard(Map<String, String> p) {
        JsonObject seller = sellerOf(p);
        if (seller == null) {
            return fail("You are not a seller.");
        }
        double sales = 0;
        double paid = 0;
        JsonArray recent = new JsonArray();
        List<JsonObject> orders = ordersOf(seller);
        for (JsonObject order : orders) {
            if (!order.get("status").getAsString().equals("canceled")) {
                sales += orderTotal(order);
            }
            recent.add(sellerOrderJson(order));
        }
        for (JsonObject transaction : all("transactions")) {
            if (transaction.get("sellerToken").getAsString().equals(seller.get("customerToken").getAsString())) {
                paid += transaction.get("amount").getAsDouble();
            }
        }
        return with(ok(""), "lifetimeSale", money(sales), "totalPayout", money(paid), "remainingAmount", money(sales - paid),
                "averageSale", money(orders.isEmpty() ? 0 : sales / orders.size()), "graphImages", graphs(seller), "recentOrderList", recent);
    }

    private static final String[] PERIODS = {"day", "week", "month", "year"};
    private static final java.time.temporal.ChronoUnit[] UNITS = {java.time.temporal.ChronoUnit.DAYS, java.time.temporal.ChronoUnit.WEEKS,
            java.time.temporal.ChronoUnit.MONTHS, java.time.temporal.ChronoUnit.YEARS};

    /** The addresses of the seller's four sales graphs, drawn by graph() when they are fetched. */
    private JsonArray graphs(JsonObject seller) {
        JsonArray urls = new JsonArray();
        for (String period : PERIODS) {
            urls.add(ShopServer.baseUrl() + ShopServer.GRAPH_PATH + seller.get("sellerId").getAsInt() + "/" + period + ".png");
        }
        return urls;
    }

    /** The first day of the calendar day, week, month or year (PERIODS' index) that holds the date. */
    private static java.time.LocalDate periodStart(java.time.LocalDate date, int period) {
        return period == 1 ? date.with(java.time.DayOfWeek.MONDAY) : period == 2 ? date.withDayOfMonth(1) : period == 3 ? date.withDayOfYear(1) : date;
    }

    /** A sales graph ("<sellerId>/<period>.png"): a bar for each of the last seven periods up to today, the seller's sales that were not canceled. */
    byte[] graph(String name) throws java.io.IOException {
        String[] parts = name.replace(".png", "").split("/");
        double[] sales = new double[7];
        int period = java.util.Arrays.asList(PERIODS).indexOf(parts[1]);
        java.time.LocalDate today = periodStart(java.time.LocalDate.now(), period);
        for (JsonObject order : ordersOf(find("sellers", "sellerId", parts[0]))) {
            long ago = UNITS[period].between(periodStart(java.time.LocalDate.parse(order.get("date").getAsString()), period), today);
            if (ago >= 0 && ago < sales.length && !order.get("status").getAsString().equals("canceled")) {
                sales[sales.length - 1 - (int) ago] += orderTotal(order);
            }
        }
        double most = java.util.Arrays.stream(sales).max().getAsDouble();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(700, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D canvas = image.createGraphics();
        canvas.setColor(new java.awt.Color(0xEEEEEE)); // a light ground and a dark base line show an empty graph too
        canvas.fillRect(0, 0, 700, 300);
        canvas.setColor(java.awt.Color.DARK_GRAY);
        canvas.fillRect(0, 290, 700, 2);
        canvas.setColor(new java.awt.Color(0x1E88E5));
        for (int i = 0; i < sales.length; i++) {
            int height = most == 0 ? 0 : (int) (280 * sales[i] / most);
            canvas.fillRect(10 + i * 100, 290 - height, 80, height);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private JsonObject sellerOrders(Map<String, String> p) {
        JsonObject seller = sellerOf(p);
        if (seller == null) {
            return fail("You are not a seller.");
        }
        String status = p.getOrDefault("status", "");
        String incrementId = p.getOrDefault("incrementId", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : ordersOf(seller)) {
            String date = order.get("date").getAsString();
            if ((status.isEmpty() || order.get("status").getAsString().equals(status))
                    && (incrementId.isEmpty() || order.get("incrementId").getAsString().contains(incrementId))
                    && (p.getOrDefault("dateFrom", "").isEmpty() || date.compareTo(p.get("dateFrom")) >= 0)
                    && (p.getOrDefault("dateTo", "").isEmpty() || date.compareTo(p.get("dateTo")) <= 0)) {
                found.add(sellerOrderJson(order));
            }
        }
        return with(ok(""), "orderList", page(found, num(p, "pageNumber")), "totalCount", found.size());
    }

    /** The order of the request's incrementId when it is the signed-in seller's, else null. */
    private JsonObject sellerOrderOf(Map<String, String> p) {
        JsonObject order = find("orders", "incrementId", p.getOrDefault("incrementId", ""));
        JsonObject seller = sellerOf(p);
        return order == null || seller == null || order.get("sellerId").getAsInt() != seller.get("sellerId").getAsInt() ? null : order;
    }

    private JsonObject sellerOrder(Map<String, String> p) {
        JsonObject order = sellerOrderOf(p);
        if (order == null) {
            return fail("This order does not exist.");
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject product = product(element.getAsJsonObject().get("productId").getAsInt());
            items.add(with(new JsonObject(), "name", product.get("name").getAsString(), "sku", product.get("sku").getAsString(),
                    "price", money(unitPrice(element.getAsJsonObject())), "qty", element.getAsJsonObject().get("qty").getAsInt()));
        }
        JsonArray memos = new JsonArray();
        for (JsonElement memo : creditMemos) {
            if (memo.getAsJsonObject().get("incrementId").getAsString().equals(order.get("incrementId").getAsString())) {
                memos.add(memo);
            }
        }
        return with(ok(""), "incrementId", order.get("incrementId").getAsString(), "status", order.get("status").getAsString(),
                "orderDate", order.get("date").getAsString(), "grandTotal", money(orderTotal(order)), "items", items,
                "invoiceList", order.has("invoices") ? order.get("invoices") : new JsonArray(),
                "shipmentList", order.has("shipments") ? order.get("shipments") : new JsonArray(), "creditMemoList", memos);
    }

    /** Invoices (kind "invoices", for the order's total) or ships ("shipments") the seller's order, once; each gets its PDF's address. */
    private JsonObject createDocument(Map<String, String> p, String kind) {
        JsonObject order = sellerOrderOf(p);
        if (order == null) {
            return fail("This order does not exist.");
        }
        String name = kind.equals("invoices") ? "invoice" : "shipment";
        String incrementId = order.get("incrementId").getAsString();
        if (order.has(kind) || order.get("status").getAsString().equals("canceled")) {
            return fail(order.has(kind) ? "The order #" + incrementId + " already has a " + name + "." : "The order #" + incrementId + " is canceled.");
        }
        int id = nextId++;
        String file = name + "_" + id + ".pdf";
        JsonArray list = new JsonArray();
        list.add(with(new JsonObject(), "id", String.valueOf(id), "date", java.time.LocalDate.now().toString(),
                "grandTotal", kind.equals("invoices") ? money(orderTotal(order)) : null,
                "pdfUrl", ShopServer.baseUrl() + "mobikulmphttp/marketplace/printPdf/" + file, "fileName", file));
        order.add(kind, list);
        if (kind.equals("shipments")) {
            order.addProperty("shipped", true);
        }
        boolean shipped = order.has("shipped") && order.get("shipped").getAsBoolean();
        order.addProperty("status", order.has("invoices") && shipped ? "complete" : "processing");
        return ok("The " + name + " #" + id + " has been created.");
    }

    /** A line of the order as a credit memo shows it, with the given quantity. */
    private JsonObject memoItem(JsonObject line, int qty) {
        JsonObject product = product(line.get("productId").getAsInt());
        return with(new JsonObject(), "itemId", line.get("itemId").getAsString(), "name", product.get("name").getAsString(),
                "sku", product.get("sku").getAsString(), "price", money(unitPrice(line)), "qty", qty);
    }

    /** The quantity of the order's line that is not refunded yet. */
    private int refundable(JsonObject order, JsonObject line) {
        int qty = line.get("qty").getAsInt();
        for (JsonElement memo : creditMemos) {
            if (memo.getAsJsonObject().get("incrementId").getAsString().equals(order.get("incrementId").getAsString())) {
                for (JsonElement item : memo.getAsJsonObject().getAsJsonArray("items")) {
                    if (item.getAsJsonObject().get("itemId").getAsString().equals(line.get("itemId").getAsString())) {
                        qty -= item.getAsJsonObject().get("qty").getAsInt();
                    }
                }
            }
        }
        return qty;
    }

    private JsonObject creditMemoForm(Map<String, String> p) {
        JsonObject order = sellerOrderOf(p);
        if (order == null) {
            return fail("This order does not exist.");
        }
        JsonArray items = new JsonArray();
        for (JsonElement line : order.getAsJsonArray("items")) {
            items.add(memoItem(line.getAsJsonObject(), refundable(order, line.getAsJsonObject())));
        }
        return with(ok(""), "items", items);
    }

    /** A credit memo of the invoiced order: each line's quantity (at most what is not refunded yet), its total computed here. */
    private JsonObject saveCreditMemo(Map<String, String> p) {
        JsonObject order = sellerOrderOf(p);
        if (order == null) {
            return fail("This order does not exist.");
        }
        if (!order.has("invoices")) {
            return fail("The order #" + order.get("incrementId").getAsString() + " has no invoice to refund.");
        }
        JsonArray asked = ShopServer.parseJson(p.get("items")).getAsJsonArray();
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject line = element.getAsJsonObject();
            int qty = 0;
            for (JsonElement item : asked) {
                if (item.getAsJsonObject().get("itemId").getAsString().equals(line.get("itemId").getAsString())) {
                    qty = item.getAsJsonObject().get("qty").getAsInt();
                }
            }
            JsonObject memoLine = memoItem(line, qty);
            if (qty < 0 || qty > refundable(order, line)) {
                return fail("At most " + refundable(order, line) + " of " + memoLine.get("name").getAsString() + " can be refunded.");
            }
            if (qty > 0) {
                items.add(memoLine);
                total += unitPrice(line) * qty;
            }
        }
        if (items.size() == 0) {
            return fail("Please enter a quantity to refund.");
        }
        int id = nextId++;
        creditMemos.add(with(new JsonObject(), "id", String.valueOf(id), "incrementId", order.get("incrementId").getAsString(),
                "date", java.time.LocalDate.now().toString(), "items", items, "grandTotal", money(total), "comment", p.getOrDefault("comment", "")));
        return ok("The credit memo #" + id + " has been created.");
    }

    private JsonObject viewCreditMemo(Map<String, String> p) {
        for (JsonElement element : creditMemos) {
            JsonObject memo = element.getAsJsonObject();
            if (memo.get("id").getAsString().equals(p.getOrDefault("creditmemoId", ""))) {
                return with(ok(""), "items", memo.get("items"), "grandTotal", memo.get("grandTotal").getAsString());
            }
        }
        return fail("This credit memo does not exist.");
    }

    private JsonObject savePdfHeader(Map<String, String> p) {
        if (sellerOf(p) == null) {
            return fail("You are not a seller.");
        }
        pdfHeaders.put(p.get("customerToken"), p.getOrDefault("pdfHeader", ""));
        return with(ok("The invoice header has been saved."), "headerInfo", p.getOrDefault("pdfHeader", ""));
    }

    private JsonObject transactions(Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        String search = p.getOrDefault("transactionId", "");
        for (JsonObject transaction : all("transactions")) {
            String date = transaction.get("date").getAsString();
            if (transaction.get("sellerToken").getAsString().equals(p.getOrDefault("customerToken", ""))
                    && transaction.get("transactionId").getAsString().contains(search)
                    && (p.getOrDefault("dateFrom", "").isEmpty() || date.compareTo(p.get("dateFrom")) >= 0)
                    && (p.getOrDefault("dateTo", "").isEmpty() || date.compareTo(p.get("dateTo")) <= 0)) {
                found.add(with(new JsonObject(), "transactionId", transaction.get("transactionId").getAsString(), "date", date,
                        "amount", money(transaction.get("amount").getAsDouble()), "comment", transaction.get("comment").getAsString()));
            }
        }
        return with(ok(""), "transactionList", page(found, num(p, "pageNumber")), "totalCount", found.size());
    }

    private JsonObject sellerProducts(Map<String, String> p) {
        JsonObject seller = sellerOf(p);
        if (seller == null) {
            return fail("You are not a seller.");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : all("products")) {
            if (product.get("sellerId").getAsInt() == seller.get("sellerId").getAsInt()
                    && matches(product, p.getOrDefault("name", ""))
                    && (p.getOrDefault("status", "").isEmpty() || product.get("status").getAsString().equals(p.get("status")))
                    && (p.getOrDefault("type", "").isEmpty() || product.get("type").getAsString().equals(p.get("type")))) {
                found.add(with(new JsonObject(), "productId", product.get("id").getAsString(), "name", product.get("name").getAsString(),
                        "sku", product.get("sku").getAsString(), "price", money(product.get("price").getAsDouble()),
                        "status", product.get("status").getAsString(), "image", field(product, "image")));
            }
        }
        return with(ok(""), "productList", page(found, num(p, "pageNumber")), "totalCount", found.size());
    }

    private JsonObject massDelete(Map<String, String> p) {
        JsonObject seller = sellerOf(p);
        if (seller == null) {
            return fail("You are not a seller.");
        }
        JsonArray ids = ShopServer.parseJson(p.get("productIds")).getAsJsonArray();
        JsonArray products = data.getAsJsonArray("products");
        int deleted = 0;
        for (JsonElement id : ids) {
            for (int i = products.size() - 1; i >= 0; i--) {
                JsonObject product = products.get(i).getAsJsonObject();
                if (product.get("id").getAsString().equals(id.getAsString()) && product.get("sellerId").getAsInt() == seller.get("sellerId").getAsInt()) {
                    products.remove(i);
                    deleted++;
                }
            }
        }
        return deleted == ids.size() ? ok(deleted + " product(s) deleted.") : fail("Only " + deleted + " of " + ids.size() + " products could be deleted.");
    }

    private JsonObject productForm(Map<String, String> p) {
        JsonObject seller = sellerOf(p);
        if (seller == null) {
            return fail("You are not a seller.");
        }
        JsonObject reply = with(ok(""), "attributeSets", data.getAsJsonArray("attributeSets"), "productTypes", data.getAsJsonArray("productTypes"),
                "links", new JsonArray(), "samples", new JsonArray());
        JsonObject product = product(num(p, "productId"));
        if (product != null && product.get("sellerId").getAsInt() == seller.get("sellerId").getAsInt()) {
            for (String files : new String[]{"links", "samples"}) {
                if (product.has(files)) {
                    reply.add(files, product.get(files));
                }
            }
            with(reply, "name", product.get("name").getAsString(), "sku", product.get("sku").getAsString(),
                    "price", String.valueOf(product.get("price").getAsDouble()), "qty", product.get("qty").getAsString(),
                    "description", product.has("description") ? product.get("description").getAsString() : "",
                    "attributeSet", product.get("attributeSet").getAsString(), "productType", product.get("type").getAsString());
        }
        return reply;
    }

    private JsonObject saveProduct(Map<String, String> p) {
        JsonObject seller = sellerOf(p);
        if (seller == null) {
            return fail("You are not a seller.");
        }
        JsonObject product = product(num(p, "productId"));
        if (product == null) {
            product = with(new JsonObject(), "id", nextId++, "sellerId", seller.get("sellerId").getAsInt(), "categoryId", 3, "status", "enabled");
            data.getAsJsonArray("products").add(product);
        }
        double price;
        try {
            price = Double.parseDouble(p.getOrDefault("price", "0"));
        } catch (NumberFormatException e) {
            return fail("The price is not a number.");
        }
        JsonArray images = ShopServer.parseJson(p.get("images")).getAsJsonArray(); // the slots' uploaded files: base, small, thumbnail, swatch
        for (int i = 0; product.has("images") && i < Math.min(images.size(), product.getAsJsonArray("images").size()); i++) {
            if (images.get(i).getAsString().isEmpty()) { // a slot left alone on an edit keeps its file
                images.set(i, product.getAsJsonArray("images").get(i));
            }
        }
        String base = images.size() > 0 ? images.get(0).getAsString() : "";
        with(product, "name", p.getOrDefault("name", ""), "sku", p.getOrDefault("sku", ""), "price", price, "qty", num(p, "qty"),
                "description", p.getOrDefault("description", ""), "attributeSet", p.getOrDefault("attributeSetId", "4"),
                "type", p.getOrDefault("type", "simple").isEmpty() ? "simple" : p.get("type"), "images", images,
                "image", base.isEmpty() ? "" : ShopServer.baseUrl() + "media/seller/" + seller.get("sellerId").getAsString() + "/product/" + base,
                "links", ShopServer.parseJson(p.get("links")), "samples", ShopServer.parseJson(p.get("samples")));
        return with(ok("The product has been saved."), "productId", product.get("id").getAsString());
    }

    private JsonObject uploadFile(Map<String, String> p) {
        for (String part : new String[]{"links", "link_samples", "samples"}) {
            if (p.containsKey(part) && !p.get(part).isEmpty()) {
                return with(ok("The file has been uploaded."), "fileName", nextId++ + "_" + p.get(part));
            }
        }
        return fail("No file was sent.");
    }

    private JsonObject saveAttribute(Map<String, String> p) {
        if (sellerOf(p) == null) {
            return fail("You are not a seller.");
        }
        String code = p.getOrDefault("attributeCode", "");
        for (JsonElement attribute : attributes) {
            if (attribute.getAsJsonObject().get("code").getAsString().equals(code)) {
                return fail("The attribute " + code + " already exists.");
            }
        }
        attributes.add(with(new JsonObject(), "code", code, "label", p.getOrDefault("attributeLabel", ""),
                "isRequired", num(p, "isRequired") == 1, "options", ShopServer.parseJson(p.get("options"))));
        return ok("The attribute " + code + " has been created.");
    }

    // ------------------------------------------------------------------ returns (RMA)

    /** The customer the RMA call is for: by token, or a guest by the e-mail of their order. */
    private boolean ownsOrder(Map<String, String> p, JsonObject order) {
        if (num(p, "isGuest") == 1) {
            return order.get("email").getAsString().equalsIgnoreCase(p.getOrDefault("email", ""));
        }
        return order.get("customerToken").getAsString().equals(p.getOrDefault("customerToken", ""));
    }

    private String statusLabel(int id) {
        for (JsonObject status : all("rmaStatuses")) {
            if (status.get("id").getAsInt() == id) {
                return status.get("label").getAsString();
            }
        }
        return "Pending";
    }

    private JsonObject rmaList(Map<String, String> p, boolean forSeller) {
        JsonObject seller = sellerOf(p);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : rmas) {
            JsonObject rma = element.getAsJsonObject();
            JsonObject order = find("orders", "id", rma.get("orderId").getAsString());
            boolean mine = forSeller ? seller != null && order.get("sellerId").getAsInt() == seller.get("sellerId").getAsInt() : ownsOrder(p, order);
            if (mine) {
                found.add(with(new JsonObject(), "id", rma.get("id").getAsInt(), "incrementId", rma.get("incrementId").getAsString(),
                        "orderRef", order.get("incrementId").getAsString(), "status", rma.get("status").getAsString(),
                        "date", rma.get("date").getAsString(), "customerName", order.get("customerName").getAsString()));
            }
        }
        return with(ok(""), "rmaList", page(found, num(p, "pageNumber")), "totalCount", found.size());
    }

    private JsonObject rmaForm(Map<String, String> p) {
        JsonArray orders = new JsonArray();
        for (JsonObject order : all("orders")) {
            if (ownsOrder(p, order) && !order.get("status").getAsString().equals("canceled")) {
                orders.add(with(new JsonObject(), "incrementId", order.get("incrementId").getAsString(), "orderId", order.get("id").getAsString(),
                        "label", "#" + order.get("incrementId").getAsString() + " (" + order.get("date").getAsString() + ")"));
            }
        }
        return with(ok(""), "orderList", orders, "reasonList", data.getAsJsonArray("rmaReasons"));
    }

    private JsonObject rmaOrderItems(Map<String, String> p) {
        JsonObject order = find("orders", "id", p.getOrDefault("orderId", ""));
        if (order == null || !ownsOrder(p, order)) {
            return fail("This order does not exist.");
        }
        JsonObject seller = find("sellers", "sellerId", order.get("sellerId").getAsString());
        JsonArray resolutions = new JsonArray();
        for (JsonObject resolution : all("rmaResolutions")) {
            JsonArray items = new JsonArray();
            for (JsonElement element : order.getAsJsonArray("items")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject product = product(line.get("productId").getAsInt());
                items.add(with(new JsonObject(), "itemId", line.get("itemId").getAsString(), "id", line.get("itemId").getAsString(),
                        "name", product.get("name").getAsString(), "sku", product.get("sku").getAsString(),
                        "price", money(unitPrice(line)), "qty", line.get("qty").getAsInt(),
                        "original_qty", line.get("qty").getAsString(), "is_virtual", 0));
            }
            resolutions.add(with(new JsonObject(), "id", resolution.get("id").getAsString(), "value", resolution.get("value").getAsString(), "items", items));
        }
        JsonArray sellers = new JsonArray();
        sellers.add(with(new JsonObject(), "id", order.get("sellerId").getAsString(),
                "name", seller == null ? "Shop" : seller.get("shopTitle").getAsString(), "resolutions", resolutions,
                "shipmentStatus", order.has("shipped") && order.get("shipped").getAsBoolean(), "deliveredStatus", false));
        return with(ok(""), "sellerData", sellers, "multiSeller", false, "totalQty", order.getAsJsonArray("items").size());
    }

    private JsonObject saveRma(Map<String, String> p) {
        JsonObject order = find("orders", "id", p.getOrDefault("orderId", ""));
        if (order == null || !ownsOrder(p, order)) {
            return fail("This order does not exist.");
        }
        JsonArray itemData = ShopServer.parseJson(p.get("itemData")).getAsJsonArray();
        if (itemData.size() == 0) {
            return fail("Choose the items to return.");
        }
        String resolution = "";
        for (JsonObject r : all("rmaResolutions")) {
            resolution = r.get("id").getAsString().equals(p.get("resolutionType")) ? r.get("value").getAsString() : resolution;
        }
        int id = nextId++;
        JsonArray conversation = new JsonArray();
        conversation.add(with(new JsonObject(), "sender", order.get("customerName").getAsString(), "message", p.getOrDefault("message", ""),
                "createdAt", java.time.LocalDate.now().toString()));
        JsonArray images = new JsonArray();
        for (int i = 0; i < num(p, "imageCount"); i++) {
            if (p.containsKey("image" + i)) {
                images.add(ShopServer.baseUrl() + "rma/" + id + "/" + p.get("image" + i));
            }
        }
        rmas.add(with(new JsonObject(), "id", id, "incrementId", "R" + id, "orderId", order.get("id").getAsString(), "status", "Pending",
                "statusId", 0, "date", java.time.LocalDate.now().toString(), "resolution", resolution, "items", itemData,
                "conversation", conversation, "images", images));
        return ok("Your return request #R" + id + " has been sent.");
    }

    private JsonObject rma(String id) {
        for (JsonElement element : rmas) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject viewRma(Map<String, String> p) {
        JsonObject rma = rma(p.getOrDefault("rmaId", ""));
        if (rma == null) {
            return fail("This return request does not exist.");
        }
        JsonObject order = find("orders", "id", rma.get("orderId").getAsString());
        JsonArray items = new JsonArray();
        double total = 0;
        for (JsonElement element : rma.getAsJsonArray("items")) {
            JsonObject line = element.getAsJsonObject();
            for (JsonElement orderLine : order.getAsJsonArray("items")) {
                if (orderLine.getAsJsonObject().get("itemId").getAsString().equals(line.get("itemId").getAsString())) {
                    JsonObject product = product(orderLine.getAsJsonObject().get("productId").getAsInt());
                    double price = product.get("price").getAsDouble();
                    total += price * line.get("qty").getAsInt();
                    items.add(with(new JsonObject(), "name", product.get("name").getAsString(), "sku", product.get("sku").getAsString(),
                            "qty", line.get("qty").getAsString(), "price", money(price), "reason", "", "options", ""));
                }
            }
        }
        String status = rma.get("status").getAsString();
        boolean open = !status.equals("Closed") && !status.equals("Canceled");
        return with(ok(""), "incrementId", rma.get("incrementId").getAsString(), "orderId", order.get("incrementId").getAsString(),
                "rmaStatus", status, "orderStatus", order.get("status").getAsString(), "date", rma.get("date").getAsString(),
                "resolutionType", rma.get("resolution").getAsString(), "formatterTotalPrice", money(total), "totalPrice", String.valueOf(total),
                "itemdetails", items, "images", rma.get("images"), "conversationList", rma.get("conversation"),
                "allStatusList", data.getAsJsonArray("rmaStatuses"), "selectedStatus", rma.get("statusId").getAsString(),
                "showCloseButton", open, "totalCount", rma.getAsJsonArray("conversation").size());
    }

    private JsonObject rmaMessage(Map<String, String> p) {
        JsonObject rma = rma(p.getOrDefault("rmaId", ""));
        if (rma == null) {
            return fail("This return request does not exist.");
        }
        JsonObject customer = customer(p);
        String sender = num(p, "senderType") == 1 ? "Seller" : customer != null ? customer.get("name").getAsString() : p.getOrDefault("email", "");
        rma.getAsJsonArray("conversation").add(with(new JsonObject(), "sender", sender, "message", p.getOrDefault("message", ""),
                "createdAt", java.time.LocalDate.now().toString()));
        return ok("Your message has been sent.");
    }

    private JsonObject rmaStatus(String id, String status) {
        JsonObject rma = rma(id == null ? "" : id);
        if (rma == null) {
            return fail("This return request does not exist.");
        }
        rma.addProperty("status", status);
        for (JsonObject s : all("rmaStatuses")) {
            if (s.get("label").getAsString().equals(status)) {
                rma.addProperty("statusId", s.get("id").getAsInt());
            }
        }
        return ok("The return request is now " + status.toLowerCase(Locale.ROOT) + ".");
    }
}
