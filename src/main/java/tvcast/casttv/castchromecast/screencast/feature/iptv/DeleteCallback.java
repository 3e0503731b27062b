/*
 * Deferred action that deletes one playlist by its id through the activity's DAO; IPTVActivity
 * sets it as the delete dialog's confirm listener, so nothing is removed until the user confirms.
 */
package tvcast.casttv.castchromecast.screencast.feature.iptv;

import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Playlist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DeleteCallback extends Lambda implements Function0 {
    public final IPTVActivity activity;
    public final Playlist playlist;

    public DeleteCallback(IPTVActivity activity, Playlist playlist) {
        super(0);
        this.activity = activity;
        this.playlist = playlist;
    }

    @Override
    public Object invoke() {
        invokeDelete();
        return Unit.INSTANCE;
    }

    public final void invokeDelete() {
        this.activity.getIptvDao().deletePlaylist(this.playlist.getIdPlaylist());
    }
}
