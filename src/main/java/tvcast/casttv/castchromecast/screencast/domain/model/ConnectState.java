/*
 * States of a connection attempt to a device: connecting, connected, failed, blocked, awaiting a
 * pairing code, and a rejected PIN.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;

public enum ConnectState {
    CONNECTING,
    CONNECTED,
    ERROR,
    BLOCKED,
    PAIR_CODE,
    /** The TV turned the PIN down. */
    PIN_ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<ConnectState> getEntries() {
        return $ENTRIES;
    }
}
