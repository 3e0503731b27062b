// Stand-in replacement for the Connect SDK (not served by any registry): starting apps on the TV.
package com.connectsdk.service.capability;

import com.connectsdk.service.command.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

/** Starts apps. The String argument is an app id (launchApp, launchAppStore) or content id / URL. */
public interface Launcher extends CapabilityMethods {
    String Application = "Launcher.App";

    interface AppLaunchListener extends ResponseListener<LaunchSession> {
    }

    void launchApp(String appId, AppLaunchListener listener);

    void launchYouTube(String contentId, AppLaunchListener listener);

    void launchNetflix(String contentId, AppLaunchListener listener);

    void launchBrowser(String url, AppLaunchListener listener);

    void launchHulu(String contentId, AppLaunchListener listener);

    void launchAppStore(String appId, AppLaunchListener listener);
}
