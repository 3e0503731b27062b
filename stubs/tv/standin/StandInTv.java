// Stand-in (tests and the README's stand-in command only): the smart TVs the app finds and drives.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in TVs: one per loopback address, from 127.0.0.{first} on: a Roku (ECP on :8060), an LG webOS
 * TV (SSAP websocket and its description on :3000) and a DLNA renderer (UPnP AVTransport/RenderingControl
 * on :49152). It answers SSDP M-SEARCH on 127.0.0.1:{ssdpPort} (loopback has no multicast: point the app at
 * it with -Dconnectsdk.ssdp.target=127.0.0.1:PORT), logs every request, prints the webOS pairing PIN and
 * accepts only that, and fetches every URL it is told to play. Started with all brands, it also plays a
 * Vizio, a Fire TV, a Samsung, an Android TV and an LG Netcast TV on the next five addresses (see {@link MoreTvs}).
 * <p>Run: {@code mvn -q test-compile exec:java} (options: -Dstandin.ssdpPort=1900 -Dstandin.firstHost=2).
 */
public class StandInTv implements AutoCloseable {
    static final String ROKU_ST = "roku:ecp";
    static final String WEBOS_ST = "urn:lge-com:service:webos-second-screen:1";
    static final String DLNA_ST = "urn:schemas-upnp-org:device:MediaRenderer:1";

    private final int firstHost;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final List<AutoCloseable> open = new ArrayList<>();
    private final Set<String> clientKeys = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();
    private DatagramSocket ssdp;
    private volatile String webOsPin;
    private final MoreTvs more = new MoreTvs(this);
    private volatile String[][] moreSsdp = new String[0][];

    public StandInTv(int firstHost) {
        this.firstHost = firstHost;
    }

    public static void main(String[] args) throws Exception {
        StandInTv tv = new StandInTv(Integer.getInteger("standin.firstHost", 2));
        tv.start(Integer.getInteger("standin.ssdpPort", 1900), true);
        String search = ImageSearch.start(tv, tv.host(8), 8088).url();
        tv.log("image-search", "listening on " + search + " (-Dstart.imageSearch=" + search + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(tv::close));
        Thread.currentThread().join();
    }

    public String host(int index) {
        return "127.0.0." + (firstHost + index);
    }

    public String rokuHost() { return host(0); }
    public String webOsHost() { return host(1); }
    public String dlnaHost() { return host(2); }
    public String vizioHost() { return more.vizioHost(); }
    public String fireTvHost() { return more.fireTvHost(); }
    public String samsungHost() { return more.samsungHost(); }
    public String androidTvHost() { return more.androidTvHost(); }
    public String netcastHost() { return more.netcastHost(); }

    /** The PIN the Vizio shows for the running pairing, or null. */
    public String vizioPin() { return more.vizioPin; }

    /** The PIN the Fire TV shows for the running pairing, or null. */
    public String fireTvPin() { return more.fireTvPin; }

    /** The code the Android TV shows for the running pairing, or null. */
    public String androidTvCode() { return more.androidTvCode; }

    /** The key the Netcast TV shows for the running pairing, or null. */
    public String netcastKey() { return more.netcastKey; }

    /** The Samsung's owner turns new remotes down (true) or allows them (false, the default). */
    public void samsungDeniesNewRemotes(boolean deny) { more.samsungDeniesNewRemotes = deny; }

    /** The PIN the webOS TV shows for the running pairing, or null. */
    public String webOsPin() {
        return webOsPin;
    }

    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Waits (at most timeoutMs) until a log line contains the text. */
    public boolean awaitLog(String text, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            for (String line : log()) if (line.contains(text)) return true;
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return false;
    }

    void log(String who, String line) {
        String entry = "[" + who + "] " + line;
        log.add(entry);
        System.out.println("standin " + entry);
    }

    /** Starts the first three TVs and the SSDP responder (port 0 = any free port); returns the SSDP port. */
    public synchronized int start(int ssdpPort) throws IOException {
        return start(ssdpPort, false);
    }

