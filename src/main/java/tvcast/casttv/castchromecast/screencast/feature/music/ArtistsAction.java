package tvcast.casttv.castchromecast.screencast.feature.music;

import unnamed.Invokable;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Shared zero-argument callback passed to ActivityNavigator.showArtist when an artist is opened
 * from the music screen.
 */
public final class ArtistsAction extends Lambda implements Invokable {
    public static final ArtistsAction INSTANCE = new ArtistsAction();

    public final void invokeVoid() {
    }

    @Override
    public Object invoke() {
        this.invokeVoid();
        return Unit.a;
    }

    public ArtistsAction() {
        super(0);
    }
}
