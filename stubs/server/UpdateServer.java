// Stand-in for the update server: answers GET and POST of a path with the file at that path under
// a folder, and 404 when there is none.
// Start: java stubs/server/UpdateServer.java FOLDER PORT
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

public final class UpdateServer {
    // Requests answered, counted once each answer is sent
    public static final AtomicInteger answered = new AtomicInteger();

    public static HttpServer start(final Path folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
            boolean found = Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : "Not found".getBytes();
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            answered.incrementAndGet();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path folder = Paths.get(args[0]);
        HttpServer server = start(folder, Integer.parseInt(args[1]));
        System.out.println("Serving " + folder + " on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
