// Stand-in for the app's backend, used by tests. Start: java -cp <classes>:gson.jar:zxing-core.jar com.dorbefen.stub.StubServer [port] (from the repo root; port defaults to 8089)
package com.dorbefen.stub;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * In-memory shop behind every path of the app's ApiInterface. State is seeded from data.json (the
 * path in system property "stub.data", else stubs/server/data.json) and lives until stop(). Every
 * API answer is HTTP 200 with JSON whose "status" is "success" or "failed" plus a "message", since
 * the app treats any other HTTP code as a network error.
 */
public final class StubServer {

    // ---- seed data, read from data.json (snake_case keys map onto these camelCase fields) ----

    static final class Data {
        String currency;
        List<Banner> banners = new ArrayList<>();
        List<Category> categories = new ArrayList<>();
        List<Vendor> vendors = new ArrayList<>();
        List<Product> products = new ArrayList<>();
        List<Customer> customers = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
    }

    static final class Banner { String image; String link; }

    static final class Category { String id; String name; List<Category> sub = new ArrayList<>(); }

    static final class Vendor { String id; String name; String logo; String contact; double shippingFee; double freeShippingMin; }

    static final class Product {
        String id; String name; String categoryId; String vendorId; String created;
        String shortDescription; String description;
        int views; int sold; double salePercent;
        List<String> images = new ArrayList<>();
        List<Tier> priceTier = new ArrayList<>();
        List<Variation> variations = new ArrayList<>();
        Discount discount;
    }

    static final class Tier { int qty; double price; }

    static final class Discount { String id; String title; int minQty; double percent; }

    static final class Variation { String id; String title; double price; int stock; transient Product product; }

    static final class Customer {
        String id; String role; String email; String password; String fname; String lname;
        String phone; String dob; String gender; String qrCode; String clinic; String cert;
        List<Service> services = new ArrayList<>();
        List<Address> addresses = new ArrayList<>();
        List<Line> cart = new ArrayList<>();
        List<Visit> history = new ArrayList<>();
        List<String> deviceTokens = new ArrayList<>();
        transient Address billing;
        transient Address shipping;
        transient boolean shipSame;
    }

    static final class Service { String id; String title; double price; String description; }

    static final class Visit { String dentistId; String service; String date; }

    static final class Address {
        String id; String fname; String lname; String email; String phone; String company;
        String address; String addressTwo; String city; String state; String postcode; String country;
        boolean isShip; boolean isBill;
    }

    /** A variation and its quantity: a cart line, or an order line with its own shipping status. */
    static final class Line { String variationId; int quantity; String status; }

    static final class Order {
        String id; String customerId; String status; String placed; String session;
        List<Line> lines = new ArrayList<>();
        Address shipTo;
        transient long createdMillis;
    }

    // ---- server state ----

    private static final Gson SEED = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private static final Gson OUT = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long PAYMENT_WINDOW_MILLIS = 15 * 60 * 1000L;
    private static final String OK = "success";
    private static final String FAILED = "failed";
    private static final String BAD_TOKEN = "Your session has expired. Please log in again.";

    private final HttpServer http;
    private final String base;
    private final Data data;
    private final Map<String, Variation> variations = new HashMap<>();
    private final Map<String, Customer> accessTokens = new HashMap<>();
    private final Map<String, Customer> refreshTokens = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> pngCache = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextCustomerId;
    private long nextOrderId;
    private int nextAddressId;

