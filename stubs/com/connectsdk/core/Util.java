// Stand-in replacement for the Connect SDK (not served by any registry): threads and the HTTP client it shares.
package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;
import com.connectsdk.service.command.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.io.IOException;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Listeners hear back on the main thread; network work runs on daemon threads. */
public final class Util {
    public static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "connectsdk");
        t.setDaemon(true);
        return t;
    });

    private Util() {
    }

    public static void runOnUI(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static <T> void postSuccess(ResponseListener<T> listener, T value) {
        if (listener != null) {
            runOnUI(() -> listener.onSuccess(value));
        }
    }

    public static void postError(ResponseListener<?> listener, ServiceCommandError error) {
        if (listener != null) {
            runOnUI(() -> listener.onError(error));
        }
    }

    /** Blocking work of one command. */
    public interface Work<T> {
        T run() throws Exception;
    }

    /** Runs the work off the main thread and reports its result (or failure) to the listener. */
    public static <T> void command(ResponseListener<T> listener, Work<T> work) {
        runInBackground(() -> {
            T result;
            try {
                result = work.run();
            } catch (ServiceCommandError e) {
                postError(listener, e);
                return;
            } catch (Exception e) {
                postError(listener, new ServiceCommandError(e.toString()));
                return;
            }
            postSuccess(listener, result);
        });
    }

    /** Sends the request and returns the response body; a non-2xx answer is an error with its code. */
    public static String execute(Request request) throws ServiceCommandError {
        try (Response response = HTTP.newCall(request).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new ServiceCommandError(response.code(), request.method() + " " + request.url() + ": " + response.code());
            }
            return body;
        } catch (IOException e) {
            throw new ServiceCommandError(request.method() + " " + request.url() + ": " + e);
        }
    }
}
