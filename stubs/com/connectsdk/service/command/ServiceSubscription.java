// Stand-in replacement for the Connect SDK (not served by any registry): a running subscription.
package com.connectsdk.service.command;

/** A subscription that keeps notifying its listener until unsubscribed. */
public interface ServiceSubscription<T> {
    void unsubscribe();
}
