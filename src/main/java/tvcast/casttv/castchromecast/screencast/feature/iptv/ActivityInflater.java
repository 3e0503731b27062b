package tvcast.casttv.castchromecast.screencast.feature.iptv;

import android.view.LayoutInflater;

import unnamed.ActivityIptvBinding;
import unnamed.Function1;
import unnamed.FunctionReferenceImpl;
import unnamed.Intrinsics;
import unnamed.NotNull;

/**
 * One shared instance that builds an ActivityIptvBinding from a LayoutInflater. The name and
 * signature strings must match ActivityIptvBinding.inflate.
 */
public final class ActivityInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityIptvBinding> {
    public static final ActivityInflater INSTANCE;

    public ActivityInflater() {
        super(1, ActivityIptvBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ltvcast/casttv/castchromecast/screencast/databinding/ActivityIptvBinding;", 0);
    }

    static {
        INSTANCE = new ActivityInflater();
    }

    @Override
    @NotNull
    public final ActivityIptvBinding invoke(@NotNull LayoutInflater p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ActivityIptvBinding.inflate(p0);
    }
}
