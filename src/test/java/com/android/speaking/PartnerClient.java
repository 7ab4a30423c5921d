package com.android.speaking;

import com.android.speaking.api.NetWorkManager;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

/**
 * A second user on the push channel, as another phone would be: answers init with bind_uid through
 * the app's own client and keeps every push it gets.
 */
public class PartnerClient extends WebSocketClient {
    private final int uid;
    private final BlockingQueue<JSONObject> pushes = new LinkedBlockingQueue<>();

    public PartnerClient(String socketUrl, int uid) throws InterruptedException {
        super(URI.create(socketUrl));
        this.uid = uid;
        connectBlocking();
        if (!"init".equals(next().optString("type"))) {
            throw new AssertionError("no init");
        }
    }

    @Override
    public void onMessage(String message) {
        try {
            JSONObject push = new JSONObject(message);
            if ("init".equals(push.optString("type"))) {
                NetWorkManager.getRequest().bindUser(push.optString("client_id"), uid).blockingFirst();
            }
            pushes.add(push);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The next push (10 s at most). */
    public JSONObject next() throws InterruptedException {
        JSONObject push = pushes.poll(10, TimeUnit.SECONDS);
        if (push == null) {
            throw new AssertionError("no push in 10 s");
        }
        return push;
    }

    /** The next push of this type, skipping others. */
    public JSONObject next(String type) throws InterruptedException {
        JSONObject push;
        do {
            push = next();
        } while (!type.equals(push.optString("type")));
        return push;
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
