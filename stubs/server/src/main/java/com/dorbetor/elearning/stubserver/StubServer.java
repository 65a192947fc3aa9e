// Part of stubs/server, the stand-in for the app's REST back end and chat socket, which cannot be had.
package com.dorbetor.elearning.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small working replacement of the app's back end: the REST API under {@link #baseUrl()}, the
 * files under baseUrl + "files/img|sound|video|pdf/&lt;name&gt;", and the chat socket
 * ({@link ChatSocket}) on its own port. State lives in memory, seeded from stubserver/seed.json.
 *
 * <p>Standalone: {@code java ... com.dorbetor.elearning.stubserver.StubServer [httpPort [socketPort]]}
 * or the system properties stubserver.port / stubserver.socketPort (defaults 8080 / 8081), and
 * stubserver.host for the host written into file URLs (default 127.0.0.1).
 */
public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final Api api;
    private final HttpServer http;
    private final ExecutorService executor;
    private final ChatSocket socket;
    private final int socketPort;
    private final String host;

    private StubServer(int httpPort, int socketPort) throws IOException {
        host = System.getProperty("stubserver.host", "127.0.0.1");
        store = Store.load("stubserver/seed.json");
        http = HttpServer.create(new InetSocketAddress(httpPort), 0);
        api = new Api(store, "http://" + host + ":" + http.getAddress().getPort() + "/");
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        this.socketPort = socketPort == 0 ? freePort() : socketPort;
        socket = new ChatSocket(this.socketPort, store, api);
    }

    /** Starts both servers; 0 for a port means any free port. */
    public static StubServer start(int httpPort, int socketPort) {
        try {
            StubServer s = new StubServer(httpPort, socketPort);
            s.http.start();
            s.socket.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public int socketPort() {
        return socketPort;
    }

    /** The REST base URL, ending with '/'. */
    public String baseUrl() {
        return "http://" + host + ":" + port() + "/";
    }

    /** The URL the Socket.IO client connects to (add the query token=&lt;xtoken&gt;). */
    public String socketUrl() {
        return "http://" + host + ":" + socketPort;
    }

    public void stop() {
        socket.stop();
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * The admin writes to the user with that reference id: the message is added to the chat
     * (unread until the user reads the chat) and pushed over the socket as "message".
     * Returns the chat item JSON.
     */
    public String adminChat(String refId, String text) {
        JsonObject item;
        synchronized (store) {
            Store.User u = store.userByRefId(refId);
            if (u == null) {
                throw new IllegalArgumentException("no user with reference id " + refId);
            }
            Store.ChatMessage m = new Store.ChatMessage();
            m.chatUserId = u.id;
            m.isAdmin = 1;
            m.text = text;
            item = api.chatJson(api.addChatMessage(m));
        }
        socket.send(item.get("chat_user_id").getAsString(), item);
        return item.toString();
    }

    /**
     * Adds a notification for every user (unread). pdf is a file name under files/pdf (e.g.
     * "notice.pdf") or null. Returns its id.
     */
    public String addNotification(int type, String title, String text, String pdf) {
        synchronized (store) {
            Store.Notification n = new Store.Notification();
            n.type = type;
            n.title = title;
            n.text = text;
            n.pdf = pdf;
            api.addNotification(n);
            return n.id;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            Request r = Request.read(ex);
            Api.Reply reply;
            synchronized (store) {
                reply = api.handle(r);
            }
            JsonObject body = new JsonObject();
            if (reply == null) {
                body.addProperty("status", 1);
                body.addProperty("msg", "Not found: " + r.path);
                body.add("data", null);
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
                return;
            }
            body.addProperty("status", reply.status);
            body.addProperty("msg", reply.msg);
            body.add("data", reply.data);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Files need no token. A Range header (as video players send) gets a 206 partial answer. */
    private void serveFile(HttpExchange ex, String relative) throws IOException {
        byte[] bytes = null;
        if (!relative.contains("..")) {
            synchronized (store) {
                bytes = store.file(relative);
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = contentType(relative);
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=") && bytes.length > 0) {
            String[] ends = range.substring("bytes=".length()).split("-", -1);
            int start = ends[0].isEmpty() ? 0 : Integer.parseInt(ends[0].trim());
            int end = ends.length > 1 && !ends[1].isEmpty() ? Integer.parseInt(ends[1].trim()) : bytes.length - 1;
            end = Math.min(end, bytes.length - 1);
            if (start <= end) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + bytes.length);
                send(ex, 206, type, Arrays.copyOfRange(bytes, start, end + 1));
                return;
            }
        }
        send(ex, 200, type, bytes);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        if (head) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        }
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".gif")) {
            return "image/gif";
        } else if (n.endsWith(".wav")) {
            return "audio/wav";
        } else if (n.endsWith(".mp4")) {
            return "video/mp4";
        } else if (n.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 8080);
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("stubserver.socketPort", 8081);
        StubServer s = start(httpPort, socketPort);
        System.out.println("Stub server: REST " + s.baseUrl() + "  socket " + s.socketUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
