// Part of the stand-in servers: the teacher's side of a lesson, a socket.io client of SignalServer
// as the teacher's app would be. It joins the lesson's room when the server names the audio
// channel, and can start and end the lesson, draw on the whiteboard and send a message to the
// student; it keeps what the server sent it.
package standin;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Teacher {
    private final Socket socket;
    private final String lessonUid;
    private final List<String> roomUsers = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, List<Object>> received = new ConcurrentHashMap<>();
    private volatile boolean joined;

    public Teacher(String signalUrl, String lessonUid, String name) throws URISyntaxException {
        this.lessonUid = lessonUid;
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.query = "role=teacher&lessonUid=" + URLEncoder.encode(lessonUid, StandardCharsets.UTF_8)
                + "&name=" + URLEncoder.encode(name, StandardCharsets.UTF_8) + "&mobile=teacher&channel=agora";
        socket = IO.socket(signalUrl, options);
        socket.on("audio channel", args -> join());
        for (String event : new String[]{"whiteboard data", "refresh network info", "refresh ppt list",
                "user join room", "user leave room", "lesson start", "lesson end"}) {
            socket.on(event, args -> received.computeIfAbsent(event, k -> Collections.synchronizedList(new ArrayList<>()))
                    .add(args.length > 0 ? args[0] : null));
        }
        socket.connect();
    }

    private void join() {
        socket.emit("join", "signal " + lessonUid, (Ack) args -> {
            roomUsers.clear();
            try {
                JSONArray users = ((JSONObject) args[1]).getJSONArray("users");
                for (int i = 0; i < users.length(); i++) {
                    roomUsers.add(users.getJSONObject(i).getString("role") + " " + users.getJSONObject(i).getString("mobile"));
                }
            } catch (JSONException | ClassCastException | ArrayIndexOutOfBoundsException e) {
                throw new IllegalStateException("join answered " + java.util.Arrays.toString(args), e);
            }
            joined = true;
        });
    }

    public boolean joined() {
        return joined;
    }

    /** The room's users as the join answer listed them: "role mobile". */
    public List<String> roomUsers() {
        synchronized (roomUsers) {
            return new ArrayList<>(roomUsers);
        }
    }

    /** What the server sent under that event name, first argument of each. */
    public List<Object> received(String event) {
        List<Object> list = received.get(event);
        if (list == null) {
            return new ArrayList<>();
        }
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    public void startLesson() {
        socket.emit("lesson start");
    }

    public void endLesson() {
        socket.emit("lesson end");
    }

    /** One whiteboard event: [x, y, actionId, actionName, options, isEnd(, text)]. */
    public void draw(Object... event) {
        JSONArray array = new JSONArray();
        for (Object o : event) {
            array.put(o);
        }
        socket.emit("whiteboard data", array);
    }

    /** A message to the room's members of a role, as "emit to role" carries it. */
    public void toRole(String name, String role, JSONObject data) throws JSONException {
        socket.emit("emit to role", new JSONObject().put("name", name).put("role", role).put("data", data));
    }

    public void close() {
        socket.close();
    }
}
