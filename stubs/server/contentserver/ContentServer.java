// Stand-in for the app's content server: serves the files of a data folder over HTTP on 127.0.0.1.
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ContentServer {
    private final HttpServer server;
    private final ExecutorService executor;
    private final Path root;

    private ContentServer(File dataDir) throws IOException {
        root = dataDir.getCanonicalFile().toPath();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "ContentServer");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    public static ContentServer start(File dataDir) throws IOException {
        ContentServer contentServer = new ContentServer(dataDir);
        contentServer.server.start();
        return contentServer;
    }

    public static File defaultDataDir() {
        return new File(System.getProperty("contentserver.data", "stubs/server/data"));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            Path file = resolve(exchange.getRequestURI());
            boolean found = file != null && Files.isRegularFile(file);
            if (!"GET".equals(exchange.getRequestMethod()) || !found) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
            exchange.sendResponseHeaders(200, Files.size(file));
            try (OutputStream out = exchange.getResponseBody()) {
                Files.copy(file, out);
            }
        }
    }

    /** The file that a request names, or null when its path leaves the data folder. */
    private Path resolve(URI uri) {
        String path = uri.getPath();
        if (path == null) {
            return null;
        }
        Path file = root.resolve(path.replaceFirst("^/+", "")).normalize();
        return file.startsWith(root) ? file : null;
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".webp")) {
            return "image/webp";
        } else if (name.endsWith(".jpg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    public static void main(String[] args) throws IOException {
        ContentServer contentServer = start(defaultDataDir());
        System.out.println(contentServer.baseUrl());
    }
}
