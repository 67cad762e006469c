/*
 * Stand-in for the background-removal web APIs (POST, multipart with the image in part source_image_file or
 * image_file): answers a PNG cut-out whose alpha is the mask. A pixel is background when its colour is near the
 * mean colour of the image border, a little inside the edge (or, on a transparent border, when it is transparent), foreground
 * otherwise.
 */
package localbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public final class BackgroundRemovalHandler implements HttpHandler {
    private static final int THRESHOLD = 60;

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] image = null;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if ("POST".equals(exchange.getRequestMethod()) && type != null && type.contains("boundary=")) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            image = part(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), "source_image_file", "image_file");
        }
        BufferedImage input = image == null ? null : ImageIO.read(new ByteArrayInputStream(image));
        if (input == null) {
            LocalServer.send(exchange, 400, "text/plain", "no image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(cutOut(input), "png", out);
        LocalServer.send(exchange, 200, "image/png", out.toByteArray());
    }

    /** The bytes of the first multipart part named one of {@code names}, or null. */
    static byte[] part(byte[] body, String boundary, String... names) {
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            for (String name : names) {
                if (headers.contains("name=\"" + name + "\"")) {
                    String content = part.substring(headerEnd + 4);
                    if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                    return content.getBytes(StandardCharsets.ISO_8859_1);
                }
            }
        }
        return null;
    }

    static BufferedImage cutOut(BufferedImage in) {
        int w = in.getWidth(), h = in.getHeight();
        // The border ring lies a little inside the edge, past a thin frame (a crop reaching past the picture, dark once in JPEG).
        int i = Math.min(w, h) / 50, x0 = i, y0 = i, x1 = w - 1 - i, y1 = h - 1 - i;
        long a = 0, r = 0, g = 0, b = 0, n = 0;
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y += (x == x0 || x == x1) ? 1 : Math.max(1, y1 - y0)) {
                int c = in.getRGB(x, y);
                a += c >>> 24; r += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255; n++;
            }
        }
        boolean transparentBorder = a / n < 128;
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = in.getRGB(x, y);
                boolean foreground;
                if (transparentBorder) {
                    foreground = (c >>> 24) >= 128;
                } else {
                    double dr = ((c >> 16) & 255) - r / (double) n, dg = ((c >> 8) & 255) - g / (double) n, db = (c & 255) - b / (double) n;
                    foreground = (c >>> 24) >= 128 && Math.sqrt(dr * dr + dg * dg + db * db) > THRESHOLD;
                }
                out.setRGB(x, y, foreground ? c | 0xFF000000 : 0);
            }
        }
        return out;
    }
}
