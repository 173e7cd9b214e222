/*
 * A small working replacement for the app's REST server, for runs and tests on this machine only.
 * It keeps users, sessions, venues, areas (bars), sections, bottles, types, the product-type tree and
 * container types in memory and answers from what it was sent, in the formats the app's client
 * code reads (../shared/SERVER-API.md). It listens on loopback; seed records come from seed.json.
 * Start it alone with: java ... stubserver.StubServer [port] (0 = any free port, printed).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every request goes through handle, which answers a GET for a stored type image with its raw
 * bytes, turns any RuntimeException into a 400 carrying the exception text, and otherwise hands
 * the parsed JSON body and decoded query to route under the instance lock. route answers the
 * sign-in, registration and catalogue paths without a session; every other path needs a sessionid
 * cookie whose session csrf equals the X-CSRFToken header, and reaches only records whose venue is
 * the user's own, found by estabOf walking from currentbottle to section to bar to establishment,
 * though venue-less types stay readable by id. Records of each kind are JsonObjects numbered from
 * one shared id counter, and a DELETE only stamps deleted_at, so listings leave such records out
 * unless with-deleted=true. list and types also filter on updated_at__gte at minute precision,
 * then pass through listing, which pages by limit and offset and builds meta.next from the query.
 */
public class StubServer {
    public static final String V1 = "/api/v1/";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS");

    public static class User {
        public String email, password, firstName, lastName;
        public int userId, estabId;
        /** The venue's subscription lapsed: it may sign in and count, but not submit reports. */
        public boolean inactive;
    }

    public static class Session {
        public final String sessionId = UUID.randomUUID().toString().replace("-", "");
        public final String csrf = UUID.randomUUID().toString().replace("-", "");
        public User user;
    }

    final Gson gson = new Gson();
    final HttpServer server;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** kind ("establishment", "bar", "section", "currentbottle", "type") -> id -> record */
    final Map<String, Map<Integer, JsonObject>> records = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    final List<String> submissions = new ArrayList<>();
    JsonArray productTypeTree = new JsonArray();
    JsonArray containerTypes = new JsonArray();
    int nextId = 1;

    public StubServer(int port) throws IOException {
        for (String kind : new String[] {"establishment", "bar", "section", "currentbottle", "type"}) {
            records.put(kind, new LinkedHashMap<Integer, JsonObject>());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try (Reader seed = new InputStreamReader(StubServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed(JsonParser.parseReader(seed).getAsJsonObject());
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on http://127.0.0.1:" + stub.port());
    }

    synchronized void seed(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            addUser(u.get("email").getAsString(), u.get("password").getAsString(), u.get("first_name").getAsString(),
                    u.get("last_name").getAsString(), u.get("establishment_name").getAsString()).inactive =
                    u.has("account_inactive") && u.get("account_inactive").getAsBoolean();
        }
        for (JsonElement e : seed.getAsJsonArray("types")) {
            createType(e.getAsJsonObject(), null, "http://127.0.0.1:" + port());
        }
        productTypeTree = seed.getAsJsonArray("product_type_tree");
        containerTypes = seed.getAsJsonArray("container_types");
    }

    // ---- records ----

    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(STAMP);
    }

    public static String uri(String kind, int id) {
        return V1 + kind + "/" + id + "/";
    }

    static int idOf(String uri) {
        Matcher m = Pattern.compile("/(\\d+)/$").matcher(uri == null ? "" : uri);
        return m.find() ? Integer.parseInt(m.group(1)) : -1;
    }

    synchronized JsonObject newRecord(String kind) {
        int id = nextId++;
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(id));
        r.addProperty("resource_uri", uri(kind, id));
        r.addProperty("created_at", now());
        r.addProperty("updated_at", now());
        r.add("deleted_at", null);
        records.get(kind).put(id, r);
        return r;
    }

    public synchronized JsonObject record(String kind, int id) {
        return records.get(kind).get(id);
    }

