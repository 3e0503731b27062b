// Stand-in (tests and the README's stand-in command only): the image-search service the app asks
// for images (its /customsearch/v1 query), answering from a few images it serves itself.
package standin;

import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Serves /images/NAME.png (a solid square in that colour) and answers /customsearch/v1?q=... with the
 * images whose name is a word of q, as {"items":[{"link":...}]}; a search for none of them finds
 * nothing. Point the app's image-search setting at {@link #url()}.
 */
final class ImageSearch {
    private static final Map<String, Color> IMAGES = new LinkedHashMap<>();

    static {
        IMAGES.put("red", Color.RED);
        IMAGES.put("green", Color.GREEN);
        IMAGES.put("blue", Color.BLUE);
    }

    private final String base;

    private ImageSearch(String base) {
        this.base = base;
    }

    String url() {
        return base;
    }

    static ImageSearch start(StandInTv tv, String host, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 16);
        ImageSearch search = new ImageSearch("http://" + host + ":" + server.getAddress().getPort() + "/");
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            tv.log("image-search", exchange.getRequestMethod() + " " + exchange.getRequestURI());
            byte[] body;
            String type;
            if (path.equals("/customsearch/v1")) {
                String words = " " + StandInTv.query(exchange.getRequestURI()).getOrDefault("q", "").toLowerCase(Locale.ROOT) + " ";
                List<String> items = new ArrayList<>();
                for (String name : IMAGES.keySet()) {
                    if (words.matches("(?s).*\\W" + name + "\\W.*")) items.add("{\"link\":\"" + search.base + "images/" + name + ".png\"}");
                }
                body = ("{\"items\":[" + String.join(",", items) + "]}").getBytes(java.nio.charset.StandardCharsets.UTF_8);
                type = "application/json";
            } else if (path.startsWith("/images/") && IMAGES.containsKey(path.substring(8).replace(".png", ""))) {
                BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = image.createGraphics();
                g.setColor(IMAGES.get(path.substring(8).replace(".png", "")));
                g.fillRect(0, 0, 320, 240);
                g.dispose();
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                body = png.toByteArray();
                type = "image/png";
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        tv.closeLater(() -> server.stop(0));
        return search;
    }
}
