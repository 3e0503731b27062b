package tvcast.casttv.castchromecast.screencast.feature.music;

import android.view.LayoutInflater;

import unnamed.ActivityMusicBinding;
import unnamed.Function1;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.NonNull;

/**
 * Function reference to ActivityMusicBinding.inflate. It is stateless, so one INSTANCE serves
 * every MusicActivity.
 */
public final class MusicInflater extends FunctionReference implements Function1<LayoutInflater, ActivityMusicBinding> {
    public static final MusicInflater INSTANCE = new MusicInflater();

    public MusicInflater() {
        // The name and descriptor describe the static inflate method and must match its signature.
        super(1, ActivityMusicBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ltvcast/casttv/castchromecast/screencast/databinding/ActivityMusicBinding;", 0);
    }

    @Override
    @NonNull
    public final ActivityMusicBinding invoke(@NonNull final LayoutInflater inflater) {
        Intrinsics.p(inflater, "p0");
        return ActivityMusicBinding.inflate(inflater);
    }
}
