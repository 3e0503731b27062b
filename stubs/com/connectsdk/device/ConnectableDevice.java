// Stand-in replacement for the Connect SDK (not served by any registry): one TV found on the network.
package com.connectsdk.device;

import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.ServiceDescription;
import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.command.ServiceCommandError;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A TV at one IP address with the services it answered discovery for. It is ready (connected) when
 * every service is; capabilities come from the services.
 */
public class ConnectableDevice {
    private final String ipAddress;
    private String friendlyName = "";
    private String modelName = "";
    private String modelNumber = "";
    private String manufacturer = "";
    private final Map<String, DeviceService> services = Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private DeviceService.PairingType pairingType;
    private boolean readyReported;

    public ConnectableDevice(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public Collection<DeviceService> getServices() {
        synchronized (services) {
            return new ArrayList<>(services.values());
        }
    }

    /** The service named as in DeviceService.getServiceName(), or null. */
    public DeviceService getServiceByName(String serviceName) {
        return services.get(serviceName);
    }

    /** The service names joined with ", " (e.g. "webOS TV, DLNA"). */
    public String getConnectedServiceNames() {
        synchronized (services) {
            return String.join(", ", services.keySet());
        }
    }

    /** Adds a service (a later one of the same name replaces it); names fill in from its description. */
    public void addService(DeviceService service) {
        service.setDevice(this);
        services.put(service.getServiceName(), service);
        ServiceDescription d = service.getServiceDescription();
        if (friendlyName.isEmpty() && d.friendlyName != null) friendlyName = d.friendlyName;
        if (modelName.isEmpty() && d.modelName != null) modelName = d.modelName;
        if (modelNumber.isEmpty() && d.modelNumber != null) modelNumber = d.modelNumber;
        if (manufacturer.isEmpty() && d.manufacturer != null) manufacturer = d.manufacturer;
    }

    public void removeService(String serviceName) {
        services.remove(serviceName);
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /** Pairing asked of services that pair (webOS): PIN_CODE, or null/NONE for the TV's own prompt. */
    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
    }

    public DeviceService.PairingType getPairingType() {
        return pairingType;
    }

    public void connect() {
        readyReported = false;
        for (DeviceService service : getServices()) {
            if (!service.isConnected()) {
                service.connect();
            }
        }
        if (isConnected()) {
            Util.runOnUI(() -> onServiceReady(null));
        }
    }

    public void disconnect() {
        for (DeviceService service : getServices()) {
            service.disconnect();
        }
    }

    public boolean isConnected() {
        Collection<DeviceService> all = getServices();
        if (all.isEmpty()) return false;
        for (DeviceService service : all) {
            if (!service.isConnected()) return false;
        }
        return true;
    }

    public void sendPairingKey(String pairingKey) {
        for (DeviceService service : getServices()) {
            service.sendPairingKey(pairingKey);
        }
    }

    public void cancelPairing() {
        for (DeviceService service : getServices()) {
            service.cancelPairing();
        }
    }

    /** The first service implementing the capability interface, or null. */
    public <T extends CapabilityMethods> T getCapability(Class<T> controllerClass) {
        // This stub returns the first service, in insertion order, that is an instance of the
        // class. The Connect SDK instead weighs each matching service's priority level for that
        // capability and returns the highest one.
        for (DeviceService service : getServices()) {
            if (controllerClass.isInstance(service)) {
                return controllerClass.cast(service);
            }
        }
        return null;
    }

    public boolean hasCapability(String capability) {
        for (DeviceService service : getServices()) {
            if (service.getCapabilities().contains(capability)) return true;
        }
        return false;
    }

    // Reports from the services, on the main thread.

    public void onServiceReady(DeviceService service) {
        if (isConnected() && !readyReported) {
            readyReported = true;
            for (ConnectableDeviceListener l : listeners) l.onDeviceReady(this);
        }
    }

    public void onServiceDisconnected(DeviceService service) {
        if (readyReported) {
            readyReported = false;
            for (ConnectableDeviceListener l : listeners) l.onDeviceDisconnected(this);
        }
    }

    public void onServicePairingRequired(DeviceService service, DeviceService.PairingType type) {
        for (ConnectableDeviceListener l : listeners) l.onPairingRequired(this, service, type);
    }

    public void onServiceFailed(DeviceService service, ServiceCommandError error) {
        for (ConnectableDeviceListener l : listeners) l.onConnectionFailed(this, error);
    }

    @Override
    public String toString() {
        return "ConnectableDevice(" + ipAddress + ", " + friendlyName + ", " + getConnectedServiceNames() + ")";
    }
}
