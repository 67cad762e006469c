/*
 * Stand-in infrastructure (not a product SDK): serves the files of a local catalogue folder, named by a system
 * property, on the loopback server: GET <context path><file name>. Used for the GIF and image-search catalogues.
 */
package localbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class CatalogueHandler implements HttpHandler {
    private final String folderProperty;

    public CatalogueHandler(String folderProperty) {
        this.folderProperty = folderProperty;
    }

    /** The sorted names of the files in {@code folder} whose names end with one of {@code extensions}. */
    public static List<String> list(String folder, String... extensions) {
        List<String> names = new ArrayList<>();
        File[] files = folder == null ? null : new File(folder).listFiles(File::isFile);
        if (files == null) return names;
        for (File f : files) {
            for (String ext : extensions) {
                if (f.getName().toLowerCase(Locale.ROOT).endsWith(ext)) {
                    names.add(f.getName());
                    break;
                }
            }
        }
        Collections.sort(names);
        return names;
    }

    /** A file name as one URL path segment. */
    public static String encode(String name) {
        return URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
        String folder = System.getProperty(folderProperty);
        File file = folder == null ? null : new File(folder, name);
        if (file == null || name.isEmpty() || name.contains("/") || !file.isFile()) {
            LocalServer.send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        LocalServer.send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
    }
}
