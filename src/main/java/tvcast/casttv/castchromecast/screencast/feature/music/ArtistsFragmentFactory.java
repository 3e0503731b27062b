/*
 * Zero-argument factory that builds a new ArtistsFragment on every call. MusicActivity wraps
 * INSTANCE in LazyKt.lazy, so each activity builds one such fragment, the first time it asks for
 * it.
 */
package tvcast.casttv.castchromecast.screencast.feature.music;

import kotlin.jvm.functions.Function0;

import unnamed.ArtistsFragment;
import unnamed.Invokable;

import kotlin.jvm.internal.Lambda;
import androidx.annotation.NonNull;

public final class ArtistsFragmentFactory extends Lambda<ArtistsFragment> implements Function0<ArtistsFragment> {
    public static final ArtistsFragmentFactory INSTANCE = new ArtistsFragmentFactory();

    public ArtistsFragmentFactory() {
        super(0);
    }

    @Override
    @NonNull
    public final ArtistsFragment invoke() {
        return new ArtistsFragment();
    }
}
