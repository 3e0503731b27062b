/*
 * Supplies one shared function that turns a LayoutInflater into the IPTV screen's view binding;
 * IPTVActivity passes INSTANCE to its base constructor so the base class can build the layout.
 */
package tvcast.casttv.castchromecast.screencast.feature.iptv;

import android.view.LayoutInflater;

import unnamed.ActivityIptvBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class ActivityInflater extends Lambda<ActivityIptvBinding> implements Function1<LayoutInflater, ActivityIptvBinding> {
    public static final ActivityInflater INSTANCE;

    public ActivityInflater() {
        super(1);
    }

    static {
        INSTANCE = new ActivityInflater();
    }

    @Override
    @NotNull
    public final ActivityIptvBinding invoke(@NotNull LayoutInflater p0) {
        // A null inflater fails here with Kotlin's parameter error before inflate is called.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ActivityIptvBinding.inflate(p0);
    }
}
