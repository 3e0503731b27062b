// Stand-in replacement for the Connect SDK (not served by any registry): the service for DIAL devices.
package com.connectsdk.service;

public class DIALService extends DeviceService {
    public static final String ID = "DIAL";
    public static final String SEARCH_TARGET = "urn:dial-multiscreen-org:service:dial:1";

    public DIALService(ServiceDescription description) {
        super(description);
    }

    @Override
    public String getServiceName() {
        return ID;
    }
}
