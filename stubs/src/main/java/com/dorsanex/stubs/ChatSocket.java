// Stand-in for the chat's Socket.IO server (the app's SocketManager, socket.io-client 2.x), built on
// netty-socketio. It takes the user's token from the connect packet's auth, joins the socket to that
// user's room, stores what the app sends as "sendMessage" (ChatHandler.fromSocket) and pushes
// "newMessage" and "messageStatus" events to the user's sockets. TlsFront hands it the connections
// that ask for /socket.io/.
package com.dorsanex.stubs;

import com.corundumstudio.socketio.AuthTokenResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.dorsanex.stubs.State.User;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;

final class ChatSocket {
    private static final ObjectMapper JSON = new ObjectMapper();
    private final SocketIOServer io;
    final int port;

    ChatSocket(StandInServer srv, String bind) throws IOException {
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName(bind))) {
            port = free.getLocalPort();
        }
        Configuration c = new Configuration();
        c.setHostname(bind);
        c.setPort(port);
        io = new SocketIOServer(c);
        io.getNamespace("").addAuthTokenListener((auth, client) -> {
            Object token = auth instanceof Map ? ((Map<?, ?>) auth).get("token") : null;
            User u;
            synchronized (srv.state) {
                u = srv.state.userByToken(token == null ? null : token.toString());
            }
            if (u == null) return new AuthTokenResult(false, Map.of("message", "Session expired, please login again"));
            client.set("userId", u._id);
            client.joinRoom(u._id);
            srv.log("SOCKET connect " + u.mobile);
            return AuthTokenResult.AuthTokenResultSuccess;
        });
        io.addEventListener("sendMessage", Map.class, (client, data, ack) -> {
            synchronized (srv.state) {
                User u = srv.state.userById(client.get("userId"));
                if (u == null) return;
                srv.log("SOCKET sendMessage " + u.mobile);
                srv.chat.fromSocket(u, Http.GSON.toJsonTree(data).getAsJsonObject());
            }
        });
        io.start();
    }

    /** Sends an event to every socket of the user. */
    void push(String userId, String event, JsonElement payload) {
        try {
            io.getRoomOperations(userId).sendEvent(event, JSON.readTree(payload.toString()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void stop() {
        io.stop();
    }
}
