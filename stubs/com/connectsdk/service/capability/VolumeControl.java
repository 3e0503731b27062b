// Stand-in replacement for the Connect SDK (not served by any registry): volume and mute.
package com.connectsdk.service.capability;

import com.connectsdk.service.command.ResponseListener;

public interface VolumeControl extends CapabilityMethods {
    String Volume_Up_Down = "VolumeControl.UpDown";
    String Mute_Get = "VolumeControl.Mute.Get";
    String Mute_Set = "VolumeControl.Mute.Set";

    interface MuteListener extends ResponseListener<Boolean> {
    }

    void volumeUp(ResponseListener<Object> listener);

    void volumeDown(ResponseListener<Object> listener);

    void getMute(MuteListener listener);

    void setMute(boolean mute, ResponseListener<Object> listener);
}
