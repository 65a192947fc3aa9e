// Part of stubs/server, the stand-in for the app's REST back end and chat socket, which cannot be had.
package com.dorbetor.elearning.stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The live chat socket (Socket.IO v2 / Engine.IO 3, as io.socket:socket.io-client 1.x speaks).
 *
 * <ul>
 *   <li>Connect: to the socket URL with the query {@code token=<the user's xtoken>}. The connection
 *   joins the room of that user; an unknown token gets no room and so hears nothing.</li>
 *   <li>Server to client, event {@code "message"}: one chat item, the same JSON as an item of
 *   chat/read (DiscussItem: _id, chat_user_id, date, sender_id, content{text,type,photo,sound},
 *   is_admin). Sent to the user's room when the user's own message is announced with "sent", and
 *   when the admin writes to the user.</li>
 *   <li>Client to server, event {@code "sent"}: {@code {"data_object": <DiscussItem from chat/add>}}.
 *   The server looks the message up by its _id and relays the stored copy as "message" to the
 *   room of its chat_user_id. Unknown ids are ignored.</li>
 * </ul>
 */
final class ChatSocket {
    static final String EVENT_MESSAGE = "message";
    static final String EVENT_SENT = "sent";

    private final SocketIOServer server;

    ChatSocket(int port, Store store, Api api) {
        Configuration config = new Configuration();
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            synchronized (store) {
                Store.User u = store.userByToken(client.getHandshakeData().getSingleUrlParam("token"));
                if (u != null) {
                    client.joinRoom(u.id);
                }
            }
        });
        server.addEventListener(EVENT_SENT, Map.class, (client, data, ack) -> {
            Object item = data.get("data_object");
            Object id = item instanceof Map ? ((Map<?, ?>) item).get("_id") : null;
            JsonObject json = null;
            synchronized (store) {
                Store.ChatMessage m = id == null ? null : store.chatMessage(id.toString());
                if (m != null) {
                    json = api.chatJson(m);
                }
            }
            if (json != null) {
                send(json.get("chat_user_id").getAsString(), json);
            }
        });
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    /** Emits one chat item as "message" to every connection of that user. */
    void send(String userId, JsonObject chatItem) {
        server.getRoomOperations(userId).sendEvent(EVENT_MESSAGE, Json.plain(chatItem));
    }
}
