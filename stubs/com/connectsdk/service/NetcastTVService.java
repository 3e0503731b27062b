// Stand-in replacement for the Connect SDK (not served by any registry): the service for LG Netcast TVs (found only; pairing is the app's own).
package com.connectsdk.service;

public class NetcastTVService extends DeviceService {
    public static final String ID = "Netcast TV";
    public static final String SEARCH_TARGET = "udap:rootservice";

    public NetcastTVService(ServiceDescription description) {
        super(description);
    }

    @Override
    public String getServiceName() {
        return ID;
    }
}
