/*
 * Holds an activity and a playlist and writes a new name for that playlist through the activity's
 * DAO, keyed by the playlist id; IPTVActivity's rename handler sets it as the rename dialog's
 * listener.
 */
package tvcast.casttv.castchromecast.screencast.feature.iptv;

import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Playlist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

public final class RenameCallback extends Lambda implements Function1 {
    public final IPTVActivity activity;
    public final Playlist playlist;

    public RenameCallback(IPTVActivity activity, Playlist playlist) {
        super(1);
        this.activity = activity;
        this.playlist = playlist;
    }

    @Override
    public Object invoke(Object obj) {
        applyName((String) obj);
        return Unit.INSTANCE;
    }

    // An empty name keeps the playlist's previous name
    public final void applyName(@NotNull String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // For example, for a playlist whose old name is News, an empty entry writes News again,
        // while the entry Sports writes Sports.
        if (it.length() == 0) {
            this.activity.getIptvDao().renamePlaylist(this.playlist.getOldNamePlaylist(), this.playlist.getIdPlaylist());
        } else {
            this.activity.getIptvDao().renamePlaylist(it, this.playlist.getIdPlaylist());
        }
    }
}
