/*
 * Lists five launchable apps, each with a drawable, a display title and a string id. getEntries
 * returns them in declaration order.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import unnamed.ResourceIds;
import androidx.annotation.DrawableRes;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;
import tvcast.casttv.castchromecast.screencast.R;

public enum LGChannel {
    Netflix(R.drawable.channel_netflix, "Netflix", "3201907018807"),
    Youtube(R.drawable.channel_youtube, "Youtube", "111299001912"),
    Browser(R.drawable.channel_browser, "Browser", "org.tizen.browser"),
    Hulu(R.drawable.channel_hulu, "Hulu", "3201601007625"),
    AppleTv(R.drawable.channel_apple_tv, "AppleTv", "3201908019041");

    /**
     * Made once from values(), so each getEntries call returns the same list with the five apps in
     * declared order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<LGChannel> getEntries() {
        return ENTRIES;
    }

    private final int preview;
    private final @NonNull String title;
    /**
     * Stored exactly as given, with no validation or conversion. Four ids are digit strings and
     * one is a dotted name, so a caller must treat the id as text and not parse it as a number.
     */
    private final @NonNull String channelId;

    LGChannel(@DrawableRes int preview, String title, String channelId) {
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
