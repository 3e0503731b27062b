// Stand-in replacement for the Amazon Fling SDK's remote media player (the SDK is not served by any
// registry). It drives the Fire TV's player over the TV's own HTTPS API on :8080 (POST /v1/media).
package unnamed;

import android.content.Context;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The media player of one Fire TV. Made from a context it finds the first Fire TV (maker Amazon)
 * discovery knows; made by player discovery it is that TV's player.
 */
public class MediaController {
    /** Hears whether the player could be reached. */
    public interface ConnectionListener {
        void onConnected();

        void onError();
    }

    /** Hears the player's state and position (ms). */
    public interface StatusListener {
        void onStatusChange(MediaStatus status, long position);
    }

    private static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "fling-player");
        t.setDaemon(true);
        return t;
    });

    private String name;
    private String host;
    private StatusListener statusListener;

    public MediaController(Context context) {
    }

    MediaController(String name, String host) {
        this.name = name;
        this.host = host;
    }

    /** The Fire TV's name as discovery reports it. */
    public String getName() {
        return name;
    }

    public void connect(ConnectionListener listener) {
        IO.execute(() -> {
            if (host == null) {
                DiscoveryManager manager = DiscoveryManager.getInstance();
                if (manager != null) {
                    for (ConnectableDevice d : manager.getAllDevices()) {
                        if (d.getManufacturer() != null && d.getManufacturer().toLowerCase().contains("amazon")) {
                            name = d.getFriendlyName();
                            host = d.getIpAddress();
                            break;
                        }
                    }
                }
            }
            if (host == null) listener.onError();
            else listener.onConnected();
        });
    }

    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    /** Asks the TV to play the URL; the status listener hears Playing, or Error. */
    public void play(String url, String metadata, boolean autoPlay, boolean playInBackground) {
        IO.execute(() -> report(post("play", "{\"url\":\"" + url.replace("\"", "\\\"") + "\",\"metadata\":\""
                + metadata + "\",\"autoPlay\":" + autoPlay + "}") ? MediaStatus.State.Playing : MediaStatus.State.Error));
    }

    public void stop() {
        IO.execute(() -> report(post("stop", "{}") ? MediaStatus.State.NoSource : MediaStatus.State.Error));
    }

    private void report(MediaStatus.State state) {
        StatusListener l = statusListener;
        if (l != null) l.onStatusChange(new MediaStatus(state), 0L);
    }

    private boolean post(String action, String json) {
        if (host == null) return false;
        Request request = new Request.Builder()
                .url("https://" + host + ":8080/v1/media?action=" + action)
                .header("X-Api-Key", "0987654321")
                .post(RequestBody.create(json, MediaType.get("application/json")))
                .build();
        try (Response response = RetrofitFactory.INSTANCE.getClient().newCall(request).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }
}
