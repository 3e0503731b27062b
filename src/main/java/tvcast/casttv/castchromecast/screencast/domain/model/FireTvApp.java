package tvcast.casttv.castchromecast.screencast.domain.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import tvcast.casttv.castchromecast.screencast.R;

/**
 * The Fire TV app catalogue of the Apps tab, grouped by AppType; an app opens in the Amazon store by its package (amzn://apps/android?p=pkg).
 */
@Keep
public enum FireTvApp {
    Spotify(R.drawable.channel_spotify_music, "Spotify", AppType.Lifestyle, "com.spotify.tv.android"),
    IHeartRadio(R.drawable.channel_iheartradio, "iHeartRadio", AppType.Lifestyle, "com.clearchannel.iheartradio.controller"),
    Nba(R.drawable.channel_nba, "NBA", AppType.Game, "com.nbaimd.gametime.nba2011"),
    Disney(R.drawable.channel_disney, "Disney+", AppType.TvMovies, "com.disney.disneyplus"),
    Hulu(R.drawable.channel_hulu, "Hulu", AppType.TvMovies, "com.hulu.plus"),
    Dazn(R.drawable.channel_dazn, "DAZN", AppType.TvMovies, "com.dazn");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static @NonNull EnumEntries<FireTvApp> getEntries() {
        return ENTRIES;
    }

    private final int preview;
    private final @NonNull String title;
    private final @NonNull AppType appType;
    private final @NonNull String pkg;

    FireTvApp(@DrawableRes int preview, String title, AppType appType, String pkg) {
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
