// Stand-in replacement for the Amazon Fling SDK's discovery controller (the SDK is not served by any
// registry): it reports the Fire TVs the Connect SDK discovery knows as media players.
package unnamed;

import android.content.Context;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;

/** Finds the media players of a player service ("amzn.thin.pl" is the Fire TV's built-in player). */
public class AdbHelper {
    public AdbHelper(Context context) {
    }

    /** Reports every Fire TV (maker Amazon) discovery knows to the listener, or a failure when there is none. */
    public void start(String playerServiceId, PlayerDiscovery.Listener listener) {
        DiscoveryManager manager = DiscoveryManager.getInstance();
        boolean found = false;
        if (manager != null) {
            for (ConnectableDevice d : manager.getAllDevices()) {
                if (d.getManufacturer() != null && d.getManufacturer().toLowerCase().contains("amazon")) {
                    found = true;
                    listener.playerDiscovered(new MediaController(d.getFriendlyName(), d.getIpAddress()));
                }
            }
        }
        if (!found) listener.discoveryFailure();
    }
}
