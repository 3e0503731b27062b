/*
 * Three app categories: lifestyle, game and TV-and-movies. The entries list is built once at class
 * load from values().
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;

public enum AppType {
    Lifestyle,
    Game,
    TvMovies;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NonNull
    public static EnumEntries<AppType> getEntries() {
        return $ENTRIES;
    }
}
