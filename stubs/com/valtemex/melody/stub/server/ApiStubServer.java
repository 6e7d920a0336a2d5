/*
 * Stand-in for the app's API server, which can't be had here: a small HTTP server on loopback
 * (JDK com.sun.net.httpserver) that keeps users, tokens and AI chats in memory and answers the
 * endpoints the app's jobs call in the app's envelope {code, msg, data}. The AI's answers are a
 * plain reply built from the question; in voice mode (express mode 2) the reply is an audio, a
 * tone as long as the reply would take to say, served as a WAV file under /audio/. It makes no
 * user VIP and confirms no purchase: only a test may set a purchase paid (paidPurchases); a user
 * who is not VIP has freeChances AI chats, then the out-of-chances codes; ads may be watched adsPerDay times a day. Under /web/ it serves the app's
 * web pages, which read the login token from the "token" cookie. A GET of a picture file
 * (.png, .jpg, .webp, .gif) answers a PNG in one colour taken from its path; pictures are named by
 * full addresses on this server. The offered update, /download/app-<version>.apk, is a stand-in's
 * bytes, no APK.
 * Start: mvn -o -q compile exec:java -Dexec.mainClass=com.valtemex.melody.stub.server.ApiStubServer
 * (port 8080; once compiled, exec:java alone takes -Dexec.args=PORT). Point the app at it with
 * -Dmelody.api.url=<the printed url>.
 */
