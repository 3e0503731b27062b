// Stand-in replacement for com.github.kunal52 (Android TV Remote v2 client; not served by any registry):
// the event the remote client posts on EventBus when pairing or the connection fails.
package com.github.kunal52;

/** What went wrong with the Android TV connection, as posted on the default EventBus. */
public class MessageEvent {
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
