/*
 * Function object that inflates an ActivityFaqBinding from a LayoutInflater. FaqActivity passes
 * the shared INSTANCE to its base constructor. As a FunctionReferenceImpl with arity 1, it records
 * the owner class, the method name and a JVM signature string for the static inflate method it
 * wraps.
 */
package tvcast.casttv.castchromecast.screencast.feature.main.setting.faq;

import android.view.LayoutInflater;

import unnamed.ActivityFaqBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

public final class FaqInflater extends FunctionReferenceImpl implements Function1 {
    public static final FaqInflater INSTANCE = new FaqInflater();

    public FaqInflater() {
        super(1, ActivityFaqBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ltvcast/casttv/castchromecast/screencast/databinding/ActivityFaqBinding;", 0);
    }

    @NonNull
    public final ActivityFaqBinding invoke(@NonNull final LayoutInflater inflater) {
        // A null inflater throws here, before any inflation.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ActivityFaqBinding.inflate(inflater);
    }

    @Override
    public Object invoke(Object p1) {
        // Function1 bridge: casts the argument to the typed invoke.
        return invoke((LayoutInflater) p1);
    }
}
