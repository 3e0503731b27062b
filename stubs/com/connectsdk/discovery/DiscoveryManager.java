// Stand-in replacement for the Connect SDK (not served by any registry): finds TVs and reports them.
package com.connectsdk.discovery;

import android.content.Context;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DIALService;
import com.connectsdk.service.DLNAService;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.NetcastTVService;
import com.connectsdk.service.RokuService;
import com.connectsdk.service.ServiceDescription;
import com.connectsdk.service.WebOSTVService;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs SSDP discovery for the registered search targets and keeps one ConnectableDevice per IP address,
 * with one service per search target it answered. Listeners hear about devices on the main thread.
 */
public class DiscoveryManager {
    public enum PairingLevel {
        OFF, ON
    }

    private static DiscoveryManager instance;

    private final Context context;
    private final Map<String, Class<? extends DeviceService>> serviceTypes = new LinkedHashMap<>();
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final List<DiscoveryProvider> providers = new ArrayList<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;

    private DiscoveryManager(Context context) {
        this.context = context;
        providers.add(new SSDPDiscoveryProvider(this));
    }

    /** Makes the instance; a second call replaces (and stops) the first. */
    public static synchronized void init(Context context) {
        if (instance != null) {
            instance.stop();
        }
        instance = new DiscoveryManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public static synchronized DiscoveryManager getInstance() {
        // Returns null when init() has not been called yet; the Connect SDK's getInstance throws
        // an Error in that case instead.
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Registers only these five SSDP services; the Connect SDK's registerDefaultDeviceTypes also
     * registers services found in other ways, such as Cast and AirPlay.
     */
    public void registerDefaultDeviceTypes() {
        registerDeviceService(WebOSTVService.class, WebOSTVService.SEARCH_TARGET);
        registerDeviceService(NetcastTVService.class, NetcastTVService.SEARCH_TARGET);
        registerDeviceService(RokuService.class, RokuService.SEARCH_TARGET);
        registerDeviceService(DIALService.class, DIALService.SEARCH_TARGET);
        registerDeviceService(DLNAService.class, DLNAService.SEARCH_TARGET);
    }

    /** The service class must have a constructor taking a ServiceDescription. */
    public synchronized void registerDeviceService(Class<? extends DeviceService> serviceClass, String searchTarget) {
        serviceTypes.put(searchTarget, serviceClass);
    }

    public synchronized List<String> getSearchTargets() {
        return new ArrayList<>(serviceTypes.keySet());
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    public void start() {
        for (DiscoveryProvider provider : providers) provider.start();
    }

    public void stop() {
        for (DiscoveryProvider provider : providers) provider.stop();
    }

    public List<DiscoveryProvider> getDiscoveryProviders() {
        return new ArrayList<>(providers);
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public synchronized List<ConnectableDevice> getAllDevices() {
        return new ArrayList<>(devices.values());
    }

    /** From a provider (any thread): a service answered; reported as added or updated on the main thread. */
    void onServiceFound(ServiceDescription description) {
        DeviceService service;
        synchronized (this) {
            Class<? extends DeviceService> type = serviceTypes.get(description.searchTarget);
            if (type == null) return;
            try {
                service = type.getConstructor(ServiceDescription.class).newInstance(description);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        Util.runOnUI(() -> {
            ConnectableDevice device;
            boolean added;
            synchronized (this) {
                device = devices.get(description.ipAddress);
                added = device == null;
                if (added) {
                    device = new ConnectableDevice(description.ipAddress);
                    devices.put(description.ipAddress, device);
                }
                // A service already known at the same LOCATION is kept, with its session or pairing.
                DeviceService old = device.getServiceByName(service.getServiceName());
                if (old == null || !description.location.equals(old.getServiceDescription().location)) {
                    device.addService(service);
                }
            }
            for (DiscoveryManagerListener l : listeners) {
                if (added) l.onDeviceAdded(this, device);
                else l.onDeviceUpdated(this, device);
            }
        });
    }

    /** From a provider: a service stopped answering; the device goes when its last service does. */
    void onServiceLost(String ipAddress, String searchTarget) {
        Util.runOnUI(() -> {
            ConnectableDevice device;
            boolean removed;
            synchronized (this) {
                device = devices.get(ipAddress);
                Class<? extends DeviceService> type = serviceTypes.get(searchTarget);
                if (device == null || type == null) return;
                for (DeviceService s : device.getServices()) {
                    if (type.isInstance(s)) device.removeService(s.getServiceName());
                }
                removed = device.getServices().isEmpty();
                if (removed) devices.remove(ipAddress);
            }
            for (DiscoveryManagerListener l : listeners) {
                if (removed) l.onDeviceRemoved(this, device);
                else l.onDeviceUpdated(this, device);
            }
        });
    }

    void onDiscoveryFailed(com.connectsdk.service.command.ServiceCommandError error) {
        Util.runOnUI(() -> {
            for (DiscoveryManagerListener l : listeners) l.onDiscoveryFailed(this, error);
        });
    }
}
