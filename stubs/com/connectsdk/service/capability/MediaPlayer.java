// Stand-in replacement for the Connect SDK (not served by any registry): showing images and playing media.
package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.command.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

/** Makes the TV show an image or play a media URL; the TV fetches the URL itself. */
public interface MediaPlayer extends CapabilityMethods {
    String Display_Image = "MediaPlayer.Display.Image";
    String Play_Media = "MediaPlayer.Play.Media";

    /** What a successful launch gives back: the session that close() ends. */
    class MediaLaunchObject {
        private final LaunchSession launchSession;

        public MediaLaunchObject(LaunchSession launchSession) {
            this.launchSession = launchSession;
        }

        public LaunchSession getLaunchSession() {
            return launchSession;
        }
    }

    interface LaunchListener extends ResponseListener<MediaLaunchObject> {
    }

    void displayImage(MediaInfo mediaInfo, LaunchListener listener);

    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);
}
