// Stand-in replacement for the Connect SDK (not served by any registry): the service for LG webOS TVs.
package com.connectsdk.service;

public class WebOSTVService extends DeviceService {
    public static final String ID = "webOS TV";
    public static final String SEARCH_TARGET = "urn:lge-com:service:webos-second-screen:1";

    public WebOSTVService(ServiceDescription description) {
        super(description);
    }

    @Override
    public String getServiceName() {
        return ID;
    }
}
