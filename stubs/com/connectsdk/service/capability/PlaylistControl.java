// Stand-in replacement for the Connect SDK (not served by any registry): playlists (only the type is used).
package com.connectsdk.service.capability;

/** No service offers it here, so getCapability(PlaylistControl.class) is null. */
public interface PlaylistControl extends CapabilityMethods {
}
