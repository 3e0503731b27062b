/*
 * Each constant pairs a drawable preview, a shown title, an AppType group and a TV package name.
 * getEntries returns all of them in declaration order, and a caller can filter them by getAppType
 * to build grouped lists.
 */
package tvcast.casttv.castchromecast.screencast.domain.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import tvcast.casttv.castchromecast.screencast.R;

/**
 * The Android TV app catalogue of the Apps tab, grouped by AppType; an app opens by its package.
 */
@Keep
public enum ChromecastApp {
    /**
     * Constructor arguments run preview, title, AppType, package. Declaration order is the order
     * that getEntries and values() return.
     */
    Spotify(R.drawable.channel_spotify_music, "Spotify", AppType.Lifestyle, "com.spotify.tv.android"),
    IHeartRadio(R.drawable.channel_iheartradio, "iHeartRadio", AppType.Lifestyle, "com.clearchannel.iheartradio.controller"),
    Nba(R.drawable.channel_nba, "NBA", AppType.Game, "com.nba.game"),
    Disney(R.drawable.channel_disney, "Disney+", AppType.TvMovies, "com.disney.disneyplus"),
    Hulu(R.drawable.channel_hulu, "Hulu", AppType.TvMovies, "com.hulu.livingroomplus"),
    PrimeVideo(R.drawable.channel_prime_video, "Prime Video", AppType.TvMovies, "com.amazon.amazonvideo.livingroom");

    /**
     * Built once at class load from values(), so every getEntries call returns the same list
     * instead of a fresh array.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<ChromecastApp> getEntries() {
        return ENTRIES;
    }

    private final int preview;
    private final @NonNull String title;
    private final @NonNull AppType appType;
    private final @NonNull String pkg;

    ChromecastApp(@DrawableRes int preview, String title, AppType appType, String pkg) {
        this.preview = preview;
        this.title = title;
        this.appType = appType;
        this.pkg = pkg;
    }

    public final int getPreview() {
        return preview;
    }

    public final @NonNull String getTitle() {
        return title;
    }

    public final @NonNull AppType getAppType() {
        return appType;
    }

    /** The app's package name on the TV. */
    public final @NonNull String getPkg() {
        return pkg;
    }
}
