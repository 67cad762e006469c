/*
 * Stand-in for the image search web API (GET <base>/search?q=…&count=…): answers SearchImages JSON
 * {_type, value:[{thumbnailUrl, contentUrl}]} listing the images of the folder named by the system property
 * imageSearch.catalogue whose file names contain every word of q; the files are served under /imagesearch/files/.
 */
package localbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class ImageSearchHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String[] words = params.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
        int count = params.containsKey("count") ? Integer.parseInt(params.get("count")) : 35;
        JsonArray value = new JsonArray();
        for (String name : CatalogueHandler.list(System.getProperty("imageSearch.catalogue"), ".png", ".jpg", ".jpeg", ".gif", ".webp")) {
            String lower = name.toLowerCase(Locale.ROOT);
            boolean matches = true;
            for (String w : words) matches &= lower.contains(w);
            if (!matches || value.size() >= count) continue;
            String url = LocalServer.get().url("/imagesearch/files/" + CatalogueHandler.encode(name));
            JsonObject item = new JsonObject();
            item.addProperty("thumbnailUrl", url);
            item.addProperty("contentUrl", url);
            value.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("_type", "Images");
        answer.add("value", value);
        LocalServer.send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
