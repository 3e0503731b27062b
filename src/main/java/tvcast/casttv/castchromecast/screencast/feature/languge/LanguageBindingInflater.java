/*
 * Singleton function reference that inflates LanguageBinding from a LayoutInflater.
 * LanguageActivity passes INSTANCE to its base class as the binding inflater.
 */
package tvcast.casttv.castchromecast.screencast.feature.languge;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LanguageBinding;
import androidx.annotation.NonNull;

public final class LanguageBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final LanguageBindingInflater INSTANCE = new LanguageBindingInflater();

    public LanguageBindingInflater() {
        // The arity of 1, the owner class, and the name and signature strings describe the
        // referenced inflate method. FunctionReferenceImpl uses them for equality and string form.
        super(1, LanguageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Ltvcast/casttv/castchromecast/screencast/databinding/ActivityLanguageBinding;", 0);
    }

    @NonNull
    public final LanguageBinding invoke(@NonNull LayoutInflater layoutInflater) {
        // Fails with Kotlin's null-parameter exception before inflating if the inflater is null.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return LanguageBinding.inflate(layoutInflater);
    }

    @Override
    public Object invoke(Object p1) {
        // Function1 bridge: casts the argument to the typed invoke.
        return invoke((LayoutInflater) p1);
    }
}
