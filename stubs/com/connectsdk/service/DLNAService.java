// Stand-in replacement for the Connect SDK (not served by any registry): the service for DLNA / UPnP media renderers.
package com.connectsdk.service;

public class DLNAService extends DeviceService {
    public static final String ID = "DLNA";
    public static final String SEARCH_TARGET = "urn:schemas-upnp-org:device:MediaRenderer:1";

    public DLNAService(ServiceDescription description) {
        super(description);
    }

    @Override
    public String getServiceName() {
        return ID;
    }
}
