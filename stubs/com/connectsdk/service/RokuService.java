// Stand-in replacement for the Connect SDK (not served by any registry): the service for Roku (External Control Protocol).
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;
import java.util.Arrays;
import java.util.List;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Roku ECP: {@code POST http://IP:8060/keypress/KEY}, {@code /launch/APP}, and media through the
 * media player channel ({@code /input/15985?t=v|a|p&u=URL}).
 */
public class RokuService extends DeviceService implements KeyControl, Launcher, MediaPlayer {
    public static final String ID = "Roku";
    public static final String SEARCH_TARGET = "roku:ecp";
    public static final int PORT = 8060;
    static final String MEDIA_PLAYER_APP = "15985";
    static final String YOUTUBE_APP = "837";
    static final String NETFLIX_APP = "12";
    static final String HULU_APP = "2285";

    public RokuService(ServiceDescription description) {
        super(description);
    }

    @Override
    public String getServiceName() {
        return ID;
    }

    @Override
    public List<String> getCapabilities() {
        return Arrays.asList(Up, Down, Left, Right, OK, Back, Home, Menu, Exit, Info, Send_Key,
                Application, Display_Image, Play_Media);
    }

    private HttpUrl.Builder url(String path) {
        return new HttpUrl.Builder().scheme("http").host(description.ipAddress).port(PORT).addPathSegments(path);
    }

    private void post(HttpUrl url, ResponseListener<Object> listener) {
        Util.command(listener, () -> Util.execute(new Request.Builder().url(url).post(RequestBody.create(new byte[0])).build()));
    }

    private void keypress(String key, ResponseListener<Object> listener) {
        post(url("keypress").addPathSegment(key).build(), listener);
    }

    @Override public void up(ResponseListener<Object> listener) { keypress("Up", listener); }
    @Override public void down(ResponseListener<Object> listener) { keypress("Down", listener); }
    @Override public void left(ResponseListener<Object> listener) { keypress("Left", listener); }
    @Override public void right(ResponseListener<Object> listener) { keypress("Right", listener); }
    @Override public void enter(ResponseListener<Object> listener) { keypress("Select", listener); }
    @Override public void back(ResponseListener<Object> listener) { keypress("Back", listener); }
    @Override public void home(ResponseListener<Object> listener) { keypress("Home", listener); }
    @Override public void menu(ResponseListener<Object> listener) { keypress("Info", listener); }
    @Override public void exit(ResponseListener<Object> listener) { keypress("Home", listener); }
    @Override public void info(ResponseListener<Object> listener) { keypress("Info", listener); }

    @Override
    public void cc(ResponseListener<Object> listener) {
        Util.postError(listener, notSupported());
    }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        switch (keyCode) {
            case DASH: keypress("Lit_-", listener); break;
            case ENTER: keypress("Enter", listener); break;
            default: keypress("Lit_" + keyCode.name().substring(4), listener);
        }
    }

    private void launch(String appId, String contentId, AppLaunchListener listener) {
        HttpUrl.Builder url = url("launch").addPathSegment(appId);
        if (contentId != null && !contentId.isEmpty()) url.addQueryParameter("contentId", contentId);
        LaunchSession session = new LaunchSession(this, appId, null);
        post(url.build(), listener == null ? null : new ResponseListener<Object>() {
            @Override public void onSuccess(Object object) { listener.onSuccess(session); }
            @Override public void onError(com.connectsdk.service.command.ServiceCommandError error) { listener.onError(error); }
        });
    }

    @Override public void launchApp(String appId, AppLaunchListener listener) { launch(appId, null, listener); }
    @Override public void launchYouTube(String contentId, AppLaunchListener listener) { launch(YOUTUBE_APP, contentId, listener); }
    @Override public void launchNetflix(String contentId, AppLaunchListener listener) { launch(NETFLIX_APP, contentId, listener); }
    @Override public void launchHulu(String contentId, AppLaunchListener listener) { launch(HULU_APP, contentId, listener); }

    @Override
    public void launchBrowser(String url, AppLaunchListener listener) {
        Util.postError(listener, notSupported());
    }

    @Override
    public void launchAppStore(String appId, AppLaunchListener listener) {
        Util.postError(listener, notSupported());
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        play("p", mediaInfo, listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        String mime = mediaInfo.getMimeType() == null ? "" : mediaInfo.getMimeType();
        play(mime.startsWith("audio") ? "a" : mime.startsWith("image") ? "p" : "v", mediaInfo, listener);
    }

    private void play(String type, MediaInfo mediaInfo, LaunchListener listener) {
        // Every media type gets only the t, u and videoName parameters here. The Connect SDK's
        // RokuService also sends format fields: videoFormat for video, and songname, artistname
        // and songformat for audio. For images it adds a crossfade transition.
        HttpUrl url = url("input").addPathSegment(MEDIA_PLAYER_APP)
                .addQueryParameter("t", type)
                .addQueryParameter("u", mediaInfo.getUrl())
                .addQueryParameter("videoName", mediaInfo.getTitle())
                .build();
        MediaLaunchObject launched = new MediaLaunchObject(new LaunchSession(this, MEDIA_PLAYER_APP, null));
        Util.command(listener, () -> {
            Util.execute(new Request.Builder().url(url).post(RequestBody.create(new byte[0])).build());
            return launched;
        });
    }

    /** Leaves whatever was launched by going to the home screen. */
    @Override
    public void closeLaunchSession(LaunchSession session, ResponseListener<Object> listener) {
        keypress("Home", listener);
    }
}
