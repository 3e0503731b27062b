package tvcast.casttv.castchromecast.screencast.feature.music;

import unnamed.AlbumsFragment;
import unnamed.Invokable;
import unnamed.Lambda;
import unnamed.NonNull;

/**
 * Stateless factory for the albums tab. Every invoke builds a new AlbumsFragment, so callers cache
 * it lazily.
 */
public final class AlbumsFragmentFactory extends Lambda<AlbumsFragment> implements Invokable<AlbumsFragment> {
    public static final AlbumsFragmentFactory INSTANCE = new AlbumsFragmentFactory();

    public AlbumsFragmentFactory() {
        super(0);
    }

    @Override
    @NonNull
    public final AlbumsFragment invoke() {
        return new AlbumsFragment();
    }
}
