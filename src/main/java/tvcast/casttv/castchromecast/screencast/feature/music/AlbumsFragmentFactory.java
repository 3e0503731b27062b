/*
 * Zero-argument factory that builds a new AlbumsFragment each time it is called. MusicActivity
 * wraps INSTANCE in LazyKt.lazy, so each activity builds only one such fragment, on first access.
 */
package tvcast.casttv.castchromecast.screencast.feature.music;

import kotlin.jvm.functions.Function0;

import unnamed.AlbumsFragment;
import unnamed.Invokable;

import kotlin.jvm.internal.Lambda;
import androidx.annotation.NonNull;

public final class AlbumsFragmentFactory extends Lambda<AlbumsFragment> implements Function0<AlbumsFragment> {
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
