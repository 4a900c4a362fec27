/*
 * Builds the signalling socket from a server URL and keeps it in a static field for getSocket.
 * Name, mobile, password, lesson, lesson type, role, two index values, client version and channel
 * all go URL-encoded into the handshake query. Init must run before getSocket returns a socket.
 * IO.socket only creates the socket, so connecting is left to the caller.
 */
package com.zenvevio.lib.signal.socketevents;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;

/**
 * Builds the one signalling socket for a lesson: the fetched address, with the user, the lesson
 * and the client in its query.
 */
public class SocketToos {
    private static Socket socket;

    public static void Init(String name, String mobile, String password, String lessonUid,
                            String lessonType, String role, String lastIndex, String messageIndex,
                            String socketUrl, String clientVersion, String channel) {
        IO.Options options = new IO.Options();
        // forceNew makes a new connection manager instead of reusing one already made for the same
        // URL.
        options.forceNew = true;
        // Every value passes through encode, so null becomes an empty parameter and characters
        // like & or spaces can't break the query; for example a name of "a b" is sent as a+b.
        options.query = "name=" + encode(name) + "&mobile=" + encode(mobile) + "&password=" + encode(password)
                + "&lessonUid=" + encode(lessonUid) + "&lessonType=" + encode(lessonType) + "&role=" + encode(role)
                + "&lastIndex=" + encode(lastIndex) + "&messageIndex=" + encode(messageIndex)
                + "&clientVersion=" + encode(clientVersion) + "&channel=" + encode(channel);
        try {
            // Each call replaces the stored socket.
            socket = IO.socket(socketUrl, options);
        } catch (URISyntaxException e) {
            // On a malformed URL only the trace is printed and socket keeps its earlier value,
            // which is null on the first call.
            ThrowableExtension.printStackTrace(e);
        }
    }

    public static Socket getSocket() {
        return socket;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by Java, so this branch only wraps the checked exception.
            throw new IllegalStateException(e);
        }
    }
}
