package tvcast.casttv.castchromecast.screencast.domain.model;

import unnamed.DrawableRes;
import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;
import unnamed.NonNull;
import unnamed.ResourceIds;

/**
 * An app is identified by the pair nameSpace and appID, so always use both. appID alone is not
 * unique: Netflix and YoutubeTV both use 1 and differ only by nameSpace, 3 and 5. nameSpace alone
 * is not unique either, since five apps share 2.
 */
public enum VizioChannel {
    WatchFree(ResourceIds.Drawable2.channel_youtube, "WatchFree", 2, 22),
    Netflix(ResourceIds.Drawable2.channel_netflix, "Netflix", 3, 1),
    Disney(ResourceIds.Drawable2.channel_disney, "Disney", 4, 75),
    YoutubeTV(ResourceIds.Drawable2.channel_youtube, "Youtube", 5, 1),
    Hulu(ResourceIds.Drawable2.channel_hulu, "Hulu", 2, 3),
    Dazn(ResourceIds.Drawable2.channel_dazn, "Dazn", 2, 34),
    IHeartRadio(ResourceIds.Drawable2.channel_iheartradio, "IHeartRadio", 2, 6);

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<VizioChannel> getEntries() {
        return ENTRIES;
    }

    private final int preview;
    private final @NonNull String title;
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
