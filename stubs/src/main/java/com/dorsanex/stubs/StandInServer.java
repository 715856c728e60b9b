// Stand-in for the app's backend (a game's server that is not available), written from the app's
// Retrofit services (MamaBaseApiService, MamaAppApiService, MamaGameApiService, MamaChatApiService,
// MamaBankAuthApiService). One HTTPS process on 127.0.0.1 answers every host name the app uses
// (the hosts file points them here), routes by path and Host header, and keeps its state in memory.
package com.dorsanex.stubs;

import com.dorsanex.stubs.Http.Req;
import com.dorsanex.stubs.Http.Res;
import com.dorsanex.stubs.State.User;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static com.dorsanex.stubs.Http.obj;

public final class StandInServer {
    static final String APP_ID = "com.dorsanex";
    /** Loopback address to listen on (standin.bind), 127.0.0.1 unless two builds run side by side. */
    static final String BIND = System.getProperty("standin.bind", "127.0.0.1");

    final State state = new State();
    final MarketData data;
    final JsonObject ifsc;
    final Instant startedAt = Instant.now(State.clock);
    private final AuthHandler auth;
    private final GamesHandler games;
    private final FundsHandler funds;
    final ChatHandler chat;
    ChatSocket socket;
    private final Path logFile;
    private HttpServer server;
    private TlsFront front;
    private ExecutorService executor;

    private StandInServer(String logFile, String dataFile) throws IOException {
        this.logFile = logFile == null || logFile.isBlank() ? null : Path.of(logFile);
        this.data = MarketData.load(dataFile);
        this.ifsc = MarketData.readJson(null, "/ifsc.json");
        this.auth = new AuthHandler(this);
        this.games = new GamesHandler(this);
        this.funds = new FundsHandler(this);
        this.chat = new ChatHandler(this);
    }

