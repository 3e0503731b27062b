/*
 * Lists seven apps, each with a drawable, a display title and two integers, nameSpace and appID.
 * getEntries keeps declaration order. Only the pair of integers tells the entries apart; neither
 * number does so alone.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import unnamed.ResourceIds;
import androidx.annotation.DrawableRes;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;
import tvcast.casttv.castchromecast.screencast.R;

public enum VizioChannel {
    WatchFree(R.drawable.channel_youtube, "WatchFree", 2, 22),
    Netflix(R.drawable.channel_netflix, "Netflix", 3, 1),
    Disney(R.drawable.channel_disney, "Disney", 4, 75),
    YoutubeTV(R.drawable.channel_youtube, "Youtube", 5, 1),
    Hulu(R.drawable.channel_hulu, "Hulu", 2, 3),
    Dazn(R.drawable.channel_dazn, "Dazn", 2, 34),
    IHeartRadio(R.drawable.channel_iheartradio, "IHeartRadio", 2, 6);

    /**
     * Built once from values(), so getEntries always returns the same seven-item list.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<VizioChannel> getEntries() {
        return ENTRIES;
    }

    /**
     * Not unique: two entries share one drawable, so the preview cannot be used to tell entries
     * apart.
     */
    private final int preview;
    private final @NonNull String title;
    /**
     * Neither number is unique by itself: nameSpace 2 is shared by four entries and appID 1 by
     * two. A lookup must match both values; for example, (3, 1) and (5, 1) are different entries.
     */
    private final int nameSpace;
    private final int appID;

    VizioChannel(@DrawableRes int preview, String title, int nameSpace, int appID) {
        this.preview = preview;
        this.title = title;
        this.nameSpace = nameSpace;
        this.appID = appID;
    }

    public final int getAppID() {
        return appID;
    }

    public final int getNameSpace() {
        return nameSpace;
    }

    public final int getPreview() {
        return preview;
    }

    public final @NonNull String getTitle() {
        return title;
    }
}
