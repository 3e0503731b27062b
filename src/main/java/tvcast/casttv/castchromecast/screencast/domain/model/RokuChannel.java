package tvcast.casttv.castchromecast.screencast.domain.model;

import androidx.annotation.Keep;

import unnamed.DrawableRes;
import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;
import unnamed.NonNull;
import unnamed.ResourceIds;

@Keep
public enum RokuChannel {
    Netflix(ResourceIds.Drawable2.channel_netflix, "Netflix"),
    Youtube(ResourceIds.Drawable2.channel_youtube, "YouTube"),
    AppleTv(ResourceIds.Drawable2.channel_apple_tv, "Apple TV"),
    SpotifyMusic(ResourceIds.Drawable2.channel_spotify_music, "Spotify Music"),
    NBA(ResourceIds.Drawable2.channel_nba, "NBA");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<RokuChannel> getEntries() {
        return ENTRIES;
    }

    private final int preview;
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
