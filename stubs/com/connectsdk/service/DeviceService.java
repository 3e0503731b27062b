// Stand-in replacement for the Connect SDK (not served by any registry): one protocol a device speaks.
package com.connectsdk.service;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.command.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import java.util.Collections;
import java.util.List;

/**
 * Base of the protocol services (webOS, Netcast, Roku, DIAL, DLNA). A service implements the capability
 * interfaces it offers. Plain HTTP services are ready at once; session services override connect().
 */
public abstract class DeviceService {
    public enum PairingType {
        NONE, PROMPT, PIN_CODE
    }

    protected final ServiceDescription description;
    protected ConnectableDevice device;
    protected volatile boolean connected;

    protected DeviceService(ServiceDescription description) {
        this.description = description;
    }

    /** "webOS TV", "Netcast TV", "Roku", "DIAL", "DLNA". */
    public abstract String getServiceName();

    /** Capability names such as "KeyControl.Up" (see the capability interfaces). */
    public List<String> getCapabilities() {
        return Collections.emptyList();
    }

    public ServiceDescription getServiceDescription() {
        return description;
    }

    public void setDevice(ConnectableDevice device) {
        this.device = device;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        connected = true;
        Util.runOnUI(() -> device.onServiceReady(this));
    }

    public void disconnect() {
        connected = false;
        Util.runOnUI(() -> device.onServiceDisconnected(this));
    }

    public void sendPairingKey(String pairingKey) {
    }

    public void cancelPairing() {
    }

    public void closeLaunchSession(LaunchSession session, ResponseListener<Object> listener) {
        Util.postError(listener, notSupported());
    }

    protected ServiceCommandError notSupported() {
        return new ServiceCommandError(0, getServiceName() + ": not supported");
    }
}
