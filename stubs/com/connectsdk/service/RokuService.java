// Stand-in replacement for the Connect SDK (not served by any registry): the service for Roku (External Control Protocol).
package com.connectsdk.service;

public class RokuService extends DeviceService {
    public static final String ID = "Roku";
    public static final String SEARCH_TARGET = "roku:ecp";

    public RokuService(ServiceDescription description) {
        super(description);
    }

    @Override
    public String getServiceName() {
        return ID;
    }
}
