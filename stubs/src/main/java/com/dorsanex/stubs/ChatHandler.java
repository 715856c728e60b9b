// Stand-in for the app's backend (a game's server that is not available), written from the app's
// Retrofit services. This file answers MamaChatApiService (support chat over HTTP): agent status,
// message history with paging, unread count, read receipts, uploads. The app sends chat messages
// over its socket (ChatSocket hands them to fromSocket); the stand-in also takes text as POST
// api/user/messages. Every stored message is pushed to the user's sockets (deliver).
package com.dorsanex.stubs;

import com.dorsanex.stubs.Http.Req;
import com.dorsanex.stubs.Http.Res;
import com.dorsanex.stubs.State.ChatMessage;
import com.dorsanex.stubs.State.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.dorsanex.stubs.Http.obj;

final class ChatHandler {
    private static final DateTimeFormatter CHAT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm a", Locale.ENGLISH);
    private static final int MAX_UPLOAD = 20 * 1024 * 1024;
    private final StandInServer srv;
    private final State st;

    ChatHandler(StandInServer srv) {
        this.srv = srv;
        this.st = srv.state;
    }

    Res handle(Req r, String path) {
        if (r.method.equals("GET") && path.equals("/api/public/agent-status")) {
            return Res.json(200, obj("status", true, "message", "", "data", obj("status", "online", "online", true)));
        }
        if (r.method.equals("GET") && path.startsWith("/uploads/")) {
            String name = path.substring("/uploads/".length());
            byte[] bytes = st.uploadBytes.get(name);
            if (bytes == null) return Res.error(404, "File not found");
            Object meta = st.uploads.get(name);
            return Res.bytes(bytes, ((JsonObject) meta).get("mimetype").getAsString());
        }
        User u = srv.requireUser(r);
        switch (r.method + " " + path) {
            case "GET /api/user/pending-message-count": {
                long n = mine(u).stream().filter(m -> !isUser(m) && !m.seenByUser).count();
                return Res.json(200, obj("status", true, "message", "", "count", n, "pendingMessageCount", n, "data", n));
            }
            case "GET /api/user/messages": return history(u, r.qi("limit", 50), r.qi("skip", 0));
            case "POST /api/user/read": {
                int n = 0;
                for (ChatMessage m : mine(u)) {
                    if (isUser(m) || m.seenByUser) continue;
                    m.seenByUser = true;
                    m.messageStatus = 2;
                    m.status = "read";
                    n++;
                }
                return Res.json(200, obj("status", true, "message", "Messages marked as read", "count", n));
            }
            case "POST /api/user/uploads": return upload(r);
            case "POST /api/user/messages": {
                String text = r.str("message");
                if (text.isEmpty()) return Res.error(400, "Message is empty");
                ChatMessage m = addMessage(u, "user", text);
                m.replyToMessageId = r.str("replyToMessageId").isEmpty() ? null : r.str("replyToMessageId");
                m.replyMessage = r.str("replyMessage");
                m.replyName = r.str("replyName");
                deliver(u, m);
                return Res.json(200, obj("status", true, "message", "Message sent", "data", m));
            }
            default: return null;
        }
    }

    private static boolean isUser(ChatMessage m) {
        return m.senderType.equals("user");
    }

    private List<ChatMessage> mine(User u) {
        List<ChatMessage> list = new ArrayList<>();
        for (ChatMessage m : st.chat) if (m.userId.equals(u._id)) list.add(m);
        return list;
    }

    /** Stores a message of the user's conversation; senderType "user" for the user, "agent" for support. */
    ChatMessage addMessage(User u, String senderType, String text) {
        ChatMessage m = new ChatMessage();
        m._id = m.messageId = State.hex(24);
        m.conversationId = "conv-" + u._id;
        m.userId = u._id;
        m.userName = u.mobile;
        m.name = u.name;
        boolean fromUser = senderType.equals("user");
        m.senderType = senderType;
        m.senderId = fromUser ? u._id : "support";
        m.senderName = fromUser ? u.name : "Support";
        m.message = text;
        m.dateTime = CHAT_TIME.format(State.now());
        m.createdAt = m.updatedAt = State.iso();
        m.dateTimestamp = (int) (State.clock.millis() / 1000);
        m.seenByUser = fromUser;
        m.status = fromUser ? "delivered" : "sent";
        st.chat.add(m);
        return m;
    }

