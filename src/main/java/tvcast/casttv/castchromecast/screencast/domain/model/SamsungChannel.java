package tvcast.casttv.castchromecast.screencast.domain.model;

import androidx.annotation.Keep;

import unnamed.DrawableRes;
import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;
import unnamed.NonNull;
import unnamed.ResourceIds;

@Keep
public enum SamsungChannel {
    Youtube(ResourceIds.Drawable2.channel_youtube, "Youtube", "111299001912"),
    Netflix(ResourceIds.Drawable2.channel_netflix, "Netflix", "3201907018807"),
    AppleTv(ResourceIds.Drawable2.channel_apple_tv, "AppleTv", "3201807016597"),
    AppleMusic(ResourceIds.Drawable2.channel_apple_music, "AppleMusic", "3201908019041"),
    PrimeVideo(ResourceIds.Drawable2.channel_prime_video, "PrimeVideo", "3201910019365"),
    Browser(ResourceIds.Drawable2.channel_browser, "Browser", "org.tizen.browser");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<SamsungChannel> getEntries() {
        return ENTRIES;
    }

    private final int preview;
    private final @NonNull String title;
    private final @NonNull String channelId;

    SamsungChannel(@DrawableRes int preview, String title, String channelId) {
        this.preview = preview;
        this.title = title;
        this.channelId = channelId;
    }

    public final @NonNull String getChannelId() {
        return channelId;
    }

    public final int getPreview() {
        return preview;
    }

    public final @NonNull String getTitle() {
        return title;
    }
}
