// Stand-in replacement for the Connect SDK (not served by any registry): SSDP discovery with the UPnP description fetch.
package com.connectsdk.discovery;

import com.connectsdk.core.Util;
import com.connectsdk.service.ServiceDescription;
import com.connectsdk.service.command.ServiceCommandError;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import javax.xml.parsers.DocumentBuilderFactory;
import okhttp3.Request;
import okhttp3.Response;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Sends an M-SEARCH per search target every few seconds to 239.255.255.250:1900, or to the unicast
 * target in the system property {@code connectsdk.ssdp.target} ("host:port"; loopback has no multicast).
 * Each new answer (USN + ST) has its LOCATION fetched and parsed; answers missing for
 * {@link #EXPIRY_MS} count as gone.
 */
public class SSDPDiscoveryProvider implements DiscoveryProvider {
    public static final String TARGET_PROPERTY = "connectsdk.ssdp.target";
    static final long SEARCH_INTERVAL_MS = 10_000;
    static final long EXPIRY_MS = 35_000;

    private final DiscoveryManager manager;
    /** "USN|ST" to [last seen ms]; the description is fetched when a key is new. */
    private final Map<String, long[]> seen = new ConcurrentHashMap<>();
    private final Map<String, String> ipOfKey = new ConcurrentHashMap<>();
    private DatagramSocket socket;
    private ScheduledExecutorService timer;

    public SSDPDiscoveryProvider(DiscoveryManager manager) {
        this.manager = manager;
    }

    @Override
    public synchronized void start() {
        if (socket != null) return;
        try {
            socket = new DatagramSocket();
        } catch (IOException e) {
            manager.onDiscoveryFailed(new ServiceCommandError("SSDP: " + e.getMessage()));
            return;
        }
        DatagramSocket s = socket;
        Thread receiver = new Thread(() -> receive(s), "ssdp-receive");
        receiver.setDaemon(true);
        receiver.start();
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "ssdp-search");
            t.setDaemon(true);
            return t;
        });
        timer.scheduleWithFixedDelay(() -> {
            expire();
            search();
        }, 0, SEARCH_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void stop() {
        if (timer != null) timer.shutdownNow();
        if (socket != null) socket.close();
        timer = null;
        socket = null;
        seen.clear();
    }

    @Override
    public void rescan() {
        seen.clear();
        if (socket == null) start();
        else Util.runInBackground(this::search);
    }

    private void search() {
        DatagramSocket s = socket;
        if (s == null) return;
        // The unicast override read here exists only in this stub; the Connect SDK's provider
        // sends its searches only to the SSDP multicast group.
        String target = System.getProperty(TARGET_PROPERTY, "239.255.255.250:1900");
        int colon = target.lastIndexOf(':');
        try {
            InetAddress host = InetAddress.getByName(target.substring(0, colon));
            int port = Integer.parseInt(target.substring(colon + 1));
            for (String st : manager.getSearchTargets()) {
                String msg = "M-SEARCH * HTTP/1.1\r\n"
                        + "HOST: 239.255.255.250:1900\r\n"
                        + "MAN: \"ssdp:discover\"\r\n"
                        + "MX: 1\r\n"
                        + "ST: " + st + "\r\n\r\n";
                byte[] data = msg.getBytes(StandardCharsets.UTF_8);
                s.send(new DatagramPacket(data, data.length, host, port));
            }
        } catch (IOException | RuntimeException e) {
            if (!s.isClosed()) manager.onDiscoveryFailed(new ServiceCommandError("SSDP: " + e.getMessage()));
        }
    }

    /**
     * Only replies to this socket's own M-SEARCH are read. The Connect SDK's provider also listens
     * on the multicast group for NOTIFY messages and drops a device on ssdp:byebye. Here a TV that
     * leaves is dropped only by expire(), after EXPIRY_MS without a reply.
     */
    private void receive(DatagramSocket s) {
        byte[] buf = new byte[4096];
        while (!s.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                s.receive(packet);
            } catch (IOException e) {
                return;
            }
            Map<String, String> headers = parseHeaders(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
            String st = headers.get("ST");
            String location = headers.get("LOCATION");
            if (st == null || location == null || !manager.getSearchTargets().contains(st)) continue;
            String key = headers.getOrDefault("USN", location) + "|" + st;
            long[] last = seen.putIfAbsent(key, new long[]{System.currentTimeMillis()});
            if (last != null) {
                last[0] = System.currentTimeMillis();
                continue;
            }
            Util.runInBackground(() -> {
                ServiceDescription d = fetchDescription(location, st, headers.get("USN"));
                if (d == null) {
                    seen.remove(key);
                } else {
                    ipOfKey.put(key, d.ipAddress);
                    manager.onServiceFound(d);
                }
            });
        }
    }

    private void expire() {
        long now = System.currentTimeMillis();
        for (Iterator<Map.Entry<String, String>> it = ipOfKey.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            long[] last = seen.get(e.getKey());
            if (last == null || now - last[0] > EXPIRY_MS) {
                if (last != null) {
                    seen.remove(e.getKey());
                    String st = e.getKey().substring(e.getKey().lastIndexOf('|') + 1);
                    manager.onServiceLost(e.getValue(), st);
                }
                it.remove();
            }
        }
    }

    static Map<String, String> parseHeaders(String message) {
        Map<String, String> headers = new HashMap<>();
        for (String line : message.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toUpperCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    /** GETs the UPnP description; null when it cannot be read. */
    static ServiceDescription fetchDescription(String location, String st, String usn) {
        ServiceDescription d = new ServiceDescription();
        d.searchTarget = st;
        d.uuid = usn;
        d.location = location;
        try {
            URI uri = URI.create(location);
            d.ipAddress = uri.getHost();
            d.port = uri.getPort();
            try (Response response = Util.HTTP.newCall(new Request.Builder().url(location).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) return null;
                d.applicationUrl = response.header("Application-URL");
                byte[] xml = response.body().bytes();
                Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml));
                Element root = doc.getDocumentElement();
                d.friendlyName = text(root, "friendlyName");
                d.manufacturer = text(root, "manufacturer");
                d.modelName = text(root, "modelName");
                d.modelNumber = text(root, "modelNumber");
                String base = text(root, "URLBase");
                URI baseUri = base.isEmpty() ? uri : URI.create(base);
                NodeList services = root.getElementsByTagName("service");
                for (int i = 0; i < services.getLength(); i++) {
                    Element service = (Element) services.item(i);
                    String control = text(service, "controlURL");
                    if (!control.isEmpty()) {
                        d.controlUrls.put(text(service, "serviceType"), baseUri.resolve(control).toString());
                    }
                }
            }
            return d;
        } catch (Exception e) {
            return null;
        }
    }

    private static String text(Element parent, String tag) {
        NodeList list = parent.getElementsByTagName(tag);
        return list.getLength() == 0 ? "" : list.item(0).getTextContent().trim();
    }
}
