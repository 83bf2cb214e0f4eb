// Stub backend: the chat-event endpoint /api/stomp that the app's ChatlyStomp connects to, a
// WebSocket (RFC 6455) carrying STOMP 1.2 frames. The JDK HTTP server can't switch protocols, so
// the server's port is this front: it reads the head of each new connection, serves a WebSocket
// upgrade of /api/stomp itself, and pipes every other connection to the HTTP server behind it.
// The upgrade is signed in by "Authorization: Bearer <jwt>"; a client CONNECTs, SUBSCRIBEs to
// /user/queue/chat, and gets a MESSAGE frame of JSON {"type", "match_id"} for each chat event of
// its user (publish).
package com.dorvotia.stubserver;

import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

class Stomp {

    static final String PATH = "/api/stomp";
    static final String DESTINATION = "/user/queue/chat";
    private static final String WEBSOCKET_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final StubServer server;
    private final ServerSocket front;
    private final int httpPort;
    private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "stub-backend-front");
        thread.setDaemon(true);
        return thread;
    });
    private final Set<Session> sessions = ConcurrentHashMap.newKeySet();
    private final AtomicLong messageIds = new AtomicLong();

    Stomp(StubServer server, int port, int httpPort) throws IOException {
        this.server = server;
        this.httpPort = httpPort;
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    int port() {
        return front.getLocalPort();
    }

    void start() {
        threads.execute(() -> {
            while (!front.isClosed()) {
                try {
                    Socket socket = front.accept();
                    threads.execute(() -> serve(socket));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        for (Session session : sessions) session.close();
        threads.shutdownNow();
    }

    /** Sends a chat event of the given type to every subscription of the user. */
    void publish(long userId, String type, String matchId) {
        JsonObject event = new JsonObject();
        event.addProperty("type", type);
        event.addProperty("match_id", matchId);
        for (Session session : sessions) {
            if (session.userId == userId) session.deliver(event.toString());
        }
    }

    // ---------------------------------------------------------------- front

    private void serve(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            byte[] head = readHead(in);
            if (head == null) return;
            Map<String, String> headers = new HashMap<>();
            String[] lines = new String(head, StandardCharsets.ISO_8859_1).split("\r\n");
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) headers.put(lines[i].substring(0, colon).trim().toLowerCase(), lines[i].substring(colon + 1).trim());
            }
            String[] requestLine = lines[0].split(" ");
            if (requestLine.length > 1 && requestLine[1].split("\\?")[0].equals(PATH)
                    && "websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                upgrade(socket, headers);
                return;
            }
            try (Socket http = new Socket(InetAddress.getLoopbackAddress(), httpPort)) {
                http.getOutputStream().write(head);
                threads.execute(() -> pipe(in, http));
                pipe(http.getInputStream(), socket);
            }
        } catch (IOException e) {
            // the connection ended
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The request line and headers up to the blank line, or null if the connection ends first. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) return null;
            head.write(b);
            matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
        }
        return head.toByteArray();
    }

    /** Copies until the end of the input, then ends the output of the socket written to. */
    private static void pipe(InputStream in, Socket to) {
        try {
            in.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            try {
                to.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void upgrade(Socket socket, Map<String, String> headers) throws IOException {
        OutputStream out = socket.getOutputStream();
        String authorization = headers.get("authorization");
        JsonObject claims = authorization == null || !authorization.startsWith("Bearer ") ? null
                : server.verifyJwt(authorization.substring(7).trim());
        Store.User user;
        synchronized (server.store) {
            user = claims == null ? null : server.store.userByFbId(claims.get("sub").getAsString());
        }
        String key = headers.get("sec-websocket-key");
        if (user == null || key == null) {
            String status = user == null ? "401 Unauthorized" : "400 Bad Request";
            out.write(("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + WEBSOCKET_GUID).getBytes(StandardCharsets.ISO_8859_1)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        Session session = new Session(socket, user.id);
        sessions.add(session);
        try {
            session.read();
        } finally {
            sessions.remove(session);
        }
    }

    // ---------------------------------------------------------------- one WebSocket

    private class Session {
        final Socket socket;
        final long userId;
        /** subscription id -> destination */
        final Map<String, String> subscriptions = new LinkedHashMap<>();

        Session(Socket socket, long userId) {
            this.socket = socket;
            this.userId = userId;
        }

        /** Reads the client's frames until it closes. */
        void read() throws IOException {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            ByteArrayOutputStream message = new ByteArrayOutputStream();
            while (true) {
                int first = in.readUnsignedByte();
                int second = in.readUnsignedByte();
                int opcode = first & 0x0f;
                long length = second & 0x7f;
                if (length == 126) length = in.readUnsignedShort();
                else if (length == 127) length = in.readLong();
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) in.readFully(mask);
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 0x8) {
                    send(0x8, payload);
                    return;
                } else if (opcode == 0x9) {
                    send(0xA, payload);
                } else if (opcode == 0x0 || opcode == 0x1 || opcode == 0x2) {
                    message.write(payload);
                    if ((first & 0x80) != 0) {
                        if (!frame(message.toString(StandardCharsets.UTF_8))) return;
                        message.reset();
                    }
                }
            }
        }

        /** Answers one STOMP frame; false once the client has disconnected. */
        private boolean frame(String text) throws IOException {
            String frame = text.replaceFirst("^[\r\n]+", "");
            int end = frame.indexOf('\u0000');
            if (end >= 0) frame = frame.substring(0, end);
            if (frame.isEmpty()) return true; // a heart-beat
            String[] lines = frame.split("\n\n", 2)[0].split("\r?\n");
            Map<String, String> headers = new HashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) headers.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1));
            }
            switch (lines[0].trim()) {
                case "CONNECT":
                case "STOMP":
                    sendFrame("CONNECTED\nversion:1.2\nheart-beat:0,0\n\n");
                    return true;
                case "SUBSCRIBE": {
                    String id = headers.get("id");
                    if (id == null || !DESTINATION.equals(headers.get("destination"))) {
                        sendFrame("ERROR\nmessage:Unknown destination\n\n");
                        return false;
                    }
                    synchronized (this) {
                        subscriptions.put(id, DESTINATION);
                    }
                    return true;
                }
                case "UNSUBSCRIBE":
                    synchronized (this) {
                        subscriptions.remove(headers.get("id"));
                    }
                    return true;
                case "DISCONNECT":
                    if (headers.containsKey("receipt")) sendFrame("RECEIPT\nreceipt-id:" + headers.get("receipt") + "\n\n");
                    return true;
                default:
                    sendFrame("ERROR\nmessage:Unknown command " + lines[0].trim() + "\n\n");
                    return false;
            }
        }

        synchronized void deliver(String body) {
            for (String id : subscriptions.keySet()) {
                try {
                    sendFrame("MESSAGE\nsubscription:" + id + "\nmessage-id:" + messageIds.incrementAndGet() + "\ndestination:"
                            + DESTINATION + "\ncontent-type:application/json\n\n" + body);
                } catch (IOException e) {
                    close();
                }
            }
        }

        private void sendFrame(String frame) throws IOException {
            send(0x1, (frame + "\u0000").getBytes(StandardCharsets.UTF_8));
        }

        /** One unmasked, unfragmented WebSocket frame. */
        private synchronized void send(int opcode, byte[] payload) throws IOException {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x80 | opcode);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length < 65536) {
                frame.write(126);
                frame.write(payload.length >> 8);
                frame.write(payload.length);
            } else {
                frame.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) frame.write((int) ((long) payload.length >> shift));
            }
            frame.write(payload);
            OutputStream out = socket.getOutputStream();
            out.write(frame.toByteArray());
            out.flush();
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
