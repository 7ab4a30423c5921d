/*
 * Adapts the library WebSocketClient with empty open, message, close and error callbacks, so a
 * subclass overrides only the events it handles. The server URI goes straight to the base
 * constructor.
 */
package com.android.speaking.socket;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class MSocketClient extends WebSocketClient {
    public MSocketClient(URI serverUri) {
        super(serverUri);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
