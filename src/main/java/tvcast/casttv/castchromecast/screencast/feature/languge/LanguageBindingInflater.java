package tvcast.casttv.castchromecast.screencast.feature.languge;

import android.view.LayoutInflater;

import unnamed.Function1;
import unnamed.FunctionReference;
import unnamed.Intrinsics;
import unnamed.LanguageBinding;
import unnamed.NonNull;

/**
 * Hands LanguageBinding.inflate to the base activity as its binding factory; it holds no state, so
 * one shared INSTANCE serves every activity.
 */
public final class LanguageBindingInflater extends FunctionReference implements Function1<LayoutInflater, LanguageBinding> {
    public static final LanguageBindingInflater INSTANCE = new LanguageBindingInflater();

    public LanguageBindingInflater() {
        super(1, LanguageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ltvcast/casttv/castchromecast/screencast/databinding/ActivityLanguageBinding;", 0);
    }

    @Override
    @NonNull
    public final LanguageBinding invoke(@NonNull LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return LanguageBinding.inflate(layoutInflater);
    }
}
