// Stand-in replacement for the Connect SDK (not served by any registry): the service for DIAL devices.
package com.connectsdk.service;

import com.connectsdk.core.Util;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * DIAL: {@code POST <Application-URL><app>} starts an app (201 with the instance in Location);
 * closing the session sends {@code DELETE <instance>}.
 */
public class DIALService extends DeviceService implements Launcher {
    public static final String ID = "DIAL";
    public static final String SEARCH_TARGET = "urn:dial-multiscreen-org:service:dial:1";

    public DIALService(ServiceDescription description) {
        super(description);
    }

    @Override
    public String getServiceName() {
        return ID;
    }

    @Override
    public List<String> getCapabilities() {
        // Only Application is reported, though the launch methods below work; the Connect SDK's
        // DIALService also advertises capabilities such as Application_Params and
        // Application_Close.
        return Collections.singletonList(Application);
    }

    private void launch(String appName, String body, AppLaunchListener listener) {
        String base = description.applicationUrl;
        if (base == null) {
            Util.postError(listener, new ServiceCommandError("DIAL: no Application-URL"));
            return;
        }
        String appUrl = (base.endsWith("/") ? base : base + "/") + appName;
        RequestBody requestBody = RequestBody.create(body == null ? "" : body,
                MediaType.get("text/plain; charset=utf-8"));
        Util.command(listener, () -> {
            try (Response response = Util.HTTP.newCall(new Request.Builder().url(appUrl).post(requestBody).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new ServiceCommandError(response.code(), "DIAL " + appName + ": " + response.code());
                }
                String instance = response.header("Location");
                okhttp3.HttpUrl url = instance == null ? null : response.request().url().resolve(instance);
                return new LaunchSession(this, appName, url != null ? url.toString() : appUrl + "/run");
            } catch (IOException e) {
                throw new ServiceCommandError("DIAL " + appName + ": " + e);
            }
        });
    }

    private static String param(String name, String value) {
        return value == null || value.isEmpty() ? null : name + "=" + value;
    }

    @Override public void launchApp(String appId, AppLaunchListener listener) { launch(appId, null, listener); }
    @Override public void launchYouTube(String contentId, AppLaunchListener listener) { launch("YouTube", param("v", contentId), listener); }
    @Override public void launchNetflix(String contentId, AppLaunchListener listener) { launch("Netflix", param("v", contentId), listener); }
    @Override public void launchHulu(String contentId, AppLaunchListener listener) { launch("Hulu", param("v", contentId), listener); }

    @Override
    public void launchBrowser(String url, AppLaunchListener listener) {
        Util.postError(listener, notSupported());
    }

    @Override
    public void launchAppStore(String appId, AppLaunchListener listener) {
        Util.postError(listener, notSupported());
    }

    @Override
    public void closeLaunchSession(LaunchSession session, ResponseListener<Object> listener) {
        Util.command(listener, () -> Util.execute(new Request.Builder().url(session.getSessionId()).delete().build()));
    }
}
