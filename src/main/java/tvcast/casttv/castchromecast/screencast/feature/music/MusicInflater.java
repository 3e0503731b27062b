/*
 * Function object that inflates an ActivityMusicBinding from a LayoutInflater. MusicActivity
 * passes the single INSTANCE to its base constructor as the binding inflater. Its arity of 1
 * matches Function1.
 */
package tvcast.casttv.castchromecast.screencast.feature.music;

import android.view.LayoutInflater;

import unnamed.ActivityMusicBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

public final class MusicInflater extends Lambda<ActivityMusicBinding> implements Function1<LayoutInflater, ActivityMusicBinding> {
    public static final MusicInflater INSTANCE = new MusicInflater();

    public MusicInflater() {
        super(1);
    }

    @Override
    @NonNull
    public final ActivityMusicBinding invoke(@NonNull final LayoutInflater inflater) {
        // A null inflater throws here, before inflation is attempted.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ActivityMusicBinding.inflate(inflater);
    }
}
