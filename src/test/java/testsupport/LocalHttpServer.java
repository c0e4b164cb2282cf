package testsupport;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** An HTTP server on 127.0.0.1 that answers every request with the set status and body. */
public class LocalHttpServer implements AutoCloseable {

    public static class Request {
        public String method;
        public String contentType;
        public byte[] body;

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private final HttpServer server;
    private final BlockingQueue<Request> requests = new LinkedBlockingQueue<>();
    /**
     * These fields are volatile because the test thread writes them and the server's handler
     * thread reads them.
     */
    public volatile int status = 200;
    public volatile String response = "";

    public LocalHttpServer() throws IOException {
        // Port 0 lets the system pick a free port, and url() reads the port actually bound.
        this(0);
    }

    /** On a given port, for a URL that the program reads from its settings. */
    public LocalHttpServer(int port) throws IOException {
        // A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The "/" context matches every request path.
        server.createContext("/", exchange -> {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            request.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            request.body = readAll(exchange.getRequestBody());
            requests.add(request);
            byte[] bytes = response.getBytes(StandardCharsets.UTF_8);
            // A length of 0, as with the default empty response, makes the JDK server send a
            // chunked body, which ends empty here.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public Request takeRequest() throws InterruptedException {
        // Returns null if no request arrives within 10 s.
        return requests.poll(10, TimeUnit.SECONDS);
    }

    /** A URL on 127.0.0.1 where nothing listens, so a connection is refused. */
    public static String refusedUrl() throws IOException {
        // Binds a free port and closes the socket on return, so nothing listens there afterwards.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public void close() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }
}
