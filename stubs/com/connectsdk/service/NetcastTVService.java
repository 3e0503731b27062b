// Stand-in replacement for the Connect SDK (not served by any registry): the service for LG Netcast TVs (ROAP; the key is asked for by the app's own pairing dialog).
package com.connectsdk.service;

import com.connectsdk.core.Util;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;
import java.util.Arrays;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * LG Netcast over ROAP on {@code http://IP:8080/roap/api/}: the key the TV showed (sendPairingKey)
 * opens a session on connect ({@code auth}, AuthReq); the remote's keys are HandleKeyInput commands
 * with the TV's key codes, apps are AppExecute commands by name, text is the TextEdited event, and
 * the mute state is read from {@code data?target=volume_info}. Each command carries the session.
 */
public class NetcastTVService extends DeviceService
        implements KeyControl, VolumeControl, TVControl, MediaControl, Launcher, PowerControl, TextInputControl {
    public static final String ID = "Netcast TV";
    public static final String SEARCH_TARGET = "udap:rootservice";
    public static final int PORT = 8080;
    private static final MediaType XML = MediaType.get("application/atom+xml; charset=utf-8");

    private volatile String pairingKey;
    private volatile String session;

    public NetcastTVService(ServiceDescription description) {
        super(description);
    }

    @Override
    public String getServiceName() {
        return ID;
    }

    @Override
    public List<String> getCapabilities() {
        return Arrays.asList(Up, Down, Left, Right, OK, Back, Home, Menu, Exit, Info, CC, Send_Key,
                Volume_Up_Down, Mute_Get, Mute_Set, Channel_Up, Channel_Down, Play, Pause, Stop, Rewind, FastForward,
                Application, On, Send);
    }

    /** Keeps the key the TV showed (the pairing dialog checked it); connect() opens a session with it. */
    @Override
    public void sendPairingKey(String pairingKey) {
        // Only stores the key and sends nothing; the request goes out when connect() runs, whereas
        // the Connect SDK's Netcast service sends the key to the TV as soon as it is given.
        this.pairingKey = pairingKey;
    }

    @Override
    public void connect() {
        String key = pairingKey;
        Util.runInBackground(() -> {
            try {
                // With no stored key, connecting fails here with a 401 error; the Connect SDK's
                // Netcast service instead asks the TV to show its pairing key.
                if (key == null) throw new ServiceCommandError(401, "Netcast: not paired");
                session = tag(post("auth", "<auth><type>AuthReq</type><value>" + key + "</value></auth>"), "session");
                connected = true;
                Util.runOnUI(() -> device.onServiceReady(this));
            } catch (ServiceCommandError e) {
                Util.runOnUI(() -> device.onServiceFailed(this, e));
            }
        });
    }

    private String url(String api) {
        return "http://" + description.ipAddress + ":" + PORT + "/roap/api/" + api;
    }

    private String post(String api, String xml) throws ServiceCommandError {
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + xml;
        return Util.execute(new Request.Builder().url(url(api)).post(RequestBody.create(body, XML)).build());
    }

    private static String tag(String xml, String name) {
        int start = xml.indexOf("<" + name + ">");
        int end = xml.indexOf("</" + name + ">");
        return start < 0 || end < start ? "" : xml.substring(start + name.length() + 2, end);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private String command(String name, String fields) throws ServiceCommandError {
        return post("command", "<command><session>" + session + "</session><name>" + name + "</name>" + fields + "</command>");
    }

    private void key(int code, ResponseListener<Object> listener) {
        Util.command(listener, () -> command("HandleKeyInput", "<value>" + code + "</value>"));
    }

    // ---- KeyControl, VolumeControl, TVControl, MediaControl, PowerControl: the TV's key codes ----

    @Override public void up(ResponseListener<Object> listener) { key(12, listener); }
    @Override public void down(ResponseListener<Object> listener) { key(13, listener); }
    @Override public void left(ResponseListener<Object> listener) { key(14, listener); }
    @Override public void right(ResponseListener<Object> listener) { key(15, listener); }
    @Override public void enter(ResponseListener<Object> listener) { key(20, listener); }
    @Override public void home(ResponseListener<Object> listener) { key(21, listener); }
    @Override public void menu(ResponseListener<Object> listener) { key(22, listener); }
    @Override public void back(ResponseListener<Object> listener) { key(23, listener); }
    @Override public void exit(ResponseListener<Object> listener) { key(412, listener); }
    @Override public void info(ResponseListener<Object> listener) { key(45, listener); }
    @Override public void cc(ResponseListener<Object> listener) { key(49, listener); }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        key(keyCode == KeyCode.DASH ? 402 : keyCode == KeyCode.ENTER ? 20 : 2 + keyCode.ordinal(), listener);
    }

    @Override public void volumeUp(ResponseListener<Object> listener) { key(24, listener); }
    @Override public void volumeDown(ResponseListener<Object> listener) { key(25, listener); }
    @Override public void channelUp(ResponseListener<Object> listener) { key(27, listener); }
    @Override public void channelDown(ResponseListener<Object> listener) { key(28, listener); }
    @Override public void play(ResponseListener<Object> listener) { key(33, listener); }
    @Override public void pause(ResponseListener<Object> listener) { key(34, listener); }
    @Override public void stop(ResponseListener<Object> listener) { key(35, listener); }
    @Override public void fastForward(ResponseListener<Object> listener) { key(36, listener); }
    @Override public void rewind(ResponseListener<Object> listener) { key(37, listener); }

    /** A Netcast TV takes no power-on over its network API (its power key is a toggle), so nothing is sent. */
    @Override public void powerOn(ResponseListener<Object> listener) { Util.postError(listener, notSupported()); }

    private boolean muted() throws ServiceCommandError {
        return "true".equals(tag(Util.execute(new Request.Builder().url(url("data?target=volume_info")).build()), "mute"));
    }

    @Override
    public void getMute(MuteListener listener) {
        Util.command(listener, this::muted);
    }

    /** The mute key toggles, so it is pressed only when the TV is not already as asked. */
    @Override
    public void setMute(boolean mute, ResponseListener<Object> listener) {
        Util.command(listener, () -> mute == muted() ? null : command("HandleKeyInput", "<value>26</value>"));
    }

    // ---- Launcher: apps by their name on the TV ----

    private void launch(String appName, String contentId, AppLaunchListener listener) {
        LaunchSession launched = new LaunchSession(this, appName, null);
        Util.command(listener, () -> {
            command("AppExecute", "<appname>" + escape(appName) + "</appname>"
                    + (contentId == null ? "" : "<contentId>" + escape(contentId) + "</contentId>"));
            return launched;
        });
    }

    @Override public void launchApp(String appId, AppLaunchListener listener) { launch(appId, null, listener); }
    @Override public void launchYouTube(String contentId, AppLaunchListener listener) { launch("YouTube", contentId, listener); }
    @Override public void launchNetflix(String contentId, AppLaunchListener listener) { launch("Netflix", contentId, listener); }
    @Override public void launchBrowser(String url, AppLaunchListener listener) { launch("Internet", null, listener); }
    @Override public void launchHulu(String contentId, AppLaunchListener listener) { launch("Hulu", contentId, listener); }
    @Override public void launchAppStore(String appId, AppLaunchListener listener) { launch("LG Smart World", appId, listener); }

    // ---- TextInputControl ----

    @Override
    public void sendText(String input) {
        Util.command(null, () -> post("event", "<event><session>" + session + "</session><name>TextEdited</name>"
                + "<state>Editing</state><value>" + escape(input) + "</value></event>"));
    }

    /** Netcast reports no keyboard state here. */
    @Override
    public ServiceSubscription<TextInputStatusListener> subscribeTextInputStatus(TextInputStatusListener listener) {
        Util.postError(listener, notSupported());
        return () -> { };
    }
}
