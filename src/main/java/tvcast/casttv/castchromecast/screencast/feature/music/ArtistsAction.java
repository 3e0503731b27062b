/*
 * No-argument callback whose invoke does nothing and returns Unit. MusicActivity passes INSTANCE
 * to DialogUtils.startArtistDetailActivity when opening an artist.
 */
package tvcast.casttv.castchromecast.screencast.feature.music;

import unnamed.Invokable;
import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ArtistsAction extends Lambda implements Function0 {
    public static final ArtistsAction INSTANCE = new ArtistsAction();

    public final void invokeVoid() {
    }

    @Override
    public Object invoke() {
        this.invokeVoid();
        return Unit.INSTANCE;
    }

    public ArtistsAction() {
        super(0);
    }
}
