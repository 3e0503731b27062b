/*
 * Names two remote-control view modes, Press and Touch. getEntries returns them in that order, so
 * Press is at index 0.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;

public enum RemoteViewType {
    Press, Touch;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<RemoteViewType> getEntries() {
        return ENTRIES;
    }
}
