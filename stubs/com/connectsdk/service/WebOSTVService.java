// Stand-in replacement for the Connect SDK (not served by any registry): the service for LG webOS TVs.
package com.connectsdk.service;

import android.content.Context;
import android.content.SharedPreferences;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.TextInputStatusInfo;
import com.connectsdk.core.Util;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * webOS second-screen protocol (SSAP) over {@code ws://IP:3000}: "register" with a manifest and the
 * pairing type (PIN or PROMPT); for PIN the TV shows a code that {@code ssap://pairing/setPin} sends;
 * "registered" carries the client-key, kept in shared preferences so later connects need no pairing.
 * Requests are {@code {"type":"request","id","uri":"ssap://...","payload"}}; keys go over the pointer
 * input socket as {@code type:button\nname:UP\n\n}.
 */
public class WebOSTVService extends DeviceService
        implements KeyControl, VolumeControl, MediaControl, MediaPlayer, Launcher, TextInputControl, TVControl, PowerControl {
    public static final String ID = "webOS TV";
    public static final String SEARCH_TARGET = "urn:lge-com:service:webos-second-screen:1";
    public static final int PORT = 3000;
    private static final String PREFS = "connectsdk";
    private static final String[] PERMISSIONS = {"LAUNCH", "LAUNCH_WEBAPP", "APP_TO_APP", "CONTROL_AUDIO",
            "CONTROL_INPUT_MEDIA_PLAYBACK", "CONTROL_INPUT_TV", "CONTROL_INPUT_TEXT", "CONTROL_MOUSE_AND_KEYBOARD",
            "READ_INSTALLED_APPS", "READ_INPUT_DEVICE_LIST", "WRITE_NOTIFICATION_TOAST"};

    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Map<String, ResponseListener<JsonObject>> pending = new ConcurrentHashMap<>();
    private final Set<String> subscriptions = ConcurrentHashMap.newKeySet();
    private volatile WebSocket socket;
    private volatile WebSocket pointer;
    private volatile String registerId;
    private volatile String pinId;

    public WebOSTVService(ServiceDescription description) {
        super(description);
    }

    @Override
    public String getServiceName() {
        return ID;
    }

    @Override
    public List<String> getCapabilities() {
        return Arrays.asList(Up, Down, Left, Right, OK, Back, Home, Menu, Exit, Info, CC, Send_Key,
                Volume_Up_Down, Mute_Get, Mute_Set, Play, Pause, Stop, Rewind, FastForward,
                Display_Image, Play_Media, Application, Send, Channel_Up, Channel_Down, On);
    }

    // ---- connection and pairing ----

    @Override
    public synchronized void connect() {
        if (socket != null) return;
        Request request = new Request.Builder().url("ws://" + description.ipAddress + ":" + PORT).build();
        socket = Util.HTTP.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, okhttp3.Response response) {
                register(webSocket);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                handle(webSocket, text);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                closed(webSocket, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
                closed(webSocket, new ServiceCommandError("webOS: " + t));
            }
        });
    }

    private void register(WebSocket webSocket) {
        JsonObject manifest = new JsonObject();
        manifest.addProperty("manifestVersion", 1);
        JsonArray permissions = new JsonArray();
        for (String p : PERMISSIONS) permissions.add(p);
        manifest.add("permissions", permissions);
        JsonObject payload = new JsonObject();
        payload.addProperty("forcePairing", false);
        payload.addProperty("pairingType", device != null && device.getPairingType() == PairingType.PIN_CODE ? "PIN" : "PROMPT");
        payload.add("manifest", manifest);
        // The client-key is read from app shared preferences keyed by the TV's IP address, so a TV
        // that comes back on a new address pairs again. The Connect SDK's WebOSTVService instead
        // takes the key from its WebOSTVServiceConfig.
        String key = prefs() == null ? null : prefs().getString(description.ipAddress, null);
        if (key != null) payload.addProperty("client-key", key);
        registerId = String.valueOf(nextId.getAndIncrement());
        webSocket.send(message("register", registerId, null, payload).toString());
    }

    private static SharedPreferences prefs() {
        DiscoveryManager manager = DiscoveryManager.getInstance();
        return manager == null ? null : manager.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void handle(WebSocket webSocket, String text) {
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        String type = message.has("type") ? message.get("type").getAsString() : "";
        String id = message.has("id") ? message.get("id").getAsString() : "";
        JsonObject payload = message.has("payload") && message.get("payload").isJsonObject()
                ? message.getAsJsonObject("payload") : new JsonObject();
        if (id.equals(registerId) || id.equals(pinId)) {
            if ("registered".equals(type)) {
                if (payload.has("client-key") && prefs() != null) {
                    prefs().edit().putString(description.ipAddress, payload.get("client-key").getAsString()).apply();
                }
                connected = true;
                Util.runOnUI(() -> device.onServiceReady(this));
            } else if ("error".equals(type)) {
                String error = message.has("error") ? message.get("error").getAsString() : "error";
                webSocket.close(1000, null);
                closed(webSocket, new ServiceCommandError(401, "webOS pairing: " + error));
            } else if (id.equals(registerId) && payload.has("pairingType")
                    && "PIN".equals(payload.get("pairingType").getAsString())) {
                Util.runOnUI(() -> device.onServicePairingRequired(this, PairingType.PIN_CODE));
            }
            return;
        }
        ResponseListener<JsonObject> listener = pending.get(id);
        if (listener == null) return;
        if (!subscriptions.contains(id)) pending.remove(id);
        if ("error".equals(type) || (payload.has("returnValue") && !payload.get("returnValue").getAsBoolean())) {
            String error = message.has("error") ? message.get("error").getAsString()
                    : payload.has("errorText") ? payload.get("errorText").getAsString() : "request failed";
            listener.onError(new ServiceCommandError(error));
        } else {
            listener.onSuccess(payload);
        }
    }

    /** The socket closed: a failure while connecting, or a disconnect after being ready. */
    private void closed(WebSocket webSocket, ServiceCommandError error) {
        synchronized (this) {
            if (webSocket != socket) return;
            socket = null;
        }
        boolean wasConnected = connected;
        connected = false;
        for (ResponseListener<JsonObject> l : pending.values()) {
            l.onError(new ServiceCommandError("webOS: connection closed"));
        }
        pending.clear();
        if (pointer != null) pointer.close(1000, null);
        pointer = null;
        if (error != null && !wasConnected) {
            Util.runOnUI(() -> device.onServiceFailed(this, error));
        } else {
            Util.runOnUI(() -> device.onServiceDisconnected(this));
        }
    }

    @Override
    public void sendPairingKey(String pairingKey) {
        WebSocket s = socket;
        if (s == null || connected) return;
        JsonObject payload = new JsonObject();
        payload.addProperty("pin", pairingKey);
        pinId = String.valueOf(nextId.getAndIncrement());
        s.send(message("request", pinId, "ssap://pairing/setPin", payload).toString());
    }

    @Override
    public void cancelPairing() {
        WebSocket s = socket;
        if (s != null && !connected) {
            s.close(1000, null);
            closed(s, null);
        }
    }

    @Override
    public void disconnect() {
        WebSocket s = socket;
        if (s != null) {
            s.close(1000, null);
            closed(s, null);
        } else {
            connected = false;
        }
    }

    private static JsonObject message(String type, String id, String uri, JsonObject payload) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("id", id);
        if (uri != null) m.addProperty("uri", uri);
        if (payload != null) m.add("payload", payload);
        return m;
    }

    // ---- requests ----

    /** Sends an SSAP request; the listener hears back on the main thread. Returns the request id. */
    private String request(String type, String uri, JsonObject payload, ResponseListener<JsonObject> listener) {
        WebSocket s = socket;
        String id = String.valueOf(nextId.getAndIncrement());
        ResponseListener<JsonObject> onMain = new ResponseListener<JsonObject>() {
            @Override public void onSuccess(JsonObject object) { Util.postSuccess(listener, object); }
            @Override public void onError(ServiceCommandError error) { Util.postError(listener, error); }
        };
        if (s == null || !connected) {
            onMain.onError(new ServiceCommandError("webOS: not connected"));
            return id;
        }
        if ("subscribe".equals(type)) subscriptions.add(id);
        pending.put(id, onMain);
        s.send(message(type, id, uri, payload).toString());
        return id;
    }

    private <T> void request(String uri, JsonObject payload, ResponseListener<T> listener, T success) {
        request("request", uri, payload, listener == null ? null : new ResponseListener<JsonObject>() {
            @Override public void onSuccess(JsonObject object) { listener.onSuccess(success); }
            @Override public void onError(ServiceCommandError error) { listener.onError(error); }
        });
    }

    private static JsonObject payload(String... keysAndValues) {
        JsonObject p = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null && !keysAndValues[i + 1].isEmpty()) p.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return p;
    }

    // ---- KeyControl over the pointer input socket ----

    private void button(String name, ResponseListener<Object> listener) {
        WebSocket p = pointer;
        if (p != null) {
            p.send("type:button\nname:" + name + "\n\n");
            Util.postSuccess(listener, null);
            return;
        }
        request("request", "ssap://com.webos.service.networkinput/getPointerInputSocket", null, new ResponseListener<JsonObject>() {
            @Override
            public void onSuccess(JsonObject object) {
                if (!object.has("socketPath")) {
                    Util.postError(listener, new ServiceCommandError("webOS: no pointer socket"));
                    return;
                }
                if (pointer == null) {
                    pointer = Util.HTTP.newWebSocket(new Request.Builder().url(object.get("socketPath").getAsString()).build(),
                            new WebSocketListener() {
                                @Override
                                public void onFailure(WebSocket webSocket, Throwable t, okhttp3.Response response) {
                                    if (pointer == webSocket) pointer = null;
                                }
                            });
                }
                pointer.send("type:button\nname:" + name + "\n\n");
                if (listener != null) listener.onSuccess(null);
            }

            @Override
            public void onError(ServiceCommandError error) {
                if (listener != null) listener.onError(error);
            }
        });
    }

    @Override public void up(ResponseListener<Object> listener) { button("UP", listener); }
    @Override public void down(ResponseListener<Object> listener) { button("DOWN", listener); }
    @Override public void left(ResponseListener<Object> listener) { button("LEFT", listener); }
    @Override public void right(ResponseListener<Object> listener) { button("RIGHT", listener); }
    @Override public void enter(ResponseListener<Object> listener) { button("ENTER", listener); }
    @Override public void back(ResponseListener<Object> listener) { button("BACK", listener); }
    @Override public void home(ResponseListener<Object> listener) { button("HOME", listener); }
    @Override public void menu(ResponseListener<Object> listener) { button("MENU", listener); }
    @Override public void exit(ResponseListener<Object> listener) { button("EXIT", listener); }
    @Override public void info(ResponseListener<Object> listener) { button("INFO", listener); }
    @Override public void cc(ResponseListener<Object> listener) { button("CC", listener); }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        String name = keyCode == KeyCode.DASH ? "DASH" : keyCode == KeyCode.ENTER ? "ENTER" : keyCode.name().substring(4);
        button(name, listener);
    }

    // ---- VolumeControl, TVControl, MediaControl ----

    @Override public void volumeUp(ResponseListener<Object> listener) { request("ssap://audio/volumeUp", null, listener, null); }
    @Override public void volumeDown(ResponseListener<Object> listener) { request("ssap://audio/volumeDown", null, listener, null); }

    @Override
    public void getMute(MuteListener listener) {
        request("request", "ssap://audio/getMute", null, listener == null ? null : new ResponseListener<JsonObject>() {
            @Override public void onSuccess(JsonObject object) { listener.onSuccess(object.has("mute") && object.get("mute").getAsBoolean()); }
            @Override public void onError(ServiceCommandError error) { listener.onError(error); }
        });
    }

    @Override
    public void setMute(boolean mute, ResponseListener<Object> listener) {
        JsonObject p = new JsonObject();
        p.addProperty("mute", mute);
        request("ssap://audio/setMute", p, listener, null);
    }

    /** Power on: a TV that answers SSAP is running, so this turns its screen on (webOS 4.5 and later). */
    @Override public void powerOn(ResponseListener<Object> listener) { request("ssap://com.webos.service.tvpower/power/turnOnScreen", null, listener, null); }

    @Override public void channelUp(ResponseListener<Object> listener) { request("ssap://tv/channelUp", null, listener, null); }
    @Override public void channelDown(ResponseListener<Object> listener) { request("ssap://tv/channelDown", null, listener, null); }
    @Override public void play(ResponseListener<Object> listener) { request("ssap://media.controls/play", null, listener, null); }
    @Override public void pause(ResponseListener<Object> listener) { request("ssap://media.controls/pause", null, listener, null); }
    @Override public void stop(ResponseListener<Object> listener) { request("ssap://media.controls/stop", null, listener, null); }
    @Override public void rewind(ResponseListener<Object> listener) { request("ssap://media.controls/rewind", null, listener, null); }
    @Override public void fastForward(ResponseListener<Object> listener) { request("ssap://media.controls/fastForward", null, listener, null); }

    // ---- MediaPlayer ----

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        playMedia(mediaInfo, false, listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        JsonObject p = payload("target", mediaInfo.getUrl(), "mimeType", mediaInfo.getMimeType(), "title", mediaInfo.getTitle());
        p.addProperty("loop", shouldLoop);
        request("request", "ssap://media.viewer/open", p, listener == null ? null : new ResponseListener<JsonObject>() {
            @Override
            public void onSuccess(JsonObject object) {
                String sessionId = object.has("sessionId") ? object.get("sessionId").getAsString() : null;
                listener.onSuccess(new MediaLaunchObject(new LaunchSession(WebOSTVService.this, "media.viewer", sessionId)));
            }

            @Override public void onError(ServiceCommandError error) { listener.onError(error); }
        });
    }

    private LaunchSession session(String appId, JsonObject response) {
        return new LaunchSession(this, response.has("id") ? response.get("id").getAsString() : appId,
                response.has("sessionId") ? response.get("sessionId").getAsString() : null);
    }

    @Override
    public void closeLaunchSession(LaunchSession session, ResponseListener<Object> listener) {
        if ("media.viewer".equals(session.getAppId())) {
            request("ssap://media.viewer/close", payload("sessionId", session.getSessionId()), listener, null);
        } else {
            request("ssap://system.launcher/close", payload("id", session.getAppId(), "sessionId", session.getSessionId()), listener, null);
        }
    }

    // ---- Launcher ----

    private void launch(JsonObject p, AppLaunchListener listener) {
        String appId = p.get("id").getAsString();
        request("request", "ssap://system.launcher/launch", p, listener == null ? null : new ResponseListener<JsonObject>() {
            @Override public void onSuccess(JsonObject object) { listener.onSuccess(session(appId, object)); }
            @Override public void onError(ServiceCommandError error) { listener.onError(error); }
        });
    }

    @Override public void launchApp(String appId, AppLaunchListener listener) { launch(payload("id", appId), listener); }
    @Override public void launchYouTube(String contentId, AppLaunchListener listener) { launch(payload("id", "youtube.leanback.v4", "contentId", contentId), listener); }
    @Override public void launchNetflix(String contentId, AppLaunchListener listener) { launch(payload("id", "netflix", "contentId", contentId), listener); }
    @Override public void launchBrowser(String url, AppLaunchListener listener) { launch(payload("id", "com.webos.app.browser", "target", url), listener); }
    @Override public void launchHulu(String contentId, AppLaunchListener listener) { launch(payload("id", "hulu", "contentId", contentId), listener); }

    @Override
    public void launchAppStore(String appId, AppLaunchListener listener) {
        JsonObject p = payload("id", "com.webos.app.discovery");
        p.add("params", payload("query", appId));
        launch(p, listener);
    }

    // ---- TextInputControl ----

    @Override
    public void sendText(String input) {
        JsonObject p = payload("text", input);
        p.addProperty("replace", 0);
        request("ssap://com.webos.service.ime/insertText", p, null, null);
    }

    @Override
    public ServiceSubscription<TextInputStatusListener> subscribeTextInputStatus(TextInputStatusListener listener) {
        String id = request("subscribe", "ssap://com.webos.service.ime/registerRemoteKeyboard", null, new ResponseListener<JsonObject>() {
            @Override
            public void onSuccess(JsonObject object) {
                JsonObject widget = object.has("currentWidget") ? object.getAsJsonObject("currentWidget") : new JsonObject();
                boolean focus = widget.has("focus") && widget.get("focus").getAsBoolean();
                String contentType = widget.has("contentType") ? widget.get("contentType").getAsString() : null;
                if (listener != null) listener.onSuccess(new TextInputStatusInfo(focus, contentType));
            }

            @Override public void onError(ServiceCommandError error) { if (listener != null) listener.onError(error); }
        });
        return () -> {
            pending.remove(id);
            subscriptions.remove(id);
            WebSocket s = socket;
            if (s != null) s.send(message("unsubscribe", id, "ssap://com.webos.service.ime/registerRemoteKeyboard", null).toString());
        };
    }
}