    /** A SocketMessageReq from the app: its text, the quoted message and the uploaded media it names. */
    void fromSocket(User u, JsonObject req) {
        String[][] kinds = {{"imageUrl", "image"}, {"videoUrl", "video"}, {"audioUrl", "audio"}, {"fileUrl", "file"}};
        List<JsonObject> media = new ArrayList<>();
        for (String[] k : kinds) {
            String url = Http.str(req, k[0]);
            if (url.isEmpty()) continue;
            JsonObject a = obj("type", k[1], "url", url);
            JsonObject meta = (JsonObject) st.uploads.get(url.substring(url.lastIndexOf('/') + 1));
            if (meta != null) {
                a.add("fileName", meta.get("originalname"));
                a.add("mimeType", meta.get("mimetype"));
                a.add("fileSize", meta.get("size"));
            }
            media.add(a);
        }
        String text = Http.str(req, "message");
        if (text.isEmpty() && media.isEmpty()) return;
        ChatMessage m = addMessage(u, "user", text);
        m.replyToMessageId = Http.str(req, "replyToMessageId").isEmpty() ? null : Http.str(req, "replyToMessageId");
        m.replyMessage = Http.str(req, "replyMessage");
        m.replyName = Http.str(req, "replyName");
        for (JsonObject a : media) {
            m.attachments.add(a);
            String type = a.get("type").getAsString(), url = a.get("url").getAsString();
            if (type.equals("image")) m.images = url;
            if (type.equals("video")) m.videos = url;
            if (type.equals("audio")) m.audios = url;
        }
        deliver(u, m);
    }

    /** Pushes a stored message to the user's open chat sockets as "newMessage" (a SocketMessageRes). */
    void deliver(User u, ChatMessage m) {
        if (srv.socket == null) return;
        long unread = mine(u).stream().filter(x -> !isUser(x) && !x.seenByUser).count();
        srv.socket.push(u._id, "newMessage", obj("messageNew", m, "name", m.senderName, "messUserName", u.name,
                "counter", String.valueOf(unread)));
    }

    /** Support reads the user's messages: each unread one becomes "read" and the user's sockets hear of it. */
    List<ChatMessage> readByAgent(User u) {
        List<ChatMessage> read = new ArrayList<>();
        for (ChatMessage m : mine(u)) {
            if (!isUser(m) || m.seenByAdmin) continue;
            m.seenByAdmin = true;
            m.messageStatus = 2;
            m.status = "read";
            read.add(m);
            if (srv.socket != null) srv.socket.push(u._id, "messageStatus", obj("messageId", m._id, "status", "read"));
        }
        return read;
    }

    /** Newest first for paging (skip counts back from the newest), each page in time order. */
    private Res history(User u, int limit, int skip) {
        List<ChatMessage> all = mine(u);
        int end = Math.max(0, all.size() - Math.max(0, skip));
        int start = Math.max(0, end - Math.max(1, limit));
        JsonArray page = new JsonArray();
        for (ChatMessage m : all.subList(start, end)) page.add(Http.GSON.toJsonTree(m));
        return Res.json(200, obj("status", true, "message", "", "messageList", page, "total", all.size()));
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\""),
            TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    /** Reads the first part of a multipart body and keeps the file in memory, served back under /uploads/. */
    private Res upload(Req r) {
        String ct = r.header("Content-Type");
        int b = ct.indexOf("boundary=");
        if (b < 0) return Res.error(400, "Expected a multipart upload");
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String latin = new String(r.body, StandardCharsets.ISO_8859_1);
        int start = latin.indexOf(boundary);
        int headerEnd = start < 0 ? -1 : latin.indexOf("\r\n\r\n", start);
        int end = headerEnd < 0 ? -1 : latin.indexOf("\r\n" + boundary, headerEnd + 4);
        if (end < 0) return Res.error(400, "Malformed multipart upload");
        String headers = latin.substring(start + boundary.length(), headerEnd);
        byte[] content = Arrays.copyOfRange(r.body, headerEnd + 4, end);
        if (content.length > MAX_UPLOAD) return Res.error(400, "File is too large");
        String original = group(FILE, headers, "upload.bin"), field = group(NAME, headers, "file");
        String mime = group(TYPE, headers, "application/octet-stream").trim();
        int dot = original.lastIndexOf('.');
        String name = State.hex(16) + (dot >= 0 ? original.substring(dot).toLowerCase(Locale.ROOT) : "");
        JsonObject meta = obj("url", "https://" + r.host + "/uploads/" + name, "fieldname", field, "path", "uploads/" + name,
                "filename", name, "size", content.length, "originalname", original, "destination", "uploads",
                "mimetype", mime, "encoding", "7bit");
        st.uploads.put(name, meta);
        st.uploadBytes.put(name, content);
        JsonObject res = obj("status", true, "message", "File uploaded", "data", meta.deepCopy());
        for (Map.Entry<String, JsonElement> e : meta.entrySet()) res.add(e.getKey(), e.getValue());
        return Res.json(200, res);
    }

    private static String group(Pattern p, String text, String def) {
        Matcher m = p.matcher(text);
        return m.find() ? m.group(1) : def;
    }
}
