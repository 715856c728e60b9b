// Stand-in plumbing: the one TLS port that the app's host names reach. It ends TLS and hands each
// connection on as plain bytes: a connection whose first request asks for /socket.io/ goes to the
// chat's Socket.IO server (ChatSocket), every other one to the stand-in's HTTP server.
package com.dorsanex.stubs;

import javax.net.ssl.SSLContext;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Each accepted TLS connection gets its own thread, which reads the request head byte by byte
 * until the last four bytes, kept in a rolling int, equal CRLFCRLF. It then chooses the Socket.IO
 * port when the path begins /socket.io/, otherwise the HTTP port, and replays the head upstream.
 * After that it copies both directions until either ends.
 */
final class TlsFront {
    private final ServerSocket server;
    private final String bind;
    private final int httpPort, socketPort;

    TlsFront(SSLContext ctx, String bind, int port, int httpPort, int socketPort) throws IOException {
        this.server = ctx.getServerSocketFactory().createServerSocket(port, 64, InetAddress.getByName(bind));
        this.bind = bind;
        this.httpPort = httpPort;
        this.socketPort = socketPort;
        Thread t = new Thread(this::accept, "standin-front");
        t.start();
    }

    int port() {
        return server.getLocalPort();
    }

    void stop() throws IOException {
        server.close();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket c = server.accept();
                new Thread(() -> serve(c), "standin-conn").start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket client) {
        try (client) {
            InputStream in = new BufferedInputStream(client.getInputStream());
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b, tail = 0;
            while (tail != 0x0d0a0d0a && (b = in.read()) != -1) {
                head.write(b);
                tail = (tail << 8) | b;
            }
            if (head.size() == 0) return;
            boolean socketIo = head.toString(StandardCharsets.ISO_8859_1).matches("(?s)[A-Z]+ /socket\\.io/.*");
            try (Socket up = new Socket(bind, socketIo ? socketPort : httpPort)) {
                up.getOutputStream().write(head.toByteArray());
                Thread back = new Thread(() -> pipe(up, client), "standin-pipe");
                back.start();
                pipe(in, up.getOutputStream(), up, client);
                back.join();
            }
        } catch (IOException | InterruptedException e) {
            // the peer went away
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            pipe(from.getInputStream(), to.getOutputStream(), from, to);
        } catch (IOException e) {
            close(from, to);
        }
    }

    /** Copies until either side ends, then closes both, so the other direction ends too. */
    private static void pipe(InputStream in, OutputStream out, Socket a, Socket b) {
        byte[] buf = new byte[16384];
        try {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // closed by the other direction
        } finally {
            close(a, b);
        }
    }

    private static void close(Socket a, Socket b) {
        try { a.close(); } catch (IOException ignored) { }
        try { b.close(); } catch (IOException ignored) { }
    }
}
