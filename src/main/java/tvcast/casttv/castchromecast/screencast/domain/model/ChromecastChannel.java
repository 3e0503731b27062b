/*
 * Channels that can be launched on a Chromecast, each holding a preview drawable id, a display
 * title and a launch string. The launch string is an app URI scheme for Youtube and a web address
 * prefix for Netflix. Converters stores a constant by its ordinal, so declaration order is part of
 * the persisted format.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import androidx.annotation.Keep;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import unnamed.R;

@Keep
public enum ChromecastChannel {
    Youtube(R.drawable.preview_channel_youtube, "Youtube", "vnd.youtube.launch://"),
    Netflix(R.drawable.preview_channel_netflix, "Netflix", "https://www.netflix.com/title");
    
    @NonNull
    private final String channel;
    private final int preview;
    @NonNull
    private final String title;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private ChromecastChannel(@DrawableRes int preview, String title, String channel) {
        this.preview = preview;
        this.title = title;
        this.channel = channel;
    }

    @NonNull
    public static EnumEntries<ChromecastChannel> getEntries() {
        return $ENTRIES;
    }

    @NonNull
    public final String getChannel() {
        return this.channel;
    }

    public final int getPreview() {
        return this.preview;
    }

    @NonNull
    public final String getTitle() {
        return this.title;
    }
}
