// Stand-in replacement for the Amazon Fling SDK's player discovery listener (the SDK is not served by any registry).
package unnamed;

/** Player discovery events. */
public final class PlayerDiscovery {
    private PlayerDiscovery() {
    }

    public interface Listener {
        void playerDiscovered(MediaController player);

        void playerLost(MediaController player);

        void discoveryFailure();
    }
}
