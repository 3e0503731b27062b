// Stand-in replacement for the Connect SDK (not served by any registry): what discovery learnt about one service.
package com.connectsdk.service;

import java.util.HashMap;
import java.util.Map;

/** One SSDP answer (search target, USN, LOCATION) plus the UPnP device description it points at. */
public class ServiceDescription {
    public String searchTarget;
    public String uuid;
    public String location;
    public String ipAddress;
    public int port;
    public String friendlyName = "";
    public String manufacturer = "";
    public String modelName = "";
    public String modelNumber = "";
    /** DIAL: the Application-URL header of the description response. */
    public String applicationUrl;
    /** serviceType (e.g. urn:schemas-upnp-org:service:AVTransport:1) to its absolute control URL. */
    public final Map<String, String> controlUrls = new HashMap<>();
}
