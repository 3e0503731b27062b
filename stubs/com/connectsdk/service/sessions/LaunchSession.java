// Stand-in replacement for the Connect SDK (not served by any registry): something started on the TV.
package com.connectsdk.service.sessions;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ResponseListener;

/** An app or media session that a service started; close() asks the same service to end it. */
public class LaunchSession {
    private final DeviceService service;
    private final String appId;
    private final String sessionId;

    public LaunchSession(DeviceService service, String appId, String sessionId) {
        this.service = service;
        this.appId = appId;
        this.sessionId = sessionId;
    }

    public DeviceService getService() {
        return service;
    }

    public String getAppId() {
        return appId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void close(ResponseListener<Object> listener) {
        service.closeLaunchSession(this, listener);
    }
}
