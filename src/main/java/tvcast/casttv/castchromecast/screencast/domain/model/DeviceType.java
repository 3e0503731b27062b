/*
 * Kinds of TV or cast device the app tells apart, with OTHER as the catch-all. getEntries lists
 * them in declaration order.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeviceType {
    SAMSUNG,
    LG,
    CHROMECAST,
    FIRE_TV,
    VIZIO,
    ROKU,
    OTHER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<DeviceType> getEntries() {
        return $ENTRIES;
    }
}
