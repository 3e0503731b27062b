// Stand-in replacement for the Connect SDK (not served by any registry): the service for DLNA / UPnP media renderers.
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * UPnP SOAP: AVTransport SetAVTransportURI + Play for media, Play/Pause/Stop for control;
 * RenderingControl Get/SetVolume and Get/SetMute for volume.
 */
public class DLNAService extends DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    public static final String ID = "DLNA";
    public static final String SEARCH_TARGET = "urn:schemas-upnp-org:device:MediaRenderer:1";
    static final String AV_TRANSPORT = "AVTransport";
    static final String RENDERING_CONTROL = "RenderingControl";

    public DLNAService(ServiceDescription description) {
        super(description);
    }

    @Override
    public String getServiceName() {
        return ID;
    }

    @Override
    public List<String> getCapabilities() {
        // This list is fixed and shorter than in the Connect SDK's DLNAService, which also reports
        // capabilities such as Seek, Position, Duration, PlayState and Volume_Set.
        return Arrays.asList(Display_Image, Play_Media, Play, Pause, Stop, Volume_Up_Down, Mute_Get, Mute_Set);
    }

    /** Sends one SOAP action (InstanceID 0 plus the given arguments) and returns the response body. */
    String soap(String serviceName, String action, String arguments) throws ServiceCommandError {
        String serviceType = null;
        for (Map.Entry<String, String> e : description.controlUrls.entrySet()) {
            if (e.getKey().contains(serviceName)) serviceType = e.getKey();
        }
        if (serviceType == null) throw new ServiceCommandError("DLNA: no " + serviceName + " service");
        String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">"
                + "<s:Body><u:" + action + " xmlns:u=\"" + serviceType + "\"><InstanceID>0</InstanceID>" + arguments
                + "</u:" + action + "></s:Body></s:Envelope>";
        return Util.execute(new Request.Builder()
                .url(description.controlUrls.get(serviceType))
                .header("SOAPACTION", "\"" + serviceType + "#" + action + "\"")
                .post(RequestBody.create(envelope, MediaType.get("text/xml; charset=utf-8")))
                .build());
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String value(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">([^<]*)</" + tag + ">").matcher(xml);
        return m.find() ? m.group(1).trim() : "";
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        playMedia(mediaInfo, false, listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        String mime = mediaInfo.getMimeType() == null ? "video/mp4" : mediaInfo.getMimeType();
        String upnpClass = mime.startsWith("image") ? "object.item.imageItem"
                : mime.startsWith("audio") ? "object.item.audioItem" : "object.item.videoItem";
        String didl = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"1000\" parentID=\"0\" restricted=\"1\">"
                + "<dc:title>" + escape(mediaInfo.getTitle()) + "</dc:title>"
                + "<res protocolInfo=\"http-get:*:" + escape(mime) + ":*\">" + escape(mediaInfo.getUrl()) + "</res>"
                + "<upnp:class>" + upnpClass + "</upnp:class></item></DIDL-Lite>";
        MediaLaunchObject launched = new MediaLaunchObject(new LaunchSession(this, AV_TRANSPORT, null));
        Util.command(listener, () -> {
            soap(AV_TRANSPORT, "SetAVTransportURI", "<CurrentURI>" + escape(mediaInfo.getUrl())
                    + "</CurrentURI><CurrentURIMetaData>" + escape(didl) + "</CurrentURIMetaData>");
            soap(AV_TRANSPORT, "Play", "<Speed>1</Speed>");
            return launched;
        });
    }

    private void transport(String action, String arguments, ResponseListener<Object> listener) {
        Util.command(listener, () -> soap(AV_TRANSPORT, action, arguments));
    }

    @Override public void play(ResponseListener<Object> listener) { transport("Play", "<Speed>1</Speed>", listener); }
    @Override public void pause(ResponseListener<Object> listener) { transport("Pause", "", listener); }
    @Override public void stop(ResponseListener<Object> listener) { transport("Stop", "", listener); }

    @Override
    public void rewind(ResponseListener<Object> listener) {
        Util.postError(listener, notSupported());
    }

    @Override
    public void fastForward(ResponseListener<Object> listener) {
        Util.postError(listener, notSupported());
    }

    @Override
    public void closeLaunchSession(LaunchSession session, ResponseListener<Object> listener) {
        stop(listener);
    }

    private void stepVolume(int step, ResponseListener<Object> listener) {
        Util.command(listener, () -> {
            String current = value(soap(RENDERING_CONTROL, "GetVolume", "<Channel>Master</Channel>"), "CurrentVolume");
            int volume = Math.max(0, Math.min(100, (current.isEmpty() ? 0 : Integer.parseInt(current)) + step));
            return soap(RENDERING_CONTROL, "SetVolume", "<Channel>Master</Channel><DesiredVolume>" + volume + "</DesiredVolume>");
        });
    }

    @Override public void volumeUp(ResponseListener<Object> listener) { stepVolume(1, listener); }
    @Override public void volumeDown(ResponseListener<Object> listener) { stepVolume(-1, listener); }

    @Override
    public void getMute(MuteListener listener) {
        Util.command(listener, () -> {
            String mute = value(soap(RENDERING_CONTROL, "GetMute", "<Channel>Master</Channel>"), "CurrentMute");
            return "1".equals(mute) || "true".equalsIgnoreCase(mute);
        });
    }

    @Override
    public void setMute(boolean mute, ResponseListener<Object> listener) {
        Util.command(listener, () -> soap(RENDERING_CONTROL, "SetMute",
                "<Channel>Master</Channel><DesiredMute>" + (mute ? 1 : 0) + "</DesiredMute>"));
    }
}