    /**
     * Properties: standin.keystore (PKCS12, password changeit, required), standin.port (443),
     * standin.log (log file, also echoed to stdout), standin.data (data file instead of the shipped one).
     * Arguments of the form name=value (or -Dname=value) set the same properties.
     */
    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int eq = a.indexOf('=');
            if (eq > 0) System.setProperty(a.substring(0, eq).replaceFirst("^(-D|--)", ""), a.substring(eq + 1));
        }
        String keystore = System.getProperty("standin.keystore");
        if (keystore == null || keystore.isBlank()) {
            System.err.println("usage: java -Dstandin.keystore=server.p12 [-Dstandin.port=443] [-Dstandin.log=file] "
                    + "[-Dstandin.data=file] com.dorsanex.stubs.StandInServer");
            System.exit(2);
        }
        start(keystore, Integer.getInteger("standin.port", 443), System.getProperty("standin.log"),
                System.getProperty("standin.data"));
        // The HTTP worker threads are not daemons: the process runs until it is killed.
    }

    /** Starts a server on 127.0.0.1:port; for tests that run it inside their own JVM. */
    public static StandInServer start(String keystore, int port, String logFile, String dataFile) throws Exception {
        StandInServer s = new StandInServer(logFile, dataFile);
        s.listen(keystore, port);
        return s;
    }

    public int port() {
        return front.port();
    }

    public void stop() throws IOException {
        front.stop();
        socket.stop();
        server.stop(0);
        executor.shutdownNow();
    }

    private void listen(String keystore, int port) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        // Under Robolectric, Conscrypt is provider #1 and SunJSSE's static init fails after it arrives:
        // use Conscrypt when present, and create one engine now so SunJSSE initialises early otherwise.
        Provider conscrypt = Security.getProvider("Conscrypt");
        SSLContext ctx = conscrypt != null ? SSLContext.getInstance("TLS", conscrypt) : SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        ctx.createSSLEngine();
        // TLS ends at the front, which passes plain HTTP here and Socket.IO to the chat socket.
        server = HttpServer.create(new InetSocketAddress(BIND, 0), 64);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(false);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
        socket = new ChatSocket(this, BIND);
        front = new TlsFront(ctx, BIND, port, server.getAddress().getPort(), socket.port);
        log("Stand-in server listening on https://" + BIND + ":" + port());
    }

    /** Writes one line to stdout and to the log file. */
    synchronized void log(String line) {
        System.out.println(line);
        if (logFile == null) return;
        try {
            Files.writeString(logFile, line + System.lineSeparator(), StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.err.println("stand-in: cannot write " + logFile + ": " + e);
        }
    }

    private void exchange(HttpExchange ex) {
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            Req req = new Req(ex.getRequestMethod(), host, ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders(), body);
            Res res;
            int hold = 0;
            try {
                synchronized (state) {
                    res = route(req);
                    if (req.path.equals(state.config.holdPath)) {
                        hold = state.config.holdMs;
                        state.config.holdPath = null;
                    }
                }
            } catch (Http.Halt h) {
                res = h.res;
            } catch (RuntimeException e) {
                StringWriter trace = new StringWriter();
                e.printStackTrace(new PrintWriter(trace));
                log("ERROR " + req.method + " " + req.path + ": " + trace);
                res = Res.error(500, "Internal Server Error");
            }
            if (hold > 0) Thread.sleep(hold);
            byte[] out = res.raw != null ? res.raw : Http.GSON.toJson(res.json).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", res.contentType);
            ex.sendResponseHeaders(res.code, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
            log(req.method + " " + host + " " + req.path + " " + res.code);
            if (hold > 0) {
                synchronized (state) {
                    state.config.holdMs = 0; // the held answer is out
                }
            }
        } catch (IOException | InterruptedException e) {
            log("ERROR exchange: " + e);
        }
    }

    private Res route(Req r) {
        String p = r.path;
        Res res = null;
        if (p.startsWith("/__standin/")) {
            res = admin(r, p.substring("/__standin/".length()));
        } else if (p.startsWith("/api/v1/")) {
            games.settle();
            String sub = p.substring("/api/v1/".length()).replaceAll("/+$", "");
            res = auth.handle(r, sub);
            if (res == null) res = games.handle(r, sub);
            if (res == null) res = funds.handle(r, sub);
        } else if (p.startsWith("/api/user/") || p.startsWith("/api/public/") || p.startsWith("/uploads/")) {
            res = chat.handle(r, p);
        } else {
            String segment = p.replaceAll("^/+|/+$", "");
            if (!segment.isEmpty() && !segment.contains("/") && r.method.equals("GET")) {
                res = r.host.startsWith("ifsc.") ? ifscLookup(segment) : endpointBundle(segment);
            }
        }
        return res != null ? res : Res.error(404, "Data Not Found");
    }

    // ---- MamaBaseApiService: GET {base}/{app id} ----

    private Res endpointBundle(String appId) {
        if (!appId.equals(APP_ID)) return Res.json(404, obj("error", true, "message", "Unknown application " + appId));
        boolean untrusted = "untrusted".equals(state.config.bundle);
        return Res.json(200, obj("error", false,
                "url", untrusted ? "https://api.untrusted-host.test/" : "https://api.apphost.example/",
                "chatUrl", "https://chat.apphost.example/", "chartUrl", "https://apphost.example/charts"));
    }

    // ---- MamaBankAuthApiService: GET {ifsc host}/{IFSC} ----

    JsonObject ifscRecord(String code) {
        String key = code.trim().toUpperCase();
        JsonElement e = key.startsWith("_") ? null : ifsc.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : null;
    }

    /** A known code gets its branch record; any other gets what the IFSC service sends: 404 and "Not Found". */
    private Res ifscLookup(String code) {
        JsonObject record = ifscRecord(code);
        return record != null ? Res.json(200, record) : Res.json(404, new JsonPrimitive("Not Found"));
    }

    // ---- shared helpers ----

    User requireUser(Req r) {
        User u = state.current(r);
        if (u == null) throw new Http.Halt(Res.error(403, "Session expired, please login again"));
        if (u.blocked) throw new Http.Halt(Res.error(403, AuthHandler.BLOCKED));
        // A device that is no longer the user's active one gets what mpin/login answers it.
        String device = State.deviceId(r);
        if (!device.isEmpty() && !u.activeDeviceId.isEmpty() && !u.activeDeviceId.equals(device)) {
            throw new Http.Halt(AuthHandler.activeElsewhere(u));
        }
        return u;
    }

    int unreadNotifications(User u) {
        JsonElement list = data.root.get("notifications");
        int total = list != null && list.isJsonArray() ? list.getAsJsonArray().size() : 0;
        return Math.max(0, total - u.notificationsSeen);
    }

    /** One page of rows, newest first: {status, current, pages, totalBids, records}. */
    static Res paged(List<?> rows, int page, int limit) {
        int size = limit > 0 ? limit : 10;
        int pages = (rows.size() + size - 1) / size;
        int current = Math.max(1, page);
        int from = Math.min(rows.size(), (current - 1) * size);
        return Res.ok("current", current, "pages", pages, "totalBids", rows.size(),
                "records", rows.subList(from, Math.min(rows.size(), from + size)));
    }

    // ---- admin, for tests and people ----

    private Res admin(Req r, String what) {
        switch (r.method + " " + what) {
            case "GET state": {
                JsonObject dump = new GsonBuilder().serializeNulls().create().toJsonTree(state).getAsJsonObject();
                dump.addProperty("now", State.now().toString());
                return Res.json(200, dump);
            }
            case "POST config": {
                if (Boolean.TRUE.equals(r.bool("reset"))) state.reset();
                if (!r.str("bundle").isEmpty()) state.config.bundle = r.str("bundle");
                if (r.json().has("clockOffsetMinutes")) {
                    state.config.clockOffsetMinutes = r.num("clockOffsetMinutes", 0);
                    State.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofMinutes(state.config.clockOffsetMinutes));
                }
                if (r.json().has("tokenStatus")) {
                    JsonElement e = r.json().get("tokenStatus");
                    state.config.tokenStatus = e.isJsonNull() ? null : e.getAsInt();
                    state.config.tokenMessage = r.str("tokenMessage").isEmpty() ? null : r.str("tokenMessage");
                }
                if (!r.str("holdPath").isEmpty()) {
                    state.config.holdPath = r.str("holdPath");
                    state.config.holdMs = r.num("holdMs", 0);
                }
                return Res.ok("config", state.config);
            }
            case "POST seed": return seed(r);
            case "POST settle": return funds.settle(r.str("orderId"), Boolean.TRUE.equals(r.bool("paid")));
            case "POST chat": {
                User u = state.usersByMobile.get(State.normalizeMobile(r.str("mobile")));
                if (u == null) return Res.error(404, "No user with that mobile");
                if (Boolean.TRUE.equals(r.bool("read"))) return Res.ok("data", chat.readByAgent(u));
                State.ChatMessage m = chat.addMessage(u, "agent", r.str("message"));
                chat.deliver(u, m);
                return Res.ok("data", m);
            }
            default: return Res.error(404, "Unknown admin call " + what);
        }
    }

    /** Creates (or replaces the details of) a registered user: {mobile, mpin, name, balance, deviceId, ...}. */
    private Res seed(Req r) {
        String mobile = State.normalizeMobile(r.str("mobile"));
        if (mobile == null) return Res.error(400, "mobile must be +91 and 10 digits");
        User u = state.usersByMobile.computeIfAbsent(mobile, m -> {
            User x = new User();
            x._id = State.hex(24);
            x.mobile = m;
            return x;
        });
        u.registered = true;
        u.mpin = r.str("mpin").isEmpty() ? "1234" : r.str("mpin");
        u.name = r.str("name").isEmpty() ? "Stand-in User" : r.str("name");
        u.state = r.str("state");
        u.city = r.str("city");
        u.language = r.str("language").isEmpty() ? "English" : r.str("language");
        u.blocked = Boolean.TRUE.equals(r.bool("blocked"));
        if (r.json().has("balance")) {
            double target = r.json().get("balance").getAsDouble();
            if (target != u.walletBalance) state.ledger(u, target - u.walletBalance, target > u.walletBalance ? 6 : 4, "Balance set by admin", null);
        }
        if (!r.str("deviceId").isEmpty()) {
            state.bindDevice(u, r.str("deviceId"), r.str("deviceName").isEmpty() ? "Seeded Device" : r.str("deviceName"));
        }
        return Res.ok("userId", u._id, "token", state.issueToken(u), "mobile", u.mobile);
    }
}
