// Stand-in (tests and the README's stand-in command only): the Vizio, Fire TV, Samsung, Android TV
// and LG Netcast TVs of the stand-in program.
package standin;

import com.github.kunal52.remote.Polo;
import com.github.kunal52.remote.Proto;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

/**
 * The stand-in TVs after the first three: a Vizio (SmartCast HTTPS :7345, PIN pairing), a Fire TV
 * (DIAL :8009, remote API HTTPS :8080 with PIN pairing, an adbd stand-in on :5555 that logs the
 * lines the `adb` stand-in script passes on), a Samsung (remote websocket ws :8001 / wss :8002, the
 * owner allows each new remote, which then gets a token) and an Android TV (Remote v2: pairing on
 * TLS :6467 with the code it shows, keys on TLS :6466) and an older LG that speaks only Netcast
 * (ROAP on :8080: pairing with the key it shows, then commands, events and its mute state for the
 * session the key opened). Each prints its PIN or code in the log and accepts only that.
 */
final class MoreTvs {
    static final String DIAL_ST = "urn:dial-multiscreen-org:service:dial:1";
    static final String API_KEY = "0987654321";

    private final StandInTv tv;
    private final SecureRandom random = new SecureRandom();
    private final Set<String> vizioTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> fireTvTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> samsungTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> pairedRemotes = ConcurrentHashMap.newKeySet();
    private final Set<String> netcastSessions = ConcurrentHashMap.newKeySet();
    private volatile boolean netcastMuted;
    volatile String vizioPin;
    volatile String fireTvPin;
    volatile String androidTvCode;
    volatile String netcastKey;
    /** Set by a test: the Samsung owner turns new remotes down. */
    volatile boolean samsungDeniesNewRemotes;
    private volatile int vizioRequestToken;

    MoreTvs(StandInTv tv) {
        this.tv = tv;
    }

    String vizioHost() { return tv.host(3); }
    String fireTvHost() { return tv.host(4); }
    String samsungHost() { return tv.host(5); }
    String androidTvHost() { return tv.host(6); }
    String netcastHost() { return tv.host(7); }

    /** The SSDP answers: {search target, LOCATION, USN}. */
    String[][] ssdp() {
        return new String[][]{
                {StandInTv.DLNA_ST, "http://" + vizioHost() + ":8008/description.xml", "uuid:standin-vizio-0001"},
                {DIAL_ST, "http://" + fireTvHost() + ":8009/dd.xml", "uuid:standin-firetv-0001"},
                {DIAL_ST, "http://" + samsungHost() + ":8001/dd.xml", "uuid:standin-samsung-0001"},
                {DIAL_ST, "http://" + androidTvHost() + ":8008/dd.xml", "uuid:standin-androidtv-0001"},
                {"udap:rootservice", "http://" + netcastHost() + ":8080/udap/api/data", "uuid:standin-netcast-0001"}};
    }

    void start() throws Exception {
        startVizio();
        startFireTv();
        startSamsung();
        startAndroidTv();
        startNetcast();
    }

    // ---- shared HTTP(S) plumbing ----

    interface Handler {
        void handle(HttpExchange exchange, String body) throws Exception;
    }

