package cn.pc.live.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A stand-in of the live back end, for tries and tests; it is not the real service. It answers the
 * paths that the request classes name, on 127.0.0.1, after the wire contract in JOBS.md: state is
 * kept in memory and every answer is computed from what was sent before. Its JSON is written with
 * its own key names, not through the client's model classes. Start it with the port as argument.
 */
public class LiveBackendStub {

    /** A refused request: answered with HTTP 200 and this code in the envelope. */
    static class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        JsonNode handle(Params p) throws Refusal;
    }

    /** Query and form values, every value of a repeated key; the JSON body where one was sent. */
    static class Params {
        final Map<String, List<String>> values = new HashMap<String, List<String>>();
        JsonNode body;

        void parse(String text) throws IOException {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                all(key).add(value);
            }
        }

        List<String> all(String name) {
            List<String> list = values.get(name);
            if (list == null) {
                list = new ArrayList<String>();
                values.put(name, list);
            }
            return list;
        }

        String opt(String name) {
            List<String> list = values.get(name);
            return list == null || list.get(0).isEmpty() ? null : list.get(0);
        }

        String req(String name) throws Refusal {
            String value = opt(name);
            if (value == null) {
                throw new Refusal(400, name + " is required");
            }
            return value;
        }

        Long optLong(String name) throws Refusal {
            String value = opt(name);
            try {
                return value == null ? null : Long.valueOf(value);
            } catch (NumberFormatException e) {
                throw new Refusal(400, name + " is not a number: " + value);
            }
        }

        long reqLong(String name) throws Refusal {
            req(name);
            return optLong(name);
        }
    }

    static class Play {
        long id;
        String roomId, title, description, cover, replayUrl;
        Long expectedStartTime;
    }

    static class MediaFile {
        String fileId, streamName, mediaUrl;
        long createTime;
        Long playId;
    }

    static class ImRoom {
        boolean shutUp;
        final Map<String, Long> forbiddenUntil = new LinkedHashMap<String, Long>();
        final List<String> messages = new ArrayList<String>();
    }

    static class Forbid {
        String appName, streamName, reason;
        long createTime;
        Long resumeTime;
    }

    private static final long DEFAULT_SIG_EXPIRE = 180L * 24 * 60 * 60;

    private final ObjectMapper json = new ObjectMapper();
    private final Map<String, Handler> routes = new HashMap<String, Handler>();
    private final byte[] sigKey = new byte[32];

    private final Map<String, String> rooms = new HashMap<String, String>();
    private final Map<Long, Play> plays = new TreeMap<Long, Play>();
    private final List<MediaFile> media = new ArrayList<MediaFile>();
    private final Map<String, ObjectNode> accounts = new HashMap<String, ObjectNode>();
    private final Map<String, ImRoom> imRooms = new HashMap<String, ImRoom>();
    private final Map<String, Forbid> forbids = new LinkedHashMap<String, Forbid>();
    private final List<String> drops = new ArrayList<String>();
    private int tasks;

    private final HttpServer server;

    public LiveBackendStub(int port) throws IOException {
        new SecureRandom().nextBytes(sigKey);
        long now = System.currentTimeMillis();
        for (int i = 3; i >= 1; i--) {
            addMedia("demo", "http://media.stub/demo/" + i + ".mp4", now - i * 3600000L, null);
        }
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    public String endpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        LiveBackendStub stub = new LiveBackendStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("live back end stand-in listening on " + stub.endpoint());
    }

    private void routes() {
        routes.put("POST /room/create", p -> {
            String key = p.req("appName") + "/" + p.req("liverId");
            boolean created = !rooms.containsKey(key);
            if (created) {
                rooms.put(key, "room-" + (rooms.size() + 1));
            }
            return obj().put("roomId", rooms.get(key)).put("created", created);
        });
        routes.put("POST /play/create", p -> {
            Play play = new Play();
            play.roomId = p.req("roomId");
            if (!rooms.containsValue(play.roomId)) {
                throw new Refusal(404, "unknown room " + play.roomId);
            }
            setPlay(play, p);
            play.id = plays.size() + 1;
            plays.put(play.id, play);
            return obj().put("playId", play.id).put("created", true);
        });
        routes.put("POST /play/update", p -> {
            setPlay(play(p), p);
            return null;
        });
        routes.put("GET /play/list", p -> {
            String status = p.opt("status");
            List<JsonNode> selected = new ArrayList<JsonNode>();
            for (Play play : plays.values()) {
                ObjectNode info = playInfo(play);
                if (status == null || ("," + status + ",").contains("," + info.get("status").asInt() + ",")) {
                    selected.add(info);
                }
            }
            return page(selected, p, "list").put("total", selected.size());
        });
        routes.put("GET /play/info", p -> playInfo(play(p)));
        routes.put("POST /play/update/replay", p -> {
            Play play = play(p);
            play.replayUrl = p.req("replayUrl");
            addMedia("play-" + play.id, play.replayUrl, System.currentTimeMillis(), play.id);
            return null;
        });
        routes.put("GET /play/search/replay", p -> {
            Play play = play(p);
            List<JsonNode> files = new ArrayList<JsonNode>();
            for (int i = media.size() - 1; i >= 0; i--) {
                if (Long.valueOf(play.id).equals(media.get(i).playId)) {
                    files.add(mediaInfo(media.get(i)));
                }
            }
            return tencentPage(files, p, "MediaInfoSet");
        });
        routes.put("POST /im/putAccountToIM", p -> {
            accounts.put(p.req("id"), obj().put("name", p.opt("name")).put("avatar", p.opt("avatar")));
            return null;
        });
        routes.put("POST /im/createIMRoom", p -> {
            p.req("appName");
            account(p.req("liverIMAccountId"));
            String roomId = "im-" + (imRooms.size() + 1);
            imRooms.put(roomId, new ImRoom());
            return obj().put("roomId", roomId);
        });
        routes.put("GET /im/genUserSig", p -> {
            String id = p.req("imAccountId");
            account(id);
            Long expire = p.optLong("expire");
            long expireTime = System.currentTimeMillis() + (expire == null ? DEFAULT_SIG_EXPIRE : expire) * 1000;
            return obj().put("userSig", sign(id + ":" + expireTime)).put("expireTime", expireTime);
        });
        routes.put("POST /im/sendMsgToRoom", p -> {
            ImRoom room = imRoom(p);
            String sender = p.req("senderId");
            if (room.shutUp) {
                throw new Refusal(403, "the room is shut up");
            }
            if (isForbidden(room, sender)) {
                throw new Refusal(403, sender + " is forbidden to send");
            }
            room.messages.add(sender + " [" + p.opt("cmd") + "] " + p.opt("msg"));
            return null;
        });
        routes.put("POST /im/forbidSendMsg", p -> {
            ImRoom room = imRoom(p);
            long until = System.currentTimeMillis() + p.reqLong("shutUpTime") * 1000;
            p.req("imAccountIds");
            for (String id : p.all("imAccountIds")) {
                room.forbiddenUntil.put(id, until);
            }
            return null;
        });
        routes.put("GET /im/getForbidIds", p -> {
            ImRoom room = imRoom(p);
            ArrayNode ids = json.createArrayNode();
            for (String id : room.forbiddenUntil.keySet()) {
                if (isForbidden(room, id)) {
                    ids.add(id);
                }
            }
            return obj().set("forbidIds", ids);
        });
        routes.put("POST /im/roomShutUp", p -> {
            ImRoom room = imRoom(p);
            String shutUp = p.req("shutUp");
            if (!shutUp.equals("true") && !shutUp.equals("false")) {
                throw new Refusal(400, "shutUp must be true or false");
            }
            room.shutUp = Boolean.parseBoolean(shutUp);
            return null;
        });
        routes.put("GET /media/searchMedia", p -> {
            String streamName = p.req("streamName");
            Long begin = p.optLong("beginTime");
            Long end = p.optLong("endTime");
            List<JsonNode> files = new ArrayList<JsonNode>();
            for (int i = media.size() - 1; i >= 0; i--) {
                MediaFile file = media.get(i);
                if (file.streamName.equals(streamName) && (begin == null || file.createTime >= begin)
                        && (end == null || file.createTime <= end)) {
                    files.add(mediaInfo(file));
                }
            }
            return tencentPage(files, p, "MediaInfoSet");
        });
        routes.put("POST /media/editMedia", p -> {
            if (p.body == null || p.body.path("appName").asText().isEmpty() || p.body.path("files").size() == 0) {
                throw new Refusal(400, "appName and files are required");
            }
            MediaFile first = null;
            for (JsonNode f : p.body.path("files")) {
                MediaFile file = findMedia(f.path("fileId").asText());
                first = first == null ? file : first;
            }
            addMedia(first.streamName, first.mediaUrl + "#cut", System.currentTimeMillis(), null);
            return obj().put("taskId", "task-" + (++tasks));
        });
        routes.put("POST /stream/forbidStream", p -> {
            Forbid forbid = new Forbid();
            forbid.appName = p.req("appName");
            forbid.streamName = p.req("streamName");
            forbid.reason = p.opt("reason");
            forbid.resumeTime = p.optLong("resumeTime");
            forbid.createTime = System.currentTimeMillis();
            forbids.put(forbid.appName + "/" + forbid.streamName, forbid);
            return null;
        });
        routes.put("GET /stream/getForbidStreams", p -> {
            List<JsonNode> list = new ArrayList<JsonNode>();
            for (Forbid forbid : forbids.values()) {
                if (isActive(forbid)) {
                    list.add(obj().put("AppName", forbid.appName).put("StreamName", forbid.streamName)
                            .put("Reason", forbid.reason).put("CreateTime", date(forbid.createTime))
                            .put("ExpireTime", forbid.resumeTime == null ? null : date(forbid.resumeTime)));
                }
            }
            return tencentPage(list, p, "ForbidStreamList");
        });
        routes.put("POST /stream/resumeStream", p -> {
            String key = p.req("appName") + "/" + p.req("streamName");
            if (!isActive(forbids.get(key))) {
                throw new Refusal(404, key + " is not forbidden");
            }
            forbids.remove(key);
            return null;
        });
        routes.put("POST /stream/dropStream", p -> {
            drops.add(p.req("appName") + "/" + p.req("streamName"));
            return null;
        });
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Handler handler = routes.get(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
            if (handler == null) {
                String path = ex.getRequestURI().getPath();
                if (routes.keySet().stream().anyMatch(k -> k.endsWith(" " + path))) {
                    ex.sendResponseHeaders(405, -1); // a known path asked with another method: no body
                    return;
                }
                send(ex, 404, "text/plain; charset=UTF-8", "no such path: " + path);
                return;
            }
            Scanner scanner = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
            String body = scanner.hasNext() ? scanner.next() : "";
            ObjectNode envelope = obj();
            try {
                Params params = new Params();
                params.parse(ex.getRequestURI().getRawQuery());
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/json")) {
                    params.body = json.readTree(body);
                } else {
                    params.parse(body);
                }
                JsonNode data = handler.handle(params);
                envelope.put("code", 200).put("message", "success");
                if (data != null) {
                    envelope.set("data", data);
                }
            } catch (Refusal r) {
                envelope.put("code", r.code).put("message", r.getMessage());
            } catch (IOException | IllegalArgumentException e) {
                envelope.put("code", 400).put("message", "malformed request: " + e.getMessage());
            }
            envelope.put("requestId", UUID.randomUUID().toString())
                    .put("timestamp", String.valueOf(System.currentTimeMillis()));
            send(ex, 200, "application/json; charset=UTF-8", json.writeValueAsString(envelope));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private ObjectNode obj() {
        return json.createObjectNode();
    }

    private void setPlay(Play play, Params p) throws Refusal {
        play.title = p.opt("title");
        play.description = p.opt("description");
        play.cover = p.opt("cover");
        play.expectedStartTime = p.optLong("expectedStartTime");
    }

    private Play play(Params p) throws Refusal {
        Play play = plays.get(p.reqLong("playId"));
        if (play == null) {
            throw new Refusal(404, "unknown play " + p.opt("playId"));
        }
        return play;
    }

    private ObjectNode playInfo(Play play) {
        int status = play.replayUrl != null ? 2
                : play.expectedStartTime != null && play.expectedStartTime <= System.currentTimeMillis() ? 1 : 0;
        return obj().put("playId", play.id).put("roomId", play.roomId).put("title", play.title)
                .put("description", play.description).put("cover", play.cover)
                .put("expectedStartTime", play.expectedStartTime).put("status", status)
                .put("replayUrl", play.replayUrl);
    }

    /** The page that pageNo (from 1) and pageSize pick out of items, set under listKey. */
    private ObjectNode page(List<JsonNode> items, Params p, String listKey) throws Refusal {
        long pageNo = p.reqLong("pageNo");
        long pageSize = p.reqLong("pageSize");
        if (pageNo < 1 || pageSize < 1) {
            throw new Refusal(400, "pageNo and pageSize must be at least 1");
        }
        ArrayNode list = json.createArrayNode();
        for (long i = (pageNo - 1) * pageSize; i < Math.min(items.size(), pageNo * pageSize); i++) {
            list.add(items.get((int) i));
        }
        ObjectNode page = obj().put("pageNo", pageNo).put("pageSize", pageSize);
        page.set(listKey, list);
        return page;
    }

    /** A page in the upper camel case shape: only TotalCount and the list. */
    private ObjectNode tencentPage(List<JsonNode> items, Params p, String listKey) throws Refusal {
        ObjectNode page = obj().put("TotalCount", items.size());
        page.set(listKey, page(items, p, listKey).get(listKey));
        return page;
    }

    private void addMedia(String streamName, String url, long createTime, Long playId) {
        MediaFile file = new MediaFile();
        file.fileId = "file-" + (media.size() + 1);
        file.streamName = streamName;
        file.mediaUrl = url;
        file.createTime = createTime;
        file.playId = playId;
        media.add(file);
    }

    private MediaFile findMedia(String fileId) throws Refusal {
        for (MediaFile file : media) {
            if (file.fileId.equals(fileId)) {
                return file;
            }
        }
        throw new Refusal(404, "unknown file " + fileId);
    }

    private ObjectNode mediaInfo(MediaFile file) {
        return obj().put("FileId", file.fileId).put("StreamName", file.streamName)
                .put("MediaUrl", file.mediaUrl).put("CreateTime", date(file.createTime));
    }

    /** Text in the JVM's default time zone, the way the client reads these dates. */
    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    private ObjectNode account(String id) throws Refusal {
        ObjectNode account = accounts.get(id);
        if (account == null) {
            throw new Refusal(404, "unknown account " + id);
        }
        return account;
    }

    private ImRoom imRoom(Params p) throws Refusal {
        ImRoom room = imRooms.get(p.req("roomId"));
        if (room == null) {
            throw new Refusal(404, "unknown room " + p.opt("roomId"));
        }
        return room;
    }

    private static boolean isForbidden(ImRoom room, String id) {
        Long until = room.forbiddenUntil.get(id);
        return until != null && until > System.currentTimeMillis();
    }

    private static boolean isActive(Forbid forbid) {
        return forbid != null && (forbid.resumeTime == null || forbid.resumeTime > System.currentTimeMillis());
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(sigKey, "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
