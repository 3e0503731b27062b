// Stand-in replacement for the Connect SDK (not served by any registry): the result callback of a command.
package com.connectsdk.service.command;

/** Receives the result of one command, always on the main thread. */
public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