    private void serve(HttpServer server, String who, Handler handler) {
        server.createContext("/", exchange -> {
            try {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                tv.log(who, exchange.getRequestMethod() + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body));
                handler.handle(exchange, body);
            } catch (Exception e) {
                tv.log(who, "error: " + e);
                StandInTv.reply(exchange, 500, "text/plain", e.toString());
            }
        });
        server.start();
        tv.closeLater(() -> server.stop(0));
    }

    private HttpServer http(String host, int port, String who, Handler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 16);
        serve(server, who, handler);
        return server;
    }

    private void https(String host, int port, String who, Handler handler) throws Exception {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(host), port), 16);
        server.setHttpsConfigurator(new HttpsConfigurator(Tls.serverContext(who)));
        serve(server, who, handler);
    }

    private static void json(HttpExchange exchange, int code, String json) throws IOException {
        StandInTv.reply(exchange, code, "application/json", json);
    }

    private String dialDescription(String name, String maker, String model, String udn) {
        return StandInTv.description("urn:dial-multiscreen-org:device:dial:1", name, maker, model, "1", udn, "");
    }

    private void dial(HttpExchange exchange, String appsUrl, String xml) throws IOException {
        exchange.getResponseHeaders().set("Application-URL", appsUrl);
        StandInTv.reply(exchange, 200, "text/xml", xml);
    }

    private String token() {
        return Long.toHexString(random.nextLong());
    }

    // ---- Vizio ----

    private void startVizio() throws Exception {
        String who = "vizio " + vizioHost();
        http(vizioHost(), 8008, who, (exchange, body) -> StandInTv.reply(exchange, 200, "text/xml",
                StandInTv.description(StandInTv.DLNA_ST, "Stand-in Vizio", "VIZIO", "V505-J09", "V505", "uuid:standin-vizio-0001",
                        StandInTv.service("AVTransport") + StandInTv.service("RenderingControl"))));
        https(vizioHost(), 7345, who, (exchange, body) -> {
            String path = exchange.getRequestURI().getPath();
            JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            switch (path) {
                case "/pairing/start":
                    vizioPin = String.format(Locale.ROOT, "%04d", random.nextInt(10_000));
                    vizioRequestToken = 100_000 + random.nextInt(900_000);
                    tv.log(who, "PIN shown on the TV: " + vizioPin);
                    json(exchange, 200, "{\"STATUS\":{\"RESULT\":\"SUCCESS\"},\"ITEM\":{\"PAIRING_REQ_TOKEN\":" + vizioRequestToken
                            + ",\"CHALLENGE_TYPE\":1}}");
                    break;
                case "/pairing/pair":
                    if (vizioPin != null && vizioPin.equals(in.get("RESPONSE_VALUE").getAsString())
                            && in.get("PAIRING_REQ_TOKEN").getAsInt() == vizioRequestToken) {
                        String token = token();
                        vizioTokens.add(token);
                        vizioPin = null;
                        tv.log(who, "PIN accepted");
                        json(exchange, 200, "{\"STATUS\":{\"RESULT\":\"SUCCESS\"},\"ITEM\":{\"AUTH_TOKEN\":\"" + token + "\"}}");
                    } else {
                        tv.log(who, "PIN rejected: " + in.get("RESPONSE_VALUE"));
                        json(exchange, 200, "{\"STATUS\":{\"RESULT\":\"INVALID_PIN\"}}");
                    }
                    break;
                case "/pairing/cancel":
                    vizioPin = null;
                    json(exchange, 200, "{\"STATUS\":{\"RESULT\":\"SUCCESS\"}}");
                    break;
                case "/key_command/":
                case "/app/launch":
                    if (!vizioTokens.contains(String.valueOf(exchange.getRequestHeaders().getFirst("AUTH")))) {
                        tv.log(who, "refused: unknown AUTH token");
                        json(exchange, 403, "{\"STATUS\":{\"RESULT\":\"INVALID_AUTH_TOKEN\"}}");
                        return;
                    }
                    if (path.startsWith("/key")) {
                        for (var key : in.getAsJsonArray("KEYLIST")) {
                            JsonObject k = key.getAsJsonObject();
                            tv.log(who, "key CODESET=" + k.get("CODESET") + " CODE=" + k.get("CODE") + " " + k.get("ACTION").getAsString());
                        }
                    } else {
                        // Key commands and app launches are only logged here; a real Vizio TV acts
                        // on them.
                        tv.log(who, "launch app " + in.getAsJsonObject("VALUE"));
                    }
                    json(exchange, 200, "{\"STATUS\":{\"RESULT\":\"SUCCESS\"}}");
                    break;
                default:
                    json(exchange, 404, "{}");
            }
        });
    }

    // ---- LG Netcast ----

    private void startNetcast() throws Exception {
        String who = "netcast " + netcastHost();
        http(netcastHost(), 8080, who, (exchange, body) -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/roap/api/command") || path.equals("/roap/api/event")) {
                if (!netcastSessions.contains(xmlTag(body, "session"))) {
                    tv.log(who, "refused: no session");
                    StandInTv.reply(exchange, 401, "application/atom+xml", "<envelope><ROAPError>401</ROAPError></envelope>");
                    return;
                }
                String name = xmlTag(body, "name");
                if (name.equals("HandleKeyInput")) {
                    if (xmlTag(body, "value").equals("26")) netcastMuted = !netcastMuted;
                    tv.log(who, "key " + xmlTag(body, "value"));
                } else if (name.equals("AppExecute")) {
                    tv.log(who, "launch app " + xmlTag(body, "appname"));
                } else {
                    tv.log(who, name + " " + xmlTag(body, "value"));
                }
                StandInTv.reply(exchange, 200, "application/atom+xml", "<envelope><ROAPError>200</ROAPError></envelope>");
            } else if (path.equals("/roap/api/data")) {
                // The volume level is fixed at 10 in this stub, and any data request gets this
                // volume answer whatever it asks for; a real LG Netcast set reports its current
                // volume and answers each data target with its own data.
                StandInTv.reply(exchange, 200, "application/atom+xml", "<envelope><ROAPError>200</ROAPError><data><level>10</level><mute>"
                        + netcastMuted + "</mute></data></envelope>");
            } else if (!path.equals("/roap/api/auth")) {
                StandInTv.reply(exchange, 200, "text/xml", StandInTv.description("urn:schemas-upnp-org:device:MediaRenderer:1",
                        "Stand-in LG Netcast", "LG Electronics", "42LM6200", "42LM6200", "uuid:standin-netcast-0001", ""));
            } else if (body.contains("<type>AuthKeyReq</type>")) {
                netcastKey = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
                tv.log(who, "key shown on the TV: " + netcastKey);
                StandInTv.reply(exchange, 200, "application/atom+xml", "<envelope><ROAPError>200</ROAPError></envelope>");
            } else if (netcastKey != null && body.contains("<value>" + netcastKey + "</value>")) {
                String session = token();
                netcastSessions.add(session);
                tv.log(who, "key accepted");
                StandInTv.reply(exchange, 200, "application/atom+xml", "<envelope><ROAPError>200</ROAPError><session>" + session + "</session></envelope>");
            } else {
                tv.log(who, "key rejected");
                StandInTv.reply(exchange, 401, "application/atom+xml", "<envelope><ROAPError>401</ROAPError></envelope>");
            }
        });
    }

    private static String xmlTag(String xml, String name) {
        int start = xml.indexOf("<" + name + ">");
        int end = xml.indexOf("</" + name + ">");
        return start < 0 || end < start ? "" : xml.substring(start + name.length() + 2, end);
    }

    // ---- Fire TV ----

    private void startFireTv() throws Exception {
        String who = "firetv " + fireTvHost();
        http(fireTvHost(), 8009, who, (exchange, body) -> {
            if (exchange.getRequestMethod().equals("POST") && exchange.getRequestURI().getPath().startsWith("/apps/")) {
                tv.log(who, "DIAL launch " + exchange.getRequestURI().getPath().substring(6));
                exchange.getResponseHeaders().set("Location", "http://" + fireTvHost() + ":8009/apps/FireTVRemote/run");
                StandInTv.reply(exchange, 201, "text/plain", "");
            } else {
                dial(exchange, "http://" + fireTvHost() + ":8009/apps/",
                        dialDescription("Stand-in Fire TV", "Amazon", "AFTMM", "uuid:standin-firetv-0001"));
            }
        });
        https(fireTvHost(), 8080, who, (exchange, body) -> {
            String path = exchange.getRequestURI().getPath();
            if (!API_KEY.equals(exchange.getRequestHeaders().getFirst("X-Api-Key"))) {
                json(exchange, 403, "{}");
                return;
            }
            if (path.equals("/v1/FireTV/pin/display")) {
                fireTvPin = String.format(Locale.ROOT, "%04d", random.nextInt(10_000));
                tv.log(who, "PIN shown on the TV: " + fireTvPin);
                json(exchange, 200, "{\"description\":\"OK\"}");
                return;
            }
            if (path.equals("/v1/FireTV/pin/verify")) {
                String pin = JsonParser.parseString(body).getAsJsonObject().get("pin").getAsString();
                if (pin.equals(fireTvPin)) {
                    String token = token();
                    fireTvTokens.add(token);
                    fireTvPin = null;
                    tv.log(who, "PIN accepted");
                    json(exchange, 200, "{\"description\":\"" + token + "\"}");
                } else {
                    tv.log(who, "PIN rejected: " + pin);
                    json(exchange, 400, "{\"description\":\"\"}");
                }
                return;
            }
            String action = StandInTv.query(exchange.getRequestURI()).get("action");
            // The media player is not the remote: it takes no client token.
            if (path.equals("/v1/media") && "play".equals(action)) {
                tv.fetch(who, JsonParser.parseString(body).getAsJsonObject().get("url").getAsString());
                json(exchange, 200, "{}");
                return;
            }
            if (!fireTvTokens.contains(String.valueOf(exchange.getRequestHeaders().getFirst("X-Client-Token")))) {
                tv.log(who, "refused: unknown client token");
                json(exchange, 401, "{}");
                return;
            }
            if (path.equals("/v1/FireTV") && action != null) {
                tv.log(who, "key " + action);
                json(exchange, 200, "{}");
            } else if (path.equals("/v1/FireTV/text")) {
                tv.log(who, "text " + JsonParser.parseString(body).getAsJsonObject().get("text").getAsString());
                json(exchange, 200, "{}");
            } else if (path.startsWith("/v1/FireTV/app/")) {
                tv.log(who, "launch app " + path.substring("/v1/FireTV/app/".length()));
                json(exchange, 200, "{}");
            } else if (path.equals("/v1/FireTV/apps")) {
                // This stub always lists the same two apps, whatever the request; a real Fire TV
                // answers with the apps actually installed on it.
                json(exchange, 200, "[{\"appId\":\"com.netflix.ninja\",\"name\":\"Netflix\",\"isInstalled\":true},"
                        + "{\"appId\":\"com.amazon.cloud9\",\"name\":\"Silk Browser\",\"isInstalled\":true}]");
            } else {
                json(exchange, 404, "{}");
            }
        });
        ServerSocket adbd = new ServerSocket();
        adbd.setReuseAddress(true);
        adbd.bind(new InetSocketAddress(InetAddress.getByName(fireTvHost()), 5555));
        tv.closeLater(adbd);
        StandInTv.daemonThread(() -> {
            while (!adbd.isClosed()) {
                try (Socket s = adbd.accept(); BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
                    // The adbd here reads plain text lines and only logs them; a real adbd speaks
                    // the binary ADB protocol and runs the commands it receives.
                    for (String line = in.readLine(); line != null; line = in.readLine()) tv.log(who, "adb " + line);
                } catch (IOException e) {
                    if (adbd.isClosed()) return;
                }
            }
        });
    }

    // ---- Samsung: ws :8001 (and HTTP on the same port), wss :8002 ----

    private void startSamsung() throws Exception {
        String who = "samsung " + samsungHost();
        ServerSocket plain = new ServerSocket();
        plain.setReuseAddress(true);
        plain.bind(new InetSocketAddress(InetAddress.getByName(samsungHost()), 8001));
        SSLServerSocket secure = (SSLServerSocket) Tls.serverContext(who).getServerSocketFactory().createServerSocket();
        secure.setReuseAddress(true);
        secure.bind(new InetSocketAddress(InetAddress.getByName(samsungHost()), 8002));
        for (ServerSocket server : new ServerSocket[]{plain, secure}) {
            tv.closeLater(server);
            StandInTv.acceptEach(server, socket -> serveSamsung(who, socket));
        }
    }

    private void serveSamsung(String who, Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            String requestLine = StandInTv.readLine(in);
            Map<String, String> headers = new HashMap<>();
            for (String line = StandInTv.readLine(in); !line.isEmpty(); line = StandInTv.readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            tv.log(who, requestLine);
            URI uri = URI.create(requestLine.split(" ")[1]);
            String key = headers.get("sec-websocket-key");
            if (key == null) {
                String body = "";
                int code = 200;
                if (requestLine.startsWith("POST /api/v2/applications/")) {
                    tv.log(who, "launch app " + uri.getPath().substring("/api/v2/applications/".length()));
                } else if (uri.getPath().equals("/dd.xml")) {
                    body = dialDescription("Stand-in Samsung TV", "Samsung Electronics", "UE55TU7000", "uuid:standin-samsung-0001");
                } else {
                    code = 404;
                }
                byte[] data = body.getBytes(StandardCharsets.UTF_8);
                out.write(("HTTP/1.1 " + code + " OK\r\nContent-Type: text/xml\r\nApplication-URL: http://" + samsungHost()
                        + ":8001/api/v2/applications/\r\nContent-Length: " + data.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(data);
                out.flush();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            Map<String, String> query = StandInTv.query(uri);
            String name = new String(Base64.getDecoder().decode(query.getOrDefault("name", "")), StandardCharsets.UTF_8);
            String token = query.get("token");
            if (token == null || !samsungTokens.contains(token)) {
                // A real Samsung TV asks its owner on screen before it allows a new remote, while
                // this stub decides at once: it denies only when samsungDeniesNewRemotes is set
                // and otherwise allows the remote and issues a token.
                if (samsungDeniesNewRemotes) {
                    tv.log(who, "the owner denied remote " + name);
                    StandInTv.sendText(out, "{\"event\":\"ms.channel.unauthorized\"}");
                    return;
                }
                token = String.valueOf(10_000_000 + random.nextInt(90_000_000));
                samsungTokens.add(token);
                tv.log(who, "the owner allowed remote " + name + ", token " + token);
            } else {
                tv.log(who, "remote " + name + " came back with its token");
            }
            JsonObject attributes = new JsonObject();
            attributes.addProperty("name", query.get("name"));
            attributes.addProperty("token", token);
            JsonObject client = new JsonObject();
            client.add("attributes", attributes);
            client.addProperty("id", "client-1");
            JsonArray clients = new JsonArray();
            clients.add(client);
            JsonObject data = new JsonObject();
            data.add("clients", clients);
            data.addProperty("id", "client-1");
            data.addProperty("token", token);
            JsonObject connect = new JsonObject();
            connect.addProperty("event", "ms.channel.connect");
            connect.add("data", data);
            StandInTv.sendText(out, connect.toString());
            for (String text = StandInTv.readFrame(in, out); text != null; text = StandInTv.readFrame(in, out)) {
                JsonObject m = JsonParser.parseString(text).getAsJsonObject();
                JsonObject params = m.has("params") ? m.getAsJsonObject("params") : new JsonObject();
                if ("ms.remote.control".equals(m.get("method").getAsString())) {
                    tv.log(who, "key " + params.get("DataOfCmd").getAsString() + " " + params.get("Cmd").getAsString());
                } else {
                    tv.log(who, m.get("method").getAsString() + " " + params);
                }
            }
        } catch (Exception e) {
            if (!socket.isClosed()) tv.log(who, "connection ended: " + e);
        }
    }

    // ---- Android TV: Remote v2 ----

    private void startAndroidTv() throws Exception {
        String who = "androidtv " + androidTvHost();
        http(androidTvHost(), 8008, who, (exchange, body) -> dial(exchange, "http://" + androidTvHost() + ":8008/apps/",
                dialDescription("Stand-in Android TV", "Google", "Chromecast HD", "uuid:standin-androidtv-0001")));
        SSLContext context = Tls.serverContext(who);
        for (int port : new int[]{6467, 6466}) {
            SSLServerSocket server = (SSLServerSocket) context.getServerSocketFactory().createServerSocket();
            server.setReuseAddress(true);
            server.setNeedClientAuth(true);
            server.bind(new InetSocketAddress(InetAddress.getByName(androidTvHost()), port));
            tv.closeLater(server);
            StandInTv.acceptEach(server, socket -> {
                if (port == 6467) pairAndroidTv(who, (SSLSocket) socket);
                else remoteAndroidTv(who, (SSLSocket) socket);
            });
        }
    }

    private static String fingerprint(Certificate certificate) throws Exception {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(certificate.getEncoded()));
    }

    private static Proto status(long status) {
        return new Proto().put(Polo.PROTOCOL_VERSION, 2).put(Polo.STATUS, status);
    }

    private void pairAndroidTv(String who, SSLSocket socket) {
        try (SSLSocket s = socket) {
            s.startHandshake();
            Certificate client = s.getSession().getPeerCertificates()[0];
            Certificate server = s.getSession().getLocalCertificates()[0];
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            for (Proto m = Proto.readFrom(in); m != null; m = Proto.readFrom(in)) {
                if (m.has(Polo.PAIRING_REQUEST)) {
                    tv.log(who, "pairing request from " + m.getMessage(Polo.PAIRING_REQUEST).getString(2));
                    status(Polo.STATUS_OK).put(Polo.PAIRING_REQUEST_ACK, new Proto().put(1, "Stand-in Android TV")).writeTo(out);
                } else if (m.has(Polo.OPTIONS)) {
                    status(Polo.STATUS_OK).put(Polo.OPTIONS, m.getMessage(Polo.OPTIONS)).writeTo(out);
                } else if (m.has(Polo.CONFIGURATION)) {
                    byte[] nonce = new byte[2];
                    random.nextBytes(nonce);
                    String tail = String.format(Locale.ROOT, "%02X%02X", nonce[0] & 0xff, nonce[1] & 0xff);
                    byte[] secret = Polo.secret(client, server, "00" + tail);
                    androidTvCode = String.format(Locale.ROOT, "%02X", secret[0] & 0xff) + tail;
                    tv.log(who, "code shown on the TV: " + androidTvCode);
                    status(Polo.STATUS_OK).put(Polo.CONFIGURATION_ACK, new Proto()).writeTo(out);
                } else if (m.has(Polo.SECRET)) {
                    byte[] expected = Polo.secret(client, server, androidTvCode);
                    byte[] got = m.getMessage(Polo.SECRET).getBytes(1).toByteArray();
                    if (Arrays.equals(expected, got)) {
                        pairedRemotes.add(fingerprint(client));
                        tv.log(who, "code accepted, remote paired");
                        status(Polo.STATUS_OK).put(Polo.SECRET_ACK, new Proto().put(1, ByteString.copyFrom(got))).writeTo(out);
                    } else {
                        tv.log(who, "code rejected");
                        status(Polo.STATUS_BAD_SECRET).writeTo(out);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            if (!socket.isClosed()) tv.log(who, "pairing ended: " + e);
        }
    }

    private void remoteAndroidTv(String who, SSLSocket socket) {
        try (SSLSocket s = socket) {
            s.startHandshake();
            if (!pairedRemotes.contains(fingerprint(s.getSession().getPeerCertificates()[0]))) {
                tv.log(who, "remote channel refused: not paired");
                return;
            }
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            new Proto().put(Polo.REMOTE_CONFIGURE, new Proto().put(1, 622)).writeTo(out);
            for (Proto m = Proto.readFrom(in); m != null; m = Proto.readFrom(in)) {
                if (m.has(Polo.REMOTE_CONFIGURE)) {
                    new Proto().put(Polo.REMOTE_SET_ACTIVE, new Proto()).writeTo(out);
                } else if (m.has(Polo.REMOTE_SET_ACTIVE)) {
                    tv.log(who, "remote connected");
                    new Proto().put(Polo.REMOTE_START, new Proto().put(1, 1)).writeTo(out);
                } else if (m.has(Polo.REMOTE_KEY_INJECT)) {
                    Proto key = m.getMessage(Polo.REMOTE_KEY_INJECT);
                    // Injected keys are only logged with their key code and direction; a real
                    // Android TV delivers them to the foreground app as key events.
                    tv.log(who, "key " + key.getLong(1) + " direction " + key.getLong(2));
                } else if (m.has(Polo.REMOTE_APP_LINK_LAUNCH_REQUEST)) {
                    tv.log(who, "open app link " + m.getMessage(Polo.REMOTE_APP_LINK_LAUNCH_REQUEST).getString(1));
                }
            }
        } catch (Exception e) {
            if (!socket.isClosed()) tv.log(who, "remote ended: " + e);
        }
    }
}
