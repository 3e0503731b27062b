package tvcast.casttv.castchromecast.screencast.feature.main.setting.faq;

import android.view.LayoutInflater;

import unnamed.ActivityFaqBinding;
import unnamed.Function1;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.NonNull;

/**
 * Function reference to ActivityFaqBinding.inflate. It is stateless, so the single INSTANCE is
 * shared by every FaqActivity.
 */
public final class FaqInflater extends FunctionReference implements Function1<LayoutInflater, ActivityFaqBinding> {
    public static final FaqInflater INSTANCE = new FaqInflater();

    public FaqInflater() {
        // The name and descriptor describe the static inflate method and must match its signature.
        super(1, ActivityFaqBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ltvcast/casttv/castchromecast/screencast/databinding/ActivityFaqBinding;", 0);
    }

    @Override
    @NonNull
    public final ActivityFaqBinding invoke(@NonNull final LayoutInflater inflater) {
        Intrinsics.p(inflater, "p0");
        return ActivityFaqBinding.inflate(inflater);
    }
}
