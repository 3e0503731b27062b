// Stand-in replacement for the Connect SDK (not served by any registry): TV channels.
package com.connectsdk.service.capability;

import com.connectsdk.service.command.ResponseListener;

public interface TVControl extends CapabilityMethods {
    String Channel_Up = "TVControl.Channel.Up";
    String Channel_Down = "TVControl.Channel.Down";

    void channelUp(ResponseListener<Object> listener);

    void channelDown(ResponseListener<Object> listener);
}
