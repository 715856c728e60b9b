// Stand-in for the app's backend (a game's server that is not available), written from the app's
// Retrofit services. This file holds the request/response plumbing and small JSON helpers.
package com.dorsanex.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

final class Http {
    private Http() {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One request as the handlers see it: decoded path, query map, headers and the JSON body. */
    static final class Req {
        final String method, host, path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Headers headers;
        final byte[] body;
        private JsonObject json;

        Req(String method, String host, String path, String rawQuery, Headers headers, byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.headers = headers;
            this.body = body;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(decode(k), decode(v));
                }
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v.trim();
        }

        String q(String key, String def) {
            String v = query.get(key);
            return v == null || v.isBlank() || v.equals("null") ? def : v;
        }

        int qi(String key, int def) {
            try {
                return Integer.parseInt(q(key, String.valueOf(def)));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The body as a JSON object; an empty object when the body is empty or not an object. */
        JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    try {
                        json = JsonParser.parseString(text).getAsJsonObject();
                    } catch (RuntimeException ignored) {
                        // a malformed body reads as empty, like a missing one
                    }
                }
            }
            return json;
        }

        String str(String key) {
            return Http.str(json(), key);
        }

        int num(String key, int def) {
            try {
                JsonElement e = json().get(key);
                return e == null || e.isJsonNull() ? def : (int) Math.floor(e.getAsDouble());
            } catch (RuntimeException e) {
                return def;
            }
        }

        Boolean bool(String key) {
            JsonElement e = json().get(key);
            if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            String s = p.getAsString();
            return s.equalsIgnoreCase("true") || s.equals("1");
        }
    }

    /** An HTTP status and a JSON body (or raw bytes for uploaded files). */
    static final class Res {
        final int code;
        final JsonElement json;
        final byte[] raw;
        final String contentType;

        Res(int code, JsonElement json, byte[] raw, String contentType) {
            this.code = code;
            this.json = json;
            this.raw = raw;
            this.contentType = contentType;
        }

        static Res json(int code, JsonElement body) {
            return new Res(code, body, null, "application/json; charset=utf-8");
        }

        /** HTTP 200 with status 1 and the given keys. */
        static Res ok(Object... kv) {
            JsonObject o = obj("status", 1, "message", "Success");
            o.asMap().putAll(obj(kv).asMap());
            return json(200, o);
        }

        /** HTTP 200 with status 0: a refusal the app shows as the server's message. */
        static Res fail(String message) {
            return json(200, obj("status", 0, "message", message));
        }

        /** An HTTP error whose body carries message, which Alerts.mapAPIError reads for 400/403/404/500. */
        static Res error(int code, String message) {
            return json(code, obj("status", 0, "error", true, "message", message));
        }

        static Res bytes(byte[] data, String contentType) {
            return new Res(200, null, data, contentType);
        }
    }

    /** Thrown by a handler to answer at once, e.g. with 403 when no session matches. */
    static final class Halt extends RuntimeException {
        final Res res;

        Halt(Res res) {
            super(null, null, false, false);
            this.res = res;
        }
    }

    /** Builds a JSON object from key/value pairs; values may be JSON, strings, numbers, booleans, maps or collections. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) v) a.add(tree(item));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return "";
        return e.getAsString().trim();
    }

    static int num(JsonObject o, String key, int def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return def;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return def;
        }
    }
}
