/*
 * Lists six launchable apps, each with a drawable, a display title and a string id. getEntries
 * returns them in declaration order.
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
public enum SamsungChannel {
    Youtube(R.drawable.channel_youtube, "Youtube", "111299001912"),
    Netflix(R.drawable.channel_netflix, "Netflix", "3201907018807"),
    AppleTv(R.drawable.channel_apple_tv, "AppleTv", "3201807016597"),
    AppleMusic(R.drawable.channel_apple_music, "AppleMusic", "3201908019041"),
    PrimeVideo(R.drawable.channel_prime_video, "PrimeVideo", "3201910019365"),
    Browser(R.drawable.channel_browser, "Browser", "org.tizen.browser");

    /**
     * Made once from values(), so every getEntries call shares one list.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<SamsungChannel> getEntries() {
        return ENTRIES;
    }

    private final int preview;
    private final @NonNull String title;
    /**
     * Opaque string ids: five are digit strings but Browser holds a dotted name, so callers must
     * compare them as text and never parse them as numbers.
     */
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
