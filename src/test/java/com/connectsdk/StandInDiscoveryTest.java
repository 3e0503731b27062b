package com.connectsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import standin.StandInTv;

/** The Connect SDK stand-in against the stand-in TVs, over SSDP and HTTP/websocket on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInDiscoveryTest {
    private static StandInTv tv;
    private static int ssdpPort;
    private final Map<String, ConnectableDevice> found = new ConcurrentHashMap<>();
    private final List<String> events = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startTv() throws Exception {
        tv = new StandInTv(112); // 127.0.0.112-114, apart from a stand-in started by hand
        ssdpPort = tv.start(0);
    }

    @AfterClass
    public static void stopTv() {
        tv.close();
    }

    @Before
    public void discover() {
        System.setProperty("connectsdk.ssdp.target", "127.0.0.1:" + ssdpPort);
        DiscoveryManager.init(RuntimeEnvironment.getApplication());
        DiscoveryManager manager = DiscoveryManager.getInstance();
        manager.registerDefaultDeviceTypes();
        manager.setPairingLevel(DiscoveryManager.PairingLevel.ON);
        manager.addListener(new DiscoveryManagerListener() {
            @Override public void onDeviceAdded(DiscoveryManager m, ConnectableDevice device) { found.put(device.getIpAddress(), device); }
            @Override public void onDeviceUpdated(DiscoveryManager m, ConnectableDevice device) { found.put(device.getIpAddress(), device); }
            @Override public void onDeviceRemoved(DiscoveryManager m, ConnectableDevice device) { found.remove(device.getIpAddress()); }
            @Override public void onDiscoveryFailed(DiscoveryManager m, ServiceCommandError error) { events.add("discovery failed " + error); }
        });
        manager.start();
        await(() -> found.size() == 3);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private ConnectableDevice connect(String host, DeviceService.PairingType pairingType) {
        ConnectableDevice device = found.get(host);
        device.addListener(new ConnectableDeviceListener() {
            @Override public void onDeviceReady(ConnectableDevice d) { events.add("ready"); }
            @Override public void onDeviceDisconnected(ConnectableDevice d) { events.add("disconnected"); }
            @Override public void onPairingRequired(ConnectableDevice d, DeviceService s, DeviceService.PairingType t) { events.add("pairing " + t); }
            @Override public void onCapabilityUpdated(ConnectableDevice d, List<String> added, List<String> removed) { }
            @Override public void onConnectionFailed(ConnectableDevice d, ServiceCommandError error) { events.add("failed"); }
        });
        device.setPairingType(pairingType);
        device.connect();
        return device;
    }

    @Test
    public void discoveryFindsEachStandInTvByItsDescription() {
        ConnectableDevice roku = found.get(tv.rokuHost());
        assertEquals("Stand-in Roku", roku.getFriendlyName());
        assertEquals("Roku Ultra", roku.getModelName());
        assertEquals("Roku", roku.getConnectedServiceNames());
        ConnectableDevice lg = found.get(tv.webOsHost());
        assertEquals("OLED55C1", lg.getModelName());
        assertEquals("LG Electronics", lg.getManufacturer());
        assertNotNull(lg.getCapability(KeyControl.class));
        ConnectableDevice dlna = found.get(tv.dlnaHost());
        assertEquals("DLNA", dlna.getConnectedServiceNames());
        assertNull(dlna.getCapability(KeyControl.class));
        assertTrue(events.isEmpty());
    }

    @Test
    public void rokuKeyGoesToTheTv() throws Exception {
        ConnectableDevice roku = connect(tv.rokuHost(), null);
        await(() -> events.contains("ready"));
        roku.getCapability(KeyControl.class).home(null);
        assertTrue(tv.awaitLog("POST /keypress/Home", 5000));
    }

    @Test
    public void dlnaPlayMediaMakesTheRendererFetchTheUrl() throws Exception {
        ConnectableDevice dlna = connect(tv.dlnaHost(), null);
        await(() -> events.contains("ready"));
        String url = "http://" + tv.rokuHost() + ":8060/query/apps?x=1&y=2";
        dlna.getCapability(MediaPlayer.class).playMedia(new MediaInfo.Builder(url, "video/mp4").build(), false,
                new MediaPlayer.LaunchListener() {
                    @Override public void onSuccess(MediaPlayer.MediaLaunchObject object) { events.add("playing"); }
                    @Override public void onError(ServiceCommandError error) { events.add("play failed"); }
                });
        await(() -> events.contains("playing"));
        assertTrue(tv.awaitLog("fetched " + url + " -> 200", 5000));
        assertTrue(tv.log().stream().anyMatch(l -> l.contains("AVTransport:1#Play")));
    }

    @Test
    public void webOsPairsWithTheShownPinOnly() throws Exception {
        ConnectableDevice lg = connect(tv.webOsHost(), DeviceService.PairingType.PIN_CODE);
        await(() -> events.contains("pairing PIN_CODE"));
        lg.sendPairingKey("wrong");
        await(() -> events.contains("failed"));
        assertTrue(!lg.isConnected());

        lg.connect();
        await(() -> events.stream().filter("pairing PIN_CODE"::equals).count() == 2);
        lg.sendPairingKey(tv.webOsPin());
        await(() -> events.contains("ready"));
        assertTrue(lg.isConnected());
        assertTrue(lg.hasCapability("KeyControl.Up"));
        lg.getCapability(KeyControl.class).up(null);
        await(() -> tv.log().stream().anyMatch(l -> l.contains("pointer type:button name:UP")));
    }
}
