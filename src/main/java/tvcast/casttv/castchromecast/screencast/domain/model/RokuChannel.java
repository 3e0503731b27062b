/*
 * Lists five apps, each with only a drawable and a display title. Unlike the other channel enums
 * it holds no id, so the title is the only text that identifies an app.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import androidx.annotation.Keep;

import unnamed.ResourceIds;
import androidx.annotation.DrawableRes;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;
import tvcast.casttv.castchromecast.screencast.R;

@Keep
public enum RokuChannel {
    Netflix(R.drawable.channel_netflix, "Netflix"),
    Youtube(R.drawable.channel_youtube, "YouTube"),
    AppleTv(R.drawable.channel_apple_tv, "Apple TV"),
    SpotifyMusic(R.drawable.channel_spotify_music, "Spotify Music"),
    NBA(R.drawable.channel_nba, "NBA");

    /**
     * Built once from values(); getEntries returns this same list in declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<RokuChannel> getEntries() {
        return ENTRIES;
    }

    private final int preview;
    /**
     * Titles may contain spaces and differ from the constant names, so they cannot stand in for
     * the constant names.
     */
    private final @NonNull String title;

    RokuChannel(@DrawableRes int preview, String title) {
        this.preview = preview;
        this.title = title;
    }

    public final int getPreview() {
        return preview;
    }

    public final @NonNull String getTitle() {
        return title;
    }
}
