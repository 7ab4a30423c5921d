/*
 * Stand-in for the app's push backend: not the real service. A Java-WebSocket server on loopback that
 * sends "init" with a client_id on connect, maps uids to clients on bind_uid and pushes
 * {"type":..., "data":{...}} frames by uid.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class PushServer extends WebSocketServer {

    private final Map<String, WebSocket> clients = new ConcurrentHashMap<>();
    private final Map<Integer, String> uidClients = new ConcurrentHashMap<>();
    private final AtomicInteger seq = new AtomicInteger();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    PushServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** Starts the server thread and waits until the port is bound. */
    void startAndWait() throws Exception {
        start();
        if (!started.await(10, TimeUnit.SECONDS) || startError != null) {
            throw startError != null ? startError : new IllegalStateException("websocket server did not start");
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String clientId = Integer.toHexString(System.identityHashCode(conn)) + seq.incrementAndGet();
        conn.setAttachment(clientId);
        clients.put(clientId, conn);
        JsonObject init = new JsonObject();
        init.addProperty("type", "init");
        init.addProperty("client_id", clientId);
        conn.send(init.toString());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String clientId = conn.getAttachment();
        if (clientId != null) {
            clients.remove(clientId);
            uidClients.values().remove(clientId);
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // The app only sends {"type":"ping"} heartbeats; they need no reply.
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            startError = ex;
            started.countDown();
        }
    }

    /** bind_uid: false when the client_id belongs to no open connection. */
    boolean bind(String clientId, int uid) {
        if (clientId == null || !clients.containsKey(clientId)) {
            return false;
        }
        uidClients.values().remove(clientId);
        uidClients.put(uid, clientId);
        return true;
    }

    boolean isOnline(int uid) {
        String clientId = uidClients.get(uid);
        WebSocket conn = clientId == null ? null : clients.get(clientId);
        return conn != null && conn.isOpen();
    }

    /** Sends one frame to the uid's bound client; dropped when the uid has no open connection. */
    void push(int uid, String type, JsonObject data) {
        String clientId = uidClients.get(uid);
        WebSocket conn = clientId == null ? null : clients.get(clientId);
        if (conn == null || !conn.isOpen()) {
            return;
        }
        JsonObject frame = new JsonObject();
        frame.addProperty("type", type);
        frame.add("data", data == null ? new JsonObject() : data);
        conn.send(frame.toString());
    }
}
