// Stand-in for the app's backend API (not available): a small JSON server on a loopback port, seeded from stubs/server/data.json, answering the paths in api.ApiConstants.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every API request is a POST with a JSON body (GET with query parameters works too) and is
 * answered with {"status":200,"error":false,"messages":"OK","data":{...}}. Unknown ids answer
 * 404 and bad requests 400 (the app's error listeners); refusals the app shows as text
 * (email already registered, wrong old password, comments or reviews closed) answer HTTP 200
 * with "error":true and no "data". GET under uploads/ answers a one-colour PNG (or an uploaded
 * profile image), GET ad?id= redirects to the ad's url.
 */
public final class ApiServer {
    /** System property read by ApiConstants; it also marks a server already running in this JVM. */
    public static final String PROPERTY = "api.base.url";

    private static final String[] USER_KEYS = {"id", "email", "first_name", "last_name", "mobile", "image",
            "onesignal_player_id", "role_id", "status_id", "last_login", "created_at"};
    private static final String[] LIST_FILE_KEYS = {"id", "category_id", "category_title", "updated_at", "title",
            "image", "power_ribbon"};

    private static ApiServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Map<String, JSONObject> records = new HashMap<>();
    private final Map<String, List<JSONObject>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** Fixed replies by API path ("*": every API path), set by setReply until reset. */
    private final Map<String, Reply> fixedReplies = new HashMap<>();

    private ApiServer(HttpServer http, ExecutorService executor) throws JSONException, IOException {
        this.http = http;
        this.executor = executor;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        load();
    }

    /**
     * Starts the server on 127.0.0.1 with an ephemeral port and sets {@link #PROPERTY}; when a
     * server started earlier in this JVM (possibly from another class loader) still answers at
     * the address in the property, that one is kept. Returns the base URL, ending in "/".
     */
    public static String start() {
        synchronized (System.getProperties()) {
            String url = System.getProperty(PROPERTY);
            if (url != null && answers(url)) {
                return url;
            }
            try {
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
                    Thread thread = new Thread(runnable, "api-server");
                    thread.setDaemon(true);
                    return thread;
                });
                ApiServer server = new ApiServer(http, executor);
                http.createContext("/", server::handle);
                http.setExecutor(executor);
                http.start();
                running = server;
                System.setProperty(PROPERTY, server.baseUrl);
                return server.baseUrl;
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("API server failed to start", e);
            }
        }
    }

    /** Stops the server started by start() and clears the property. */
    public static void stop() {
        synchronized (System.getProperties()) {
            if (running != null) {
                running.shutDown();
            }
        }
    }

    /** Changes the version record answered at "version" (e.g. "2", "1" for a forced update). */
    public static void setVersion(String versionCode, String upgradeAlarm) {
        try {
            control("version", new JSONObject().put("version_code", versionCode).put("upgrade_alarm", upgradeAlarm));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of one store: reviews, comments, favorites, users, reports, tracks, user_actions, files, posts ... */
    public static JSONArray table(String name) {
        try {
            return control("table", new JSONObject().put("name", name)).getJSONObject("data").getJSONArray("rows");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Until reset(), the API path ("*": every API path) answers HTTP status with json: e.g. 503 for a
     * server that is down, or 200 with an answer the app cannot read.
     */
    public static void setReply(String path, int status, JSONObject json) {
        try {
            control("reply", new JSONObject().put("path", path).put("status", status).put("json", json));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts every store back to the seed data. */
    public static void reset() {
        control("reset", new JSONObject());
    }

    // ---- running server -------------------------------------------------------------------

    private void shutDown() {
        http.stop(0);
        executor.shutdown();
        if (baseUrl.equals(System.getProperty(PROPERTY))) {
            System.clearProperty(PROPERTY);
        }
        if (running == this) {
            running = null;
        }
    }

    private void load() throws JSONException, IOException {
        JSONObject data = new JSONObject(readData());
        records.clear();
        tables.clear();
        uploads.clear();
        fixedReplies.clear();
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = data.get(key);
            if (value instanceof JSONArray) {
                List<JSONObject> rows = new ArrayList<>();
                JSONArray array = (JSONArray) value;
                for (int i = 0; i < array.length(); i++) {
                    rows.add(fill(array.getJSONObject(i), new JSONObject()));
                }
                tables.put(key, rows);
            } else {
                records.put(key, key.equals("file_defaults") ? (JSONObject) value : fill((JSONObject) value, new JSONObject()));
            }
        }
        List<JSONObject> files = new ArrayList<>();
        for (JSONObject file : tables.get("files")) {
            files.add(fill(records.get("file_defaults"), file));
        }
        tables.put("files", files);
        for (String name : new String[]{"reports", "tracks", "user_actions"}) {
            tables.putIfAbsent(name, new ArrayList<>());
        }
    }

    /** The seed, stubs/server/data.json in the project folder. */
    private static String readData() throws IOException {
        return new String(Files.readAllBytes(new File("stubs/server/data.json").toPath()), StandardCharsets.UTF_8);
    }

    /** Copies template's keys missing from target into it, filling {base}, {title}, {slug}, {pkg}. */
    private JSONObject fill(JSONObject template, JSONObject target) throws JSONException {
        for (Iterator<String> keys = template.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!target.has(key)) {
                target.put(key, template.get(key));
            }
        }
        String slug = target.optString("title").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
        for (Iterator<String> keys = target.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (target.get(key) instanceof String) {
                target.put(key, target.getString(key).replace("{base}", baseUrl).replace("{title}", target.optString("title"))
                        .replace("{slug}", slug).replace("{pkg}", slug.replace("-", "")));
            }
        }
        return target;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.startsWith("uploads/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                byte[] stored;
                synchronized (this) {
                    stored = uploads.get(name);
                }
                send(exchange, 200, stored != null ? "image/jpeg" : "image/png", stored != null ? stored : png(name));
                return;
            }
            if (method.equals("GET") && path.startsWith("downloads/")) {
                send(exchange, 200, "application/vnd.android.package-archive", "placeholder".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject body = query(exchange.getRequestURI().getRawQuery());
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                JSONObject posted = new JSONObject(text);
                for (Iterator<String> keys = posted.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    body.put(key, posted.get(key));
                }
            }
            if (method.equals("GET") && path.equals("ad")) {
                JSONObject ad = find("ads", "id", body.optString("id"));
                exchange.getResponseHeaders().set("Location", ad != null ? ad.getString("url") : baseUrl + "web/");
                send(exchange, 302, "text/plain", new byte[0]);
                return;
            }
            Reply reply;
            synchronized (this) {
                Reply fixed = path.startsWith("test/") ? null : fixedReplies.getOrDefault(path, fixedReplies.get("*"));
                reply = fixed != null ? fixed : answer(path, body);
            }
            if (reply == null && method.equals("GET")) {
                String title = records.get("settings").getString("app_name");
                send(exchange, 200, "text/html; charset=utf-8", ("<html><body><h1>" + title + "</h1><p>" + path + "</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (reply == null) {
                reply = fail(404, "Unknown path: " + path);
            }
            sendJson(exchange, reply);
        } catch (JSONException | RuntimeException e) {
            sendJson(exchange, fail(e instanceof JSONException ? 400 : 500, String.valueOf(e)));
        }
    }

    /** The answer for one API path, or null when the path is not an API path. */
    private Reply answer(String path, JSONObject body) throws JSONException {
        switch (path) {
            case "settings":
                return ok(new JSONObject().put("settings", new JSONArray().put(records.get("settings"))));
            case "currency":
                return ok(records.get("currency"));
            case "admob":
                return ok(new JSONObject().put("adMob", new JSONArray().put(records.get("adMob"))));
            case "version":
                return ok(new JSONObject().put("version", records.get("version")));
            case "languages":
                return ok(new JSONObject().put("languages", new JSONArray(tables.get("languages"))));
            case "pages":
                return pages(body);
            case "user":
                return user(body);
            case "signup":
                return signup(body);
            case "login":
                return login(body);
            case "update_profile":
                return updateProfile(body);
            case "change_password":
                return changePassword(body);
            case "update_profile_image":
                return updateProfileImage(body);
            case "user_action":
                return userAction(body);
            case "categories":
            case "home_categories":
                return categories(body);
            case "files":
                return fileList("files", body);
            case "all_files":
                return fileList("allFiles", body);
            case "featured_files":
                return fileList("featuredFiles", body);
            case "special_files":
                return fileList("specialFiles", body);
            case "search_files":
                return fileList("searchFiles", body);
            case "posts":
                return posts(body);
            case "slider":
                return ok(new JSONObject().put("imagesSlider", new JSONArray(tables.get("slider"))));
            case "ads":
                return ads(body);
            case "post_details":
                return postDetails(body);
            case "comments":
                return comments(body);
            case "add_comment":
                return addComment(body);
            case "info":
                return info(body);
            case "stats":
                return count(body, "views");
            case "details":
                return count(body, "downloads");
            case "track":
                return track(body);
            case "reviews":
                return images(body);
            case "file_reviews":
                return reviews(body);
            case "add_review":
                return addReview(body);
            case "favorite_add":
            case "favorite_remove":
            case "favorite_check":
                return favorite(path.substring("favorite_".length()), body);
            case "report_abuse":
                return report(body);
            case "test/ping":
                return ok(new JSONObject().put("server", "api-server"));
            case "test/version":
                fill(records.get("version"), body);
                records.put("version", body);
                return ok(body);
            case "test/table":
                return ok(new JSONObject().put("rows", new JSONArray(rows(body.getString("name")))));
            case "test/reset":
                try {
                    load();
                } catch (IOException e) {
                    return fail(500, String.valueOf(e));
                }
                return ok(new JSONObject());
            case "test/reply":
                fixedReplies.put(body.getString("path"), new Reply(body.getInt("status"), body.getJSONObject("json")));
                return ok(new JSONObject());
            default:
                return null;
        }
    }

    // ---- users ------------------------------------------------------------------------------

    private Reply user(JSONObject body) throws JSONException {
        JSONObject user = find("users", "id", body.optString("id"));
        if (user == null) {
            return fail(404, "No such user.");
        }
        return ok(new JSONObject().put("user", publicUser(user)).put("wallet", wallet(user)));
    }

    private JSONObject wallet(JSONObject user) throws JSONException {
        return new JSONObject(records.get("wallet").toString()).put("credit", user.optString("credit", "0.00"));
    }

    private Reply signup(JSONObject body) throws JSONException {
        String email = body.optString("email").trim();
        if (email.isEmpty() || body.optString("password").isEmpty()) {
            return fail(400, "Email address and password are required.");
        }
        for (JSONObject user : rows("users")) {
            if (user.getString("email").equalsIgnoreCase(email)) {
                return refuse(409, "This email address is already registered.");
            }
        }
        String now = now();
        JSONObject user = new JSONObject().put("id", nextId("users")).put("email", email)
                .put("password", body.getString("password")).put("first_name", body.optString("first_name"))
                .put("last_name", body.optString("last_name")).put("mobile", "").put("image", "avatar.png")
                .put("onesignal_player_id", "").put("role_id", "1").put("status_id", "1").put("last_login", now)
                .put("created_at", now).put("subscribe_to_newsletter", body.optString("subscribe_to_newsletter", "0"))
                .put("locale", body.optString("locale", "en")).put("credit", "0.00");
        rows("users").add(user);
        return ok(new JSONObject().put("user", new JSONArray().put(publicUser(user))));
    }

    private Reply login(JSONObject body) throws JSONException {
        for (JSONObject user : rows("users")) {
            if (user.getString("email").equalsIgnoreCase(body.optString("email").trim())
                    && user.getString("password").equals(body.optString("password"))) {
                user.put("last_login", now());
                // The wallet as at "user": the sign-in screen shows the balance in the account menu.
                return ok(new JSONObject().put("user", new JSONArray().put(publicUser(user))).put("wallet", wallet(user)));
            }
        }
        return refuse(401, "Wrong email address or password.");
    }

    private Reply updateProfile(JSONObject body) throws JSONException {
        JSONObject user = find("users", "id", body.optString("id"));
        if (user == null) {
            return fail(404, "No such user.");
        }
        for (String key : new String[]{"first_name", "last_name", "mobile"}) {
            if (body.has(key)) {
                user.put(key, body.getString(key));
            }
        }
        return ok(new JSONObject().put("user", publicUser(user)));
    }

    private Reply changePassword(JSONObject body) throws JSONException {
        JSONObject user = find("users", "id", body.optString("id"));
        if (user == null) {
            return fail(404, "No such user.");
        }
        String password = body.optString("new_password");
        if (!user.getString("password").equals(body.optString("old_password"))) {
            return refuse(403, "The old password is wrong.");
        }
        if (password.isEmpty() || (body.has("confirm_new_password") && !password.equals(body.getString("confirm_new_password")))) {
            return refuse(400, "The new password does not match its confirmation.");
        }
        user.put("password", password);
        return ok(new JSONObject().put("id", user.getString("id")));
    }

    private Reply updateProfileImage(JSONObject body) throws JSONException {
        JSONObject user = find("users", "id", body.optString("id"));
        if (user == null) {
            return fail(404, "No such user.");
        }
        if (body.optString("new_image_name").isEmpty()) {
            return fail(400, "new_image_name is required.");
        }
        String name = body.getString("new_image_name") + ".jpeg";
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(body.optString("coded_image"));
        } catch (IllegalArgumentException e) {
            return fail(400, "coded_image is not base64.");
        }
        uploads.remove(body.optString("old_image_name"));
        uploads.put(name, image);
        user.put("image", name);
        return ok(new JSONObject().put("image", name));
    }

    private Reply userAction(JSONObject body) throws JSONException {
        if (find("users", "id", body.optString("id")) == null) {
            return fail(404, "No such user.");
        }
        JSONObject action = new JSONObject().put("id", nextId("user_actions")).put("user_id", body.getString("id")).put("created_at", now());
        rows("user_actions").add(action);
        return ok(action);
    }

    private static JSONObject publicUser(JSONObject user) throws JSONException {
        JSONObject out = new JSONObject();
        for (String key : USER_KEYS) {
            out.put(key, user.optString(key));
        }
        return out;
    }

    // ---- store contents -------------------------------------------------------------------------

    private Reply pages(JSONObject body) throws JSONException {
        String locale = body.optString("locale");
        List<JSONObject> out = new ArrayList<>();
        for (int pass = 0; pass < 2 && out.isEmpty(); pass++) {
            for (JSONObject page : rows("pages")) {
                if (matches(page, "type", body) && (pass == 1 || locale.isEmpty() || page.optString("locale").equals(locale))) {
                    out.add(page);
                }
            }
        }
        return ok(new JSONObject().put("pages", new JSONArray(limit(out, body.optInt("limit", 0)))));
    }

    private Reply categories(JSONObject body) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject category : rows("categories")) {
            if (matches(category, "parent_id", body) && matches(category, "type_id", body)) {
                out.put(category);
            }
        }
        return ok(new JSONObject().put("categories", out));
    }

    /** Files for the list key: category (files), flags (special/featured), type_id, keyword; paged. */
    private Reply fileList(String key, JSONObject body) throws JSONException {
        String keyword = body.optString("keyword").trim().toLowerCase(Locale.ROOT);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject file : rows("files")) {
            JSONObject category = find("categories", "id", file.getString("category_id"));
            if ((key.equals("files") && !matches(file, "category_id", body))
                    || (key.equals("specialFiles") && !file.getString("special").equals("1"))
                    || (key.equals("featuredFiles") && !file.getString("featured").equals("1"))
                    || (!body.optString("type_id").isEmpty() && (category == null || !matches(category, "type_id", body)))
                    || !file.getString("title").toLowerCase(Locale.ROOT).contains(keyword)) {
                continue;
            }
            JSONObject item = new JSONObject();
            for (String name : LIST_FILE_KEYS) {
                item.put(name, name.equals("category_title") ? categoryTitle(file) : file.optString(name));
            }
            out.add(item);
        }
        return ok(new JSONObject().put(key, new JSONArray(page(out, body))));
    }

    private Reply posts(JSONObject body) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject post : rows("posts")) {
            if (matches(post, "category_id", body)) {
                out.add(new JSONObject().put("id", post.getString("id")).put("category_id", post.getString("category_id"))
                        .put("category_title", categoryTitle(post)).put("title", post.getString("title"))
                        .put("image", post.getString("image")).put("created_at", post.getString("created_at"))
                        .put("views", post.getString("views")));
            }
        }
        return ok(new JSONObject().put("posts", new JSONArray(page(out, body))));
    }

    private Reply ads(JSONObject body) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject ad : rows("ads")) {
            if (matches(ad, "ad_type_id", body) && matches(ad, "ad_place_id", body)) {
                out.add(new JSONObject().put("id", ad.getString("id")).put("title", ad.getString("title"))
                        .put("description", ad.getString("description")).put("image", ad.getString("image"))
                        .put("url", ad.getString("url")));
            }
        }
        return ok(new JSONObject().put("ads", new JSONArray(limit(out, body.optInt("limit", 0)))));
    }

    private Reply postDetails(JSONObject body) throws JSONException {
        JSONObject post = find("posts", "id", body.optString("id"));
        if (post == null) {
            return fail(404, "No such post.");
        }
        post.put("views", String.valueOf(Long.parseLong(post.getString("views")) + 1));
        JSONObject out = withNames(new JSONObject(post.toString()).put("category_title", categoryTitle(post)));
        return ok(new JSONObject().put("totalComments", String.valueOf(postComments(post.getString("id"), "0").size()))
                .put("postDetails", new JSONArray().put(out)));
    }

    private Reply comments(JSONObject body) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject comment : postComments(body.optString("post_id"), body.optString("reply_post_id", "0"))) {
            JSONObject item = new JSONObject(comment.toString());
            item.remove("author_email");
            out.add(0, item);
        }
        return ok(new JSONObject().put("comments", new JSONArray(limit(out, body.optInt("limit", 0)))));
    }

    private Reply addComment(JSONObject body) throws JSONException {
        JSONObject post = find("posts", "id", body.optString("post_id"));
        if (post == null) {
            return fail(404, "No such post.");
        }
        if (body.optString("author_name").isEmpty() || body.optString("comment").isEmpty()) {
            return fail(400, "author_name and comment are required.");
        }
        if (!post.optString("allow_comments").equals("1")) {
            return refuse(403, "Comments are closed for this post.");
        }
        JSONObject comment = new JSONObject().put("id", nextId("comments")).put("post_id", post.getString("id"))
                .put("reply_post_id", body.optString("reply_post_id", "0")).put("author_name", body.getString("author_name"))
                .put("author_email", body.optString("author_email")).put("comment", body.getString("comment"))
                .put("created_at", now());
        rows("comments").add(comment);
        return ok(new JSONObject().put("id", comment.getString("id")));
    }

    private Reply info(JSONObject body) throws JSONException {
        JSONObject file = find("files", "id", body.optString("id"));
        if (file == null) {
            return fail(404, "No such file.");
        }
        List<JSONObject> reviews = fileReviews(file.getString("id"));
        double sum = 0;
        for (JSONObject review : reviews) {
            sum += review.optDouble("rating", 0);
        }
        JSONObject category = find("categories", "id", file.getString("category_id"));
        JSONObject details = new JSONObject(file.toString()).put("category_title", categoryTitle(file))
                .put("category_type_title", category != null ? records.get("types").optString(category.getString("type_id")) : "");
        return ok(new JSONObject().put("totalReviews", String.valueOf(reviews.size()))
                .put("starsAverage", reviews.isEmpty() ? "0" : String.format(Locale.US, "%.1f", sum / reviews.size()))
                .put("fileDetails", new JSONArray().put(details)));
    }

    /** stats counts a view, details a download. */
    private Reply count(JSONObject body, String counter) throws JSONException {
        JSONObject file = find("files", "id", body.optString("id"));
        if (file == null) {
            return fail(404, "No such file.");
        }
        file.put(counter, String.valueOf(Long.parseLong(file.getString(counter)) + 1));
        return ok(new JSONObject().put("id", file.getString("id")).put(counter, file.getString(counter)));
    }

    private Reply track(JSONObject body) throws JSONException {
        if (find("files", "id", body.optString("content_id")) == null) {
            return fail(404, "No such file.");
        }
        JSONObject track = new JSONObject().put("id", nextId("tracks")).put("user_id", body.optString("user_id", "0"))
                .put("content_id", body.getString("content_id")).put("device_type_id", body.optString("device_type_id"))
                .put("created_at", now());
        rows("tracks").add(track);
        return ok(new JSONObject().put("id", track.getString("id")));
    }

    /** The screenshots of file id (ApiConstants.galleryImagesUrl). */
    private Reply images(JSONObject body) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject image : rows("images")) {
            if (image.getString("file_id").equals(body.optString("id"))) {
                out.put(new JSONObject().put("id", image.getString("id")).put("image", image.getString("image")));
            }
        }
        return ok(new JSONObject().put("images", out));
    }

    /** The reviews of file content_id, newest first. */
    private Reply reviews(JSONObject body) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject review : fileReviews(body.optString("content_id"))) {
            out.add(0, withNames(new JSONObject(review.toString())));
        }
        return ok(new JSONObject().put("reviews", new JSONArray(limit(out, body.optInt("limit", 0)))));
    }

    /** Adds the first and last name of the row's user_id, empty for an unknown user. */
    private JSONObject withNames(JSONObject row) throws JSONException {
        JSONObject user = find("users", "id", row.optString("user_id"));
        return row.put("first_name", user != null ? user.getString("first_name") : "")
                .put("last_name", user != null ? user.getString("last_name") : "");
    }

    private Reply addReview(JSONObject body) throws JSONException {
        JSONObject file = find("files", "id", body.optString("content_id"));
        if (file == null || find("users", "id", body.optString("user_id")) == null) {
            return fail(file == null ? 404 : 400, file == null ? "No such file." : "A known user_id is required.");
        }
        if (!file.getString("allow_reviews").equals("1")) {
            return refuse(403, "Reviews are closed for this file.");
        }
        double rating = body.optDouble("rating", 0);
        JSONObject review = new JSONObject().put("id", nextId("reviews")).put("user_id", body.getString("user_id"))
                .put("content_id", file.getString("id")).put("reply_content_id", body.optString("reply_content_id", "0"))
                .put("title", body.optString("title")).put("description", body.optString("description"))
                .put("rating", rating == Math.rint(rating) ? String.valueOf((long) rating) : String.valueOf(rating))
                .put("created_at", now());
        rows("reviews").add(review);
        return ok(new JSONObject().put("id", review.getString("id")));
    }

    private Reply favorite(String action, JSONObject body) throws JSONException {
        String userId = body.optString("user_id");
        String contentId = body.optString("content_id");
        if (userId.isEmpty() || contentId.isEmpty()) {
            return fail(400, "user_id and content_id are required.");
        }
        JSONObject found = null;
        for (JSONObject favorite : rows("favorites")) {
            if (favorite.getString("user_id").equals(userId) && favorite.getString("content_id").equals(contentId)) {
                found = favorite;
            }
        }
        if (action.equals("add") && found == null) {
            found = new JSONObject().put("user_id", userId).put("content_id", contentId);
            rows("favorites").add(found);
        } else if (action.equals("remove") && found != null) {
            rows("favorites").remove(found);
            found = null;
        }
        return ok(new JSONObject().put("is_bookmarked", found != null ? "yes" : "no"));
    }

    private Reply report(JSONObject body) throws JSONException {
        if (find("files", "id", body.optString("content_id")) == null) {
            return fail(404, "No such file.");
        }
        if (body.optString("report_abuse").isEmpty()) {
            return fail(400, "report_abuse is required.");
        }
        JSONObject report = new JSONObject().put("id", nextId("reports")).put("user_id", body.optString("user_id", "0"))
                .put("content_id", body.getString("content_id")).put("report_abuse", body.getString("report_abuse"))
                .put("created_at", now());
        rows("reports").add(report);
        return ok(new JSONObject().put("id", report.getString("id")));
    }

    // ---- helpers ----------------------------------------------------------------------------

    private List<JSONObject> rows(String name) {
        List<JSONObject> rows = tables.get(name);
        if (rows == null) {
            throw new IllegalArgumentException("No table " + name);
        }
        return rows;
    }

    private JSONObject find(String table, String key, String value) {
        for (JSONObject row : rows(table)) {
            if (row.optString(key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** True when the body has no (or an empty) value for key, or the same value as the row. */
    private static boolean matches(JSONObject row, String key, JSONObject body) {
        String wanted = body.optString(key);
        return wanted.isEmpty() || row.optString(key).equals(wanted);
    }

    private String categoryTitle(JSONObject row) {
        JSONObject category = find("categories", "id", row.optString("category_id"));
        return category != null ? category.optString("title") : "";
    }

    private String nextId(String table) {
        long max = 0;
        for (JSONObject row : rows(table)) {
            max = Math.max(max, Long.parseLong(row.optString("id", "0")));
        }
        return String.valueOf(max + 1);
    }

    private List<JSONObject> postComments(String postId, String replyPostId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject comment : rows("comments")) {
            if (comment.optString("post_id").equals(postId) && comment.optString("reply_post_id").equals(replyPostId)) {
                out.add(comment);
            }
        }
        return out;
    }

    private List<JSONObject> fileReviews(String fileId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject review : rows("reviews")) {
            if (review.optString("content_id").equals(fileId) && review.optString("reply_content_id", "0").equals("0")) {
                out.add(review);
            }
        }
        return out;
    }

    /** Paging: ascending ids, those after last_id ("0" = from the start), at most limit (default 120). */
    private static List<JSONObject> page(List<JSONObject> rows, JSONObject body) {
        long lastId;
        try {
            lastId = Long.parseLong(body.optString("last_id", "0").trim());
        } catch (NumberFormatException e) {
            lastId = 0;
        }
        rows.sort(Comparator.comparingLong(row -> Long.parseLong(row.optString("id"))));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            if (Long.parseLong(row.optString("id")) > lastId) {
                out.add(row);
            }
        }
        return limit(out, body.optInt("limit", 120));
    }

    private static List<JSONObject> limit(List<JSONObject> rows, int limit) {
        return limit > 0 && rows.size() > limit ? new ArrayList<>(rows.subList(0, limit)) : rows;
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static JSONObject query(String raw) throws JSONException {
        JSONObject out = new JSONObject();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) {
                    out.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return out;
    }

    // ---- replies ----------------------------------------------------------------------------

    private static final class Reply {
        final int http;
        final JSONObject json;

        Reply(int http, JSONObject json) {
            this.http = http;
            this.json = json;
        }
    }

    private static Reply ok(JSONObject data) throws JSONException {
        return new Reply(200, envelope(200, false, "OK").put("data", data));
    }

    /** A refusal the app shows as text: HTTP 200, "error":true, no "data". */
    private static Reply refuse(int status, String message) throws JSONException {
        return new Reply(200, envelope(status, true, message));
    }

    /** An error for the app's error listener: non-2xx, no "data". */
    private static Reply fail(int http, String message) {
        try {
            return new Reply(http, envelope(http, true, message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject envelope(int status, boolean error, String message) throws JSONException {
        return new JSONObject().put("status", status).put("error", error).put("messages", message);
    }

    private static void sendJson(HttpExchange exchange, Reply reply) throws IOException {
        send(exchange, reply.http, "application/json; charset=utf-8", reply.json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 64x64 PNG of one colour, picked from the name so different images differ. */
    private static byte[] png(String name) {
        int hash = name.hashCode();
        byte[] colour = {(byte) (80 + (hash & 0x7f)), (byte) (80 + ((hash >> 7) & 0x7f)), (byte) (80 + ((hash >> 14) & 0x7f))};
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                System.arraycopy(colour, 0, raw, y * (1 + size * 3) + 1 + x * 3, 3);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            zipped.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, data.length);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    // ---- control over HTTP (works for a server started from another class loader) ------------

    private static boolean answers(String url) {
        try {
            return request(url + "test/ping", new JSONObject(), 1000).optJSONObject("data") != null;
        } catch (IOException | JSONException e) {
            return false;
        }
    }

    private static JSONObject control(String action, JSONObject body) {
        String url = System.getProperty(PROPERTY);
        if (url == null) {
            throw new IllegalStateException("API server not started");
        }
        try {
            JSONObject reply = request(url + "test/" + action, body, 10000);
            if (reply.optBoolean("error", true)) {
                throw new IllegalStateException("API server: " + reply.optString("messages"));
            }
            return reply;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject request(String url, JSONObject body, int timeout) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }
}
