/*
 * Zero-argument factory that returns a fresh SongsFragment from each invoke. MusicActivity wraps
 * INSTANCE in LazyKt.lazy, so each activity creates one songs fragment, on first access.
 */
package tvcast.casttv.castchromecast.screencast.feature.music;

import unnamed.Invokable;
import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Lambda;
import androidx.annotation.NonNull;
import unnamed.SongsFragment;

public final class SongsFragmentFactory extends Lambda<SongsFragment> implements Function0<SongsFragment> {
    public static final SongsFragmentFactory INSTANCE = new SongsFragmentFactory();

    public SongsFragmentFactory() {
        super(0);
    }

    @Override
    @NonNull
    public final SongsFragment invoke() {
        return new SongsFragment();
    }
}
