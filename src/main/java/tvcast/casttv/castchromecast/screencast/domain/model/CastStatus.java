/*
 * Outcome states of a cast operation: casting in progress, error or success, exposed in order
 * through a cached entries list.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;

public enum CastStatus {
    CASTING,
    ERROR,
    SUCCESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<CastStatus> getEntries() {
        return $ENTRIES;
    }
}
