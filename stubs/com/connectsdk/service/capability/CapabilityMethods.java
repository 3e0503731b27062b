// Stand-in replacement for the Connect SDK (not served by any registry): the base of every capability.
package com.connectsdk.service.capability;

/** Marker of a capability interface that a service may implement (see ConnectableDevice.getCapability). */
public interface CapabilityMethods {
}
