/*
 * Load states for a channel action: idle default, loading, success or error, listed by getEntries
 * in declaration order.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;

public enum ChannelState {
    DEFAULT,
    LOADING,
    SUCCESS,
    ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<ChannelState> getEntries() {
        return $ENTRIES;
    }
}
