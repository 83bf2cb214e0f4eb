// Stub backend: stands in for the app's backend, whose three hosts (api/BaseUrl.kt) can't be
// reached here. One local HTTP server keeps real state in memory (Store) and serves the hosts under
// path prefixes: webapp under /api/ (WebApp), "new" under /new/, "next" under /next/app/, and the
// presigned photo uploads it hands out under /upload/. Its port is Stomp's front, which also serves
// the chat events WebSocket /api/stomp. Sessions are JWTs it signs itself (HS256,
// claims sub = the account's fb id, user_id, iat, exp), which later calls carry as
// "Authorization: Bearer". A missing or bad token gets 401, an unknown user 404.
// Run: main(port) prints the base URL to give the app as -Ddown.backend.url=...; tests call
// start(0).
package com.dorvotia.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {

    static final long JWT_LIFETIME_MILLIS = 30L * 24 * 3600 * 1000;

    static final Gson gson = new GsonBuilder().serializeNulls().create();

    public final Store store = new Store();
    private final HttpServer server;
    final Stomp stomp;
    private final byte[] secret = new byte[32];
    private final List<Route> routes = new ArrayList<>();
    public final String baseUrl;

    private StubServer(int port) throws IOException {
        new SecureRandom().nextBytes(secret);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stub-backend");
            thread.setDaemon(true);
            return thread;
        }));
        stomp = new Stomp(this, port, server.getAddress().getPort());
        baseUrl = "http://127.0.0.1:" + stomp.port();
        addNewAndNextRoutes();
        new WebApp(this).addRoutes();
    }

    /** Starts a server on 127.0.0.1 (port 0: a free port); baseUrl is what down.backend.url takes. */
    public static StubServer start(int port) throws IOException {
        StubServer stub = new StubServer(port);
        stub.server.start();
        stub.stomp.start();
        return stub;
    }

    public void stop() {
        stomp.stop();
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(stub.baseUrl);
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** path is the full path with its host prefix, e.g. "/api/v3/users/fb(\\d+)/settings". */
    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    /** An HTTP error answered as {"message": ...}. */
    static class HttpError extends Exception {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply with no body. */
    static final Object EMPTY = new Object();

    class Req {
        final HttpExchange exchange;
        final Matcher path;
        final Map<String, String> query;
        final byte[] raw;
        private JsonObject json;

        Req(HttpExchange exchange, Matcher path, byte[] raw) {
            this.exchange = exchange;
            this.path = path;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
            this.raw = raw;
        }

        String param(int group) {
            return path.group(group);
        }

        JsonObject body() throws HttpError {
            if (json == null) {
                try {
                    JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    json = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    throw new HttpError(400, "The body is not JSON");
                }
            }
            return json;
        }

        Map<String, String> form() {
            return parseForm(new String(raw, StandardCharsets.UTF_8));
        }

        int queryInt(String name, int fallback) throws HttpError {
            String value = query.get(name);
            if (value == null) return fallback;
            try {
                return (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Bad " + name);
            }
        }

        Double queryDouble(String name) throws HttpError {
            String value = query.get(name);
            if (value == null) return null;
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "Bad " + name);
            }
        }

        /** The user of the Bearer token. */
        Store.User user() throws HttpError {
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            if (header == null || !header.startsWith("Bearer ")) throw new HttpError(401, "Missing token");
            JsonObject claims = verifyJwt(header.substring(7).trim());
            if (claims == null) throw new HttpError(401, "Invalid or expired token");
            Store.User user = store.userByFbId(claims.get("sub").getAsString());
            if (user == null) throw new HttpError(401, "Unknown user");
            user.lastActive = System.currentTimeMillis();
            return user;
        }

        /** The user of the token, who must have made an account. */
        Store.User account() throws HttpError {
            Store.User user = user();
            if (!user.created) throw new HttpError(404, "Account not found");
            return user;
        }

        /** The account named by an fb{id} path part, which must be the token's own. */
        Store.User account(String fbId) throws HttpError {
            Store.User user = user();
            if (!user.fbId.equals(fbId) || !user.created) throw new HttpError(404, "User not found");
            return user;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            Object result = null;
            boolean pathKnown = false;
            try {
                synchronized (store) {
                    for (Route route : routes) {
                        Matcher matcher = route.pattern.matcher(path);
                        if (!matcher.matches()) continue;
                        pathKnown = true;
                        if (!route.method.equals(method)) continue;
                        result = route.handler.handle(new Req(exchange, matcher, raw));
                        break;
                    }
                }
                if (result == null) throw new HttpError(pathKnown ? 405 : 404, "No route for " + method + " " + path);
            } catch (HttpError e) {
                JsonObject error = new JsonObject();
                error.addProperty("message", e.getMessage());
                send(exchange, e.status, "application/json", method.equals("HEAD") ? null : gson.toJson(error).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (result == EMPTY || method.equals("HEAD")) {
                send(exchange, 200, null, null);
            } else if (result instanceof byte[]) {
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", (byte[]) result);
            } else {
                send(exchange, 200, "application/json", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e));
            send(exchange, 500, "application/json", gson.toJson(error).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(key, value);
        }
        return map;
    }

    /** The first of the given keys that the object holds with a non-null value. */
    static JsonElement first(JsonObject object, String... keys) {
        for (String key : keys) {
            JsonElement value = object.get(key);
            if (value != null && !value.isJsonNull()) return value;
        }
        return null;
    }

    static String firstString(JsonObject object, String... keys) {
        JsonElement value = first(object, keys);
        return value == null ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    // ---------------------------------------------------------------- tokens

    String signJwt(Store.User user) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", user.fbId);
        claims.addProperty("user_id", user.id);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + JWT_LIFETIME_MILLIS / 1000);
        String signed = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        return signed + "." + b64(hmac(signed));
    }

    /** The claims of a token this server signed and that has not expired, else null. */
    JsonObject verifyJwt(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        byte[] expected = hmac(parts[0] + "." + parts[1]);
        byte[] given;
        try {
            given = Base64.getUrlDecoder().decode(parts[2]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (!MessageDigest.isEqual(expected, given)) return null;
        JsonObject claims = decodeJwtPayload(token);
        if (claims == null || !claims.has("exp") || !claims.has("sub")) return null;
        return claims.get("exp").getAsLong() * 1000 > System.currentTimeMillis() ? claims : null;
    }

    /** The payload of any token of the form header.payload.signature, unverified, or null. */
    static JsonObject decodeJwtPayload(String token) {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) return null;
        try {
            JsonElement payload = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            return payload.isJsonObject() ? payload.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---------------------------------------------------------------- "new" and "next" hosts

    private void addNewAndNextRoutes() {
        // Exchanges a sign-in provider's token for this server's JWT. Firebase tokens (phone,
        // email) are read for their user (sub) and phone number; a Facebook token names its user
        // as it is. The login's user is made on first sight, without an account until "new".
        route("POST", "/new/access-tokens", req -> {
            JsonObject body = req.body();
            String authType = firstString(body, "auth_type");
            String token = firstString(body, "token");
            if (authType == null || token == null || token.isEmpty()) throw new HttpError(422, "auth_type and token are required");
            String identity;
            String phone = null;
            switch (authType) {
                case "firebase_phone":
                case "firebase_email": {
                    JsonObject claims = decodeJwtPayload(token);
                    if (claims == null || !claims.has("sub")) throw new HttpError(401, "Invalid Firebase token");
                    identity = "firebase:" + claims.get("sub").getAsString();
                    if (claims.has("phone_number")) phone = claims.get("phone_number").getAsString();
                    break;
                }
                case "facebook":
                    identity = "facebook:" + token;
                    break;
                default:
                    throw new HttpError(422, "Unknown auth_type");
            }
            Store.User user = store.usersByIdentity.get(identity);
            if (user == null) user = store.newUser(identity);
            if (phone != null) user.phoneNumber = phone;
            JsonObject rs = new JsonObject();
            rs.addProperty("token", signJwt(user));
            return rs;
        });
        route("GET", "/new/maintenance", req -> {
            JsonObject rs = new JsonObject();
            rs.addProperty("maintenance", store.maintenance);
            if (store.maintenance) rs.addProperty("body", "The service is under maintenance.");
            return rs;
        });
        route("PATCH", "/new/external-accounts/firebase", req -> {
            Store.User user = req.user();
            JsonObject body = req.body();
            JsonElement metadata = body.get("metadata");
            String purpose = firstString(body, "purpose");
            String token = metadata != null && metadata.isJsonObject() ? firstString(metadata.getAsJsonObject(), "fcm_token") : null;
            user.fcmToken = "logout".equals(purpose) ? null : token;
            return EMPTY;
        });

        route("HEAD", "/next/app/user", req -> req.account());
        route("POST", "/next/app/new", req -> {
            Store.User user = req.user();
            if (user.created) throw new HttpError(409, "The account exists");
            JsonObject body = req.body();
            String name = firstString(body, "name");
            String birthday = firstString(body, "birthday");
            String gender = firstString(body, "gender");
            if (name == null || name.isBlank() || birthday == null || gender == null) throw new HttpError(422, "name, birthday and gender are required");
            for (String key : new String[]{"name", "gender", "sexuality", "relationship_status", "interested_in", "ethnicity",
                    "threesomes", "partner", "partner_options", "intentions", "height_in_inches", "highlights", "dtx_meet",
                    "dtx_try", "about_me"}) {
                JsonElement value = body.get(key);
                if (value != null && !value.isJsonNull()) user.fields.add(key, value.deepCopy());
            }
            user.fields.addProperty("dob", birthday.length() >= 10 ? birthday.substring(0, 10) : birthday);
            JsonElement pictures = body.get("pictures");
            if (pictures != null && pictures.isJsonObject()) {
                List<String> urls = new ArrayList<>();
                String avatar = firstString(pictures.getAsJsonObject(), "profile");
                if (avatar != null) urls.add(avatar);
                JsonElement more = pictures.getAsJsonObject().get("pictures");
                if (more != null && more.isJsonArray()) for (JsonElement url : more.getAsJsonArray()) urls.add(url.getAsString());
                user.fields.add("gallery", gallery(urls));
            }
            user.fields.addProperty("icebreaker_version", 2);
            user.fields.addProperty("account_creation_counter", 1);
            user.created = true;
            user.createdAt = System.currentTimeMillis();
            WebApp.checkProfileComplete(user);
            return EMPTY;
        });
        route("GET", "/next/app/pictures/upload-link", req -> {
            Store.User user = req.user();
            String path = "/upload/" + user.id + "/" + UUID.randomUUID() + ".jpg";
            JsonObject rs = new JsonObject();
            rs.addProperty("upload_url", baseUrl + path + "?signature=" + b64(hmac(path)));
            return rs;
        });
        // Passes a picture that was uploaded to its link and is an image; faces aren't looked for.
        route("POST", "/next/app/pictures/review", req -> {
            req.user();
            String url = firstString(req.body(), "picture");
            if (url == null) throw new HttpError(422, "picture is required");
            byte[] bytes = url.startsWith(baseUrl) ? store.uploads.get(URI.create(url).getPath()) : null;
            JsonObject rs = new JsonObject();
            rs.addProperty("url", url);
            if (bytes == null) {
                rs.addProperty("review_status", "failed");
                rs.addProperty("failed_category", "not_uploaded");
                rs.addProperty("failed_reason_title", "Photo not found");
                rs.addProperty("failed_reason_message", "The photo was not uploaded.");
            } else if (!isImage(bytes)) {
                rs.addProperty("review_status", "failed");
                rs.addProperty("failed_category", "not_an_image");
                rs.addProperty("failed_reason_title", "Not a photo");
                rs.addProperty("failed_reason_message", "The file is not a JPEG, PNG or WebP image.");
            } else {
                rs.addProperty("review_status", "pass");
            }
            return rs;
        });
        // The presigned upload (AwsService) and the pictures it stores.
        route("PUT", "/upload/\\d+/[0-9a-f-]+\\.jpg", req -> {
            String path = req.exchange.getRequestURI().getPath();
            String signature = req.query.get("signature");
            if (signature == null || !signature.equals(b64(hmac(path)))) throw new HttpError(403, "Bad signature");
            store.uploads.put(path, req.raw);
            return EMPTY;
        });
        route("GET", "/upload/\\d+/[0-9a-f-]+\\.jpg", req -> {
            byte[] bytes = store.uploads.get(req.exchange.getRequestURI().getPath());
            if (bytes == null) throw new HttpError(404, "No such picture");
            return bytes;
        });
        route("GET", "/pictures/(\\d+)\\.png", req -> solidPng(Long.parseLong(req.param(1))));
    }

    static boolean isImage(byte[] b) {
        return b.length > 4 && ((b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8
                || (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G'
                || b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E');
    }

    static JsonArray gallery(List<String> urls) {
        JsonArray gallery = new JsonArray();
        for (String url : urls) {
            JsonObject picture = new JsonObject();
            picture.addProperty("url", url);
            picture.addProperty("super_low_url", url);
            picture.addProperty("low_url", url);
            picture.addProperty("medium_url", url);
            gallery.add(picture);
        }
        return gallery;
    }

    /** A 64x64 PNG of one colour taken from the number, for users the server makes itself. */
    static byte[] solidPng(long seed) throws IOException {
        int size = 64;
        int rgb = Color.of(seed);
        byte[] row = new byte[1 + size * 3];
        for (int x = 0; x < size; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) raw.write(row);
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        long value = crc.getValue();
        out.write(new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }

    private static class Color {
        static final int[] PALETTE = {0x1E88E5, 0x43A047, 0xE53935, 0x8E24AA, 0xFB8C00, 0x00897B};

        static int of(long seed) {
            return PALETTE[(int) (seed % PALETTE.length)];
        }
    }
}
