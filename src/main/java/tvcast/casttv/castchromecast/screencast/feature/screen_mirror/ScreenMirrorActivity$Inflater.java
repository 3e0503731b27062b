package tvcast.casttv.castchromecast.screencast.feature.screen_mirror;

import android.view.LayoutInflater;

import unnamed.ActivityScreenMirrorBinding;
import unnamed.FunctionReference;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.NonNull;

/**
 * Single shared function object handed to the base constructor, which calls it to inflate this
 * screen's binding.
 */
public final class ScreenMirrorActivity$Inflater extends FunctionReference implements Function1<LayoutInflater, ActivityScreenMirrorBinding> {
    public static final ScreenMirrorActivity$Inflater INSTANCE = new ScreenMirrorActivity$Inflater();

    public ScreenMirrorActivity$Inflater() {
        super(1, ActivityScreenMirrorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ltvcast/casttv/castchromecast/screencast/databinding/ActivityScreenMirrorBinding;", 0);
    }

    @Override
    @NonNull
    public final ActivityScreenMirrorBinding invoke(@NonNull LayoutInflater p0) {
        // A null inflater fails here before inflation starts.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ActivityScreenMirrorBinding.inflate(p0);
    }
}
