package tvcast.casttv.castchromecast.screencast.domain.model;

import androidx.annotation.Keep;

import unnamed.CollectionsKt;
import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;
import unnamed.NonNull;
import unnamed.ResourceIds;

@Keep
public enum Web {
    Youtube(ResourceIds.Drawable2.web_youtube, "https://m.youtube.com/", "Youtube"),
    Twitch(ResourceIds.Drawable2.web_twitch, "https://m.twitch.tv/", "Twitch"),
    Tiktok(ResourceIds.Drawable2.web_tiktok, "https://www.tiktok.com/explore", "Tiktok"),
    Tumblr(ResourceIds.Drawable2.web_tumblr, "https://www.tumblr.com/", "Tumblr"),
    Google(ResourceIds.Drawable2.web_google, "https://www.google.com/", "Google"),
    Twitter(ResourceIds.Drawable2.web_twitter, "https://x.com/home", "Twitter"),
    ShareChat(ResourceIds.Drawable2.web_sharechat, "https://sharechat.com/", "ShareChat"),
    Yahoo(ResourceIds.Drawable2.web_yahoo, "https://video.search.yahoo.com/", "Yahoo"),
    Instagram(ResourceIds.Drawable2.web_instagram, "https://www.instagram.com/explore/", "Instagram"),
    Facebook(ResourceIds.Drawable2.web_facebook, "https://www.facebook.com/watch/", "Facebook"),
    IFunny(ResourceIds.Drawable2.web_ifunny, "https://ifunny.co/", "IFunny"),
    PiXaBay(ResourceIds.Drawable2.web_pixabay, "https://pixabay.com/", "PiXaBay"),
    Imgur(ResourceIds.Drawable2.web_imgur, "https://imgur.com/", "Imgur"),
    IMDb(ResourceIds.Drawable2.web_imdb, "https://m.imdb.com/", "IMDb"),
    Pinterest(ResourceIds.Drawable2.web_pinterest, "https://www.pinterest.com/ideas/", "Pinterest"),
    DailyMotion(ResourceIds.Drawable2.web_dailymotion, "https://www.dailymotion.com/", "Daily Motion"),
    PlayEUR(ResourceIds.Drawable2.web_playeur, "https://playeur.com/", "PlayEUR"),
    Snapchat(ResourceIds.Drawable2.web_snapchat, "https://www.snapchat.com/discover", "Snapchat");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<Web> getEntries() {
        return ENTRIES;
    }

    private final int preview;
    private final @NonNull String url;
    private final @NonNull String display;

    Web(int preview, String url, String display) {
        this.preview = preview;
        this.url = url;
        this.display = display;
    }

    public final @NonNull String getDisplay() {
        return display;
    }

    public final int getPreview() {
        return preview;
    }

    public final @NonNull String getUrl() {
        return url;
    }

    /**
     * Returns true for six sites only: Youtube, Tiktok, Google, ShareChat, Imgur and PlayEUR. A
     * new constant returns false until it is listed here. The list is rebuilt and searched
     * linearly on every call, and declaration order does not affect the result.
     */
    public final boolean hadStroke() {
        return CollectionsKt.listOf(new Web[]{Youtube, Tiktok, Google, ShareChat, Imgur, PlayEUR}).contains(this);
    }
}
