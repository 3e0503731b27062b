// Stand-in replacement for the Connect SDK (not served by any registry): power.
package com.connectsdk.service.capability;

import com.connectsdk.service.command.ResponseListener;

public interface PowerControl extends CapabilityMethods {
    String On = "PowerControl.On";

    void powerOn(ResponseListener<Object> listener);
}