    /** The live records of a kind that belong to the venue, in id order. */
    public synchronized List<JsonObject> venueRecords(String kind, int estabId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records.get(kind).values()) {
            if (r.get("deleted_at").isJsonNull() && estabOf(kind, r) == estabId) {
                out.add(r);
            }
        }
        return out;
    }

    public synchronized List<String> submissions() {
        return new ArrayList<>(submissions);
    }

    int estabOf(String kind, JsonObject r) {
        switch (kind) {
            case "establishment": return r.get("id").getAsInt();
            case "bar": return idOf(r.get("establishment").getAsString());
            case "section": {
                JsonObject bar = record("bar", idOf(r.get("bar").getAsString()));
                return bar == null ? -1 : estabOf("bar", bar);
            }
            case "currentbottle": {
                JsonObject section = record("section", idOf(r.get("section").getAsString()));
                return section == null ? -1 : estabOf("section", section);
            }
            default: return r.get("establishment").isJsonNull() ? -1 : idOf(r.get("establishment").getAsString());
        }
    }

    synchronized User addUser(String email, String password, String first, String last, String venue) {
        JsonObject estab = newRecord("establishment");
        estab.addProperty("name", venue);
        User u = new User();
        u.email = email;
        u.password = password;
        u.firstName = first;
        u.lastName = last;
        u.userId = users.size() + 1;
        u.estabId = estab.get("id").getAsInt();
        users.put(email.toLowerCase(), u);
        return u;
    }

    synchronized JsonObject createType(JsonObject in, Integer estabId, String host) {
        JsonObject t = newRecord("type");
        for (String key : new String[] {"name", "product_type", "container_type", "alcohol_type", "alcohol_subtype", "liquid_color"}) {
            t.addProperty(key, in.has(key) && !in.get(key).isJsonNull() ? in.get(key).getAsString() : "");
        }
        t.addProperty("ascii_name", t.get("name").getAsString());
        t.addProperty("capacity_mL", (int) Math.round(Double.parseDouble(str(in, "capacity_mL", "0"))));
        t.addProperty("max_height", Float.parseFloat(str(in, "max_height", "1")));
        t.addProperty("min_height", Float.parseFloat(str(in, "min_height", "0")));
        String measurable = str(in, "measurable", "1");
        t.addProperty("measurable", measurable.equals("1") || measurable.equalsIgnoreCase("true"));
        t.add("establishment", estabId == null ? null : gson.toJsonTree(uri("establishment", estabId)));
        String picture = "";
        if (in.has("image") && !in.get("image").isJsonNull()) {
            String path = "/media/types/" + t.get("id").getAsString() + ".png";
            images.put(path, Base64.getMimeDecoder().decode(in.get("image").getAsString()));
            picture = host + path;
        }
        t.addProperty("image", picture);
        for (String key : new String[] {"picture_url", "medium_picture_url", "small_picture_url", "thumbnail_url"}) {
            t.addProperty(key, picture);
        }
        t.addProperty("bin_number", "");
        t.addProperty("product_code", "");
        return t;
    }

    static String str(JsonObject o, String key, String fallback) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : fallback;
    }

    static void touch(JsonObject r) {
        r.addProperty("updated_at", now());
    }

    // ---- http ----

    static class Reply {
        final int code;
        final String body;
        final List<String> cookies = new ArrayList<>();

        Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = raw.trim().startsWith("{") ? JsonParser.parseString(raw).getAsJsonObject() : new JsonObject();
            String path = ex.getRequestURI().getRawPath();
            if (ex.getRequestMethod().equals("GET") && images.containsKey(path)) {
                byte[] bytes = images.get(path);
                ex.sendResponseHeaders(200, bytes.length);
                ex.getResponseBody().write(bytes);
                ex.close();
                return;
            }
            reply = route(ex, ex.getRequestMethod(), path, query(ex.getRequestURI().getRawQuery()), body);
        } catch (RuntimeException e) {
            reply = new Reply(400, "{\"error_message\": \"" + e + "\"}");
        }
        for (String cookie : reply.cookies) {
            ex.getResponseHeaders().add("Set-Cookie", cookie);
        }
        ex.getResponseHeaders().add("Content-Type", "application/json");
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                String[] kv = part.split("=", 2);
                q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    synchronized Session sessionOf(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        String csrf = ex.getRequestHeaders().getFirst("X-CSRFToken");
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            part = part.trim();
            if (part.startsWith("sessionid=")) {
                Session s = sessions.get(part.substring("sessionid=".length()));
                return s != null && s.csrf.equals(csrf) ? s : null;
            }
        }
        return null;
    }

    synchronized Reply signIn(User user, int code) {
        Session s = new Session();
        s.user = user;
        sessions.put(s.sessionId, s);
        Reply r = new Reply(code, "{\"success\": true}");
        String expires = "expires=Thu, 31-Dec-2037 23:59:59 GMT";
        r.cookies.add("csrftoken=" + s.csrf + "; " + expires + "; Max-Age=31449600; Path=/");
        r.cookies.add("sessionid=" + s.sessionId + "; " + expires + "; HttpOnly; Max-Age=1209600; Path=/");
        return r;
    }

    Reply json(JsonElement e) {
        return new Reply(200, gson.toJson(e));
    }

    static final Pattern ITEM = Pattern.compile("/api/v[12]/(establishment|bar|section|currentbottle|type)/(\\d+)/(types/)?");

    synchronized Reply route(HttpExchange ex, String method, String path, Map<String, String> q, JsonObject body) {
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        switch (path) {
            case "/hello/":
                return new Reply(200, "{\"hello\": \"partender stub\"}");
            case V1 + "session/login/": {
                User u = users.get(str(body, "email", "").toLowerCase());
                if (u == null || !u.password.equals(str(body, "password", ""))) {
                    return new Reply(401, "{\"success\": false, \"failure_reason\": \"incorrect_login\"}");
                }
                return signIn(u, 200);
            }
            case V1 + "registrationprofile/register/": {
                String email = str(body, "email", "");
                if (email.isEmpty() || users.containsKey(email.toLowerCase())
                        || !str(body, "password1", "").equals(str(body, "password2", "-"))) {
                    return new Reply(400, "{\"success\": false, \"failure_reason\": \"email_in_use\"}");
                }
                return signIn(addUser(email, str(body, "password1", ""), str(body, "first_name", ""),
                        str(body, "last_name", ""), str(body, "establishment_name", "")), 201);
            }
            case V1 + "registrationprofile/validate-username/":
                return users.containsKey(str(body, "username", "").toLowerCase())
                        ? new Reply(409, "{\"success\": false, \"failure_reason\": \"in_use\"}")
                        : new Reply(200, "{\"success\": true}");
            case V1 + "registrationprofile/reset-password/":
                return users.containsKey(str(body, "email", "").toLowerCase())
                        ? new Reply(200, "{\"success\": true}")
                        : new Reply(404, "{\"success\": false, \"failure_reason\": \"unknown_email\"}");
            case V1 + "producttype/tree/":
                return json(productTypeTree);
            case V1 + "containertype/": {
                JsonObject o = new JsonObject();
                o.add("objects", containerTypes);
                return json(o);
            }
            default:
                break;
        }
        Session s = sessionOf(ex);
        if (s == null) {
            return new Reply(401, "{\"success\": false, \"error_message\": \"Your session has expired. Please log in again.\"}");
        }
        int estabId = s.user.estabId;
        switch (path) {
            case V1 + "session/info/": {
                JsonObject info = new JsonObject();
                JsonObject estab = record("establishment", estabId);
                info.addProperty("email", s.user.email);
                info.addProperty("establishment_id", String.valueOf(estabId));
                info.addProperty("establishment_name", estab.get("name").getAsString());
                info.addProperty("establishment_uri", uri("establishment", estabId));
                info.add("groups", new JsonArray());
                info.addProperty("session", s.sessionId);
                info.addProperty("user_id", String.valueOf(s.user.userId));
                return json(info);
            }
            case V1 + "logout/":
                sessions.remove(s.sessionId);
                return new Reply(200, "{\"success\": true}");
            case V1 + "submission/done/":
                if (s.user.inactive) {
                    return new Reply(403, "{\"success\": false, \"account_inactive\": true, "
                            + "\"error_message\": \"This account is inactive. Please contact support to run reports.\"}");
                }
                submissions.add(s.user.email);
                return new Reply(200, "{\"success\": true, \"id\": \"" + submissions.size() + "\"}");
            case V1 + "establishment/":
                return listing(List.of(record("establishment", estabId)), "establishments", q, path);
            case V1 + "bar/":
                return method.equals("POST") ? create("bar", "establishment", body, estabId) : list("bar", "bars", "establishment", estabId, q, path);
            case V1 + "section/":
                return method.equals("POST") ? create("section", "bar", body, estabId) : list("section", "sections", "bar", estabId, q, path);
            case V1 + "currentbottle/":
                return method.equals("POST") ? create("currentbottle", "section", body, estabId) : list("currentbottle", "currentbottles", "section", estabId, q, path);
            case V1 + "type/":
                if (method.equals("POST")) {
                    return json(createType(body, estabId, host));
                }
                return types(estabId, "false".equals(q.get("establishment__isnull")), q, path);
            default:
                break;
        }
        Matcher m = ITEM.matcher(path);
        if (!m.matches()) {
            return new Reply(404, "{\"error_message\": \"not found\"}");
        }
        String kind = m.group(1);
        JsonObject r = record(kind, Integer.parseInt(m.group(2)));
        if (r == null || estabOf(kind, r) != estabId && !(kind.equals("type") && estabOf(kind, r) == -1)) {
            return new Reply(404, "{\"error_message\": \"not found\"}");
        }
        if (m.group(3) != null) {
            return types(estabId, true, q, path);
        }
        switch (method) {
            case "DELETE":
                r.addProperty("deleted_at", now());
                touch(r);
                return new Reply(204, "");
            case "PUT":
                update(kind, r, body);
                return json(r);
            default:
                return json(r);
        }
    }

    static final Map<String, String[]> CHILDREN = Map.of(
            "establishment", new String[] {"bars", "bar"},
            "bar", new String[] {"sections", "section"},
            "section", new String[] {"bottles", "currentbottle"});

    void update(String kind, JsonObject r, JsonObject body) {
        for (String key : new String[] {"name", "order", "liquid_height", "quantity"}) {
            if (body.has(key)) {
                r.add(key, body.get(key));
            }
        }
        String[] children = CHILDREN.get(kind);
        if (children != null && body.has(children[0])) {
            for (JsonElement e : body.getAsJsonArray(children[0])) {
                JsonObject change = e.getAsJsonObject();
                JsonObject child = record(children[1], change.get("id").getAsInt());
                if (child != null && idOf(child.get(kind).getAsString()) == r.get("id").getAsInt()) {
                    update(children[1], child, change);
                }
            }
        }
        touch(r);
    }

    Reply create(String kind, String parentKey, JsonObject body, int estabId) {
        String parentUri = str(body, parentKey, "");
        JsonObject parent = record(parentKey, idOf(parentUri));
        if (parent == null || estabOf(parentKey, parent) != estabId) {
            return new Reply(400, "{\"error_message\": \"unknown " + parentKey + "\"}");
        }
        JsonObject r = newRecord(kind);
        r.addProperty(parentKey, parentUri);
        r.addProperty("order", body.has("order") ? body.get("order").getAsInt() : 0);
        if (kind.equals("currentbottle")) {
            if (record("type", idOf(str(body, "type", ""))) == null) {
                records.get(kind).remove(r.get("id").getAsInt());
                return new Reply(400, "{\"error_message\": \"unknown type\"}");
            }
            r.addProperty("type", str(body, "type", ""));
            r.addProperty("liquid_height", 0f);
            r.addProperty("quantity", 0);
        } else {
            r.addProperty("name", str(body, "name", ""));
        }
        return json(r);
    }

    static Instant since(Map<String, String> q) {
        String d = q.get("updated_at__gte");
        if (d == null || d.isEmpty()) {
            return Instant.EPOCH;
        }
        return LocalDateTime.parse(d.substring(0, 16)).toInstant(ZoneOffset.UTC);
    }

    static boolean changedSince(JsonObject r, Instant since) {
        return !LocalDateTime.parse(r.get("updated_at").getAsString(), STAMP).toInstant(ZoneOffset.UTC)
                .isBefore(since.truncatedTo(ChronoUnit.MINUTES));
    }

    Reply list(String kind, String key, String parentKey, int estabId, Map<String, String> q, String path) {
        boolean withDeleted = "true".equals(q.get("with-deleted"));
        Instant since = since(q);
        String parent = q.containsKey(parentKey) ? uri(parentKey, Integer.parseInt(q.get(parentKey))) : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records.get(kind).values()) {
            if (estabOf(kind, r) == estabId && (withDeleted || r.get("deleted_at").isJsonNull())
                    && changedSince(r, since) && (parent == null || parent.equals(r.get(parentKey).getAsString()))) {
                out.add(withChildren(kind, r));
            }
        }
        return listing(out, key, q, path);
    }

    JsonObject withChildren(String kind, JsonObject r) {
        String[] children = CHILDREN.get(kind);
        if (children == null) {
            return r;
        }
        JsonObject copy = r.deepCopy();
        JsonArray uris = new JsonArray();
        for (JsonObject child : records.get(children[1]).values()) {
            if (child.get("deleted_at").isJsonNull() && r.get("resource_uri").getAsString().equals(child.get(kind).getAsString())) {
                uris.add(child.get("resource_uri"));
            }
        }
        copy.add(children[0], uris);
        return copy;
    }

    Reply types(int estabId, boolean venueTypes, Map<String, String> q, String path) {
        boolean withDeleted = "true".equals(q.get("with-deleted"));
        Instant since = since(q);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : records.get("type").values()) {
            int owner = estabOf("type", t);
            if ((venueTypes ? owner == estabId : owner == -1) && (withDeleted || t.get("deleted_at").isJsonNull())
                    && changedSince(t, since)) {
                out.add(t);
            }
        }
        return listing(out, "types", q, path);
    }

    /** One page of a listing; limit 0 means all, and meta.next is the path of the next page. */
    Reply listing(List<JsonObject> all, String key, Map<String, String> q, String path) {
        int limit = Integer.parseInt(q.getOrDefault("limit", "0"));
        int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
        int end = limit == 0 ? all.size() : Math.min(all.size(), offset + limit);
        JsonArray page = new JsonArray();
        for (JsonObject r : all.subList(Math.min(offset, end), end)) {
            page.add(r);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("limit", limit);
        meta.addProperty("offset", offset);
        meta.addProperty("total_count", all.size());
        if (end < all.size()) {
            Map<String, String> next = new LinkedHashMap<>(q);
            next.put("offset", String.valueOf(end));
            StringBuilder sb = new StringBuilder(path).append('?');
            for (Map.Entry<String, String> e : next.entrySet()) {
                sb.append(e.getKey()).append('=').append(java.net.URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).append('&');
            }
            meta.addProperty("next", sb.substring(0, sb.length() - 1));
        } else {
            meta.add("next", null);
        }
        meta.add("previous", null);
        JsonObject o = new JsonObject();
        o.add("meta", meta);
        o.add(key, page);
        return json(o);
    }
}
