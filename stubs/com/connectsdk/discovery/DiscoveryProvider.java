// Stand-in replacement for the Connect SDK (not served by any registry): one way of finding TVs.
package com.connectsdk.discovery;

public interface DiscoveryProvider {
    void start();

    void stop();

    /** Searches again now; every TV that answers is reported again. */
    void rescan();
}