    /** As start(ssdpPort), with allBrands also the Vizio, Fire TV, Samsung and Android TV. */
    public synchronized int start(int ssdpPort, boolean allBrands) throws IOException {
        startRoku();
        startWebOs();
        startDlna();
        if (allBrands) {
            try {
                more.start();
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
            moreSsdp = more.ssdp();
        }
        ssdp = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), ssdpPort));
        open.add(ssdp);
        DatagramSocket socket = ssdp;
        daemon(() -> answerSsdp(socket));
        log("ssdp", "listening on 127.0.0.1:" + ssdp.getLocalPort() + " (-Dconnectsdk.ssdp.target=127.0.0.1:" + ssdp.getLocalPort() + ")");
        return ssdp.getLocalPort();
    }

    @Override
    public synchronized void close() {
        for (AutoCloseable c : open) {
            try {
                c.close();
            } catch (Exception ignored) {
                // already closed
            }
        }
        open.clear();
    }

    /** Closed with the TVs. */
    synchronized void closeLater(AutoCloseable c) {
        open.add(c);
    }

    static void daemonThread(Runnable r) {
        daemon(r);
    }

    /** Serves each connection the server accepts on its own daemon thread, until the server closes. */
    static void acceptEach(ServerSocket server, Consumer<Socket> serve) {
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    daemon(() -> serve.accept(socket));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "standin");
        t.setDaemon(true);
        t.start();
    }

    // ---- SSDP ----

    private void answerSsdp(DatagramSocket socket) {
        byte[] buf = new byte[2048];
        String[][] tvs = {
                {ROKU_ST, "http://" + rokuHost() + ":8060/", "uuid:roku:ecp:STANDIN0001"},
                {WEBOS_ST, "http://" + webOsHost() + ":3000/description.xml", "uuid:standin-webos-0001"},
                {DLNA_ST, "http://" + dlnaHost() + ":49152/description.xml", "uuid:standin-dlna-0001"}};
        List<String[]> all = new ArrayList<>(java.util.Arrays.asList(tvs));
        all.addAll(java.util.Arrays.asList(moreSsdp));
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                return;
            }
            String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("(?im)^ST:\\s*(.+?)\\s*$").matcher(message);
            if (!message.startsWith("M-SEARCH") || !m.find()) continue;
            String st = m.group(1);
            log("ssdp", "M-SEARCH ST " + st + " from " + packet.getSocketAddress());
            // Each matching TV gets exactly one reply, with its own device type as ST, and it is
            // sent at once. Real UPnP devices wait a random time of up to the request's MX seconds
            // before answering. For ssdp:all they also send a reply for upnp:rootdevice and for
            // each of their services.
            for (String[] tv : all) {
                if (!st.equals(tv[0]) && !st.equals("ssdp:all")) continue;
                String reply = "HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: " + tv[1]
                        + "\r\nSERVER: StandIn/1.0 UPnP/1.0\r\nST: " + tv[0] + "\r\nUSN: " + tv[2] + "::" + tv[0] + "\r\n\r\n";
                byte[] data = reply.getBytes(StandardCharsets.UTF_8);
                try {
                    socket.send(new DatagramPacket(data, data.length, packet.getSocketAddress()));
                } catch (IOException e) {
                    log("ssdp", "reply failed: " + e);
                }
            }
        }
    }

    static String description(String deviceType, String name, String maker, String model, String number, String udn, String services) {
        return "<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major><minor>0</minor></specVersion>"
                + "<device><deviceType>" + deviceType + "</deviceType><friendlyName>" + name + "</friendlyName><manufacturer>" + maker
                + "</manufacturer><modelName>" + model + "</modelName><modelNumber>" + number + "</modelNumber><UDN>" + udn + "</UDN>"
                + "<serviceList>" + services + "</serviceList></device></root>";
    }

    private HttpServer http(String host, int port, String who) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 16);
        server.createContext("/", exchange -> {
            try {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String soap = exchange.getRequestHeaders().getFirst("SOAPACTION");
                log(who, exchange.getRequestMethod() + " " + exchange.getRequestURI() + (soap != null ? " SOAPACTION " + soap : ""));
                handleHttp(who, exchange, body);
            } catch (RuntimeException e) {
                log(who, "error: " + e);
                reply(exchange, 500, "text/plain", e.toString());
            }
        });
        server.start();
        open.add(() -> server.stop(0));
        return server;
    }

    static void reply(HttpExchange exchange, int code, String type, String body) throws IOException {
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
        exchange.close();
    }

    private void handleHttp(String who, HttpExchange exchange, String body) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if (who.startsWith("roku")) {
            if (method.equals("GET") && path.equals("/")) {
                reply(exchange, 200, "text/xml", description("urn:roku-com:device:player:1-0", "Stand-in Roku", "Roku",
                        "Roku Ultra", "4800X", "uuid:roku:ecp:STANDIN0001", ""));
            } else if (method.equals("GET") && path.equals("/query/apps")) {
                reply(exchange, 200, "text/xml", "<apps><app id=\"12\" type=\"appl\" version=\"1\">Netflix</app>"
                        + "<app id=\"837\" type=\"appl\" version=\"1\">YouTube</app></apps>");
            } else if (method.equals("POST") && (path.startsWith("/keypress/") || path.startsWith("/launch/") || path.startsWith("/input/"))) {
                String url = query(exchange.getRequestURI()).get("u");
                if (url != null) fetch(who, url);
                reply(exchange, 200, "text/plain", "");
            } else {
                reply(exchange, 404, "text/plain", "");
            }
        } else if (method.equals("GET") && path.equals("/description.xml")) {
            String services = service("AVTransport") + service("RenderingControl") + service("ConnectionManager");
            reply(exchange, 200, "text/xml", description(DLNA_ST, "Stand-in Renderer", "Stand-in", "DLNA Renderer", "1.0",
                    "uuid:standin-dlna-0001", services));
        } else if (method.equals("POST") && path.startsWith("/upnp/control/")) {
            String soap = exchange.getRequestHeaders().getFirst("SOAPACTION");
            String action = soap == null ? "" : soap.replace("\"", "").replaceAll(".*#", "");
            String out = "";
            if (action.equals("SetAVTransportURI")) {
                String uri = tag(body, "CurrentURI");
                log(who, "SetAVTransportURI " + uri);
                fetch(who, uri.replace("&amp;", "&"));
            } else if (action.equals("GetVolume")) {
                // The volume is always 10 and mute is always off, whatever SetVolume or SetMute
                // sent before. A real RenderingControl reports the level those calls last set,
                // while here they are only logged.
                out = "<CurrentVolume>10</CurrentVolume>";
            } else if (action.equals("GetMute")) {
                out = "<CurrentMute>0</CurrentMute>";
            } else if (action.startsWith("SetVolume") || action.startsWith("SetMute")) {
                log(who, action + " " + body.replaceAll(".*<(DesiredVolume|DesiredMute)>([^<]*)<.*", "$1=$2"));
            }
            String type = "urn:schemas-upnp-org:service:" + path.substring("/upnp/control/".length()) + ":1";
            // Any action, known or not, gets a 200 with an empty ActionResponse. A UPnP device
            // answers an action it does not offer with a SOAP fault and HTTP 500.
            reply(exchange, 200, "text/xml; charset=\"utf-8\"", "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                    + "<u:" + action + "Response xmlns:u=\"" + type + "\">" + out + "</u:" + action + "Response></s:Body></s:Envelope>");
        } else {
            // The SCPDURL and eventSubURL that service() advertises reach this 404. A real
            // renderer serves its service descriptions there and accepts SUBSCRIBE for events.
            reply(exchange, 404, "text/plain", "");
        }
    }

    static String service(String name) {
        return "<service><serviceType>urn:schemas-upnp-org:service:" + name + ":1</serviceType><serviceId>urn:upnp-org:serviceId:" + name
                + "</serviceId><SCPDURL>/" + name + ".xml</SCPDURL><controlURL>/upnp/control/" + name + "</controlURL><eventSubURL>/upnp/event/"
                + name + "</eventSubURL></service>";
    }

    static String tag(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + "[^>]*>([^<]*)</" + tag + ">").matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    static Map<String, String> query(URI uri) {
        Map<String, String> map = new HashMap<>();
        if (uri.getRawQuery() == null) return map;
        for (String pair : uri.getRawQuery().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** Fetches what the TV was told to play, as a TV would, and logs the outcome. */
    void fetch(String who, String url) {
        daemon(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) URI.create(url).toURL().openConnection();
                c.setConnectTimeout(5000);
                c.setReadTimeout(10000);
                int code = c.getResponseCode();
                long bytes;
                try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                    bytes = in == null ? 0 : in.readAllBytes().length;
                }
                log(who, "fetched " + url + " -> " + code + ", " + bytes + " bytes");
            } catch (Exception e) {
                log(who, "fetch " + url + " failed: " + e);
            }
        });
    }

    private void startRoku() throws IOException {
        http(rokuHost(), 8060, "roku " + rokuHost());
    }

    private void startDlna() throws IOException {
        http(dlnaHost(), 49152, "dlna " + dlnaHost());
    }

    // ---- webOS: description and SSAP over a minimal websocket server on :3000 ----

    private void startWebOs() throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(webOsHost()), 3000));
        open.add(server);
        String who = "webos " + webOsHost();
        acceptEach(server, socket -> serveWebOs(who, socket));
    }

    private void serveWebOs(String who, Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            Map<String, String> headers = new HashMap<>();
            String requestLine = readLine(in);
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            log(who, requestLine);
            String key = headers.get("sec-websocket-key");
            if (key == null) {
                String xml = description("urn:lge-com:device:webos-tv:1", "Stand-in LG webOS TV", "LG Electronics", "OLED55C1",
                        "55C1", "uuid:standin-webos-0001", "<service><serviceType>" + WEBOS_ST + "</serviceType></service>");
                byte[] body = xml.getBytes(StandardCharsets.UTF_8);
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: text/xml\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            boolean pointer = requestLine.contains("/resources/");
            Ssap session = new Ssap(who, out);
            for (String text = readFrame(in, out); text != null; text = readFrame(in, out)) {
                if (pointer) {
                    log(who, "pointer " + text.trim().replace('\n', ' '));
                } else {
                    session.handle(text);
                }
            }
        } catch (Exception e) {
            if (!socket.isClosed()) log(who, "connection ended: " + e);
        }
    }

    /** One SSAP client connection. */
    private class Ssap {
        final String who;
        final OutputStream out;
        String registerId;

        Ssap(String who, OutputStream out) {
            this.who = who;
            this.out = out;
        }

        void handle(String text) throws IOException {
            JsonObject m = JsonParser.parseString(text).getAsJsonObject();
            String type = m.has("type") ? m.get("type").getAsString() : "";
            String id = m.has("id") ? m.get("id").getAsString() : "";
            String uri = m.has("uri") ? m.get("uri").getAsString() : "";
            JsonObject payload = m.has("payload") ? m.getAsJsonObject("payload") : new JsonObject();
            log(who, type + " " + uri + " " + payload);
            JsonObject answer = new JsonObject();
            answer.addProperty("returnValue", true);
            if (type.equals("register")) {
                registerId = id;
                String clientKey = payload.has("client-key") ? payload.get("client-key").getAsString() : null;
                String pairing = payload.has("pairingType") ? payload.get("pairingType").getAsString() : "PROMPT";
                if (clientKey != null && clientKeys.contains(clientKey)) {
                    // A known client-key skips pairing but still gets a fresh key from
                    // registered(). A real webOS TV sends back the key the client presented.
                    registered();
                } else if (pairing.equals("PIN")) {
                    webOsPin = String.format("%06d", random.nextInt(1_000_000));
                    log(who, "PIN shown on the TV: " + webOsPin);
                    answer.addProperty("pairingType", "PIN");
                    send("response", id, answer);
                } else {
                    // PROMPT pairing is accepted at once, with no one at the TV. A real webOS TV
                    // first answers with a pairingType PROMPT response and sends registered only
                    // after the viewer accepts on screen, or never if they decline.
                    log(who, "pairing prompt accepted on the TV");
                    registered();
                }
                return;
            }
            if (uri.equals("ssap://pairing/setPin")) {
                String pin = payload.has("pin") ? payload.get("pin").getAsString() : "";
                if (registerId != null && pin.equals(webOsPin)) {
                    log(who, "PIN accepted");
                    send("response", id, answer);
                    registered();
                } else {
                    log(who, "PIN rejected: " + pin);
                    JsonObject error = new JsonObject();
                    error.addProperty("type", "error");
                    error.addProperty("id", id);
                    error.addProperty("error", "500 Application error");
                    error.add("payload", new JsonObject());
                    sendText(out, error.toString());
                }
                return;
            }
            switch (uri) {
                case "ssap://com.webos.service.networkinput/getPointerInputSocket":
                    answer.addProperty("socketPath", "ws://" + webOsHost() + ":3000/resources/pointer/netinput.pointer.sock");
                    break;
                case "ssap://audio/getMute":
                    // Mute is always reported as off. A real TV reports its current state.
                    answer.addProperty("mute", false);
                    break;
                case "ssap://media.viewer/open":
                    fetch(who, payload.get("target").getAsString());
                    answer.addProperty("sessionId", "media-" + id);
                    break;
                case "ssap://system.launcher/launch":
                    answer.addProperty("id", payload.get("id").getAsString());
                    answer.addProperty("sessionId", "app-" + id);
                    break;
                case "ssap://com.webos.service.tvpower/power/turnOnScreen":
                    log(who, "the screen turns on");
                    break;
                case "ssap://com.webos.service.ime/registerRemoteKeyboard":
                    answer.addProperty("subscribed", true);
                    JsonObject widget = new JsonObject();
                    widget.addProperty("focus", false);
                    answer.add("currentWidget", widget);
                    break;
                // Any other URI, including one the TV has no service for, gets returnValue true
                // with an empty payload. A real webOS TV answers an unknown URI with an error
                // message.
                default:
                    break;
            }
            if (!type.equals("unsubscribe")) send("response", id, answer);
        }

        void registered() throws IOException {
            String clientKey = Long.toHexString(random.nextLong());
            clientKeys.add(clientKey);
            JsonObject p = new JsonObject();
            p.addProperty("client-key", clientKey);
            log(who, "registered");
            send("registered", registerId, p);
        }

        void send(String type, String id, JsonObject payload) throws IOException {
            JsonObject m = new JsonObject();
            m.addProperty("type", type);
            m.addProperty("id", id);
            m.add("payload", payload);
            sendText(out, m.toString());
        }
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) throw new IOException("closed");
            if (b != '\r') line.write(b);
        }
        return line.toString(StandardCharsets.UTF_8);
    }

    /** Reads frames until a text frame (returned) or a close (null); answers pings. */
    static String readFrame(InputStream in, OutputStream out) throws IOException {
        while (true) {
            int b0 = in.read();
            int b1 = in.read();
            if (b0 < 0 || b1 < 0) return null;
            long length = b1 & 0x7f;
            if (length == 126) length = (in.read() << 8) | in.read();
            else if (length == 127) length = new java.io.DataInputStream(in).readLong();
            byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : new byte[4];
            byte[] data = in.readNBytes((int) length);
            for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
            // Only the opcode is read, never the FIN bit, so a fragmented message comes back as
            // its first fragment alone. Continuation frames (opcode 0) fall through and are
            // dropped. An RFC 6455 endpoint joins the fragments into one message.
            int opcode = b0 & 0x0f;
            if (opcode == 8) {
                writeFrame(out, 0x88, data);
                return null;
            } else if (opcode == 9) {
                writeFrame(out, 0x8A, data);
            } else if (opcode == 1) {
                return new String(data, StandardCharsets.UTF_8);
            }
        }
    }

    static void sendText(OutputStream out, String text) throws IOException {
        writeFrame(out, 0x81, text.getBytes(StandardCharsets.UTF_8));
    }

    static synchronized void writeFrame(OutputStream out, int first, byte[] data) throws IOException {
        out.write(first);
        if (data.length < 126) {
            out.write(data.length);
        } else if (data.length < 65536) {
            out.write(126);
            out.write(data.length >> 8);
            out.write(data.length & 0xff);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) out.write((int) ((long) data.length >> (8 * i)) & 0xff);
        }
        out.write(data);
        out.flush();
    }
}
