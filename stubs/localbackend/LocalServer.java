/*
 * Stand-in infrastructure (not a product SDK): one loopback HTTP server, the JDK's com.sun.net.httpserver on a free
 * port of 127.0.0.1, that serves the stand-ins for the servers the app reaches over HTTP (Storage downloads, image
 * search, background removal, AI filter, the GIF catalogue). Each stand-in registers its own path prefix; these
 * are registered at start:
 *   /giphy/{file}              GIF catalogue files (folder: system property giphy.catalogue)
 *   /imagesearch/search?q=…    image search (base URL to set as system property imageSearch.baseUrl: url("/imagesearch/"))
 *   /imagesearch/files/{file}  image search catalogue files (folder: system property imageSearch.catalogue)
 *   /removebg/…                background removal, any path below (AppConfig's remover URLs)
 *   /aifilter/filter           AI filter (AppConfig.AIFilterURLs entry: url("/aifilter"))
 */
package localbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class LocalServer {
    private static LocalServer instance;
    private final HttpServer server;

    private LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        handle("/giphy/", new CatalogueHandler("giphy.catalogue"));
        handle("/imagesearch/search", new ImageSearchHandler());
        handle("/imagesearch/files/", new CatalogueHandler("imageSearch.catalogue"));
        handle("/removebg/", new BackgroundRemovalHandler());
        handle("/aifilter/filter", new AiFilterHandler());
        server.start();
    }

    public static synchronized LocalServer get() {
        if (instance == null) {
            try {
                instance = new LocalServer();
            } catch (IOException e) {
                throw new IllegalStateException("loopback server did not start", e);
            }
        }
        return instance;
    }

    /** Serves every request whose path starts with {@code pathPrefix} (e.g. "/storage/") with {@code handler}. */
    public synchronized void handle(String pathPrefix, HttpHandler handler) {
        try {
            server.removeContext(pathPrefix);
        } catch (IllegalArgumentException ignored) {
            // not registered yet
        }
        server.createContext(pathPrefix, handler);
    }

    /** The absolute http URL of {@code path} (starting with "/") on this server. */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Answers {@code exchange} with {@code status} and {@code body}. */
    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
