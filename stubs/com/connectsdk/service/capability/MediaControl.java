// Stand-in replacement for the Connect SDK (not served by any registry): playback control.
package com.connectsdk.service.capability;

import com.connectsdk.service.command.ResponseListener;

public interface MediaControl extends CapabilityMethods {
    String Play = "MediaControl.Play";
    String Pause = "MediaControl.Pause";
    String Stop = "MediaControl.Stop";
    String Rewind = "MediaControl.Rewind";
    String FastForward = "MediaControl.FastForward";

    void play(ResponseListener<Object> listener);

    void pause(ResponseListener<Object> listener);

    void stop(ResponseListener<Object> listener);

    void rewind(ResponseListener<Object> listener);

    void fastForward(ResponseListener<Object> listener);
}