package com.valtemex.melody.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class ApiStubServer {
    static final int PAGE_SIZE = 10;
    /** The size of the update file the stand-in serves. */
    public static final int UPDATE_SIZE = 256 * 1024;
    /** Business codes the app knows (ErrorCodeHandler, QueryMsgGenerateState). */
    static final int TOKEN_ILLEGAL = 401001, TOKEN_INVALIDATE = 401002, NO_SUCH_REQUEST = 330003;
    static final int WRONG_CODE = 400101, NOT_VERIFIED = 400201, BAD_REQUEST = 400000;
    /** No free chat left (WxPayConfig.PayResultCode): in text mode, and in voice mode. */
    static final int NO_CHANCE = 330001, NO_VOICE_CHANCE = 330002;

    /** A login: whose it is and until when it is valid. */
    public static class Session {
        public final long userId;
        public long expiresAt;

        Session(long userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    public long tokenLifeMillis = 7L * 24 * 60 * 60 * 1000;
    public final Map<String, Session> tokens = new HashMap<>();
    public final Map<Long, JsonObject> users = new HashMap<>();
    public final Map<String, String> verificationCodes = new HashMap<>();
    public final List<JsonObject> events = new ArrayList<>();
    /** The newest app version /assistant/app/check-version offers; 0 offers none. */
    public int latestVersionCode;
    /** The language header of the last request. */
    public String lastLanguage;
    public boolean forceUpdate;
    /** Whom each user follows and blocks. */
    final Map<Long, java.util.Set<Long>> follows = new HashMap<>(), blocks = new HashMap<>();
    final Map<String, Long> deviceUsers = new HashMap<>();
    final Map<String, Long> phoneUsers = new HashMap<>();
    final List<JsonObject> aiUsers = new ArrayList<>();
    final List<JsonObject> gallery = new ArrayList<>();
    /** Messages per "userId:aiUserId", oldest first. */
    final Map<String, List<JsonObject>> chats = new HashMap<>();
    /** The AI's answer per request id, for /ai/chat/message/query-response. */
    final Map<Long, JsonObject> answers = new HashMap<>();
    final Map<String, Integer> expressModes = new HashMap<>();
    /** AI chats a user who is not VIP may have, and how many each user had. */
    public int freeChances = 5;
    final Map<Long, Integer> chancesUsed = new HashMap<>();
    /** Purchase tokens that tests set paid; verify refuses every other purchase. */
    public final java.util.Set<String> paidPurchases = new java.util.HashSet<>();
    public int adsPerDay = 5;
    /** Ads watched per "userId:day". */
    final Map<String, Integer> adsWatched = new HashMap<>();
    final Gson gson = new Gson();
    final Random random = new Random();
    final HttpServer http;
    long nextId = 1000;
    /** How many audio files were served. */
    public volatile int audioFilesServed;

    public ApiStubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        String[][] characters = {
                {"Nova", "Writer", "A patient writing partner for stories and letters."},
                {"Atlas", "Writer", "Plans trips and explains places."},
                {"Iris", "Painter", "Talks about colours, pictures and drawing."}};
        for (String[] c : characters) {
            JsonObject ai = newUser(c[0]);
            ai.addProperty("nickname", c[0]);
            ai.addProperty("resume", c[2]);
            ai.addProperty("authDetail", c[1]);
            aiUsers.add(ai);
        }
        for (int i = 1; i <= 25; i++) {
            JsonObject image = new JsonObject();
            image.addProperty("id", i);
            image.addProperty("image", url() + "/gallery/" + i + ".png");
            gallery.add(image);
        }
    }

    public ApiStubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL to give the app (system property melody.api.url). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        ApiStubServer server = new ApiStubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("API stand-in on " + server.url());
    }

    synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            // A field of the body wins over the query's (the app adds its own requestId there).
            if (!body.has(pair.split("=", 2)[0])) {
                body.addProperty(pair.split("=", 2)[0], pair.contains("=") ? pair.split("=", 2)[1] : "");
            }
        }
        if (exchange.getRequestMethod().equals("GET") && path.matches(".*\\.(png|jpe?g|webp|gif)")) {
            sendPicture(exchange, path);
            return;
        }
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        lastLanguage = exchange.getRequestHeaders().getFirst("language");
        try {
            if (path.startsWith("/audio/")) {
                audioFilesServed++;
                send(exchange, 200, "audio/wav", wav(Long.parseLong(path.replaceAll("\\D", ""))));
                return;
            }
            if (path.equals("/download/app-" + latestVersionCode + ".apk")) {
                byte[] update = new byte[UPDATE_SIZE];
                new Random(latestVersionCode).nextBytes(update);
                exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                exchange.sendResponseHeaders(200, UPDATE_SIZE);
                // The file comes in four parts over some 300 ms, as a download takes time, so the
                // downloader reports its progress before it completes (it drops a report that it
                // gets to only once the whole file is in).
                try (OutputStream out = exchange.getResponseBody()) {
                    for (int part = 0; part < 4; part++) {
                        if (part > 0) Thread.sleep(100);
                        out.write(update, part * UPDATE_SIZE / 4, UPDATE_SIZE / 4);
                        out.flush();
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
            }
            if (path.startsWith("/web/")) {
                web(exchange);
                return;
            }
            if (path.equals("/stream/ai/chat/create")) {
                Long userId = loggedIn(exchange, token, false);
                JsonObject refused = userId == null ? null : outOfChances(userId, body.get("aiUserId").getAsLong());
                if (refused != null) {
                    send(exchange, 200, "application/x-ndjson", gson.toJson(refused) + "\n");
                } else if (userId != null) {
                    stream(exchange, userId, body);
                }
                return;
            }
            JsonElement reply = open(path, body, token);
            if (reply == null) {
                Long userId = loggedIn(exchange, token, path.equals("/user/center/refresh/token"));
                if (userId == null) {
                    return;
                }
                reply = route(path, body, userId, token);
            }
            send(exchange, 200, "application/json", gson.toJson(reply));
        } catch (RuntimeException e) {
            send(exchange, 200, "application/json", gson.toJson(fail(BAD_REQUEST, "bad request: " + e.getMessage())));
        }
    }

    /** Endpoints that need no login; null for the others. */
    JsonElement open(String path, JsonObject body, String token) {
        switch (path) {
            case "/user/center/login/device": {
                String device = str(body, "deviceId").isEmpty() ? str(body, "deviceUuid") : str(body, "deviceId");
                return login(deviceUsers, device);
            }
            case "/user/center/login/verification-code/apply": {
                String code = String.format("%04d", random.nextInt(10000));
                verificationCodes.put(str(body, "phone"), code);
                System.out.println("verification code for " + str(body, "phone") + ": " + code);
                return ok(JsonNull.INSTANCE);
            }
            case "/user/center/login/do": {
                String phone = str(body, "phone");
                String code = verificationCodes.get(phone);
                if (code == null || !code.equals(str(body, "verificationCode"))) {
                    return fail(WRONG_CODE, "wrong verification code");
                }
                verificationCodes.remove(phone);
                JsonObject login = login(phoneUsers, phone);
                users.get(phoneUsers.get(phone)).addProperty("maskedPhone",
                        phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : "****");
                return login;
            }
            case "/ai/global/setting": {
                JsonObject setting = new JsonObject();
                setting.addProperty("myGraphJumpIcon", "");
                setting.addProperty("myGraphJumpScheme", "");
                return ok(setting);
            }
            case "/ai/home/tabs": {
                JsonArray tabs = new JsonArray();
                String[] names = {"Chat", "Write", "Image", "AIs"};
                for (int i = 0; i < names.length; i++) {
                    JsonObject tab = new JsonObject();
                    tab.addProperty("id", i + 1);
                    tab.addProperty("name", names[i]);
                    tab.addProperty("url", "");
                    tab.addProperty("main", i == 0);
                    tab.addProperty("chat", i == 0);
                    tabs.add(tab);
                }
                JsonObject web = new JsonObject();
                web.addProperty("id", 5);
                web.addProperty("name", "Web");
                web.addProperty("url", url() + "/web/photo");
                tabs.add(web);
                return ok(listOf(tabs));
            }
            default:
                return null;
        }
    }

    /** GET /web/...: the app's web pages (the web tab's); a page greets the user its token cookie names. */
    void web(HttpExchange exchange) throws IOException {
        Session session = null;
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        for (String cookie : cookies == null ? new String[0] : cookies.split(";")) {
            String[] pair = cookie.split("=", 2);
            if (pair.length == 2 && pair[0].trim().equals("token")) {
                session = tokens.get(pair[1].trim());
            }
        }
        String who = session == null ? "Not signed in" : "Signed in as " + str(users.get(session.userId), "nickname");
        send(exchange, 200, "text/html", "<html><body><h1>" + who + "</h1></body></html>");
    }

    /** The user id of a valid token, or null after answering the failure. */
    Long loggedIn(HttpExchange exchange, String token, boolean expiredAllowed) throws IOException {
        if (token == null || token.isEmpty()) {
            send(exchange, 401, "text/plain", "no login token");
            return null;
        }
        Session session = tokens.get(token);
        JsonObject failure = session == null ? fail(TOKEN_ILLEGAL, "unknown login token")
                : !expiredAllowed && session.expiresAt < System.currentTimeMillis()
                ? fail(TOKEN_INVALIDATE, "login token expired") : null;
        if (failure != null) {
            send(exchange, 200, "application/json", gson.toJson(failure));
            return null;
        }
        return session.userId;
    }

    JsonElement route(String path, JsonObject body, long userId, String token) {
        JsonObject user = users.get(userId);
        long aiUserId = body.has("aiUserId") ? body.get("aiUserId").getAsLong() : 0;
        String chatKey = userId + ":" + aiUserId;
        switch (path) {
            case "/user/center/refresh/token": {
                tokens.remove(token);
                JsonObject data = new JsonObject();
                data.addProperty("token", newToken(userId));
                return ok(data);
            }
            case "/user/center/profile": {
                JsonObject profile = body.has("userId") && !body.get("userId").isJsonNull()
                        ? users.get(body.get("userId").getAsLong()) : user;
                return profile == null ? fail(BAD_REQUEST, "no such user") : ok(profile);
            }
            case "/user/center/profile/init":
            case "/user/center/profile/update":
                for (String field : new String[]{"withId", "nickname", "avatar", "bgPic", "resume"}) {
                    if (!str(body, field).isEmpty()) {
                        user.addProperty(field, str(body, field));
                    }
                }
                return ok(JsonNull.INSTANCE);
            case "/user/center/profile/update/gender":
                user.add("gender", body.get("gender"));
                return ok(JsonNull.INSTANCE);
            case "/user/center/unregister":
                users.remove(userId);
                tokens.values().removeIf(s -> s.userId == userId);
                deviceUsers.values().removeIf(id -> id == userId);
                phoneUsers.values().removeIf(id -> id == userId);
                chats.keySet().removeIf(k -> k.startsWith(userId + ":"));
                return ok(JsonNull.INSTANCE);
            case "/assistant/app/check-version": {
                if (latestVersionCode <= body.get("versionCode").getAsInt()) {
                    return ok(JsonNull.INSTANCE);
                }
                JsonObject update = new JsonObject();
                update.addProperty("versionCode", latestVersionCode);
                update.addProperty("versionName", "1." + latestVersionCode + ".0");
                update.addProperty("updateStatus", forceUpdate ? 2 : 1);
                update.addProperty("downloadUrl", url() + "/download/app-" + latestVersionCode + ".apk");
                update.addProperty("modifyContent", "");
                return ok(update);
            }
            case "/user/relation/follow/do":
            case "/user/relation/block/do":
                (path.contains("follow") ? follows : blocks).computeIfAbsent(userId, k -> new java.util.HashSet<>())
                        .add(body.get("userId").getAsLong());
                return ok(new JsonObject());
            case "/user/relation/follow/cancel":
            case "/user/relation/block/cancel":
                (path.contains("follow") ? follows : blocks).getOrDefault(userId, new java.util.HashSet<>())
                        .remove(body.get("userId").getAsLong());
                return ok(new JsonObject());
            case "/user/relation/follows":
            case "/user/relation/fans": {
                long of = str(body, "userId").isEmpty() ? userId : body.get("userId").getAsLong();
                List<JsonObject> list = new ArrayList<>();
                follows.forEach((fan, followed) -> {
                    if (path.endsWith("fans") ? followed.contains(of) : fan == of) {
                        (path.endsWith("fans") ? java.util.List.of(fan) : followed).forEach(id -> list.add(users.get(id)));
                    }
                });
                list.removeIf(java.util.Objects::isNull);
                int pageIndex = str(body, "pageIndex").isEmpty() ? 0 : Integer.parseInt(str(body, "pageIndex"));
                return ok(page(list, String.valueOf(pageIndex * PAGE_SIZE)));
            }
            case "/user/center/bind/deep-link":
                user.addProperty("deepLink", str(body, "deepLink"));
                return ok(JsonNull.INSTANCE);
            case "/user/center/thirdparty/token/bind":
                user.addProperty("pushToken", str(body, "token"));
                return ok(JsonNull.INSTANCE);
            case "/assistant/client/event":
                events.add(body);
                return ok(JsonNull.INSTANCE);
            case "/user/center/ad/available": {
                JsonObject status = new JsonObject();
                status.addProperty("status", adsWatched.getOrDefault(adKey(userId), 0) < adsPerDay ? 1 : 0);
                return ok(status);
            }
            case "/user/center/ad/video/finished": {
                int watched = adsWatched.getOrDefault(adKey(userId), 0);
                if (watched >= adsPerDay) {
                    return fail(BAD_REQUEST, "no ads left today");
                }
                adsWatched.put(adKey(userId), watched + 1);
                return ok(JsonNull.INSTANCE);
            }
            case "/ai/graph/action":
                return ok(JsonNull.INSTANCE);
            case "/user/center/ai-point/task/list":
                return ok(listOf(new JsonArray()));
            case "/account/pay/ai/mdse/list/vip/v2":
                return ok(products("hc.ai.vip.lifelong", "hc.ai.vip.yearly", "hc.ai.vip.monthly"));
            case "/account/pay/ai/mdse/list/credits":
                return ok(products("credits.100", "credits.500"));
            case "/account/pay/google/verify": {
                JsonObject purchase = JsonParser.parseString(str(body, "inappPurchaseData")).getAsJsonObject();
                if (!paidPurchases.remove(str(purchase, "purchaseToken"))) {
                    return fail(NOT_VERIFIED, "purchase not paid");
                }
                String productId = str(purchase, "productId");
                if (productId.startsWith("credits.")) {
                    int points = user.has("aiPoint") ? user.get("aiPoint").getAsInt() : 0;
                    user.addProperty("aiPoint", points + Integer.parseInt(productId.substring(8)));
                } else {
                    long days = productId.endsWith("yearly") ? 365 : 31;
                    JsonObject vip = new JsonObject();
                    vip.addProperty("level", 1);
                    vip.addProperty("expired", false);
                    vip.addProperty("expireTime", productId.endsWith("lifelong") ? 253370736000000L
                            : System.currentTimeMillis() + days * 24 * 60 * 60 * 1000);
                    user.add("vip", vip);
                }
                return ok(JsonNull.INSTANCE);
            }
            case "/assistant/oss/auth": {
                JsonObject auth = new JsonObject();
                for (String key : new String[]{"accessKeyId", "accessKeySecret", "securityToken"}) {
                    auth.addProperty(key, UUID.randomUUID().toString());
                }
                auth.addProperty("fileName", UUID.randomUUID() + "." + str(body, "fileType"));
                return ok(auth);
            }
            case "/ai/chat/ai-user/list": {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject ai : aiUsers) {
                    JsonObject item = new JsonObject();
                    item.add("user", ai);
                    item.addProperty("chatUserNum", chats.keySet().stream()
                            .filter(k -> k.endsWith(":" + ai.get("userId").getAsLong())).count());
                    items.add(item);
                }
                return ok(page(items, str(body, "pageInfo")));
            }
            case "/ai/chat/message/create": {
                JsonObject refused = outOfChances(userId, aiUserId);
                if (refused != null) {
                    return refused;
                }
                long requestId = chat(userId, aiUserId, str(body, "content"));
                JsonObject value = new JsonObject();
                value.addProperty("value", requestId);
                return ok(value);
            }
            case "/ai/chat/message/query-response": {
                JsonObject answer = answers.get(body.get("requestId").getAsLong());
                return answer == null ? fail(NO_SUCH_REQUEST, "no such request") : ok(answer);
            }
            case "/ai/chat/message/list": {
                List<JsonObject> newestFirst = new ArrayList<>(chats.getOrDefault(chatKey, new ArrayList<>()));
                java.util.Collections.reverse(newestFirst);
                return ok(page(newestFirst, str(body, "pageInfo")));
            }
            case "/ai/chat/message/remove": {
                long id = body.get("id").getAsLong();
                // Section type 2 is one audio of the message; the message goes once nothing is left.
                boolean audio = body.has("sectionType") && body.get("sectionType").getAsInt() == 2;
                chatsOf(userId).forEach(list -> list.removeIf(m -> m.get("id").getAsLong() == id
                        && (!audio || withoutAudio(m, body.get("sectionId").getAsLong()))));
                return ok(JsonNull.INSTANCE);
            }
            case "/ai/chat/thread/remove":
            case "/ai/chat/thread/restart":
                chats.remove(chatKey);
                return ok(JsonNull.INSTANCE);
            case "/ai/chat/thread/express-mode/set":
                expressModes.put(chatKey, body.get("expressMode").getAsInt());
                return ok(JsonNull.INSTANCE);
            case "/ai/chat/thread/express-mode/info": {
                JsonObject mode = new JsonObject();
                mode.addProperty("mode", expressModes.getOrDefault(chatKey, 1));
                mode.addProperty("aiUserId", aiUserId);
                return ok(mode);
            }
            case "/ai/chat/ai-user/hint/list": {
                JsonObject ai = aiUser(aiUserId);
                JsonArray hints = new JsonArray();
                hints.add("Who are you, " + str(ai, "nickname") + "?");
                hints.add("What can a " + str(ai, "authDetail").toLowerCase() + " do for me?");
                return ok(listOf(hints));
            }
            case "/ai/home/share/qrcodes":
                return ok(new JsonObject());
            case "/ai/creator/home/tab/list": {
                JsonArray tabs = new JsonArray();
                aiUsers.stream().map(ai -> str(ai, "authDetail")).distinct().forEach(name -> {
                    JsonObject tab = new JsonObject();
                    tab.addProperty("id", name.hashCode() & 0xffff);
                    tab.addProperty("name", name);
                    tabs.add(tab);
                });
                return ok(listOf(tabs));
            }
            case "/ai/creator/home/list": {
                long tab = body.has("tab") ? body.get("tab").getAsLong() : 0;
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject ai : aiUsers) {
                    if (tab == 0 || (str(ai, "authDetail").hashCode() & 0xffff) == tab) {
                        JsonObject item = new JsonObject();
                        item.add("aiUserId", ai.get("userId"));
                        item.add("bgPic", ai.get("portrait"));
                        item.add("icon", ai.get("avatar"));
                        item.add("title", ai.get("nickname"));
                        item.add("description", ai.get("resume"));
                        items.add(item);
                    }
                }
                return ok(page(items, str(body, "pageInfo")));
            }
            case "/ai/graph/gallery":
                return ok(page(gallery, str(body, "pageInfo")));
            default:
                return fail(BAD_REQUEST, "unknown path " + path);
        }
    }

    /** POST /stream/ai/chat/create: the request id, the answer's id and type, then its words. */
    void stream(HttpExchange exchange, long userId, JsonObject body) throws IOException {
        long requestId = chat(userId, body.get("aiUserId").getAsLong(), str(body, "content"));
        JsonObject answer = answers.get(requestId);
        StringBuilder out = new StringBuilder();
        JsonObject value = new JsonObject();
        value.addProperty("value", requestId);
        out.append(gson.toJson(ok(value))).append('\n');
        JsonObject head = new JsonObject();
        head.add("id", answer.get("id"));
        JsonObject reply = JsonParser.parseString(str(answer, "content")).getAsJsonObject();
        head.add("type", reply.get("type"));
        out.append(gson.toJson(head)).append('\n');
        // A voice answer has no words to stream: the app asks for its audio with query-response.
        String text = str(reply, "text");
        for (String word : text.isEmpty() ? new String[0] : text.split("(?<= )")) {
            JsonObject chunk = new JsonObject();
            chunk.addProperty("content", word);
            out.append(gson.toJson(chunk)).append('\n');
        }
        send(exchange, 200, "application/x-ndjson", out.toString());
    }

    /** Stores the question and the AI's answer; returns the request id the answer is kept under. */
    long chat(long userId, long aiUserId, String content) {
        JsonObject ai = aiUser(aiUserId);
        JsonObject question = JsonParser.parseString(content).getAsJsonObject();
        String asked = question.has("text") ? question.get("text").getAsString() : "";
        JsonObject reply = new JsonObject();
        reply.addProperty("type", 1);
        reply.addProperty("text", "You asked: \"" + asked + "\". I am " + str(ai, "nickname")
                + ", a stand-in that can only repeat your question.");
        List<JsonObject> chat = chats.computeIfAbsent(userId + ":" + aiUserId, k -> new ArrayList<>());
        JsonObject asking = message(users.get(userId), aiUserId, content, 1);
        chat.add(asking);
        JsonObject answer = message(ai, aiUserId, "", 2);
        // An audio has the id of its message.
        if (question.has("audios")) {
            question.getAsJsonArray("audios").forEach(a -> a.getAsJsonObject().add("id", asking.get("id")));
            asking.addProperty("content", gson.toJson(question));
        }
        if (expressModes.getOrDefault(userId + ":" + aiUserId, 1) == 2) {
            audioReplies.put(answer.get("id").getAsLong(), str(reply, "text").length());
            JsonObject audio = new JsonObject();
            audio.addProperty("url", url() + "/audio/" + answer.get("id").getAsLong() + ".wav");
            audio.addProperty("duration", audioMillis(answer.get("id").getAsLong()));
            audio.add("id", answer.get("id"));
            JsonArray audios = new JsonArray();
            audios.add(audio);
            reply.add("audios", audios);
            reply.addProperty("type", 4);
            reply.remove("text");
        }
        answer.addProperty("content", gson.toJson(reply));
        chat.add(answer);
        // The app keeps the request id as the id of the message it sent.
        long requestId = asking.get("id").getAsLong();
        answers.put(requestId, answer);
        return requestId;
    }

    final Map<Long, Integer> audioReplies = new HashMap<>();

    /** A spoken reply takes 60 ms a character, 1 to 5 seconds. */
    long audioMillis(long id) {
        return Math.max(1000, Math.min(5000, audioReplies.getOrDefault(id, 0) * 60L));
    }

    /** The audio of a voice answer: a 440 Hz tone, 8 kHz 8-bit mono WAV. */
    byte[] wav(long id) {
        int samples = (int) (audioMillis(id) * 8);
        java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        out.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) {
            out.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        }
        return out.array();
    }

    /** Takes the audio out of a message's content; true when the message has nothing left. */
    boolean withoutAudio(JsonObject msg, long audioId) {
        JsonObject content = JsonParser.parseString(str(msg, "content")).getAsJsonObject();
        JsonArray audios = content.has("audios") ? content.getAsJsonArray("audios") : new JsonArray();
        audios.asList().removeIf(a -> a.getAsJsonObject().get("id").getAsLong() == audioId);
        msg.addProperty("content", gson.toJson(content));
        return audios.isEmpty() && str(content, "text").isEmpty();
    }

    /** The refusal once a user who is not VIP has had the free chats; null counts one more chat. */
    JsonObject outOfChances(long userId, long aiUserId) {
        JsonObject vip = users.get(userId).getAsJsonObject("vip");
        if (vip != null && vip.get("level").getAsInt() > 0 && !vip.get("expired").getAsBoolean()) {
            return null;
        }
        int used = chancesUsed.getOrDefault(userId, 0);
        if (used >= freeChances) {
            return expressModes.getOrDefault(userId + ":" + aiUserId, 1) == 2
                    ? fail(NO_VOICE_CHANCE, "voice answers are for VIP members") : fail(NO_CHANCE, "no free chats left");
        }
        chancesUsed.put(userId, used + 1);
        return null;
    }

    JsonObject message(JsonObject sender, long aiUserId, String content, int type) {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", ++nextId);
        msg.add("user", sender);
        msg.addProperty("content", content);
        msg.addProperty("sendTime", System.currentTimeMillis());
        msg.addProperty("aiUserId", aiUserId);
        msg.addProperty("type", type);
        msg.addProperty("isRead", false);
        return msg;
    }

    List<List<JsonObject>> chatsOf(long userId) {
        List<List<JsonObject>> own = new ArrayList<>();
        chats.forEach((key, list) -> {
            if (key.startsWith(userId + ":")) {
                own.add(list);
            }
        });
        return own;
    }

    JsonObject aiUser(long aiUserId) {
        return aiUsers.stream().filter(ai -> ai.get("userId").getAsLong() == aiUserId).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no AI user " + aiUserId));
    }

    JsonObject login(Map<String, Long> byKey, String key) {
        Long userId = byKey.get(key);
        boolean created = userId == null || !users.containsKey(userId);
        if (created) {
            userId = newUser("User").get("userId").getAsLong();
            byKey.put(key, userId);
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", newToken(userId));
        data.addProperty("status", 200);
        data.addProperty("newCreatedUser", created);
        return ok(data);
    }

    JsonObject newUser(String name) {
        long id = ++nextId;
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        user.addProperty("nickname", name + id);
        user.addProperty("gender", 0);
        user.addProperty("avatar", url() + "/avatar/" + id + ".png");
        user.addProperty("portrait", url() + "/portrait/" + id + ".png");
        user.addProperty("resume", "");
        users.put(id, user);
        return user;
    }

    String newToken(long userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, new Session(userId, System.currentTimeMillis() + tokenLifeMillis));
        return token;
    }

    static String adKey(long userId) {
        return userId + ":" + java.time.LocalDate.now();
    }

    /** Products priced 499, 999, ... cents, each at half its original price; the monthly and yearly VIP renew. */
    JsonObject products(String... productIds) {
        JsonArray list = new JsonArray();
        for (String productId : productIds) {
            long price = 499 + 500L * list.size();
            JsonObject product = new JsonObject();
            product.addProperty("id", list.size() + 1);
            product.addProperty("productId", productId);
            product.addProperty("title", productId);
            product.addProperty("priceTitle", "$" + price / 100.0);
            product.addProperty("description", "Stand-in product " + productId);
            product.addProperty("originalPrice", String.valueOf(price * 2));
            product.addProperty("currentPrice", price);
            product.addProperty("discount", "-50%");
            product.addProperty("renew", productId.endsWith("monthly") || productId.endsWith("yearly"));
            JsonArray benefits = new JsonArray();
            benefits.add("Unlimited chats");
            benefits.add("No ads");
            product.add("benefits", benefits);
            product.addProperty("main", list.size() == 0);
            list.add(product);
        }
        JsonObject data = listOf(list);
        data.addProperty("introductionImage", "");
        data.addProperty("reviewSamplesImage", "");
        return data;
    }

    /** One page of items after the offset in pageInfo; pageInfo of the next page, "" at the end. */
    JsonObject page(List<JsonObject> items, String pageInfo) {
        int from = pageInfo.isEmpty() ? 0 : Integer.parseInt(pageInfo);
        int to = Math.min(items.size(), from + PAGE_SIZE);
        JsonArray list = new JsonArray();
        items.subList(Math.min(from, to), to).forEach(list::add);
        JsonObject data = listOf(list);
        data.addProperty("pageInfo", to < items.size() ? String.valueOf(to) : "");
        data.addProperty("hasNext", to < items.size());
        return data;
    }

    JsonObject listOf(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject envelope = fail(0, "");
        envelope.add("data", data);
        return envelope;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        return envelope;
    }

    static String str(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 360x640 PNG in one colour, the same for the same path. */
    static void sendPicture(HttpExchange exchange, String path) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(360, 640, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[360 * 640];
        java.util.Arrays.fill(pixels, path.hashCode() & 0xffffff);
        image.setRGB(0, 0, 360, 640, pixels, 0, 360);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
