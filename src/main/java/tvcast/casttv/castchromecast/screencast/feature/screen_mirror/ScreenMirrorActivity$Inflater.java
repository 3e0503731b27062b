/*
 * Provides the one-argument function that the ScreenMirrorActivity base uses to inflate the
 * screen's view binding. The shared INSTANCE turns a LayoutInflater into an
 * ActivityScreenMirrorBinding.
 */
package tvcast.casttv.castchromecast.screencast.feature.screen_mirror;

import android.view.LayoutInflater;

import unnamed.ActivityScreenMirrorBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

public final class ScreenMirrorActivity$Inflater extends Lambda<ActivityScreenMirrorBinding> implements Function1<LayoutInflater, ActivityScreenMirrorBinding> {
    public static final ScreenMirrorActivity$Inflater INSTANCE = new ScreenMirrorActivity$Inflater();

    public ScreenMirrorActivity$Inflater() {
        // Arity 1 matches the single LayoutInflater parameter of invoke.
        super(1);
    }

    @Override
    @NonNull
    public final ActivityScreenMirrorBinding invoke(@NonNull LayoutInflater p0) {
        // Throws at once if a null inflater is passed.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ActivityScreenMirrorBinding.inflate(p0);
    }
}
