/*
 * Stand-in for the app's backend: not the real service. One process on loopback serving the HTTP API
 * the app calls (JDK HttpServer, replies {respCode, msg, data}) and the WebSocket push channel
 * (PushServer), with all state in memory (Store). The app is pointed at it by the system properties
 * speaking.host_url (httpUrl()) and speaking.socket_url (socketUrl()).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Routes each HTTP request by path: /uploads/ returns a file kept by Store, /static/ returns a
 * generated one-colour PNG (empty for other names), and any other path has its query string and
 * its form or multipart body merged into one parameter map for Store.handle. The reply, or an
 * ApiError's code and message, is wrapped as {respCode, msg, data} JSON with HTTP status 200,
 * except 404 for an ApiError with code 404 and 500 for a RuntimeException. Each Store call here
 * holds the store's monitor, because requests run on a pool of daemon threads.
 */
public final class StubServer {

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final PushServer push;
    private final Store store;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "stubserver-http");
        thread.setDaemon(true);
        return thread;
    });

    private StubServer(HttpServer http, PushServer push) {
        this.http = http;
        this.push = push;
        this.store = new Store(push);
    }

    /** Starts both servers on 127.0.0.1; a port of 0 takes a free one. */
    public static StubServer start(int httpPort, int socketPort) throws Exception {
        PushServer push = new PushServer(socketPort);
        push.startAndWait();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        StubServer server = new StubServer(http, push);
        http.createContext("/", server::handle);
        http.setExecutor(server.executor);
        http.start();
        return server;
    }

    /** The value for speaking.host_url, e.g. http://127.0.0.1:8080/index.php/ */
    public String httpUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/index.php/";
    }

    /** The value for speaking.socket_url, e.g. ws://127.0.0.1:8282 */
    public String socketUrl() {
        return "ws://127.0.0.1:" + push.getPort();
    }

    /** The last code send_code made for this mobile (also printed), or null. */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.lastCode(mobile);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try {
            push.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Usage: StubServer [httpPort [socketPort]] (defaults 8080 8282). */
    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : 8282;
        StubServer server = start(httpPort, socketPort);
        System.out.println("[stubserver] stand-in backend running (in-memory, loopback only)");
        System.out.println("[stubserver] -Dspeaking.host_url=" + server.httpUrl());
        System.out.println("[stubserver] -Dspeaking.socket_url=" + server.socketUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/";
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("/uploads/")) {
                Store.Upload upload;
                synchronized (store) {
                    upload = store.upload(path.substring("/uploads/".length()));
                }
                if (upload == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, upload.contentType, upload.bytes);
                }
                return;
            }
            if (path.startsWith("/static/")) {
                // Placeholder media: a plain coloured PNG per name; other names answer empty.
                String name = path.substring("/static/".length());
                byte[] bytes = name.endsWith(".png") ? png(name) : new byte[0];
                send(exchange, 200, contentType(name), bytes);
                return;
            }
            String route = path.startsWith("/index.php/") ? path.substring("/index.php/".length()) : path.substring(1);
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Store.Upload file = null;
            if (type != null && type.startsWith("multipart/form-data")) {
                file = parseMultipart(body, type, params);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            JsonObject reply;
            int status = 200;
            synchronized (store) {
                try {
                    Store.Reply result = store.handle(route, params, file, base);
                    if (result.raw != null) {
                        reply = result.raw;
                    } else {
                        reply = wrap(200, "success", result.data);
                        if (result.nothing != null) {
                            reply.addProperty("nothing", result.nothing);
                        }
                    }
                } catch (Store.ApiError e) {
                    reply = wrap(e.code, e.getMessage(), null);
                    status = e.code == 404 ? 404 : 200;
                }
            }
            send(exchange, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    gson.toJson(wrap(500, "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject wrap(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("respCode", code);
        reply.addProperty("msg", msg);
        reply.add("data", data == null ? JsonNull.INSTANCE : data);
        return reply;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** application/x-www-form-urlencoded (and query strings) into params. */
    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!key.isEmpty()) {
                params.put(key, value);
            }
        }
    }

    /** multipart/form-data: the part named "file" becomes the upload; other parts go to params. */
    private static Store.Upload parseMultipart(byte[] body, String contentType, Map<String, String> params) {
        Matcher boundaryMatch = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!boundaryMatch.find()) {
            return null;
        }
        byte[] delimiter = ("\r\n--" + boundaryMatch.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Store.Upload file = null;
        // The body starts with the delimiter without its leading CRLF.
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        int afterDelimiter = pos < 0 ? -1 : pos + delimiter.length - 2;
        while (afterDelimiter >= 0 && afterDelimiter + 2 <= body.length && body[afterDelimiter] != '-') {
            int headersStart = afterDelimiter + 2;
            int headersEnd = indexOf(body, headerEnd, headersStart);
            if (headersEnd < 0) {
                break;
            }
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headersEnd + 4, next);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if ("file".equals(name) && fileName != null) {
                file = new Store.Upload(fileName, contentType(fileName), data);
            } else if (name != null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            afterDelimiter = next + delimiter.length;
        }
        return file;
    }

    private static String headerParam(String headers, String key) {
        Matcher m = Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String contentType(String fileName) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        return type != null ? type : fileName.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    /** A 64x64 PNG in one colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        int rgb = 0x404040 | (name.hashCode() & 0xbfbfbf);
        int size = 64;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                deflate.write(0);
                for (int x = 0; x < size; x++) {
                    deflate.write(rgb >> 16);
                    deflate.write(rgb >> 8);
                    deflate.write(rgb);
                }
            }
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(size);
        ihdr.writeInt(size);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream stream = new DataOutputStream(out);
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        stream.writeInt(data.length);
        stream.write(typeBytes);
        stream.write(data);
        stream.writeInt((int) crc.getValue());
    }
}
