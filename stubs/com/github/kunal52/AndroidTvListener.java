// Stand-in replacement for com.github.kunal52 (Android TV Remote v2 client; not served by any registry):
// what the client tells its user, on the client's thread.
package com.github.kunal52;

/** Events of an AndroidRemoteTv connection. */
public interface AndroidTvListener {
    /** The TV shows a code; answer with AndroidRemoteTv.sendSecret. */
    void onSecretRequested();

    /** The TV accepted the code. */
    void onPaired();

    /** The remote channel is open; keys can be sent. */
    void onConnected();

    void onDisconnect();

    void onError(String error);
}