    interface Handler { Object handle(Req r) throws Exception; }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub backend listening on " + s.base + "/");
        Thread.currentThread().join();
    }

    /** The port actually bound, useful after start(0). */
    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** For tests: the push tokens registered for the account with this email (a copy). */
    public synchronized List<String> deviceTokens(String email) { return new ArrayList<>(byEmail(email).deviceTokens); }

    private StubServer(int port) throws IOException {
        Path file = Path.of(System.getProperty("stub.data", "stubs/server/data.json"));
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            data = SEED.fromJson(in, Data.class);
        }
        for (Product p : data.products)
            for (Variation v : p.variations) { v.product = p; variations.put(v.id, v); }
        for (Customer c : data.customers) {
            nextCustomerId = Math.max(nextCustomerId, Integer.parseInt(c.id) + 1);
            for (Address a : c.addresses) nextAddressId = Math.max(nextAddressId, Integer.parseInt(a.id) + 1);
        }
        for (Order o : data.orders) nextOrderId = Math.max(nextOrderId, Long.parseLong(o.id) + 1);
        if (nextOrderId == 0) nextOrderId = 100000001L;
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/", this::dispatch);
        http.start();
    }

    private void registerRoutes() {
        routes.put("/api/banner_list", r -> banners());
        routes.put("/api/categories.php", r -> categories());
        routes.put("/api/products.php", this::products);
        routes.put("/api/productsSales.php", this::products);
        routes.put("/api/productById.php", this::productById);
        routes.put("/api/similiarProducts.php", this::similarProducts);
        routes.put("/api/vendorList.php", r -> vendorList());
        routes.put("/api/vendor.php", this::vendor);
        routes.put("/api/login.php", this::login);
        routes.put("/api/addDeviceToken.php", this::addDeviceToken);
        routes.put("/api/register.php", this::registerDentist);
        routes.put("/api/register_customer", this::registerPatient);
        routes.put("/api/forgetPassword", this::forgotPassword);
        routes.put("/api/refreshToken.php", this::refreshToken);
        routes.put("/api/uploadDocImg.php", this::uploadDoc);
        routes.put("/api/updateProfile.php", this::updateProfile);
        routes.put("/api/changePassword.php", this::changePassword);
        routes.put("/api/get_dentist_qr", this::dentistQr);
        routes.put("/api/get_dentist_services", this::dentistServices);
        routes.put("/api/get_customer_dentist_history", this::dentistHistory);
        routes.put("/api/addToCart.php", this::addToCart);
        routes.put("/api/getCart.php", this::getCart);
        routes.put("/api/updateCart.php", this::updateCart);
        routes.put("/api/deleteItemFromCart.php", this::deleteFromCart);
        routes.put("/api/customerAddress.php", this::addresses);
        routes.put("/api/createCustomerAddress.php", r -> saveAddress(r, false));
        routes.put("/api/updateCustomerAddress.php", r -> saveAddress(r, true));
        routes.put("/api/deleteCustomerAddress.php", this::deleteAddress);
        routes.put("/api/addBilling&ShippingToCart.php", this::billingShipping);
        routes.put("/api/sendPayment.php", this::sendPayment);
        routes.put("/api/orderList.php", this::orderList);
        routes.put("/api/customer_order_items", this::customerOrderItems);
    }

    // ---- HTTP plumbing ----

    /** Query, JSON-body, form and multipart fields merged into one map, plus the token header. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        String headerToken;

        String str(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        /** The token field of the request, else the "token" header the app adds to every call. */
        String token() {
            String t = str("token");
            return t.isEmpty() && headerToken != null ? headerToken.trim() : t;
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private synchronized void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = parse(ex);
            // Unlike a real shop backend, which serves stored pictures, any image path with a
            // plain name gets a 240 by 240 square of one colour worked out from that name. This
            // holds for banners, products, logos and avatars alike.
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                String name = path.substring(5, path.length() - 4);
                if (name.matches("[A-Za-z0-9_-]+")) { send(ex, 200, "image/png", placeholder(name)); return; }
            } else if (path.startsWith("/qr/") && path.endsWith(".png")) {
                String code = path.substring(4, path.length() - 4);
                for (Customer c : data.customers)
                    if (code.equals(c.qrCode)) { send(ex, 200, "image/png", Images.qr(code)); return; }
            } else if (path.equals("/files/sample.png") && ex.getRequestHeaders().getFirst("partner-key") != null) {
                // a file for sdklib's DownloadUtil2, which sends the partner key as a header
                send(ex, 200, "image/png", placeholder("sample")); return;
            } else if (path.equals("/payment")) {
                send(ex, 200, "text/html; charset=utf-8", paymentPage(r.str("session")).getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.equals("/api/paymentReturn.php")) {
                send(ex, 200, "text/html; charset=utf-8", paymentReturn(r.str("order_id")).getBytes(StandardCharsets.UTF_8));
                return;
            } else if (routes.containsKey(path)) {
                Object answer = routes.get(path).handle(r);
                send(ex, 200, "application/json; charset=utf-8", OUT.toJson(answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 404, "application/json; charset=utf-8", OUT.toJson(fail("Not found: " + path)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", OUT.toJson(fail("Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.headerToken = ex.getRequestHeaders().getFirst("token");
        parseForm(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return r;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("multipart/form-data") && type.contains("boundary=")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split(Pattern.quote("--" + boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher m = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
                if (!m.find()) continue;
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                r.p.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            return r;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                r.p.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            parseForm(text, r.p);
        }
        return r;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    // ---- small helpers ----

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(String message, Object... kv) {
        Map<String, Object> m = obj("status", OK, "message", message);
        m.putAll(obj(kv));
        return m;
    }

    private static Map<String, Object> fail(String message) {
        return obj("status", FAILED, "message", message);
    }

    private static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    private static double round2(double v) { return Math.round(v * 100) / 100.0; }

    private static Integer intOrNull(String s) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    private static Double numOrNull(String s) {
        try { return Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    private static boolean truthy(String s) {
        return s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("yes");
    }

    private static boolean blank(String... values) {
        for (String v : values) if (v == null || v.isBlank()) return true;
        return false;
    }

    private String img(String name) { return base + "/img/" + name + ".png"; }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** One page of a list; page is 1-based (0 and below count as 1), and a blank pagesize means all. */
    private static <T> List<T> page(List<T> all, Req r) {
        Integer size = intOrNull(r.str("pagesize"));
        if (size == null || size <= 0) return all;
        Integer asked = intOrNull(r.str("page"));
        int page = asked == null ? 1 : Math.max(1, asked);
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private byte[] placeholder(String name) throws IOException {
        byte[] png = pngCache.get(name);
        if (png == null) { png = Images.solid(name); pngCache.put(name, png); }
        return png;
    }

    private Customer customer(String token) { return accessTokens.get(token); }

    private Customer byEmail(String email) {
        for (Customer c : data.customers) if (c.email.equalsIgnoreCase(email.trim())) return c;
        return null;
    }

    private Customer byId(String id) {
        for (Customer c : data.customers) if (c.id.equals(id)) return c;
        return null;
    }

    private Vendor vendor(String id) {
        for (Vendor v : data.vendors) if (v.id.equals(id)) return v;
        return null;
    }

    private Product product(String id) {
        for (Product p : data.products) if (p.id.equals(id)) return p;
        Variation v = variations.get(id);
        return v == null ? null : v.product;
    }

    private Category topCategoryOf(String subId) {
        for (Category c : data.categories) {
            if (c.id.equals(subId)) return c;
            for (Category s : c.sub) if (s.id.equals(subId)) return c;
        }
        return null;
    }

    // ---- pricing: shared by the cart, checkout and orders ----

    private static double salePrice(Variation v) {
        return round2(v.price * (100 - v.product.salePercent) / 100);
    }

    private static double unitPrice(Variation v, int qty) {
        double unit = salePrice(v);
        for (Tier t : v.product.priceTier) if (qty >= t.qty && t.price < unit) unit = t.price;
        return unit;
    }

    static final class PricedLine {
        Line line; Variation v; double unit; double subtotal;
    }

    static final class PricedItem {
        Product p; Vendor vendor; List<PricedLine> lines = new ArrayList<>();
        int qty; double listPrice; double subtotal; double discount; double shipping;
        boolean discountApplies() { return p.discount != null && qty >= p.discount.minQty; }
    }

    static final class Priced {
        List<PricedItem> items = new ArrayList<>();
        double subtotal; double discount; double shipping; double total; int qty;
    }

    /**
     * Lines grouped per product (vendor by vendor). A product discount applies once the product's
     * quantity reaches its minimum. Each vendor charges its flat shipping fee once, on its first
     * product, unless the vendor's discounted subtotal reaches its free-shipping amount.
     */
    private Priced price(List<Line> lines) {
        Priced out = new Priced();
        Map<String, PricedItem> byProduct = new LinkedHashMap<>();
        for (Line l : lines) {
            Variation v = variations.get(l.variationId);
            PricedItem item = byProduct.computeIfAbsent(v.product.id, k -> new PricedItem());
            item.p = v.product;
            item.vendor = vendor(v.product.vendorId);
            PricedLine pl = new PricedLine();
            pl.line = l; pl.v = v; pl.unit = unitPrice(v, l.quantity); pl.subtotal = round2(pl.unit * l.quantity);
            item.lines.add(pl);
            item.qty += l.quantity;
            item.subtotal = round2(item.subtotal + pl.subtotal);
            item.listPrice = round2(item.listPrice + v.price * l.quantity);
        }
        out.items.addAll(byProduct.values());
        out.items.sort(Comparator.comparing((PricedItem i) -> i.vendor.id).thenComparing(i -> i.p.id));
        Map<String, Double> vendorNet = new HashMap<>();
        for (PricedItem i : out.items) {
            if (i.discountApplies()) i.discount = round2(i.subtotal * i.p.discount.percent / 100);
            vendorNet.merge(i.vendor.id, i.subtotal - i.discount, Double::sum);
        }
        Map<String, Boolean> charged = new HashMap<>();
        for (PricedItem i : out.items) {
            if (charged.put(i.vendor.id, true) == null && vendorNet.get(i.vendor.id) < i.vendor.freeShippingMin)
                i.shipping = i.vendor.shippingFee;
            out.subtotal = round2(out.subtotal + i.subtotal);
            out.discount = round2(out.discount + i.discount);
            out.shipping = round2(out.shipping + i.shipping);
            out.qty += i.qty;
        }
        out.total = round2(out.subtotal - out.discount + out.shipping);
        return out;
    }

    // ---- catalogue ----

    private Object banners() {
        List<Object> list = new ArrayList<>();
        for (Banner b : data.banners) list.add(obj("image_url", img(b.image), "image_link", b.link));
        return ok("Banners", "code", 200, "items", list.size(), "result", list);
    }

    private Object categories() {
        List<Object> list = new ArrayList<>();
        for (Category c : data.categories) {
            List<Object> subs = new ArrayList<>();
            for (Category s : c.sub) subs.add(obj("id", s.id, "name", s.name));
            list.add(obj("id", c.id, "name", c.name, "sub_category", subs));
        }
        return ok("Categories", "result", list);
    }

    private static double fromPrice(Product p) {
        double min = Double.MAX_VALUE;
        for (Variation v : p.variations) min = Math.min(min, salePrice(v));
        return min;
    }

    private static double fromOriginalPrice(Product p) {
        double min = Double.MAX_VALUE;
        for (Variation v : p.variations) min = Math.min(min, v.price);
        return min;
    }

    private Map<String, Object> card(Product p) {
        int stock = 0;
        for (Variation v : p.variations) stock += v.stock;
        return obj("id", p.id, "name", p.name, "description", p.shortDescription, "images", img(p.images.get(0)),
                "price", money(fromPrice(p)), "originalPrice", money(fromOriginalPrice(p)), "stock", String.valueOf(stock));
    }

    /**
     * products.php and productsSales.php: filters category_id (a category or a subcategory), name
     * (text in the product name), minPrice / maxPrice (on the lowest current price), vendor_id and
     * sales_discount=1 (on sale only); sort_by newest, most_viewed or sales (best sellers).
     */
    private Object products(Req r) {
        String category = r.str("category_id"), text = r.str("name").toLowerCase(Locale.ROOT), vendor = r.str("vendor_id");
        Double min = numOrNull(r.str("minPrice")), max = numOrNull(r.str("maxPrice"));
        boolean saleOnly = r.str("sales_discount").equals("1");
        List<Product> found = new ArrayList<>();
        for (Product p : data.products) {
            Category top = topCategoryOf(p.categoryId);
            if (!category.isEmpty() && !category.equals(p.categoryId) && (top == null || !category.equals(top.id))) continue;
            if (!text.isEmpty() && !p.name.toLowerCase(Locale.ROOT).contains(text)) continue;
            if (!vendor.isEmpty() && !vendor.equals(p.vendorId)) continue;
            if (saleOnly && p.salePercent <= 0) continue;
            double price = fromPrice(p);
            if ((min != null && price < min) || (max != null && price > max)) continue;
            found.add(p);
        }
        switch (r.str("sort_by")) {
            case "newest": found.sort(Comparator.comparing((Product p) -> p.created).reversed()); break;
            case "most_viewed": found.sort(Comparator.comparingInt((Product p) -> p.views).reversed()); break;
            case "sales": found.sort(Comparator.comparingInt((Product p) -> p.sold).reversed()); break;
            default: break;
        }
        List<Object> list = new ArrayList<>();
        for (Product p : page(found, r)) list.add(card(p));
        return ok(found.isEmpty() ? "No products found" : "Products", "items", found.size(), "result", list);
    }

    /** productid may also be one of the product's variation ids (the cart links to those). */
    private Object productById(Req r) {
        Product p = product(r.str("productid"));
        if (p == null) return fail("Product not found");
        p.views++;
        List<String> images = new ArrayList<>();
        for (String i : p.images) images.add(img(i));
        List<Object> tiers = new ArrayList<>();
        for (Tier t : p.priceTier) tiers.add(obj("price_qty", String.valueOf(t.qty), "price", money(t.price)));
        List<Object> vars = new ArrayList<>();
        for (Variation v : p.variations)
            vars.add(obj("variation_id", v.id, "title", v.title, "price", money(salePrice(v)), "qty", String.valueOf(v.stock)));
        Vendor vendor = vendor(p.vendorId);
        return ok("Product", "id", p.id, "name", p.name, "images", images, "price", money(fromPrice(p)),
                "originalPrice", money(fromOriginalPrice(p)), "vendor", vendor.name, "vendorid", vendor.id,
                "description", p.description, "short_description", p.shortDescription,
                "price_tier", tiers, "variations", vars);
    }

    /** Other products of the same subcategory first, then of the same top category; at most 10. */
    private Object similarProducts(Req r) {
        Product p = product(r.str("productid"));
        if (p == null) return fail("Product not found");
        Category top = topCategoryOf(p.categoryId);
        List<Object> list = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++)
            for (Product o : data.products) {
                boolean same = pass == 0 ? o.categoryId.equals(p.categoryId)
                        : !o.categoryId.equals(p.categoryId) && topCategoryOf(o.categoryId) == top;
                if (o != p && same && list.size() < 10) list.add(card(o));
            }
        return ok("Similar products", "items", list.size(), "result", list);
    }

    private Map<String, Object> vendorJson(Vendor v) {
        return obj("vendor_id", v.id, "vendor_name", v.name, "vendor_logo", img(v.logo));
    }

    private Object vendorList() {
        List<Object> list = new ArrayList<>();
        for (Vendor v : data.vendors) list.add(vendorJson(v));
        return ok("Vendors", "result", list);
    }

    private Object vendor(Req r) {
        Vendor v = vendor(r.str("vendorid"));
        if (v == null) return fail("Vendor not found");
        Map<String, Object> json = vendorJson(v);
        json.put("contact_info", v.contact);
        return ok("Vendor", "result", json);
    }

    // ---- accounts ----

    private Map<String, Object> account(Customer c) {
        String access = hex(24), refresh = hex(24);
        accessTokens.put(access, c);
        refreshTokens.put(refresh, c);
        return obj("custid", c.id, "fname", c.fname, "lname", c.lname, "email", c.email,
                "dob", c.dob == null ? "" : c.dob, "gender", c.gender == null ? "" : c.gender,
                "phone", c.phone == null ? "" : c.phone, "profile_img", img("avatar-" + c.id), "role", c.role,
                "auth", obj("access_token", access, "refresh_token", refresh));
    }

    /** The login name may be the account's email or its phone number. */
    private Object login(Req r) {
        String name = r.str("email"), password = r.str("password");
        if (blank(name, password)) return fail("Please enter your email and password");
        for (Customer c : data.customers)
            if ((c.email.equalsIgnoreCase(name) || name.equals(c.phone)) && c.password.equals(password))
                return ok("Login successful", "result", account(c));
        return fail("Invalid email or password");
    }

    private Object addDeviceToken(Req r) {
        Customer c = byId(r.str("custid"));
        if (c == null) return fail("Unknown customer");
        String device = r.str("device_token");
        if (device.isEmpty()) return fail("Device token is missing");
        if (!c.deviceTokens.contains(device)) c.deviceTokens.add(device);
        return ok("Device token saved");
    }

    private Customer newCustomer(String role, String fname, String lname, String email, String password) {
        Customer c = new Customer();
        c.id = String.valueOf(nextCustomerId++);
        c.role = role; c.fname = fname; c.lname = lname; c.email = email; c.password = password;
        data.customers.add(c);
        return c;
    }

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private String checkNewAccount(String fname, String lname, String email, String password) {
        if (blank(fname, lname, email, password)) return "Please fill in your name, email and password";
        if (!EMAIL.matcher(email).matches()) return "Please enter a valid email";
        if (password.length() < 6) return "Password must be at least 6 characters";
        if (byEmail(email) != null) return "This email is already registered";
        return null;
    }

    private Object registerDentist(Req r) {
        String problem = checkNewAccount(r.str("fname"), r.str("lname"), r.str("email"), r.str("pass"));
        if (problem == null && blank(r.str("phone"), r.str("dentistno"))) problem = "Please fill in your phone and dentist registration number";
        if (problem != null) return fail(problem);
        Customer c = newCustomer("dentist", r.str("fname"), r.str("lname"), r.str("email"), r.str("pass"));
        c.phone = r.str("phone");
        c.dob = r.str("dob");
        c.gender = r.str("gender").equals("2") ? "Male" : r.str("gender").equals("1") ? "Female" : r.str("gender");
        c.clinic = r.str("company");
        c.cert = r.str("dentist_registration_cert");
        c.qrCode = String.format("DMQR-%04d", Integer.parseInt(c.id));
        Address a = new Address();
        a.id = String.valueOf(nextAddressId++);
        a.fname = c.fname; a.lname = c.lname; a.phone = r.str("telephone").isEmpty() ? c.phone : r.str("telephone");
        a.company = c.clinic; a.address = r.str("street_address"); a.addressTwo = r.str("street_address2");
        a.city = r.str("city"); a.state = r.str("state"); a.postcode = r.str("postcode"); a.country = r.str("country");
        a.isShip = true; a.isBill = true;
        if (!blank(a.address, a.city)) c.addresses.add(a);
        return ok("Registration successful", "result", account(c));
    }

    private Object registerPatient(Req r) {
        String problem = checkNewAccount(r.str("first_name"), r.str("last_name"), r.str("email"), r.str("password"));
        if (problem != null) return fail(problem);
        Customer c = newCustomer("patient", r.str("first_name"), r.str("last_name"), r.str("email"), r.str("password"));
        return ok("Registration successful", "result", account(c));
    }

    /**
     * Only the answer is given: no mail goes out and the password is left as it was, though the
     * message says a reset link was sent.
     */
    private Object forgotPassword(Req r) {
        Customer c = byEmail(r.str("email"));
        if (c == null) return fail("No account is registered with this email");
        return ok("A link to reset your password has been sent to " + c.email);
    }

    /** The body's token is the refresh token; it is used up, and a new pair is issued. */
    private Object refreshToken(Req r) {
        Customer c = refreshTokens.remove(r.str("token"));
        if (c == null) return fail("Invalid refresh token. Please log in again.");
        @SuppressWarnings("unchecked")
        Map<String, Object> auth = (Map<String, Object>) account(c).get("auth");
        return ok("Token refreshed", "result", auth);
    }

    /** Multipart parts pic (the image, as text) and token; the image becomes the dentist certificate. */
    private Object uploadDoc(Req r) {
        Customer c = customer(r.token());
        if (c == null) return fail(BAD_TOKEN);
        if (r.str("pic").isEmpty()) return fail("Please choose an image to upload");
        c.cert = r.str("pic");
        return ok("Document uploaded");
    }

    private Object updateProfile(Req r) {
        Customer c = customer(r.token());
        if (c == null) return fail(BAD_TOKEN);
        String email = r.str("email");
        if (blank(r.str("fname"), email)) return fail("Name and email cannot be empty");
        if (!EMAIL.matcher(email).matches()) return fail("Please enter a valid email");
        Customer other = byEmail(email);
        if (other != null && other != c) return fail("This email is already registered");
        c.email = email;
        c.fname = r.str("fname");
        c.lname = r.str("lname");
        if (!r.str("phone").isEmpty()) c.phone = r.str("phone");
        return ok("Profile updated");
    }

    private Object changePassword(Req r) {
        Customer c = customer(r.token());
        if (c == null) return fail(BAD_TOKEN);
        if (!c.password.equals(r.str("oldpass"))) return fail("Your current password is incorrect");
        if (r.str("newpass").length() < 6) return fail("Password must be at least 6 characters");
        c.password = r.str("newpass");
        return ok("Your password has been changed");
    }

    // ---- dentists ----

    private Object dentistQr(Req r) {
        Customer c = customer(r.token());
        if (c == null) return fail(BAD_TOKEN);
        if (c.qrCode == null) return fail("Only dentists have a QR code");
        String url = base + "/qr/" + URLEncoder.encode(c.qrCode, StandardCharsets.UTF_8) + ".png";
        return ok("QR code", "result", obj("qr_image", url));
    }

    private Object dentistServices(Req r) {
        String code = r.str("dentist_qr_code");
        for (Customer d : data.customers)
            if (code.equals(d.qrCode)) {
                List<Object> list = new ArrayList<>();
                for (Service s : d.services)
                    list.add(obj("id", s.id, "title", s.title, "price", data.currency + " " + money(s.price), "description", s.description));
                return ok("Services", "result", obj("services", list));
            }
        return fail("This QR code does not belong to a registered dentist");
    }

    /** The patient's dentists, each with the latest service received from them, newest first. */
    private Object dentistHistory(Req r) {
        Customer c = customer(r.token());
        if (c == null) return fail(BAD_TOKEN);
        if (!"patient".equals(c.role)) return fail("Only patients have a dentist history");
        Map<String, Visit> latest = new LinkedHashMap<>();
        for (Visit v : c.history) latest.merge(v.dentistId, v, (a, b) -> a.date.compareTo(b.date) >= 0 ? a : b);
        List<Visit> visits = new ArrayList<>(latest.values());
        visits.sort(Comparator.comparing((Visit v) -> v.date).reversed());
        List<Object> list = new ArrayList<>();
        for (Visit v : visits) {
            Customer d = byId(v.dentistId);
            list.add(obj("name", "Dr. " + d.fname + " " + d.lname, "clinic_name", d.clinic,
                    "last_service_title", v.service, "last_service_date", v.date));
        }
        return ok("Dentist history", "result", obj("dentists", list));
    }

    // ---- addresses ----

    private static String countryName(String code) {
        String name = code.length() == 2 ? new Locale("", code).getDisplayCountry(Locale.ENGLISH) : "";
        return name.isEmpty() ? code : name;
    }

    private static Map<String, Object> addressJson(Address a) {
        return obj("modelId", a.id, "firstName", a.fname, "lastName", a.lname, "phone", a.phone,
                "company", a.company, "address", a.address, "addressTwo", a.addressTwo,
                "addressLine", a.addressTwo == null || a.addressTwo.isEmpty() ? a.address : a.address + ", " + a.addressTwo,
                "city", a.city, "zipCode", a.postcode, "provinceName", a.state, "countryId", a.country,
                "countryName", countryName(a.country), "is_default_billing", a.isBill, "is_default_shipping", a.isShip);
    }

    private Object addresses(Req r) {
        Customer c = customer(r.token());
        if (c == null) return fail(BAD_TOKEN);
        List<Object> list = new ArrayList<>();
        for (Address a : c.addresses) list.add(addressJson(a));
        return ok(list.isEmpty() ? "No saved addresses" : "Addresses", "code", 200, "result", list);
    }

    /** Reads the address fields under prefix ("" for the address book, "s_" for cart shipping). */
    private static Address readAddress(Req r, String prefix) {
        Address a = new Address();
        a.fname = r.str(prefix + "fname"); a.lname = r.str(prefix + "lname"); a.email = r.str(prefix + "email");
        a.phone = r.str(prefix + "phone"); a.company = r.str(prefix + "company"); a.address = r.str(prefix + "address");
        a.addressTwo = r.str(prefix + "address_two"); a.city = r.str(prefix + "city"); a.state = r.str(prefix + "state");
        a.postcode = r.str(prefix + "postcode"); a.country = r.str(prefix + "country");
        return a;
    }

    private static boolean incomplete(Address a) {
        return blank(a.fname, a.lname, a.phone, a.address, a.city, a.postcode, a.country);
    }

    /** Create, or (update=true) overwrite address_id. A new default replaces the old default. */
    private Object saveAddress(Req r, boolean update) {
        Customer c = customer(r.token());
        if (c == null) return fail(BAD_TOKEN);
        Address a = readAddress(r, "");
        if (incomplete(a)) return fail("Please fill in name, phone, address, city, postcode and country");
        a.isShip = truthy(r.str("isShip"));
        a.isBill = truthy(r.str("isBill"));
        if (update) {
            int at = -1;
            for (int i = 0; i < c.addresses.size(); i++) if (c.addresses.get(i).id.equals(r.str("address_id"))) at = i;
            if (at < 0) return fail("Address not found");
            a.id = c.addresses.get(at).id;
            c.addresses.set(at, a);
        } else {
            a.id = String.valueOf(nextAddressId++);
            c.addresses.add(a);
        }
        for (Address o : c.addresses) {
            if (o != a && a.isShip) o.isShip = false;
            if (o != a && a.isBill) o.isBill = false;
        }
        return ok(update ? "Address updated" : "Address added", "code", 200, "partner", addressJson(a));
    }

    private Object deleteAddress(Req r) {
        Customer c = customer(r.token());
        if (c == null) return fail(BAD_TOKEN);
        boolean removed = c.addresses.removeIf(a -> a.id.equals(r.str("address_id")));
        return removed ? ok("Address deleted") : fail("Address not found");
    }

    // ---- cart and checkout ----

    private Line cartLine(Customer c, String variationId) {
        for (Line l : c.cart) if (l.variationId.equals(variationId)) return l;
        return null;
    }

    private static Map<String, Object> cartAddress(Address a) {
        if (a == null) return null;
        Map<String, Object> json = addressJson(a);
        json.remove("modelId");
        json.remove("is_default_billing");
        json.remove("is_default_shipping");
        json.put("email", a.email);
        return json;
    }

    /** The cart as CartResponse / BillingShippingResponse read it; items counts the cart's lines. */
    private Map<String, Object> cartJson(Customer c, String message) {
        Priced priced = price(c.cart);
        String cur = data.currency;
        List<Object> items = new ArrayList<>();
        for (PricedItem i : priced.items) {
            List<Object> vars = new ArrayList<>();
            for (PricedLine l : i.lines)
                vars.add(obj("modelId", l.v.id, "variantId", l.v.id, "name", i.p.name + " - " + l.v.title,
                        "quantity", l.line.quantity, "price", money(l.unit), "originalPrice", money(l.v.price),
                        "subtotal", money(l.subtotal), "currency", cur, "imageUrl", img(i.p.images.get(0)),
                        "vendor", i.vendor.name, "vendorId", i.vendor.id, "stock", String.valueOf(l.v.stock),
                        "available_variation_discounts", List.of(), "variation_discount_amount", "0.00"));
            List<Object> available = new ArrayList<>();
            Discount d = i.p.discount;
            if (d != null) available.add(obj("id", Integer.parseInt(d.id), "title", d.title));
            items.add(obj("product_id", i.p.id, "product_name", i.p.name, "vendor_id", i.vendor.id,
                    "vendor_company_name", i.vendor.name, "images", List.of(img(i.p.images.get(0))),
                    "originalPrice", money(i.listPrice), "subtotal", money(i.subtotal), "shipping_fee", money(i.shipping),
                    "available_product_discounts", available,
                    "product_discount_id", i.discountApplies() ? d.id : "",
                    "product_discount_title", i.discountApplies() ? d.title : "",
                    "product_discount_summary", i.discountApplies() ? d.title + ": -" + cur + " " + money(i.discount) : "",
                    "product_discount_error_msg", d != null && !i.discountApplies() ? "Add " + (d.minQty - i.qty) + " more to get: " + d.title : "",
                    "product_discount_amount", money(i.discount),
                    "final_amount", money(i.subtotal - i.discount + i.shipping), "variations", vars));
        }
        Map<String, Object> result = obj("currency", cur, "subtotal", money(priced.subtotal), "discount", money(priced.discount),
                "shippingRate", money(priced.shipping), "total", money(priced.total),
                "shippingAddressSameAsBilling", c.shipSame, "selectedShippingMethod", priced.items.isEmpty() ? null : "flat_rate",
                "billingAddress", cartAddress(c.billing), "shippingAddress", cartAddress(c.shipping), "couponCode", null,
                "items", items);
        return ok(message, "code", 200, "items", c.cart.size(), "result", result);
    }

    private static String stockProblem(Variation v) {
        String what = v.product.name + " - " + v.title;
        return v.stock <= 0 ? what + " is out of stock" : "Only " + v.stock + " left in stock for " + what;
    }

    private Object getCart(Req r) {
        Customer c = customer(r.token());
        return c == null ? fail(BAD_TOKEN) : cartJson(c, c.cart.isEmpty() ? "Your cart is empty" : "Cart");
    }

    private Object addToCart(Req r) {
        Customer c = customer(r.token());
        if (c == null) return fail(BAD_TOKEN);
        Variation v = variations.get(r.str("variation_id"));
        if (v == null) return fail("Please choose a product variation");
        Integer qty = intOrNull(r.str("quantity"));
        if (qty == null || qty < 1) return fail("Quantity must be at least 1");
        Line line = cartLine(c, v.id);
        int want = qty + (line == null ? 0 : line.quantity);
        if (want > v.stock) return fail(stockProblem(v));
        if (line == null) { line = new Line(); line.variationId = v.id; c.cart.add(line); }
        line.quantity = want;
        return cartJson(c, "Added to cart");
    }

    /** Sets model_id's quantity; 0 removes it. A variation not yet in the cart is added. */
    private Object updateCart(Req r) {
        Customer c = customer(r.token());
        if (c == null) return fail(BAD_TOKEN);
        Variation v = variations.get(r.str("model_id"));
        if (v == null) return fail("Please choose a product variation");
        Integer qty = intOrNull(r.str("quantity"));
        if (qty == null || qty < 0) return fail("Quantity must be a number");
        Line line = cartLine(c, v.id);
        if (qty == 0) {
            if (line == null) return fail("This item is not in your cart");
            c.cart.remove(line);
            return cartJson(c, "Item removed from cart");
        }
        if (qty > v.stock) return fail(stockProblem(v));
        if (line == null) { line = new Line(); line.variationId = v.id; c.cart.add(line); }
        line.quantity = qty;
        return cartJson(c, "Cart updated");
    }

    private Object deleteFromCart(Req r) {
        Customer c = customer(r.token());
        if (c == null) return fail(BAD_TOKEN);
        Line line = cartLine(c, r.str("modelId"));
        if (line == null) return fail("This item is not in your cart");
        c.cart.remove(line);
        return cartJson(c, "Item removed from cart");
    }

    private Object billingShipping(Req r) {
        Customer c = customer(r.token());
        if (c == null) return fail(BAD_TOKEN);
        boolean same = truthy(r.str("shipequalbill"));
        Address bill = readAddress(r, ""), ship = same ? bill : readAddress(r, "s_");
        if (incomplete(bill)) return fail("Please complete the billing address");
        if (incomplete(ship)) return fail("Please complete the shipping address");
        c.billing = bill;
        c.shipping = ship;
        c.shipSame = same;
        return cartJson(c, "Billing and shipping address saved");
    }

    /** Turns the cart into an unpaid order, holds its stock, and answers with the payment page URL. */
    private Object sendPayment(Req r) {
        Customer c = customer(r.token());
        if (c == null) return fail(BAD_TOKEN);
        if (c.cart.isEmpty()) return fail("Your cart is empty");
        Address bill = readAddress(r, "billing_"), ship = readAddress(r, "shipping_");
        if (incomplete(bill)) return fail("Please complete the billing address");
        if (incomplete(ship)) return fail("Please complete the shipping address");
        for (Line l : c.cart) {
            Variation v = variations.get(l.variationId);
            if (l.quantity > v.stock) return fail(stockProblem(v));
        }
        Order o = new Order();
        o.id = String.valueOf(nextOrderId++);
        o.customerId = c.id;
        o.status = "pending";
        o.placed = LocalDateTime.now().format(STAMP);
        o.createdMillis = System.currentTimeMillis();
        o.session = hex(16);
        o.shipTo = ship;
        for (Line l : c.cart) {
            Line copy = new Line();
            copy.variationId = l.variationId; copy.quantity = l.quantity;
            o.lines.add(copy);
            variations.get(l.variationId).stock -= l.quantity;
        }
        data.orders.add(o);
        c.cart.clear();
        c.billing = null; c.shipping = null; c.shipSame = false;
        String encrypted = Base64.getUrlEncoder().withoutPadding().encodeToString(("order:" + o.id).getBytes(StandardCharsets.UTF_8));
        return ok("Order created", "result", obj("orderId", o.id, "payment_session_id", o.session, "encrypted_order_id", encrypted,
                        "order_amount", money(price(o.lines).total), "url", base + "/payment?session=" + o.session));
    }

    /** An unpaid order becomes "timeout" and gives its stock back. */
    private void expire(Order o) {
        if (!"pending".equals(o.status)) return;
        o.status = "timeout";
        for (Line l : o.lines) variations.get(l.variationId).stock += l.quantity;
    }

    private void expireOldPending() {
        long now = System.currentTimeMillis();
        for (Order o : data.orders)
            if ("pending".equals(o.status) && o.createdMillis > 0 && now - o.createdMillis > PAYMENT_WINDOW_MILLIS) expire(o);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Stands in for the billing service's page: it takes no payment and sends the browser on to
     * /api/paymentReturn.php?order_id=ID&status=unpaid, the URL the app's web view watches for.
     */
    private String paymentPage(String session) {
        for (Order o : data.orders)
            if (session.equals(o.session)) {
                String back = base + "/api/paymentReturn.php?order_id=" + o.id + "&status=unpaid";
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment</title>"
                        + "<meta http-equiv=\"refresh\" content=\"2;url=" + esc(back) + "\"></head><body>"
                        + "<h1>Payment</h1><p>Order #" + o.id + " &middot; " + data.currency + " " + money(price(o.lines).total) + "</p>"
                        + "<p>This test billing service takes no payments. The order stays unpaid.</p>"
                        + "<p><a href=\"" + esc(back) + "\">Return to the shop</a></p></body></html>";
            }
        return "<!DOCTYPE html><html><body><h1>Payment</h1><p>Unknown payment session.</p></body></html>";
    }

    /**
     * Whatever status the return URL carries, a pending order with this id turns to timeout and
     * gets its stock back. Nothing in this server ever marks an order paid, so paid orders, and
     * with them every line customer_order_items lists, come only from data.json.
     */
    private String paymentReturn(String orderId) {
        for (Order o : data.orders) if (o.id.equals(orderId)) expire(o);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment unpaid</title></head><body>"
                + "<h1>Payment unpaid</h1><p>Order #" + esc(orderId) + ": status=unpaid</p></body></html>";
    }

    // ---- orders ----

    private Map<String, Object> orderJson(Order o) {
        Priced priced = price(o.lines);
        String cur = data.currency;
        List<Object> items = new ArrayList<>();
        for (PricedItem i : priced.items) {
            List<Object> vars = new ArrayList<>();
            for (PricedLine l : i.lines) {
                double share = i.subtotal == 0 ? 0 : round2(i.discount * l.subtotal / i.subtotal);
                vars.add(obj("id", l.v.id, "name", l.v.title, "quantity", String.valueOf(l.line.quantity),
                        "price_per_quantity", cur + " " + money(l.unit),
                        "total_price_before_discount", cur + " " + money(l.subtotal),
                        "discount_amount", cur + " " + money(share), "discount_title", i.discountApplies() ? i.p.discount.title : "",
                        "total_price_after_discount", cur + " " + money(l.subtotal - share),
                        "shipping_fee", cur + " " + money(i.shipping), "shipping_condition_type", "min_amount",
                        "shipping_condition_value", money(i.vendor.freeShippingMin), "free_quantity", 0));
            }
            items.add(obj("name", i.p.name, "img", img(i.p.images.get(0)), "quantity", String.valueOf(i.qty),
                    "price", cur + " " + money(i.lines.get(0).unit), "subtotal", cur + " " + money(i.subtotal),
                    "product_discount_amount", cur + " " + money(i.discount), "variations", vars));
        }
        Address a = o.shipTo;
        Customer owner = byId(o.customerId);
        return obj("order_id", o.id, "order_placed", o.placed, "order_status", o.status,
                "subtotal", money(priced.subtotal), "total_shipping_cost", money(priced.shipping), "total", money(priced.total),
                "total_qty", priced.qty,
                "shipping_address", obj("firstname", a.fname, "lastname", a.lname,
                        "street", a.addressTwo == null || a.addressTwo.isEmpty() ? a.address : a.address + ", " + a.addressTwo,
                        "postcode", a.postcode, "city", a.city, "region", a.state, "country_id", a.country,
                        "telephone", a.phone, "email", a.email == null || a.email.isEmpty() ? owner.email : a.email),
                "items", items);
    }

    private List<Order> ordersOf(Customer c) {
        List<Order> mine = new ArrayList<>();
        for (Order o : data.orders) if (o.customerId.equals(c.id)) mine.add(o);
        mine.sort(Comparator.comparing((Order o) -> o.placed).reversed());
        return mine;
    }

    /** order_status "paid" / "timeout" (blank: any), order_id (blank: any); newest first. */
    private Object orderList(Req r) {
        Customer c = customer(r.token());
        if (c == null) return fail(BAD_TOKEN);
        expireOldPending();
        String status = r.str("order_status"), id = r.str("order_id");
        List<Order> found = new ArrayList<>();
        for (Order o : ordersOf(c))
            if ((status.isEmpty() || status.equals(o.status)) && (id.isEmpty() || id.equals(o.id))) found.add(o);
        List<Object> list = new ArrayList<>();
        for (Order o : page(found, r)) list.add(orderJson(o));
        return ok(found.isEmpty() ? "No orders found" : "Orders", "items", found.size(), "result", list);
    }

    /**
     * Lines of paid orders, each with its own status ("processing" / "completed"). text_search
     * keeps lines whose order number, product name or variation name contains the text.
     */
    private Object customerOrderItems(Req r) {
        Customer c = customer(r.token());
        if (c == null) return fail(BAD_TOKEN);
        String status = r.str("status"), text = r.str("text_search").toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Order o : ordersOf(c)) {
            if (!"paid".equals(o.status)) continue;
            for (Line l : o.lines) {
                Variation v = variations.get(l.variationId);
                String lineStatus = l.status == null ? "processing" : l.status;
                String haystack = (o.id + " " + v.product.name + " " + v.title).toLowerCase(Locale.ROOT);
                if ((status.isEmpty() || status.equals(lineStatus)) && (text.isEmpty() || haystack.contains(text)))
                    found.add(obj("order_id", o.id, "created_at", o.placed, "status", lineStatus,
                            "item_image", img(v.product.images.get(0)), "item_name", v.product.name,
                            "variation_name", v.title, "quantity", String.valueOf(l.quantity)));
            }
        }
        return ok(found.isEmpty() ? "No order items found" : "Order items", "items", found.size(), "result", page(found, r));
    }

    /** Plain PNGs: one solid colour per placeholder name, and QR codes. */
    static final class Images {
        static byte[] solid(String name) throws IOException {
            BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.getHSBColor(Math.floorMod(name.hashCode(), 360) / 360f, 0.45f, 0.85f));
            g.fillRect(0, 0, 240, 240);
            g.dispose();
            return png(image);
        }

        static byte[] qr(String content) throws IOException {
            BitMatrix m;
            try {
                m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
            } catch (WriterException e) {
                throw new IOException(e);
            }
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++)
                for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            return png(image);
        }

        private static byte[] png(BufferedImage image) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        }
    }
}
