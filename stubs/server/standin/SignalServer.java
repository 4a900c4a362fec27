// Stand-in for the classroom's signalling server (socket.io, through netty-socketio): one room per
// lesson. It lets in the lesson's student (a live session of the Store, the lesson theirs) and its
// teacher, tells each newcomer its client id and the audio channel, answers "join" with the room's
// users and clients, sends a joiner the room's whiteboard so far, relays whiteboard strokes and
// "emit to role" messages to the others, turns the teacher's "lesson start"/"lesson end" into the
// room's lesson state, and kicks an older connection of the same user.
// Started by shared() on a free loopback port; the setting lancher.signal holds its address, which
// the stand-in API server's api/load-balancing/fetch-server hands to the app.
package standin;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.HandshakeData;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SignalServer {

    /** The setting that names the signalling server's address. */
    public static final String SETTING = "lancher.signal";

    private static SignalServer shared;

    private final Store store;
    private final int port;
    private final Map<String, Room> rooms = new ConcurrentHashMap<>();
    private SocketIOServer io;
    private int nextClientId = 1;

    /** One lesson's room: who is in it, the whiteboard so far, and whether the lesson runs. */
    public static class Room {
        final String lessonUid;
        final Map<SocketIOClient, Member> members = new ConcurrentHashMap<>();
        final List<Object> whiteboard = Collections.synchronizedList(new ArrayList<>());
        final List<Map<String, Object>> devices = Collections.synchronizedList(new ArrayList<>());
        Long beganAt;
        Long endedAt;

        Room(String lessonUid) {
            this.lessonUid = lessonUid;
        }

        /** The roles of the members who joined, e.g. [student, teacher]. */
        public List<String> joinedRoles() {
            List<String> roles = new ArrayList<>();
            for (Member m : members.values()) {
                if (m.joined) {
                    roles.add(m.role);
                }
            }
            return roles;
        }
    }

    static class Member {
        final String id;
        final String name;
        final String mobile;
        final String role;
        final String channel;
        boolean joined;

        Member(String id, String name, String mobile, String role, String channel) {
            this.id = id;
            this.name = name;
            this.mobile = mobile;
            this.role = role;
            this.channel = channel;
        }
    }

    public SignalServer(Store store, int port) {
        this.store = store;
        this.port = port;
        start();
    }

    /** The signalling server of this JVM, beside the shared API server, with the setting set. */
    public static synchronized SignalServer shared() throws IOException {
        if (shared == null) {
            shared = new SignalServer(StandInServer.shared().store(), freePort());
            System.setProperty(SETTING, shared.url());
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** The room of a lesson, once someone connected to it. */
    public Room room(String lessonUid) {
        return rooms.get(lessonUid);
    }

    /** Drops what the room of a lesson holds (members, whiteboard, start and end), as for a new day. */
    public void forget(String lessonUid) {
        rooms.remove(lessonUid);
    }

    /** Stops and starts again on the same port, as a server restart; the rooms' state stays. */
    public synchronized void restart() {
        io.stop();
        for (Room room : rooms.values()) {
            room.members.clear();
        }
        start();
    }

    public synchronized void stop() {
        io.stop();
    }

    private synchronized void start() {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        config.setAuthorizationListener(this::mayConnect);
        io = new SocketIOServer(config);
        io.addConnectListener(this::onConnect);
        io.addDisconnectListener(this::onDisconnect);
        io.addEventListener("join", String.class, this::onJoin);
        io.addEventListener("whiteboard data", Object.class, this::onWhiteboardData);
        io.addMultiTypeEventListener("whiteboard page", (client, data, ack) -> ack(ack), Object.class, String.class);
        io.addEventListener("open ppt doc", String.class, (client, hash, ack) -> ack(ack));
        io.addEventListener("client graph ability", Object.class, (client, tools, ack) -> ack(ack));
        io.addEventListener("send device", Object.class, this::onDevice);
        io.addEventListener("emit to role", Map.class, this::onEmitToRole);
        io.addEventListener("lesson start", Object.class, (client, none, ack) -> onLessonState(client, true));
        io.addEventListener("lesson end", Object.class, (client, none, ack) -> onLessonState(client, false));
        io.start();
    }

    /** The lesson's student with a live session, or the lesson's teacher under their name. */
    private boolean mayConnect(HandshakeData hs) {
        String lessonUid = hs.getSingleUrlParam("lessonUid");
        Map<String, Object> lesson = store.lessonByUid(lessonUid);
        if (lesson == null) {
            return false;
        }
        if ("teacher".equals(hs.getSingleUrlParam("role"))) {
            return store.teacherOf(lesson).equals(hs.getSingleUrlParam("name"));
        }
        return "student".equals(hs.getSingleUrlParam("role"))
                && store.mayJoin(hs.getSingleUrlParam("password"), hs.getSingleUrlParam("mobile"), lessonUid);
    }

    private void onConnect(SocketIOClient client) {
        HandshakeData hs = client.getHandshakeData();
        String lessonUid = hs.getSingleUrlParam("lessonUid");
        Room room = rooms.computeIfAbsent(lessonUid, Room::new);
        Member me;
        synchronized (this) {
            me = new Member(String.valueOf(nextClientId++), hs.getSingleUrlParam("name"), hs.getSingleUrlParam("mobile"),
                    hs.getSingleUrlParam("role"), hs.getSingleUrlParam("channel"));
        }
        for (Map.Entry<SocketIOClient, Member> other : new ArrayList<>(room.members.entrySet())) {
            if (other.getValue().role.equals(me.role) && String.valueOf(other.getValue().mobile).equals(me.mobile)) {
                room.members.remove(other.getKey());
                other.getKey().sendEvent("user kicked", map("mobile", me.mobile));
                other.getKey().disconnect();
            }
        }
        room.members.put(client, me);
        client.set("lessonUid", lessonUid);
        for (SocketIOClient other : room.members.keySet()) {
            if (other != client) {
                other.sendEvent("user connect", map("name", me.name, "role", me.role, "mobile", me.mobile,
                        "socketId", client.getSessionId().toString()));
            }
        }
        client.sendEvent("client id", Integer.parseInt(me.id));
        client.sendEvent("audio channel", map("name", me.channel == null || me.channel.isEmpty() ? "agora" : me.channel));
    }

    private void onDisconnect(SocketIOClient client) {
        Room room = roomOf(client);
        Member me = room == null ? null : room.members.remove(client);
        if (me == null) {
            return;
        }
        for (SocketIOClient other : room.members.keySet()) {
            if (me.joined) {
                other.sendEvent("user leave room", map("mobile", me.mobile, "role", me.role, "id", me.id));
            }
            other.sendEvent("user disconnect", map("name", me.name, "role", me.role, "mobile", me.mobile,
                    "socketId", client.getSessionId().toString()));
        }
    }

    /** "join" "signal <lessonUid>": only the room the connection was let in for. */
    private void onJoin(SocketIOClient client, String what, AckRequest ack) {
        Room room = roomOf(client);
        Member me = room == null ? null : room.members.get(client);
        if (me == null || what == null || !what.equals("signal " + room.lessonUid)) {
            if (ack.isAckRequested()) {
                ack.sendAckData("no such room");
            }
            return;
        }
        boolean first = !me.joined;
        me.joined = true;
        client.joinRoom(room.lessonUid);
        List<Object> users = new ArrayList<>();
        Map<String, Object> clients = new LinkedHashMap<>();
        for (Member m : room.members.values()) {
            if (m.joined) {
                users.add(map("id", m.id, "mobile", m.mobile, "role", m.role));
                clients.put(m.id, map("audio", true, "screen", false, "video", true));
            }
        }
        if (ack.isAckRequested()) {
            ack.sendAckData(null, map("users", users, "clients", clients));
        }
        if (first) {
            for (SocketIOClient other : room.members.keySet()) {
                if (other != client) {
                    other.sendEvent("user join room", map("mobile", me.mobile, "role", me.role, "id", me.id));
                }
            }
        }
        List<Object> board;
        synchronized (room.whiteboard) {
            board = new ArrayList<>(room.whiteboard);
        }
        client.sendEvent("whiteboard catch up data", board);
        client.sendEvent("massive data end", new com.corundumstudio.socketio.AckCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object result) {
            }
        }, board.size());
        if (room.beganAt != null && room.endedAt == null) {
            client.sendEvent("lesson start", elapsed(room, room.beganAt));
        }
    }

    /** A stroke or a slide action: kept for later joiners and relayed to the others. */
    private void onWhiteboardData(SocketIOClient client, Object event, AckRequest ack) {
        Room room = roomOf(client);
        if (room == null || !(event instanceof List) || ((List<?>) event).size() < 4) {
            return;
        }
        room.whiteboard.add(event);
        if (room.members.containsKey(client)) {
            io.getRoomOperations(room.lessonUid).sendEvent("whiteboard data", client, event);
        }
        ack(ack);
    }

    private void onDevice(SocketIOClient client, Object device, AckRequest ack) {
        Room room = roomOf(client);
        if (room != null && device instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> d = (Map<String, Object>) device;
            room.devices.add(d);
        }
        ack(ack);
    }

    /** {name, role, data}: the event name with its data to the room's members of that role. */
    private void onEmitToRole(SocketIOClient client, Map<?, ?> message, AckRequest ack) {
        Room room = roomOf(client);
        if (room != null && message.get("name") != null) {
            for (Map.Entry<SocketIOClient, Member> m : room.members.entrySet()) {
                if (m.getKey() != client && m.getValue().joined && m.getValue().role.equals(message.get("role"))) {
                    m.getKey().sendEvent(String.valueOf(message.get("name")), message.get("data"));
                }
            }
        }
        ack(ack);
    }

    /** The teacher starts or ends the lesson; the room hears the time into the lesson. */
    private void onLessonState(SocketIOClient client, boolean start) {
        Room room = roomOf(client);
        Member me = room == null ? null : room.members.get(client);
        if (me == null || !"teacher".equals(me.role)) {
            return;
        }
        long now = System.currentTimeMillis();
        if (start && room.beganAt == null) {
            room.beganAt = now;
            io.getRoomOperations(room.lessonUid).sendEvent("lesson start", elapsed(room, now));
        } else if (!start && room.beganAt != null && room.endedAt == null) {
            room.endedAt = now;
            io.getRoomOperations(room.lessonUid).sendEvent("lesson end", String.valueOf(now));
        }
    }

    /** Milliseconds of the lesson's planned time already gone at that moment (0 before its start). */
    private String elapsed(Room room, long at) {
        long plannedStart = ((Number) store.lessonByUid(room.lessonUid).get("startMs")).longValue();
        return String.valueOf(Math.max(0, at - plannedStart));
    }

    private Room roomOf(SocketIOClient client) {
        String lessonUid = client.get("lessonUid");
        return lessonUid == null ? null : rooms.get(lessonUid);
    }

    private static void ack(AckRequest ack) {
        if (ack.isAckRequested()) {
            ack.sendAckData();
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
