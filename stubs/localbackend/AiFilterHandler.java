/*
 * Stand-in for the AI filter web API (POST <AIFilterURL>/filter, JSON with a base64 "image" and a list of
 * "filters"): answers a zip of PNGs, num_images_per_prompt per filter, each derived from the input image: blended
 * half and half with the filter's main_image_base64 when it has one, else a colour transform (grey, sepia,
 * inverted, warm) chosen by the filter's position.
 */
package localbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class AiFilterHandler implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        BufferedImage input = null;
        JsonObject request = null;
        try {
            request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            input = decode(request.get("image"));
        } catch (RuntimeException ignored) {
            // not JSON: answered below
        }
        if (input == null || !request.has("filters")) {
            LocalServer.send(exchange, 400, "text/plain", "no image or filters".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int perFilter = request.has("num_images_per_prompt") ? Math.max(1, request.get("num_images_per_prompt").getAsInt()) : 1;
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            int i = 0;
            for (JsonElement filter : request.getAsJsonArray("filters")) {
                BufferedImage main = filter.isJsonObject() ? decode(filter.getAsJsonObject().get("main_image_base64")) : null;
                for (int n = 0; n < perFilter; n++) {
                    zip.putNextEntry(new ZipEntry("result_" + i + "_" + n + ".png"));
                    ImageIO.write(main != null ? blend(input, main) : colourTransform(input, i + n), "png", zip);
                    zip.closeEntry();
                }
                i++;
            }
        }
        LocalServer.send(exchange, 200, "application/zip", zipBytes.toByteArray());
    }

    /** A "data:…;base64,…" string or plain base64 decoded to an image; null when it is none. */
    private static BufferedImage decode(JsonElement value) {
        if (value == null || !value.isJsonPrimitive()) return null;
        String s = value.getAsString();
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(s.substring(s.indexOf(',') + 1))));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static BufferedImage blend(BufferedImage input, BufferedImage main) {
        int w = input.getWidth(), h = input.getHeight();
        BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(main, 0, 0, w, h, null);
        g.dispose();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = input.getRGB(x, y), b = scaled.getRGB(x, y), mixed = 0xFF000000;
                for (int shift = 0; shift < 24; shift += 8) {
                    mixed |= ((((a >> shift) & 255) + ((b >> shift) & 255)) / 2) << shift;
                }
                out.setRGB(x, y, mixed);
            }
        }
        return out;
    }

    private static BufferedImage colourTransform(BufferedImage input, int kind) {
        int w = input.getWidth(), h = input.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = input.getRGB(x, y), r = (c >> 16) & 255, g = (c >> 8) & 255, b = c & 255;
                int grey = (r * 299 + g * 587 + b * 114) / 1000;
                switch (kind % 4) {
                    case 0: r = g = b = grey; break;
                    case 1: r = Math.min(255, grey + 40); g = Math.min(255, grey + 20); b = Math.max(0, grey - 20); break;
                    case 2: r = 255 - r; g = 255 - g; b = 255 - b; break;
                    default: r = Math.min(255, r + 40); b = Math.max(0, b - 40); break;
                }
                out.setRGB(x, y, (c & 0xFF000000) | (r << 16) | (g << 8) | b);
            }
        }
        return out;
    }
}
