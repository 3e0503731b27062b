/*
 * Lists eighteen web destinations, each with a drawable, a start URL and a display label.
 * getEntries returns them in declaration order. hadStroke marks a fixed subset of six by testing
 * membership in a list it builds on each call, so its answer depends only on which constant it is
 * called on.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import androidx.annotation.Keep;

import unnamed.ResourceIds;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.annotation.NonNull;
import tvcast.casttv.castchromecast.screencast.R;

@Keep
public enum Web {
    Youtube(R.drawable.web_youtube, "https://m.youtube.com/", "Youtube"),
    Twitch(R.drawable.web_twitch, "https://m.twitch.tv/", "Twitch"),
    Tiktok(R.drawable.web_tiktok, "https://www.tiktok.com/explore", "Tiktok"),
    Tumblr(R.drawable.web_tumblr, "https://www.tumblr.com/", "Tumblr"),
    Google(R.drawable.web_google, "https://www.google.com/", "Google"),
    Twitter(R.drawable.web_twitter, "https://x.com/home", "Twitter"),
    ShareChat(R.drawable.web_sharechat, "https://sharechat.com/", "ShareChat"),
    Yahoo(R.drawable.web_yahoo, "https://video.search.yahoo.com/", "Yahoo"),
    Instagram(R.drawable.web_instagram, "https://www.instagram.com/explore/", "Instagram"),
    Facebook(R.drawable.web_facebook, "https://www.facebook.com/watch/", "Facebook"),
    IFunny(R.drawable.web_ifunny, "https://ifunny.co/", "IFunny"),
    PiXaBay(R.drawable.web_pixabay, "https://pixabay.com/", "PiXaBay"),
    Imgur(R.drawable.web_imgur, "https://imgur.com/", "Imgur"),
    IMDb(R.drawable.web_imdb, "https://m.imdb.com/", "IMDb"),
    Pinterest(R.drawable.web_pinterest, "https://www.pinterest.com/ideas/", "Pinterest"),
    DailyMotion(R.drawable.web_dailymotion, "https://www.dailymotion.com/", "Daily Motion"),
    PlayEUR(R.drawable.web_playeur, "https://playeur.com/", "PlayEUR"),
    Snapchat(R.drawable.web_snapchat, "https://www.snapchat.com/discover", "Snapchat");

    /**
     * Created once from values(), so getEntries hands back one shared list in declaration order.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<Web> getEntries() {
        return ENTRIES;
    }

    private final int preview;
    /**
     * Holds a full absolute URL including its scheme, which getUrl returns unchanged.
     */
    private final @NonNull String url;
    /**
     * The label can differ from the constant name; one label contains a space that its constant
     * name lacks.
     */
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
     * Returns true for six of the eighteen entries, among them the first, third and fifth
     * declared, and false for the other twelve. To change which entries count, edit the array on
     * the next line.
     */
    public final boolean hadStroke() {
        // Only membership matters, so the order of the array has no effect. A new six-element list
        // is built on each call, and contains compares enum constants, which are singletons.
        return CollectionsKt.listOf(new Web[]{Youtube, Tiktok, Google, ShareChat, Imgur, PlayEUR}).contains(this);
    }
}
